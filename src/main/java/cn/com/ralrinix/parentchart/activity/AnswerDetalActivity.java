/*
 * Shows one comment in detail: author avatar, name and subject, a relative creation time, text,
 * image grid, like state and count, and a list of replies. onCreate reads target ids and a type
 * code from the intent extras and sets up the static parts of the screen. onResume and a pull-down
 * refresh fetch the comment through GetCommentDetailService and store it in info, and loadView
 * copies info into the views. The like toggle, reply buttons and avatar tap all read that shared
 * info object, so they act on whatever the last successful fetch returned.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.AnswerfromAdapter;
import cn.com.ralrinix.parentchart.adapter.GridAdapter;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.LoadingUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.ProgressView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.GetCommentDetailService;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;

/**
 * Implements OnRefreshListener so the PullToRefreshLayout calls onRefresh on a pull-down;
 * onLoadMore belongs to the same interface and is left empty because load-more is switched off in
 * onCreate.
 */
public class AnswerDetalActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{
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
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_sub)
    TextView textSub;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.img_grid)
    NoScrollGridView imgGrid;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_length)
    TextView textLength;
    @Bind(R.id.rl_audio)
    RelativeLayout rlAudio;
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
    @Bind(R.id.text_lookmore)
    TextView textLookmore;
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
    @Bind(R.id.detail_back)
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
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.progress_view)
    ProgressView progressView;


    /**
     * Id of the comment whose detail is requested from GetCommentDetailService.
     */
    private String targetID;
    /**
     * Id passed on when rlSave is tapped, as an article id or an activity id depending on type.
     */
    private String finalTargetId;
    /**
     * Detail from the last successful fetch; null until the first fetch succeeds, and replaced on
     * each later success.
     */
    private CommentInfo info;
    /**
     * Type code from the intent; it decides whether rlSave is shown and which detail screen it
     * opens, and is 0 when the extra is absent.
     */
    private int type;
    /**
     * Page index sent with every detail request; it starts at 1 and nothing in this class changes
     * it.
     */
    private int index=1;

    /**
     * Sets up the screen only; the data request is left to onResume, which the Android lifecycle
     * runs after onCreate and again on every return to this activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answerdetail);
        ButterKnife.bind(this);
        // A missing string extra becomes an empty string and a missing type becomes 0, which hides
        // rlSave below.
        targetID=getIntent().getExtras().getString("targetID","");
        type=getIntent().getExtras().getInt("type",0);
        finalTargetId=getIntent().getExtras().getString("finalTargetId","");
        // Only pull-down refresh is used; load-more is turned off, matching the empty onLoadMore.
        refreshView.setLoaMore(false);
        refreshView.setOnRefreshListener(this);
        textTitle.setText("想法详情");
        textLookmore.setVisibility(View.GONE);
        // The status view stays in its loading state until getData reports success.
        mainMultiplestatusview.showLoading();
        imgBack.setVisibility(View.GONE);
        // Only these six type codes show the rlSave button; every other code, including the
        // default 0, hides it, so onClick can receive rl_save only for one of them.
        if(type==1011||type==2051||type==201||type==202||type==1012||type==2052){
            rlSave.setVisibility(View.VISIBLE);
            textSavename.setText("查看原文");
        }else {
            rlSave.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the detail for targetID and page index. On success it switches the status view to
     * content, stores the result in info and redraws through loadView; on failure the loading
     * state is shown again and info keeps its previous value.
     */
    public void getData(){
        new GetCommentDetailService(AnswerDetalActivity.this).getCommentDetail(targetID, index, new OnResultlistener() {
            @Override
            public void onResult(boolean iSsuccess, int errorCode, Object object) {
                if(iSsuccess){
                    mainMultiplestatusview.showContent();
                    info= (CommentInfo) object;
                    loadView();
                }else {
                    mainMultiplestatusview.showLoading();
                }
            }
        });
    }

    /**
     * Copies info into the views and does nothing while info is null. It runs after every
     * successful fetch, so each call resets texts, icons, adapters and listeners from the current
     * info.
     */
    private void loadView() {
        if(info!=null){
            // Each user field is checked on its own, so a missing avatar, name or subject leaves
            // only that view with its previous content.
            if(info.getUser()!=null&&info.getUser().getUserIconUrl()!=null){
                Glide.with(this).load(info.getUser().getUserIconUrl()).crossFade().into(headImg);
            }
            if(info.getUser()!=null&&info.getUser().getNickName()!=null){
                textName.setText(info.getUser().getNickName());
            }
            if(info.getUser()!=null&&info.getUser().getSubject()!=null){
                textSub.setText(info.getUser().getSubject());
            }
            // The reply prompt shows the author's nickname whenever the comment has a user.
            if(info.getUser()!=null){
                edit.setText("回复 "+info.getUser().getNickName()+":");
            }
            // The creation time is in milliseconds and is shown in one of six forms. This year and
            // today: under a minute, whole minutes or whole hours elapsed. This year but an
            // earlier day: yesterday plus HH:mm, or MM-dd HH:mm. Earlier years: yyyy-MM-dd only.
            long time=info.getCreatTime();
            if (DateUtil.isNowYear(time)){
                if(DateUtil.isNowday(time)){
                    if (DateUtil.getMills()-time<60*1000){
                        textTime.setText("刚刚");
                    }else if (DateUtil.getMills()-time<60*60*1000){
                        // Integer division truncates: a comment 330,000 ms old gives
                        // 330000/1000/60 = 5 minutes.
                        textTime.setText((DateUtil.getMills()-time)/1000/60+"分钟以前");
                    }else {
                        // Reached from one hour up within the same day; 7,500,000 ms gives
                        // 7500000/1000/60/60 = 2 hours, with the remainder dropped.
                        textTime.setText((DateUtil.getMills()-time)/1000/60/60 +"小时以前");
                    }
                }else {
                    if (DateUtil.isYesterDay(time)){
                        textTime.setText("昨天"+"  "+ DateUtil.millToData(time, "HH:mm"));
                    }else {
                        textTime.setText(DateUtil.millToData(time, "MM-dd HH:mm"));
                    }
                }
            }else{
                textTime.setText(DateUtil.millToData(time, "yyyy-MM-dd"));
            }
            // The like icon and count reflect the server state at fetch time; a zero count is
            // shown as empty text instead of 0.
            if (info.isThumb()) {
                imgCollect.setImageResource(R.mipmap.collect2);
            } else {
                imgCollect.setImageResource(R.mipmap.uncollect2);
            }
            if (info.getThumbNums() != 0) {
                textThumbnum.setText(info.getThumbNums() + "");
            } else {
                textThumbnum.setText("");
            }
            //点赞
            llCllect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Liking needs a stored user with a user id; otherwise the login screen opens
                    // and no request is sent.
                    if(BTPreferences.getInstance(AnswerDetalActivity.this).getmUser()!=null&&BTPreferences.getInstance(AnswerDetalActivity.this).getmUser().getUserId()!=null){
                        LoadingUtil.showLoading(AnswerDetalActivity.this);
                        // The flag is the opposite of the current state, 0 when info says already
                        // liked and 1 when not; the icon and count change only after the server
                        // confirms.
                        int flag;
                        //判断是点赞还是取消点赞
                        if (info.isThumb()) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                        new LikeService().likeService(info.getCommentID(), 1, flag, new OnResultlistener() {
                            @Override
                            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                                // The loading indicator shown before the request is hidden first,
                                // on success and failure alike.
                                LoadingUtil.hidding();
                                if (isSuccess) {
                                    //取消点赞
                                    if (info.isThumb()) {
                                        info.setThumb(false);
                                        imgCollect.setImageResource(R.mipmap.uncollect2);
                                        // Example: with a count of 1, unliking computes 1 - 1 = 0,
                                        // so the count text is cleared and thumbNums is stored as
                                        // 0; with 3 it shows 2.
                                        if (info.getThumbNums() - 1 != 0) {
                                            textThumbnum.setText((info.getThumbNums() - 1) + "");
                                        } else {
                                            textThumbnum.setText("");
                                        }
                                        // info is updated after the text is set, so the next tap
                                        // flips from this new state without another fetch.
                                        info.setThumbNums(info.getThumbNums() - 1);
                                    }
                                    //点赞
                                    else {
                                        info.setThumb(true);
                                        imgCollect.setImageResource(R.mipmap.collect2);
                                        textThumbnum.setText((info.getThumbNums() + 1) + "");
                                        info.setThumbNums(info.getThumbNums() + 1);
                                    }
                                } else {
                                    //请求失败
                                    Toast.makeText(AnswerDetalActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }else {
                        // LoginActivity opens without extras; when this activity resumes, onResume
                        // fetches the detail again and the like state is redrawn.
                        ActivityJump.jumpActivity(AnswerDetalActivity.this,LoginActivity.class);
                    }
                }
            });
            // The audio row is hidden while text and image grid are shown; textContent keeps its
            // earlier text if info has none.
            rlAudio.setVisibility(View.GONE);
            textContent.setVisibility(View.VISIBLE);
            imgGrid.setVisibility(View.VISIBLE);
            if (info.getText() != null) {
                textContent.setText(info.getText());
            }
            // The grid adapter is only replaced when there is at least one image; a null or empty
            // list leaves any earlier adapter in place.
            if(info.getImages()!=null&&info.getImages().size()!=0){
                imgGrid.setAdapter(new GridAdapter(this,info.getImages()));
            }
            // With a non-zero comment count, the reply block is shown over a new AnswerfromAdapter
            // for info's comments; with zero, the whole block is hidden and the count text
            // cleared.
            if (info.getCommentsCount() != 0) {
                llAnswelist.setVisibility(View.VISIBLE);
                textCommentbnum.setText(info.getCommentsCount() + "");
                answerlist.setAdapter(new AnswerfromAdapter(this, info.getComments(),2,0,-1,true));
            } else {
                llAnswelist.setVisibility(View.GONE);
                textCommentbnum.setText("");
            }
            //跳转用户个人主页
            headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens PersonInfoActivity for the comment's author, passing the author's user
                    // id as targetUserID.
                    Bundle bun = new Bundle();
                    bun.putString("targetUserID", info.getUser().getUserId());
                    ActivityJump.jumpActivity(AnswerDetalActivity.this, PersonInfoActivity.class, bun);
                }
            });
        }
    }
    /**
     * Fetching here rather than in onCreate reloads the detail, replies and like state each time
     * the activity returns to the foreground, for example after InputActivity or LoginActivity
     * closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * One handler serves the four views wired in the binder, switching on the tapped view's id.
     */
    @OnClick({R.id.detail_back, R.id.ll_edit, R.id.ll_pinglun,R.id.rl_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_save:
                Bundle abun=new Bundle();
                // Of the six codes that show rlSave, 1011, 2051 and 201 open ArticleDetailActivity
                // with finalTargetId as articleID. 202, 1012 and 2052 reach the else branch and
                // open ActivitiesDetailActivity with it as activityID.
                if (type==1011||type==2051||type==201){
                    abun.putString("articleID",finalTargetId);
                    ActivityJump.jumpActivity(AnswerDetalActivity.this,ArticleDetailActivity.class,abun);
                }else {
                    abun.putString("activityID",finalTargetId);
                    ActivityJump.jumpActivity(AnswerDetalActivity.this,ActivitiesDetailActivity.class,abun);
                }
                break;
            case R.id.detail_back:
                finish();
                break;
            case R.id.ll_edit:
                // The ll_edit and ll_pinglun branches both open InputActivity with the comment id
                // and the author's user id and nickname, or LoginActivity when no logged-in user
                // id is stored.
                if(BTPreferences.getInstance(this).getmUser()!=null&&BTPreferences.getInstance(this).getmUser().getUserId()!=null){
                    Bundle bun1 = new Bundle();
                    bun1.putString("commentID", info.getCommentID());
                    bun1.putString("refUserID", info.getUser().getUserId());
                    bun1.putString("name", info.getUser().getNickName());
                    ActivityJump.jumpActivity(this, InputActivity.class, bun1);
                    // Passing 0 for both animations shows the input screen without a transition.
                    this.overridePendingTransition(0, 0);
                }else {
                    ActivityJump.jumpActivity(this,LoginActivity.class);
                }
                break;
            case R.id.ll_pinglun:
                if(BTPreferences.getInstance(this).getmUser()!=null&&BTPreferences.getInstance(this).getmUser().getUserId()!=null){
                    Bundle bun = new Bundle();
                    bun.putString("commentID", info.getCommentID());
                    bun.putString("refUserID", info.getUser().getUserId());
                    bun.putString("name", info.getUser().getNickName());
                    ActivityJump.jumpActivity(this, InputActivity.class, bun);
                    this.overridePendingTransition(0, 0);
                }else {
                    ActivityJump.jumpActivity(this,LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Sends the same detail request as getData but leaves the status view alone; it only closes
     * the pull indicator and redraws on success.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        new GetCommentDetailService(AnswerDetalActivity.this).getCommentDetail(targetID, index, new OnResultlistener() {
            @Override
            public void onResult(boolean iSsuccess, int errorCode, Object object) {
                // The pull indicator is always closed; on success the views are redrawn from the
                // new detail.
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                if(iSsuccess){
                    info= (CommentInfo) object;
                    loadView();
                }
            }
        });
    }

    /**
     * Left empty; onCreate turns load-more off with setLoaMore(false).
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
