/*
 * Shows one event's details and drives sign-up, payment, sharing, comments and photo uploads for
 * it. onCreate reads activityID and joinId from the intent and calls getData, which fetches the
 * event into info, loads its content page in the WebView, then fetches a comment page and fills
 * the screen in loadView. Pull-to-refresh and load-more repeat or extend those fetches, and
 * EventBus events trigger reloads or payment checks. The sign-up button opens a sign-up screen or
 * article, or fetches an order and shows a pay dialog whose state lives in orderinfo, payorderinfo
 * and couponid. Picked photos are scaled, compressed, uploaded with one token, and their keys
 * registered once all uploads return.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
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
import cn.com.ralrinix.parentchart.adapter.ActivitiesTopiAdapter;
import cn.com.ralrinix.parentchart.adapter.CommentAdapterTo;
import cn.com.ralrinix.parentchart.adapter.ImageGridAdapter;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.TopicListinfo;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.HtmlUtil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.ShareSuccessUtil;
import cn.com.ralrinix.parentchart.util.TextDialogUtil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetActivitiesCommentListService;
import cn.com.ralrinix.parentchart.web.service.GetActivitiesService;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderActivitiesService;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;
import cn.com.ralrinix.parentchart.web.service.ShareService;
import cn.com.ralrinix.parentchart.web.service.UploadActivityImageService;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.utils.ScreenUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ActivitiesDetailActivity extends BaseActivity implements PullableScrollView.OnScrollListenerTo, PullToRefreshLayout.OnRefreshListener, View.OnTouchListener {

    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.text_num1)
    TextView textNum1;
    @Bind(R.id.tex)
    TextView tex;
    @Bind(R.id.text_num2)
    TextView textNum2;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.text_lookmore)
    TextView textLookmore;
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
    @Bind(R.id.img_back)
    ImageView detailBack;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.ll_think)
    LinearLayout llThink;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.user_head)
    CircleImageView userHead;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.recommendlist)
    NoScrollListView recommendlist;
    @Bind(R.id.ll_recomend)
    LinearLayout llRecomend;
    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.img01)
    CircleImageView img01;
    @Bind(R.id.img02)
    CircleImageView img02;
    @Bind(R.id.img03)
    CircleImageView img03;
    @Bind(R.id.img04)
    CircleImageView img04;
    @Bind(R.id.img05)
    CircleImageView img05;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.text_likenumber)
    TextView textLikenumber;
    @Bind(R.id.rl_like)
    RelativeLayout rlLike;
    @Bind(R.id.img_sinup)
    TextView imgSinup;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_desc)
    TextView textDesc;
    @Bind(R.id.text_rule)
    TextView textRule;
    @Bind(R.id.img_joinline)
    ImageView imgJoinline;
    @Bind(R.id.ll_join)
    LinearLayout llJoin;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.rll)
    RelativeLayout rll;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.img_main01)
    ImageView imgMain01;
    @Bind(R.id.grid_picture)
    NoScrollGridView gridPicture;
    @Bind(R.id.img_closepicture)
    ImageView imgClosepicture;
    @Bind(R.id.text_lasttime)
    TextView textLasttime;
    @Bind(R.id.ll_lasttime)
    LinearLayout llLasttime;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @Bind(R.id.text01)
    TextView text01;
    /**
     * Both ids come from the launching intent's extras, and joinId defaults to an empty string
     * when absent. Each event fetch in this class sends the pair.
     */
    private String activityID;
    private String joinId;
    private User user;
    /**
     * Holds the last event fetched and is null until the first successful fetch. onClick,
     * onLoadMore and the share and pay paths dereference it, so they rely on a load having
     * finished.
     */
    private ActivittiesInfo info;
    private int height;
    /**
     * Avatar slots that loadView fills in index order with at most five joined users.
     */
    private CircleImageView[] imglist;
    private List<UserInfo> joinlist;
    private List<TopicListinfo> topiclist;
    private CommentAdapterTo adapterTo;
    private int islike;
    /**
     * The latest scroll offset of scroll. onScroll writes it and onTouch reads it, reacting to
     * drags only while it is 0, meaning the page is scrolled to the very top.
     */
    private int ScrollY;
    /**
     * isdown and isup, declared further down, form a two-state flag for the title bar. isup true
     * means the bar is in place and may be moved away. isdown true means it has been moved and may
     * be restored.
     */
    private boolean isdown;
    /**
     * Paths picked in the gallery. Their count is the number of successful uploads that must be
     * reached before the keys are registered with the server.
     */
    private List<String> selectedModels;
    private final int MAX_SELECT_NUMBER = 9;
    /**
     * Qiniu upload client built in onCreate; setImageToHeadView uses it for every photo in a
     * batch.
     */
    private UploadManager uploadManager;
    /**
     * One upload token, fetched in getToken and reused for every photo in the same batch.
     */
    private String Token;
    /**
     * Counts uploads of the current batch that returned status 200. It is reset to 0 when a new
     * token arrives.
     */
    private int requestcoent;
    /**
     * Name sent with the token request, built from the current time in milliseconds plus a .jpg
     * suffix.
     */
    private String filename;
    /**
     * Image URLs parsed from the content page's HTML by a background thread in loadView. It stays
     * null until that thread succeeds, and is handed to the image viewer when the page asks to
     * show images.
     */
    private String[] images;
    private int position = 1;
    /**
     * The comments currently shown. Page fetches replace it and onLoadMore appends to it, and it
     * is handed to adapterTo through setData.
     */
    private List<CommentInfo> commentlist = new ArrayList<>();
    private int pagesize = 10;
    /**
     * Paging is 1-based with 10 comments per page. onLoadMore raises pageIndex before fetching and
     * lowers it again on a failed or empty page, so afterwards it names the last page shown.
     */
    private int pageIndex = 1;
    /**
     * Set when opening the share popup hid the floating audio view, so that dismissing the popup
     * shows it again. False means the popup did not hide it.
     */
    private boolean isPlay;
    /**
     * Raw Y, in screen pixels, of the ACTION_DOWN that started the current drag on llContent.
     */
    private float oldPosition;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitiesdetail);
        // Binding must come before any bound field is used; the status view on the next line is
        // one of those fields.
        ButterKnife.bind(this);
        // The loading state stays until the WebView finishes its page, when onPageFinished calls
        // showContent, or until the event fetch fails and getData calls showError.
        mainMultiplestatusview.showLoading();
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts the whole load again through getData, including reloading the
                // WebView page.
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
        // Created before any upload can start, with settings from Web.uploadConfiguration.
        uploadManager = new UploadManager(Web.uploadConfiguration());
        // getExtras() must be non-null and carry activityID; a launch without extras fails on this
        // line.
        activityID = getIntent().getExtras().getString("activityID");
        joinId = getIntent().getExtras().getString("joinId", "");
        scroll.setOnScrollListenerTo(this);
        // Load-more is on from the start. It is switched off while the photo grid is open and back
        // on when the grid is closed.
        refreshView.setLoaMore(true);
        refreshView.setOnRefreshListener(this);
        refreshView.setRefresh(false);
        height = ((WindowManager)App.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        // Order matters: slot i shows the i-th joined user's avatar in loadView.
        imglist = new CircleImageView[]{img01, img02, img03, img04, img05};
        // The stored user is read once here. initWebView appends its id and token to the page URL,
        // so a user must be stored by the time the event arrives.
        user = BTPreferences.getInstance(getApplicationContext()).getmUser();
        getData();
        // Registered after getData starts. Events are delivered on the main thread to the two
        // onEventMainThread methods until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into a destroyed activity and from holding a
        // reference to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A position of -1 asks for a full reload of the event and the first comment page. Any other
     * value updates only the comment row at that position in list, with the text carried by the
     * event.
     */
    public void onEventMainThread(MessageEventBus bus) {
        if (bus.getPosition() == -1) {
            // The comments block is shown at once. loadView, run after the reload, hides it again
            // if both comment counts are zero.
            llThink.setVisibility(View.VISIBLE);
            pageIndex = 1;
            new GetActivitiesService().getActivitiesInfo(joinId, activityID, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int resultCode, Object data) {
                    if (success) {
                        info = (ActivittiesInfo) data;
                        // getOtherData fetches the comment page given by pageIndex, reset to 1
                        // above, and then rebuilds the screen with loadView.
                        getOtherData();
                    }
                }
            });
            // This request runs alongside the event fetch and uses the info already held, so an
            // event must have been loaded before.
            new GetActivitiesCommentListService().geCommentList(info.getActivityId(), 1, pagesize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int resultCode, Object data) {
                    if (success) {
                        commentlist = (List<CommentInfo>) data;
                        // position is 1 unless changed, in which case the new list goes straight
                        // into the existing adapter. Otherwise setAnimation(1) both moves img and
                        // pushes the list.
                        if (position == 1) {
                            adapterTo.setData(commentlist);
                        } else {
                            setAnimation(1);
                        }
                    }
                }
            });
        } else {
            adapterTo.updataView(bus.getPosition(), bus.getDiscribe(), list);
        }
    }

    /**
     * Initial load: fetch the event, point the WebView at its content page, then load the comments
     * and fill the views. The retry button and a confirmed payment in sendApi call it again.
     */
    public void getData() {
        new GetActivitiesService().getActivitiesInfo(joinId, activityID, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                if (success) {
                    info = (ActivittiesInfo) data;
                    // The WebView is loaded only on this path, not on pull-to-refresh, so a
                    // refresh updates the native views but keeps the current page.
                    initWebView(info.getContextPageUrl());
                    getOtherData();
                } else {
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    /**
     * Fetches the comment page named by pageIndex, replaces commentlist with it and then runs
     * loadView, so loadView sees both the event and its comments. A failed fetch leaves the screen
     * unchanged.
     */
    private void getOtherData() {
        new GetActivitiesCommentListService().geCommentList(info.getActivityId(), pageIndex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                if (success) {
                    commentlist = (List<CommentInfo>) data;
                    loadView();
                }
            }
        });
    }

    /**
     * Rebuilds every section of the screen from info and commentlist. It creates fresh adapters on
     * each call, so it is safe to run repeatedly after refreshes.
     */
    private void loadView() {
        // The pull-down photo gesture is detached first and attached again below only when its
        // conditions hold, so a reload cannot leave an old listener in place.
        llContent.setOnTouchListener(null);
        if (info == null) {
            return;
        }
        if (info.getActivityApplyEndDate() != null && !TextUtils.isEmpty(info.getActivityApplyEndDate())) {
            llLasttime.setVisibility(View.VISIBLE);
            textLasttime.setText(info.getActivityApplyEndDate());
        }
        // The button's label and background follow the first matching state, in this order:
        // payment pending, review article available, event expired, sign-up closed, otherwise
        // open. onClick tests the same order, so both places must change together.
        if (info.isNeedPay()) {
            imgSinup.setText("继续\n支付");
            imgSinup.setBackground(getResources().getDrawable(R.mipmap.payicon03));
        } else if (info.isHaveRefArticle()) {
            imgSinup.setText("活动\n回顾");
            imgSinup.setBackground(getResources().getDrawable(R.mipmap.answeicon02));
        } else if (info.isExpired()) {
            imgSinup.setText("活动\n结束");
            imgSinup.setBackground(getResources().getDrawable(R.mipmap.answer_icon));
        } else if (info.isApplyEnd()) {
            imgSinup.setText("报名\n截止");
            imgSinup.setBackground(getResources().getDrawable(R.mipmap.answer_icon));
        } else {
            imgSinup.setText("立即\n报名");
            imgSinup.setBackground(getResources().getDrawable(R.mipmap.answer_icon));
        }
        // Since && binds tighter than ||, the test is login AND (photos present OR user approved),
        // and the event must also be expired. For example, a logged-in user, an expired event, no
        // photos but approved: the touch listener is attached.
        if (LoginUtil.isLogin(this) && (info.getUgcImageList() != null && info.getUgcImageList().size() != 0 || info.isApplyQualified())) {
            if (info.isExpired()) {
                llContent.setOnTouchListener(this);
            }
        }
        ImageGridAdapter adapter = new ImageGridAdapter(this, info.getUgcImageList());
        gridPicture.setAdapter(adapter);
        gridPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 starts a photo upload, and the real photos start at 1, so position -
                // 1 indexes the photo list. For example, tapping item 3 opens photo 2 in the
                // viewer.
                if (position == 0) {
                    if (LoginUtil.isLogin(ActivitiesDetailActivity.this)) {
                        if (info.isApplyQualified()) {
                            // The upload goes through the dispatcher so the storage permission is
                            // checked or requested before UpLoadPicture runs.
                            ActivitiesDetailActivityPermissionsDispatcher.UpLoadPictureWithCheck(ActivitiesDetailActivity.this);
                        } else {
                            Toast.makeText(ActivitiesDetailActivity.this, "只有报名审核通过后才能发活动照片哦", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ActivityJump.jumpActivity(ActivitiesDetailActivity.this, LoginActivity.class);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("select", position - 1);
                    bundle.putSerializable("list", (Serializable) info.getUgcImageList());
                    ActivityJump.jumpActivity(ActivitiesDetailActivity.this, UserPictuerListActivity.class, bundle);
                }
            }
        });
        // A non-zero fee shows a fee label plus the amount; a fee of 30 shows "¥30". A zero fee
        // hides the amount and shows the fee rule text instead.
        if (info.getApplyFee() != 0) {
            textRule.setText("报名费：");
            textMoney.setVisibility(View.VISIBLE);
            textMoney.setText("¥" + info.getApplyFee());
        } else {
            textMoney.setVisibility(View.GONE);
            textRule.setText(info.getFeeRule());
        }
        // The page HTML is fetched off the main thread because it is network I/O. Failures are
        // only printed, leaving images as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String html = HtmlUtil.testGetHtml(info.getContextPageUrl());
                    images = HtmlUtil.getImgs(html);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // With no comments of either kind the whole comments block is hidden. Otherwise both
        // counts are shown in brackets, e.g. "(12)".
        if (info.getCommentNumber() == 0 && info.getFriendCommentNumber() == 0) {
            llThink.setVisibility(View.GONE);
        } else {
            llThink.setVisibility(View.VISIBLE);
            textNum1.setText("(" + info.getCommentNumber() + ")");
            textNum2.setText("(" + info.getFriendCommentNumber() + ")");
            // A page shorter than pagesize means there are no more comments, so the see-more link
            // is hidden. For example, 7 of 10 hides it and a full 10 shows it.
            if (commentlist.size() < pagesize) {
                textLookmore.setVisibility(View.GONE);
            } else {
                textLookmore.setVisibility(View.VISIBLE);
            }
        }
        // A new adapter replaces the old one; later updates through onEvent and onLoadMore go to
        // this instance.
        adapterTo = new CommentAdapterTo(this, commentlist);
        list.setAdapter(adapterTo);
        // The avatar next to the comment box is loaded only for a logged-in user, with a default
        // picture if loading fails.
        if (LoginUtil.isLogin(this)) {
            Glide.with(getApplicationContext()).load(BTPreferences.getInstance(getApplicationContext()).getmUser().getUrlicon()).error(R.mipmap.defaultpeople02).into(userHead);
        }
        topiclist = info.getTopicList();
        // The recommended topics section is shown only when the event lists at least one topic.
        if (topiclist != null && topiclist.size() != 0) {
            llRecomend.setVisibility(View.VISIBLE);
            recommendlist.setAdapter(new ActivitiesTopiAdapter(this, topiclist));
        } else {
            llRecomend.setVisibility(View.GONE);
        }
        textDesc.setText(info.getActivityTypeDesc());
        textTime.setText(info.getActivityTime());
        textTitle.setText(info.getTitle());
        textName.setText(info.getPublisherName());
        Glide.with(getApplicationContext()).load(info.getPublisherAvatar()).error(R.mipmap.defaultpeople02).into(imgHead);
        Glide.with(getApplicationContext()).load(info.getMainPicUrl()).into(imgMain);
        Glide.with(getApplicationContext()).load(info.getMainPicUrl()).into(imgMain01);
        joinlist = info.getJoinedlist();
        if (joinlist != null && joinlist.size() != 0) {
            llJoin.setVisibility(View.VISIBLE);
            imgJoinline.setVisibility(View.VISIBLE);
            // The count comes from the event's joined total, not from the size of the avatar list,
            // e.g. "37+" with only five avatars shown.
            textLikenumber.setText(info.getJoinedNum() + "+ 人报名");
            // At most five avatars are shown, one per slot in imglist. For example, 3 joined users
            // fill slots 0 to 2 and leave the rest as they were, while 8 users fill all five. The
            // two loops differ only in their bound.
            if (joinlist.size() < 5) {
                for (int i = 0; i < joinlist.size(); i++) {
                    imglist[i].setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(joinlist.get(i).getUserIconUrl()).error(R.mipmap.defaultpeople02).into(imglist[i]);
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    imglist[i].setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(joinlist.get(i).getUserIconUrl()).error(R.mipmap.defaultpeople02).into(imglist[i]);
                }
            }
        } else {
            llJoin.setVisibility(View.GONE);
            imgJoinline.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the system's answer to the dispatcher, which then calls UpLoadPicture,
     * pshowRecordDenied or pshowNotAsk.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivitiesDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only once the storage permission is granted. It opens the gallery allowing up to
     * MAX_SELECT_NUMBER picks, and the chosen paths come back through onActivityResult.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void UpLoadPicture() {
        selectedModels = new ArrayList<>();
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRationaleForCamera(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRecordDenied() {

    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowNotAsk() {
        new AlertDialog.Builder(this)
                .setMessage("需要读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", ActivitiesDetailActivity.this.getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Enables JavaScript and a wide viewport, and allows zoom with the on-screen controls hidden.
     * The URL must already contain a query string, since extra and extras are appended with "&"; a
     * URL ending in ?id=5 gets &extra=<user id>&extras=<token> added after it.
     */
    private void initWebView(String Url) {
        WebSettings settings = webview.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        webview.loadUrl(Url + "&extra=" + user.getUserId() + "&extras=" + user.getToken());
        // myWebViewClient turns the page's custom-scheme links into native screens and ends the
        // loading state when the page finishes.
        webview.setWebViewClient(new myWebViewClient());
    }

    /**
     * Resets paging to 1 and fetches the event again. The screen is redrawn from the new info
     * right away, and again once getOtherData has the fresh first page of comments.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex = 1;
        new GetActivitiesService().getActivitiesInfo(joinId, activityID, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                if (success) {
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    info = (ActivittiesInfo) data;
                    loadView();
                    getOtherData();
                    if (position != 1) {
                        setAnimation(1);
                    }
                }
            }
        });
    }

    /**
     * Fetches the next comment page and appends it. On page 2, pulling up asks for page 3; if page
     * 3 is empty, pageIndex goes back to 2 so the next pull asks for 3 again.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        pageIndex++;
        new GetActivitiesCommentListService().geCommentList(info.getActivityId(), pageIndex, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                // The pull indicator is released on every response, success or not, before the
                // result is examined.
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                if (success) {
                    List<CommentInfo> list = (List<CommentInfo>) data;
                    if (list == null || list.size() == 0) {
                        pageIndex--;
                        return;
                    }
                    commentlist.addAll(list);
                    // The whole accumulated list is handed to the adapter, not just the new page.
                    adapterTo.setData(commentlist);
                } else {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * One handler for the eight clickable views bound above, chosen by view id.
     */
    @OnClick({R.id.img_back, R.id.tex, R.id.text_lookmore, R.id.img_closepicture, R.id.img_share, R.id.img_sinup, R.id.ll_edit, R.id.ll_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_lookmore:
                Bundle bundle1 = new Bundle();
                // The comment list screen gets the event id and both comment counts, which it
                // needs for its two tabs of totals.
                bundle1.putString("targetID", info.getActivityId());
                bundle1.putInt("commentnum", info.getCommentNumber());
                bundle1.putInt("friendcommentnum", info.getFriendCommentNumber());
                ActivityJump.jumpActivity(ActivitiesDetailActivity.this, CommentListActivity.class, bundle1);
                break;
            case R.id.img_share:
                // If the floating audio view is showing, it is hidden while the share popup is
                // open, and isPlay records that it must be restored on dismiss.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showSharePopu();
                break;
            case R.id.img_closepicture:
                // Closing the photo grid slides llContent back to its place, returns the main
                // image and title bar, and re-enables load-more. The grid is hidden only when the
                // content animation ends, so it stays visible underneath while the content slides
                // over it.
                imgClosepicture.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(llContent, "translationY", new float[]{llContent.getTranslationY(), 0});
                animator.setDuration(250);
                animator.start();
                ObjectAnimator animatorIcon = ObjectAnimator.ofFloat(imgMain, "translationY", new float[]{0});
                animatorIcon.setDuration(250);
                animatorIcon.start();
                ObjectAnimator animatorIcons = ObjectAnimator.ofFloat(rlTitle, "translationY", new float[]{0});
                animatorIcons.setDuration(250);
                animatorIcons.start();
                refreshView.setLoaMore(true);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        gridPicture.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                break;
            case R.id.img_sinup:
                // Same state order as the label in loadView, so each label leads to its matching
                // action here.
                if (info.isNeedPay()) {
                    getOrder();
                } else if (info.isHaveRefArticle()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", info.getRefArticleId());
                    ActivityJump.jumpActivity(ActivitiesDetailActivity.this, ArticleDetailActivity.class, bundle);
                } else if (info.isExpired()) {
                    Toast.makeText(ActivitiesDetailActivity.this, "活动已结束", Toast.LENGTH_SHORT).show();
                } else if (info.isApplyEnd()) {
                    Toast.makeText(ActivitiesDetailActivity.this, "报名已截止", Toast.LENGTH_SHORT).show();
                } else {
                    if (LoginUtil.isLogin(ActivitiesDetailActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", info);
                        // Request code 10 pairs with result code 20 in onActivityResult, which
                        // then offers to share the sign-up.
                        ActivityJump.jumpforResultActivity(ActivitiesDetailActivity.this, SingUpActivities.class, bundle, 10);
                    } else {
                        ActivityJump.jumpActivity(ActivitiesDetailActivity.this, LoginActivity.class);
                    }
                }
                break;
            case R.id.ll_edit:
                // Login is checked from the stored user here, not through LoginUtil; a user with
                // no id is sent to log in.
                if (BTPreferences.getInstance(ActivitiesDetailActivity.this).getmUser() != null && (BTPreferences.getInstance(ActivitiesDetailActivity.this).getmUser().getUserId() != null)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetID", info.getActivityId());
                    bundle.putString("commentType", "1");
                    ActivityJump.jumpActivity(ActivitiesDetailActivity.this, InputActivityTo.class, bundle);
                    // Passing 0, 0 turns off the transition animation into the comment input
                    // screen.
                    overridePendingTransition(0, 0);
                } else {
                    ActivityJump.jumpActivity(ActivitiesDetailActivity.this, LoginActivity.class);
                }
                break;
            case R.id.ll_join:
                // The joined-users screen is opened as type 2 with the event id, under a fixed
                // title.
                Bundle bundle = new Bundle();
                bundle.putString("nickname", "报名活动的人");
                bundle.putInt("type", 2);
                bundle.putString("targetID", info.getActivityId());
                ActivityJump.jumpActivity(ActivitiesDetailActivity.this, FansActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Dims the page with llBg, inflates the share sheet and shows it anchored to rlTitle. On
     * dismiss the dim fades out, and the audio view comes back if onClick hid it.
     */
    private void showSharePopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation1 = (AlphaAnimation) AnimationUtils.loadAnimation(ActivitiesDetailActivity.this, R.anim.alphapopu);
        llBg.startAnimation(animation1);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // The sheet's root view must be focusable in touch mode to receive the back key, which
        // dismisses the popup. Returning false still lets the key go on to other handlers.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        view.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        view.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        // The popup is kept in a field because clickListener and the key listener both dismiss it.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, view, rlTitle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation animation1 = (AlphaAnimation) AnimationUtils.loadAnimation(ActivitiesDetailActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(animation1);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    /**
     * Dismisses the popup first, then shares: ll_friend uses flag 0 (WEIXIN) and ll_friendquan
     * uses flag 1 (WEIXIN_CIRCLE). Cancel only dismisses.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
            }
        }
    };
    private PopupWindow popupWindow;

    /**
     * Builds a web card from the event's landing page, title and time, adding a thumbnail only
     * when a preview URL is set. Flag 0 targets WEIXIN and any other value targets WEIXIN_CIRCLE.
     */
    private void share(int flag) {
        UMWeb web = new UMWeb(info.getLandingPageUrl());//连接地址
        web.setTitle(info.getTitle());//标题
        web.setDescription(info.getActivityTime());//描述
        if(info.getPrePicUrl()!=null&&!TextUtils.isEmpty(info.getPrePicUrl())){
            UMImage image = new UMImage(this, info.getPrePicUrl());
            web.setThumb(image);  //缩略图
        }

        if (flag == 0) {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        } else {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Only success is acted on: onResult reports the share of this event to the server as type 2,
     * and only for a logged-in user. Start, error and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (!LoginUtil.isLogin(App.instance)) {
                return;
            }
            new ShareService().share(info.getActivityId(), 2, null, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int resultCode, Object data) {
                    if (success) {
                        // A confirmed share shows the success dialog; a failed report shows the
                        // server's message, which data carries as a String.
                        ShareSuccessUtil.showLoading(ActivitiesDetailActivity.this);
                    } else {
                        Toast.makeText(ActivitiesDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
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
     * Slides img horizontally over 250 ms between x = 0 and the left edge of tex: type 2 moves it
     * out to tex, and any other value moves it back to 0. setFillAfter keeps img at the end point.
     * For types other than 2 it also pushes commentlist to adapterTo and sets the see-more link by
     * the same page-size rule as loadView.
     */
    private void setAnimation(int type) {
        if (type == 2) {
            TranslateAnimation animation = new TranslateAnimation(0, tex.getLeft(), 0, 0);
            animation.setDuration(250);
            animation.setFillAfter(true);
            img.startAnimation(animation);
        } else {
            TranslateAnimation animation = new TranslateAnimation(tex.getLeft(), 0, 0, 0);
            animation.setDuration(250);
            animation.setFillAfter(true);
            img.startAnimation(animation);
        }
        if (type != 2) {
            adapterTo.setData(commentlist);
            if (commentlist.size() < pagesize) {
                textLookmore.setVisibility(View.GONE);
            } else {
                textLookmore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves the title bar down 55 dp when the offset grows and back when it shrinks. isup and
     * isdown make each animation start only once per change of direction, not on every scroll
     * step.
     */
    @Override
    public void onScroll(int scrollY, int oldScrollY) {
        // The offset is stored before any early return, so onTouch sees the current value even
        // while the photo grid is open.
        ScrollY = scroll.getScrollY();
        if (llContent.getVisibility() == View.GONE) {
            return;
        }
        // Negative offsets are ignored and never move the title bar.
        if (scrollY < 0 || oldScrollY < 0) {
            return;
        }
        if (scrollY > oldScrollY) {
            if (rlTitle.getVisibility() == View.VISIBLE && isup) {
                ObjectAnimator animatorIcon = ObjectAnimator.ofFloat(rlTitle, "translationY", new float[]{DpToPxUTil.dip2px(this, 55)});
                animatorIcon.setDuration(150);
                animatorIcon.start();
                isdown = true;
                isup = false;
            }
        } else {
            if (isdown) {
                isdown = false;
                isup = true;
                ObjectAnimator animatorIcon = ObjectAnimator.ofFloat(rlTitle, "translationY", new float[]{0});
                animatorIcon.setDuration(150);
                animatorIcon.start();
            }
        }
    }

    /**
     * Lets the user drag llContent down to reveal the photo grid. It acts only when the scroll
     * view is at the very top.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false hands the event on whenever the page is scrolled at all.
        if (ScrollY != 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking over the gesture, so the drag keeps reaching this
                // listener.
                llContent.getParent().requestDisallowInterceptTouchEvent(true);
                oldPosition = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float movePotion = event.getRawY();
                // A downward move of more than 1 px shows the grid and makes llContent follow the
                // finger through a zero-length animation. An upward move hands the gesture back to
                // the parent so the page can scroll.
                if (movePotion - oldPosition > 1) {
                    gridPicture.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(llContent, "translationY", new float[]{movePotion - oldPosition});
                    animator.setDuration(0);
                    animator.start();
                } else {
                    if (movePotion - oldPosition < 0) {
                        llContent.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float upPotion = event.getRawY();
                // On release, less than 200 px of travel snaps llContent back and hides the grid.
                // Otherwise llContent slides to 232 dp above the screen's bottom edge, imgMain
                // rises 232 dp and the title bar moves down 55 dp. A drag from raw Y 300 to 450
                // (150 px) snaps back; a drag to 550 (250 px) opens the grid.
                if (upPotion - oldPosition < 200) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(llContent, "translationY", new float[]{llContent.getTranslationY(), 0});
                    animator.setDuration(0);
                    animator.start();
                    gridPicture.setVisibility(View.GONE);
                } else {
                    gridPicture.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(llContent, "translationY", new float[]{llContent.getTranslationY(), ScreenUtil.getScreenHeight() - DpToPxUTil.dip2px(this, 232)});
                    animator.setDuration(250);
                    animator.start();
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Once open, the content leaves the layout, load-more is off and the
                            // close button appears; the img_closepicture case in onClick undoes
                            // all three.
                            llContent.setVisibility(View.GONE);
                            refreshView.setLoaMore(false);
                            imgClosepicture.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    ObjectAnimator animatorIcon = ObjectAnimator.ofFloat(imgMain, "translationY", new float[]{-DpToPxUTil.dip2px(this, 232)});
                    animatorIcon.setDuration(250);
                    animatorIcon.start();
                    ObjectAnimator animatorIcons = ObjectAnimator.ofFloat(rlTitle, "translationY", new float[]{DpToPxUTil.dip2px(this, 55)});
                    animatorIcons.setDuration(250);
                    animatorIcons.start();
                }
                break;
        }
        // Consumes every event that passed the scroll check, including actions not handled above
        // such as cancel.
        return true;
    }

    /**
     * Handles three result paths: 10/20 after signing up offers a share, 1000/100 brings a coupon
     * choice for the pay dialog, and the gallery's codes bring picked photos to upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 20) {
            share();
        } else if (requestCode == 1000 && resultCode == 100) {
            // data must carry an "id" extra. An id of "-1" means no coupon, so the discounted
            // amount row is hidden. Any other id shows the row and asks the server for the
            // discounted price.
            couponid = data.getExtras().getString("id");
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                getPayMoney();
            }
        }
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE) {
            List<String> list = data.getStringArrayListExtra("select_list");
            // An empty or missing selection does nothing, so no token is requested.
            if (list != null && list.size() != 0) {
                selectedModels = list;
                getToken();
            }
        }
    }

    /**
     * Starts an upload batch: it clears earlier keys, shows the loading dialog, asks for one
     * token, then starts one upload per selected path with that token. The dialog is hidden by
     * upLoadPicture's reply or by the first failed upload.
     */
    private void getToken() {
        if (imglist01 != null) {
            imglist01.clear();
        }
        LoadingUtil.showLoading(ActivitiesDetailActivity.this);
        filename = System.currentTimeMillis() + ".jpg";
        new GetTokenService(ActivitiesDetailActivity.this).getUploadToken(filename, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                if (success) {
                    Token = (String) data;
                    // The counter is reset for each batch; setImageToHeadView compares it with
                    // selectedModels.size() to know when every upload is in.
                    requestcoent = 0;
                    if (selectedModels != null && selectedModels.size() != 0) {
                        for (int i = 0; i < selectedModels.size(); i++) {
                            setImageToHeadView(selectedModels.get(i));
                        }
                    }
                } else {
                    Toast.makeText(ActivitiesDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    LoadingUtil.hidding();
                }
            }
        });
    }

    /**
     * Storage keys of the photos uploaded in the current batch, in completion order. upLoadPicture
     * sends them to the server.
     */
    private List<String> imglist01 = new ArrayList<>();

    /**
     * Scales and compresses one picked photo, then uploads its bytes under a key made of the
     * current milliseconds followed by the file path; millis 123 and path /a.jpg give key
     * 123/a.jpg. Completion callbacks for separate uploads may come back in any order.
     */
    private void setImageToHeadView(String path) {
        Bitmap bitmap = getimage(path);
        byte[] bytes = Bitmap2Bytes(bitmap);
        uploadManager.put(bytes, System.currentTimeMillis() + path, Token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The count reaches the selection size only when every upload has returned 200.
                // After any failure it cannot reach it, so no registration happens for that batch.
                if (info.statusCode == 200) {
                    imglist01.add(key);
                    requestcoent++;
                    if (requestcoent == selectedModels.size()) {
                        upLoadPicture();
                    }
                } else {
                    Toast.makeText(ActivitiesDetailActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    LoadingUtil.hidding();
                }
            }
        }, null);
    }

    /**
     * Registers the uploaded keys with the event on the server and hides the loading dialog on any
     * reply. Success shows a notice that the photos await review.
     */
    private void upLoadPicture() {
        new UploadActivityImageService().upload(info.getActivityId(), imglist01, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    TextDialogUtil.showContent(ActivitiesDetailActivity.this, "上传成功\n请等待审核");
                } else {
                    Toast.makeText(ActivitiesDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * PNG is lossless and ignores the quality argument, so the uploaded bytes are a PNG encoding
     * of the bitmap that getimage returns.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Reads only the bounds first, then decodes with an integer sample size from the longer side
     * divided by 1080. For 4000x3000 the width is longer and over 1080, so be = (int)(4000/1080) =
     * 3. The decoder rounds this down to a power of two, 2, giving about 2000x1500. A 1000x800
     * image keeps be = 1.
     */
    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1080f;
        float ww = 1080f;
        int be = 1;//be=1表示不缩放
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        return compressImage(BitmapFactory.decodeFile(srcPath, newOpts));
    }

    /**
     * Re-encodes as JPEG, lowering quality by 10 on each pass until the data fits the limit, then
     * decodes the result back into a bitmap. Because options is lowered after use, the quality
     * sequence is 100, 100, 90, 80 and so on.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // /1024 is integer division, so the loop stops once the size is at most 103423 bytes (101
        // KB minus one byte); 102400 bytes gives 100 and stops.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Asks the server for the order's price after couponid is applied, and writes the actual
     * amount into the open pay dialog. The result also becomes payorderinfo, which the pay button
     * uses when a coupon is chosen. orderinfo must already be set.
     */
    public void getPayMoney() {
        LoadingUtil.showLoading(this);
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    payorderinfo = (OrderInfo) data;
                    text_paymoney.setText("" + payorderinfo.getActuralAmount());
                } else {
                    Toast.makeText(ActivitiesDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Intercepts every link the page navigates to and returns true, so the WebView never follows a
     * link itself. Custom-scheme links are mapped to native screens, and any other URL is dropped.
     */
    class myWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("video")) {
                String video = url.replace("parentspocket://video:", "");
                String videos = video.replace(".m3u8", ".mp4");
                Uri uri = Uri.parse(videos);
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                Log.v("URI:::::::::", uri.toString());
                mIntent.setDataAndType(uri, "video/mp4");
                startActivity(mIntent);
            } else if (url.contains("parentspocket://images")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", images);
                bundle.putString("url", url);
                ActivityJump.jumpActivity(ActivitiesDetailActivity.this, ViewPagerActivity.class, bundle);
            } else if (url.contains("sourcereference://Page:")) {
                Bundle bundle = new Bundle();
                // The prefix is stripped, leaving the target address, which opens in the in-app
                // web view under a fixed title.
                bundle.putString("url", url.replace("sourcereference://Page:", ""));
                bundle.putString("title", "Source & Reference");
                ActivityJump.jumpActivity(ActivitiesDetailActivity.this, WebViewActivity.class, bundle);
            } else if (url.contains("parentschatvote://voteAction") && url.contains("ismutable=0")) {
                if (user == null || user.getToken() == null || TextUtils.isEmpty(user.getToken())) {
                    ActivityJump.jumpActivity(ActivitiesDetailActivity.this, LoginActivity.class);
                } else {
                    String describle = "";
                    // The group is greedy and the loop keeps the last match, so the captured text
                    // runs from describ= to the last "&" in the URL; ...describ=hi&a=1&b=2 yields
                    // "hi&a=1". The value is passed on as is, without URL decoding.
                    Pattern pattern1 = Pattern.compile("describ=" + "(.*)" + "&");
                    Matcher matcher1 = pattern1.matcher(url);
                    while (matcher1.find()) {
                        describle = matcher1.group(1);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("targetID", info.getActivityId());
                    bundle.putString("commentType", "1");
                    bundle.putString("content", describle);
                    ActivityJump.jumpActivity(ActivitiesDetailActivity.this, InputActivityTo.class, bundle);
                    overridePendingTransition(0, 0);
                }
            } else if (url.contains("parentschatvote://voteAction") && url.contains("ismutable=1")) {
                if (!LoginUtil.isLogin(ActivitiesDetailActivity.this)) {
                    ActivityJump.jumpActivity(ActivitiesDetailActivity.this, LoginActivity.class);
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading state set in onCreate, so the content becomes visible only after
            // the page has loaded.
            mainMultiplestatusview.showContent();
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    /**
     * Views inside the current pay dialog, replaced each time showDialog inflates a new one.
     * onActivityResult and getPayMoney write to them.
     */
    private TextView dtext_coupopon;
    private LinearLayout dll_paymoney;
    private TextView text_paymoney;
    /**
     * "-1" means no coupon. showDialog resets it, so each new dialog starts without one.
     */
    private String couponid = "-1";
    private AlertDialog paydialog;

    /**
     * Asks the server for the payment order of this sign-up, keyed by info.getJoinId(). On success
     * it stores the order and opens the pay dialog.
     */
    public void getOrder() {
        LoadingUtil.showLoading(ActivitiesDetailActivity.this);
        new OrderActivitiesService().orderActivity(info.getJoinId(), new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    orderinfo = (OrderInfo) data;
                    showDialog();
                } else {
                    Toast.makeText(ActivitiesDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showDialog() {
        // The coupon choice is cleared for each dialog. payorderinfo is not reset here, so it may
        // still hold the result of an earlier coupon choice.
        couponid = "-1";
        final View aview = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        View close = aview.findViewById(R.id.img_close);
        View rl_coupopon = aview.findViewById(R.id.rl_coupopon);
        View payClick = aview.findViewById(R.id.text_pay);
        close.setOnClickListener(payOnclickListener);
        rl_coupopon.setOnClickListener(payOnclickListener);
        payClick.setOnClickListener(payOnclickListener);
        TextView dtext_top = (TextView) aview.findViewById(R.id.text_money);
        dtext_top.setText("" + orderinfo.getTotalAmount());
        dtext_coupopon = (TextView) aview.findViewById(R.id.text_coupopon);
        dll_paymoney = (LinearLayout) aview.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) aview.findViewById(R.id.text_paymoney);
        // The coupon row shows how many coupons are usable only when there are some; otherwise it
        // keeps the text from the layout.
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }

        // The dialog is shown before its window is sized and given content. Its width is the
        // screen width minus 40 dp; a 1080 px screen at density 3 gives 1080 - 120 = 960 px.
        paydialog = new AlertDialog.Builder(ActivitiesDetailActivity.this).create();
        paydialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = paydialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth() - DpToPxUTil.dip2px(ActivitiesDetailActivity.this, 40);    //宽度设置为屏幕宽度减去40dp
        paydialog.getWindow().setAttributes(p);     //设置生效
        paydialog.getWindow().setContentView(aview);
    }

    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    paydialog.dismiss();
                    break;
                case R.id.rl_coupopon:
                    // The coupon screen gets the current choice, the order's actual amount and
                    // category 3, and answers with request code 1000.
                    Bundle bundle = new Bundle();
                    bundle.putString("couponid", couponid);
                    bundle.putDouble("money", orderinfo.getActuralAmount());
                    bundle.putInt("category", 3);
                    ActivityJump.jumpforResultActivity(ActivitiesDetailActivity.this, ChooseCouponActivity.class, bundle, 1000);
                    break;
                // With no coupon, the pay amount is the order's actual amount; otherwise it is the
                // discounted amount in payorderinfo. If a coupon is set but the discounted price
                // is not known yet, it is requested and the tap ends without paying, so the user
                // must tap again.
                case R.id.text_pay:
                    double money = 0;
                    if (couponid.equals("-1")) {
                        money = orderinfo.getActuralAmount();
                    } else {
                        if (payorderinfo == null) {
                            getPayMoney();
                            break;
                        }
                        money = payorderinfo.getActuralAmount();
                    }
                    new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, money, new OnResultlistener() {
                        @Override
                        public void onResult(boolean success, int resultCode, Object data) {
                            if (success) {
                                paydialog.dismiss();
                                PayInfo info = (PayInfo) data;
                                // With no coupon, or a coupon that leaves a non-zero amount,
                                // payment starts through wxPayUtil. A coupon that covers the whole
                                // price skips payment and confirms the order at once through
                                // sendApi.
                                if (couponid.equals("-1")) {
                                    new wxPayUtil(ActivitiesDetailActivity.this, info);
                                } else {
                                    if (payorderinfo != null && payorderinfo.getActuralAmount() != 0) {
                                        new wxPayUtil(ActivitiesDetailActivity.this, info);
                                    } else {
                                        sendApi();
                                    }
                                }
                            } else {
                                Toast.makeText(ActivitiesDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Asks the server whether the order is paid. On success it shows a toast and reloads
     * everything through getData, so the button leaves its pay state.
     */
    private void sendApi() {
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object data) {
                if (success) {
                    Toast.makeText(ActivitiesDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    getData();
                }
            }
        });
    }

    private OrderInfo orderinfo;
    private OrderInfo payorderinfo;

    /**
     * Payment completion arrives as an AnyEventBus whose describe text is "paySuccess", which
     * starts the server check. getDiscribe() must not return null.
     */
    public void onEventMainThread(AnyEventBus bus) {
        if (bus.getDiscribe().equals("paySuccess")) {
            sendApi();
        }
    }

    /**
     * Starts true, so the first downward scroll may move the title bar away.
     */
    private boolean isup = true;

    /**
     * Share offered after a successful sign-up. The title names the publisher and the event, a
     * fixed thumbnail is used when the event has no preview picture, and the share goes straight
     * to WEIXIN_CIRCLE with the same listener as share(int).
     */
    private void share() {
        UMWeb web = new UMWeb(info.getLandingPageUrl());//连接地址
        if(info.getPrePicUrl()!=null&&!TextUtils.isEmpty(info.getPrePicUrl())) {
            UMImage image = new UMImage(this, info.getPrePicUrl());
            web.setThumb(image);  //缩略图
        }else{
            UMImage image = new UMImage(this, "https://images.example/share_thumb.png");
            web.setThumb(image);  //缩略图
        }
        web.setTitle("我报名了：" + info.getPublisherName() + "主办的" + info.getTitle());//标题
                new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .share();
    }
}
