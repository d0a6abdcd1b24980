/*
 * Shows a supplied list of ThinkListInfo rows in a NoScrollListView through a CommentAdapter. The
 * root view is inflated once and kept, so later onCreateView calls return that same view. The
 * adapter is attached only when the fragment is visible to the user and the list is non-empty,
 * either when the view is created or when setUserVisibleHint later turns true. loadmore swaps new
 * rows into the existing adapter.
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
import cn.com.ralrinix.parentchart.adapter.CommentAdapter;
import cn.com.ralrinix.parentchart.bean.ThinkListInfo;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import java.util.List;

/**
 * 每日思考fragment
 */
@SuppressLint("ValidFragment")
public class ThinkFragment extends Fragment {


    private View rootRiew;
    private NoScrollListView listview;
    private CommentAdapter adapter;
    private List<ThinkListInfo> list;


    public ThinkFragment() {
    }

    /**
     * The list is kept by reference and displayed only once a view exists and the fragment is
     * visible.
     */
    public ThinkFragment(List<ThinkListInfo>  list) {
        this.list = list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // When onCreateView runs again, the cached root skips both inflation and adapter setup.
        if (rootRiew == null) {
            rootRiew = inflater.inflate(R.layout.fragment_think, container, false);
            listview = (NoScrollListView) rootRiew.findViewById(R.id.listview);
            if (getUserVisibleHint() && list != null && list.size() != 0) {
                adapter = new CommentAdapter(getActivity(), list);
                listview.setAdapter(adapter);
            }
        }

        return rootRiew;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is built only when the fragment becomes visible with a non-empty list. This
        // is built in onCreateView instead when the view does not exist yet.
        if (isVisibleToUser && listview != null) {
            if(list!=null&&list.size()!=0){
                adapter = new CommentAdapter(getActivity(), list);
                listview.setAdapter(adapter);
            }
        }
    }

    /**
     * 加载
     * @param list
     */
    public void loadmore(List<ThinkListInfo> list) {
        // The adapter must already exist, which happens only after the fragment was shown with a
        // non-empty list.
        this.list = list;
        adapter.setData(list);
    }

}
