/*
 * Shows a paged list of news items for a phrase passed in the launching Intent, and opens a web
 * page for a tapped item. onCreate reads the phrase, then initView attaches listeners, installs an
 * empty adapter, shows a loading dialog and requests page 1. Pull-to-refresh resets pageIndex to 1
 * and load-more advances it. Both go through getData, whose callback updates the adapter, the
 * refresh container and the status view according to success, the refresh flag and the result
 * code.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.PocketHeadAdapter;
import cn.com.ralrinix.parentchart.bean.PocketNewsModel;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;
import cn.com.ralrinix.parentchart.web.service.PocketNewsService;

import com.classic.common.RefreshMultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnLoadResultListener;
import com.obravex.common.view.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 口袋热点详情页
 */

public class PocketNewsActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener,
        View.OnClickListener {
    public static final String EXTRA_PHRASE = "phrase";
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.recycler_news)
    XRecyclerView recyclerView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.msv_preferred)
    RefreshMultipleStatusView msvPreferred;

    private String phrase;
    /**
     * One-based page number sent with each request; it is set back to 1 before every full reload.
     */
    private int pageIndex = 1;
    private PocketHeadAdapter mAdapter;

    /**
     * Launching through this method stores the phrase under EXTRA_PHRASE, the key onCreate reads
     * it back from.
     */
    public static void startMe(Context context, String phrase) {
        Intent intent = new Intent(context, PocketNewsActivity.class);
        intent.putExtra(EXTRA_PHRASE, phrase);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pockethead);
        ButterKnife.bind(this);
        phrase = getIntent().getStringExtra(EXTRA_PHRASE);
        initView();
    }

    private void initView() {
        // The activity handles retry taps from the status view itself; onClick tells them apart
        // from the back button by view id.
        msvPreferred.setOnRetryClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new PocketHeadAdapter(Collections.EMPTY_LIST));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PocketNewsModel>() {

            @Override
            public void onItemClick(View view, int position, PocketNewsModel data) {
                Bundle bundle = new Bundle();
                // The web screen receives the item's content URL and title under the keys "url"
                // and "title".
                bundle.putString("url", data.getContentUrl());
                bundle.putString("title", data.getTitle());
                ActivityJump.jumpActivity(PocketNewsActivity.this, WebViewActivity.class, bundle);
            }
        });
        pageIndex = 1;
        LoadingUtil.showLoading(this);
        getData();
    }

    private void getData() {
        new PocketNewsService().getListData(phrase, pageIndex, new OnLoadResultListener() {
            @Override
            public void onResult(boolean isSuccess, boolean isRefresh, int code, Object data) {
                // The loading dialog is hidden and the matching refresh or load-more spinner is
                // stopped before the outcome is checked, so neither stays on screen after a
                // failure.
                LoadingUtil.hidding();
                if (isRefresh) {
                    refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                if (isSuccess) {
                    msvPreferred.showContent();
                    if (isRefresh) {
                        mAdapter.setList((List<PocketNewsModel>) data);
                        // A successful reload turns load-more back on after an earlier empty or
                        // failed reload switched it off.
                        refreshLayout.setLoaMore(true);
                    } else {
                        mAdapter.addList((List<PocketNewsModel>) data);
                    }
                } else if (code == -6 && isRefresh) {
                    msvPreferred.showEmpty();
                    mAdapter.setList(Collections.EMPTY_LIST);
                    refreshLayout.setLoaMore(false);
                } else {
                    if (isRefresh) {
                        msvPreferred.showError();
                        mAdapter.setList(Collections.EMPTY_LIST);
                        refreshLayout.setLoaMore(false);
                    } else {
                        // Undoes the increment made by onLoadMore so the next attempt asks for the
                        // same page: at page 3, load-more requests page 4, that fails, and
                        // pageIndex goes back to 3.
                        pageIndex--;
                        Toast.makeText(PocketNewsActivity.this, String.valueOf(data), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_back) {
            finish();
        } else if (i == R.id.no_network_retry_view) {
            // Retry starts again from the first page and triggers a refresh through the container.
            pageIndex = 1;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        pageIndex += 1;
        getData();
    }
}
