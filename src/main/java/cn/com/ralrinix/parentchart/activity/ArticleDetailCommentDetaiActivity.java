/*
 * Shows the paged comments of one article, taken from the targetID extra, with the commentnum
 * extra shown in the title. getData and onRefresh load page 1 and onLoadMore appends the next
 * page; all three share commentlist, conmmentidex and commadapter. While registered on EventBus,
 * from onCreate to onDestroy, a MessageEventBus with position -1 reloads the list, and any other
 * position updates one row. Tapping the edit bar opens the input screen when logged in, and the
 * login screen otherwise.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ArticleCommentAdapter;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetCommentListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailCommentDetaiActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.list)
    XListView list;
    private String targetID;        // 文章ID
    /**
     * Begins empty. Each page-1 result replaces it and each load-more page is appended to it.
     */
    private List<CommentInfo> commentlist = new ArrayList<CommentInfo>(); // 评论列表
    /**
     * Used only to build the title text.
     */
    private int commentnum;
    private ArticleCommentAdapter commadapter;
    /**
     * The page number starts at 1. getData and onRefresh reset it, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    private int conmmentidex = 1;
    /**
     * Page length and last-page threshold: fewer than 10 comments means no more pages.
     */
    private int pagesize = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articlecommentdetail);
        ButterKnife.bind(this);
        // The launching intent must carry extras. A missing targetID gives null, and a missing
        // commentnum gives 0.
        targetID = getIntent().getExtras().getString("targetID");
        commentnum = getIntent().getExtras().getInt("commentnum");

        list.setXListViewListener(this);
        list.setPullLoadEnable(true); // 是否支持上拉加载更多
        list.setPullRefreshEnable(true); // 是否支持下拉刷新
        textTitle.setText(commentnum + "人参与评论");
        // Matched by the unregister in onDestroy. Events arrive in onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Any position other than -1 needs commadapter to exist, which holds only after some load has
     * shown a comment.
     */
    public void onEventMainThread(MessageEventBus event) {
        if (event.getPosition() == -1) {
            getData();
        } else
            commadapter.updataView(event.getPosition(), event.getDiscribe(), list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getData() {
        // Resets the page so a later load-more continues from page 2.
        conmmentidex = 1;
        GetCommentListService service = new GetCommentListService();
        service.geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object info) {
                if (isSuccess) {
                    commentlist = (List<CommentInfo>) info;
                    // No list, or fewer than pagesize comments, marks the last page. With 7 of 10,
                    // the footer is hidden and load-more is turned off.
                    if (commentlist == null || commentlist.size() < pagesize) {
                        list.setfootText("没有更多了");
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    } else {
                        list.setshowfoot();
                        list.setPullLoadEnable(true);
                        list.setfootText("加载更多");
                    }
                    loadView();
                }

            }
        });
    }

    /**
     * Each call builds a new adapter from commentlist, unlike onRefresh, which reuses the existing
     * one. A null or empty list hides the list view entirely.
     */
    private void loadView() {
        if (commentlist == null || commentlist.size() == 0)
            list.setVisibility(View.GONE);
        else {
            list.setVisibility(View.VISIBLE);
            // The third argument is the item count, here the list's own size.
            commadapter = new ArticleCommentAdapter(this, commentlist, commentlist.size());
            list.setAdapter(commadapter);
        }
    }


    @OnClick({R.id.img_back, R.id.ll_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_edit:
                // The input screen gets the article id and comment type "0".
                // overridePendingTransition(0, 0) opens it without an animation.
                if (LoginUtil.isLogin(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetID", targetID);
                    bundle.putString("commentType", "0");
                    ActivityJump.jumpActivity(this, InputActivityTo.class, bundle);
                    overridePendingTransition(0, 0);
                } else
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        conmmentidex = 1;
        GetCommentListService service = new GetCommentListService();
        service.geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object info) {
                // Stopped before the result is checked, so the header closes on failure too.
                list.stopRefresh();
                if (isSuccess) {
                    commentlist = (List<CommentInfo>) info;
                    // An empty refresh only hides the list and leaves the footer and load-more
                    // state as they were.
                    if (commentlist == null || commentlist.size() == 0)
                        list.setVisibility(View.GONE);
                    else {
                        list.setVisibility(View.VISIBLE);
                        // Reuses the adapter built by loadView, replacing only its data and count,
                        // or builds it here when no earlier load has shown a comment.
                        if (commadapter == null) {
                            commadapter = new ArticleCommentAdapter(ArticleDetailCommentDetaiActivity.this, commentlist, commentlist.size());
                            list.setAdapter(commadapter);
                        } else {
                            commadapter.setData(commentlist, commentlist.size());
                        }
                        if (commentlist.size() < pagesize) {
                            list.setfootText("没有更多了");
                            list.sethidefoot();
                            list.setPullLoadEnable(false);
                        } else {
                            list.setshowfoot();
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so after page 1 this asks for page 2.
        conmmentidex++;
        GetCommentListService service = new GetCommentListService();
        service.geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object info) {
                list.stopLoadMore();
                if (isSuccess) {
                    List<CommentInfo> commentinfo = (List<CommentInfo>) info;
                    // A null page ends paging and leaves the shown comments as they are.
                    if (commentinfo == null) {
                        list.sethidefoot();
                        list.setfootText("没有更多了");
                        list.setPullLoadEnable(false);
                    } else {
                        // The adapter is made here when no earlier load has shown a comment.
                        if (commadapter == null) {
                            commadapter = new ArticleCommentAdapter(ArticleDetailCommentDetaiActivity.this, commentlist, commentlist.size());
                            list.setAdapter(commadapter);
                        }
                        if (commentinfo.size() < pagesize) {
                            list.sethidefoot();
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                            // The page is appended and the adapter gets the new total. With 10
                            // comments shown and 4 returned, it shows 14 and load-more is switched
                            // off.
                            commentlist.addAll(commentinfo);
                            commadapter.setData(commentlist, commentlist.size());
                        } else {
                            list.setshowfoot();
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                            commentlist.addAll(commentinfo);
                            commadapter.setData(commentlist, commentlist.size());

                        }
                    }
                } else {
                    // Undoes the increment so the next pull asks for the same page again.
                    conmmentidex--;
                }
            }
        });
    }
}
