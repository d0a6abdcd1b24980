/*
 * Splits the order screen into four tabs: 全部, 待付款, 已付款 and 已取消. Each page is an OrderFragment
 * created from its tab index, and the length of the title array sets the page count.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ralrinix.parentchart.fragment.OrderFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private String[] mTabTitle = {"全部", "待付款", "已付款", "已取消"};

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position goes to newInstance unchanged, so page 2 gets index 2, the same index as
        // the "已付款" title.
        return OrderFragment.newInstance(position);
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
