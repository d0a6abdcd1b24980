/*
 * Runs the question-detail screen: the question, its expert answers, other answers, and the
 * actions the current user's role allows, such as answering, asking a follow-up, rating, paying to
 * hear an answer, signing a contract and sharing. onCreate reads the question ID and calls
 * getData, which sends two independent requests. Each success bumps the load counter and calls
 * loadView, which waits until both have arrived and then fills every section from info and
 * ansinfolist. Retry, pull-to-refresh and several EventBus events all go back through getData,
 * while load-more appends further pages to ansinfolist. Payment runs from onItemClicklitsber
 * through showDialog, an optional coupon choice and payOnclickListener, which serves several
 * dialogs by view ID.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.AnswerAdapter;
import cn.com.ralrinix.parentchart.adapter.ExpertAnswerAdapter;
import cn.com.ralrinix.parentchart.adapter.GridAdapter;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.answer.AskQuestionActivity;
import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.bean.AnswerEventBus;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.QuestionDetail;
import cn.com.ralrinix.parentchart.bean.ReWardCouponInfo;
import cn.com.ralrinix.parentchart.bean.SignedContractInfo;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.dialog.CouponDialog;
import cn.com.ralrinix.parentchart.mp3.Mp3RecordFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.ShareSuccessUtil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RETextView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetAnswerListVer3Service;
import cn.com.ralrinix.parentchart.web.service.GetQuestionVer3Service;
import cn.com.ralrinix.parentchart.web.service.GetRewardCouponListService;
import cn.com.ralrinix.parentchart.web.service.GetUserSignedContractService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderShareAnswerService;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;
import cn.com.ralrinix.parentchart.web.service.ShareService;
import cn.com.ralrinix.parentchart.web.service.SignContractService;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.utils.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Acts as its own scroll, refresh and paid-answer click listener, so the scroll view, refresh
 * layout and ExpertAnswerAdapter all call back into this activity.
 */
public class QuestionDetailActivity extends BaseActivity implements PullableScrollView.OnScrollListenerTo, PullToRefreshLayout.OnRefreshListener,ExpertAnswerAdapter.onItemClickListener {
    @Bind(R.id.fragment)
    FrameLayout fragment;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.sanjiao)
    ImageView sanjiao;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_content)
    RETextView textContent;
    @Bind(R.id.text_zhuiwen)
    RETextView textZhuiwen;
    @Bind(R.id.img_grid)
    NoScrollGridView imgGrid;
    @Bind(R.id.anslist)
    NoScrollListView anslist;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.ll_zhuiwen)
    LinearLayout llZhuiwen;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_ansertext)
    TextView textAnsertext;
    @Bind(R.id.text_zhuiwenask)
    TextView textZhuiwenask;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.img_experthead)
    CircleImageView imgExperthead;
    @Bind(R.id.text_expertname)
    TextView textExpertname;
    @Bind(R.id.text_expertsub)
    TextView textExpertsub;
    @Bind(R.id.text_isanswer)
    TextView textIsanswer;
    @Bind(R.id.text_paymoney)
    TextView textPaymoney;
    @Bind(R.id.list_expertanswerd)
    NoScrollListView listExpertanswerd;
    @Bind(R.id.ll_answerd)
    LinearLayout llAnswerd;
    @Bind(R.id.text_tukuanstatus)
    TextView textTukuanstatus;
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
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.ll_answelist)
    RelativeLayout llAnswelist;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.text_answennum)
    TextView textAnswennum;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.text_quesdesc)
    TextView textQueDesc;
    @Bind(R.id.ll_waiteanswer)
    LinearLayout llWaiteanswer;
    @Bind(R.id.rl_chaoshi)
    RelativeLayout rlChaoshi;
    @Bind(R.id.rl_otheranswer)
    RelativeLayout rlOtheranswer;
    @Bind(R.id.rl_ruzhu)
    RelativeLayout rlRuzhu;
    @Bind(R.id.ll_address)
    RelativeLayout llAddress;
    @Bind(R.id.text_zhuiwentime)
    TextView textZhuiwentime;
    @Bind(R.id.img_huangguan)
    ImageView imgHuangguan;
    private boolean isdown;
    /**
     * ID of the question shown; read once from the intent extras and sent with every request for
     * this screen.
     */
    private String questionID;
    private String TAG = "QuestionDetailActivity";
    /**
     * Latest detail response. Every UI method after the first load reads it, so it is null until
     * the first detail request succeeds.
     */
    private QuestionDetail info;
    /**
     * Passed to RETextView.setData for both the question text and the follow-up text.
     */
    private boolean isJump = true;
    private AnswerAdapter adapter;
    /**
     * Current list of other answers. Page 1 replaces it; load-more appends later pages to it.
     */
    private List<AnswerDatail> ansinfolist;
    private boolean isShow;
    private ExpertAnswerAdapter eAdapter;
    private AlertDialog medialog;
    private boolean isShowMessage;
    /**
     * index is the 1-based page of other answers last requested; load counts the detail and
     * answer-list responses that arrived since getData last reset it.
     */
    private int index, load;
    /**
     * Page size for the answer-list requests; a page shorter than this marks the end of the list.
     */
    private int pagesize = 10;
    private boolean isExit;


    /**
     * Order matters: the layout must be set and bound before any field is used, and the intent
     * must carry a "questionID" extra, since getExtras() is dereferenced directly.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quetion);
        ButterKnife.bind(this);
        questionID = getIntent().getExtras().getString("questionID");
        // The status view stays in loading state until loadView calls showContent, or a failed
        // request calls showError.
        mainMultiplestatusview.showLoading();
        refreshView.setOnRefreshListener(this);
        // Retry shows loading again and repeats both requests from scratch.
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
        scroll.setOnScrollListenerTo(this);
        getData();
        // Registering for EventBus after starting the requests is enough, because responses and
        // events come back later on the main thread.
        EventBus.getDefault().register(this);
        // The private-chat dialog in loadView appears only while this is true and then clears it,
        // so it shows at most once per activity instance, even across reloads.
        isShowMessage=true;

    }


    /**
     * Asks the user to verify a phone number before answering; the positive button opens
     * ChangePhoneActivity and the negative one only closes the dialog.
     */
    public void checkPhone() {
        AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
        builder3.setTitle("您还没有验证手机，立即验证？");
        builder3.setPositiveButton("去验证", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityJump.jumpActivity(QuestionDetailActivity.this, ChangePhoneActivity.class);

            }
        });
        builder3.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder3.show();
    }

    /**
     * Offers two choices in a custom dialog. The change-state row opens AskQuestionActivity for
     * this question; the answer row opens the recorder while answerstatus is 1. The window is
     * sized to the display width minus dip2px(this, 40) pixels.
     */
    private void ShowDialog() {
        answerstatus = 1;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_answer, null);
        LinearLayout ll_video_answer = (LinearLayout) view.findViewById(R.id.ll_video_answer);
        LinearLayout ll_changanswerstate = (LinearLayout) view.findViewById(R.id.ll_changanswerstate);
        ansdialog = new AlertDialog.Builder(this).create();
        ansdialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = ansdialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 40);
        ansdialog.getWindow().setAttributes(lp);
        // The content view is set after show(), so the custom layout replaces the layout the
        // dialog puts in place when it is shown.
        ansdialog.getWindow().setContentView(view);
        ll_changanswerstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ansdialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("QuestionId", info.getQuestion().getQuestionId());
                ActivityJump.jumpActivity(QuestionDetailActivity.this, AskQuestionActivity.class, bundle);
            }
        });
        ll_video_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ansdialog.dismiss();
                if (answerstatus == 1) {
                    showPoPu();
                    // Before recording, the audio controller's MP3 playback is paused and the
                    // floating view is hidden. Clearing isShowFloatingView lets other code know it
                    // is hidden.
                    ConnectionAudioController.instance().pauseMp3();
                    if (App.instance.isShowFloatingView == true) {
                        App.instance.isShowFloatingView = false;
                        ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                    }
                } else if (answerstatus == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("QuestionId", info.getQuestion().getQuestionId());
                    ActivityJump.jumpActivity(QuestionDetailActivity.this, AskQuestionActivity.class, bundle);
                }
            }
        });
    }

    private AlertDialog ansdialog;
    private int answerstatus;

    private Mp3RecordFragment mp3Frag;

    /**
     * Opens the recorder by swapping a new Mp3RecordFragment for this question into the fragment
     * container. mp3Frag is kept so back handling can close the recorder before leaving the
     * screen.
     */
    private void showPoPu() {
        isshowPop=true;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mp3Frag = new Mp3RecordFragment(info.getQuestion().getQuestionId());
        transaction.replace(R.id.fragment, mp3Frag);
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back key and the back image both go through setFinish, so both follow the same
        // close-recorder / rating-prompt rules.
        setFinish();
    }

    /**
     * With the recorder open, closes it first: clears the container, stops the fragment and brings
     * the floating player back if playback was paused. The activity finishes only when
     * Mp3RecordFragment.isColes says so. Without a recorder, the asker (role 0) of a paid question
     * that has expert answers and no review yet gets the rating prompt instead of leaving.
     * Otherwise the screen closes, taking any open AnswerQuestionActivity with it.
     */
    private void setFinish(){
        if (mp3Frag != null) {
            fragment.removeAllViews();
            mp3Frag.Stop();
            mp3Frag = null;

            if(App.instance.isPausePlay){
                App.instance.isShowFloatingView=true;
                ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW);
            }
            if(Mp3RecordFragment.isColes){
                finish();
            }
        } else {
            if (info != null && info.getQuestion() != null && info.getQuestion().getCurUserRole() == 0 && info.getQuestion().isPaidQuestion() && info.getAnswerList() != null && info.getAnswerList().size() != 0 && !info.isCurUserReviewOrder()) {
                showExitDialog();
            } else {
                if (AnswerQuestionActivity.acitivty != null) {
                    AnswerQuestionActivity.acitivty.finish();
                }
                finish();
            }
        }
    }


    /**
     * 获取详情数据
     */
    private void getData() {
        // Both counters are reset before the requests go out, so loadView waits for two fresh
        // responses instead of counting older ones. The responses may come back in either order.
        index = 1;
        load = 0;
        new GetQuestionVer3Service().getQuestionDetail(questionID, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                if (isSuccess) {
                    info = (QuestionDetail) o;
                    load += 1;
                    loadView();
                } else {
                    // Either request failing switches the whole screen to the error view; its
                    // retry button calls getData again.
                    mainMultiplestatusview.showError();
                }
            }

        });
        new GetAnswerListVer3Service().getanslist(questionID, index, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                if (isSuccess) {
                    ansinfolist = (List<AnswerDatail>) o;
                    load += 1;
                    loadView();
                } else {
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    private AlertDialog exitdialog;

    /**
     * Rating prompt shown when the asker tries to leave without a review. Both comment images and
     * the exit row are handled in payOnclickListener; the specialist's name and icon are filled
     * only when info has a specialist.
     */
    private void showExitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_commentexpert, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(QuestionDetailActivity.this);
        view.findViewById(R.id.img_comment01).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.img_comment02).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.ll_exit).setOnClickListener(payOnclickListener);
        ImageView dimg_huangguan = (ImageView) view.findViewById(R.id.img_huangguan);
        TextView dtext_username = (TextView) view.findViewById(R.id.text_username);
        ImageView dimg_head = (ImageView) view.findViewById(R.id.img_head);
        if (info.getSpecialist() != null) {
            dtext_username.setText(info.getSpecialist().getNickName());
            Glide.with(getApplicationContext()).load(info.getSpecialist().getUserIconUrl()).into(dimg_head);
        }
        exitdialog = builder.create();
        exitdialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = exitdialog.getWindow().getAttributes();
        // Same sizing as the other dialogs: display width minus dip2px(this, 80) pixels, applied
        // before the content view replaces the dialog's layout.
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        exitdialog.getWindow().setAttributes(lp);
        exitdialog.getWindow().setContentView(view);
    }

    private void showMessageDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_message, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(QuestionDetailActivity.this);
        view.findViewById(R.id.img_iknow).setOnClickListener(payOnclickListener);
        ImageView dimg_head = (ImageView) view.findViewById(R.id.img_head);
        TextView dtext_username = (TextView) view.findViewById(R.id.text_username);
        UserInfo specialist = info.getSpecialist();
        dtext_username.setText(specialist.getNickName());
        Glide.with(QuestionDetailActivity.this).load(specialist.getUserIconUrl()).into(dimg_head);
        medialog = builder.create();
        medialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = medialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        medialog.getWindow().setAttributes(lp);
        medialog.getWindow().setContentView(view);
    }

    /**
     * 加载数据
     */
    private void loadView() {
        // Builds the whole screen from info and ansinfolist. Each section is shown or hidden from
        // scratch every time, so a reload after paying, rating or logging in reflects the new
        // state. Later blocks overwrite visibility set by earlier ones, so their order decides the
        // result.
        LogUtil.e("start :: " + System.currentTimeMillis());
        // The first response to arrive leaves load at 1 and returns here; only the second one,
        // with both info and ansinfolist set, gets past this check.
        if (load < 2) {
            return;
        }
        // The answer button starts visible on every load; the role branches below decide whether
        // it stays.
        textAnsertext.setVisibility(View.VISIBLE);
        mainMultiplestatusview.showContent();

        //显示弹窗
        if (info.isShouldPrivateChatShow() && isShowMessage) {
            showMessageDialog();
            isShowMessage = false;
        }

        // Follow-up section. Its time uses a relative scale. Under a minute shows a fixed "just
        // now" string. Under an hour shows whole minutes, for example 25 minutes gives 1,500,000
        // ms / 1000 / 60 = 25. Later today shows whole hours, and 119 minutes truncates to 1.
        // Yesterday shows the time only; other dates this year show month-day and time; older
        // years show the date only.
        if (info.getQuestion().getAskAnswerContent() != null && !TextUtils.isEmpty(info.getQuestion().getAskAnswerContent())) {
            llZhuiwen.setVisibility(View.VISIBLE);
            textZhuiwen.setData(info.getQuestion().getAskAnswerContent(), info.getQuestion().getAskAnswerUrlStruct(), isJump);
            long askAnswerTime = info.getQuestion().getAskAnswerTime();
            if (DateUtil.isNowYear(askAnswerTime)) {
                if (DateUtil.isNowday(askAnswerTime)) {
                    if (DateUtil.getMills() - askAnswerTime < 60 * 1000) {
                        textZhuiwentime.setText("刚刚");
                    } else if (DateUtil.getMills() - askAnswerTime < 60 * 60 * 1000) {
                        textZhuiwentime.setText((DateUtil.getMills() - askAnswerTime) / 1000 / 60 + "分钟以前");
                    } else {
                        textZhuiwentime.setText((DateUtil.getMills() - askAnswerTime) / 1000 / 60 / 60 + "小时以前");
                    }
                } else {
                    if (DateUtil.isYesterDay(askAnswerTime)) {
                        textZhuiwentime.setText("昨天" + "  " + DateUtil.millToData(askAnswerTime, "HH:mm"));
                    } else {
                        textZhuiwentime.setText("" + DateUtil.millToData(askAnswerTime, "MM-dd HH:mm"));
                    }
                }
            } else {
                textZhuiwentime.setText("" + DateUtil.millToData(askAnswerTime, "yyyy-MM-dd"));
            }
        } else {
            llZhuiwen.setVisibility(View.GONE);
        }
        if (info.getQuestion().getLocation() != null && !TextUtils.isEmpty(info.getQuestion().getLocation())) {
            llAddress.setVisibility(View.VISIBLE);
            textAddress.setText(info.getQuestion().getLocation());
        } else {
            llAddress.setVisibility(View.GONE);
        }
        if (info.getQuestion().getAnswerNum() != 0) {
            textAnswennum.setText(info.getQuestion().getAnswerNum() + "个回答");
            textAnswennum.setVisibility(View.VISIBLE);
        } else {
            textAnswennum.setVisibility(View.GONE);
        }
        // Answered branch. The price tag appears only for a non-zero price. ExpertAnswerAdapter
        // gets an "unlocked" flag: for role 2 it is whether that user paid for the answer, for any
        // other role it is true.
        if (info.getAnswerList() != null && info.getAnswerList().size() != 0) {
            if (info.getQuestion().getPrice() != 0) {
                textPaymoney.setVisibility(View.VISIBLE);
                textPaymoney.setText("赏金" + info.getQuestion().getPrice() + "元");
            } else {
                textPaymoney.setVisibility(View.GONE);
            }
            textIsanswer.setText("邀请回答");
            llWaiteanswer.setVisibility(View.GONE);
            llAnswerd.setVisibility(View.VISIBLE);
            rlChaoshi.setVisibility(View.VISIBLE);
            textTukuanstatus.setVisibility(View.GONE);
            if (info.getQuestion().getCurUserRole() == 2) {
                eAdapter = new ExpertAnswerAdapter(this, info.getAnswerList(), info.getQuestion().isCurUserPaidAnswer(), listExpertanswerd);
            } else {
                eAdapter = new ExpertAnswerAdapter(this, info.getAnswerList(), true,listExpertanswerd);
            }
            listExpertanswerd.setAdapter(eAdapter);
        } else {
            // Unanswered branch: shows the assigned specialist's name, subject if present, and
            // avatar, so info must contain a specialist here.
            llWaiteanswer.setVisibility(View.VISIBLE);
            llAnswerd.setVisibility(View.GONE);
            textPaymoney.setVisibility(View.GONE);
            textIsanswer.setText("已分配家长，待回答");
            textExpertname.setText(info.getSpecialist().getNickName());
            if (info.getSpecialist().getSubject() != null && !TextUtils.isEmpty(info.getSpecialist().getSubject())) {
                textExpertsub.setVisibility(View.VISIBLE);
                textExpertsub.setText(info.getSpecialist().getSubject());
            } else {
                textExpertsub.setVisibility(View.GONE);
            }
            Glide.with(getApplicationContext()).load(info.getSpecialist().getUserIconUrl()).into(imgExperthead);
        }
        // Role 0 (the asker). The answer button becomes "去评价" only when expert answers exist and
        // no review was given. A free question forces it back to visible with "我来答". A timeout
        // then hides every action and shows the refund status instead.
        if (info.getQuestion().getCurUserRole() == 0) {
            rlRuzhu.setVisibility(View.GONE);
            if (info.isCurUserReviewOrder()) {
                textAnsertext.setVisibility(View.GONE);
                isShow = true;
            } else {
                if (info.getAnswerList() != null && info.getAnswerList().size() != 0) {
                    textAnsertext.setVisibility(View.VISIBLE);
                    textAnsertext.setText("去评价");
                } else {
                    isShow = true;
                    textAnsertext.setVisibility(View.GONE);
                }
            }
            if(!info.getQuestion().isPaidQuestion()){
                textAnsertext.setVisibility(View.VISIBLE);
                textAnsertext.setText("我来答");
            }


            if (info.getQuestion().isAnswerTimeout()) {
                textTukuanstatus.setVisibility(View.VISIBLE);
                textZhuiwenask.setVisibility(View.GONE);
                textAnsertext.setVisibility(View.GONE);
                rlChaoshi.setVisibility(View.GONE);
                llWaiteanswer.setVisibility(View.GONE);
            } else {
                if (info.getQuestion().isAllowAsk()) {
                    textZhuiwenask.setVisibility(View.VISIBLE);
                    // Two buttons side by side: when the answer button is also visible, the
                    // follow-up button is drawn outlined (coloured text on white); alone, it is
                    // filled (white text on colour).
                    if (textAnsertext.getVisibility() == View.VISIBLE){
                        textZhuiwenask.setTextColor(getResources().getColor(R.color.colorF76548));
                        textZhuiwenask.setBackgroundColor(getResources().getColor(R.color.white));
                    }else{
                        textZhuiwenask.setTextColor(getResources().getColor(R.color.white));
                        textZhuiwenask.setBackgroundColor(getResources().getColor(R.color.colorF76548));
                    }
                } else {
                    textZhuiwenask.setVisibility(View.GONE);
                }
                rlChaoshi.setVisibility(View.VISIBLE);
                textTukuanstatus.setVisibility(View.GONE);
            }
        } else if (info.getQuestion().getCurUserRole() == 1) {
            textZhuiwenask.setVisibility(View.GONE);
            rlRuzhu.setVisibility(View.GONE);
            textTukuanstatus.setVisibility(View.GONE);
            if (info.getQuestion().isAnswerTimeout()) {
                rlChaoshi.setVisibility(View.GONE);
                llWaiteanswer.setVisibility(View.GONE);
            }
        } else if (info.getQuestion().getCurUserRole() == 2) {
            // Role 2 sees the enroll row only when the server says applying is open.
            if (info.isEnrollApplyVisible()) {
                rlRuzhu.setVisibility(View.VISIBLE);
            } else {
                rlRuzhu.setVisibility(View.GONE);
            }
            textTukuanstatus.setVisibility(View.GONE);
            textZhuiwenask.setVisibility(View.GONE);
            if (info.getQuestion().isAnswerTimeout()) {
                rlChaoshi.setVisibility(View.GONE);
                llWaiteanswer.setVisibility(View.GONE);
            }
        }
        // The image grid gets a new adapter only when there are images; otherwise whatever adapter
        // it already has stays in place.
        if (info.getQuestion().getImages() != null && info.getQuestion().getImages().size() != 0) {
            imgGrid.setAdapter(new GridAdapter(this, info.getQuestion().getImages()));
        }
        if (info != null) {
            if (info.getQuestion().getUser().getUserIconUrl() != null) {
                Glide.with(getApplicationContext()).load(info.getQuestion().getUser().getUserIconUrl()).into(imgHead);
            }

            if (info.getQuestion().getUser().getNickName() != null) {
                textName.setText(info.getQuestion().getUser().getNickName());
                textTitle.setText(info.getQuestion().getUser().getNickName() + "的问题");
            }
            if (info.getQuestion().getUser() != null) {
                if (info.getQuestion().getUser().getSubject() != null && !TextUtils.isEmpty(info.getQuestion().getUser().getSubject())) {
                    textQueDesc.setVisibility(View.VISIBLE);
                    textQueDesc.setText(info.getQuestion().getUser().getSubject());
                } else {
                    textQueDesc.setVisibility(View.GONE);
                }
            } else {
                textQueDesc.setVisibility(View.GONE);
            }

            if (info.getQuestion().getText() != null) {
                textContent.setData(info.getQuestion().getText(), info.getQuestion().getUrlStruct(), isJump);
            }
            // Same relative-time scale as the follow-up time above, applied to the question's
            // creation time.
            long creatTime = info.getQuestion().getCreatTime();
            if (DateUtil.isNowYear(creatTime)) {
                if (DateUtil.isNowday(creatTime)) {
                    if (DateUtil.getMills() - creatTime < 60 * 1000) {
                        textTime.setText("刚刚");
                    } else if (DateUtil.getMills() - creatTime < 60 * 60 * 1000) {
                        textTime.setText((DateUtil.getMills() - creatTime) / 1000 / 60 + "分钟以前");
                    } else {
                        textTime.setText((DateUtil.getMills() - creatTime) / 1000 / 60 / 60 + "小时以前");
                    }
                } else {
                    if (DateUtil.isYesterDay(creatTime)) {
                        textTime.setText("昨天" + "  " + DateUtil.millToData(creatTime, "HH:mm"));
                    } else {
                        textTime.setText("" + DateUtil.millToData(creatTime, "MM-dd HH:mm"));
                    }
                }
            } else {
                textTime.setText("" + DateUtil.millToData(creatTime, "yyyy-MM-dd"));
            }
        }
        // Set again on every load so the tap reads the latest info. Anonymous questions ignore the
        // tap; otherwise the asker's profile opens.
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info.getQuestion().isAnonymous()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("targetUserID", info.getQuestion().getUser().getUserId());
                ActivityJump.jumpActivity(QuestionDetailActivity.this, PersonInfoActivity.class, bundle);
            }
        });
        // The other-answers adapter is created once and fed new data after that, so list state
        // survives reloads.
        if (ansinfolist != null && ansinfolist.size() != 0) {
            rlOtheranswer.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new AnswerAdapter(this, ansinfolist, anslist);
                anslist.setAdapter(adapter);
            } else {
                adapter.setData(ansinfolist);
            }
        } else {
            rlOtheranswer.setVisibility(View.GONE);
        }
        // A free question never shows the timeout row, the waiting panel or follow-up, whatever
        // the role branches chose above.
        if(!info.getQuestion().isPaidQuestion()){
            rlChaoshi.setVisibility(View.GONE);
            llWaiteanswer.setVisibility(View.GONE);
            textZhuiwenask.setVisibility(View.GONE);
        }

        LogUtil.e("end :: " + System.currentTimeMillis());
    }

    private boolean isup = true;

    /**
     * One handler for all bound taps, told apart by view ID.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.text_ansertext, R.id.text_zhuiwenask, R.id.rl_head,R.id.rl_ruzhu,R.id.ll_lookpeople})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                setFinish();
                break;
            case R.id.img_share://分享
                // If the floating player is showing, it is hidden while the share panel is open,
                // and isPlay records this so the panel's dismiss listener brings it back.
                if (App.instance.isShowFloatingView == true) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showSharePopu();
                break;
            case R.id.rl_ruzhu:
                Bundle bundle3 = new Bundle();
                // Opens the enroll page in WebViewActivity with the stored city appended as a
                // query parameter.
                bundle3.putString("url", Config.applySinUrl+"?city="+CommonPreference.getCity());
                bundle3.putBoolean("isShare", true);
                ActivityJump.jumpActivity(QuestionDetailActivity.this, WebViewActivity.class, bundle3);
                break;
            case R.id.text_ansertext://回答
                // Any answer audio is stopped before leaving to log in, rate or record.
                if (eAdapter != null) {
                    eAdapter.stopBofang();
                }
                if (adapter != null) {
                    adapter.stopBofang();
                }

                // The checks run in order: not logged in goes to login, no phone goes to
                // checkPhone, and a specialist without a signed contract gets the contract first.
                // Only after all three does the tap act.
                if (BTPreferences.getInstance(this).getmUser() == null || BTPreferences.getInstance(this).getmUser().getUserId() == null) {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                } else {
                    if (BTPreferences.getInstance(this).getmUser().getPhoneNumber() == null || TextUtils.isEmpty(BTPreferences.getInstance(this).getmUser().getPhoneNumber())) {
                        checkPhone();
                    } else {
                        if (info.isCurUserSpecialist() && !info.isCurUserSignedQtContract()){
                            // The button is disabled while the contract is fetched; getSinInfo's
                            // failure path or the contract dialog's dismiss listener turns it back
                            // on.
                            textAnsertext.setClickable(false);
                            getSinInfo();
                        }else{
                            // The action comes from the label loadView set: "去评价" opens the rating
                            // screen with request code 10, whose result onActivityResult handles;
                            // any other label opens the recorder.
                            if (textAnsertext.getText().toString().equals("去评价")) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("questionId", questionID);
                                ActivityJump.jumpforResultActivity(QuestionDetailActivity.this, EvaluateExpertActivity.class, bundle1, 10);
                            } else {
                                showPoPu();
                                ConnectionAudioController.instance().pauseMp3();
                                if (App.instance.isShowFloatingView == true) {
                                    App.instance.isShowFloatingView = false;
                                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                                }
                            }
                        }

                    }
                }
                break;
            case R.id.text_zhuiwenask://追问
                GuanZhu();
                break;
            case R.id.rl_head:
                // Both the expert header and the people row open the specialist's profile, so info
                // must contain a specialist.
                Bundle bundle = new Bundle();
                bundle.putString("targetUserID", info.getSpecialist().getUserId());
                ActivityJump.jumpActivity(QuestionDetailActivity.this, PersonInfoActivity.class, bundle);
                break;
            case R.id.ll_lookpeople:
                Bundle bundle2 = new Bundle();
                bundle2.putString("targetUserID", info.getSpecialist().getUserId());
                ActivityJump.jumpActivity(QuestionDetailActivity.this, PersonInfoActivity.class, bundle2);
                break;
        }
    }


    /**
     * 追问
     */
    private void GuanZhu() {
        // Follow-up is only for the asker (role 0) and only before the answer times out; otherwise
        // the tap does nothing. The screen opens with isLike set.
        if (info.getQuestion().getCurUserRole() == 0) {
            if (!info.getQuestion().isAnswerTimeout()) {
                Bundle bundle = new Bundle();
                bundle.putString("QuestionId", info.getQuestion().getQuestionId());
                bundle.putBoolean("isLike", true);
                ActivityJump.jumpActivity(this, AskQuestionActivity.class, bundle);
            }
        }
    }

    /**
     * 从h5获取协议
     */
    private WebView webview;
    private SignedContractInfo sinedInfo;
    /**
     * Asks for contract type 1. On success it stores the result and shows the signing dialog; on
     * failure it only re-enables the answer button.
     */
    private void getSinInfo(){
        new GetUserSignedContractService().getUserSignedContract(1, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                if (isSuccess){
                    sinedInfo= (SignedContractInfo) o;
                    showSinDialog();
                } else {
                    textAnsertext.setClickable(true);
                }
            }
        });
    }


    /**
     * 显示签协议弹窗
     */
    private AlertDialog sinedDialog;
    /**
     * showSinDialog must run after getSinInfo stored sinedInfo, because initWebView loads its URL.
     * The webview field is set before initWebView reads it. Both buttons go to payOnclickListener,
     * and dismissing the dialog by any path re-enables the answer button.
     */
    private void showSinDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sined, null);
        webview=(WebView)view.findViewById(R.id.webview);
        view.findViewById(R.id.text_agree).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.text_cancle).setOnClickListener(payOnclickListener);
        initWebView();
        sinedDialog = new AlertDialog.Builder(this).create();
        sinedDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = sinedDialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        sinedDialog.getWindow().setAttributes(lp);
        sinedDialog.getWindow().setContentView(view);
        sinedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                textAnsertext.setClickable(true);
            }
        });
    }

    /**
     * An empty client is enough: once a WebViewClient is set, links on the contract page load
     * inside this WebView instead of in another app.
     */
    class myWebViewClient extends WebViewClient {
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings webSettings = this.webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        this.webview.getSettings().setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.webview.addJavascriptInterface(this, "nativeMetod");
        }
        this.webview.loadUrl(sinedInfo.getUrlH5());
        this.webview.setWebViewClient(new myWebViewClient());
    }

    private PopupWindow popupWindow;

    /**
     * 显示分享弹窗
     */
    private void showSharePopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);
        LinearLayout llinear = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // The panel content has to take focus, or the back key never reaches the key listener
        // below and the popup stays open.
        llinear.setFocusable(true); // 这个很重要
        llinear.setFocusableInTouchMode(true);
        llinear.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
                // Returning false leaves the back event unconsumed, so other handlers can still
                // see it after the popup closes.
                return false;
            }
        });
        llinear.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        llinear.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        llinear.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        popupWindow = MyPopupWindow.createPopupWindowTo(this, llinear, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(QuestionDetailActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    private boolean isPlay;

    /**
     * Any tap closes the panel first. Tag 0 shares to the WEIXIN chat target and tag 1 to
     * WEIXIN_CIRCLE; cancel needs no further step.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * 分享
     */
    private void share(int tag) {
        // Shares the question's landing page, titled with the question text and described as the
        // asker's nickname plus "的问题". The asker's icon is the thumbnail when present, otherwise a
        // fixed default image.
        UMWeb web = new UMWeb(info.getQuestion().getLandingPageUrl());
        web.setTitle(info.getQuestion().getText());//标题
        web.setDescription(info.getQuestion().getUser().getNickName() + "的问题");//描述
        if (info.getQuestion().getUser().getUserIconUrl() != null && !TextUtils.isEmpty(info.getQuestion().getUser().getUserIconUrl())) {
            web.setThumb(new UMImage(this, info.getQuestion().getUser().getUserIconUrl()));//自定义缩略图
        } else {
            web.setThumb(new UMImage(this, "https://images.qa-app.example/default_share.png"));
        }
        if (tag == 0) {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)//分享到微信指定平台
                    .setCallback(shareListener).share();
        } else {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//分享到微信指定平台
                    .setCallback(shareListener).share();
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only logged-in users report a finished share; the server is told with type 3.
            // Success shows ShareSuccessUtil and failure toasts the server text, which these
            // callbacks deliver as a String.
            if (!LoginUtil.isLogin(App.instance)) {
                return;
            }
            ShareService service = new ShareService();
            service.share(info.getQuestion().getQuestionId(), 3, null, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object o) {
                    if (isSuccess) {
                        ShareSuccessUtil.showLoading(QuestionDetailActivity.this);
                    } else {
                        Toast.makeText(QuestionDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Position -1 asks for a full reload. Any other position updates one row's description in
     * place, in the expert list or the other-answers list. The matching adapter must already
     * exist, so such events only make sense after a load.
     */
    public void onEventMainThread(AnswerEventBus data) {
        if (data.getPosition() == -1) {
            getData();
        } else {
            if (data.isExpert()) {
                eAdapter.updataView(data.getPosition(), data.getDiscribe(), listExpertanswerd);
            } else {
                adapter.updataView(data.getPosition(), data.getDiscribe(), anslist);
            }
        }
    }

    public void onEventMainThread(AnyEventBus data) {
        // After "paySuccess" the order is checked again on the server; only if it is confirmed
        // does the pay dialog close and the expert adapter unlock its answers. This relies on
        // orderinfo and paydialog from an earlier pay flow.
        if (data.getDiscribe().equals("paySuccess")) {
            CheckOrderPaymentService service = new CheckOrderPaymentService();
            service.CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object o) {
                    if (isSuccess) {
                        paydialog.dismiss();
                        eAdapter.setData(info.getAnswerList(), true);
                    }
                }
            });
        } else if (data.getDiscribe().equals("evaluateSuccess") || data.getDiscribe().equals("loginsuccess") || data.getDiscribe().equals("exit")) {
            // Rating done, login or logout all change what the screen should show, so both
            // requests run again.
            getData();
        }
    }

    /**
     * Required by OnScrollListenerTo; scroll position is not used here.
     */
    @Override
    public void onScroll(int l, int t) {

    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (eAdapter != null) {
            eAdapter.stopBofang();
        }
        if (adapter != null) {
            adapter.stopBofang();
        }
        index = 1;
        getData();
        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops any answer audio that is playing.
        super.onPause();
        if (eAdapter != null) {
            eAdapter.stopBofang();
        }
        if (adapter != null) {
            adapter.stopBofang();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (eAdapter != null) {
            eAdapter.stopBofang();
        }
        if (adapter != null) {
            adapter.stopBofang();
        }
        index++;
        GetAnswerListVer3Service service = new GetAnswerListVer3Service();
        service.getanslist(questionID, index, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                // The refresh state is finished on every response, before the load-more result is
                // handled.
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    List<AnswerDatail> list = (List<AnswerDatail>) o;
                    if (list != null && list.size() != 0) {
                        if (list.size() < pagesize) {
                            ansinfolist.addAll(list);
                            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            refreshView.setNodata(true);
                        } else {
                            ansinfolist.addAll(list);
                            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            refreshView.setNodata(false);
                        }
                        if (adapter == null) {
                            adapter = new AnswerAdapter(QuestionDetailActivity.this, ansinfolist, anslist);
                            anslist.setAdapter(adapter);
                        } else {
                            adapter.setData(ansinfolist);
                        }
                    } else {
                        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        refreshView.setNodata(true);
                    }
                } else {
                    index--;
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    Toast.makeText(QuestionDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 付费聆听
     */

    private void showDialog() {
        // Resets the coupon choice to "-1" (none) each time, so a coupon from a previous open is
        // not reused. Shows the order total and the count of usable coupons; the dismiss listener
        // clears isshowPay so the next tap can open the dialog again.
        try {
            couponid = "-1";
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
            view.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
            view.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
            view.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
            TextView text_money = (TextView) view.findViewById(R.id.text_money);
            dtext_coupopon = (TextView) view.findViewById(R.id.text_coupopon);
            text_money.setText("" + orderinfo.getTotalAmount());
            dll_paymoney = (LinearLayout) view.findViewById(R.id.ll_paymoney);
            text_paymoney = (TextView) view.findViewById(R.id.text_paymoney);
            if (orderinfo.getValidNoteCount() != 0) {
                dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
            }
            paydialog = new AlertDialog.Builder(QuestionDetailActivity.this).create();
            paydialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = paydialog.getWindow().getAttributes();
            lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
            paydialog.getWindow().setAttributes(lp);
            paydialog.getWindow().setContentView(view);
            paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isshowPay = false;
                }
            });
        } catch (Exception e) {

        }
    }

    private AlertDialog paydialog;
    /**
     * orderinfo is the order from OrderShareAnswer; payorderinfo is the same order after a coupon
     * was applied, and stays null until getPayMoney returns.
     */
    private OrderInfo orderinfo, payorderinfo;
    /**
     * These three views belong to the pay dialog and are only valid after showDialog built it;
     * onActivityResult and getPayMoney write into them.
     */
    private TextView dtext_coupopon;
    private LinearLayout dll_paymoney;
    private TextView text_paymoney;


    /**
     * Shared by the pay, rating-prompt, notice and contract dialogs. Their button IDs differ, so
     * one switch tells them apart.
     */
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    paydialog.dismiss();
                    break;
                case R.id.rl_coupopon:
                    Bundle bundle = new Bundle();
                    // Opens the coupon chooser with the current choice, the payable amount and
                    // category 2, using request code 200; onActivityResult handles the chosen
                    // coupon.
                    bundle.putString("couponid", couponid);
                    bundle.putDouble("money", orderinfo.getActuralAmount());
                    bundle.putInt("category", 2);
                    ActivityJump.jumpforResultActivity(QuestionDetailActivity.this, ChooseCouponActivity.class, bundle, 200);
                    break;
                case R.id.text_pay:
                    // If a coupon is chosen but the discounted order hasn't come back yet, the tap
                    // does nothing rather than paying an unknown amount.
                    if (!couponid.equals("-1") && payorderinfo == null) {
                        break;
                    }
                    double payAmount = couponid.equals("-1") ? orderinfo.getActuralAmount() : payorderinfo.getActuralAmount();
                    PayOrderService servicce = new PayOrderService();
                    servicce.getPayinfo(orderinfo.getOrderId(), couponid, payAmount, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int code, Object o) {
                            if (isSuccess) {
                                paydialog.dismiss();
                                PayInfo payinfo = (PayInfo) o;
                                // With no coupon, the order always goes through wxPayUtil. With a
                                // coupon, only a non-zero remainder does. A coupon that covers the
                                // whole price, such as 9.9 off a 9.9 order, leaves 0, so sendApi
                                // confirms the order directly.
                                if (couponid.equals("-1")) {
                                    new wxPayUtil(QuestionDetailActivity.this, payinfo);
                                } else {
                                    if (payorderinfo != null && payorderinfo.getActuralAmount() != 0) {
                                        new wxPayUtil(QuestionDetailActivity.this, payinfo);
                                    } else {
                                        sendApi();
                                    }

                                }
                            } else {
                                Toast.makeText(QuestionDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
                    break;
                case R.id.img_comment01:
                    // Both rating images do the same thing: close the prompt and open the rating
                    // screen with request code 10.
                    exitdialog.dismiss();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("questionId", questionID);
                    ActivityJump.jumpforResultActivity(QuestionDetailActivity.this, EvaluateExpertActivity.class, bundle1, 10);
                    break;
                case R.id.img_comment02://去评价
                    exitdialog.dismiss();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("questionId", questionID);
                    ActivityJump.jumpforResultActivity(QuestionDetailActivity.this, EvaluateExpertActivity.class, bundle2, 10);
                    break;

                case R.id.ll_exit://退出

                    // Leaving from the rating prompt skips setFinish and closes the screen
                    // directly.
                    exitdialog.dismiss();
                    finish();
                    break;

                case R.id.img_iknow:
                    medialog.dismiss();
                    break;

                case R.id.text_agree://签约
                    SignContractService signedService = new SignContractService();
                    signedService.signContract(1, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int code, Object o) {
                            if (isSuccess){
                                sinedDialog.dismiss();
                                // Marking the contract signed locally means the next tap on the
                                // answer button goes straight to recording without fetching the
                                // contract again.
                                info.setCurUserSignedQtContract(true);
                            }else{
                                Toast.makeText(QuestionDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;

                case R.id.text_cancle://取消
                    sinedDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * "-1" means no coupon; any other value is the ID returned by the coupon chooser.
     */
    private String couponid = "-1";

    /**
     * 付费
     */
    private void sendApi() {
        // Confirms the order with the server. On success this screen is started again for the same
        // question and the current one finishes, so the page reloads with the purchased answer
        // unlocked.
        CheckOrderPaymentService service = new CheckOrderPaymentService();
        service.CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("questionID", questionID);
                    ActivityJump.jumpActivity(QuestionDetailActivity.this, QuestionDetailActivity.class, bundle);
                    finish();
                } else {
                    Toast.makeText(QuestionDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onItemClicklitsber() {
        if (isshowPay) {
            return;
        }
        isshowPay = true;
        if (LoginUtil.isLogin(this)) {
            OrderShareAnswerService service = new OrderShareAnswerService();
            service.OrderShareAnswer(questionID, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object o) {
                    if (isSuccess) {
                        orderinfo = (OrderInfo) o;
                        showDialog();
                    } else {
                        isshowPay = false;
                        Toast.makeText(QuestionDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(this, LoginActivity.class);
            isshowPay = false;
        }
    }

    private boolean isshowPay;
    private boolean isshowPop;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the coupon chooser (request 200) carries the coupon ID. "-1" resets
        // the label and hides the discounted amount; any other ID shows it and asks the server for
        // the new amount. This writes into the pay dialog's views, so that dialog must have been
        // built.
        if (requestCode == 200 && resultCode == 100) {
            couponid = data.getExtras().getString("id");
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                getPayMoney();
            }
        } else if (requestCode == 10 && resultCode == 100) {
            // After a successful rating (request 10), reward coupons of type 2 are fetched, and a
            // CouponDialog appears only when at least one was bound.
            new GetRewardCouponListService(QuestionDetailActivity.this).getRewardCouponList(2, 0, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object o) {
                    if (isSuccess) {
                        ReWardCouponInfo rewardCoupon = (ReWardCouponInfo) o;
                        if (rewardCoupon.getBindNoteCount() > 0) {
                            new CouponDialog.Builder(getSupportFragmentManager()).setRewardCoupon(rewardCoupon).build();
                        }
                    } else {
                        Toast.makeText(QuestionDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * 抵消金额
     */
    public void getPayMoney() {
        // Clearing payorderinfo first keeps the pay button idle until the discounted order
        // arrives. The loading overlay is hidden whether the request succeeds or not.
        payorderinfo = null;
        LoadingUtil.showLoading(this);
        ApplyCouponService service = new ApplyCouponService();
        service.getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    payorderinfo = (OrderInfo) o;
                    text_paymoney.setText(payorderinfo.getActuralAmount() + "");
                } else {
                    Toast.makeText(QuestionDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
