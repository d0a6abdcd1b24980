/*
 * Shows one of two paged score lists in an XListView, chosen by the int argument that newInstance
 * stores: 0 fetches through the income service, any other value through the outcome service.
 * onCreateView reads that argument and requests the first page. Each load-more gesture raises the
 * page counter for the active list and calls getData again. Each callback either replaces the list
 * with page one and builds its adapter, or appends a later page to the stored list and refreshes
 * the existing adapter. Pull-to-refresh is off, so onRefresh does nothing.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.sunIncomeAdapter;
import cn.com.ralrinix.parentchart.adapter.sunOutcomeAdapter;
import cn.com.ralrinix.parentchart.bean.SunListInfo;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.getIncomeScoreListService;
import cn.com.ralrinix.parentchart.web.service.getOutcomeScoreListService;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定分页Fragment
 *
 */
@SuppressLint("ValidFragment")
public class SunInOutFragment extends Fragment implements XListView.IXListViewListener {

    /**
     * Bundle key under which newInstance stores the list selector and onCreateView reads it back.
     */
    private static final String DATA = "data";

    private XListView list;

    private sunIncomeAdapter sunadapter;
    private sunOutcomeAdapter sunoutadapter;
    private LayoutInflater inflater;
    /**
     * Selects the list: 0 for the income service, anything else for the outcome service; set once
     * in onCreateView.
     */
    private int state;


    /**
     * Page counters start at 1; each list keeps its own counter and size, and getData picks the
     * pair by state.
     */
    private int inpageIndex = 1;// 当前页数
    private int inpageSize = 10;// 每页显示的数目

    private int outpageIndex = 1;// 当前页数
    private int outpageSize = 10;// 每页显示的数目

    /**
     * Rows the adapter shows; page one replaces this reference, and later pages are appended to
     * it.
     */
    private List<SunListInfo> inComeListInfo = new ArrayList<SunListInfo>();
    private List<SunListInfo> outComeListInfo = new ArrayList<SunListInfo>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        this.inflater = inflater;
        list = (XListView) view.findViewById(R.id.list);
        list.setXListViewListener(this);
        // Only load-more paging is enabled here; the refresh gesture stays off, which is why
        // onRefresh is empty.
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(false);
        state = getArguments().getInt(DATA, 0);
        getData();
        return view;
    }

    /**
     * Sends one request for the current page of the list chosen by state; the listener handles
     * both first-page setup and appending later pages.
     */
    private void getData() {
        if (state == 0) {
            new getIncomeScoreListService().getIncomeScoreListService(inpageIndex, inpageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object data) {
                    // Ends the loading footer on every result, so a failed request does not leave
                    // it running.
                    list.stopLoadMore();
                    // Undoes the increment made by onLoadMore: if page 2 fails, the index returns
                    // to 1 and the next load-more asks for page 2 again; page 1 is never
                    // decremented.
                    if (!success && inpageIndex > 1) {
                        inpageIndex--;
                    }
                    if (success) {
                        //success
                        if (inpageIndex == 1) {
                            // The first page creates a new adapter; a null or empty first page
                            // hides the list instead.
                            inComeListInfo = (List<SunListInfo>) data;
                            if (inComeListInfo != null && inComeListInfo.size() != 0) {
                                sunadapter = new sunIncomeAdapter(inflater, inComeListInfo);
                                list.setAdapter(sunadapter);
                            } else {
                                list.setVisibility(View.GONE);
                            }

                        } else {
                            List<SunListInfo> thinks = (List<SunListInfo>) data;
                            if(thinks!=null){
                                inComeListInfo.addAll(thinks);
                                // A short page ends paging: with inpageSize 10, a page of 7 rows
                                // turns load-more off, while a page of 10 keeps it on.
                                if(thinks.size()<inpageSize){
                                    list.setfootText("没有更多了");
                                    list.setPullLoadEnable(false);
                                }else{
                                    list.setfootText("加载更多");
                                    list.setPullLoadEnable(true);
                                }
                            }else{
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                            }

                            // Reuses the adapter built for page one, giving it the grown list
                            // before redrawing.
                            sunadapter.setData(inComeListInfo);
                            sunadapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } else {
            // Same flow as the income branch, using the outcome counters, list and adapter.
            new getOutcomeScoreListService().getOutcomeScoreListService(outpageIndex, outpageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object data) {
                    list.stopLoadMore();
                    if (!success && outpageIndex > 1) {
                        outpageIndex--;
                    }
                    if (success) {
                        //success
                        if (outpageIndex == 1) {
                            outComeListInfo = (List<SunListInfo>) data;
                            if (outComeListInfo != null && outComeListInfo.size() != 0) {
                                sunoutadapter = new sunOutcomeAdapter(inflater, outComeListInfo);
                                list.setAdapter(sunoutadapter);
                            } else {
                                list.setVisibility(View.GONE);
                            }


                        } else {
                            List<SunListInfo> thinks = (List<SunListInfo>) data;
                            if(thinks!=null){
                                outComeListInfo.addAll(thinks);
                                if(thinks.size()<outpageSize){
                                    list.setfootText("没有更多了");
                                    list.setPullLoadEnable(false);
                                }else{
                                    list.setfootText("加载更多");
                                    list.setPullLoadEnable(true);
                                }
                            }else{
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                            }

                            sunoutadapter.setData(outComeListInfo);
                            sunoutadapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * onCreateView reads state from the arguments bundle, so instances need to be built here.
     */
    public static Fragment newInstance(int state) {
        Fragment pagerFragment = new SunInOutFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(DATA, state);

        pagerFragment.setArguments(bundle);

        return pagerFragment;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Advances only the active list's counter before fetching; a failed fetch rolls it back.
     */
    @Override
    public void onLoadMore() {
        if(state==0){
            inpageIndex++;
        }else{
            outpageIndex++;
        }
        getData();
    }
}
