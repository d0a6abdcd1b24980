/*
 * Supplies a fixed four-tab pager whose pages are SunInOutFragment instances created from their
 * position, each titled by the matching entry in mTabTitle.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ralrinix.parentchart.fragment.SunInOutFragment;

public class PersonTabViewPagerAdapter extends FragmentPagerAdapter {

    private String[] mTabTitle = {"简介", "分享", "问答", "想法"};
    private Context mContext;


    public PersonTabViewPagerAdapter(FragmentManager fm, Context c) {
        super(fm);
        mContext = c;
    }

    @Override
    public Fragment getItem(int position) {
        return SunInOutFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }

    @Override
    public int getCount() {
        // Kept equal to the length of mTabTitle; a larger count would make getPageTitle index past
        // the array.
        return 4;
    }
}
