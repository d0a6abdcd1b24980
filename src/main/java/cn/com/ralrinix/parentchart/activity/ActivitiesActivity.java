/*
 * Shows a paged list of activity entries for a user whose id arrives in the launching intent's
 * extras, switching a status view between loading, content and error states. onCreate binds the
 * views, registers for pull-to-refresh and fetches the first page. Refresh refetches page one, and
 * load-more requests the next page and appends it. All three paths share list, adapter and the
 * page counter, and they update the screen through loadView or the adapter.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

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
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.XiaomiActivityListService;

import com.classic.common.MultipleStatusView;

import java.util.List;

/**
 * 小蜜动态列表
 */
public class ActivitiesActivity  extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.list)
    NoScrollListView listview;
    /**
     * Holds the rows currently shown: first load and refresh replace it with the service's list,
     * and load-more grows it in place.
     */
    private List<scoreActivityListInfo> list;
    private XiaoMiActivityAdapter adapter;
    /**
     * One-based page number sent with each request. For example, after two successful load-more
     * calls it is 3 and the list holds up to 60 rows at 20 per page.
     */
    private int index = 1;
    private int pageSize = 20;
    private String targetUserId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
        ButterKnife.bind(this);
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        mainMultiplestatusview.showLoading();
        textTitle.setText("更多动态");
        Bundle bundle = getIntent().getExtras();
        // Sent with every request, so all pages belong to this one user.
        targetUserId = bundle.getString("targetUserId");
        getData();
        // Retry shows the spinner again and restarts from the first page.
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
    }

    private void getData() {
        // Paging is reset here, so a retry after several load-more calls starts over at page one.
        index = 1;
        pageSize = 20;
        XiaomiActivityListService mXiaomiActivityListService = new XiaomiActivityListService();
        mXiaomiActivityListService.getActivityList(targetUserId, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    mainMultiplestatusview.showContent();
                    // On success the service's result object is cast to the row list; the cast is
                    // unchecked.
                    list = (List<scoreActivityListInfo>) obj;
                    loadView();
                } else {
                    mainMultiplestatusview.showError();
                }
            }
        });

    }

    private void loadView() {
        // The adapter is created only once; later loads hand it the new list and notify it, so the
        // ListView keeps the same adapter.
        if (adapter == null) {
            adapter = new XiaoMiActivityAdapter(this, list);
            listview.setAdapter(adapter);
        } else {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        index = 1;
        pageSize = 20;
        new XiaomiActivityListService().getActivityList(targetUserId, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                // The refresh indicator is finished before success is checked, so it stops on
                // failure as well.
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    mainMultiplestatusview.showContent();
                    list = (List<scoreActivityListInfo>) obj;
                    loadView();
                } else {
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The counter moves forward before the request so that the request asks for the next page.
        index++;
        XiaomiActivityListService mXiaomiActivityListService = new XiaomiActivityListService();
        mXiaomiActivityListService.getActivityList(targetUserId, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    mainMultiplestatusview.showContent();
                    // With no adapter yet, meaning no page has been shown, the result is ignored
                    // and the load-more indicator is not finished.
                    if (adapter != null) {
                        List<scoreActivityListInfo> l = (List<scoreActivityListInfo>) obj;
                        // A null page is taken as the end of the data and finishes with code 10
                        // rather than SUCCEED.
                        if (l != null) {
                            list.addAll(l);
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        } else {
                            // nothing more to load
                            pullToRefreshLayout.loadmoreFinish(10);
                        }
                    }
                } else {
                    // Rolling the counter back lets the next load-more ask for the same page
                    // again.
                    index--;
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
