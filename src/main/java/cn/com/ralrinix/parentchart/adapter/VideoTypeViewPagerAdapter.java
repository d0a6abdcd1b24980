/*
 * Supplies a ViewPager with two pages, one per entry in mTabTitle, and uses each entry as its tab
 * title. Each page is a VideoTypeFragment built from its position and the context given to the
 * constructor.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ralrinix.parentchart.fragment.VideoTypeFragment;

public class VideoTypeViewPagerAdapter extends FragmentPagerAdapter {

    private String[] mTabTitle = {"视频分类", "家庭教育"};
    private Context mContext;

    public VideoTypeViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }


    @Override
    public Fragment getItem(int position) {
        return VideoTypeFragment.newInstance(position,mContext);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }

    @Override
    public int getCount() {
        return mTabTitle.length;
    }
}
