/*
 * Shows a paged ranking of the user's friends with the user's own rank, name, avatar, value and
 * level in a header row, and opens a friend's detail screen on tap. onCreate, the retry button and
 * pull-to-refresh each fetch page 1 of 20 rows through XiaomiFriendService, store the returned
 * "mine" and "list" entries, and redraw through loadView. Pulling up fetches the next page and
 * appends it to the same list. A tapped row's position is kept in pos so that, when the detail
 * screen returns, only that row is refetched and updated in the adapter.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.XiaoMiPaihangAdapter;
import cn.com.ralrinix.parentchart.bean.FriendScoreListInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.GetFriendScoreService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.XiaomiFriendService;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;

import java.util.List;
import java.util.Map;

public class FriendListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    /**
     * Backing list for the adapter; refresh replaces it, load-more appends to it, and row clicks
     * and onActivityResult index into it.
     */
    private List<FriendScoreListInfo> list;
    private FriendScoreListInfo mineinfo;
    /**
     * 1-based page number sent to the server; reset to 1 on every full reload and advanced by
     * onLoadMore.
     */
    private int index = 1;
    /**
     * Rows per page. onLoadMore compares the returned size with a literal 20 rather than this
     * field, so the two must stay equal.
     */
    private int pageSize = 20;
    @Bind(R.id.list)
    NoScrollListView listview;
    private XiaoMiPaihangAdapter adapter;
    @Bind(R.id.text_no)
    TextView textNo;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_value)
    TextView textValue;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    /**
     * Row position of the last clicked friend, read back in onActivityResult to know which row to
     * refresh.
     */
    private int pos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendlist);
        ButterKnife.bind(this);
        // Looks up the same view that ButterKnife already bound to refreshView, so registering
        // here or on the field has the same effect.
        PullToRefreshLayout refresh_view = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refresh_view.setOnRefreshListener(this);
        // The loading state stays visible until getData's callback switches to content or error.
        mainMultiplestatusview.showLoading();
        textTitle.setText("排行榜");
        getData();
        // Retry only appears after showError, and it repeats the initial load from page 1.
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
    }

    /**
     * Full reload: resets paging, replaces list and mineinfo with the server's first page, then
     * rebuilds the screen. Failure leaves previous data untouched and shows the error view.
     */
    private void getData() {
        index = 1;
        pageSize = 20;
        XiaomiFriendService xiaomiFriendService = new XiaomiFriendService();
        xiaomiFriendService.getFriendList(index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errcode, Object data) {
                if (success) {
                    mainMultiplestatusview.showContent();
                    // The service hands back a map whose "mine" entry is the current user's row
                    // and "list" is the page of friends; the casts assume exactly those types.
                    Map<String, Object> map = (Map<String, Object>) data;
                    mineinfo = (FriendScoreListInfo) map.get("mine");
                    list = (List<FriendScoreListInfo>) map.get("list");

                    loadView();
                } else {
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    /**
     * Called after every successful fetch that replaces the list. The adapter is created once and
     * then refilled, so the ListView keeps the same adapter instance.
     */
    private void loadView() {

        //显示列表数据
        if (adapter == null) {
            adapter = new XiaoMiPaihangAdapter(FriendListActivity.this, list);
            listview.setAdapter(adapter);
        } else {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }

        //显示自己信息
        textNo.setText("NO." + mineinfo.getRank());
        if (mineinfo.getNickName() != null) {
            textName.setText(mineinfo.getNickName());
        }
        if (mineinfo.getUserIconUrl() != null) {
            Glide.with(FriendListActivity.this).load(mineinfo.getUserIconUrl())
                    .crossFade().into(imgHead);
        }
        // Text is shown only for a nonzero score value, and it displays the exp value with an "h"
        // suffix; for example, an exp value of 12 shows "12h".
        if (mineinfo.getScoreValue() != 0) {
            textValue.setText(mineinfo.getExpValue() + "h");
        }
        if (mineinfo.isHasShareableScore()) {
            imgCollect.setVisibility(View.VISIBLE);
        } else {
            imgCollect.setVisibility(View.GONE);
        }
        if (mineinfo.getLevel() != 0) {
            textLevel.setText("L" + mineinfo.getLevel());
        }

        // The listener is set again on every loadView call, replacing the previous one; it reads
        // the list field at click time, so it always sees the latest data.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                pos = position;
                // Tapping the user's own row does nothing; any other row opens the detail screen
                // with that friend's userId under request code 100.
                if (!list.get(position).getUserId().equals(BTPreferences.getInstance(FriendListActivity.this).getmUser().getUserId())) {
                    bundle.putString("userId", list.get(position).getUserId());
                    ActivityJump.jumpforResultActivity(FriendListActivity.this, FriendDetailActivity.class, bundle, 100);
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    /**
     * 获取详情返回后，对列表进行更新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (requestCode == 100) {
                    //刷新列表

                    GetFriendScoreService service = new GetFriendScoreService();
                    // Uses pos from the last click, so the list must not have been replaced with
                    // different rows between the click and this callback. The fetched row replaces
                    // that single position through the adapter instead of reloading all pages.
                    service.getScore(list.get(pos).getUserId(), new OnResultlistener() {
                        @Override
                        public void onResult(boolean success, int errcode, Object data) {
                            if (success) {
                                FriendScoreListInfo yaoqingInfo = (FriendScoreListInfo) data;
                                adapter.updataView(pos, yaoqingInfo, listview);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        index = 1;
        pageSize = 20;
        XiaomiFriendService xiaomiFriendService = new XiaomiFriendService();
        xiaomiFriendService.getFriendList(index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errcode, Object data) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (success) {
                    mainMultiplestatusview.showContent();
                    Map<String, Object> map = (Map<String, Object>) data;
                    mineinfo = (FriendScoreListInfo) map.get("mine");
                    List<FriendScoreListInfo> newList = (List<FriendScoreListInfo>) map.get("list");
                    // An empty or missing list keeps the rows already shown, but mineinfo is still
                    // replaced.
                    if (newList != null && newList.size() != 0) {
                        list = newList;
                        // A full first page (20 or more rows) re-enables load-more after an
                        // earlier short page had marked the end.
                        if (list.size() >= pageSize) {
                            pullToRefreshLayout.setNodata(false);
                        }
                        loadView();
                    }
                } else
                    mainMultiplestatusview.showError();
            }
        });
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        index++;
        XiaomiFriendService xiaomiFriendService = new XiaomiFriendService();
        xiaomiFriendService.getFriendList(index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errcode, Object data) {
                if (success) {
                    mainMultiplestatusview.showContent();
                    Map<String, Object> map = (Map<String, Object>) data;
                    if (adapter != null) {
                        List<FriendScoreListInfo> start_record = (List<FriendScoreListInfo>) map.get("list");
                        if (start_record != null) {
                            // A page of exactly 20 rows is taken to mean more may follow; a
                            // shorter or missing page is appended if present and then marks the
                            // end via setNodata(true).
                            if (start_record.size() == 20) {
                                list.addAll(start_record);
                                adapter.setData(list);
                                adapter.notifyDataSetChanged();
                                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            } else {
                                list.addAll(start_record);
                                adapter.setData(list);
                                adapter.notifyDataSetChanged();
                                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                                pullToRefreshLayout.setNodata(true);
                            }
                        } else {
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            pullToRefreshLayout.setNodata(true);
                        }
                    }
                } else {
                    index--;
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    mainMultiplestatusview.showError();
                }
            }
        });
    }
}
