/*
 * Shows two tabs of comments for one target, all comments and friends' comments, each in its own
 * pull-to-refresh list. onCreate reads the target id and both comment totals from the intent.
 * getData then requests page 1 of both lists in parallel, and loadView fills the lists only after
 * both replies have succeeded, as counted in loadview. Tab clicks set position and swap which
 * container is visible; onRefresh and onLoadMore act on the list in the visible container, with a
 * separate page index for each list. EventBus messages either reload everything or patch one row
 * in the selected tab's adapter.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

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
 * Both lists share this one listener, so the refresh and load-more callbacks are not told which
 * list fired and must work it out from visibility.
 */
public class ActivitiesCommentDetaiActivity extends BaseActivity implements XListView.IXListViewListener {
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
    @Bind(R.id.detail_back)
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
     * Created only when the matching list returns items, so it stays null while that list has
     * always been empty.
     */
    private CommentAdapterTo commadapter;
    private FriendCommentAdapter friendadapter;
    private String targetID;
    private int commentnum;//评论数量
    private int friendcommentnum;//朋友评论数量
    private List<CommentInfo> commentlist = new ArrayList<>();
    private List<CommentInfo> friendcommentlist = new ArrayList<>();
    /**
     * 1-based number of the last page requested for all comments. getData and onRefresh reset it
     * to 1.
     */
    private int conmmentidex = 1;
    private int friendindex = 1;
    /**
     * A reply with fewer items than this is taken as the last page.
     */
    private int pagesize = 15;
    /**
     * The selected tab: 1 for all comments, 2 for friends. Only tab clicks set it, and
     * onEventMainThread reads it.
     */
    private int position = 1;
    /**
     * Number of successful replies since the last getData. loadView binds the lists only when it
     * equals 2.
     */
    private int loadview;

    /**
     * getExtras() is dereferenced directly, so the intent must carry extras. Absent int keys read
     * as 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        ButterKnife.bind(this);
        targetID = getIntent().getExtras().getString("targetID");
        commentnum = getIntent().getExtras().getInt("commentnum");
        friendcommentnum = getIntent().getExtras().getInt("friendcommentnum");
        // Both lists report to this activity, which picks the target list by whether llcomment is
        // visible.
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        friendlist.setXListViewListener(this);
        friendlist.setPullLoadEnable(true);
        friendlist.setPullRefreshEnable(true);
        // Registered before the first load and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Position -1 reloads both lists. Any other value updates one row in the selected tab's
     * adapter, which exists only once that tab's list has returned items.
     */
    public void onEventMainThread(MessageEventBus event) {
        if (event.getPosition() == -1) {
            getData();
        } else {
            // Row updates go to the tab chosen by the last click. onClick keeps this in step with
            // the visible container.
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
        // Unregisters so the bus stops delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both requests run in parallel, and their replies may arrive in either order. Page indexes
     * are reset to 1 here. A failed request never increments loadview, so that
     * reload binds nothing.
     */
    public void getData() {
        // Starts the success count afresh. If one of the two new requests fails, the count stops
        // at 1 and nothing is rebound.
        loadview = 0;
        conmmentidex = 1;
        friendindex = 1;
        // Footers and paging are reset because an earlier load-more may have marked a list as
        // finished.
        list.setfootText("加载更多");
        list.setPullLoadEnable(true);
        friendlist.setfootText("加载更多");
        friendlist.setPullLoadEnable(true);
        new GetActivitiesCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    // Replaces the list reference; later load-more pages are appended to this same
                    // object.
                    commentlist = (List<CommentInfo>) obj;
                    loadview++;
                    // Runs after each success but binds only on the second. For example, comments
                    // arrive first (loadview 1, only the avatar loads), then friends arrive
                    // (loadview 2, both lists are bound).
                    loadView();
                }
            }
        });
        new GetFriendActivitiesCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    friendcommentlist = (List<CommentInfo>) obj;
                    loadview++;
                    loadView();

                }
            }
        });
    }

    /**
     * Loads the user's avatar on every call while the user is logged in, so it can load up to
     * twice per getData.
     */
    private void loadView() {
        if (LoginUtil.isLogin(this)) {
            Glide.with(this).load(BTPreferences.getInstance(this).getmUser().getUrlicon()).
                    into(userHead);
        }
        if (loadview == 2) {
            // The tab totals come from the intent extras, not from list sizes, so reloads and
            // paging do not change them.
            textNum1.setText("(" + commentnum + ")");
            textNum2.setText("(" + friendcommentnum + ")");
            // A null or empty page hides the list and creates no adapter, so any previous adapter
            // stays as it was.
            if (commentlist == null || commentlist.size() == 0) {
                list.setVisibility(View.GONE);
            } else {
                list.setVisibility(View.VISIBLE);
                // Each full reload builds a new adapter, replacing one made earlier by onRefresh
                // or a previous load.
                commadapter = new CommentAdapterTo(this, commentlist);
                list.setAdapter(commadapter);
            }
            if (friendcommentlist == null || friendcommentlist.size() == 0) {
                friendlist.setVisibility(View.GONE);
            } else {
                friendlist.setVisibility(View.VISIBLE);
                friendadapter = new FriendCommentAdapter(this, friendcommentlist, 1);
                friendlist.setAdapter(friendadapter);
            }
        }
    }

    /**
     * Tab clicks record the tab in position before animating. The edit bar opens comment input
     * only for logged-in users.
     */
    @OnClick({R.id.text01, R.id.tex, R.id.detail_back, R.id.ll_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text01:
                position = 1;
                setAnimation(1);
                break;
            case R.id.tex:
                position = 2;
                setAnimation(2);
                break;
            case R.id.detail_back:
                finish();
                break;
            case R.id.ll_edit:
                // A user who is not logged in is sent to the login screen instead of the input
                // screen.
                if (!LoginUtil.isLogin(this)) {
                    ActivityJump.jumpActivity(ActivitiesCommentDetaiActivity.this, LoginActivity.class);
                } else {
                    Bundle arcbun = new Bundle();
                    arcbun.putString("targetID", targetID);
                    // The input screen receives this target id and the comment type "1".
                    arcbun.putString("commentType", "1");
                    ActivityJump.jumpActivity(ActivitiesCommentDetaiActivity.this, InputActivityTo.class, arcbun);
                    // Passing zero for both animation resources turns off the transition for this
                    // jump.
                    overridePendingTransition(0, 0);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Type 2 shows the friends tab; any other value shows the all-comments tab. The img indicator
     * slides horizontally by tex.getLeft() pixels, so if tex starts at 360 px it moves from 0 to
     * 360 over 250 ms.
     */
    private void setAnimation(int type) {
        if (type == 2) {
            TranslateAnimation animation = new TranslateAnimation(0, tex.getLeft(), 0, 0);
            animation.setDuration(250);// 设置动画持续时间
            // fillAfter keeps the indicator drawn at its end offset, because the animation does
            // not move the view itself.
            animation.setFillAfter(true);
            img.startAnimation(animation);
            //获取第一个界面的动画
            Animation myAnimationout = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
            llcomment.startAnimation(myAnimationout);//开始动画
            //获取第二个界面的动画
            Animation myAnimationin = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
            llfriendcomment.startAnimation(myAnimationin);//开始动画
            // Visibility switches immediately, so a pull right after a tab click already acts on
            // the newly shown tab.
            llcomment.setVisibility(View.GONE);
            llfriendcomment.setVisibility(View.VISIBLE);
        } else {
            // The same translation in reverse, from tex.getLeft() back to 0.
            TranslateAnimation animation = new TranslateAnimation(tex.getLeft(), 0, 0, 0);
            animation.setDuration(250);// 设置动画持续时间
            animation.setFillAfter(true);
            img.startAnimation(animation);
            //获取第一个界面的动画
            Animation myAnimationout = AnimationUtils.loadAnimation(this, R.anim.in_from_left);
            llcomment.startAnimation(myAnimationout);//开始动画
            //获取第二个界面的动画
            Animation myAnimationin = AnimationUtils.loadAnimation(this, R.anim.out_to_right);
            llfriendcomment.startAnimation(myAnimationin);//开始动画
            llcomment.setVisibility(View.VISIBLE);
            llfriendcomment.setVisibility(View.GONE);
        }
    }


    /**
     * Reloads page 1 of the visible list and replaces its contents. stopRefresh runs on every
     * reply, and a successful reply enables load-more again.
     */
    @Override
    public void onRefresh() {
        // The visible container decides which list reloads; position is not consulted.
        if (llcomment.getVisibility() == View.VISIBLE) {
            conmmentidex = 1;
            new GetActivitiesCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    // Stopped before the success check, so a failed reply also ends the refresh
                    // indicator.
                    list.stopRefresh();
                    if (isSuccess) {
                        list.setfootText("加载更多");
                        list.setPullLoadEnable(true);
                        // Replaced, not appended: page 1 discards everything added by earlier
                        // load-more calls.
                        commentlist = (List<CommentInfo>) obj;
                        if (commentlist == null || commentlist.size() == 0) {
                            list.setVisibility(View.GONE);
                        } else {
                            list.setVisibility(View.VISIBLE);
                            // An adapter exists only if an earlier load returned items; otherwise
                            // one is created here.
                            if (commadapter == null) {
                                commadapter = new CommentAdapterTo(ActivitiesCommentDetaiActivity.this, commentlist);
                                list.setAdapter(commadapter);
                            } else {
                                commadapter.setData(commentlist);
                            }
                        }
                    }
                }
            });
        } else {
            // The friends branch runs whenever llcomment is not visible.
            friendindex = 1;
            new GetFriendActivitiesCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    friendlist.stopRefresh();
                    if (isSuccess) {
                        friendlist.setfootText("加载更多");
                        friendlist.setPullLoadEnable(true);
                        friendcommentlist = (List<CommentInfo>) obj;
                        if (friendcommentlist == null || friendcommentlist.size() == 0) {
                            friendlist.setVisibility(View.GONE);
                        } else {
                            friendlist.setVisibility(View.VISIBLE);
                            if (friendadapter == null) {
                                friendadapter = new FriendCommentAdapter(ActivitiesCommentDetaiActivity.this, friendcommentlist, 1);
                                friendlist.setAdapter(friendadapter);
                            } else {
                                friendadapter.setData(friendcommentlist);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The visible list's page index is advanced before the request and is changed back if the
     * request fails.
     */
    @Override
    public void onLoadMore() {


        if (llcomment.getVisibility() == View.VISIBLE) {
            // The index advances before the request, so after page 1 the request asks for page 2.
            conmmentidex++;
            new GetActivitiesCommentListService().geCommentList(targetID, conmmentidex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    list.stopLoadMore();
                    if (isSuccess) {
                        List<CommentInfo> l = (List<CommentInfo>) obj;
                        if (l != null) {
                            // A short page ends paging. With pagesize 15, a reply of 7 items is
                            // appended and load-more is turned off with the no-more footer; a
                            // reply of exactly 15 keeps it on.
                            if (l.size() < pagesize) {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                                // Appends to the list the adapter already shows, then hands the
                                // list back so the rows refresh.
                                commentlist.addAll(l);
                                commadapter.setData(commentlist);
                            } else {
                                list.setfootText("加载更多");
                                list.setPullLoadEnable(true);
                                commentlist.addAll(l);
                                commadapter.setData(commentlist);
                            }
                        } else {
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        }
                    } else {
                        // Rolling the index back makes the next pull request the same page again
                        // instead of skipping it.
                        conmmentidex--;
                    }
                }
            });
        } else {
            friendindex++;
            new GetFriendActivitiesCommentListService().getFriendCommentList(targetID, friendindex, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    friendlist.stopLoadMore();
                    if (isSuccess) {
                        List<CommentInfo> l = (List<CommentInfo>) obj;
                        if (l != null) {
                            if (l.size() < pagesize) {
                                friendlist.setfootText("没有更多了");
                                friendlist.setPullLoadEnable(false);
                                friendcommentlist.addAll(l);
                                friendadapter.setData(friendcommentlist);
                            } else {
                                friendlist.setfootText("加载更多");
                                friendlist.setPullLoadEnable(true);
                                friendcommentlist.addAll(l);
                                friendadapter.setData(friendcommentlist);
                            }
                        } else {
                            friendlist.setfootText("没有更多了");
                            friendlist.setPullLoadEnable(false);
                        }
                    } else {
                        // The same rollback for the friends list, so a failed page is retried on
                        // the next pull.
                        friendindex--;
                    }
                }
            });
        }


    }
}
