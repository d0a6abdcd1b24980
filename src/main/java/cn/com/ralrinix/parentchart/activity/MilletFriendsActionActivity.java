/*
 * Shows a paged list of activity entries for the user whose id arrives in the intent extra
 * "targetUserId". onCreate binds views, registers pull-to-refresh and calls getData. getData and
 * onRefresh both start again from page 1 and replace the list, while onLoadMore requests the next
 * page and appends it. loadView creates the adapter on the first successful result and afterwards
 * only swaps its data. The shared index field tracks the page last requested, and the status view
 * switches between loading, content and error, with retry running getData again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.XiaoMiActivityAdapter;
import cn.com.ralrinix.parentchart.bean.scoreActivityListInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.XiaomiActivityListService;

import com.classic.common.MultipleStatusView;

import java.util.List;

/**
 * 小米动作
 */

public class MilletFriendsActionActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.list)
    NoScrollListView listview;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    /**
     * Page number of the last request, starting at 1. getData and onRefresh reset it to 1,
     * onLoadMore adds one, and a failed load-more takes it back.
     */
    private int index = 1;
    private int pageSize = 20;
    /**
     * Rows on screen. A full load replaces it with the service result, and a load-more appends to
     * it.
     */
    private List<scoreActivityListInfo> list;
    private XiaoMiActivityAdapter adapter;
    private String targetUserId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
        ButterKnife.bind(this);
        PullToRefreshLayout refresh_view = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // 设置下拉刷新监听器
        refresh_view.setOnRefreshListener(this);
        mainMultiplestatusview.showLoading();
        textTitle.setText("更多动态");
        // The intent must carry extras, because getExtras() returns null when there are none and
        // the chained getString would then throw.
        targetUserId=getIntent().getExtras().getString("targetUserId");
        getData();
        // Retry from the error state shows loading again and repeats the first-page request.
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
    }

    /**
     * Loads page 1 with 20 rows; on success the status view shows content and loadView fills the
     * list, otherwise the error view with its retry appears.
     */
    private void getData() {
        index=1;
        pageSize=20;
        new XiaomiActivityListService().getActivityList(targetUserId,index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int statusCode, Object result) {
                if (success) {
                    mainMultiplestatusview.showContent();
                    // Unchecked cast: the service is expected to deliver a List of
                    // scoreActivityListInfo on success.
                    list = (List<scoreActivityListInfo>) result;
                    loadView();
                } else {
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    /**
     * The adapter is built only once; later loads hand it the new list and notify it, so the
     * ListView keeps the same adapter.
     */
    private void loadView() {
        if (adapter==null){
            adapter = new XiaoMiActivityAdapter(this, list);
            listview.setAdapter(adapter);
        }else {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-down refresh: same first-page request as getData, but it also closes the refresh
     * header.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        index=1;
        pageSize=20;
        new XiaomiActivityListService().getActivityList(targetUserId, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int statusCode, Object result) {
                // The header is finished before success is checked, so it closes on failure as
                // well.
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (success) {
                    mainMultiplestatusview.showContent();
                    list = (List<scoreActivityListInfo>) result;
                    loadView();
                } else {
                    mainMultiplestatusview.showError();
                }
            }
        });
    }


    /**
     * Example: after the first load index is 1; pulling up sets it to 2 and requests page 2 with
     * the current pageSize of 20.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        index += 1;
        new XiaomiActivityListService().getActivityList(targetUserId,index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int statusCode, Object result) {
                if (success) {
                    mainMultiplestatusview.showContent();
                    // A null adapter means no first page ever loaded, so there is nothing to
                    // append to; index goes back to the last page requested.
                    if (adapter!=null){
                        List<scoreActivityListInfo> lists =(List<scoreActivityListInfo>) result;
                        // A null page ends load-more with code 10 instead of SUCCEED.
                        if (lists!=null){
                            // Appending keeps the rows from earlier pages ahead of the new ones.
                            list.addAll(lists);
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        }else {
                            pullToRefreshLayout.loadmoreFinish(10);
                        }
                    } else {
                        index -= 1;
                        pullToRefreshLayout.loadmoreFinish(10);
                    }
                } else {
                    index -= 1;
                    pullToRefreshLayout.loadmoreFinish(10);
                    // The error view replaces the screen only when nothing has loaded yet; a
                    // failed later page leaves the existing rows visible.
                    if (adapter==null){
                        mainMultiplestatusview.showError();
                    }
                }
            }
        });
    }

    /**
     * Back arrow closes the screen.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
