/*
 * Shows two paged lists for one target, its comments and its friends' comments, under a tab header
 * that slides an indicator and swaps which list's container is visible. getData loads page 1 of
 * both lists in parallel, and loadView fills the adapters only after both replies succeed.
 * onRefresh and onLoadMore then act on whichever container is visible, replacing or appending
 * pages of pagesize items. A MessageEventBus event either reloads everything or updates a row in
 * the list of the tab last chosen. Tapping the edit bar opens the input screen for this target
 * when logged in, or the login screen otherwise.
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
import cn.com.ralrinix.parentchart.web.service.GetCommentListService;
import cn.com.ralrinix.parentchart.web.service.GetFriendCommentListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommentDetaiActivity extends BaseActivity implements XListView.IXListViewListener{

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
    @Bind(R.id.llcomment)
    LinearLayout llcomment;
    @Bind(R.id.friendlist)
    XListView friendlist;
    @Bind(R.id.llfriendcomment)
    LinearLayout llfriendcomment;
    /**
     * targetID keys every request. commentnum and friendcommentnum are the totals shown in the
     * headers, taken from the intent and not counted from the lists.
     */
    private String targetID;
    private int commentnum;
    private int friendcommentnum;
    private CommentAdapterTo commadapter;
    private FriendCommentAdapter friendadapter;
    private List<CommentInfo> commentlist = new ArrayList<>();
    private List<CommentInfo> friendcommentlist = new ArrayList<>();
    /**
     * Current page numbers of the two lists, starting at 1; getData and onRefresh reset them and
     * onLoadMore moves them.
     */
    private int conmmentidex = 1;
    private int friendindex = 1;
    /**
     * Page size sent with each request; a reply with fewer than 15 items is treated as the last
     * page.
     */
    private int pagesize = 15;
    /**
     * Counts successful first-page replies since the last getData; loadView renders the lists only
     * when it reaches 2.
     */
    private int loadview;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        ButterKnife.bind(this);
        // The intent must carry extras with targetID and the two counts; getInt yields 0 for a
        // missing count.
        targetID=getIntent().getExtras().getString("targetID");
        commentnum=getIntent().getExtras().getInt("commentnum");
        friendcommentnum=getIntent().getExtras().getInt("friendcommentnum");
        // Both lists report to this one listener, so onRefresh and onLoadMore tell them apart by
        // which container is visible, not by which list called.
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        friendlist.setXListViewListener(this);
        friendlist.setPullLoadEnable(true);
        friendlist.setPullRefreshEnable(true);
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Holds 1 while the comments tab is the last one chosen and 2 for friend comments; only
     * setAnimation sets it, and it decides which adapter gets row updates.
     */
    private int position=1;
    /**
     * Position -1 reloads both lists from page 1. Any other value goes, with the describe text, to
     * updataView of the adapter for the tab in position.
     */
    public void onEventMainThread(MessageEventBus messageEventBus) {
        if (messageEventBus.getPosition() == -1) {
            getData();
        } else {
            if (position == 1) {
                commadapter.updataView(messageEventBus.getPosition(), messageEventBus.getDiscribe(), list);
            } else if (position == 2) {
                friendadapter.updataView(messageEventBus.getPosition(), messageEventBus.getDiscribe(), friendlist);
            }
        }
    }

    /**
     * Unregisters the subscription made in onCreate, so events stop reaching the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets both page counters and re-enables load-more with its default footer, then sends both
     * first-page requests together. Either reply may come first; each increments loadview and
     * calls loadView, which waits for the second. A failed reply leaves loadview at 1, so the
     * counts and lists stay unchanged until the next getData.
     */
    public void getData(){
        loadview=0;
        conmmentidex = 1;
        friendindex = 1;
        list.setfootText("加载更多");
        list.setPullLoadEnable(true);
        friendlist.setfootText("加载更多");
        friendlist.setPullLoadEnable(true);
        new GetCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object object) {
                if (isSuccess) {
                    commentlist = (List<CommentInfo>) object;
                    loadview=loadview+1;
                    loadView();
                }
            }
        });
        new GetFriendCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object object) {
                if (isSuccess) {
                    friendcommentlist = (List<CommentInfo>) object;
                    loadview=loadview+1;
                    loadView();
                }
            }
        });
    }

    /**
     * Called once per successful reply. The avatar is loaded before the count check whenever the
     * user is logged in, so it appears even if only one reply has come. Once both replies are in,
     * each list gets a new adapter when it has items and is hidden when it is null or empty.
     */
    private void loadView() {
        if (LoginUtil.isLogin(this)) {
            Glide.with(this).load(BTPreferences.getInstance(this).getmUser().getUrlicon()).into(userHead);
        }
        if (loadview!=2) {
            return;
        }
        textNum1.setText("(" + commentnum + ")");
        textNum2.setText("(" + friendcommentnum + ")");
        if (commentlist != null && commentlist.size() != 0) {
            list.setVisibility(View.VISIBLE);
            commadapter = new CommentAdapterTo(this,commentlist);
            list.setAdapter(commadapter);
        } else {
            list.setVisibility(View.GONE);
        }
        if (friendcommentlist != null && friendcommentlist.size() != 0) {
            friendlist.setVisibility(View.VISIBLE);
            friendadapter = new FriendCommentAdapter(CommentDetaiActivity.this, friendcommentlist, 1);
            friendlist.setAdapter(friendadapter);
        } else {
            friendlist.setVisibility(View.GONE);
        }
    }

    /**
     * text01 selects the comments tab and tex the friend comments tab.
     */
    @OnClick({R.id.text01, R.id.tex,R.id.ll_edit,R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text01:
                setAnimation(1);
                break;
            case R.id.tex:
                setAnimation(2);
                break;
            // A logged-in user goes to InputActivityTo with targetID and commentType "0", with no
            // transition animation. Otherwise the user goes to LoginActivity and nothing is
            // passed.
            case R.id.ll_edit:
                if (LoginUtil.isLogin(this)) {
                    Bundle bundle=new Bundle();
                    bundle.putString("targetID",targetID);
                    bundle.putString("commentType","0");
                    ActivityJump.jumpActivity(this,InputActivityTo.class,bundle);
                    overridePendingTransition(0, 0);
                }else {
                    ActivityJump.jumpActivity(this,LoginActivity.class);
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Records the chosen tab in position and plays the switch. For tab 2 the indicator image
     * slides from x offset 0 to tex's left edge in 250 ms, and setFillAfter keeps it drawn there
     * after the animation ends because the view itself never moves. Tab 1 slides it from that
     * offset back to 0.
     */
    private void setAnimation(int num){
        position = num;
        if (num == 2) {
            TranslateAnimation animation = new TranslateAnimation(0, tex.getLeft(), 0, 0);
            animation.setDuration(250);
            animation.setFillAfter(true);
            img.startAnimation(animation);
            Animation mLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
            llcomment.startAnimation(mLoadAnimation);
            Animation mLoadAnimation1 = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
            llfriendcomment.startAnimation(mLoadAnimation1);
            llcomment.setVisibility(View.GONE);
            llfriendcomment.setVisibility(View.VISIBLE);
        } else {
            TranslateAnimation animation = new TranslateAnimation(tex.getLeft(), 0, 0, 0);
            animation.setDuration(250);
            animation.setFillAfter(true);
            img.startAnimation(animation);
            Animation mLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.in_from_left);
            llcomment.startAnimation(mLoadAnimation);
            Animation mLoadAnimation1 = AnimationUtils.loadAnimation(this, R.anim.out_to_right);
            llfriendcomment.startAnimation(mLoadAnimation1);
            llcomment.setVisibility(View.VISIBLE);
            llfriendcomment.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads page 1 of the visible list only and replaces its data. stopRefresh runs before the
     * success check, so the header closes even when the request fails. On success load-more is
     * turned back on, since an earlier short page may have switched it off.
     */
    @Override
    public void onRefresh() {
        if (llcomment.getVisibility() == View.VISIBLE) {
            //评论列表刷新
            conmmentidex = 1;
            new GetCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object object) {
                    list.stopRefresh();
                    if (isSuccess) {
                        list.setPullLoadEnable(true);
                        list.setfootText("加载更多");
                        commentlist = (List<CommentInfo>) object;
                        if (commentlist != null && commentlist.size() != 0) {
                            list.setVisibility(View.VISIBLE);
                            // The adapter is made here when the first load showed no items;
                            // otherwise the existing adapter takes the new list.
                            if (commadapter == null) {
                                commadapter = new CommentAdapterTo(CommentDetaiActivity.this, commentlist);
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
        } else {
            //朋友点评列表刷新
            friendindex = 1;
            new GetFriendCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object object) {
                    friendlist.stopRefresh();
                    if (isSuccess) {
                        friendlist.setPullLoadEnable(true);
                        friendlist.setfootText("加载更多");
                        friendcommentlist = (List<CommentInfo>) object;
                        if (friendcommentlist != null && friendcommentlist.size() != 0) {
                            friendlist.setVisibility(View.VISIBLE);
                            if (friendadapter == null) {
                                friendadapter = new FriendCommentAdapter(CommentDetaiActivity.this, friendcommentlist, 1);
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
            // The page number advances before the request, or stays at the first page while no
            // comment has come (the first load failed). A reply shorter than pagesize ends
            // paging: 15 items append and keep load-more on, while 7 items append and turn it off.
            // A null reply turns it off without appending.
            conmmentidex = commentlist == null || commentlist.size() == 0 ? 1 : conmmentidex + 1;
            new GetCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object object) {
                    // stopLoadMore runs first, so the footer resets whatever the outcome.
                    list.stopLoadMore();
                    if (isSuccess) {
                        List<CommentInfo> data= (List<CommentInfo>) object;
                        if (data != null) {
                            // The list and its adapter are made here when no earlier load has
                            // shown a comment.
                            if (commentlist == null) {
                                commentlist = new ArrayList<>();
                            }
                            if (commadapter == null) {
                                commadapter = new CommentAdapterTo(CommentDetaiActivity.this, commentlist);
                                list.setAdapter(commadapter);
                            }
                            if (data.size()<pagesize){
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                                commentlist.addAll(data);
                                commadapter.setData(commentlist);
                            }else {
                                list.setPullLoadEnable(true);
                                list.setfootText("加载更多");
                                commentlist.addAll(data);
                                commadapter.setData(commentlist);
                            }
                        }else{
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        }
                    } else {
                        // A failed request rolls the page back, so the next pull asks for the same
                        // page: if page 3 fails, the counter returns to 2 and the retry requests 3
                        // again.
                        conmmentidex--;
                    }
                }
            });
        } else {
            //朋友点评列表加载更多
            friendindex = friendcommentlist == null || friendcommentlist.size() == 0 ? 1 : friendindex + 1;
            // Pages the friend list with its own counter, the same way as the comment branch: a
            // full page of 15 keeps load-more on, while a shorter or null reply turns it off.
            new GetFriendCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object object) {
                    friendlist.stopLoadMore();
                    if (isSuccess) {
                        List<CommentInfo> data= (List<CommentInfo>) object;
                        if (data != null) {
                            if (friendcommentlist == null) {
                                friendcommentlist = new ArrayList<>();
                            }
                            if (friendadapter == null) {
                                friendadapter = new FriendCommentAdapter(CommentDetaiActivity.this, friendcommentlist, 1);
                                friendlist.setAdapter(friendadapter);
                            }
                            if (data.size()<pagesize){
                                friendlist.setfootText("没有更多了");
                                friendlist.setPullLoadEnable(false);
                                friendcommentlist.addAll(data);
                                friendadapter.setData(friendcommentlist);
                            }else {
                                friendlist.setPullLoadEnable(true);
                                friendlist.setfootText("加载更多");
                                friendcommentlist.addAll(data);
                                friendadapter.setData(friendcommentlist);
                            }
                        }else{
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
