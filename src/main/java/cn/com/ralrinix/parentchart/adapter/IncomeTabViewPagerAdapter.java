/*
 * Supplies three ViewPager pages (income, expense and withdrawal). Each page is an IncomeFragment
 * created with its position index, and its tab title is taken from mTabTitle. getCount must stay
 * equal to the array's length, or getPageTitle will index past the end.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ralrinix.parentchart.fragment.IncomeFragment;

public class IncomeTabViewPagerAdapter extends FragmentPagerAdapter {

    private String[] mTabTitle = {"收入", "支出", "提现"};
    private Context mContext;
    public IncomeTabViewPagerAdapter(FragmentManager fm,Context context ) {
        super(fm);
        mContext=context;
    }
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold the
        // page's fragment.
        return IncomeFragment.newInstance(position,mContext);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }

    @Override
    public int getCount() {
        return 3;
    }
}
