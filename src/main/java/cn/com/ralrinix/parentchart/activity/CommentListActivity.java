/*
 * Shows two paged comment lists for one target, the user's comments and friends' comments, as two
 * tabs that slide between each other. onCreate reads targetID and the two totals from the Intent,
 * then getData fetches page 1 of both lists at once, and loadView builds the adapters only after
 * both requests have succeeded. Pull-to-refresh and load-more act on whichever tab is visible,
 * judged by llcomment's visibility, while EventBus messages either reload everything or update one
 * row in the tab chosen by position. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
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
import cn.com.ralrinix.parentchart.web.service.GetActivitiesCommentListService;
import cn.com.ralrinix.parentchart.web.service.GetFriendActivitiesCommentListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言列表
 */
public class CommentListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.text01)
    TextView text01;
    @Bind(R.id.text_num1)
    TextView textNum1;
    @Bind(R.id.tex)
    TextView tex;
    @Bind(R.id.text_num2)
    TextView textNum2;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.ll_think)
    LinearLayout llThink;
    @Bind(R.id.img_back)
    ImageView detailBack;
    @Bind(R.id.user_head)
    CircleImageView userHead;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Backing lists for the two adapters; load-more appends to them in place, while a refresh or
     * full load replaces them with the list the service returns.
     */
    private List<CommentInfo> commentlist= new ArrayList<>();//用户留言
    private List<CommentInfo> friendcommentlist=new ArrayList<>();//朋友留言
    /**
     * Next page to request for each list, starting at 1; reset to 1 by getData and onRefresh and
     * advanced before each load-more request.
     */
    private int conmmentidex=1;
    private int friendindex=1;
    /**
     * Page size sent with every request; a load-more result shorter than this is taken as the last
     * page.
     */
    private int pagesize=15;
   private String targetID;
    private CommentAdapterTo commadapter;
    private FriendCommentAdapter friendadapter;
    /**
     * Totals passed in the Intent and shown in the tab labels; they are not recomputed from the
     * fetched lists.
     */
    private int commentnum;
    private int friendcommentnum;
    @Bind(R.id.llcomment)
    LinearLayout llcomment;
    @Bind(R.id.friendlist)
    XListView friendlist;
    @Bind(R.id.llfriendcomment)
    LinearLayout llfriendcomment;
    /**
     * Selected tab, 1 for the user's comments and 2 for friends' comments; set by onClick and read
     * only by onEventMainThread to pick which adapter to update.
     */
    private int position=1;

    /**
     * 创建时回调方法
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        ButterKnife.bind(this);
        // getExtras must not be null: targetID and both counts are read from the launching
        // Intent's extras, and a missing int reads as 0.
        targetID=getIntent().getExtras().getString("targetID");
        commentnum=getIntent().getExtras().getInt("commentnum");
        friendcommentnum=getIntent().getExtras().getInt("friendcommentnum");
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        friendlist.setXListViewListener(this);
        friendlist.setPullLoadEnable(true);
        friendlist.setPullRefreshEnable(true);
        // Paired with the unregister in onDestroy; while registered, onEventMainThread receives
        // MessageEventBus posts on the main thread.
        EventBus.getDefault().register(this);
        getData();

    }


    /*
    处理消息事件
     */
    public void onEventMainThread(MessageEventBus event) {
        // A position of -1 asks for a full reload of both lists; any other value is passed with
        // event.getDiscribe() to updataView of the adapter for the tab held in position, along
        // with that tab's list view.
        if (event.getPosition() == -1) {//刷新所有数据
            getData();
        } else {
            if (position == 1) {
                commadapter.updataView(event.getPosition(), event.getDiscribe(), list);

            } else if (position == 2) {

                friendadapter.updataView(event.getPosition(), event.getDiscribe(), friendlist);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Counts how many of the two first-page requests in getData have succeeded; loadView rebuilds
     * the lists only when it reaches 2.
     */
    private int loadview;
    /**
     * Resets both lists to page 1, re-enables load-more with the "load more" footer, and fires
     * both first-page requests at once. Each success stores its list and calls loadView: if the
     * own-comment reply comes first, loadview is 1 and loadView only refreshes the avatar; the
     * friend reply then makes it 2 and both lists are built. If either request fails, loadview
     * stays below 2 and neither list is rebuilt.
     */
    public void getData(){
        loadview=0;
        conmmentidex=1;
        friendindex=1;
        list.setfootText("加载更多");
        list.setPullLoadEnable(true);
        friendlist.setfootText("加载更多");
        friendlist.setPullLoadEnable(true);
        new GetActivitiesCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object obj) {
                if(success){
                    commentlist= (List<CommentInfo>) obj;
                    loadview++;
                    loadView();
                }
            }
        });
        new GetFriendActivitiesCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object obj) {
                if(success){
                    friendcommentlist= (List<CommentInfo>) obj;
                    loadview++;
                    loadView();
                }
            }
        });
    }
    /**
     * Loads the signed-in user's avatar from the stored icon URL on every call, then stops until
     * both first pages are in. Counts come from the Intent, so commentnum 7 shows as (7). A
     * non-empty list gets a fresh adapter; a null or empty one hides its list view.
     */
    private void  loadView(){
        if (LoginUtil.isLogin(this)) {//获取头像图片
            Glide.with(this).load(BTPreferences.getInstance(this).getmUser().getUrlicon()).into(userHead);
        }
        if(loadview!=2){
            return;
        }
        textNum1.setText("("+commentnum+")");
        textNum2.setText("("+friendcommentnum+")");
        if (commentlist != null && commentlist.size() != 0) {
            list.setVisibility(View.VISIBLE);
            // The adapters are created here, or by onRefresh or onLoadMore if this has not run with
            // a non-empty list.
            commadapter = new CommentAdapterTo(this, commentlist);
            list.setAdapter(commadapter);
        } else {
            list.setVisibility(View.GONE);
        }
        if(friendcommentlist!=null&&friendcommentlist.size()!=0){
            friendlist.setVisibility(View.VISIBLE);
            friendadapter=new FriendCommentAdapter(this,friendcommentlist,1);
            friendlist.setAdapter(friendadapter);
        }else{
            friendlist.setVisibility(View.GONE);
        }

    }

    /**
     * The four ids match the click listeners attached in the view binder.
     */
    @OnClick({R.id.img_back, R.id.ll_edit,R.id.tex,R.id.text01})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opening the input screen needs a login: it passes targetID and commentType 1 and
            // suppresses the transition animation; without a login the login screen opens instead.
            case R.id.ll_edit:
                if (LoginUtil.isLogin(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetID", targetID);
                    bundle.putString("commentType","1");
                    ActivityJump.jumpActivity(this, InputActivityTo.class, bundle);
                    overridePendingTransition(0, 0);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            // Selecting a tab stores it in position for event handling, and setAnimation swaps
            // which container is visible, which also decides the list that refresh and load-more
            // act on.
            case R.id.tex:
                position=2;
                setAnimation(2);
                break;
            case R.id.text01:
                position=1;
                setAnimation(1);
                break;
        }
    }
    /**
     * Slides the indicator image between x 0 and the left edge of the tex label over 250 ms;
     * fillAfter keeps it at the end point because the animation does not move the view itself. The
     * containers play slide-in and slide-out animations, and visibility is set at once so
     * llcomment's visibility matches the chosen tab.
     */
    private void setAnimation(int tab){
        if(tab==2){
            TranslateAnimation left = new TranslateAnimation(0, tex.getLeft(), 0, 0);
            left.setDuration(250);
            left.setFillAfter(true);
            img.startAnimation(left);
            Animation lefttoanim = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
            llcomment.startAnimation(lefttoanim);
            Animation lefttorightanim = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
            llfriendcomment.startAnimation(lefttorightanim);
            llcomment.setVisibility(View.GONE);
            llfriendcomment.setVisibility(View.VISIBLE);
        }else{
            TranslateAnimation left = new TranslateAnimation(tex.getLeft(),0, 0, 0);
            left.setDuration(250);
            left.setFillAfter(true);
            img.startAnimation(left);
            Animation lefttoanim = AnimationUtils.loadAnimation(this, R.anim.in_from_left);
            llcomment.startAnimation(lefttoanim);
            Animation lefttorightanim = AnimationUtils.loadAnimation(this, R.anim.out_to_right);
            llfriendcomment.startAnimation(lefttorightanim);
            llcomment.setVisibility(View.VISIBLE);
            llfriendcomment.setVisibility(View.GONE);
        }
    }
    /**
     *下拉刷新
     */
    @Override
    public void onRefresh() {
        // The visible container picks the list: llcomment visible means the user's comments,
        // anything else the friends' list.
        if(llcomment.getVisibility()==View.VISIBLE) {
            // A refresh restarts from page 1 and re-enables load-more, undoing an earlier "no
            // more" footer.
            conmmentidex = 1;
            list.setfootText("加载更多");
            list.setPullLoadEnable(true);
            new GetActivitiesCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object obj) {
                    // The refresh indicator is stopped before checking success, so it also stops
                    // on a failed request.
                    list.stopRefresh();
                    if (success) {
                        commentlist = (List<CommentInfo>) obj;
                        if (commentlist != null && commentlist.size() != 0) {
                            list.setVisibility(View.VISIBLE);
                            // The adapter is created on the first non-empty result; later
                            // refreshes hand it the new list instead.
                            if (commadapter == null) {
                                commadapter = new CommentAdapterTo(CommentListActivity.this, commentlist);
                                list.setAdapter(commadapter);
                            } else {
                                commadapter.setData(commentlist);
                            }

                        } else {
                            list.setVisibility(View.GONE);
                        }

                    }
                }
            });
        }else{
            friendindex =1;
            friendlist.setfootText("加载更多");
            friendlist.setPullLoadEnable(true);
            new GetFriendActivitiesCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object obj) {
                    friendlist.stopRefresh();
                    if(success){
                        friendcommentlist= (List<CommentInfo>) obj;
                        if(friendcommentlist!=null&&friendcommentlist.size()!=0){
                            friendlist.setVisibility(View.VISIBLE);
                            if (friendadapter == null) {
                                friendadapter = new FriendCommentAdapter(CommentListActivity.this, friendcommentlist, 1);
                                friendlist.setAdapter(friendadapter);
                            } else {
                                friendadapter.setData(friendcommentlist);
                            }
                        }else{
                            friendlist.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }


    /***
     * 上滑加载更多
     */
    @Override
    public void onLoadMore() {
        // Same tab choice as onRefresh.
        if(llcomment.getVisibility()==View.VISIBLE) {
            // The page number is advanced before the request and rolled back on failure, so a
            // failed page is requested again next time.
            conmmentidex++;
            new GetActivitiesCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object obj) {
                    list.stopLoadMore();
                    if (success) {
                        List<CommentInfo> moreCommentlist = (List<CommentInfo>) obj;
                        if (moreCommentlist != null) {
                            // If no adapter exists yet, one is created over the current list
                            // before the new items are appended to it.
                            if (commadapter == null) {
                                commadapter = new CommentAdapterTo(CommentListActivity.this, commentlist);
                                list.setAdapter(commadapter);
                            }
                            // A page shorter than pagesize is the last one: with 15 per page, a
                            // page 3 reply of 4 items appends them, shows the "no more" footer and
                            // disables load-more; a full 15-item page keeps it enabled.
                            if (moreCommentlist.size() < pagesize) {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                                commentlist.addAll(moreCommentlist);
                                commadapter.setData(commentlist);
                            } else {
                                list.setfootText("加载更多");
                                list.setPullLoadEnable(true);
                                commentlist.addAll(moreCommentlist);
                                commadapter.setData(commentlist);
                            }
                        } else {
                            // A null result also ends paging, leaving the list unchanged.
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        }
                    } else {
                        // Undoes the increment so the same page is requested again.
                        conmmentidex--;
                    }
                }
            });
        }else{
            // Mirrors the own-comment branch for the friends' list, with its own page counter and
            // adapter.
            friendindex++;
            new GetFriendActivitiesCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object obj) {
                    friendlist.stopLoadMore();
                    if(success){
                        List<CommentInfo> moreCommentlist = (List<CommentInfo>) obj;
                        if (moreCommentlist != null) {
                            if (friendadapter == null) {
                                friendadapter = new FriendCommentAdapter(CommentListActivity.this, friendcommentlist, 1);
                                friendlist.setAdapter(friendadapter);
                            }
                            if (moreCommentlist.size() < pagesize) {
                                friendlist.setfootText("没有更多了");
                                friendlist.setPullLoadEnable(false);
                                friendcommentlist.addAll(moreCommentlist);
                                friendadapter.setData(friendcommentlist);
                            } else {
                                friendlist.setfootText("加载更多");
                                friendlist.setPullLoadEnable(true);
                                friendcommentlist.addAll(moreCommentlist);
                                friendadapter.setData(friendcommentlist);
                            }
                        } else {
                            friendlist.setfootText("没有更多了");
                            friendlist.setPullLoadEnable(false);
                        }
                    } else {
                        friendindex--;
                    }
                }
            });
        }
    }
}
