/*
 * Pages coupons into three fixed tabs whose titles come from mTabTitle. The tab index 0, 1 or 2 is
 * handed to CouponFragment.newInstance to build each page, and the page count follows the title
 * array's length, so adding a title adds a page.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ralrinix.parentchart.fragment.CouponFragment;

public class CouponTabViewPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private String[] mTabTitle = new String[]{"有效","已使用","已过期"};

    public CouponTabViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return CouponFragment.newInstance(position);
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
