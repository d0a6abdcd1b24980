/*
 * Pages through one ParentsSayListFragment per tag in the given list, titling each page with the
 * tag name and passing the same state value to every page through fragment arguments.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.fragment.ParentsSayListFragment;

import java.util.List;

public class ParentsSayAdapter extends FragmentStatePagerAdapter {

    private List<TagInfo> list;
    private AbsPureFragment[] fragments;
    private int state;

    public ParentsSayAdapter(FragmentManager fm, List<TagInfo> list, int state) {
        super(fm);
        this.list = list;
        // Sized once from the list, so the list must not grow after construction or getItem would
        // index past the end of this array.
        fragments = new AbsPureFragment[list.size()];
        this.state=state;
    }

    @Override
    public Fragment getItem(int position) {
        // 每个标签对应一个列表页
        fragments[position] = new ParentsSayListFragment();
        // Arguments carry the tag name under the key title and the adapter-wide state under the
        // key state.
        Bundle bundle = new Bundle();
        bundle.putString("title", list.get(position).getTagName());
        bundle.putInt("state",state);
        fragments[position].setArguments(bundle);
        return fragments[position];
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return list.get(position).getTagName();
    }
}
