/*
 * Shows a list of questions through the same adapter type and layout, without item click handling.
 * The list is given to the constructor or later to loaddata. onCreateView inflates fragment_wenda,
 * finds the list view and calls initView, which wraps the list held at that moment in a new
 * adapter. loaddata relies on that adapter already existing, so it belongs after onCreateView.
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

@SuppressLint("ValidFragment")
public class WendaQAndAToFragment extends Fragment {

    private NoScrollListView listView;
    private QuestionAdapterTo pquesAdapter;
    private List<QuestionListInfo> list;

    public WendaQAndAToFragment(){

    }

    public WendaQAndAToFragment(List<QuestionListInfo> list){
        this.list = list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wenda, container, false);
        listView = (NoScrollListView) view.findViewById(R.id.listView);

        initView();

        return view;
    }

    /**
     * Needs listView from onCreateView. If the list is still null here, that null is what the
     * adapter gets.
     */
    public void initView(){
        pquesAdapter =new QuestionAdapterTo(getActivity(),list);
        listView.setAdapter(pquesAdapter);
    }

    public void loaddata(List<QuestionListInfo> list){
        this.list = list;
        // Replacing the field as well keeps a later initView in step with the adapter's data.
        pquesAdapter.setData(list);
    }
}
