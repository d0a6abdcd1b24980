/*
 * Supplies three tabbed pages for a ViewPager. Each page is a LianJieFragment built from its
 * position and titled from a fixed three-entry array.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ralrinix.parentchart.fragment.LianJieFragment;

public class LianjiePagerAdapter extends FragmentPagerAdapter {

    private String[] mTabTitle = new String[]{"学校","问答","文章"};
    private Context mContext;

    public LianjiePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return LianJieFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }

    @Override
    public int getCount() {
        // This count must match the length of mTabTitle; a larger count would index past the array
        // in getPageTitle.
        return 3;
    }

}
