/*
 * Shows a list of QuestionListInfo items in a NoScrollListView, taking the initial list at
 * construction and replacing it through loaddata. The adapter is attached as soon as the view is
 * created, even when the list is null.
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
import cn.com.ralrinix.parentchart.adapter.QuestionAdapterTo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import java.util.List;

/**
 * 话题详情内  问答列表
 */
@SuppressLint("ValidFragment")
public class TopicQAndAFragment extends Fragment {

    private NoScrollListView listView;
    private QuestionAdapterTo pquesAdapter;
    private List<QuestionListInfo> list;

    public TopicQAndAFragment() {

    }

    public TopicQAndAFragment(List<QuestionListInfo> list) {
        this.list = list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topicwenda,container,false);
        listView = (NoScrollListView) view.findViewById(R.id.listView);
        initView();
        return view;
    }


    /**
     * The adapter is created and attached on every view creation, built from the list held at that
     * moment.
     */
    public void initView(){
        pquesAdapter = new QuestionAdapterTo(getActivity(),list);
        listView.setAdapter(pquesAdapter);

    }

    /**
     * Must be called after onCreateView, since pquesAdapter is created there; the adapter, already
     * attached, receives the new list directly.
     */
    public void loaddata(List<QuestionListInfo> list){
        this.list = list;
        pquesAdapter.setData(list);
    }

}
