/*
 * Shows a list of TopicItems in a NoScrollListView, taking the list at construction and accepting
 * replacements through loaddata. initView builds the adapter when the view is created but attaches
 * it only once a non-null list exists. loaddata attaches it later if that has not happened yet.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.PageListAdapter;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import java.util.List;

/**
 * 干货列表
 */
@SuppressLint("ValidFragment")
public class TopicGanhuoFragment extends Fragment {
    private NoScrollListView listView;
    private PageListAdapter pageAdapter;
    private List<TopicItems> list;

    public TopicGanhuoFragment() {

    }

    public TopicGanhuoFragment(List<TopicItems> list) {
        this.list = list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ganhuo,container,false);
        listView = (NoScrollListView) view.findViewById(R.id.listView);
        initView();
        return view;
    }

    /**
     * When list is null the adapter is still created so that loaddata can update it, but it is
     * left off the list view.
     */
    public void initView(){
        pageAdapter = new PageListAdapter(getActivity(),list, null);
        if(list != null) {
            listView.setAdapter(pageAdapter);
        }
    }

    /**
     * Must be called after onCreateView, because pageAdapter and listView are set only there. The
     * getAdapter check attaches the adapter only once, the first time a non-null list arrives.
     */
    public void loaddata(List<TopicItems> list){
        this.list = list;
        pageAdapter.setData(list);
        if(list != null && listView.getAdapter() == null) {
            listView.setAdapter(pageAdapter);
        }
    }
}
