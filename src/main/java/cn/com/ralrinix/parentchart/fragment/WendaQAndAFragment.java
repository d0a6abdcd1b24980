/*
 * Shows a list of questions in a non-scrolling list, with no click handling on the items. The list
 * comes from the constructor or from loaddata. onCreateView inflates the layout, finds the list
 * view and then calls initView, which creates the adapter over the list held at that time.
 * loaddata hands a new list to that adapter, so it only works after onCreateView has run.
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

//问答QA
@SuppressLint("ValidFragment")
public class WendaQAndAFragment extends Fragment {

    private NoScrollListView listView;
    private QuestionAdapterTo pquesAdapter;
    private List<QuestionListInfo> list;

    public WendaQAndAFragment(){

    }

    public WendaQAndAFragment(List<QuestionListInfo> list){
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
     * Public, but it needs listView already set by onCreateView. Calling it again replaces the
     * adapter with a new one over the current list.
     */
    public void initView(){
        pquesAdapter =new QuestionAdapterTo(getActivity(),list);
        listView.setAdapter(pquesAdapter);
    }

    public void loaddata(List<QuestionListInfo> list){
        this.list = list;
        // The field and the adapter receive the same list, so a later initView would rebuild from
        // the latest data.
        pquesAdapter.setData(list);
    }
}
