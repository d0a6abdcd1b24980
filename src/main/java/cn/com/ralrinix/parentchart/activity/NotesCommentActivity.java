/*
 * Shows two paged comment lists for one school note, a comment panel and a friend-comment panel,
 * and switches between them with slide animations. onCreate reads the note id and the two totals
 * from the intent, hooks both XListViews to this activity for pull-to-refresh and load-more,
 * registers on EventBus and calls getData. getData asks for page 1 of both lists at once, and
 * loadView fills the screen only after both replies succeed, tracked by the loadview counter.
 * Refresh and load-more act on whichever panel is visible, judged by llcomment's visibility.
 * EventBus messages either reload both lists or update one row in the current tab's adapter.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CommentAdapterTo;
import cn.com.ralrinix.parentchart.adapter.FriendCommentAdapter;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetSchoolCommentListService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolFriendCommentListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NotesCommentActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.img_back)
    ImageView detailBack;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.friendlist)
    XListView friendlist;
    @Bind(R.id.user_head)
    CircleImageView userHead;
    @Bind(R.id.tex)
    TextView tex;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text01)
    TextView text01;
    @Bind(R.id.ll_think)
    LinearLayout llThink;
    @Bind(R.id.text_num1)
    TextView textNum1;
    @Bind(R.id.text_num2)
    TextView textNum2;
    @Bind(R.id.llcomment)
    LinearLayout llcomment;
    @Bind(R.id.llfriendcomment)
    LinearLayout llfriendcomment;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Holds the pages loaded so far; refresh replaces it with the returned list, and load-more
     * appends to it.
     */
    private List<CommentInfo> commentlist = new ArrayList<>();
    private List<CommentInfo> friendcommentlist = new ArrayList<>();
    private String schoolNoteId;
    private CommentAdapterTo commadapter;
    private FriendCommentAdapter friendadapter;
    /**
     * The two totals come only from the intent and are shown in the tab headers; they are not
     * recomputed from the loaded lists.
     */
    private int commentnum;
    private int friendcommentnum;
    /**
     * Page numbers are 1-based; each is reset to 1 by getData and onRefresh and advanced by
     * onLoadMore.
     */
    private int conmmentidex = 1;
    private int friendindex = 1;
    /**
     * This is both the request size and the end-of-data test: a page with fewer than 15 items
     * means there are no more pages.
     */
    private int pagesize = 15;

    /**
     * Counts successful first-page replies in the current getData round; lists are filled only
     * when it reaches 2.
     */
    private int loadview;

    /**
     * The current tab, 1 for comments and 2 for friend comments, set by setAnimation and used to
     * route EventBus row updates.
     */
    private int position=1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        ButterKnife.bind(this);
        // Extras are optional: without them schoolNoteId stays null, and the counts stay 0 as int
        // fields.
        if (getIntent() != null && getIntent().getExtras() != null) {
            schoolNoteId = getIntent().getExtras().getString("schoolNoteId", "");
            commentnum = getIntent().getExtras().getInt("commentnum");
            friendcommentnum = getIntent().getExtras().getInt("friendcommentnum");
        }
        //注册上下拉刷新数据用到的监听
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);

        friendlist.setXListViewListener(this);
        friendlist.setPullLoadEnable(true);
        friendlist.setPullRefreshEnable(true);

        // Registered before getData so updates sent during loading are received; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        getData();

    }

    //更新评论和回复
    public void onEventMainThread(MessageEventBus event) {
        if (event.getPosition() == -1) {//重新加载本页评论
            getData();
        } else {
            // A row update goes to the adapter of the current tab; position 1 routes to the
            // comment list, 2 to the friend list.
            if (position==1) {
                commadapter.updataView(event.getPosition(), event.getDiscribe(), list);
            }else if (position==2){
                friendadapter.updataView(event.getPosition(), event.getDiscribe(), friendlist);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getData() {
        // loadview restarts at 0 so the two replies of this round are counted afresh.
        loadview = 0;
        // Both lists restart from page 1.
        conmmentidex = 1;
        friendindex = 1;
        // Footers and load-more are re-enabled because a previous round may have reached the end
        // and disabled them.
        list.setfootText("加载更多");
        list.setPullLoadEnable(true);
        friendlist.setfootText("加载更多");
        friendlist.setPullLoadEnable(true);
        // The two requests run independently and may finish in either order; each success
        // increments loadview and calls loadView. If either fails, loadview stays below 2 and
        // neither list is shown until getData runs again.
        new GetSchoolCommentListService().geCommentList(schoolNoteId, conmmentidex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object result) {
                if (success) {
                    commentlist = (List<CommentInfo>) result;
                    loadview++;
                    loadView();
                }
            }
        });
        new GetSchoolFriendCommentListService().getFriendCommentList(schoolNoteId, friendindex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object result) {
                if (success) {
                    friendcommentlist = (List<CommentInfo>) result;
                    loadview++;
                    loadView();
                }
            }
        });

    }


    private void loadView() {
        // The avatar is loaded on every call, so it loads once per successful reply, even before
        // both lists have arrived.
        if (LoginUtil.isLogin(NotesCommentActivity.this)) {
            Glide.with(this).load(BTPreferences.getInstance(NotesCommentActivity.this).getmUser().getUrlicon()).into(userHead);
        }
        // Adapters are created here, or by onRefresh. An empty or null first page leaves that
        // list's adapter null.
        if (loadview == 2) {
            // Header counts are wrapped in parentheses, for example commentnum 12 shows "(12)".
            textNum1.setText("(" + commentnum + ")");
            textNum2.setText("(" + friendcommentnum + ")");

            // An empty or null first page hides the list instead of showing it without rows.
            if (commentlist == null || commentlist.size() == 0) {
                list.setVisibility(View.GONE);
            } else {
                list.setVisibility(View.VISIBLE);
                commadapter = new CommentAdapterTo(NotesCommentActivity.this, commentlist);
                list.setAdapter(commadapter);
            }

            if (friendcommentlist == null || friendcommentlist.size() == 0) {
                friendlist.setVisibility(View.GONE);
            } else {
                friendlist.setVisibility(View.VISIBLE);
                friendadapter = new FriendCommentAdapter(NotesCommentActivity.this, friendcommentlist,1);
                friendlist.setAdapter(friendadapter);
            }
        }
    }

    @OnClick({R.id.text01, R.id.tex, R.id.img_back, R.id.ll_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text01:
                setAnimation(1);
                break;
            case R.id.tex:
                setAnimation(2);
                break;
            case R.id.ll_edit:
                if (LoginUtil.isLogin(this)) {
                    Bundle bun = new Bundle();
                    bun.putString("schoolNoteId", schoolNoteId);
                    // commentType "0" and the note id are passed so the input screen knows what it
                    // is commenting on.
                    bun.putString("commentType", "0");
                    ActivityJump.jumpActivity(NotesCommentActivity.this, InputActivityTo.class, bun);
                    // Passing 0 and 0 turns off the transition animation for the screen that
                    // opens.
                    overridePendingTransition(0, 0);
                } else {
                    ActivityJump.jumpActivity(NotesCommentActivity.this, LoginActivity.class);
                }
                break;
        }
    }

    private void setAnimation(int tag) {
        //设置动画图片移动

        if (tag == 2) {
            position = 2;
            // The indicator slides horizontally from 0 to tex's left edge. For example, if tex
            // starts at 300 px, it moves 300 px to the right over 250 ms, and setFillAfter keeps
            // it at that offset after the animation ends.
            TranslateAnimation animation = new TranslateAnimation(0, tex.getLeft(), 0, 0);
            animation.setDuration(250);
            animation.setFillAfter(true);
            img.startAnimation(animation);

            //评论在出去
            Animation slide = AnimationUtils.loadAnimation(this,
                    R.anim.out_to_left);
            llcomment.startAnimation(slide);
            //家长圈在进来
            Animation slide1 = AnimationUtils.loadAnimation(this,
                    R.anim.in_from_right);
            llfriendcomment.startAnimation(slide1);

            // Visibility is switched right after the slides start; this visibility is what
            // onRefresh and onLoadMore check to choose a list.
            llcomment.setVisibility(View.GONE);
            llfriendcomment.setVisibility(View.VISIBLE);
        } else {
            position = 1;
            // The reverse move runs from tex's left edge back to 0, returning the indicator under
            // the comment tab.
            TranslateAnimation animation = new TranslateAnimation(tex.getLeft(), 0, 0, 0);
            animation.setDuration(250);
            animation.setFillAfter(true);
            img.startAnimation(animation);
            //评论在进来
            Animation slide = AnimationUtils.loadAnimation(this,
                    R.anim.in_from_left);
            llcomment.startAnimation(slide);
            //家长圈在出去
            Animation slide1 = AnimationUtils.loadAnimation(this,
                    R.anim.out_to_right);
            llfriendcomment.startAnimation(slide1);

            llcomment.setVisibility(View.VISIBLE);
            llfriendcomment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The visible panel decides which list reloads, because both lists share this callback.
        if (llcomment.getVisibility() == View.VISIBLE) {
            // Refresh always goes back to page 1 and replaces the list, dropping any pages added
            // by load-more.
            conmmentidex = 1;
            new GetSchoolCommentListService().geCommentList(schoolNoteId, conmmentidex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    // The refresh indicator is stopped whether or not the request succeeds.
                    list.stopRefresh();
                    if (success) {
                        // Load-more is re-enabled because an earlier load may have reached the end
                        // and turned it off.
                        list.setPullLoadEnable(true);
                        list.setfootText("加载更多");
                        commentlist = (List<CommentInfo>) result;
                        if (commentlist != null && commentlist.size() != 0) {
                            list.setVisibility(View.VISIBLE);
                            // The adapter may not exist yet if the first page was empty, so it is
                            // created here on the first non-empty refresh.
                            if (commadapter == null) {
                                commadapter = new CommentAdapterTo(NotesCommentActivity.this, commentlist);
                                list.setAdapter(commadapter);
                            } else {
                                commadapter.setData(commentlist);
                            }
                        } else {
                            // An empty or null page hides the list but keeps the old adapter,
                            // which still holds the previous rows.
                            list.setVisibility(View.GONE);
                        }

                    }
                }
            });
        } else {
            // Mirrors the comment branch for the friend-comment list, with its own page index and
            // adapter.
            friendindex = 1;
            new GetSchoolFriendCommentListService().getFriendCommentList(schoolNoteId, friendindex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    friendlist.stopRefresh();
                    if (success) {
                        friendlist.setPullLoadEnable(true);
                        friendlist.setfootText("加载更多");
                        friendcommentlist = (List<CommentInfo>) result;

                        if (friendcommentlist != null && friendcommentlist.size() != 0) {
                            friendlist.setVisibility(View.VISIBLE);
                            if (friendadapter == null) {
                                friendadapter = new FriendCommentAdapter(NotesCommentActivity.this, friendcommentlist, 1);
                                friendlist.setAdapter(friendadapter);
                            } else {
                                friendadapter.setData(friendcommentlist);
                            }
                        } else {
                            friendlist.setVisibility(View.GONE);
                        }
                    }
                }
            });

        }

    }

    @Override
    public void onLoadMore() {
        if (llcomment.getVisibility() == View.VISIBLE) {
            // Incremented before the request and rolled back if it fails.
            conmmentidex++;
            new GetSchoolCommentListService().geCommentList(schoolNoteId, conmmentidex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    if (success) {
                        // The footer spinner is stopped on success here and on failure in the else
                        // branch, so each reply ends the loading state.
                        list.stopLoadMore();
                        List<CommentInfo> newcommentlist = (List<CommentInfo>) result;
                        if (newcommentlist != null) {
                            // Ends paging when a page is short. For example, with page size 15, a
                            // page of 7 sets "没有更多了" and disables load-more. A full page of 15
                            // leaves it enabled, so the next request may return 0 items, which
                            // also ends paging.
                            if (newcommentlist.size() < pagesize) {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                                // New rows are appended to the existing list and the whole list is
                                // handed back to the adapter.
                                commentlist.addAll(newcommentlist);
                                commadapter.setData(commentlist);

                            } else {
                                list.setPullLoadEnable(true);
                                list.setfootText("加载更多");
                                commentlist.addAll(newcommentlist);
                                commadapter.setData(commentlist);
                            }
                        } else {
                            // A null page also ends paging, but unlike a short page nothing is
                            // appended.
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        }
                    } else {
                        // Rolling back the index makes the next load-more ask for the same page
                        // again.
                        conmmentidex--;
                        list.stopLoadMore();
                    }
                }
            });
        } else {
            // Mirrors the comment branch for friend comments: the index is advanced before the
            // request, a short or null page ends paging, and a failure rolls the index back.
            friendindex++;
            new GetSchoolFriendCommentListService().getFriendCommentList(schoolNoteId, friendindex, pagesize,
                    new OnResultlistener() {
                        @Override
                        public void onResult(boolean success, int code, Object result) {
                            if (success) {
                                friendlist.stopLoadMore();
                                List<CommentInfo> newfriendlist = (List<CommentInfo>) result;
                                if (newfriendlist != null) {
                                    if (newfriendlist.size() < pagesize) {
                                        friendlist.setfootText("没有更多了");
                                        friendlist.setPullLoadEnable(false);
                                        friendcommentlist.addAll(newfriendlist);
                                        friendadapter.setData(friendcommentlist);
                                    } else {
                                        friendlist.setPullLoadEnable(true);
                                        friendlist.setfootText("加载更多");
                                        friendcommentlist.addAll(newfriendlist);
                                        friendadapter.setData(friendcommentlist);
                                    }
                                } else {
                                    friendlist.setfootText("没有更多了");
                                    friendlist.setPullLoadEnable(false);
                                }
                            } else {
                                friendindex--;
                                friendlist.stopLoadMore();
                            }
                        }
                    });
        }

    }
}
