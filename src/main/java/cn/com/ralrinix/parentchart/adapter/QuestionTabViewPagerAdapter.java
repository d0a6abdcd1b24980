/*
 * Serves three fixed tabs to a ViewPager; each page is a QuestionFragment built for its index and
 * titled from the matching entry of mTabTitle.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ralrinix.parentchart.fragment.QuestionFragment;

public class QuestionTabViewPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private String[] mTabTitle = new String[]{"我的问题", "我的回答", "待我解答"};
    private int mposition;

    public QuestionTabViewPagerAdapter(FragmentManager fragmentManager, Context context, int position) {
        super(fragmentManager);
        mContext = context;
        this.mposition = position;
    }

    @Override
    public Fragment getItem(int i) {
        return QuestionFragment.newInstance(i, mContext);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }

    @Override
    public int getCount() {
        // Must equal the length of mTabTitle, because getPageTitle indexes that array with the
        // page position.
        return 3;
    }
}
