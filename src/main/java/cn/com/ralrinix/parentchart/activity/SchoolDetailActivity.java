/*
 * Shows one school's detail page, with many sections filled from a single SchoolInfo fetched by
 * GetSchoolDetailService. getData and onRefresh store the result in info, and loadView rebuilds
 * every section from it, so most click handlers read info and return early while it is still null.
 * A four-tab strip follows the scroll position in onScroll and stays pinned by moving llContent
 * between ll2 and ll1. A paid-answer flow runs from a question row click through ordering, an
 * optional coupon and payment to a payment check. A photo flow runs from the gallery result
 * through an upload token and per-image uploads to a final registration call. EventBus is
 * registered in onCreate and unregistered in onDestroy.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CopyQuestionAdapterThree;
import cn.com.ralrinix.parentchart.adapter.DuikouQuyuAdapter;
import cn.com.ralrinix.parentchart.adapter.DuikouSchoolAdapter;
import cn.com.ralrinix.parentchart.adapter.HouseAdapter;
import cn.com.ralrinix.parentchart.adapter.PhoneNumAdapter;
import cn.com.ralrinix.parentchart.adapter.RegionalPolicyAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolCommentListAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolCommunityAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolPTAdapter;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.DuikouSchoolInfo;
import cn.com.ralrinix.parentchart.bean.DynamicInfo;
import cn.com.ralrinix.parentchart.bean.FeeItemInfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.HouseBean;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.bean.LeaderBoardAreaBean;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.PointInfo;
import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;
import cn.com.ralrinix.parentchart.bean.SchoolErrollmentInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.SchoolQuestion;
import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.bean.SurroundHouseBean;
import cn.com.ralrinix.parentchart.bean.SurveyDetailInfo;
import cn.com.ralrinix.parentchart.bean.listSchoolQuestions;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.dialog.CallDialog;
import cn.com.ralrinix.parentchart.shortvideo.GlideEngine;
import cn.com.ralrinix.parentchart.table.TabViewActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesMessage;
import cn.com.ralrinix.parentchart.util.BTPreferencesServiceWrapinfo;
import cn.com.ralrinix.parentchart.util.BTSchoolid;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.EvaluateAppDialogUtil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.ShareSuccessUtil;
import cn.com.ralrinix.parentchart.util.TextDialogUtil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;
import cn.com.ralrinix.parentchart.view.SchoolDetailPictureView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.AdClickService;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CallService;
import cn.com.ralrinix.parentchart.web.service.CancleRemindService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.CollectSchollService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderShareAnswerService;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;
import cn.com.ralrinix.parentchart.web.service.SettingRemindService;
import cn.com.ralrinix.parentchart.web.service.ShareService;
import cn.com.ralrinix.parentchart.web.service.UploadPictureService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.edison.share_sdk.MiniProgramUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.permission.PermissionCheckActivity;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;
import com.obravex.common.view.SpacesItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions-dispatcher library generates SchoolDetailActivityPermissionsDispatcher from this
 * annotation. The activity calls it through CallWithCheck and forwards permission results to it in
 * onRequestPermissionsResult. The implemented interfaces route pull-to-refresh, both scroll
 * callbacks and question-row clicks back to this activity.
 */
@RuntimePermissions
public class SchoolDetailActivity extends SDKOTranslucentBaseActivity implements PullToRefreshLayout.OnRefreshListener, PullableScrollView.OnScrollListenerTo, PullableScrollView.OnScrollListener, CopyQuestionAdapterThree.onItemClickListener {
    /**
     * Created only the first time loadQuestionList finds questions, and reused through setData on
     * later loads. onPause, updateAdapter and the row click listener all go through this single
     * instance.
     */
    private CopyQuestionAdapterThree adapter;
    @Bind(R.id.recycler_house)
    RecyclerView recyclerHouse;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    /**
     * The indicator under the tab strip, moved horizontally to offset1 to offset4 by
     * ObjectAnimator on translationX.
     */
    @Bind(R.id.iv_tab_bottom_img)
    ImageView ivTabBottomImg;
    @Bind(R.id.text_collectnum)
    TextView textCollectnum;
    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.img_advert)
    ImageView imgAdvert;
    @Bind(R.id.text_schoolname)
    TextView textSchoolname;
    @Bind(R.id.textclick01)
    TextView textclick01;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_duibi)
    ImageView imgDuibi;
    @Bind(R.id.textclick02)
    TextView textclick02;
    @Bind(R.id.textclick03)
    TextView textclick03;
    @Bind(R.id.textclick04)
    TextView textclick04;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.text_remark)
    TextView textRemark;
    @Bind(R.id.img_locicon)
    ImageView imgLocicon;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_distance)
    TextView textDistance;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_phonenum)
    TextView textPhonenum;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.fram01)
    FrameLayout fram01;
    @Bind(R.id.fram02)
    FrameLayout fram02;
    @Bind(R.id.texttime01)
    TextView texttime01;
    @Bind(R.id.text_laiyuan)
    TextView textLaiyuan;
    @Bind(R.id.text_settingreminddata)
    TextView textSettingreminddata;
    @Bind(R.id.ll_tixing)
    LinearLayout llTixing;
    /**
     * Pinned container for llContent. It is visible only while the scroll position is at or past
     * rlXuanfu's top.
     */
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.list_peitao)
    NoScrollListView listPeitao;
    @Bind(R.id.img_lookmorearea)
    ImageView imgLookmorearea;
    @Bind(R.id.text_lookmorearea)
    TextView textLookmorearea;
    @Bind(R.id.ll_lookmoreduikouarea)
    RelativeLayout llLookmoreduikouarea;
    @Bind(R.id.text_lookmoreduikouschool)
    TextView textLookmoreduikouschool;
    @Bind(R.id.ll_jiazhang)
    LinearLayout llJiazhang;
    /**
     * Pull-to-refresh wrapper. onRefresh is its callback, and load-more is turned off in onCreate.
     */
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    /**
     * The scroll view whose positions drive onScroll, and the target of smoothScrollTo when a tab
     * is tapped.
     */
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    /**
     * The in-flow parent of llContent, used while the page is scrolled above rlXuanfu.
     */
    @Bind(R.id.ll2)
    LinearLayout ll2;
    /**
     * Its top edge is the scroll threshold for pinning the tab strip, and it is added to each
     * section top when onScroll and the tab clicks compute section boundaries.
     */
    @Bind(R.id.rl_xuanfu)
    RelativeLayout rlXuanfu;
    @Bind(R.id.xc_layout)
    XCFlowLayout xcLayout;
    @Bind(R.id.card_money)
    CardView cardMoney;
    @Bind(R.id.money_progress)
    RoundColorProgressBar moneyProgress;
    @Bind(R.id.text_allmoney)
    TextView textAllmoney;
    @Bind(R.id.xcflowlayout)
    XCFlowLayout xcflowlayout;
    @Bind(R.id.listduikou)
    RecyclerView listduikou;
    @Bind(R.id.listduikouquyu)
    RecyclerView listduikouquyu;
    @Bind(R.id.img_lookmoreduikouschool)
    ImageView imgLookmoreduikouschool;
    @Bind(R.id.img_lookmorept)
    ImageView imgLookmorept;
    @Bind(R.id.text_lookmorept)
    TextView textLookmorept;
    @Bind(R.id.ll_list)
    NoScrollListView llList;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_ad)
    ImageView imgAd;
    @Bind(R.id.questionlist)
    NoScrollListView questionlist;
    @Bind(R.id.ll_askquestion)
    LinearLayout llAskquestion;
    @Bind(R.id.ll_nospecial)
    LinearLayout llNospecial;
    @Bind(R.id.ll_noquestionlist)
    LinearLayout llNoquestionlist;
    @Bind(R.id.text_lookmoneydetai)
    TextView textLookmoneydetai;
    /**
     * The tab strip itself. A view can have only one parent, so every move removes it from one
     * container before adding it to the other.
     */
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_lookoredesc)
    LinearLayout llLookoredesc;
    @Bind(R.id.ll_schooldesc)
    LinearLayout llSchooldesc;
    @Bind(R.id.ll_dongtai)
    LinearLayout llDongtai;
    @Bind(R.id.ll_lookmoreques)
    LinearLayout llLookmoreques;
    @Bind(R.id.ll_dongtai_null)
    LinearLayout llDongtaiNull;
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
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.ll_canfeimoney)
    LinearLayout llCanfeimoney;
    @Bind(R.id.picture_view)
    SchoolDetailPictureView pictureView;
    @Bind(R.id.rl_ad)
    RelativeLayout rlAd;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.img_line1)
    ImageView imgLine1;
    @Bind(R.id.img_line2)
    ImageView imgLine2;
    @Bind(R.id.img_time01)
    ImageView imgTime01;
    @Bind(R.id.img_time02)
    ImageView imgTime02;
    @Bind(R.id.img_titlebg)
    ImageView imgTitlebg;
    @Bind(R.id.ll_advert)
    LinearLayout llAdvert;
    @Bind(R.id.ll_apply)
    LinearLayout llApply;
    @Bind(R.id.ll_area)
    LinearLayout llArea;
    @Bind(R.id.ll_areazhengcelist)
    NoScrollListView llAreazhengcelist;
    @Bind(R.id.ll_ask01)
    LinearLayout llAsk01;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.ll_equipment)
    LinearLayout llEquipment;
    @Bind(R.id.ll_havespecial)
    LinearLayout llHavespecial;
    @Bind(R.id.ll_house)
    LinearLayout llHouse;
    @Bind(R.id.ll_house_more)
    LinearLayout llHouseMore;
    @Bind(R.id.ll_jianzhang)
    LinearLayout llJianzhang;
    @Bind(R.id.ll_leader_board)
    LinearLayout llLeaderBoard;
    @Bind(R.id.ll_lookmoreduikou)
    RelativeLayout llLookmoreduikou;
    @Bind(R.id.ll_lookmorepeitao)
    RelativeLayout llLookmorepeitao;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.ll_money2)
    LinearLayout llMoney2;
    @Bind(R.id.ll_quyuzhengce)
    LinearLayout llQuyuzhengce;
    @Bind(R.id.ll_survey)
    LinearLayout llSurvey;
    @Bind(R.id.ll_survey_container)
    LinearLayout llSurveyContainer;
    @Bind(R.id.ll_xiaochemoney)
    LinearLayout llXiaochemoney;
    @Bind(R.id.ll_xiaofumoney)
    LinearLayout llXiaofumoney;
    @Bind(R.id.ll_xiaoxue)
    LinearLayout llXiaoxue;
    @Bind(R.id.ll_xuefeimoney)
    LinearLayout llXuefeimoney;
    @Bind(R.id.ll_zhaosheng)
    LinearLayout llZhaosheng;
    @Bind(R.id.ll_zhaosheng01)
    LinearLayout llZhaosheng01;
    @Bind(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rl_feedback)
    LinearLayout rlFeedback;
    @Bind(R.id.text_classnum)
    TextView textClassnum;
    @Bind(R.id.text_fenxiao)
    TextView textFenxiao;
    @Bind(R.id.text_lookmoreareazhengce)
    LinearLayout textLookmoreareazhengce;
    @Bind(R.id.text_lookmoresehqu)
    LinearLayout textLookmoresehqu;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.texttime02)
    TextView texttime02;
    /**
     * Indicator x positions. offset1 centres a 65dp indicator inside the first quarter of the
     * screen width, and the others add one, two and three quarters of the width.
     */
    private int offset1;
    private int offset2;
    private int offset3;
    private int offset4;
    /**
     * Screen width in pixels, read once in initImageView and used only to derive the four offsets.
     */
    private int screenW;
    /**
     * Taken from the intent extras. It is sent to the detail service and is also the school id for
     * the survey routes, which can therefore be used before info loads.
     */
    private String SchoolID;
    /**
     * Starts empty, and loadView appends nature, level and education length to it, joined with
     * "·". share() uses it as the share description.
     */
    private String schoolnature = "";
    private SchoolInfo info;
    /**
     * True while an answer order is being fetched or the pay dialog is open. onItemClickListener
     * checks it so a second tap does nothing.
     */
    private boolean isshowPay;
    /**
     * Timestamp-based name that getToken sends when asking for an upload token.
     */
    private String filename;
    /**
     * Defaults to true when the extra is missing. When false, loadView hides the distance text.
     */
    private boolean isSameCity;
    /**
     * Longitude and latitude come from the intent first and from the stored user's GPSX/GPSY
     * second. They stay 0.0 when both are zero or absent.
     */
    private double mlongitude;
    private double mlatitude;
    /**
     * Place label shown inside the distance text. When the extra is missing it defaults to the
     * literal given in initView.
     */
    private String address;
    /**
     * Trend items shown in llList. The item click listener reads them by position.
     */
    private List<DynamicInfo> noteslist;
    private DuikouQuyuAdapter areaAdapter;
    /**
     * Set when a popup hides the app's floating audio view, so the popup's dismiss listener knows
     * to show the view again.
     */
    private boolean isPlay;
    /**
     * The popup from showCallPopu. Its key listener and row clicks dismiss it.
     */
    private PopupWindow popupWindow;
    private DuikouSchoolAdapter duikouAdapter;
    private List<DuikouSchoolInfo> duikoulist;
    /**
     * When true, setFinish plays R.anim.activtiy_out on exit.
     */
    private boolean isAnimation;
    /**
     * Number of rows the three collapsible lists show before their expand row appears. A list
     * longer than 5 shows the toggle.
     */
    private int maxList = 5;
    /**
     * Expand state of the range list, passed to DuikouQuyuAdapter and flipped by the
     * ll_lookmoreduikouarea click.
     */
    private boolean isZhankaiArea = false;
    /**
     * Expand state of the matched-school list, flipped by the ll_lookmoreduikou click.
     */
    private boolean isZhanduiKou = false;
    /**
     * Expand state of the XXPT list, flipped by the ll_lookmorepeitao click.
     */
    private boolean isZhankaiPt = false;
    private SchoolPTAdapter ptAdapter;
    /**
     * Enrollment-year tab last rendered by setAnimation. It starts at -1 so the first call for
     * either tab always draws.
     */
    private int state = -1;
    private AlertDialog shadialog;
    private AlertDialog followdialog;
    private boolean isup;
    private boolean isdown;
    /**
     * Upload client built from Web.uploadConfiguration. setImageToHeadView uses it for every
     * selected photo.
     */
    private UploadManager uploadManager;
    private AlertDialog remindDialog;
    /**
     * Stored list of school ids. The img_duibi click appends the current school to it before
     * opening TabViewActivity.
     */
    private BTSchoolid btSchoolid;
    private List<String> schoolidlist;
    /**
     * Request codes for PermissionCheckActivity. onActivityResult tells the video and picture
     * comment buttons apart by these values.
     */
    private final int REQUEST_VIDEO_PERMISSION = 110;
    private final int REQUEST_IMAGE_PERMISSION = 120;
    private final int REQUEST_SELECT_IMAGES = 130;
    /**
     * Upload token from GetTokenService. All images of one batch share it.
     */
    private String Token;
    /**
     * Number of images of the current batch that uploaded with status 200. When it equals
     * selectedModels.size(), upLoadPicture runs.
     */
    private int requestcoent;
    /**
     * Set true in onCreate and false when the close control of the ad is tapped.
     */
    private boolean isFirstShowAd;

    /**
     * Order matters here: the background library is injected before any inflation, views are bound
     * after setContentView, and listeners are attached before initView starts the data request.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate and setContentView, so it is in place before the layout
        // below is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_schooldetail);
        // Binding looks views up in the content view, so it must follow setContentView. Otherwise
        // every @Bind field stays null.
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy. While registered, onEventMainThread receives
        // AnyEventBus posts.
        EventBus.getDefault().register(this);
        refreshView.setOnRefreshListener(this);
        scroll.setOnScrollListenerTo(this);
        scroll.setOnScrollListener(this);
        // Load-more is off for this page, which is why onLoadMore is empty.
        refreshView.setLoaMore(false);
        initView();
        initImageView();
        isFirstShowAd = true;
    }
    /**
     * Reads the launch extras into fields, starts the detail request and prepares the horizontal
     * house list. The loading indicator shown here is hidden only in getData's callback.
     */
    private void initView() {
        LoadingUtil.showLoading(this);
        uploadManager = new UploadManager(Web.uploadConfiguration());
        if (getIntent() != null && getIntent().getExtras() != null) {
            isAnimation = getIntent().getExtras().getBoolean("isAnimation", false);
            SchoolID = getIntent().getExtras().getString("SchoolID");
            isSameCity = getIntent().getExtras().getBoolean("isSameCity", true);
            // A latitude extra of exactly 0 counts as absent. The stored user's GPSY is used
            // instead, and if that is also 0 the field keeps its default of 0.0.
            if (getIntent().getExtras().getDouble("mlatitude") != 0) {
                mlatitude=getIntent().getExtras().getDouble("mlatitude");
            }else if(BTPreferences.getInstance(this).getmUser().getGPSY()!=0){
                mlatitude=BTPreferences.getInstance(this).getmUser().getGPSY();
            }
            // The same fallback for longitude, using the stored user's GPSX.
            if (getIntent().getExtras().getDouble("mlongitude") != 0) {
                mlongitude=getIntent().getExtras().getDouble("mlongitude");
            }else if(BTPreferences.getInstance(this).getmUser().getGPSX()!=0){
                mlongitude=BTPreferences.getInstance(this).getmUser().getGPSX();
            }
            // The second argument is the default returned when the extra is absent.
            address = getIntent().getExtras().getString("address", "您");
        }
        // Built from the application context, so the stored id list does not hold on to this
        // activity.
        btSchoolid = new BTSchoolid(getApplicationContext());
        getData();
        // The house cards scroll horizontally, and each card gets a 12dp left gap from the item
        // decoration.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerHouse.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(12), 0, 0, 0));
        recyclerHouse.setLayoutManager(layoutManager);
    }
    /**
     * Measures the screen, derives the four indicator offsets and places the indicator under tab 1
     * without animation.
     */
    private void initImageView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenW = metrics.widthPixels;
        // Integer arithmetic. For example, with screenW 1080 and dip2px(65) returning 195: offset1
        // = (270 - 195) / 2 = 37, offset2 = 307, offset3 = 577 and offset4 = 847.
        offset1 = (screenW / 4 - DpToPxUTil.dip2px(this, 65)) / 2;
        offset2 = screenW / 4 + offset1;
        offset3 = screenW / 2 + offset1;
        offset4 = screenW / 4 * 3 + offset1;
        // A zero-duration animator moves the indicator to offset1 immediately, matching the
        // initial select value of 1.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", 0, offset1);
        objectAnimator.setDuration(0);
        objectAnimator.start();
        // select is still 1 here, so the first tab is drawn highlighted and bold.
        chanSelect(select);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * greenrobot EventBus delivers to this method name on the main thread. A "collect" or
     * "loginsuccess" event reloads the whole page. "paySuccess" is handled only while an order
     * exists: the order is checked, and on success the pay dialog closes and the paid row is
     * refreshed.
     */
    public void onEventMainThread(AnyEventBus anyEventBus) {
        if (anyEventBus.getDiscribe().equals("collect") || anyEventBus.getDiscribe().equals("loginsuccess")) {
            getData();
        } else if (anyEventBus.getDiscribe().equals("paySuccess") && orderinfo != null) {
            new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
                @Override
                public void onResult(boolean success, int errorcode, Object data) {
                    if (success) {
                        paydialog.dismiss();
                        updateAdapter();
                    }
                }
            });
        }
    }
    /**
     * Fetches the school and, on success, replaces info and redraws through loadView. On failure,
     * data is shown as the toast message. The loading indicator from initView is hidden in both
     * cases.
     */
    private void getData() {
        // The same longitude and latitude pair is passed in both coordinate positions.
        new GetSchoolDetailService().getSchoolDetailInfo(mlongitude, mlatitude, SchoolID, mlongitude, mlatitude, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errocode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    info = (SchoolInfo) data;
                    loadView();
                } else {
                    Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Routed through setFinish so the back key gets the same exit animation as the back
        // button.
        setFinish();
    }
    /**
     * overridePendingTransition comes right after finish, so it sets the exit transition of this
     * activity. A start value of 0 leaves the page below without an entry animation.
     */
    private void setFinish() {
        finish();
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activtiy_out);
        }
    }
    /**
     * Rebuilds every section from info, both on first load and on refresh. Each section is made
     * visible or gone depending on whether its data is present. Containers filled by hand are
     * cleared with removeAllViews first, so a refresh does not duplicate rows.
     */
    private void loadView() {
        if (info != null) {
            textSchoolname.setText(info.getPartName());
            if (isSameCity) {
                textDistance.setVisibility(View.VISIBLE);
            } else {
                textDistance.setVisibility(View.GONE);
            }
            // Distances over 1000 m are shown in km through FormatUtil.m2. For example, 2350
            // becomes m2(2.35) followed by "km", while 800 is shown as "800m".
            if (info.getDistance() > 1000) {
                textDistance.setText("距‘" + address + "’" + FormatUtil.m2(Double.valueOf(info.getDistance() / 1000.0)) + "km");
            } else {
                textDistance.setText("距‘" + address + "’" + info.getDistance() + "m");
            }
            // A distance of zero or below hides the label even for a same-city page, overriding
            // the isSameCity choice above.
            if (info.getDistance() <= 0) {
                textDistance.setVisibility(View.GONE);
            }
            if (info.getRelateSchoolCount() > 0) {
                textFenxiao.setVisibility(View.VISIBLE);
                textFenxiao.setText(info.getRelateSchoolCount() + "家分校");
            } else {
                textFenxiao.setVisibility(View.GONE);
            }
            if (info.getDistrict() != null && !TextUtils.isEmpty(info.getDistrict())) {
                textArea.setText(info.getDistrict() + "招生政策");
            } else {
                textArea.setText("区域政策");
            }
            if (info.getAddress() != null && !TextUtils.isEmpty(info.getAddress())) {
                rlAddress.setVisibility(View.VISIBLE);
                textAddress.setText(info.getAddress());
            } else {
                rlAddress.setVisibility(View.GONE);
            }
            // The first contact's telephone is preferred and its mobile number is the fallback.
            // With 3 contacts the count label reads "等3个电话". With a single contact the label is
            // hidden.
            if (info.getListContacts() != null && info.getListContacts().size() != 0) {
                rlPhone.setVisibility(View.VISIBLE);
                if (info.getListContacts().get(0).getTelephone() != null && !TextUtils.isEmpty(info.getListContacts().get(0).getTelephone())) {
                    textPhone.setText(info.getListContacts().get(0).getTelephone());
                } else {
                    textPhone.setText(info.getListContacts().get(0).getMobile());
                }
                if (info.getListContacts().size() > 1) {
                    textPhonenum.setVisibility(View.VISIBLE);
                    textPhonenum.setText("等" + info.getListContacts().size() + "个电话");
                } else {
                    textPhonenum.setVisibility(View.GONE);
                }
            } else {
                rlPhone.setVisibility(View.GONE);
            }
            // The question and fee sections are filled before the enrollment section. Both read
            // only info.
            loadQuestionList();
            loadFeeView();
            // Enrollment years: the first two titles label the two tabs, and a single year hides
            // the second tab. setAnimation(1) then draws the first year's items into llJiazhang.
            if (info.getListSchoolErollmentSettingsByYear() != null && info.getListSchoolErollmentSettingsByYear().size() != 0) {
                fram01.setVisibility(View.VISIBLE);
                fram02.setVisibility(View.VISIBLE);
                llTixing.setVisibility(View.VISIBLE);
                imgTime01.setVisibility(View.VISIBLE);
                imgTime02.setVisibility(View.GONE);
                errollist = info.getListSchoolErollmentSettingsByYear();
                if (errollist.size() >= 2) {
                    texttime01.setText(errollist.get(0).getTitle());
                    texttime02.setText(errollist.get(1).getTitle());
                } else {
                    texttime01.setText(errollist.get(0).getTitle());
                    texttime02.setVisibility(View.GONE);
                }
                setAnimation(1);
            } else {
                fram01.setVisibility(View.GONE);
                fram02.setVisibility(View.GONE);
                llTixing.setVisibility(View.GONE);
                // With no enrollment years and no class count, llZhaosheng01 is hidden unless both
                // the guide URL and a non-empty admissions list exist.
                if (info.getEnrollClassNumber() == 0) {
                    if (info.getAdmissionGuidePageUrl() == null || info.getListAdmissions() == null || info.getListAdmissions().size() == 0) {
                        llZhaosheng01.setVisibility(View.GONE);
                    }
                }
            }
            if (info.getEnrollClassNumber() != 0) {
                textClassnum.setVisibility(View.VISIBLE);
                textClassnum.setText("招生班级数：" + info.getEnrollClassNumber());
            } else {
                textClassnum.setVisibility(View.GONE);
            }
            // Rebuilt on every load: school matches come first, then random matches, in that
            // order.
            duikoulist = new ArrayList<>();
            if (info.getListSchoolMatches() != null && info.getListSchoolMatches().size() != 0) {
                duikoulist.addAll(info.getListSchoolMatches());
            }
            if (info.getListRandomMatches() != null && info.getListRandomMatches().size() != 0) {
                duikoulist.addAll(info.getListRandomMatches());
            }

            // Only a school whose type equals "小学" shows this list. A null type would throw here.
            if (info.getSchoolType().equals("小学")) {
                if (duikoulist.size() != 0) {
                    llXiaoxue.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SchoolDetailActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    listduikou.setLayoutManager(linearLayoutManager);
                    duikouAdapter = new DuikouSchoolAdapter(this, duikoulist, isZhanduiKou, maxList);
                    listduikou.setAdapter(duikouAdapter);
                    // For example, 7 matched schools with maxList 5 show the expand row. Exactly 5
                    // do not.
                    if (duikoulist.size() > maxList) {
                        llLookmoreduikou.setVisibility(View.VISIBLE);
                    } else {
                        llLookmoreduikou.setVisibility(View.GONE);
                    }
                } else {
                    llXiaoxue.setVisibility(View.GONE);
                }
            } else {
                llXiaoxue.setVisibility(View.GONE);
            }
            if (info.getSource() != null && !TextUtils.isEmpty(info.getSource())) {
                textLaiyuan.setVisibility(View.VISIBLE);
                textLaiyuan.setText("信息来源于" + info.getSource());
            } else {
                textLaiyuan.setVisibility(View.GONE);
            }
            // Same collapsed-list pattern as above, applied to the range list with its own expand
            // flag.
            if (info.getListRanges() != null && info.getListRanges().size() != 0) {
                llArea.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SchoolDetailActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                listduikouquyu.setLayoutManager(linearLayoutManager);
                areaAdapter = new DuikouQuyuAdapter(this, info.getListRanges(), isZhankaiArea, maxList);
                listduikouquyu.setAdapter(areaAdapter);
                if (info.getListRanges().size() > maxList) {
                    llLookmoreduikouarea.setVisibility(View.VISIBLE);
                } else {
                    llLookmoreduikouarea.setVisibility(View.GONE);
                }
            } else {
                llArea.setVisibility(View.GONE);
            }
            // The label follows the server flag. settingRemindDay and cancelRemind later change
            // both the flag and the label locally.
            if (info.isSetScheduleWarning()) {
                textSettingreminddata.setText("已设置");
            } else {
                textSettingreminddata.setText("设置提醒");
            }
            // For example, nature "A", level "B" and length "C" give "A·B·C". If nature is
            // missing, level starts the string without a leading separator.
            if (info.getSchoolNature() != null && !TextUtils.isEmpty(info.getSchoolNature())) {
                schoolnature = schoolnature + info.getSchoolNature();
            }
            if (info.getSchoolLevel() != null && !TextUtils.isEmpty(info.getSchoolLevel())) {
                if (!TextUtils.isEmpty(schoolnature)) {
                    schoolnature = schoolnature + "·" + info.getSchoolLevel();
                } else {
                    schoolnature = schoolnature + info.getSchoolLevel();
                }
            }
            if (info.getEducationLength() != null && !TextUtils.isEmpty(info.getEducationLength())) {
                if (!TextUtils.isEmpty(schoolnature)) {
                    schoolnature = schoolnature + "·" + info.getEducationLength();
                } else {
                    schoolnature = schoolnature + info.getEducationLength();
                }
            }
            if (info.getSimpleSchoolSubject() != null && !TextUtils.isEmpty(info.getSimpleSchoolSubject())) {
                llSchooldesc.setVisibility(View.VISIBLE);
                textView2.setText(info.getSimpleSchoolSubject());
            } else {
                llSchooldesc.setVisibility(View.GONE);
            }
            // The guide entry needs both a URL and at least one admission. ll_jianzhang opens that
            // URL.
            if (info.getAdmissionGuidePageUrl() != null && info.getListAdmissions() != null && info.getListAdmissions().size() != 0) {
                llJianzhang.setVisibility(View.VISIBLE);
            } else {
                llJianzhang.setVisibility(View.GONE);
            }
            noteslist = info.getListTrend();
            if (noteslist != null && noteslist.size() != 0) {
                llDongtai.setVisibility(View.VISIBLE);
                llDongtaiNull.setVisibility(View.GONE);
                llList.setAdapter(new SchoolCommunityAdapter(this, noteslist));
                llList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        // Trend types 0 and 2 open an article by trend id, and type 1 opens the
                        // trend URL in WebViewActivity. Any other type does nothing.
                        if (noteslist.get(i).getTrendType() == 0) {//文章
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", noteslist.get(i).getTrendId());
                            ActivityJump.jumpActivity(SchoolDetailActivity.this, ArticleDetailActivity.class, bundle);
                        } else if (noteslist.get(i).getTrendType() == 1) {//h5
                            Bundle bundle = new Bundle();
                            bundle.putString("url", noteslist.get(i).getTrendUrl());
                            ActivityJump.jumpActivity(SchoolDetailActivity.this, WebViewActivity.class, bundle);
                        } else if (noteslist.get(i).getTrendType() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", noteslist.get(i).getTrendId());
                            ActivityJump.jumpActivity(SchoolDetailActivity.this, ArticleDetailActivity.class, bundle);
                        }
                    }
                });
            } else {
                llDongtai.setVisibility(View.GONE);
                llDongtaiNull.setVisibility(View.VISIBLE);
            }
            loadTag();
            // SchoolPTAdapter also receives the school id and name, along with the same collapse
            // flag and maxList.
            if (info.getListXXPT() != null && info.getListXXPT().size() != 0) {
                llEquipment.setVisibility(View.VISIBLE);
                ptAdapter = new SchoolPTAdapter(this, info.getListXXPT(), info.getSchoolID(), info.getPartName(), isZhankaiPt, maxList);
                listPeitao.setAdapter(ptAdapter);
                if (info.getListXXPT().size() > maxList) {
                    llLookmorepeitao.setVisibility(View.VISIBLE);
                } else {
                    llLookmorepeitao.setVisibility(View.GONE);
                }
            } else {
                llEquipment.setVisibility(View.GONE);
            }
            if (info.isFollowed()) {
                imgCollect.setImageResource(R.mipmap.scollect2);
            } else {
                imgCollect.setImageResource(R.mipmap.scollect1);
            }
            textCollectnum.setText("" + info.getFollowNumber());
            // Only the first ad's picture is shown. The img_advert click handler reads the same
            // first entry.
            if (info.getSchoolADList() != null && info.getSchoolADList().size() != 0) {
                llAdvert.setVisibility(View.VISIBLE);
                Glide.with(App.instance).load(info.getSchoolADList().get(0).getPicUrl()).into(imgAdvert);
            } else {
                llAdvert.setVisibility(View.GONE);
            }

            if (info.getListArticles() != null && info.getListArticles().size() != 0) {
                llQuyuzhengce.setVisibility(View.VISIBLE);
                llAreazhengcelist.setAdapter(new RegionalPolicyAdapter(this, info.getListArticles()));
            } else {
                llQuyuzhengce.setVisibility(View.GONE);
            }
            // Set even when the list is hidden. It reads info at click time, so it uses whatever
            // the latest load stored.
            llAreazhengcelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", info.getListArticles().get(i).getArticleID());
                    ActivityJump.jumpActivity(SchoolDetailActivity.this, ArticleDetailActivity.class, bundle);
                }
            });

            // 排行榜
            llLeaderBoard.removeAllViews();
            // One row per ranking entry, each labelled "「list name」   第rank名". Tapping a row
            // routes to the leaderboard page with that entry.
            List<LeaderBoardAreaBean> sortListSchool = info.getSortListSchool();
            if (!EmptyUtil.isListEmpty(sortListSchool)) {
                for (final LeaderBoardAreaBean areaBean : sortListSchool) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.item_school_detail_leader_board, null);
                    ImageView ivLogo = (ImageView) inflate.findViewById(R.id.iv_logo);
                    TextView tvDesc = (TextView) inflate.findViewById(R.id.tv_desc);
                    tvDesc.setText(String.format("「%1$s」   第%2$d名", areaBean.getListName(), areaBean.getRank()));
                    Glide.with(this).load(areaBean.getListLogo()).into(ivLogo);
                    llLeaderBoard.addView(inflate);
                    inflate.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            ARouter.getInstance().build("/app/LeaderBoardDetailActivity")
                                    .withSerializable("leaderBoardAreaBean", areaBean)
                                    .navigation(SchoolDetailActivity.this);
                        }
                    });
                }
            }
            // 校园点评
            recyclerComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            SchoolCommentListAdapter commentAdapter = new SchoolCommentListAdapter(info.getListSchoolReview(), true);
            recyclerComment.setAdapter(commentAdapter);
            commentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<SchoolCommentBean>() {
                @Override
                public void onItemClick(View view, int position, SchoolCommentBean data) {
                    ARouter.getInstance().build("/app/SchoolCommentDetailActivity")
                            .withSerializable("info", data)
                            .withBoolean("isChecked", true)
                            .navigation();
                }
            });
            // The "more" row appears once there are at least 3 reviews.
            if (info.getListSchoolReview().size() >= 3) {
                llCommentMore.setVisibility(View.VISIBLE);
            } else {
                llCommentMore.setVisibility(View.GONE);
            }
        }

        // 问卷调查
        llSurveyContainer.removeAllViews();
        // Survey titles become rows in llSurveyContainer, which is cleared first. Each row routes
        // with its own SurveyDetailInfo plus SchoolID.
        final List<SurveyDetailInfo> listSchoolResearch = info.getListSchoolResearch();
        if (!EmptyUtil.isListEmpty(listSchoolResearch)) {
            llSurvey.setVisibility(View.VISIBLE);
            for (final SurveyDetailInfo surveyDetailInfoFinal : listSchoolResearch) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_survey_question, null);
                TextView tvSurveyQuestion = (TextView) inflate.findViewById(R.id.tv_survey_question);
                tvSurveyQuestion.setText(surveyDetailInfoFinal.getResearchTitle());
                llSurveyContainer.addView(inflate);

                tvSurveyQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/app/SurveyDetailActivity")
                                .withSerializable("surveyDetailInfo", surveyDetailInfoFinal)
                                .withString("schoolId", SchoolID)
                                .navigation(SchoolDetailActivity.this);
                    }
                });
            }
        } else {
            llSurvey.setVisibility(View.GONE);
        }

        // 周边房价
        SurroundHouseBean surroundingPrice = info.getSurroundingPrice();
        // The section needs a non-null price object with a non-empty list. The "more" row also
        // needs a non-empty URL for all prices.
        if (surroundingPrice != null && !EmptyUtil.isListEmpty(surroundingPrice.getListSurroundingPrice())) {
            llHouse.setVisibility(View.VISIBLE);
            String surroundingPriceUrlForAll = surroundingPrice.getSurroundingPriceUrlForAll();
            llHouseMore.setVisibility(EmptyUtil.isStringEmpty(surroundingPriceUrlForAll) ? View.GONE : View.VISIBLE);
            HouseAdapter houseAdapter = new HouseAdapter(surroundingPrice.getListSurroundingPrice());
            houseAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<HouseBean>() {
                @Override
                public void onItemClick(View view, int position, HouseBean data) {
                    // A card with no detail URL ignores the tap.
                    if (!EmptyUtil.isStringEmpty(data.getCommunityDetailUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", data.getCommunityDetailUrl());
                        bundle.putBoolean("isShare", true);
                        ActivityJump.jumpActivity(SchoolDetailActivity.this, WebViewActivity.class, bundle);
                    }
                }
            });
            recyclerHouse.setAdapter(houseAdapter);
        } else {
            llHouse.setVisibility(View.GONE);
        }

        // 图片
        if (!EmptyUtil.isListEmpty(info.getListImages())) {
            // pictureView gets the images, the school's coordinates and its name. Its UI event
            // opens the gallery with a fresh empty selection and a limit of MAX_SELECT_NUMBER. The
            // gallery result comes back through onActivityResult and starts the upload chain.
            pictureView.onInit(info.getListImages(),info.getGpsx(),info.getGpsy(),info.getPartName());
            pictureView.setOnIUIListener(new IUIEventListener() {
                @Override
                public void update(short command, Object object) {
                    selectedModels = new ArrayList<>();
                    GalleryActivity.startMe(SchoolDetailActivity.this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
                }
            });
        }
    }
    /**
     * Currently highlighted tab, 1 to 4. onScroll compares against it so that an unchanged section
     * does not restart the indicator animation.
     */
    private int select = 1;
    /**
     * Chooses one of three panels. With no question data, either the specialist or the
     * no-specialist panel shows. With questions, the list shows, plus the ask button when a
     * specialist exists.
     */
    private void loadQuestionList() {
        schoolquestions = info.getListSchoolQuestions();
        if (schoolquestions != null) {
            questionlistdata = schoolquestions.getListQuestions();
            if (questionlistdata == null || questionlistdata.size() == 0) {
                llNoquestionlist.setVisibility(View.GONE);
                if (info.isHaveSpecialist()) {
                    llHavespecial.setVisibility(View.VISIBLE);
                    llNospecial.setVisibility(View.GONE);
                } else {
                    llHavespecial.setVisibility(View.GONE);
                    llNospecial.setVisibility(View.VISIBLE);
                }
            } else {
                llNoquestionlist.setVisibility(View.VISIBLE);
                llHavespecial.setVisibility(View.GONE);
                llNospecial.setVisibility(View.GONE);
                // The adapter is created once and refilled afterwards, so its listener and list
                // binding are set only on the first load.
                if (adapter == null) {
                    adapter = new CopyQuestionAdapterThree(this, questionlistdata, questionlist);
                    adapter.setListener(this);
                    questionlist.setAdapter(adapter);
                } else {
                    adapter.setData(questionlistdata);
                }
                questionlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // The adapter shows the questions of every group, one after another.
                        bundle.putString("questionID", ((SchoolQuestionListinfo) adapter.getItem(position)).getQuestionId());
                        ActivityJump.jumpActivity(SchoolDetailActivity.this, QuestionDetailActivity.class, bundle);
                    }
                });
                // Asking is offered only for schools with a specialist, the same condition that
                // picks the empty-state panel above.
                if (info.isHaveSpecialist()) {
                    llAskquestion.setVisibility(View.VISIBLE);
                } else {
                    llAskquestion.setVisibility(View.GONE);
                }

            }
        } else {
            llNoquestionlist.setVisibility(View.GONE);
            if (info.isHaveSpecialist()) {
                llHavespecial.setVisibility(View.VISIBLE);
                llNospecial.setVisibility(View.GONE);
            } else {
                llHavespecial.setVisibility(View.GONE);
                llNospecial.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Turns info's XXTS items into tag chips in xcflowlayout. The style of each chip and its click
     * target follow the same priority: note id first, then subject text, then neither.
     */
    private void loadTag() {
        // One LayoutParams object is shared by every chip: no left or bottom margin, 7dp on the
        // right and 10dp on top.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = DpToPxUTil.dip2px(this, 7);
        layoutParams.topMargin = DpToPxUTil.dip2px(this, 10);
        layoutParams.bottomMargin = 0;
        if (xcflowlayout!=null) {
            xcflowlayout.removeAllViews();
        }
        List<InternationalItemInfo> listXXTS = info.getListXXTS();
        if (listXXTS != null && listXXTS.size() != 0) {
            for (int i = 0; i < listXXTS.size(); i++) {
                final InternationalItemInfo iteminfo = listXXTS.get(i);
                // Inflated without a parent, so the chip gets its sizing only from the params
                // passed to addView below.
                LinearLayout itemview = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_xctag, null);
                LinearLayout ll_bg = (LinearLayout) itemview.findViewById(R.id.ll_bg);
                ImageView img_right = (ImageView) itemview.findViewById(R.id.img_right);
                ImageView img_left = (ImageView) itemview.findViewById(R.id.img_left);
                TextView text_tagname = (TextView) itemview.findViewById(R.id.text_tagname);
                text_tagname.setText(iteminfo.getItemStrValue());
                itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A chip with a note id opens that article. A chip with only subject text
                        // opens TextDescActivity with the item name as title. A chip with neither
                        // does nothing when tapped.
                        if (iteminfo.getItemNoteId() != null && !TextUtils.isEmpty(iteminfo.getItemNoteId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", iteminfo.getItemNoteId());
                            ActivityJump.jumpActivity(SchoolDetailActivity.this, ArticleDetailActivity.class, bundle);
                        } else if (iteminfo.getItemSubject() != null && !TextUtils.isEmpty(iteminfo.getItemSubject())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", iteminfo.getItemName());
                            bundle.putString("content", iteminfo.getItemSubject());
                            ActivityJump.jumpActivity(SchoolDetailActivity.this, TextDescActivity.class, bundle);
                            overridePendingTransition(R.anim.activtiy_in, 0);
                        }
                    }
                });
                if (iteminfo.getItemNoteId() != null && !TextUtils.isEmpty(iteminfo.getItemNoteId())) {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.eef7fe3dp));
                    text_tagname.setTextColor(getResources().getColor(R.color.colorurl));
                    img_left.setVisibility(View.VISIBLE);
                    img_right.setVisibility(View.GONE);
                } else if (iteminfo.getItemSubject() != null && !TextUtils.isEmpty(iteminfo.getItemSubject())) {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.fcf0ed3dp));
                    text_tagname.setTextColor(getResources().getColor(R.color.colorF76548));
                    img_left.setVisibility(View.GONE);
                    img_right.setVisibility(View.VISIBLE);
                } else {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.f5bg3dp));
                    text_tagname.setTextColor(getResources().getColor(R.color.color6B));
                    img_left.setVisibility(View.GONE);
                    img_right.setVisibility(View.GONE);
                }
                xcflowlayout.addView(itemview, layoutParams);
            }
        }
    }
    /**
     * Resets allMoney and rebuilds the fee legend. With fee items, it shows one coloured chip per
     * item, the ring and the total. With only a description, it shows that text. Otherwise the fee
     * section is hidden.
     */
    private void loadFeeView() {
        allMoney = 0;
        int[] resIds = getResources().getIntArray(R.array.array_color_progress);
        LinearLayout.LayoutParams layoutParams = null;
        if (xcLayout!=null) {
            xcLayout.removeAllViews();
        }
         layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = DpToPxUTil.dip2px(this, 20);
        layoutParams.topMargin = DpToPxUTil.dip2px(this, 10);
        layoutParams.bottomMargin = 0;
        if (info.getFeeView() != null) {
            llMoney.setVisibility(View.VISIBLE);
            if (info.getFeeView().getFeeItemList() != null && info.getFeeView().getFeeItemList().size() != 0) {
                textRemark.setVisibility(View.GONE);
                cardMoney.setVisibility(View.VISIBLE);
                for (int i = 0; i < info.getFeeView().getFeeItemList().size(); i++) {
                    // Running total. For example, items of 3000, 500 and 1200 give allMoney 4700
                    // and the label "¥4700".
                    allMoney += info.getFeeView().getFeeItemList().get(i).getItemValue();
                    View itemview = LayoutInflater.from(this).inflate(R.layout.item_xcmoney, null);
                    TextView text = (TextView) itemview.findViewById(R.id.text);
                    CircleImageView img = (CircleImageView) itemview.findViewById(R.id.img_circle);
                    text.setText(info.getFeeView().getFeeItemList().get(i).getItemName());
                    text.setTextColor(getResources().getColor(R.color.black));
                    // The legend colour comes from array_color_progress by item index, wrapping
                    // round after the array's last entry.
                    img.setImageDrawable(new ColorDrawable(resIds[i % resIds.length]));
                    xcLayout.addView(itemview, layoutParams);
                }
                // The ring receives the same list and total that the legend loop just used, so
                // each ring segment lines up with its legend chip by index.
                setRoundProgress(info.getFeeView().getFeeItemList(), allMoney);
                textAllmoney.setText("¥" + allMoney);
            } else if (info.getFeeView().getContentDescrip() != null && !TextUtils.isEmpty(info.getFeeView().getContentDescrip())) {
                textRemark.setVisibility(View.VISIBLE);
                cardMoney.setVisibility(View.GONE);
                textRemark.setText(info.getFeeView().getContentDescrip());
            } else {
                llMoney.setVisibility(View.GONE);
            }
        } else {
            llMoney.setVisibility(View.GONE);
        }
    }
    /**
     * Copies each item value into a double array in list order, sets the ring's maximum to the
     * total and hands it the array. For example, [3000, 500, 1200] against a maximum of 4700. An
     * empty or null list leaves the ring untouched.
     */
    public void setRoundProgress(List<FeeItemInfo> list, int allMoney) {
        if (!EmptyUtil.isListEmpty(list)) {
            double[] values = new double[list.size()];
            int size = list.size();
            for (int i = 0; i < size; i++) {
                values[i] = list.get(i).getItemValue();
            }
            this.allMoney = allMoney;
            moneyProgress.setMax(allMoney);
            moneyProgress.setProgress(values);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The adapter exists only after questions have loaded once, hence the null check.
        if (adapter != null) {
            adapter.stopBofang();
        }
    }
    /**
     * Same request as getData. The pull state is ended with SUCCEED whether the request
     * succeeds or fails.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        new GetSchoolDetailService().getSchoolDetailInfo(mlongitude, mlatitude, SchoolID, mlongitude, mlatitude, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                // The pull header is closed before the result is applied, so a failed request
                // still ends the refresh state.
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (success) {
                    info = (SchoolInfo) data;
                    loadView();
                } else {
                    Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
    @Override
    public void onScroll(int y, int oldy) {

    }
    @Override
    public void onScroll(final int y) {
        if (y >= rlXuanfu.getTop()) {
            // The parent check makes the move happen once per crossing rather than on every scroll
            // event, and removing before adding keeps llContent to a single parent.
            if (llContent.getParent() != ll1) {
                ll2.removeView(llContent);
                ll1.addView(llContent);
                ll1.setVisibility(View.VISIBLE);
                imgLine1.setVisibility(View.VISIBLE);
                imgLine2.setVisibility(View.GONE);
            }
        } else {
            if (llContent.getParent() != ll2) {
                ll1.removeView(llContent);
                ll2.addView(llContent);
                ll1.setVisibility(View.GONE);
                imgLine1.setVisibility(View.GONE);
                imgLine2.setVisibility(View.VISIBLE);
            }
        }
        // Worked example: with rlXuanfu top 600, llDetail top 200 and 48dp at 144px, the tab-2
        // boundary is 656. y = 500 selects tab 1, and y = 700 selects tab 2 as long as it is below
        // the llZhaosheng boundary.
        if (y < llDetail.getTop() + rlXuanfu.getTop() - DpToPxUTil.dip2px(this, 48)) {
            if (select == 1) {
                return;
            }
            select = 1;
            // The animation starts from the current translationX, so an indicator caught mid-slide
            // continues from where it is.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset1);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            chanSelect(select);
        } else if ((llZhaosheng.getTop() + rlXuanfu.getTop() - DpToPxUTil.dip2px(this, 48)) > y && y >= llDetail.getTop() + rlXuanfu.getTop() - DpToPxUTil.dip2px(this, 48)) {
            if (select == 2) {
                return;
            }
            select = 2;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            chanSelect(select);
        } else if ((llComment.getTop() + rlXuanfu.getTop() - DpToPxUTil.dip2px(this, 48)) > y && y >= llZhaosheng.getTop() + rlXuanfu.getTop() - DpToPxUTil.dip2px(this, 48)) {
            if (select == 3) {
                return;
            }
            select = 3;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset3);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            chanSelect(select);
        } else {
            if (select == 4) {
                return;
            }
            select = 4;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset4);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            chanSelect(select);

        }
    }
    /**
     * "-1" means no coupon. Both the pay button and the coupon result check for it.
     */
    private String couponid = "-1";
    /**
     * Builds the pay dialog from orderinfo. It keeps references to the coupon label, the
     * paid-amount row and its text, because onActivityResult and getPayMoney update them later.
     * Dismissing the dialog clears isshowPay.
     */
    private void showDialog() {
        // Each new order starts without a coupon, even if one was chosen for an earlier order.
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
        // The coupon label is changed only when at least one coupon is valid. Otherwise the
        // layout's own text stays.
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }
        paydialog = new AlertDialog.Builder(this).create();
        // AlertDialog sets up its window layout when first shown, so the custom view and width are
        // applied after show() to avoid being replaced.
        paydialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = paydialog.getWindow().getAttributes();
        // The dialog is 80dp narrower than the screen, which leaves 40dp on each side.
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        paydialog.getWindow().setAttributes(lp);
        paydialog.getWindow().setContentView(view);
        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isshowPay = false;
            }
        });
    }
    /**
     * Shared handler for the three pay-dialog controls: pay, close and coupon picker.
     */
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text_pay:
                    double money = 0;
                    // Without a coupon, the order's own amount is paid. With a coupon, the amount
                    // returned by getPayMoney is used, and a tap before that amount arrives does
                    // nothing.
                    if (couponid.equals("-1")) {
                        money = orderinfo.getActuralAmount();
                    } else {
                        if (payorderinfo == null) {
                            break;
                        }
                        money = payorderinfo.getActuralAmount();
                    }
                    new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, money, new OnResultlistener() {
                        @Override
                        public void onResult(boolean success, int errorcode, Object data) {
                            if (success) {
                                paydialog.dismiss();
                                PayInfo payinfo = (PayInfo) data;
                                // A coupon that leaves a non-zero amount still goes to wxPayUtil.
                                // A coupon covering the whole amount skips it and goes straight to
                                // sendApi to confirm the order. For example, 9.9 reduced to 0
                                // takes the sendApi path.
                                if (couponid.equals("-1")) {
                                    new wxPayUtil(SchoolDetailActivity.this, payinfo);
                                } else {
                                    if (payorderinfo != null && payorderinfo.getActuralAmount() != 0) {
                                        new wxPayUtil(SchoolDetailActivity.this, payinfo);
                                    } else {
                                        sendApi();
                                    }
                                }
                            } else {
                                Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                case R.id.img_close:
                    paydialog.dismiss();
                    break;
                case R.id.rl_coupopon:
                    // Opens the coupon chooser for request code 200 with the current coupon id,
                    // the full amount and category 2. onActivityResult reads the chosen id when
                    // the result code is 100.
                    Bundle bundle = new Bundle();
                    bundle.putString("couponid", couponid);
                    bundle.putDouble("money", orderinfo.getActuralAmount());
                    bundle.putInt("category", 2);
                    ActivityJump.jumpforResultActivity(SchoolDetailActivity.this, ChooseCouponActivity.class, bundle, 200);
                    break;
            }
        }
    };
    /**
     * Asks ApplyCouponService for the order priced with the chosen coupon. On success it stores
     * that as payorderinfo, which the pay button then uses, and shows its amount.
     */
    public void getPayMoney() {
        LoadingUtil.showLoading(this);
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    payorderinfo = (OrderInfo) data;
                    text_paymoney.setText("" + payorderinfo.getActuralAmount());
                } else {
                    Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Confirms payment for orderinfo. On success only the paid question row is refreshed. On
     * failure a fixed toast appears.
     */
    private void sendApi() {
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                if (success) {
                    updateAdapter();
                } else {
                    Toast.makeText(SchoolDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * position is the row index stored by onItemClickListener when the order was started.
     */
    private void updateAdapter() {
        adapter.upDateView(position);
    }
    /**
     * Draws the timeline of one enrollment year into llJiazhang, clearing it first. Each row shows
     * the title, the time line and an optional note link.
     */
    private void addView(SchoolErrollmentInfo errollmentInfo) {
        if (llJiazhang!=null) {
            llJiazhang.removeAllViews();
        }
        if (errollmentInfo.getSettingList() != null && errollmentInfo.getSettingList().size() != 0) {
            for (int i = 0; i < errollmentInfo.getSettingList().size(); i++) {
                View itemview = LayoutInflater.from(this).inflate(R.layout.item_jianzhang, null);
                ImageView img_circle = (ImageView) itemview.findViewById(R.id.img);
                TextView text_title = (TextView) itemview.findViewById(R.id.text_title);
                TextView text_time = (TextView) itemview.findViewById(R.id.text_time);
                final TextView text_note = (TextView) itemview.findViewById(R.id.text_note);
                // The dot colour cycles through four colours by index for rows 0 to 11. From row
                // 12 on no branch matches, and the dot keeps the item layout's own colour.
                if (i == 0 || i == 4 || i == 8) {
                    img_circle.setImageResource(R.color.color22D6BE);
                } else if (i == 1 || i == 5 || i == 9) {
                    img_circle.setImageResource(R.color.colorFF8737);
                } else if (i == 2 || i == 6 || i == 10) {
                    img_circle.setImageResource(R.color.color83A7FF);
                } else if (i == 3 || i == 7 || i == 11) {
                    img_circle.setImageResource(R.color.colorFFDB47);
                }
                text_title.setText(errollmentInfo.getSettingList().get(i).getTitle());
                text_note.setText(errollmentInfo.getSettingList().get(i).getRefTitle());
                text_time.setText(errollmentInfo.getSettingList().get(i).getTimeLine());
                final String noteid = errollmentInfo.getSettingList().get(i).getNoteId();
                // An empty reference title hides the note link. A non-empty title with an empty
                // note id stays visible, but tapping it does nothing.
                if (TextUtils.isEmpty(errollmentInfo.getSettingList().get(i).getRefTitle())) {
                    text_note.setVisibility(View.GONE);
                }
                text_note.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noteid != null && !TextUtils.isEmpty(noteid)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", noteid);
                            ActivityJump.jumpActivity(SchoolDetailActivity.this, ArticleDetailActivity.class, bundle);
                        }
                    }
                });
                llJiazhang.addView(itemview);
            }
        }
    }
    /**
     * ButterKnife routes taps on every listed id to this method. The back button is handled before
     * the switch, and most cases then return early while info is null.
     */
    @OnClick({R.id.img_jituanhua, R.id.img_back, R.id.ll_lookmoreduikouarea, R.id.textclick01, R.id.textclick02, R.id.ll_lookoredesc, R.id.textclick03, R.id.textclick04, R.id.img_collect, R.id.text_fenxiao, R.id.text_lookmoresehqu, R.id.rl_ad,
            R.id.img_duibi, R.id.img_share, R.id.texttime01, R.id.ll_apply, R.id.texttime02, R.id.img_advert, R.id.rl_phone, R.id.rl_address, R.id.text_lookmoreareazhengce, R.id.ll_ask01,
            R.id.ll_lookmoreduikou, R.id.ll_jianzhang, R.id.ll_comment_more, R.id.tv_share_experience, R.id.tv_share_experience_null, R.id.ll_lookmorepeitao, R.id.ll_askquestion, R.id.ll_lookmoreques,
            R.id.ll_tixing, R.id.rl_feedback, R.id.text_lookmoneydetai, R.id.ll_house_more, R.id.tv_survey_more,R.id.ll_write_comment_words,R.id.ll_write_comment_video,R.id.ll_write_comment_pictures})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            setFinish();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_comment_more://校园点评更多
                if (info != null) {
                    ARouter.getInstance().build("/app/SchoolCommentListActivity")
                            .withString("schoolId", info.getSchoolID())
                            .navigation(this);
                }
                break;
            case R.id.ll_write_comment_words://校园点评文字(无图)评论
                if (info != null) {
                    ARouter.getInstance().build("/app/WriteSchoolCommentActivity")
                            .withString("schoolId", info.getSchoolID())
                            .withString("schoolName", info.getName())
                            .navigation();
                }
                break;
            case R.id.ll_write_comment_pictures://校园点评图片评论
                // PermissionCheckActivity reports back through onActivityResult using this request
                // code. The picture selector opens only after a grant arrives there.
                PermissionCheckActivity.checkPermission(this, REQUEST_IMAGE_PERMISSION, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.ll_write_comment_video://校园点评视频评论
                // Video comments need storage, camera and microphone. A grant for
                // REQUEST_VIDEO_PERMISSION routes to the short-video page.
                PermissionCheckActivity.checkPermission(this, REQUEST_VIDEO_PERMISSION, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
                break;
            case R.id.tv_share_experience://分享经验
            case R.id.tv_share_experience_null://分享经验
                if (info != null) {
                    // Guests are sent to LoginActivity instead. They are not brought back to
                    // sharing afterwards.
                    if (LoginUtil.isLogin(SchoolDetailActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("schoolId", info.getSchoolID());
                        bundle.putString("partName", info.getPartName());
                        ActivityJump.jumpActivity(SchoolDetailActivity.this, SchoolShareActivity.class, bundle);
                    } else {
                        ActivityJump.jumpActivity(SchoolDetailActivity.this, LoginActivity.class);
                    }
                }
                break;
            case R.id.img_advert:
                if (info == null) {
                    return;
                }
                // Opens the ad's target and reports the click. The report's result is ignored.
                BannersInfo advertInfo = info.getSchoolADList().get(0);
                JumpAd(advertInfo);
                new AdClickService().AdClick(advertInfo.getAdId(), new OnResultlistener() {
                    @Override
                    public void onResult(boolean success, int errorcode, Object data) {

                    }
                });
                break;
            // Clearing isFirstShowAd records that the user closed the ad.
            case R.id.img_closead:
                isFirstShowAd = false;
                rlAd.setVisibility(View.GONE);
                break;
            case R.id.rl_ad:
                if (info == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShare", true);
                bundle.putString("url", info.getSchoolAbilityEvaluationExtUrl());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.img_jituanhua:
            case R.id.ll_jituanhua:
                if (info == null) {
                    return;
                }
                // Group schools show the group description, and other schools show the study-area
                // description.
                if (info.isBeBusinessGroup()) {//校园简介是集团化
                    TextDialogUtil.showContent(this,info.getBusinessGroupDescription());
                } else {
                    TextDialogUtil.showContent(this, info.getStudyAreaDescription());
                }
                break;
            case R.id.ll_apply://报名
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                // The sign-up page gets the stored city as a query parameter appended to
                // Config.applySinUrl.
                bundle.putString("url", Config.applySinUrl + "?city=" + CommonPreference.getCity());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.img_share://分享
                if (info == null) {
                    return;
                }
                shareMiniProgram();
                break;
            case R.id.ll_lookmoreduikou: //展开更多匹配学校
                // Each toggle flips its flag, passes it to the adapter and swaps the label and
                // icon between the expand and collapse forms.
                if (isZhanduiKou) {
                    isZhanduiKou = false;
                    duikouAdapter.setData(isZhanduiKou);
                    textLookmoreduikouschool.setText("展开全部");
                    imgLookmoreduikouschool.setImageResource(R.mipmap.newzhankai);
                } else {
                    isZhanduiKou = true;
                    duikouAdapter.setData(isZhanduiKou);
                    textLookmoreduikouschool.setText("收起");
                    imgLookmoreduikouschool.setImageResource(R.mipmap.shouqi);
                }
                break;
            case R.id.ll_lookmoreduikouarea: //展开更多招生范围
                if (isZhankaiArea) {
                    isZhankaiArea = false;
                    areaAdapter.setData(isZhankaiArea);
                    textLookmorearea.setText("展开全部");
                    imgLookmorearea.setImageResource(R.mipmap.newzhankai);
                } else {
                    isZhankaiArea = true;
                    areaAdapter.setData(isZhankaiArea);
                    textLookmorearea.setText("收起");
                    imgLookmorearea.setImageResource(R.mipmap.shouqi);
                }
                break;
            case R.id.ll_lookmorepeitao:
                if (isZhankaiPt) {
                    isZhankaiPt = false;
                    ptAdapter.setData(isZhankaiPt);
                    textLookmorept.setText("展开全部");
                    imgLookmorept.setImageResource(R.mipmap.newzhankai);
                } else {
                    isZhankaiPt = true;
                    ptAdapter.setData(isZhankaiPt);
                    textLookmorept.setText("收起");
                    imgLookmorept.setImageResource(R.mipmap.shouqi);
                }
                break;
            case R.id.textclick01:
                // A tab tap sets select, slides the indicator and scrolls to the same boundary
                // onScroll uses. When onScroll then fires it finds select already matching and
                // skips its own animation.
                select = 1;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset1);
                objectAnimator.setDuration(200);
                objectAnimator.start();
                // Tab 1 scrolls exactly to rlXuanfu's top, the point where the strip becomes
                // pinned.
                scroll.smoothScrollTo(0, rlXuanfu.getTop());
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                chanSelect(select);
                break;
            case R.id.textclick02:
                select = 2;
                objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
                objectAnimator.setDuration(200);
                objectAnimator.start();
                scroll.smoothScrollTo(0, llDetail.getTop() + rlXuanfu.getTop() - DpToPxUTil.dip2px(this, 48));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                chanSelect(select);
                break;
            case R.id.textclick03:
                select = 3;
                objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset3);
                objectAnimator.setDuration(200);
                objectAnimator.start();
                scroll.smoothScrollTo(0, llZhaosheng.getTop() + rlXuanfu.getTop() - DpToPxUTil.dip2px(this, 48));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                chanSelect(select);
                break;
            case R.id.textclick04:
                select = 4;
                objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset4);
                objectAnimator.setDuration(200);
                objectAnimator.start();
                scroll.smoothScrollTo(0, llComment.getTop() + rlXuanfu.getTop() - DpToPxUTil.dip2px(this, 48));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                chanSelect(select);
                break;
            case R.id.img_collect:
                if (info == null) {
                    return;
                }
                // flag 1 follows and 0 unfollows. A showShare of 1 means a new follow from here
                // shows no toast or share dialog.
                if (info.isFollowed()) {
                    Collect(info.getSchoolID(), 0, 1);
                } else {
                    Collect(info.getSchoolID(), 1, 1);
                }
                break;
            case R.id.img_course:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("productId", info.getSchoolRefProduct_ProductId());
                ActivityJump.jumpActivity(this, CoursepackageActivity.class, bundle);
                break;
            case R.id.text_fenxiao://查看其他分校
                if (info == null) {
                    return;
                }
                // If the floating audio view is showing, it is hidden by broadcasting
                // MESSAGE_HIDE_VIEW, and isPlay is set so the popup's dismiss listener can bring it
                // back.
                if (App.instance.isShowFloatingView) {
                    // Hides the floating audio view while the popup is open. isPlay lets the
                    // popup's dismiss listener restore it.
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                // Mode 1 of the popup lists related schools, and mode 0 lists phone contacts.
                showCallPopu(1);
                break;
            case R.id.text_lookmoreareazhengce://查看更多区域政策
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                // The topic page gets city, district and school type as query parameters appended
                // to the school's topic URL.
                bundle.putString("url", info.getSchoolAdmissionTopicUrl() + "?city=" + info.getCity() + "&district=" + info.getDistrict() + "&schoolType=" + info.getSchoolType());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.text_lookmoresehqu://查看更多学区房
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("info", info);
                ActivityJump.jumpActivity(this, SchoolCommunityActivity.class, bundle);
                break;
            case R.id.img_duibi://选学校
                if (info == null) {
                    return;
                }
                // Needs a stored user with an id. The current school id is appended to the stored
                // list each time before the compare page opens.
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    bundle = new Bundle();
                    bundle.putDouble("latitude", mlatitude);
                    bundle.putDouble("longitude", mlongitude);
                    bundle.putString("schoolId", info.getSchoolID());
                    schoolidlist = btSchoolid.getDataList();
                    schoolidlist.add(info.getSchoolID());
                    btSchoolid.setDataList(schoolidlist);
                    ActivityJump.jumpActivity(this, TabViewActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.ll_ask01:
            case R.id.ll_askquestion:
                if (info == null) {
                    return;
                }
                if (LoginUtil.isLogin(this)) {
                    bundle = new Bundle();
                    bundle.putString("schoolId", info.getSchoolID());
                    bundle.putString("partName", info.getPartName());
                    ActivityJump.jumpActivity(this, SchoolAskQuestionActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.ll_lookmoreques:
                if (info == null) {
                    return;
                }
                // The question list page receives a tag named after the school, whose children are
                // all of the school's question tags.
                SimpleTag simpleTag = new SimpleTag();
                simpleTag.setTagName(info.getPartName());
                simpleTag.setListChildrenTags(info.getListSchoolQuestions().getListAllTags());
                bundle = new Bundle();
                bundle.putSerializable("info", simpleTag);
                bundle.putString("schoolId", info.getSchoolID());
                bundle.putString("schoolName", info.getPartName());
                ActivityJump.jumpActivity(this, QuestionListActivity.class, bundle);
                break;
            case R.id.ll_lookoredesc:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("url", info.getSchoolSubjectPageUrl());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.text_lookmoneydetai:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("info", info.getFeeView());
                ActivityJump.jumpActivity(this, SchoolMoneyDetail.class, bundle);
                break;
            case R.id.ll_jianzhang:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("title", "招生简章");
                bundle.putString("url", info.getAdmissionGuidePageUrl());
                bundle.putBoolean("isShare", true);
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.texttime01:// 选择报名时间
                setAnimation(1);
                break;
            case R.id.texttime02:
                setAnimation(2);
                break;
            case R.id.rl_phone:
                if (info == null) {
                    return;
                }
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showCallPopu(0);
                break;
            case R.id.rl_address:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("info", info);
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                ActivityJump.jumpActivity(this, ShcoolAddressActivity.class, bundle);
                break;
            case R.id.ll_tixing:
                if (info == null) {
                    return;
                }
                if (LoginUtil.isLogin(this)) {
                    showRemindDialog();
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.rl_feedback://信息纠错
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putBoolean("isShare", true);
                    // The correction page URL carries the user id when logged in and an empty uid
                    // otherwise, plus f=android, p=school id and type=1.
                    if (LoginUtil.isLogin(App.instance)) {
                        bundle.putString("url", info.getSchoolInfoCorrectUrl() + "?uid=" + BTPreferences.getInstance(App.instance).getmUser().getUserId() + "&f=" + "android" + "&p=" + info.getSchoolID() + "&type=1");
                    } else {
                        bundle.putString("url", info.getSchoolInfoCorrectUrl() + "?uid=" + "" + "&f=" + "android" + "&p=" + info.getSchoolID() + "&type=1");
                    }
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.ll_house_more:
                if (this.info != null && this.info.getSurroundingPrice() != null) {
                    bundle = new Bundle();
                    bundle.putString("url", this.info.getSurroundingPrice().getSurroundingPriceUrlForAll());
                    bundle.putBoolean("isShare", true);
                    ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                }
                break;
            case R.id.tv_survey_more:
                // Uses SchoolID from the intent rather than info, so it works before the first
                // load finishes.
                ARouter.getInstance().build("/app/SurveyListActivity")
                        .withString("schoolId", SchoolID)
                        .navigation(this);
                break;
        }
    }
    /**
     * Opens the target of an ad according to refType. Types 10, 11 and 12 open school pages and
     * pass on this page's coordinates and address. Type 13 stores the content and landing URLs
     * before opening its page. Any value not listed, such as 3, does nothing.
     */
    private void JumpAd(BannersInfo info) {
        Bundle bundle = new Bundle();
        switch (info.getRefType()) {
            case 0:
                bundle.putString("articleID", info.getRefId());
                ActivityJump.jumpActivity(this, ArticleDetailActivity.class, bundle);
                break;
            case 1:
                TopicActivity.startMe(this, info.getRefId(), false);
                break;
            case 2:
                // The H5 URL is used only when the ref id is also non-null. Otherwise the ref id
                // opens ActivitiesDetailActivity.
                if (info.getRefId() != null && info.getRefH5Url() != null && !TextUtils.isEmpty(info.getRefH5Url())) {
                    bundle.putString("url", info.getRefH5Url());
                    ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                } else {
                    bundle.putString("activityID", info.getRefId());
                    ActivityJump.jumpActivity(this, ActivitiesDetailActivity.class, bundle);
                }
                break;
            case 4:
                // Type 4 needs a stored user with an id, and guests get LoginActivity instead.
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    bundle.putString("topicID", info.getRefId());
                    ActivityJump.jumpActivity(this, Renxiaomiactivity.class);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case 6:
            case 5:
                bundle.putString("url", info.getRefH5Url());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case 7:
                bundle.putString("productId", info.getRefId());
                ActivityJump.jumpActivity(this, ProductActivity.class, bundle);
                break;
            case 8:
                bundle.putString("productId", info.getRefId());
                ActivityJump.jumpActivity(this, CoursepackageActivity.class, bundle);
                break;
            case 9:
                ActivityJump.jumpActivity(this, LoginActivity.class);
                break;
            case 10:
                bundle.putString("SchoolID", info.getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                ActivityJump.jumpActivity(this, SchoolDetailActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 11:
                bundle.putString("SchoolID", info.getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                ActivityJump.jumpActivity(this, TobinDetailActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 12:
                bundle.putString("SchoolID", info.getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                ActivityJump.jumpActivity(this, InternationalSchoolActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 13://优胜校
                ServiceWrapConfig config1 = new ServiceWrapConfig();
                config1.setServiceWrapContentUrl(info.getRefH5Url());
                config1.setServiceWrapLandingUrl(info.getLandingUrl());
                BTPreferencesServiceWrapinfo.getInstance(this).setInfo(config1);
                ActivityJump.jumpActivity(this, YouShengxiaoWebViewActivity.class);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 14://直播
                LiveDetailActivity.startMe(this,info.getRefId());
                break;
            case 20://跳转小程序
                MiniProgramUtil.openMiniProgram(this, info.getRefId(), info.getRefH5Url());
                break;
        }
    }
    /**
     * Highlights tab id with color2E and fake bold, and resets the other three to color6B without
     * bold. An id outside 1 to 4 changes nothing.
     */
    public void chanSelect(int id) {
        TextPaint paint = textclick01.getPaint();
        TextPaint paint1 = textclick02.getPaint();
        TextPaint paint2 = textclick03.getPaint();
        TextPaint paint3 = textclick04.getPaint();
        switch (id) {
            case 1:
                textclick01.setTextColor(getResources().getColor(R.color.color2E));
                textclick02.setTextColor(getResources().getColor(R.color.color6B));
                textclick03.setTextColor(getResources().getColor(R.color.color6B));
                textclick04.setTextColor(getResources().getColor(R.color.color6B));
                paint.setFakeBoldText(true);
                paint1.setFakeBoldText(false);
                paint2.setFakeBoldText(false);
                paint3.setFakeBoldText(false);
                break;
            case 2:
                textclick01.setTextColor(getResources().getColor(R.color.color6B));
                textclick02.setTextColor(getResources().getColor(R.color.color2E));
                textclick03.setTextColor(getResources().getColor(R.color.color6B));
                textclick04.setTextColor(getResources().getColor(R.color.color6B));
                paint.setFakeBoldText(false);
                paint1.setFakeBoldText(true);
                paint2.setFakeBoldText(false);
                paint3.setFakeBoldText(false);
                break;
            case 3:
                textclick01.setTextColor(getResources().getColor(R.color.color6B));
                textclick02.setTextColor(getResources().getColor(R.color.color6B));
                textclick03.setTextColor(getResources().getColor(R.color.color2E));
                textclick04.setTextColor(getResources().getColor(R.color.color6B));
                paint.setFakeBoldText(false);
                paint1.setFakeBoldText(false);
                paint2.setFakeBoldText(true);
                paint3.setFakeBoldText(false);
                break;
            case 4:
                textclick01.setTextColor(getResources().getColor(R.color.color6B));
                textclick02.setTextColor(getResources().getColor(R.color.color6B));
                textclick03.setTextColor(getResources().getColor(R.color.color6B));
                textclick04.setTextColor(getResources().getColor(R.color.color2E));
                paint.setFakeBoldText(false);
                paint1.setFakeBoldText(false);
                paint2.setFakeBoldText(false);
                paint3.setFakeBoldText(true);
                break;

        }
    }
    /**
     * Reuses the call dialog layout as a follow prompt. Confirming follows with showShare 0, so a
     * successful follow shows a toast and then the share dialog.
     */
    private void showFollowDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView text_number = (TextView) view.findViewById(R.id.text_number);
        TextView text_call = (TextView) view.findViewById(R.id.text_call);
        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        text_number.setText("只有关注学校才能发布内容哦");
        text_cancle.setTextColor(getResources().getColor(R.color.gray99));
        text_call.setText("一键关注");
        text_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followdialog.dismiss();
                Collect(info.getSchoolID(), 1, 0);
            }
        });
        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followdialog.dismiss();
            }
        });
        followdialog = new AlertDialog.Builder(this).create();
        followdialog.show();
        followdialog.getWindow().setContentView(view);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = followdialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        followdialog.getWindow().setAttributes(lp);
    }
    /**
     * Picks the dialog from the current reminder flag. A set reminder gets a cancel confirmation
     * that calls cancelRemind, and an unset one gets the set confirmation that calls
     * settingRemindDay.
     */
    private void showRemindDialog() {
        View view;
        if (info.isSetScheduleWarning()) {
            view = LayoutInflater.from(this).inflate(R.layout.dialog_network, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            TextView tv_setting = (TextView) view.findViewById(R.id.tv_setting);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_content.setText("确定取消日期提醒吗");
            tv_cancel.setTextColor(getResources().getColor(R.color.gray99));
            tv_setting.setText("确定");
            tv_content.setTextSize(18);
            tv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.dismiss();
                    cancelRemind();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.dismiss();
                }
            });
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null);
            TextView text_call = (TextView) view.findViewById(R.id.text_call);
            TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
            text_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.dismiss();
                    settingRemindDay();
                }
            });
            text_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.dismiss();
                }
            });
        }
        remindDialog = new AlertDialog.Builder(this).create();
        remindDialog.show();
        remindDialog.getWindow().setContentView(view);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = remindDialog.getWindow().getAttributes();
        // This dialog is 100dp narrower than the screen, wider margins than the pay and follow
        // dialogs.
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 100);
        remindDialog.getWindow().setAttributes(lp);
    }
    /**
     * On success it updates both the label and info's flag, so showRemindDialog offers cancelling
     * next time without a reload.
     */
    private void settingRemindDay() {
        LoadingUtil.showLoading(this);
        new SettingRemindService().settingRemind(info.getSchoolID(), new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    textSettingreminddata.setText("已设置");
                    info.setSetScheduleWarning(true);
                } else {
                    Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Mirrors settingRemindDay: on success the label returns to the set prompt and the local flag
     * is cleared.
     */
    public void cancelRemind() {
        LoadingUtil.showLoading(this);
        new CancleRemindService().cancelRemind(info.getSchoolID(), new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    textSettingreminddata.setText("设置提醒");
                    info.setSetScheduleWarning(false);
                } else {
                    Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Gallery selection limit, used by the picture view callback and jumpToGallery.
     */
    private final int MAX_SELECT_NUMBER = 9;
    /**
     * Paths chosen in the gallery. Its size is the number of successful uploads setImageToHeadView
     * waits for.
     */
    private List<String> selectedModels;
    /**
     * Total of the fee items, reset by loadFeeView before summing.
     */
    private int allMoney;
    private List<SchoolQuestion> questionlistdata = new ArrayList<>();
    private listSchoolQuestions schoolquestions;
    /**
     * Question row whose answer is being bought. updateAdapter refreshes this row.
     */
    private int position;
    /**
     * Views inside the pay dialog. They are set by showDialog and used by onActivityResult and
     * getPayMoney, so they are only meaningful after a dialog has been built.
     */
    private LinearLayout dll_paymoney;
    private TextView dtext_coupopon;
    private TextView text_paymoney;
    private AlertDialog paydialog;
    /**
     * Order returned by OrderShareAnswerService, read by the pay dialog, the coupon chooser and
     * the payment checks.
     */
    private OrderInfo orderinfo;
    /**
     * Coupon-priced order from getPayMoney. It is set to null whenever a new coupon is picked,
     * until the new price arrives.
     */
    private OrderInfo payorderinfo;
    /**
     * Enrollment years from info. setAnimation reads index 0 or 1.
     */
    private List<SchoolErrollmentInfo> errollist;
    private List<String> urllist = new ArrayList<>();
    /**
     * Keys of the images uploaded in the current batch. getToken clears it and upLoadPicture sends
     * it.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Shares the school as a mini-program card. The thumbnail is the first school image with a
     * 200×200 imageView2 query appended, or a default image when the school has none.
     */
    private void shareMiniProgram() {
        String imagePath = "https://images.app-cdn.example/share_thumb.png";
        if (info.getListImages() != null && info.getListImages().size() != 0) {
            imagePath = info.getListImages().get(0).getUrl() + "?imageView2/1/w/200/h/200";
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = info.getSchoolLandingUrl() + info.getSchoolID() + "&schoolType=1";// 兼容低版本网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINIPROGRAM_ID";// 小程序原始id
        // The page path carries the stored user's id, the school id, the type and the nature as
        // query parameters.
        miniProgram.path = "pages/extSchoolInfo/extSchoolInfo?linkType=schoolInfo&userId=" + BTPreferences.getInstance(App.getContext()).getmUser().getUserId() + "&schoolId="
                + info.getSchoolID() + "&schoolType=" + info.getSchoolType() + "&schoolNature=" + info.getSchoolNature();//小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = info.getName();// 小程序消息title
        msg.description = info.getSimpleSchoolSubject();// 小程序消息desc
        // The description ends up as the school nature when that is non-empty, and as a run of
        // spaces otherwise.
        if (!EmptyUtil.isStringEmpty(info.getSchoolNature())) {
            msg.description = info.getSchoolNature();// 小程序消息desc
        } else {
            msg.description = "      ";
        }
        MiniProgramUtil.shareMiniProgram(this, imagePath, msg);
    }
    /**
     * Shares a web card for the school. A flag of 0 sends it to the WEIXIN platform, and any other
     * value sends it to WEIXIN_CIRCLE. The title is the part name, and the description is
     * schoolnature or a run of spaces.
     */
    private void share(int flag) {
        UMWeb web = new UMWeb(info.getSchoolLandingUrl() + info.getSchoolID() + "&schoolType=1");
        web.setTitle(info.getPartName());//标题
        if (schoolnature != null && !TextUtils.isEmpty(schoolnature)) {
            web.setDescription(schoolnature);//描述
        } else {
            web.setDescription("      ");//描述
        }
        if (info.getListImages() != null && info.getListImages().size() != 0) {
            web.setThumb(new UMImage(this, info.getListImages().get(0).getUrl()));
        } else {
            web.setThumb(new UMImage(this, "https://images.app-cdn.example/share_thumb.png"));
        }
        if (flag == 0) {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        } else {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
        }
    }
    /**
     * Only a completed share does anything. For logged-in users it reports the share for this
     * school with code 7, then shows ShareSuccessUtil's popup or the error text.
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
            new ShareService().share(info.getSchoolID(), 7, null, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int errorcode, Object data) {
                    if (success) {
                        ShareSuccessUtil.showLoading(SchoolDetailActivity.this);
                    } else {
                        Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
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
     * Offers asking and sharing. Each option needs a login: when logged in it closes the dialog
     * and opens its page, and otherwise it opens LoginActivity over the still-open dialog.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_zexiaoshare, null);
        LinearLayout ll_ask = (LinearLayout) view.findViewById(R.id.ll_ask);
        view.findViewById(R.id.ll_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin(SchoolDetailActivity.this)) {
                    shadialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("schoolId", info.getSchoolID());
                    bundle.putString("partName", info.getPartName());
                    ActivityJump.jumpActivity(SchoolDetailActivity.this, SchoolAskQuestionActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(SchoolDetailActivity.this, LoginActivity.class);
                }
            }
        });
        view.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin(SchoolDetailActivity.this)) {
                    shadialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("schoolId", info.getSchoolID());
                    bundle.putString("partName", info.getPartName());
                    ActivityJump.jumpActivity(SchoolDetailActivity.this, SchoolShareActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(SchoolDetailActivity.this, LoginActivity.class);
                }
            }
        });
        // The ask option appears only for schools with a specialist.
        if (info.isHaveSpecialist()) {
            ll_ask.setVisibility(View.VISIBLE);
        } else {
            ll_ask.setVisibility(View.GONE);
        }
        shadialog = new AlertDialog.Builder(this).create();
        shadialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = shadialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 60);
        shadialog.getWindow().setAttributes(lp);
        shadialog.getWindow().setContentView(view);
    }
    /**
     * Switches the enrollment-year tab and redraws its timeline. Status 2 selects the second year,
     * and any other value selects the first. Repeating the current status returns at once.
     */
    private void setAnimation(int status) {
        if (state == status) {
            return;
        }
        if (status == 2) {
            imgTime01.setVisibility(View.GONE);
            imgTime02.setVisibility(View.VISIBLE);
            texttime01.setTextColor(getResources().getColor(R.color.colorCA));
            texttime02.setTextColor(getResources().getColor(R.color.color2E));
        } else {
            texttime01.setTextColor(getResources().getColor(R.color.color2E));
            texttime02.setTextColor(getResources().getColor(R.color.colorCA));
            imgTime01.setVisibility(View.VISIBLE);
            imgTime02.setVisibility(View.GONE);
        }
        if (status == 2) {
            // Status 2 comes from the texttime02 tap, and loadView hides that tab when fewer than
            // two years exist.
            addView(errollist.get(1));
        } else {
            addView(errollist.get(0));
        }
        state = status;
    }
    /**
     * The dispatcher generates a checked variant of this method that asks for storage permission
     * before it runs.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void jumpToGallery() {
        selectedModels = new ArrayList<>();
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRationaleForCamera(PermissionRequest request) {
        request.proceed();
    }
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRecordDenied() {

    }
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowNotAsk() {
        new android.app.AlertDialog.Builder(this).setMessage("需要读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", null).show();
    }
    /**
     * Needs a stored user with an id, and otherwise opens LoginActivity. flag goes to the service.
     * After any reply, the app-rating prompt is shown once, the first time its stored flag is
     * still unset.
     */
    public void Collect(String schoolID, final int flag, final int showShare) {
        if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
            LoadingUtil.showLoading(this);
            new CollectSchollService().collectSchool(schoolID, flag, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int errorcode, Object data) {
                    LoadingUtil.hidding();
                    if (success) {
                        // On success the local state is flipped from its current value rather than
                        // from flag. For example, a follow turns 12 followers into 13 and switches
                        // the icon.
                        if (info.isFollowed()) {
                            info.setFollowed(false);
                            imgCollect.setImageResource(R.mipmap.scollect1);
                            info.setFollowNumber(info.getFollowNumber() - 1);
                            textCollectnum.setText("" + info.getFollowNumber());
                        } else {
                            info.setFollowed(true);
                            imgCollect.setImageResource(R.mipmap.scollect2);
                            info.setFollowNumber(info.getFollowNumber() + 1);
                            textCollectnum.setText("" + info.getFollowNumber());
                            if (showShare == 0) {
                                Toast.makeText(SchoolDetailActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                                showShareDialog();
                            }
                        }
                    } else {
                        Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    }
                    // Runs whether or not the request succeeded, and stores the flag before
                    // showing the prompt so it appears only once.
                    if (!BTPreferencesMessage.getInstance(SchoolDetailActivity.this).getmPointInfo().isFirstShowEvaluate()) {
                        PointInfo info1 = BTPreferencesMessage.getInstance(SchoolDetailActivity.this).getmPointInfo();
                        info1.setFirstShowEvaluate(true);
                        BTPreferencesMessage.getInstance(SchoolDetailActivity.this).setmPointInfo(info1);
                        EvaluateAppDialogUtil.showContent(SchoolDetailActivity.this);
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(this, LoginActivity.class);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE) {
            List<String> photos = data.getStringArrayListExtra("select_list");
            if (photos != null && photos.size() != 0) {
                selectedModels = photos;
                getToken();
            }
        }
        if (requestCode == 200 && resultCode == 100) {
            // "-1" hides the paid-amount row. Any other id clears payorderinfo and fetches the new
            // price, so the pay button does nothing until that price arrives.
            couponid = data.getExtras().getString("id");
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                payorderinfo = null;
                getPayMoney();
            }
        }
        // A grant means the permissions asked for by the comment buttons were granted. The request
        // code tells which button asked: 110 opens the short-video page, and 120 opens the picture
        // selector.
        if (resultCode == PermissionCheckActivity.RESULT_GRANTED) {
            if (requestCode == REQUEST_VIDEO_PERMISSION) {
                ARouter.getInstance().build("/app/ShortVideoActivity")
                        .withString("schoolId", info.getSchoolID())
                        .withString("schoolName", info.getName())
                        .navigation();
            } else if (requestCode == REQUEST_IMAGE_PERMISSION) {
                // Opens a multi-select image picker without a camera button, limited to 9 images.
                // Its result returns with request code 188.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .isCamera(false)//是否显示拍照按钮
                        .isWeChatStyle(false)//是否开启微信主题
                        .previewImage(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(9)//多选模式，最多选择照片数
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(188);
            }
        } else if (resultCode == PermissionCheckActivity.RESULT_DENIED) {
            Toast.makeText(this, "无法正常获取权限", Toast.LENGTH_SHORT).show();
        }
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // The picked local paths are passed to the comment editor as imageList.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!EmptyUtil.isListEmpty(selectList)) {
                ArrayList<String> paths = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    paths.add(localMedia.getPath());
                }
                ARouter.getInstance().build("/app/WriteSchoolCommentActivity")
                        .withString("schoolId", info.getSchoolID())
                        .withString("schoolName", info.getName())
                        .withStringArrayList("imageList", paths)
                        .navigation();
            }
        }
    }
    /**
     * Reached through the dispatcher's CallWithCheck from the phone popup. It records the call for
     * this school first, then shows CallDialog with the number.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void Call(final String tel) {
        new CallService(this).callPhone(info.getSchoolID(), tel);
        new CallDialog.Builder(getSupportFragmentManager()).setPhoneNumber(tel)
                .setOnButtonClickListener(new IUIEventListener() {
                    @Override
                    public void update(short command, Object object) {
                        // Dialing with ACTION_CALL needs CALL_PHONE at runtime, so it starts only
                        // for the confirming command and while the permission is still granted.
                        if (command == CallDialog.WITCH_DEFINE && ActivityCompat.checkSelfPermission(SchoolDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }).build();
    }
    @OnPermissionDenied(android.Manifest.permission.CALL_PHONE)
    void cshowRecordDenied() {

    }
    @OnShowRationale(android.Manifest.permission.CALL_PHONE)
    void cshowRationaleForCamera(PermissionRequest request) {
        // As for storage, the phone permission request proceeds without an explanation step.
        request.proceed();
    }
    @OnNeverAskAgain(android.Manifest.permission.CALL_PHONE)
    void cshowNotAsk() {
        new android.app.AlertDialog.Builder(this).setMessage("需要电话权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", null).show();
    }
    /**
     * Starts a photo batch. It clears earlier keys, gets one token, resets the counter and uploads
     * each selected path. The loading indicator stays until upLoadPicture returns or an upload
     * fails.
     */
    private void getToken() {
        if (imglist != null) {
            imglist.clear();
        }
        LoadingUtil.showLoading(this);
        filename = System.currentTimeMillis() + ".jpg";
        new GetTokenService(this).getUploadToken(filename, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                if (success) {
                    Token = (String) data;
                    requestcoent = 0;
                    if (selectedModels != null && selectedModels.size() != 0) {
                        for (int i = 0; i < selectedModels.size(); i++) {
                            setImageToHeadView(selectedModels.get(i));
                        }
                    }
                } else {
                    Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    LoadingUtil.hidding();
                }
            }
        });
    }
    /**
     * Scales and compresses the photo, encodes it to bytes and uploads it under the current time
     * followed by the path. Each success adds its key and counts up. For example, with 3 photos
     * the third success triggers upLoadPicture.
     */
    private void setImageToHeadView(String path) {
        Bitmap bitmap = getimage(path);
        byte[] headimg = Bitmap2Bytes(bitmap);
        uploadManager.put(headimg, System.currentTimeMillis() + path, Token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.statusCode == 200) {
                            imglist.add(key);
                            requestcoent = requestcoent + 1;
                            if (requestcoent == selectedModels.size()) {
                                upLoadPicture();
                            }
                        } else {
                            // A failed upload hides the loading indicator. The counter then cannot
                            // reach the batch size, so the batch is never registered.
                            Toast.makeText(SchoolDetailActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            LoadingUtil.hidding();
                        }

                    }
                }, null);
    }
    /**
     * Registers the uploaded keys for this school and shows a dialog after success.
     */
    private void upLoadPicture() {
        new UploadPictureService().uploadpicture(info.getSchoolID(), imglist, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    TextDialogUtil.showContent(SchoolDetailActivity.this, "上传成功，请等待审核\n若审核通过会奖励 20h 阳光");
                } else {
                    Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Opens the bottom popup over a fading dim layer. Mode 0 lists contacts and mode 1 lists
     * related schools. The popup body is 226dp tall for two or more entries and 166dp for one.
     */
    private void showCallPopu(final int flag) {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(animation);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popu_call, null);
        TextView text_title = (TextView) view.findViewById(R.id.text_title);
        int heigth = 0;
        if (flag == 0) {
            text_title.setText("拨打电话");
            if (info.getListContacts().size() >= 2) {
                heigth = DpToPxUTil.dip2px(this, 226);
            } else {
                heigth = DpToPxUTil.dip2px(this, 166);
            }
        } else {
            text_title.setText("查看其它分校");
            if (info.getListRelateSchools().size() >= 2) {
                heigth = DpToPxUTil.dip2px(this, 226);
            } else {
                heigth = DpToPxUTil.dip2px(this, 166);
            }
        }
        // The view must be focusable to receive the back key. Returning false lets the key event
        // continue after the popup is dismissed.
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
        ListView listView = (ListView) view.findViewById(R.id.list);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        layoutParams.height = heigth;
        rl.setLayoutParams(layoutParams);
        listView.setAdapter(new PhoneNumAdapter(this, flag, info.getListContacts(), info.getListRelateSchools()));
        view.findViewById(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (flag == 0) {
                    // Dials the contact's telephone when present and falls back to the mobile
                    // number, matching the label logic in loadView.
                    if (info.getListContacts().get(position).getTelephone() != null && !TextUtils.isEmpty(info.getListContacts().get(position).getTelephone())) {
                        SchoolDetailActivityPermissionsDispatcher.CallWithCheck(SchoolDetailActivity.this, info.getListContacts().get(position).getTelephone());
                    } else {
                        SchoolDetailActivityPermissionsDispatcher.CallWithCheck(SchoolDetailActivity.this, info.getListContacts().get(position).getMobile());
                    }
                } else {
                    JumpToOther(info.getListRelateSchools().get(position));
                }
            }
        });
        popupWindow = MyPopupWindow.createPopupWindowTo(this, view, rlTitle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(SchoolDetailActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(animation);
                // Restores the floating audio view hidden before the popup opened, sending the
                // show and start-rotate flags together in one message.
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }
    /**
     * Opens a related school's page. Type "早教中心" or "托班" goes to TobinDetailActivity, nature
     * "国际学校" goes to InternationalSchoolActivity, and anything else opens another instance of this
     * activity. Only the school id is passed, not the coordinates.
     */
    private void JumpToOther(SchoolInfo info) {
        Bundle bundle = new Bundle();
        if (info.getSchoolType().equals("早教中心") || info.getSchoolType().equals("托班")) {
            bundle.putString("SchoolID", info.getSchoolID());
            ActivityJump.jumpActivity(this, TobinDetailActivity.class, bundle);
        } else {
            bundle.putString("SchoolID", info.getSchoolID());
            if (info.getSchoolNature().equals("国际学校")) {
                ActivityJump.jumpActivity(this, InternationalSchoolActivity.class, bundle);
            } else {
                ActivityJump.jumpActivity(this, SchoolDetailActivity.class, bundle);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher receives the result here. Without this forwarding, a granted
        // request would never run Call or jumpToGallery.
        SchoolDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Decodes the file twice. The first pass reads only the dimensions. The second samples down by
     * the long side divided by 1080. For example, 4000×3000 requests a sample size of 3, while
     * 1500×1000 and any square image keep 1.
     */
    private Bitmap getimage(String srcpath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With only bounds decoded, BitmapFactory returns no bitmap but fills outWidth and
        // outHeight.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcpath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int wh = 1080;
        int hh = 1080;
        int be = 1;
        if (w > h && w > wh) {
            be = (int) ((float) opts.outWidth / (float) wh);
        } else if (w < h && h > hh) {
            be = (int) ((float) opts.outHeight / (float) hh);
        }
        // A guard so the sample size never drops below 1.
        if (be <= 0)  {
            be = 1;
        }

        opts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(srcpath, opts);
        return compressImage(bitmap);
    }
    /**
     * Re-encodes as JPEG, lowering quality from 100 in steps of 10 until the output is under 100
     * KB or quality 0 has been tried. The size test uses whole kilobytes, so the loop stops once fewer than 102400 bytes
     * remain. The first pass inside the loop still uses quality 100, because options is
     * decremented after each compress.
     */
    private Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            //清空baos
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The final JPEG bytes are decoded back into a Bitmap, so the caller receives an image
        // that has already lost JPEG quality.
        ByteArrayInputStream isBitmap = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBitmap, null, null);
    }
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG ignores the quality argument, so the uploaded bytes are a lossless PNG of the
        // reduced, JPEG-degraded bitmap.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
    /**
     * Row callback from CopyQuestionAdapterThree. It orders the paid answer and opens the pay
     * dialog. isshowPay blocks a second order while one is being fetched or its dialog is open. It
     * is cleared when the dialog is dismissed, when the order fails, or right away when the user is sent to log in.
     */
    @Override
    public void onItemClickListener(int position, String contentId) {
        if (isshowPay) {
            return;
        }
        // Stored so updateAdapter can refresh this row once payment is confirmed.
        this.position = position;
        isshowPay = true;
        if (LoginUtil.isLogin(this)) {
            new OrderShareAnswerService().OrderShareAnswer(contentId, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int errorcode, Object data) {
                    if (success) {
                        orderinfo = (OrderInfo) data;
                        showDialog();
                    } else {
                        isshowPay = false;
                        Toast.makeText(SchoolDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(this, LoginActivity.class);
            isshowPay = false;
        }
    }
}
