/*
 * Shows one school's detail screen. It reads the school id and the caller's position from the
 * intent, fetches a SchoolInfo through GetSchoolDetailService, and then loadView fills every
 * section from that object, hiding any section whose data is empty. Pull-to-refresh and the
 * "collect" and "loginsuccess" bus events repeat the same fetch and redraw. A scroll listener
 * moves llContent between ll2 and ll1 and highlights one of four tab labels to match the section
 * on screen, and tapping a label scrolls to its section. Following, date reminders,
 * permission-checked calls, sharing, photo upload and paying for a question answer with an
 * optional coupon all work from the loaded info field.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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
import cn.com.ralrinix.parentchart.adapter.PhoneNumAdapter;
import cn.com.ralrinix.parentchart.adapter.RegionalPolicyAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolCommunityAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolPTAdapter;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.answer.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.DuikouSchoolInfo;
import cn.com.ralrinix.parentchart.bean.DynamicInfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.ImageInfo;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.PointInfo;
import cn.com.ralrinix.parentchart.bean.SchoolErrollmentInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.SchoolQuestion;
import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.bean.Schoolcard;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.bean.listSchoolQuestions;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.Api28TranslucentBaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.dialog.CallDialog;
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
import cn.com.ralrinix.parentchart.util.TextDialogUtil;
import cn.com.ralrinix.parentchart.util.shareSuccessUtil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;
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

import com.bumptech.glide.Glide;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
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

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 学校详情二级页面
 */
@RuntimePermissions
public class SchooleDetaliActivity extends Api28TranslucentBaseActivity implements PullToRefreshLayout.OnRefreshListener,
        PullableScrollView.OnScrollListenerTo,
        PullableScrollView.OnScrollListener, CopyQuestionAdapterThree.onItemOnlicklistener {

    @Bind(R.id.text_picnum)
    TextView textPicnum;
    @Bind(R.id.img_01)
    ImageView img01;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.money_progress)
    RoundColorProgressBar moneyProgress;
    @Bind(R.id.card_money)
    CardView cardMoney;
    @Bind(R.id.text_lookmoneydetai)
    TextView textLookmoneydetai;
    @Bind(R.id.xc_layout)
    XCFlowLayout xcLayout;
    @Bind(R.id.xcflowlayout)
    XCFlowLayout xcflowlayout;
    @Bind(R.id.text_remark)
    TextView textRemark;
    @Bind(R.id.text_allmoney)
    TextView textAllmoney;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.ll_money2)
    LinearLayout llMoney2;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.texttime01)
    TextView texttime01;
    @Bind(R.id.texttime02)
    TextView texttime02;
    @Bind(R.id.img_time01)
    ImageView imgTime01;
    @Bind(R.id.img_time02)
    ImageView imgTime02;
    @Bind(R.id.fram01)
    FrameLayout fram01;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.fram02)
    FrameLayout fram02;
    @Bind(R.id.img_line1)
    ImageView imgLine1;
    @Bind(R.id.img_line2)
    ImageView imgLine2;
    @Bind(R.id.ll_tixing)
    LinearLayout llTixing;
    @Bind(R.id.ll_jiazhang)
    LinearLayout llJiazhang;
    @Bind(R.id.text_classnum)
    TextView textClassnum;
    @Bind(R.id.ll_zhaosheng01)
    LinearLayout llZhaosheng01;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    @Bind(R.id.text_collectnum)
    TextView textCollectnum;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.rl_xuanfu)
    RelativeLayout rlXuanfu;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    /**
     * The last school detail received from the server. getData and onRefresh replace it, loadView
     * redraws from it, and it stays null until the first successful response, which is why many
     * click handlers return early when it is null.
     */
    private SchoolInfo info;
    /**
     * Comes from the "mlatitude" extra, or from the stored user's GPSY when the extra is 0. It is
     * sent with every detail request and passed on to the address, comparison and advert screens.
     */
    private double mlatitude;
    /**
     * Comes from the "mlongitude" extra, or from the stored user's GPSX when the extra is 0. It is
     * used the same way as mlatitude.
     */
    private double mlongitude;
    /**
     * Read once from the "SchoolID" extra in initView. It is the only school key that getData and
     * onRefresh send.
     */
    private String SchoolID;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.img_titlebg)
    ImageView imgTitlebg;

    @Bind(R.id.text_schoolname)
    TextView textSchoolname;
    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.text_phonenum)
    TextView textPhonenum;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.ll_area)
    LinearLayout llArea;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.img_duibi)
    ImageView imgDuibi;
    @Bind(R.id.ll_list)
    NoScrollListView llList;
    @Bind(R.id.img_lookmorept)
    ImageView imgLookmorept;
    @Bind(R.id.text_lookmorept)
    TextView textLookmorept;
    @Bind(R.id.list_peitao)
    NoScrollListView listPeitao;
    @Bind(R.id.img_lookmoreduikouschool)
    ImageView imgLookmoreduikouschool;
    @Bind(R.id.text_lookmoreduikouschool)
    TextView textLookmoreduikouschool;
    @Bind(R.id.listduikou)
    RecyclerView listduikou;
    @Bind(R.id.listduikouquyu)
    RecyclerView listduikouquyu;
    @Bind(R.id.ll_xiaoxue)
    LinearLayout llXiaoxue;
    @Bind(R.id.questionlist)
    NoScrollListView questionlist;
    @Bind(R.id.ll_noquestionlist)
    LinearLayout llNoquestionlist;
    @Bind(R.id.ll_lookmoreques)
    LinearLayout llLookmoreques;
    @Bind(R.id.ll_zhaosheng)
    LinearLayout llZhaosheng;
    @Bind(R.id.textclick01)
    TextView textclick01;
    @Bind(R.id.textclick02)
    TextView textclick02;
    @Bind(R.id.textclick03)
    TextView textclick03;
    @Bind(R.id.textclick04)
    TextView textclick04;
    @Bind(R.id.iv_tab_bottom_img)
    ImageView ivTabBottomImg;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.rl_ad)
    RelativeLayout rlAd;
    @Bind(R.id.img_ad)
    ImageView imgAd;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.img_advert)
    ImageView imgAdvert;
    @Bind(R.id.ll_advert)
    LinearLayout llAdvert;
    @Bind(R.id.ll_askquestion)
    LinearLayout llAskquestion;
    @Bind(R.id.ll_nospecial)
    LinearLayout llNospecial;
    @Bind(R.id.ll_havespecial)
    LinearLayout llHavespecial;
    @Bind(R.id.img_locicon)
    ImageView imgLocicon;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.text_distance)
    TextView textDistance;
    @Bind(R.id.text_settingreminddata)
    TextView textSettingreminddata;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_fenxiao)
    TextView textFenxiao;
    @Bind(R.id.ll_xiaofumoney)
    LinearLayout llXiaofumoney;
    @Bind(R.id.ll_xuefeimoney)
    LinearLayout llXuefeimoney;
    @Bind(R.id.ll_canfeimoney)
    LinearLayout llCanfeimoney;
    @Bind(R.id.ll_xiaochemoney)
    LinearLayout llXiaochemoney;
    @Bind(R.id.text_laiyuan)
    TextView textLaiyuan;
    @Bind(R.id.img_lookmorearea)
    ImageView imgLookmorearea;
    @Bind(R.id.text_lookmorearea)
    TextView textLookmorearea;
    @Bind(R.id.ll_areazhengcelist)
    NoScrollListView llAreazhengcelist;
    @Bind(R.id.ll_quyuzhengce)
    LinearLayout llQuyuzhengce;
    @Bind(R.id.ll_lookmorepeitao)
    RelativeLayout llLookmorepeitao;
    @Bind(R.id.ll_lookmoreduikouarea)
    RelativeLayout llLookmoreduikouarea;
    @Bind(R.id.ll_lookmoreduikou)
    RelativeLayout llLookmoreduikou;
    @Bind(R.id.ll_schooldesc)
    LinearLayout llSchooldesc;
    @Bind(R.id.ll_jianzhang)
    LinearLayout llJianzhang;
    @Bind(R.id.ll_equipment)
    LinearLayout llEquipment;
    @Bind(R.id.ll_lookoredesc)
    LinearLayout llLookoredesc;
    @Bind(R.id.text_lookmoresehqu)
    LinearLayout textLookmoresehqu;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.ll_dongtai)
    LinearLayout llDongtai;
    @Bind(R.id.rl_feedback)
    LinearLayout rlFeedback;
    @Bind(R.id.ll_apply)
    LinearLayout llApply;
    @Bind(R.id.ll_ask01)
    LinearLayout llAsk01;
    @Bind(R.id.text_lookmoreareazhengce)
    LinearLayout textLookmoreareazhengce;
    /**
     * Order returned by OrderShareAnswerService for the answer the user tapped. Its id drives the
     * coupon query, the payment request and both payment checks, and it is replaced on every new
     * tap.
     */
    private OrderInfo orderinfo;
    /**
     * The payment dialog built by showDialog. Dismissing it, from the close button, after a
     * successful pay request or after a confirmed payment, clears isshowPay through its dismiss
     * listener.
     */
    private AlertDialog paydialog;
    /**
     * Coupon label, pay-amount row and pay-amount text inside the payment dialog. showDialog keeps
     * them here so that onActivityResult and getPayMoney can update the open dialog after a coupon
     * is picked.
     */
    private TextView dtext_coupopon;
    private LinearLayout dll_paymoney;
    private TextView text_paymoney;
    /**
     * The order as priced with the chosen coupon. getPayMoney clears it before asking the server,
     * so text_pay cannot pay with a price left over from an earlier coupon choice.
     */
    private OrderInfo payorderinfo;
    private PopupWindow popupWindow;
    /**
     * Matched schools shown in listduikou. loadView builds a new list on each load so that reloads
     * do not append to the old entries.
     */
    private List<DuikouSchoolInfo> duikoulist;
    private int progress1, progress2, progress3, progress4;
    /**
     * Horizontal positions of the tab underline, one per tab, computed from the screen width in
     * initImageView and used as animation targets.
     */
    private int offset1, offset2, offset3, offset4;
    /**
     * Sum of the fee item values. loadFeeView resets it to 0 and refills it, and it is shown as
     * the total and passed to the progress bar.
     */
    private int allMoney;
    private listSchoolQuestions schoolquestions;
    private boolean isFirst;
    /**
     * Place label shown in the distance text after the "距" prefix. JumpAd also passes it to the
     * school screens it opens.
     */
    private String address;
    /**
     * When the caller sets this, setFinish plays the activtiy_out exit animation after finishing.
     */
    private boolean isAnimation;
    private AlertDialog dialog;
    /**
     * Starts true in onCreate and becomes false once the user closes the ad. From then on every
     * reload keeps rlAd hidden even when the server still sends an image.
     */
    private boolean isFirstShowAd;
    /**
     * Guards the paid-answer flow against a second tap. It is set on a tap and cleared when the
     * request fails, when the user is sent to login, or when the payment dialog is dismissed.
     */
    private boolean isshowPay;
    /**
     * List position of the answer being paid for. updataAdapter hands it to the question adapter
     * once payment is confirmed.
     */
    private int position;
    private CopyQuestionAdapterThree adapter;
    /**
     * Defaults to true when the extra is missing. When false, loadView hides the distance text.
     */
    private boolean isSameCity;
    /**
     * URLs of all school images in server order. loadView refills it and the picture-gallery click
     * passes it on.
     */
    private List<String> urllist = new ArrayList<>();
    private int addresslength = 12;
    /**
     * Share description built in loadView by joining nature, level and education length with "·".
     * share falls back to blank text when it is empty.
     */
    private String schoolnature = "";
    private SchoolPTAdapter ptAdapter;
    /**
     * Row limit handed to the matched-school, area and facility adapters. A "look more" toggle is
     * shown only when a list has more than this many entries, so 6 or more with the value 5.
     */
    private int maxList = 5;
    /**
     * Expanded flags for the area, matched-school and facility lists. The three look-more clicks
     * flip them and push them into their adapters with setData.
     */
    private boolean isZhankaiArea = false;
    private boolean isZhanduiKou = false;
    private boolean isZhankaiPt = false;
    private DuikouQuyuAdapter areaAdapter;
    private DuikouSchoolAdapter duikouAdapter;
    private List<SchoolQuestion> questionlistdata = new ArrayList<>();
    private List<SchoolErrollmentInfo> errollist;
    /**
     * Seven dot colours for fee items. loadFeeView picks colors[i % 7], so item 7 reuses the first
     * colour.
     */
    private int[] colors = {R.color.colorF76548, R.color.textcolorzhuanti,R.color.colorBD10E0, R.color.colorFC5EAB, R.color.color83A7FF, R.color.color22D6BE, R.color.color3AC569};
    private List<DynamicInfo> noteslist;
    private AlertDialog followdialog;
    private AlertDialog remindDialog;
    /**
     * Screen width in pixels, measured once in initImageView to place the tab underline.
     */
    private int screenW;
    /**
     * Tab currently highlighted, 1 to 4 and starting at 1. Both onScroll and the textclick
     * handlers update it, and onScroll uses it to skip restarting the same animation.
     */
    private int select = 1;
    /**
     * Coupon id for the open payment. The value "-1" means no coupon: showDialog resets it to "-1"
     * and onActivityResult sets it from the coupon screen.
     */
    private String couponid = "-1";
    /**
     * Handles the three buttons of dialog_pay: close, coupon choice and pay. showDialog attaches
     * it to all of them.
     */
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    paydialog.dismiss();
                    break;
                case R.id.rl_coupopon:
                    // Opens the coupon chooser with request code 200, the current coupon and the
                    // order's actual amount. onActivityResult accepts the answer only when it
                    // carries result code 100.
                    Bundle bundle = new Bundle();
                    bundle.putString("couponid", couponid);
                    bundle.putDouble("money", orderinfo.getActuralAmount());
                    bundle.putInt("category", 2);
                    ActivityJump.jumpforResultActivity(SchooleDetaliActivity.this, ChooseCouponActivity.class, bundle, 200);
                    break;
                case R.id.text_pay:
                    // With a coupon chosen, paying waits until getPayMoney has stored the coupon
                    // price. A tap before that reply does nothing.
                    if (!couponid.equals("-1") && payorderinfo == null) {
                        break;
                    }
                    // Without a coupon, the order's own actual amount is paid. With one, the
                    // coupon-adjusted amount from payorderinfo is paid instead.
                    double actuamount = couponid.equals("-1") ? orderinfo.getActuralAmount() : payorderinfo.getActuralAmount();
                    new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, actuamount, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int code, Object data) {
                            if (isSuccess) {
                                paydialog.dismiss();
                                final PayInfo info = (PayInfo) data;
                                // No coupon: the payment is always handed to wxPayUtil, and the
                                // "paySuccess" bus event later confirms it.
                                if (couponid.equals("-1")) {
                                    new wxPayUtil(SchooleDetaliActivity.this, info);
                                } else {
                                    //如果使用了优惠券
                                    if (payorderinfo == null || payorderinfo.getActuralAmount() == 0) {
                                        sendApi();
                                    } else {
                                        new wxPayUtil(SchooleDetaliActivity.this, info);
                                    }
                                }
                            } else {
                                Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Order matters here. The view setup must follow ButterKnife.bind, and initView, which starts
     * the detail request, reads the intent before any data arrives.
     */
    @Override
    @RequiresApi(api = 23)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, ahead of any layout inflation in this
        // activity.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_schooldetail);
        // Binding must come after setContentView, because the @Bind fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Registering enables the onEventMainThread handler. onDestroy unregisters, so the bus
        // does not keep a finished activity alive.
        EventBus.getDefault().register(this);
        refreshView.setOnRefreshListener(this);
        scroll.setOnScrollListenerTo(this);
        scroll.setOnScrollListener(this);
        // Loading more is switched off, which is why onLoadMore is empty and only pull-down
        // refresh reloads.
        refreshView.setLoaMore(false);
        isFirst = true;
        initView();
        initImageView();
        // Set after initView starts the request. loadView reads it when the detail response is
        // handled and shows the ad only while it is true.
        isFirstShowAd = true;
    }


    /**
     * Reads the intent extras into fields and then starts the first detail load. The loading
     * indicator shown here is hidden in the getData callback.
     */
    private void initView() {
        LoadingUtil.showLoading(this);
        // One UploadManager serves every photo upload from setImageToHeadView.
        uploadManager = new UploadManager();
        if (getIntent() != null && getIntent().getExtras() != null) {
            isAnimation = getIntent().getExtras().getBoolean("isAnimation", false);
            SchoolID = getIntent().getExtras().getString("SchoolID");
            isSameCity = getIntent().getExtras().getBoolean("isSameCity", true);
            // A missing extra also reads as 0, so a missing or 0 value falls back to the stored
            // user's GPSY, and if that is 0 too, mlatitude stays 0. Latitude comes from GPSY and
            // longitude from GPSX.
            if (getIntent().getExtras().getDouble("mlatitude") != 0)
                mlatitude = getIntent().getExtras().getDouble("mlatitude");
            else if (BTPreferences.getInstance(this).getmUser().getGPSY() != 0)
                mlatitude = BTPreferences.getInstance(this).getmUser().getGPSY();
            if (getIntent().getExtras().getDouble("mlongitude") != 0)
                mlongitude = getIntent().getExtras().getDouble("mlongitude");
            else if (BTPreferences.getInstance(this).getmUser().getGPSX() != 0)
                mlongitude = BTPreferences.getInstance(this).getmUser().getGPSX();
            // Without an "address" extra, a fixed default word is used as the place label in the
            // distance text.
            address = getIntent().getExtras().getString("address", "您");
        }
        // Holds the list of school ids that the comparison click appends to.
        btSchoolid = new BTSchoolid(getApplicationContext());

        getData();
    }

    /**
     * Places the tab underline under the first of four equal-width tabs. Example: a 1080 px screen
     * with dip2px(65) of 195 gives offset1 = (270 - 195) / 2 = 37, offset2 = 307, offset3 = 577
     * and offset4 = 810 + 37 = 847. screenW / 4 * 3 divides before multiplying, so 1081 px also
     * gives 810.
     */
    private void initImageView() {

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        offset1 = (screenW / 4 - DpToPxUTil.dip2px(this, 65)) / 2;
        offset2 = (screenW / 4 + offset1);
        offset3 = (screenW / 2 + offset1);
        offset4 = (screenW / 4 * 3 + offset1);
        // A zero-length animation moves the underline straight to offset1 with no visible slide.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", 0, offset1);
        objectAnimator.setDuration(0);
        objectAnimator.start();
        ChanSelect(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called on the main thread for each AnyEventBus post. "collect" and "loginsuccess" refetch
     * the whole page, so follow state and login-dependent data are redrawn. "paySuccess" is
     * handled only while an order exists.
     */
    public void onEventMainThread(AnyEventBus event) {
        if (event.getDiscribe().equals("collect") || event.getDiscribe().equals("loginsuccess")) {
            getData();
        } else if (event.getDiscribe().equals("paySuccess") && orderinfo != null) {
            // After a payment app reports success, the server is asked whether the order is paid.
            // Only a confirmed payment closes the dialog and unlocks the answer at the stored
            // position.
            new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object data) {
                    if (isSuccess) {
                        paydialog.dismiss();
                        updataAdapter();
                    }
                }
            });
        }
    }

    /**
     * Fetches the detail for SchoolID at the current coordinates. On success it stores the result
     * in info and redraws with loadView; on failure the server message is shown as a toast. In
     * both cases the loading indicator is hidden.
     */
    private void getData() {
        // The longitude and latitude are passed twice, in the same order both times.
        new GetSchoolDetailService().getSchoolDetailInfo(mlongitude, mlatitude, SchoolID, mlongitude, mlatitude, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    info = (SchoolInfo) data;
                    loadView();
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        setFinish();
    }

    /**
     * The exit transition is applied after finish, and only when the caller asked for the
     * animation through the "isAnimation" extra.
     */
    private void setFinish() {
        finish();
        if (isAnimation)
            overridePendingTransition(0, R.anim.activtiy_out);
    }

    /**
     * Redraws every section from info. Each block either fills its views or hides them, so the
     * method can run again on refresh and leave no stale content. It does nothing while info is
     * null.
     */
    private void loadView() {
        if (info != null) {
            // The evaluation ad shows only on loads before the user has closed it and only when
            // the image URL is non-empty.
            if (isFirstShowAd) {
                if (info.getSchoolAbilityEvaluationImage() != null && !TextUtils.isEmpty(info.getSchoolAbilityEvaluationImage())) {
                    rlAd.setVisibility(View.VISIBLE);
                    Glide.with(App.instance).load(info.getSchoolAbilityEvaluationImage()).into(imgAd);
                } else {
                    rlAd.setVisibility(View.GONE);
                }
            } else {
                rlAd.setVisibility(View.GONE);
            }
            textSchoolname.setText(info.getPartName());
            if (isSameCity) {
                textDistance.setVisibility(View.VISIBLE);
            } else {
                textDistance.setVisibility(View.GONE);
            }
            // Distances over 1000 are shown in km. Example: 2350 becomes 2.35, which FormatUtil.m2
            // formats before "km" is appended. A distance of exactly 1000 stays "1000m".
            if (info.getDistance() > 1000) {
                textDistance.setText("距‘" + address + "’" + FormatUtil.m2(Double.valueOf((double) info.getDistance() / 1000)) + "km");
            } else {
                textDistance.setText("距‘" + address + "’" + info.getDistance() + "m");
            }
            // A distance of 0 or less hides the text even when isSameCity made it visible above.
            if (info.getDistance() <= 0) {
                textDistance.setVisibility(View.GONE);
            }

            // When branch schools exist, the count is shown, and tapping it opens the branch popup
            // through showCallPopu(1).
            if (info.getRelateSchoolCount() > 0) {
                textFenxiao.setVisibility(View.VISIBLE);
                textFenxiao.setText(info.getRelateSchoolCount() + "家分校");
            } else {
                textFenxiao.setVisibility(View.GONE);
            }
            List<ImageInfo> listImages = info.getListImages();
            // The image count and gallery URLs are refreshed only when images exist. The first
            // image is drawn with 8 rounded corners. With no images, the text and the previously
            // loaded picture are left as they were.
            if (listImages != null && listImages.size() != 0) {
                textPicnum.setText(listImages.size() + "张");
                if (urllist != null) {
                    urllist.clear();
                }
                for (int i = 0; i < info.getListImages().size(); i++) {
                    urllist.add(info.getListImages().get(i).getUrl());
                }
                Glide
                        .with(App.instance)
                        .load(info.getListImages().get(0).getUrl())
                        .transform(new GlideRoundCornerTransform(this, 8))
                        .into(img01);
            }

            // Uses the district name before the policy title when there is one, and a generic
            // title otherwise.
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
            // Shows the first contact's telephone, or its mobile when the telephone is empty. With
            // more than one contact it also shows the count, for example "等3个电话".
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
            // Both helpers read info and must run after it is set. They clear or replace their own
            // views on each run.
            loadQuestionlist();
            loadFeeView();

            // Enrollment timetables by year. With two or more entries both year tabs show; with
            // one, only the first tab shows. Only indexes 0 and 1 are ever displayed.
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
                // Shows the first year's settings. setAnimation returns at once when tab 1 is
                // already the current state.
                setAnimation(1);
            } else {
                fram01.setVisibility(View.GONE);
                fram02.setVisibility(View.GONE);
                llTixing.setVisibility(View.GONE);
                // Without timetables, llZhaosheng01 is hidden only when the class number is 0 and
                // there is no admission guide URL or admission list.
                if (info.getEnrollClassNumber() != 0) {
                } else {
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

            // Fixed matches come first, followed by random matches. Example: 3 fixed and 4 random
            // give 7 rows, which is more than maxList, so the look-more row appears.
            duikoulist = new ArrayList<>();
            if (info.getListSchoolMatches() != null && info.getListSchoolMatches().size() != 0) {
                duikoulist.addAll(info.getListSchoolMatches());
            }
            if (info.getListRandomMatches() != null && info.getListRandomMatches().size() != 0) {
                duikoulist.addAll(info.getListRandomMatches());
            }
            // The matched-school block appears only for schools whose type equals the
            // primary-school label, and only when the combined list is not empty.
            if (info.getSchoolType().equals("小学")) {
                if (duikoulist.size() != 0) {
                    llXiaoxue.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager1 = new LinearLayoutManager(this);
                    manager1.setOrientation(LinearLayoutManager.VERTICAL);
                    listduikou.setLayoutManager(manager1);
                    // A new adapter is built on each load with the current expanded flag, so a
                    // list the user opened stays open after refresh.
                    duikouAdapter = new DuikouSchoolAdapter(this, duikoulist, isZhanduiKou, maxList);
                    listduikou.setAdapter(duikouAdapter);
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
            // The area list follows the same pattern: a new adapter with the current expanded
            // flag, plus a toggle when it has more than maxList rows.
            if (info.getListRanges() != null && info.getListRanges().size() != 0) {
                llArea.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                listduikouquyu.setLayoutManager(manager);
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
            // The label reflects the server's reminder flag. settingRemindDay and cancleRemind
            // later change both the label and the flag locally.
            if (info.isSetScheduleWarning()) {
                textSettingreminddata.setText("已设置");
            } else {
                textSettingreminddata.setText("设置提醒");
            }
            // 分享描述每次加载时重新拼接
            schoolnature = "";
            // Example of the join: nature A, level B and length C give "A·B·C". Without a nature
            // the result is "B·C", and with only a length it is "C".
            if (info.getSchoolNature() != null && !TextUtils.isEmpty(info.getSchoolNature())) {
                schoolnature += info.getSchoolNature();
            }

            if (info.getSchoolLevel() != null && !TextUtils.isEmpty(info.getSchoolLevel())) {

                if (!TextUtils.isEmpty(schoolnature)) {
                    schoolnature += "·" + info.getSchoolLevel();
                } else {
                    schoolnature += info.getSchoolLevel();
                }
            }

            if (info.getEducationLength() != null && !TextUtils.isEmpty(info.getEducationLength())) {
                if (!TextUtils.isEmpty(schoolnature)) {

                    schoolnature += "·" + info.getEducationLength();
                } else {
                    schoolnature += info.getEducationLength();
                }
            }

            // Shows the short description block only when the server sent text for it.
            if (info.getSimpleSchoolSubject() != null && !TextUtils.isEmpty(info.getSimpleSchoolSubject())) {
                llSchooldesc.setVisibility(View.VISIBLE);
                textView2.setText(info.getSimpleSchoolSubject());
            } else {
                llSchooldesc.setVisibility(View.GONE);
            }
            // The admission guide entry needs both a page URL and at least one admission entry.
            // Its click opens that URL.
            if (info.getAdmissionGuidePageUrl() != null && info.getListAdmissions() != null && info.getListAdmissions().size() != 0) {
                llJianzhang.setVisibility(View.VISIBLE);
            } else {
                llJianzhang.setVisibility(View.GONE);
            }

            // Tapped trends open by type: 0 opens the community post for the trend id, 1 opens the
            // trend URL in a web view, and 2 opens an article. Any other type does nothing.
            noteslist = info.getListTrend();
            if (noteslist != null && noteslist.size() != 0) {
                llDongtai.setVisibility(View.VISIBLE);
                llList.setAdapter(new SchoolCommunityAdapter(this, noteslist));
                llList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (noteslist.get(i).getTrendType() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("NoteID", noteslist.get(i).getTrendId());
                            bundle.putString("SchoolId", SchoolID);
                            bundle.putString("SchoolName", info.getPartName());
                            ActivityJump.jumpActivity(SchooleDetaliActivity.this, SchoolCommunityDetailActivity.class, bundle);
                        } else if (noteslist.get(i).getTrendType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", noteslist.get(i).getTrendUrl());
                            ActivityJump.jumpActivity(SchooleDetaliActivity.this, WebViewActivity.class, bundle);
                        } else if (noteslist.get(i).getTrendType() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", noteslist.get(i).getTrendId());
                            ActivityJump.jumpActivity(SchooleDetaliActivity.this, ArticleDetailActivity.class, bundle);
                        }
                    }
                });
            } else {
                llDongtai.setVisibility(View.GONE);
            }
            // Rebuilds the feature tags from getListXXTS.
            loadTag();
            // The facility list gets its adapter with the school id, name and expanded flag. The
            // look-more row shows only above maxList entries.
            if (info.getListXXPT() != null && info.getListXXPT().size() != 0) {
                llEquipment.setVisibility(View.VISIBLE);
                ptAdapter = new SchoolPTAdapter(SchooleDetaliActivity.this,
                        info.getListXXPT(), info.getSchoolID(), info.getPartName(), isZhankaiPt, maxList);
                listPeitao.setAdapter(ptAdapter);
                if (info.getListXXPT().size() > maxList) {
                    llLookmorepeitao.setVisibility(View.VISIBLE);
                } else {
                    llLookmorepeitao.setVisibility(View.GONE);
                }
            } else {
                llEquipment.setVisibility(View.GONE);
            }

            // Icon and count reflect the server state. Collect updates both locally after a
            // successful toggle.
            if (info.isFollowed()) {
                imgCollect.setImageResource(R.mipmap.scollect2);
            } else {
                imgCollect.setImageResource(R.mipmap.scollect1);
            }
            textCollectnum.setText("" + info.getFollowNumber());

            // Only the first advert in the list is shown. The img_advert click also uses entry 0.
            if (info.getSchoolADList() == null || info.getSchoolADList().size() == 0) {
                llAdvert.setVisibility(View.GONE);
            } else {
                llAdvert.setVisibility(View.VISIBLE);
                Glide.with(App.instance).load(info.getSchoolADList().get(0).getPicUrl()).into(imgAdvert);
            }

            // The article list is shown only when articles exist. The click listener below is
            // attached in both cases and reads info.getListArticles() at tap time.
            if (info.getListArticles() != null && info.getListArticles().size() != 0) {
                llQuyuzhengce.setVisibility(View.VISIBLE);
                llAreazhengcelist.setAdapter(new RegionalPolicyAdapter(this, info.getListArticles()));
            } else {
                llQuyuzhengce.setVisibility(View.GONE);
            }
            llAreazhengcelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", info.getListArticles().get(i).getArticleID());
                    ActivityJump.jumpActivity(SchooleDetaliActivity.this, ArticleDetailActivity.class, bundle);
                }
            });

        }
    }

    /**
     * Chooses one of three question states: a list of questions, an empty state offering an
     * expert, or an empty state without one. The adapter is created once and later loads only swap
     * its data, so its listener and any playback state stay attached.
     */
    private void loadQuestionlist() {
        schoolquestions = info.getListSchoolQuestions();
        if (schoolquestions != null) {
            questionlistdata = schoolquestions.getListQuestions();
            // A null or empty question list shows the empty state, using the same specialist
            // choice as when the question object itself is null.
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
                // The first load creates the adapter and sets this activity as its item listener,
                // which makes paid-answer taps reach onItemClicklitsber. Later loads only pass new
                // data.
                if (adapter == null) {
                    adapter = new CopyQuestionAdapterThree(this, questionlistdata, questionlist);
                    adapter.setListener(this);
                    questionlist.setAdapter(adapter);
                } else {
                    adapter.setData(questionlistdata);
                }
                questionlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Bundle bundle = new Bundle();
                        // The adapter shows the questions of every group, one after another.
                        bundle.putString("questionID", ((SchoolQuestionListinfo) adapter.getItem(i)).getQuestionId());
                        ActivityJump.jumpActivity(SchooleDetaliActivity.this, QuestionDetailActivity.class, bundle);
                    }
                });
                // The ask-question entry under the list appears only when the school has a
                // specialist.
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
     * Inflates one item_xctag view per feature and adds it to xcflowlayout, using a right margin
     * of 7dp and a top margin of 10dp.
     */
    private void loadTag() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = DpToPxUTil.dip2px(this, 7);
        params.topMargin = DpToPxUTil.dip2px(this, 10);
        params.bottomMargin = 0;
        // Earlier tags are removed first, so a refresh does not add a second set.
        if (xcflowlayout != null) {
            xcflowlayout.removeAllViews();
        }
        List<InternationalItemInfo> list = info.getListXXTS();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                final InternationalItemInfo iteminfo = list.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_xctag, null);
                final LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
                ImageView imgRight = (ImageView) view.findViewById(R.id.img_right);
                ImageView imgLeft = (ImageView) view.findViewById(R.id.img_left);
                TextView textTagname = (TextView) view.findViewById(R.id.text_tagname);
                textTagname.setText(iteminfo.getItemStrValue());
                // Clicks follow the same priority as the styling below. A note id opens that
                // community post, otherwise a subject opens TextDescActivity with name and text,
                // and a tag with neither does nothing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (iteminfo.getItemNoteId() != null && !TextUtils.isEmpty(iteminfo.getItemNoteId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("NoteID", iteminfo.getItemNoteId());
                            bundle.putString("SchoolId", info.getSchoolID());
                            bundle.putString("SchoolName", info.getPartName());
                            ActivityJump.jumpActivity(SchooleDetaliActivity.this, SchoolCommunityDetailActivity.class, bundle);
                        } else if (iteminfo.getItemSubject() != null && !TextUtils.isEmpty(iteminfo.getItemSubject())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", iteminfo.getItemName());
                            bundle.putString("content", iteminfo.getItemSubject());
                            ActivityJump.jumpActivity(SchooleDetaliActivity.this, TextDescActivity.class, bundle);
                            overridePendingTransition(R.anim.activtiy_in, 0);
                        }
                    }
                });
                // Three looks match the click actions: a note tag gets the URL colour with the
                // left icon, a subject tag gets the orange colour with the right icon, and a plain
                // tag gets grey with no icon.
                if (iteminfo.getItemNoteId() != null && !TextUtils.isEmpty(iteminfo.getItemNoteId())) {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.eef7fe3dp));
                    textTagname.setTextColor(getResources().getColor(R.color.colorurl));
                    imgLeft.setVisibility(View.VISIBLE);
                    imgRight.setVisibility(View.GONE);
                } else if (iteminfo.getItemSubject() != null && !TextUtils.isEmpty(iteminfo.getItemSubject())) {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.fcf0ed3dp));
                    textTagname.setTextColor(getResources().getColor(R.color.colorF76548));
                    imgLeft.setVisibility(View.GONE);
                    imgRight.setVisibility(View.VISIBLE);
                } else {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.f5bg3dp));
                    textTagname.setTextColor(getResources().getColor(R.color.color6B));
                    imgLeft.setVisibility(View.GONE);
                    imgRight.setVisibility(View.GONE);
                }
                xcflowlayout.addView(view, params);
            }
        }
    }

    /**
     * Draws the fee card. With fee items it adds a coloured legend entry per item, a progress bar
     * and the total. With no items it shows the description text, and with no description it hides
     * the fee block.
     */
    private void loadFeeView() {
        // Reset so that a refresh sums the new items instead of adding them to the previous total.
        allMoney = 0;
        if (xcLayout != null) {
            xcLayout.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = DpToPxUTil.dip2px(this, 20);
        params.topMargin = DpToPxUTil.dip2px(this, 10);
        params.bottomMargin = 0;
        if (info.getFeeView() != null) {
            llMoney.setVisibility(View.VISIBLE);

            // Each item adds its value to allMoney. Example: values 3000, 500 and 800 give a shown
            // total of ¥4300.
            if (info.getFeeView().getFeeItemList() != null && info.getFeeView().getFeeItemList().size() != 0) {
                textRemark.setVisibility(View.GONE);
                cardMoney.setVisibility(View.VISIBLE);
                for (int i = 0; i < info.getFeeView().getFeeItemList().size(); i++) {
                    allMoney += info.getFeeView().getFeeItemList().get(i).getItemValue();
                    View view = LayoutInflater.from(SchooleDetaliActivity.this).inflate(R.layout.item_xcmoney, null);
                    TextView text = (TextView) view.findViewById(R.id.text);
                    CircleImageView img = (CircleImageView) view.findViewById(R.id.img_circle);
                    text.setText(info.getFeeView().getFeeItemList().get(i).getItemName());
                    text.setTextColor(getResources().getColor(R.color.black));
                    // Item i takes colors[i], wrapping round after the seven colours in colors.
                    img.setImageResource(colors[i % colors.length]);
                    xcLayout.addView(view, params);
                }
                // The progress bar receives the same item list and the total built in the loop, so
                // it can split the bar by each item's share.
                moneyProgress.setThreeProgress(info.getFeeView().getFeeItemList(), allMoney);
                textAllmoney.setText("¥" + allMoney);
            } else {
                // The text-only fallback is used when the fee view exists but has no items.
                if (info.getFeeView().getContentDescrip() != null && !TextUtils.isEmpty(info.getFeeView().getContentDescrip())) {
                    textRemark.setVisibility(View.VISIBLE);
                    cardMoney.setVisibility(View.GONE);
                    textRemark.setText(info.getFeeView().getContentDescrip());
                } else {
                    llMoney.setVisibility(View.GONE);
                }
            }

        } else {
            llMoney.setVisibility(View.GONE);
        }


    }

    /**
     * Stops any audio the question adapter is playing when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.stopBofang();
    }

    /**
     * Same request as getData, but it ends the pull-to-refresh instead of the loading indicator.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        new GetSchoolDetailService().getSchoolDetailInfo(mlongitude, mlatitude, SchoolID, mlongitude, mlatitude, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                // The refresh is always closed with SUCCEED, even when the request fails. A
                // failure only shows the server message as a toast.
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    info = (SchoolInfo) data;
                    loadView();
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Required by PullableScrollView.OnScrollListener. All scroll work happens in the
     * single-argument onScroll below.
     */
    @Override
    public void onScroll(int scrollY, int oldScrollY) {

    }

    /**
     * Runs on every scroll step. First it moves llContent into ll1 once scrollY reaches the top of
     * rlXuanfu and back into ll2 above it. Then it picks the tab whose section is under the 48dp
     * band.
     */
    @Override
    public void onScroll(int scrollY) {
        if (scrollY >= rlXuanfu.getTop()) {
            // The parent check means the view moves only when the threshold is crossed, not on
            // every scroll step.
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
        // Zones start 48dp before each section's top. Example: rlXuanfu at 600, llDetail at 100,
        // llZhaosheng at 900, llDongtai at 1800 and 48dp = 144 px give tab 1 below 556, tab 2 from
        // 556 to below 1356, tab 3 from 1356 to below 2256, and tab 4 otherwise.
        if (scrollY < (rlXuanfu.getTop() + llDetail.getTop()) - DpToPxUTil.dip2px(this, 48)) {
            // Returning when the tab is unchanged stops a new 200 ms slide from starting on every
            // scroll step inside one zone.
            if (select == 1) {
                return;
            }
            select = 1;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset1);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            ChanSelect(select);
        } else if ((rlXuanfu.getTop() + llZhaosheng.getTop() - DpToPxUTil.dip2px(this, 48)) > scrollY && (rlXuanfu.getTop() + llDetail.getTop() - DpToPxUTil.dip2px(this, 48)) <= scrollY) {
            if (select == 2) {
                return;
            }
            select = 2;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            ChanSelect(select);
        } else if ((rlXuanfu.getTop() + llDongtai.getTop() - DpToPxUTil.dip2px(this, 48)) > scrollY && (rlXuanfu.getTop() + llZhaosheng.getTop() - DpToPxUTil.dip2px(this, 48)) <= scrollY) {
            if (select == 3) {
                return;
            }
            select = 3;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset3);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            ChanSelect(select);
        } else {
            if (select == 4) {
                return;
            }
            select = 4;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset4);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            ChanSelect(select);
        }
    }


    /**
     * Never called in practice, since onCreate turns loading more off.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * uploadManager is created in initView. shadialog, uploaddialog and sharepopupWindow are kept
     * so their own click and key handlers can dismiss them.
     */
    private UploadManager uploadManager;
    private AlertDialog shadialog;
    private AlertDialog uploaddialog;
    private PopupWindow sharepopupWindow;

    /**
     * Builds and shows the payment dialog for orderinfo, so orderinfo must be set first. Each new
     * dialog starts without a coupon.
     */
    private void showDialog() {
        couponid = "-1";
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        View imgclose = view.findViewById(R.id.img_close);
        View rl_coupopon = view.findViewById(R.id.rl_coupopon);
        View textPay = view.findViewById(R.id.text_pay);
        TextView textMoney = (TextView) view.findViewById(R.id.text_money);
        dtext_coupopon = (TextView) view.findViewById(R.id.text_coupopon);

        imgclose.setOnClickListener(payOnclickListener);
        rl_coupopon.setOnClickListener(payOnclickListener);
        textPay.setOnClickListener(payOnclickListener);
        textMoney.setText(orderinfo.getTotalAmount() + "");
        text_paymoney = view.findViewById(R.id.text_paymoney);
        dll_paymoney = view.findViewById(R.id.ll_paymoney);
        // The count of coupons that can be used is shown only when it is not 0.
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }
        paydialog = new AlertDialog.Builder(this).create();
        paydialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = paydialog.getWindow().getAttributes();
        // The dialog is the screen width minus 80dp. The attributes are applied after show, once
        // the dialog window exists.
        params.width = d.getWidth() - DpToPxUTil.dip2px(this, 80);
        paydialog.getWindow().setAttributes(params);
        paydialog.getWindow().setContentView(view);
        // Clearing isshowPay on every dismissal lets the next answer tap open a payment again.
        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isshowPay = false;
            }
        });
    }

    /**
     * Asks the server for the order's price with the chosen coupon and shows the actual amount in
     * the dialog. Until the reply, payorderinfo is null and the pay button ignores taps.
     */
    public void getPayMoney() {
        LoadingUtil.showLoading(this);
        payorderinfo = null;
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    payorderinfo = (OrderInfo) data;
                    text_paymoney.setText("" + payorderinfo.getActuralAmount());
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 判断支付是否成功
     */
    private void sendApi() {
        // Asks the server whether orderinfo is paid. If it is, the answer at the stored position
        // is unlocked; otherwise a failure toast is shown.
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                if (isSuccess) {
                    //支付成功 ，刷新界面
                    updataAdapter();
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Tells the question adapter that the answer at position is now paid. adapter is only non-null
     * after loadQuestionlist has shown a list.
     */
    private void updataAdapter() {
        adapter.upDateView(position);
    }

    /**
     * Replaces llJiazhang's rows with one item_jianzhang row per setting of the given year,
     * showing title, time line and linked note title.
     */
    private void addView(SchoolErrollmentInfo errollmentInfo) {
        if (llJiazhang != null) {
            llJiazhang.removeAllViews();
        }
        if (errollmentInfo.getSettingList() != null && errollmentInfo.getSettingList().size() != 0) {
            for (int i = 0; i < errollmentInfo.getSettingList().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_jianzhang, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                TextView textView = (TextView) view.findViewById(R.id.text_title);
                TextView textView1 = (TextView) view.findViewById(R.id.text_time);
                TextView textView2 = (TextView) view.findViewById(R.id.text_note);
                // Dot colours repeat every four rows up to index 11. Example: index 5 gets the
                // second colour. Indexes 12 and above match no case and keep the layout's own
                // image.
                switch (i) {
                    case 0:
                    case 4:
                    case 8:
                        imageView.setImageResource(R.color.color22D6BE);
                        break;
                    case 1:
                    case 5:
                    case 9:
                        imageView.setImageResource(R.color.colorFF8737);
                        break;
                    case 2:
                    case 6:
                    case 10:
                        imageView.setImageResource(R.color.color83A7FF);
                        break;
                    case 3:
                    case 7:
                    case 11:
                        imageView.setImageResource(R.color.colorFFDB47);
                        break;
                }
                textView.setText(errollmentInfo.getSettingList().get(i).getTitle());
                textView2.setText(errollmentInfo.getSettingList().get(i).getRefTitle());

                textView1.setText(errollmentInfo.getSettingList().get(i).getTimeLine());

                // The note id is copied into a final local per row, so each row's click opens its
                // own note.
                final String noteid = errollmentInfo.getSettingList().get(i).getNoteId();
                // Rows without a linked title hide that text, so they have nothing to tap.
                if (TextUtils.isEmpty(errollmentInfo.getSettingList().get(i).getRefTitle())) {
                    textView2.setVisibility(View.GONE);
                }
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (noteid != null && !TextUtils.isEmpty(noteid)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("NoteID", noteid);
                            bundle.putString("SchoolId", info.getSchoolID());
                            bundle.putString("SchoolName", info.getPartName());
                            ActivityJump.jumpActivity(SchooleDetaliActivity.this, SchoolCommunityDetailActivity.class, bundle);
                        }
                    }
                });
                llJiazhang.addView(view);
            }
        }
    }

    /**
     * One handler for every bound click. The back arrow is handled before the switch so it works
     * even before info has loaded.
     */
    @OnClick({R.id.texttime01, R.id.texttime02, R.id.img_collect, R.id.img_back, R.id.ll_tixing, R.id.rl_feedback, R.id.text_fenxiao, R.id.img_duibi, R.id.img_share, R.id.rl_lookmallpicture, R.id.rl_address, R.id.rl_phone, R.id.rl_uploadpicture, R.id.ll_apply, R.id.ll_ask01, R.id.ll_lookoredesc,
            R.id.text_lookmoneydetai, R.id.text_lookmoresehqu, R.id.ll_lookmoreduikouarea, R.id.ll_lookmoreduikou, R.id.ll_lookmorepeitao, R.id.textclick01, R.id.textclick02, R.id.textclick03, R.id.textclick04,
            R.id.ll_askquestion, R.id.ll_lookmoreques, R.id.ll_jianzhang, R.id.text_lookmoreareazhengce, R.id.img_advert, R.id.img_closead, R.id.rl_ad})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            setFinish();
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_apply:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("url", Config.applySinUrl + "?city=" + CommonPreference.getCity());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.ll_ask01:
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
            case R.id.textclick01:
                // select is set before scrolling, so when onScroll reaches the target zone it
                // finds that tab already selected and does not slide again.
                select = 1;
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset1);
                objectAnimator1.setDuration(200);
                objectAnimator1.start();
                // Tab 1 scrolls to rlXuanfu's top. The other tabs scroll to their section top
                // minus the same 48dp that onScroll uses, so the scroll ends inside the matching
                // zone.
                scroll.smoothScrollTo(0, rlXuanfu.getTop());
                // llContent is pinned right away instead of waiting for onScroll to cross the
                // threshold.
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }

                ChanSelect(select);
                break;
            case R.id.textclick02:
                select = 2;
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
                objectAnimator2.setDuration(200);
                objectAnimator2.start();
                scroll.smoothScrollTo(0, rlXuanfu.getTop() + llDetail.getTop() - DpToPxUTil.dip2px(this, 48));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                ChanSelect(select);
                break;
            case R.id.textclick03:
                select = 3;
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset3);
                objectAnimator3.setDuration(200);
                objectAnimator3.start();
                scroll.smoothScrollTo(0, rlXuanfu.getTop() + llZhaosheng.getTop() - DpToPxUTil.dip2px(this, 48));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                ChanSelect(select);
                break;
            case R.id.textclick04:
                select = 4;
                ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset4);
                objectAnimator4.setDuration(200);
                objectAnimator4.start();
                scroll.smoothScrollTo(0, rlXuanfu.getTop() + llDongtai.getTop() - DpToPxUTil.dip2px(this, 48));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                ChanSelect(select);
                break;
            case R.id.img_collect:
                if (info == null) {
                    return;
                }
                // Passes followtype 0 to unfollow a followed school and 1 to follow one. from = 1
                // marks this icon as the caller, so no follow toast or share dialog appears.
                if (info.isFollowed()){
                    Collect(info.getSchoolID(), 0,1);
                }else {
                    Collect(info.getSchoolID(), 1,1);
                }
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
            case R.id.rl_phone:
                if (info == null) {
                    return;
                }
                // When the floating audio view is shown, it is hidden and isPlay remembers this.
                // The popup's dismiss listener then brings the view back.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showCallPopu(0);
                break;
            case R.id.img_duibi:
                if (info == null) {
                    return;
                }
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    bundle = new Bundle();
                    bundle.putDouble("latitude", mlatitude);
                    bundle.putDouble("longitude", mlongitude);
                    bundle.putString("schoolId", info.getSchoolID());

                    // The school id is appended to the stored comparison list before
                    // TabViewActivity opens. There is no duplicate check, so repeat taps add it
                    // again.
                    schoolidlist = btSchoolid.getDataList();
                    schoolidlist.add(info.getSchoolID());
                    btSchoolid.setDataList(schoolidlist);
                    ActivityJump.jumpActivity(this, TabViewActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.rl_feedback:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putBoolean("isShare", true);
                // The correction page URL carries the user id when logged in and an empty uid
                // otherwise. The other parameters are the same in both cases.
                bundle.putString("url", LoginUtil.isLogin(App.instance) ?
                        info.getSchoolInfoCorrectUrl() + "?uid="
                                + BTPreferences.getInstance(App.instance).getmUser().getUserId() + "&f=android&p="
                                + info.getSchoolID() + "&type=1"
                        : info.getSchoolInfoCorrectUrl() + "?uid="
                                + "&f=android&p="
                                + info.getSchoolID() + "&type=1");

                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);

                break;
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
            case R.id.text_lookmoneydetai:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("info", info.getFeeView());
                ActivityJump.jumpActivity(this, SchoolMoneyDetail.class, bundle);
                break;
            case R.id.ll_lookmoreques:
                if (info == null) {
                    return;
                }
                // The question list screen gets a tag named after the school, holding every tag of
                // the school's questions.
                SimpleTag tag = new SimpleTag();
                tag.setTagName(info.getPartName());
                tag.setListChildrenTags(info.getListSchoolQuestions().getListAllTags());
                bundle = new Bundle();
                bundle.putSerializable("info",tag);
                bundle.putString("schoolId", info.getSchoolID());
                bundle.putString("schoolName", info.getPartName());
                ActivityJump.jumpActivity(this, QuestionListActivity.class, bundle);
                break;
            case R.id.rl_lookmallpicture:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putDouble("latitude", info.getGpsx());
                bundle.putDouble("longtitude", info.getGpsy());
                bundle.putSerializable("urllist", (Serializable) urllist);
                bundle.putString("title", info.getPartName());
                bundle.putInt("select", 0);
                ActivityJump.jumpActivity(this, SchoolPagerActivity.class, bundle);
                break;
            case R.id.texttime01:
                setAnimation(1);
                break;
            case R.id.texttime02:
                setAnimation(2);
                break;
            case R.id.img_add:
                if (info != null){
                    if (info.isFollowed()){
                        showShareDialog();
                    }else {
                        showFollowDialog();
                    }
                }
                break;
            case R.id.img_share:
                if (info == null) {
                    return;
                }
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showSharePopu();
                break;
            case R.id.img_closead:
                // Closing the ad is remembered through isFirstShowAd, so refreshes do not show it
                // again.
                isFirstShowAd = false;
                rlAd.setVisibility(View.GONE);
                break;
            case R.id.rl_ad:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putBoolean("isShare", true);
                bundle.putString("url", info.getSchoolAbilityEvaluationExtUrl());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.img_advert:
                if (info == null) {
                    return;
                }
                // Opens the first advert's target and reports the click. The report's result is
                // ignored.
                BannersInfo banner = info.getSchoolADList().get(0);
                JumpAd(banner);
                new AdClickService().AdClick(banner.getAdId(), new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int code, Object data) {
                    }
                });
                break;
            case R.id.text_lookmoreareazhengce:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                // Builds the policy page URL from city, district and school type as query
                // parameters.
                bundle.putString("url", info.getSchoolAdmissionTopicUrl() + "?city=" + info.getCity() + "&district=" + info.getDistrict() + "&schoolType=" + info.getSchoolType());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.img_course:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("productId", info.getSchoolRefProduct_ProductId());
                ActivityJump.jumpActivity(this, CoursepackageActivity.class, bundle);
                break;
            case R.id.text_fenxiao:
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showCallPopu(1);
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
            case R.id.ll_lookoredesc:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("url", info.getSchoolSubjectPageUrl());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.ll_lookmoreduikou:
                // Each look-more toggle flips its flag, pushes it to the adapter and swaps the
                // label and arrow between the expanded and collapsed states.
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
            case R.id.ll_lookmoreduikouarea:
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
            case R.id.text_lookmoresehqu:
                if (info == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("info", info);
                ActivityJump.jumpActivity(this, SchoolCommunityActivity.class, bundle);
                break;
            case R.id.rl_uploadpicture:
                // Starts the gallery picker for up to MAX_SELECT_NUMBER images. The picked paths
                // return through onActivityResult.
                selectedModels = new ArrayList<>();
                GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
                break;
            // Reminders need a logged-in user. showRemindDialog offers to set or to cancel
            // depending on the current flag.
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
            case R.id.ll_jituanhua:
                if (info == null) {
                    return;
                }
                if (info.isBeBusinessGroup()) {
                    TextDialogUtil.showContent(this, info.getBusinessGroupDescription());
                } else {
                    TextDialogUtil.showContent(this, info.getStudyAreaDescription());
                }
                break;
            case R.id.img_jituanhua:
                if (info == null) {
                    return;
                }
                if (info.isBeBusinessGroup()) {
                    TextDialogUtil.showContent(this, info.getBusinessGroupDescription());
                } else {
                    TextDialogUtil.showContent(this, info.getStudyAreaDescription());
                }
                break;
        }

    }

    /**
     * Opens the target of an advert according to its refType. Types with no case, such as 3, do
     * nothing.
     */
    private void JumpAd(BannersInfo banner) {
        Bundle bundle = new Bundle();
        switch (banner.getRefType()) {
            case 0:
                bundle.putString("articleID", banner.getRefId());
                ActivityJump.jumpActivity(this, ArticleDetailActivity.class, bundle);
                break;
            case 1:
                TopicActivity.startMe(this,banner.getRefId(),false);
                break;
            case 2:
                // Type 2 opens the H5 page when both a ref id and a non-empty H5 URL exist, and
                // otherwise opens the activity detail by ref id.
                if (banner.getRefId() != null && banner.getRefH5Url() != null && !TextUtils.isEmpty(banner.getRefH5Url())) {
                    bundle.putString("url", banner.getRefH5Url());
                    ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                } else {
                    bundle.putString("activityID", banner.getRefId());
                    ActivityJump.jumpActivity(this, ActivitiesDetailActivity.class, bundle);
                }
                break;
            // Type 4 needs a stored user with an id and sends anyone else to login.
            case 4:
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    bundle.putString("topicID", banner.getRefId());
                    ActivityJump.jumpActivity(this, Renxiaomiactivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case 5:
                bundle.putString("url", banner.getRefH5Url());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case 6:
                bundle.putString("url", banner.getRefH5Url());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case 7:
                bundle.putString("productId", banner.getRefId());
                ActivityJump.jumpActivity(this, ProductActivity.class, bundle);
                break;
            case 8:
                bundle.putString("productId", banner.getRefId());
                ActivityJump.jumpActivity(this, CoursepackageActivity.class, bundle);
                break;
            case 9:
                ActivityJump.jumpActivity(this, LoginActivity.class);
                break;
            // Type 10 opens another instance of this screen for the advertised school, passing on
            // the current position and place label.
            case 10:
                bundle.putString("SchoolID", banner.getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, SchooleDetaliActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 11:
                bundle.putString("SchoolId", banner.getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, TobinDetailActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 12:
                bundle.putString("SchoolID", banner.getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, InternationalSchoolActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 13:
                // Type 13 stores the content and landing URLs in preferences before starting the
                // web view activity, which receives no extras.
                ServiceWrapConfig config = new ServiceWrapConfig();
                config.setServiceWrapContentUrl(banner.getRefH5Url());
                config.setServiceWrapLandingUrl(banner.getLandingUrl());
                BTPreferencesServiceWrapinfo.getInstance(this).setInfo(config);
                ActivityJump.jumpActivity(this, YouShengxiaoWebViewActivity.class);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 14:
                LiveDetailActivity.startMe(this, banner.getRefId());
                break;
        }
    }

    /**
     * Highlights the tab numbered select, from 1 to 4, in the dark colour with fake bold and
     * resets the other three to grey. Other values change nothing.
     */
    public void ChanSelect(int select) {
        TextPaint textPaint = textclick01.getPaint();
        TextPaint textPaint2 = textclick02.getPaint();
        TextPaint textPaint3 = textclick03.getPaint();
        TextPaint textPaint4 = textclick04.getPaint();
        switch (select) {
            case 1:
                textclick01.setTextColor(getResources().getColor(R.color.color2E));
                textclick02.setTextColor(getResources().getColor(R.color.color6B));
                textclick03.setTextColor(getResources().getColor(R.color.color6B));
                textclick04.setTextColor(getResources().getColor(R.color.color6B));
                textPaint.setFakeBoldText(true);
                textPaint2.setFakeBoldText(false);
                textPaint3.setFakeBoldText(false);
                textPaint4.setFakeBoldText(false);
                break;
            case 2:
                textclick01.setTextColor(getResources().getColor(R.color.color6B));
                textclick02.setTextColor(getResources().getColor(R.color.color2E));
                textclick03.setTextColor(getResources().getColor(R.color.color6B));
                textclick04.setTextColor(getResources().getColor(R.color.color6B));
                textPaint.setFakeBoldText(false);
                textPaint2.setFakeBoldText(true);
                textPaint3.setFakeBoldText(false);
                textPaint4.setFakeBoldText(false);
                break;
            case 3:
                textclick01.setTextColor(getResources().getColor(R.color.color6B));
                textclick02.setTextColor(getResources().getColor(R.color.color6B));
                textclick03.setTextColor(getResources().getColor(R.color.color2E));
                textclick04.setTextColor(getResources().getColor(R.color.color6B));
                textPaint.setFakeBoldText(false);
                textPaint2.setFakeBoldText(false);
                textPaint3.setFakeBoldText(true);
                textPaint4.setFakeBoldText(false);
                break;
            case 4:
                textclick01.setTextColor(getResources().getColor(R.color.color6B));
                textclick02.setTextColor(getResources().getColor(R.color.color6B));
                textclick03.setTextColor(getResources().getColor(R.color.color6B));
                textclick04.setTextColor(getResources().getColor(R.color.color2E));
                textPaint.setFakeBoldText(false);
                textPaint2.setFakeBoldText(false);
                textPaint3.setFakeBoldText(false);
                textPaint4.setFakeBoldText(true);
                break;
        }
    }

    /**
     * 关注
     *
     * @param SchoolID
     * @param followtype
     */
    public void Collect(String SchoolID, final int followtype,final int from) {
        // Follows with followtype 1 or unfollows with 0 for a logged-in user; anyone else goes to
        // login. On success the local flag and count are flipped from info's current state rather
        // than from followtype, so the icon always turns to the opposite state.
        if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
            LoadingUtil.showLoading(this);
            new CollectSchollService().collectSchool(SchoolID, followtype, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object data) {
                    LoadingUtil.hidding();
                    if (isSuccess) {
                        if (info.isFollowed()) {
                            info.setFollowed(false);
                            imgCollect.setImageResource(R.mipmap.scollect1);
                            info.setFollowNumber(info.getFollowNumber() - 1);
                            textCollectnum.setText(info.getFollowNumber() + "");
                        } else {
                            info.setFollowed(true);
                            imgCollect.setImageResource(R.mipmap.scollect2);
                            info.setFollowNumber(info.getFollowNumber() + 1);
                            textCollectnum.setText(info.getFollowNumber() + "");

                            // Only the follow dialog passes from = 0. It gets a success toast and
                            // the share dialog right after following.
                            if (from == 0){
                                Toast.makeText(SchooleDetaliActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                                showShareDialog();
                            }
                        }
                    } else {
                        Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    }
                    // The app rating dialog appears once, after the first follow reply, whether it
                    // succeeded or not. The stored flag then stops it from appearing again.
                    if (!BTPreferencesMessage.getInstance(SchooleDetaliActivity.this).getmPointInfo().isFirstShowEvaluate()) {
                        // This local PointInfo named info hides the SchoolInfo field for the rest
                        // of the block.
                        PointInfo info = BTPreferencesMessage.getInstance(SchooleDetaliActivity.this).getmPointInfo();
                        info.setFirstShowEvaluate(true);
                        BTPreferencesMessage.getInstance(SchooleDetaliActivity.this).setmPointInfo(info);
                        EvaluateAppDialogUtil.showContent(SchooleDetaliActivity.this);
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(this, LoginActivity.class);
        }
    }

    /**
     * Shows the card at index i from getListCards with its icon, name and scrollable description
     * in a plain dialog stored in the dialog field.
     */
    private void ShowTeDialog(int i) {
        final Schoolcard schoolcard = info.getListCards().get(i);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tse, null);
        ImageView img = (ImageView) view.findViewById(R.id.img_tese);
        TextView textName = (TextView) view.findViewById(R.id.text_name);
        TextView textContent = (TextView) view.findViewById(R.id.text_content);
        textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        Glide.with(App.instance).load(schoolcard.getIcon()).into(img);
        textContent.setText(schoolcard.getCardDescription());
        textName.setText(schoolcard.getName());
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    /**
     * Shows contact i's telephone with call and cancel buttons. Both buttons dismiss the dialog
     * field, which is built after the listeners but before any click can happen.
     */
    private void ShowCallDialog(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView text_number = (TextView) view.findViewById(R.id.text_number);
        TextView text_call = (TextView) view.findViewById(R.id.text_call);
        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        final String phonenumber = info.getListContacts().get(i).getTelephone();
        text_number.setText(phonenumber);
        text_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = d.getWidth() - DpToPxUTil.dip2px(this, 100);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Upper limit passed to GalleryActivity for one upload.
     */
    private static final int MAX_SELECT_NUMBER = 9;

    /**
     * Handles two results: picked images from the gallery, which start the upload, and the coupon
     * chooser's answer for the open payment dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or missing selection leaves the upload unstarted.
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE) {
            List<String> returnImgList = data.getStringArrayListExtra("select_list");
            if (returnImgList != null && returnImgList.size() != 0) {
                selectedModels = returnImgList;
                getToken();
            }
        }
        // A coupon id of "-1" hides the pay-amount row. Any other id shows the row and requests
        // the coupon price through getPayMoney.
        if (requestCode == 200 && resultCode == 100) {
            Bundle bundle = data.getExtras();
            couponid = bundle.getString("id");
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                getPayMoney();
            }
        }
    }

    /**
     * selectedModels holds the picked paths, Token the upload token, requestcoent the count of
     * finished uploads, and imglist the keys returned for them.
     */
    private List<String> selectedModels;
    private String Token;
    private String filename;
    private int requestcoent;
    private List<String> imglist = new ArrayList<>();

    //生成七牛云上传凭证
    private void getToken() {
        // Gets one upload token and then uploads every selected image with it. imglist is cleared
        // first, so keys from an earlier upload are not sent again.
        if (imglist != null) {
            imglist.clear();
        }
        LoadingUtil.showLoading(this);
        // The time-based filename is used only in the token request. Each file's key is built
        // separately in setImageToHeadView.
        filename = System.currentTimeMillis() + ".jpg";
        new GetTokenService(this).getUploadToken(filename, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                if (isSuccess) {
                    Token = (String) data;
                    // The success counter restarts for this batch and is compared with
                    // selectedModels.size() after each upload.
                    requestcoent = 0;
                    if (selectedModels == null || selectedModels.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < selectedModels.size(); i++) {
                        setImageToHeadView(selectedModels.get(i));
                    }
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    LoadingUtil.hidding();
                }
            }
        });
    }

    /**
     * Encodes a bitmap as PNG bytes for upload. The quality value has no effect on PNG output.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Decodes an image file smaller before compressing it. A bounds-only first pass reads the
     * size, and the second pass decodes with the chosen sample size.
     */
    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1080f;
        float ww = 1080f;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算
        int be = 1;//be=1表示不缩放
        // The longer side over 1080 sets the sample size. Example: 4000x3000 gives (int)(4000 /
        // 1080) = 3, 1000x3000 gives 2, and 800x600 stays 1. A square image takes neither branch
        // and keeps be 1.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度大的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at least 1.
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        //压缩好比例大小后再进行质量压缩
        return compressImage(bitmap);
    }

    /**
     * 质量压缩方法
     */
    private Bitmap compressImage(Bitmap image) {
        // Re-encodes the bitmap as JPEG until it fits about 100 KB, then decodes the result again.
        // Integer division means the loop stops once the data is below 103424 bytes, since 103423
        // / 1024 is 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // The first pass inside the loop uses quality 100 again and later passes drop by 10.
        // Example: a 300 KB image is tried at 100, 100, 90, 80 and so on until it fits.
        while (baos.toByteArray().length / 1024 > 100) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            //重置baos即清空baos
            baos.reset();
            //每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    private List<String> schoolidlist;
    private BTSchoolid btSchoolid;
    private boolean isPlay;

    /**
     * Uploads one image with the shared token. Once every image in the batch has succeeded, it
     * sends the key list to the server through upLoadPicture.
     */
    private void setImageToHeadView(String path) {
        Bitmap bm = getimage(path);//按指定大小来缩放- 显示,生成bitmap
        byte[] bt = Bitmap2Bytes(bm);//Bitmap→byte[]
        // The key is the current time followed by the local path, so picks from different moments
        // get different keys.
        uploadManager.put(bt, System.currentTimeMillis() + path, Token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.statusCode == 200) {
                    imglist.add(key);
                    requestcoent += 1;
                    // Only successful uploads raise the count. A failed one shows a toast and
                    // hides loading, so upLoadPicture never runs for that batch.
                    if (requestcoent == selectedModels.size()) {
                        upLoadPicture();
                    }
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    LoadingUtil.hidding();
                }
            }
        }, null);
    }

    /**
     * Sends the uploaded keys for this school to the server and reports that the pictures wait for
     * review.
     */
    private void upLoadPicture() {
        new UploadPictureService().uploadpicture(info.getSchoolID(), imglist, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    TextDialogUtil.showContent(SchooleDetaliActivity.this, "上传成功，请等待审核\n若审核通过会奖励 20h 阳光");
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a bottom popup listing either the contacts (state 0) or the branch schools (state 1).
     * The page behind is dimmed through llBg while the popup is open.
     */
    private void showCallPopu(final int state) {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation mAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(mAnimation);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popu_call, null);
        TextView text_title = (TextView) layout.findViewById(R.id.text_title);
        int height = 0;
        if (state == 0) {
            text_title.setText("拨打电话");
            // Two or more entries give a 226dp list area and fewer give 166dp.
            height = info.getListContacts().size() >= 2 ? DpToPxUTil.dip2px(this, 226) : DpToPxUTil.dip2px(this, 166);
        } else {
            text_title.setText("查看其它分校");
            height = info.getListRelateSchools().size() >= 2 ? DpToPxUTil.dip2px(this, 226) : DpToPxUTil.dip2px(this, 166);
        }

        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        // Back closes the popup. Returning false lets the key event continue to other handlers.
        layout.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        ListView listview = (ListView) layout.findViewById(R.id.list);
        RelativeLayout rl = (RelativeLayout) layout.findViewById(R.id.rl);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        params.height = height;
        rl.setLayoutParams(params);
        listview.setAdapter(new PhoneNumAdapter(this, state, info.getListContacts(), info.getListRelateSchools()));
        layout.findViewById(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // A contact tap calls the telephone, or the mobile when the telephone is empty, after the
        // CALL_PHONE check. A branch tap opens that school's matching detail screen.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupWindow.dismiss();
                if (state == 0) {
                    if (info.getListContacts().get(i).getTelephone() != null && !TextUtils.isEmpty(info.getListContacts().get(i).getTelephone())) {
                        SchooleDetaliActivityPermissionsDispatcher.CallWithCheck(SchooleDetaliActivity.this, info.getListContacts().get(i).getTelephone());
                    } else {
                        SchooleDetaliActivityPermissionsDispatcher.CallWithCheck(SchooleDetaliActivity.this, info.getListContacts().get(i).getMobile());
                    }
                } else {
                    JumpToOther(info.getListRelateSchools().get(i));
                }
            }
        });
        // The popup is created by MyPopupWindow, anchored to rlTitle.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, layout, rlTitle);
        // Dismissal removes the dim and, when isPlay was set on opening, shows the floating audio
        // view again and restarts its rotation.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation mAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(SchooleDetaliActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(mAnimation);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    /**
     * Routes by school type: the two early-years types open TobinDetailActivity with "SchoolId",
     * international schools open InternationalSchoolActivity, and others open this screen. The
     * last two use "SchoolID".
     */
    private void JumpToOther(SchoolInfo schoolinfo) {
        Bundle bundle = new Bundle();
        if (schoolinfo.getSchoolType().equals("早教中心") || schoolinfo.getSchoolType().equals("托班")) {
            bundle.putString("SchoolId", schoolinfo.getSchoolID());
            ActivityJump.jumpActivity(this, TobinDetailActivity.class, bundle);
        } else {
            bundle.putString("SchoolID", schoolinfo.getSchoolID());
            if (schoolinfo.getSchoolNature().equals("国际学校")) {
                ActivityJump.jumpActivity(this, InternationalSchoolActivity.class, bundle);
            } else {
                ActivityJump.jumpActivity(this, SchooleDetaliActivity.class, bundle);
            }
        }
    }

    /**
     * Passes permission results to the PermissionsDispatcher companion class, which then runs
     * Call, jumpToGallery or their denied handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SchooleDetaliActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 拨打电话
     *
     * @param phonenumber
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void Call(final String phonenumber) {
        // Reports the call for this school before showing CallDialog. The phone call starts only
        // when the dialog returns WITCH_DEFINE.
        new CallService(this).callPhone(info.getSchoolID(), phonenumber);
        new CallDialog.Builder(this.getSupportFragmentManager()).setPhoneNumber(phonenumber).setOnButtonClickListener(new IUIEventListener() {
            @Override
            public void update(short command, Object object) {
                if (command == CallDialog.WITCH_DEFINE) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenumber));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }).build();

    }

    /**
     * The rationale step continues at once, with no explanation shown.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void cshowRationaleForCamera(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Denial is ignored. The popup is already closed, so nothing else happens.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void cshowRecordDenied() {
    }

    /**
     * With the permission blocked for good, offers a shortcut to this app's system settings page.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void cshowNotAsk() {
        new AlertDialog.Builder(this)
                .setMessage("需要电话权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Called by the question adapter when a paid answer is tapped. It asks the server for an order
     * and opens the payment dialog, and isshowPay blocks further taps until that dialog closes or
     * the request fails.
     */
    @Override
    public void onItemClicklitsber(int position, String answerid) {
        if (isshowPay) {
            return;
        }
        this.position = position;
        isshowPay = true;
        if (LoginUtil.isLogin(this)) {
            new OrderShareAnswerService().OrderShareAnswer(answerid, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object data) {
                    if (isSuccess) {
                        orderinfo = (OrderInfo) data;
                        showDialog();
                    } else {
                        isshowPay = false;
                        Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(this, LoginActivity.class);
            isshowPay = false;
        }
    }

    /**
     * Asks the user to follow the school before posting. Confirming calls Collect with from = 0,
     * which shows the share dialog after success.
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
            public void onClick(View view) {
                followdialog.dismiss();
                Collect(info.getSchoolID(), 1,0);
            }
        });
        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followdialog.dismiss();
            }
        });
        followdialog = new AlertDialog.Builder(this).create();
        followdialog.show();
        followdialog.getWindow().setContentView(view);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = followdialog.getWindow().getAttributes();
        // Like the other dialogs, the width is applied after show, when the window exists: the
        // screen width minus 80dp.
        params.width = d.getWidth() - DpToPxUTil.dip2px(this, 80);
        followdialog.getWindow().setAttributes(params);
    }

    /**
     * Builds one of two dialogs from the current reminder flag: a cancel confirmation using
     * dialog_call, or the set-reminder layout dialog_remind. The remindDialog field is created
     * after the listeners but before any click.
     */
    private void showRemindDialog() {
        View view = null;
        if (info.isSetScheduleWarning()) {
            view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
            TextView text_number = (TextView) view.findViewById(R.id.text_number);
            TextView text_call = (TextView) view.findViewById(R.id.text_call);
            TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);

            text_number.setText("确定取消日期提醒吗");
            text_cancle.setTextColor(getResources().getColor(R.color.gray99));
            text_call.setText("确定");
            text_number.setTextSize(18);

            text_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remindDialog.dismiss();
                    cancleRemind();
                }
            });
            text_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remindDialog.dismiss();
                }
            });
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null);
            TextView text_number = (TextView) view.findViewById(R.id.text_number);
            TextView text_call = (TextView) view.findViewById(R.id.text_call);
            TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);

            text_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remindDialog.dismiss();
                    settingRemindDay();
                }
            });
            text_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remindDialog.dismiss();
                }
            });
        }
        remindDialog = new AlertDialog.Builder(this).create();
        remindDialog.show();
        remindDialog.getWindow().setContentView(view);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = remindDialog.getWindow().getAttributes();
        params.width = d.getWidth() - DpToPxUTil.dip2px(this, 100);
        remindDialog.getWindow().setAttributes(params);
    }

    /**
     * Turns the date reminder on at the server and then updates the label and info's flag, so the
     * next dialog offers to cancel.
     */
    private void settingRemindDay() {
        LoadingUtil.showLoading(this);
        new SettingRemindService().settingRemind(info.getSchoolID(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    textSettingreminddata.setText("已设置");
                    info.setSetScheduleWarning(true);
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Turns the reminder off at the server and then resets the label and flag to match.
     */
    public void cancleRemind() {
        LoadingUtil.showLoading(this);
        new CancleRemindService().cancelRemind(info.getSchoolID(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    textSettingreminddata.setText("设置提醒");
                    info.setSetScheduleWarning(false);
                } else {
                    Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Shows the share popup anchored to ll1 and dims the page like showCallPopu. The floating
     * audio view comes back on dismissal when isPlay was set.
     */
    private void showSharePopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation mAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(mAnimation);
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if((keyCode== KeyEvent.KEYCODE_BACK)){
                    if (sharepopupWindow != null){
                        sharepopupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        layout.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        layout.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        layout.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        sharepopupWindow = MyPopupWindow.createPopupWindowTo(this, layout, ll1);
        sharepopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation mAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(SchooleDetaliActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(mAnimation);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    /**
     * Every button closes the popup first. The two share buttons then share to a chat (0) or to
     * moments (1).
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sharepopupWindow.dismiss();
            switch (view.getId()) {
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.text_cancle:
                    sharepopupWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Shares a web link made of the landing URL, the school id and "&schoolType=1". The title is
     * the school name, the description is schoolnature or blank text, and the thumbnail is the
     * first school image or a default icon.
     */
    private void share(int type) {
        String imgurl = "https://images.schoolapp.example/shareicon.png";
        UMWeb web = new UMWeb(info.getSchoolLandingUrl() + info.getSchoolID() + "&schoolType=1");
        web.setTitle(info.getPartName());//标题
        if (schoolnature != null && !TextUtils.isEmpty(schoolnature)) {
            web.setDescription(schoolnature);//描述
        } else {
            web.setDescription("      ");//描述
        }
        if (info.getListImages() != null && info.getListImages().size() != 0) {
            web.setThumb(new UMImage(this, info.getListImages().get(0).getUrl()));  //缩略图
        } else {
            web.setThumb(new UMImage(this, imgurl));  //缩略图
        }
        if (type == 0) {
            new ShareAction(SchooleDetaliActivity.this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        } else {
            new ShareAction(SchooleDetaliActivity.this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
        }
    }

    /**
     * Only a completed share is reported, and only for logged-in users. Start, error and cancel do
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (!LoginUtil.isLogin(App.instance)) return;
            // Records the share for this school with type 7, and on success shows the share reward
            // notice.
            new ShareService().share(info.getSchoolID(), 7, null, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object data) {
                    if (isSuccess) {
                        shareSuccessUtil.showLoading(SchooleDetaliActivity.this);
                    } else {
                        Toast.makeText(SchooleDetaliActivity.this, (String) data, Toast.LENGTH_SHORT).show();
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
     * Offers asking or sharing after a follow. Both need login; the ask option appears only when
     * the school has a specialist.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_zexiaoshare, null);
        LinearLayout llAsk = (LinearLayout) view.findViewById(R.id.ll_ask);
        view.findViewById(R.id.ll_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin(SchooleDetaliActivity.this)) {
                    shadialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("schoolId", info.getSchoolID());
                    bundle.putString("partName", info.getPartName());
                    ActivityJump.jumpActivity(SchooleDetaliActivity.this, SchoolAskQuestionActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(SchooleDetaliActivity.this, LoginActivity.class);
                }
            }
        });
        view.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin(SchooleDetaliActivity.this)) {
                    shadialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("schoolId", info.getSchoolID());
                    bundle.putString("partName", info.getPartName());
                    ActivityJump.jumpActivity(SchooleDetaliActivity.this, SchoolShareActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(SchooleDetaliActivity.this, LoginActivity.class);
                }
            }
        });
        if (info.isHaveSpecialist()) {
            llAsk.setVisibility(View.VISIBLE);
        } else {
            llAsk.setVisibility(View.GONE);
        }
        shadialog = new AlertDialog.Builder(this).create();
        shadialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = shadialog.getWindow().getAttributes();
        params.width = d.getWidth() - DpToPxUTil.dip2px(this, 60);
        shadialog.getWindow().setAttributes(params);
        shadialog.getWindow().setContentView(view);
    }

    /**
     * Year tab currently shown by setAnimation, starting at -1 so the first call always draws.
     */
    private int state = -1;
    /**
     * Switches the year tabs' colours and markers and redraws llJiazhang for that year. State 2
     * shows index 1 and any other value shows index 0, so errollist must hold enough entries.
     */
    private void setAnimation(int state) {
        // Repeat calls with the current state return at once and keep the rows already drawn.
        if (this.state == state)
            return;
        if (state == 2) {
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
        if (state == 2) {
            addView(errollist.get(1));
        } else {
            addView(errollist.get(0));
        }
        this.state = state;
    }

    /**
     * Shows the upload notice. Confirming goes through the storage permission check before the
     * gallery opens.
     */
    private void showUploadPictureDiaolg() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_uploaddialog, null);
        TextView text_sure = (TextView) view.findViewById(R.id.text_sure);
        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploaddialog.dismiss();
                SchooleDetaliActivityPermissionsDispatcher.jumpToGalleryWithCheck(SchooleDetaliActivity.this);
            }
        });
        uploaddialog = new AlertDialog.Builder(this).create();
        uploaddialog.show();
        uploaddialog.getWindow().setContentView(view);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = uploaddialog.getWindow().getAttributes();
        params.width = (d.getWidth()) - DpToPxUTil.dip2px(this, 150);
        uploaddialog.getWindow().setAttributes(params);
    }

    /**
     * Runs once storage access is granted and starts the picker with a new empty selection, the
     * same way the rl_uploadpicture click does.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void jumpToGallery() {
        selectedModels = new ArrayList<>();
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }

    /**
     * The rationale step continues at once, with no explanation shown.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRationaleForCamera(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Denial is ignored and no picker opens.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRecordDenied() {
    }

    /**
     * With storage access blocked for good, offers a shortcut to this app's system settings page.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowNotAsk() {
        new AlertDialog.Builder(this)
                .setMessage("需要读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
