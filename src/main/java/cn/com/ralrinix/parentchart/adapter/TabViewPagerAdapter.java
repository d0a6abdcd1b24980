package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ralrinix.parentchart.fragment.SunInOutFragment;

/**
 * The two tabs of the time account: income (page 0) and spending (page 1). Each page is a
 * SunInOutFragment told its tab under the "data" argument.
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {

    private String[] mTabTitle = {"收入", "支出"};
    private Context mContext;

    public TabViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        SunInOutFragment fragment = new SunInOutFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
