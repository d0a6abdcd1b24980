/*
 * Shows one post with its author, time, text, images, like count and replies, and lets the user
 * like it, reply to it, or open the item it belongs to. onCreate reads the intent extras and sets
 * up the static parts of the screen; onResume then calls getData, which fetches the post through
 * GetCommentDetailService and hands it to loadView. A pull-down refresh repeats that fetch through
 * onRefresh. The fetched CommentInfo is kept in info, which loadView, the like listener and
 * onClick all read, so those paths depend on a fetch having succeeded first. Pull-up loading is
 * switched off, and its callback is empty.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ArticleAnswerfromAdapter;
import cn.com.ralrinix.parentchart.adapter.GridAdapter;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.ProgressView;
import cn.com.ralrinix.parentchart.view.RETextView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.GetCommentDetailService;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;

/**
 * Serves as the refresh listener of its own PullToRefreshLayout; of the two callbacks, only
 * onRefresh does any work.
 */
public class ThinkDetailActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener  {

    /**
     * These fields are filled by the generated binder when ButterKnife.bind runs in onCreate and
     * are null before that. They must stay non-private so the binder can assign them.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;

    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_sub)
    TextView textSub;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_content)
    RETextView textContent;
    @Bind(R.id.img_grid)
    NoScrollGridView imgGrid;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_length)
    TextView textLength;
    @Bind(R.id.fram_audio)
    FrameLayout rlAudio;
    @Bind(R.id.text_commentbnum)
    TextView textCommentbnum;
    @Bind(R.id.img_pinglun)
    ImageView imgPinglun;
    @Bind(R.id.text_thumbnum)
    TextView textThumbnum;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    @Bind(R.id.sanjiao)
    ImageView sanjiao;
    @Bind(R.id.answerlist)
    NoScrollListView answerlist;
    @Bind(R.id.ll_lookmore)
    LinearLayout llLookmore;
    @Bind(R.id.ll_answelist)
    LinearLayout llAnswelist;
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
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @Bind(R.id.img_detailback)
    ImageView detailBack;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @Bind(R.id.ll_cllect)
    LinearLayout llCllect;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.text_savename)
    TextView textSavename;


    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.img_point)
    ImageView imgPoint;
    @Bind(R.id.progress_view)
    ProgressView progressView;


    /**
     * Id of the post sent to GetCommentDetailService on every fetch; it is empty when the intent
     * lacks the key.
     */
    private String targetID;
    /**
     * Starts at 1 and is never changed in this class, because load-more is disabled; it is sent
     * with targetID on each fetch.
     */
    private int index = 1;
    /**
     * Last successfully fetched post. Each successful fetch replaces it, and the like listener
     * changes its thumb state and count in place.
     */
    private CommentInfo info;
    /**
     * Defaults to true. When it is false, tapping the avatar does nothing, and the reply adapter
     * receives false as well.
     */
    private boolean isJump;
    /**
     * Type code from the intent, defaulting to 0. Only six specific values show the rl_save
     * button, and the value also picks which detail screen that button opens.
     */
    private int type;
    /**
     * Id passed to the article or activity detail screen when rl_save is tapped.
     */
    private String finalTargetId;

    /**
     * Expects to be started with an extras bundle; each key read from it has a default when
     * absent. The detail data itself is loaded later, in onResume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articleanswerdetail);
        ButterKnife.bind(this);
        isJump = getIntent().getExtras().getBoolean("isJump", true);
        targetID = getIntent().getExtras().getString("targetID", "");
        type = getIntent().getExtras().getInt("type", 0);
        finalTargetId = getIntent().getExtras().getString("finalTargetId", "");
        // Turns off pull-up loading, which matches the empty onLoadMore.
        refreshView.setLoaMore(false);
        refreshView.setOnRefreshListener(ThinkDetailActivity.this);
        textTitle.setText("想法详情");
        llLookmore.setVisibility(View.GONE);
        // The loading state stays shown until a successful getData result switches the status view
        // to content.
        mainMultiplestatusview.showLoading();
        // imgBack is hidden here; the visible back control is detailBack, which is handled in
        // onClick.
        imgBack.setVisibility(View.GONE);

        // Six type codes show rl_save with a fixed label. Of these, 1011, 2051 and 201 later open
        // ArticleDetailActivity, and 202, 1012 and 2052 open ActivitiesDetailActivity. For
        // example, type 0 from a missing extra hides the button.
        if(type==1011||type==2051||type==201||type==202||type==1012||type==2052){
            rlSave.setVisibility(View.VISIBLE);
            textSavename.setText("查看原文");
        }else{
            rlSave.setVisibility(View.GONE);
        }


    }

    /**
     * Called from every onResume, so returning to this screen, for example from the reply screen,
     * refetches and redraws the post. On failure the status view goes back to loading; the next
     * attempt comes from the next resume or a pull-down refresh.
     */
    public void getData() {
        new GetCommentDetailService(this).getCommentDetail(targetID, index, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object result) {
                if (isSuccess) {
                    mainMultiplestatusview.showContent();
                    // The result is cast to CommentInfo only on success; on failure it is not
                    // read.
                    info = (CommentInfo) result;
                    loadView();
                } else {
                    mainMultiplestatusview.showLoading();

                }

            }
        });
    }

    /**
     * Redraws the content views from info, and a null info leaves the screen untouched. Because it
     * runs after every fetch, it also reattaches the like and avatar listeners each time,
     * replacing the earlier ones.
     */
    private void loadView() {

        if (info != null) {

            // Each user field is checked on its own. A missing avatar or name leaves whatever the
            // view already shows, while a missing or empty subject writes the fixed placeholder
            // text.
            if (info.getUser() != null && info.getUser().getUserIconUrl() != null) {
                Glide.with(this).load(info.getUser().getUserIconUrl()).crossFade().into(headImg);
            }
            if (info.getUser() != null && info.getUser().getNickName() != null) {

                textName.setText(info.getUser().getNickName());
            }
            if (info.getUser() != null && info.getUser().getSubject() != null&&!TextUtils.isEmpty(info.getUser().getSubject())) {
                textSub.setText(info.getUser().getSubject());
            }else{
                textSub.setText("暂无简介");
            }
            if (info.getUser() != null) {
                edit.setText("回复 " + info.getUser().getNickName() + ":");
            }


            // creatTime is compared in milliseconds against DateUtil.getMills(). Within the year
            // and day that DateUtil checks for: under 60 s shows a fixed text, under an hour shows
            // whole minutes, and otherwise whole hours. Yesterday shows HH:mm after a label, older
            // dates this year show MM-dd HH:mm, and other years show yyyy-MM-dd. For example,
            // 150000 ms ago gives 150000/1000/60 = 2 minutes, because integer division drops the
            // half minute.
            long creatTime = info.getCreatTime();
            if (DateUtil.isNowYear(creatTime)) {
                if (DateUtil.isNowday(creatTime)) {
                    if (DateUtil.getMills() - creatTime < 60 * 1000) {

                        textTime.setText("刚刚");
                    } else if (DateUtil.getMills() - creatTime < 3600 * 1000) {
                        textTime.setText((DateUtil.getMills() - creatTime) / 1000 / 60 + "分钟以前");
                    } else {
                        textTime.setText((DateUtil.getMills() - creatTime) / 1000 / 60/60 + "小时以前");
                    }
                } else {
                    if (DateUtil.isYesterDay(creatTime)) {
                        textTime.setText("昨天  " + DateUtil.millToData(creatTime, "HH:mm"));
                    } else {
                        textTime.setText(DateUtil.millToData(creatTime, "MM-dd HH:mm"));
                    }
                }
            } else {
                textTime.setText(DateUtil.millToData(creatTime, "yyyy-MM-dd"));
            }


            //设置点赞图标
            if (info.isThumb()) {
                imgCollect.setImageResource(R.mipmap.zanselect);
            } else {
                imgCollect.setImageResource(R.mipmap.zanunselect);
            }
            // A count of 0 shows empty text rather than the digit.
            if (info.getThumbNums() != 0) {
                textThumbnum.setText(info.getThumbNums() + "赞");
            } else {
                textThumbnum.setText("");
            }

            //点赞
            llCllect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Liking needs a stored user with a user id; otherwise the tap opens
                    // LoginActivity. isLike sends the opposite of the current state, 0 when
                    // already thumbed and 1 when not, along with the fixed second argument 1.
                    if (BTPreferences.getInstance(ThinkDetailActivity.this).getmUser() != null && BTPreferences.getInstance(ThinkDetailActivity.this).getmUser().getUserId() != null) {
                        LoadingUtil.showLoading(ThinkDetailActivity.this);
                        int isLike;
                        if (info.isThumb()) {
                            isLike = 0;
                        } else {
                            isLike = 1;
                        }

                        new LikeService().likeService(info.getCommentID(), 1, isLike, new OnResultlistener() {
                            @Override
                            public void onResult(boolean isSuccess, int code, Object result) {

                                // The loading dialog is hidden before branching, so it closes on
                                // both success and failure.
                                LoadingUtil.hidding();
                                if (isSuccess) {
                                    // On success the local state is flipped and the count adjusted
                                    // by one without refetching. For example, a thumbed post with
                                    // 3 likes becomes unthumbed, shows 2 and stores 2; from 1 it
                                    // shows empty text and stores 0. The text is set before
                                    // setThumbNums, so both steps start from the old count.
                                    if (info.isThumb()) {
                                        info.setThumb(false);
                                        imgCollect.setImageResource(R.mipmap.zanunselect);
                                        if (info.getThumbNums() - 1 != 0) {
                                            textThumbnum.setText(info.getThumbNums() - 1 + "赞");
                                        } else {
                                            textThumbnum.setText("");
                                        }
                                        info.setThumbNums(info.getThumbNums() - 1);

                                        // Re-evaluated with the new count: the dot shows only
                                        // while both the reply count and the like count are
                                        // nonzero.
                                        if (info.getCommentsCount() != 0 && info.getThumbNums() != 0) {
                                            imgPoint.setVisibility(View.VISIBLE);
                                        } else {
                                            imgPoint.setVisibility(View.GONE);
                                        }

                                    } else {
                                        info.setThumb(true);
                                        imgCollect.setImageResource(R.mipmap.zanselect);
                                        textThumbnum.setText(info.getThumbNums() + 1 + "赞");
                                        info.setThumbNums(info.getThumbNums() + 1);
                                        if (info.getCommentsCount() != 0 && info.getThumbNums() != 0) {
                                            imgPoint.setVisibility(View.VISIBLE);
                                        } else {
                                            imgPoint.setVisibility(View.GONE);
                                        }


                                    }

                                } else {
                                    // On failure, result is cast to String for the toast, so the
                                    // service must pass a message there.
                                    Toast.makeText(ThinkDetailActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    } else {
                        ActivityJump.jumpActivity(ThinkDetailActivity.this, LoginActivity.class);
                    }


                }
            });

            // The audio area is hidden every time content loads.
            rlAudio.setVisibility(View.GONE);

            //设置文字和图片
            textContent.setVisibility(View.VISIBLE);
            imgGrid.setVisibility(View.VISIBLE);
            // Text and images are set only when present; if either is absent, that view keeps what
            // it had before this call.
            if (info.getText() != null) {
                textContent.setData(info.getText(), info.getUrlStruct(), true);
            }
            if (info.getImages() != null && info.getImages().size() != 0) {
                imgGrid.setAdapter(new GridAdapter(ThinkDetailActivity.this, info.getImages()));

            }


            // A nonzero reply count shows the reply block and its count text, and builds an
            // ArticleAnswerfromAdapter over info.getComments(). The arguments 2, 0 and -1 are
            // fixed, and isJump is passed through. A zero count hides the block and clears the
            // text.
            if (info.getCommentsCount() != 0) {
                llAnswelist.setVisibility(View.VISIBLE);
                textCommentbnum.setText(info.getCommentsCount() + "回复");
                answerlist.setAdapter(new ArticleAnswerfromAdapter(ThinkDetailActivity.this, info.getComments(), 2, 0, -1, isJump));
            } else {
                llAnswelist.setVisibility(View.GONE);
                textCommentbnum.setText("");
            }

            //判断是否展示小亮点
            if (info.getCommentsCount() != 0 && info.getThumbNums() != 0) {
                imgPoint.setVisibility(View.VISIBLE);
            } else {
                imgPoint.setVisibility(View.GONE);
            }

            // Avatar taps open PersonInfoActivity with the author's user id, but only when isJump
            // is true.
            headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isJump){
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUserID", info.getUser().getUserId());
                    ActivityJump.jumpActivity(ThinkDetailActivity.this, PersonInfoActivity.class, bundle);
                    }
                }
            });


        }
    }

    /**
     * Fetching here rather than in onCreate means the post loads on first show and again on every
     * return to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();


    }

    /**
     * Shared handler for the four views the binder wired; each case label must match one of those
     * ids.
     */
    @OnClick({R.id.img_detailback, R.id.ll_edit, R.id.ll_pinglun,R.id.rl_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_detailback:
                finish();
                break;
            // ll_edit and ll_pinglun run the same code. A logged-in user goes to InputActivity
            // with the post id, the author's id and the nickname, and overridePendingTransition(0,
            // 0) turns off the transition animation. Anyone else goes to LoginActivity.
            case R.id.ll_edit:
                if (BTPreferences.getInstance(ThinkDetailActivity.this).getmUser() != null && BTPreferences.getInstance(ThinkDetailActivity.this).getmUser().getUserId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentID", info.getCommentID());
                    bundle.putString("refUserID", info.getUser().getUserId());
                    bundle.putString("name", info.getUser().getNickName());

                    ActivityJump.jumpActivity(ThinkDetailActivity.this, InputActivity.class, bundle);
                    overridePendingTransition(0, 0);
                } else {
                    ActivityJump.jumpActivity(ThinkDetailActivity.this, LoginActivity.class);
                }


                break;
            case R.id.ll_pinglun:
                if (BTPreferences.getInstance(ThinkDetailActivity.this).getmUser() != null && BTPreferences.getInstance(ThinkDetailActivity.this).getmUser().getUserId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentID", info.getCommentID());
                    bundle.putString("refUserID", info.getUser().getUserId());
                    bundle.putString("name", info.getUser().getNickName());

                    ActivityJump.jumpActivity(ThinkDetailActivity.this, InputActivity.class, bundle);
                    overridePendingTransition(0, 0);
                } else {
                    ActivityJump.jumpActivity(ThinkDetailActivity.this, LoginActivity.class);
                }
                break;
            // Reachable only for the six types that made rl_save visible in onCreate. Types 1011,
            // 2051 and 201 open the article screen under articleID; the rest open the activities
            // screen under activityID; both pass finalTargetId.
            case R.id.rl_save:
                Bundle bundle = new Bundle();
                if(type==1011||type==2051||type==201){
                    bundle.putString("articleID",finalTargetId);
                    ActivityJump.jumpActivity(ThinkDetailActivity.this, ArticleDetailActivity.class,bundle);
                }else{
                    bundle.putString("activityID",finalTargetId);
                    ActivityJump.jumpActivity(ThinkDetailActivity.this, ActivitiesDetailActivity.class,bundle);

                }

                break;


        }


    }

    /**
     * Runs the same fetch as getData, but always ends the pull animation with SUCCEED whatever the
     * outcome, and never touches the status view. A failed refresh keeps the previous content.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        new GetCommentDetailService(this).getCommentDetail(targetID, index, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object result) {

                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    info = (CommentInfo) result;
                    loadView();
                }
            }
        });

    }

    /**
     * Left empty because pull-up loading is disabled in onCreate, so index stays at 1.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
