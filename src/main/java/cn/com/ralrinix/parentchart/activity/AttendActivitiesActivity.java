/*
 * Lists the activities the user has joined, twenty per page, with pull-to-refresh and
 * pull-to-load-more. getData (run on create) and onRefresh both fetch page 1 from
 * GetUserActivitysService and replace aclist. onLoadMore fetches the next page and appends it. All
 * three then call loadView, which shows either the list or the empty-result layout. They share
 * pageIndex and aclist, and each uses the size of the returned page to decide whether more pages
 * may exist.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.UserActivitysAdapter;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetUserActivitysService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.List;

public class AttendActivitiesActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.ll_noresult)
    LinearLayout llNoresult;

    private UserActivitysAdapter adapter;
    /**
     * One-based number of the last page requested; a full reload resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * All items loaded so far; loadView hands this list to the adapter.
     */
    private List<ActivittiesInfo> aclist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useractivitys);
        ButterKnife.bind(this);

        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        list.setXListViewListener(this);
        textTitle.setText("我参与的活动");
        // Shows the loading indicator that getData's callback hides.
        WhitwLoadingUtil.showLoading(this);
        getData();
    }

    public void getData() {
        pageIndex = 1;
        GetUserActivitysService activitysService = new GetUserActivitysService();
        activitysService.getUserActivitys(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean bol_isOk, int code, Object result) {
                WhitwLoadingUtil.hidding();
                if (bol_isOk) {
                    aclist = (List<ActivittiesInfo>) result;
                    if (null != aclist) {
                        // A short page means nothing follows it: with pageSize 20, a reply of 13
                        // items turns load-more off and hides the footer, while 20 items keep it
                        // on.
                        if (aclist.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                            loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }

    private void loadView() {
        // An empty or missing list swaps the list for the no-result layout and returns before
        // touching the adapter.
        if (aclist == null || aclist.size() == 0) {
            list.setVisibility(View.GONE);
            llNoresult.setVisibility(View.VISIBLE);
            WhitwLoadingUtil.hidding();
            return;
        } else {
            list.setVisibility(View.VISIBLE);
            llNoresult.setVisibility(View.GONE);
        }
        // The adapter is created once; later calls pass the current list to setData instead of
        // replacing the adapter.
        if (adapter == null) {
            adapter = new UserActivitysAdapter(this, aclist);
            list.setAdapter(adapter);
        } else {
            adapter.setData(aclist);
        }
        WhitwLoadingUtil.hidding();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    //刷新
    @Override
    public void onRefresh() {
        pageIndex = 1;
        GetUserActivitysService activitysService = new GetUserActivitysService();
        activitysService.getUserActivitys(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean bol_isOk, int code, Object result) {
                // Collapses the refresh header whatever the outcome; a failed refresh leaves the
                // current list on screen.
                list.stopRefresh();
                if (bol_isOk) {
                    aclist = (List<ActivittiesInfo>) result;
                    if (null != aclist) {
                        if (aclist.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // With no first page yet, load-more starts from page 1; otherwise it asks for the page
        // after the last one.
        pageIndex = aclist == null ? 1 : pageIndex + 1;
        GetUserActivitysService activitysService = new GetUserActivitysService();
        activitysService.getUserActivitys(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean bol_isOk, int code, Object result) {
                list.stopLoadMore();
                if (!bol_isOk) {
                    // Rolling back on failure makes the next pull retry the same page: pageIndex
                    // goes to 2, the request fails, it drops back to 1, and the next load asks for
                    // 2 again.
                    pageIndex--;
                }
                if (bol_isOk) {
                    List<ActivittiesInfo> information = (List<ActivittiesInfo>) result;
                    if (null != information) {
                        if (information.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        // The first successful page becomes aclist; later pages are appended to it
                        // in order.
                        if (aclist == null) {
                            aclist = information;
                        } else {
                            aclist.addAll(information);
                        }
                        loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }
}
