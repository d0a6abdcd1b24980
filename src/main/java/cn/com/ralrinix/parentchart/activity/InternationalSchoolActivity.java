/*
 * Shows one international school's detail page. getData fetches the school, each of its related
 * schools becomes a tab, and loadView fills the page for the chosen one from allInfo and
 * relatedInfo. Taps go through onClick to follow, compare, share as a WeChat mini program, call,
 * send feedback and open sub-pages, and most of these read relatedInfo, so they need loadView to
 * have run. The picture view opens a gallery picker; chosen photos are shrunk, uploaded to Qiniu
 * with a single token, and their keys are sent to the backend once every upload has succeeded.
 * onScroll pins the tab strip under the title bar, and the lifecycle methods forward to the
 * embedded AMap view.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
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
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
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
import cn.com.ralrinix.parentchart.adapter.PhoneNumAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolContentAdapter;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.FeeItemInfo;
import cn.com.ralrinix.parentchart.bean.ImageInfo;
import cn.com.ralrinix.parentchart.bean.PointInfo;
import cn.com.ralrinix.parentchart.bean.RelatedSchoolInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.phoneinfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.dialog.CallDialog;
import cn.com.ralrinix.parentchart.table.TabViewActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesMessage;
import cn.com.ralrinix.parentchart.util.BTSchoolid;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.EvaluateAppDialogUtil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.TextDialogUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.ImgTextView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;
import cn.com.ralrinix.parentchart.view.SchoolDetailPictureView;
import cn.com.ralrinix.parentchart.view.SlidingTabView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.CallService;
import cn.com.ralrinix.parentchart.web.service.CollectSchollService;
import cn.com.ralrinix.parentchart.web.service.GetIntSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.UploadPictureService;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.edison.share_sdk.MiniProgramUtil;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.EmptyUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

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

@RuntimePermissions
public class InternationalSchoolActivity extends BaseActivity implements PullableScrollView.OnScrollListener {
    @Bind(R.id.text_schoolname)
    TextView textSchoolname;
    @Bind(R.id.text_dongtai)
    TextView textDongtai;
    @Bind(R.id.ll_dongtai)
    LinearLayout llDongtai;
    /**
     * Single handler for the thirteen clickable views wired by the binder, branching on view ID.
     * Most branches expect allInfo, and the related-school branches also expect relatedInfo, both
     * of which are set once the detail data has loaded.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.img_duibi, R.id.img_collect, R.id.ll_dongtai, R.id.rl_address, R.id.rl_feedback,
            R.id.text_lookmoneydetai, R.id.ll_zhaosheng, R.id.ll_shengxue, R.id.ll_tanxiao, R.id.text_guanwang, R.id.rl_guhua})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share://分享
                // Sharing waits for the detail response; until it arrives, the tap does nothing.
                if (allInfo != null) {
                    shareMiniProgram();
                }
                break;
            case R.id.img_duibi:
                // Comparison needs a signed-in user with a stored ID; otherwise the login screen
                // opens instead.
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    bundle = new Bundle();
                    bundle.putDouble("latitude", mlatitude);
                    bundle.putDouble("longitude", mlongitude);
                    bundle.putString("schoolId", allInfo.getSchoolID());
                    // The school ID is appended to the persisted comparison list read from
                    // btSchoolid and then written back, so each tap appends the ID again.
                    schoolidlist = btSchoolid.getDataList();
                    schoolidlist.add(allInfo.getSchoolID());
                    btSchoolid.setDataList(schoolidlist);
                    ActivityJump.jumpActivity(this, TabViewActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.img_collect://收藏, 关注
                // The rate-the-app dialog appears on the first follow tap only. Its flag is saved
                // to preferences before the dialog shows, so later taps skip it.
                if (!BTPreferencesMessage.getInstance(this).getmPointInfo().isFirstShowEvaluate()) {
                    PointInfo pointInfo = BTPreferencesMessage.getInstance(this).getmPointInfo();
                    pointInfo.setFirstShowEvaluate(true);
                    BTPreferencesMessage.getInstance(this).setmPointInfo(pointInfo);

                    EvaluateAppDialogUtil.showContent(this);
                }
                // The second argument asks the server to unfollow (0) or follow (1) depending on
                // the current state. Passing from = 1 suppresses the success toast and share
                // dialog, which Collect shows only for from = 0.
                if (allInfo.isFollowed()) {
                    Collect(allInfo.getSchoolID(), 0, 1);
                } else {
                    Collect(allInfo.getSchoolID(), 1, 1);
                }
                break;
            case R.id.ll_dongtai:
                bundle = new Bundle();
                bundle.putSerializable("info", allInfo);
                ActivityJump.jumpActivity(this, SchoolCommunityActivity.class, bundle);
                break;
            case R.id.ll_zhaosheng://点击招生
                // Each of these three entries opens its sub-page only when its list is non-empty.
                // loadView dims the same entries to alpha 0.3 in that case, and a tap then shows a
                // short notice instead.
                if (relatedInfo.getPartialSchoolDetail().getListGroupZSLQ() != null && relatedInfo.getPartialSchoolDetail().getListGroupZSLQ().size() != 0) {
                    bundle = new Bundle();
                    bundle.putString("title", "招生录取");
                    bundle.putSerializable("list", (Serializable) relatedInfo.getPartialSchoolDetail().getListGroupZSLQ());
                    ActivityJump.jumpActivity(this, ZhaoShengActivity.class, bundle);
                } else {
                    Toast.makeText(this, "暂无招生信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_shengxue://点击升学
                if (relatedInfo.getPartialSchoolDetail().getListLJSX() != null && relatedInfo.getPartialSchoolDetail().getListLJSX().size() != 0) {
                    bundle = new Bundle();
                    bundle.putString("title", "历年升学信息");
                    bundle.putSerializable("list", (Serializable) relatedInfo.getPartialSchoolDetail().getListLJSX());
                    ActivityJump.jumpActivity(this, LuQuActivity.class, bundle);
                } else {
                    Toast.makeText(this, "暂无升学信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_tanxiao://点击探校
                if (relatedInfo.getPartialSchoolDetail().getListVisitSchedules() != null && relatedInfo.getPartialSchoolDetail().getListVisitSchedules().size() != 0) {
                    bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) relatedInfo.getPartialSchoolDetail().getListVisitSchedules());
                    ActivityJump.jumpActivity(this, TanXiaoActivity.class, bundle);
                } else {
                    Toast.makeText(this, "暂无探校信息", Toast.LENGTH_SHORT).show();
                }
                break;
            // Carries allInfo plus the user's own position, the same bundle that a tap on the map
            // builds in initMapView.
            case R.id.rl_address://点击地址，跳转到详情地图
                bundle = new Bundle();
                bundle.putSerializable("info", allInfo);
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                ActivityJump.jumpActivity(this, ShcoolAddressActivity.class, bundle);
                break;
            case R.id.rl_feedback://纠错
                bundle = new Bundle();
                bundle.putBoolean("isShare", true);
                String utl;
                // The feedback URL carries the user ID, or an empty uid when signed out; for
                // example, base U, user 7 and school S1 give U?uid=7&f=android&p=S1&type=2.
                if (LoginUtil.isLogin(App.instance)) {
                    utl = allInfo.getSchoolInfoCorrectUrl() + "?uid=" + BTPreferences.getInstance(App.instance).getmUser().getUserId() + "&f=android&p=" + allInfo.getSchoolID() + "&type=2";
                } else {
                    utl = allInfo.getSchoolInfoCorrectUrl() + "?uid=" + "" + "&f=android&p=" + allInfo.getSchoolID() + "&type=2";
                }
                bundle.putString("url", utl);
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);

                break;
            case R.id.text_lookmoneydetai:
                bundle = new Bundle();
                bundle.putSerializable("info", relatedInfo.getPartialSchoolDetail().getFeeView());
                ActivityJump.jumpActivity(this, SchoolMoneyDetail.class, bundle);
                break;
            case R.id.rl_guhua:
                // The 0 is passed through to PhoneNumAdapter as its isCanEvaluate argument.
                if (allInfo != null) {
                    showCallPopu(0);
                }
                break;
            case R.id.text_guanwang:
                bundle = new Bundle();
                // This is the same portal value that loadView checked before showing the row, so
                // the row is visible only when the value is non-empty.
                bundle.putString("url",relatedInfo.getPartialSchoolDetail().getPublicContact().getPortalPage());
                bundle.putBoolean("isNeedUserInfo",false);
                ActivityJump.jumpActivity(this, WebViewActivity.class,bundle);
                break;
        }
    }


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_duibi)
    ImageView imgDuibi;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    @Bind(R.id.ll_tablayou01)
    LinearLayout llTablayou01;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_tablayou02)
    LinearLayout llTablayou02;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.rlbg_title)
    RelativeLayout rlbgTitle;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.img_location)
    ImageView imgLocation;
    @Bind(R.id.rl_feedback)
    LinearLayout rlFeedback;
    @Bind(R.id.ll_money1)
    LinearLayout llMoney1;
    @Bind(R.id.money_progress)
    RoundColorProgressBar moneyProgress;
    @Bind(R.id.ll_xuefeimoney)
    LinearLayout llXuefeimoney;
    @Bind(R.id.ll_canfeimoney)
    LinearLayout llCanfeimoney;
    @Bind(R.id.ll_xiaochemoney)
    LinearLayout llXiaochemoney;
    @Bind(R.id.ll_xiaofumoney)
    LinearLayout llXiaofumoney;
    @Bind(R.id.ll_money2)
    LinearLayout llMoney2;
    @Bind(R.id.ll_shizililiang)
    LinearLayout cardShizililiang;
    @Bind(R.id.map)
    TextureMapView map;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_allmoney)
    TextView textAllmoney;
    @Bind(R.id.text_lookmoneydetai)
    TextView textLookmoneydetai;
    @Bind(R.id.list_gaikuang)
    NoScrollListView listGaikuang;
    @Bind(R.id.grid_sheshi)
    NoScrollGridView gridSheshi;
    /**
     * Overlay shown with a fade while the call popup is open.
     */
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.list_shizi)
    NoScrollListView listShizi;
    @Bind(R.id.text_moneydesc)
    TextView textMoneydesc;
    /**
     * Does not stay in one parent: onScroll moves it between llTablayou01 and llTablayou02.
     */
    @Bind(R.id.slidview)
    SlidingTabView slideTableView;
    @Bind(R.id.text_nature)
    TextView textNature;
    @Bind(R.id.ll_gaikuang)
    LinearLayout llGaikuang;
    @Bind(R.id.ll_zhaosheng)
    LinearLayout llZhaosheng;
    @Bind(R.id.ll_shengxue)
    LinearLayout llShengxue;
    @Bind(R.id.ll_tanxiao)
    LinearLayout llTanxiao;
    @Bind(R.id.textwangzhi)
    TextView textwangzhi;
    @Bind(R.id.text_guanwang)
    ImgTextView textGuanwang;
    @Bind(R.id.rl_guanwang)
    LinearLayout rlGuanwang;
    @Bind(R.id.textguhua)
    TextView textguhua;
    @Bind(R.id.text_guhua)
    ImgTextView textGuhua;
    @Bind(R.id.rl_guhua)
    LinearLayout rlGuhua;
    @Bind(R.id.textemail)
    TextView textemail;
    @Bind(R.id.text_email)
    TextView textEmail;
    @Bind(R.id.rl_email)
    LinearLayout rlEmail;
    @Bind(R.id.textremark)
    TextView textremark;
    @Bind(R.id.text_remark)
    ImgTextView textRemark;
    @Bind(R.id.rl_remark)
    LinearLayout rlRemark;
    @Bind(R.id.ll_contanct)
    LinearLayout llContanct;
    @Bind(R.id.img_zhaosheng)
    ImageView imgZhaosheng;
    @Bind(R.id.text_zhaosheng)
    TextView textZhaosheng;
    @Bind(R.id.img_shengxue)
    ImageView imgShengxue;
    @Bind(R.id.img_textshengxue)
    TextView imgTextshengxue;
    @Bind(R.id.img_tanxiao)
    ImageView imgTanxiao;
    @Bind(R.id.text_tanxiao)
    TextView textTanxiao;
    @Bind(R.id.card_money)
    CardView cardMoney;
    @Bind(R.id.xc_layout)
    XCFlowLayout xcLayout;
    @Bind(R.id.picture_view)
    SchoolDetailPictureView pictureView;

    /**
     * Full detail response, set in getData; its related schools are the tabs.
     */
    private SchoolInfo allInfo;
    /**
     * The related school currently shown, set in loadView; onClick and showCallPopu read its
     * partial detail.
     */
    private RelatedSchoolInfo relatedInfo;
    /**
     * Index of the tab that starts out selected; stays 0 if no related school is marked selected.
     */
    private int select;
    /**
     * Upper limit on the number of photos the gallery lets the user pick at once.
     */
    private final int MAX_SELECT_NUMBER = 9;
    /**
     * Paths of the photos picked in the gallery; its size is the number of successful uploads
     * needed before upLoadPicture runs.
     */
    private List<String> selectedModels;
    /**
     * Number of uploads in the current batch that have completed with status 200; reset to 0 when
     * a token arrives.
     */
    private int requestcoent;
    /**
     * Upload token from GetTokenService, shared by every photo in the batch.
     */
    private String Token;
    /**
     * Storage keys of uploaded photos, cleared at the start of each batch and sent to the backend
     * in upLoadPicture.
     */
    private List<String> imglist = new ArrayList<String>();
    private UploadManager uploadManager;
    /**
     * The follow-share dialog; its two entries dismiss it before navigating.
     */
    private AlertDialog shadialog;
    /**
     * Name sent when requesting the upload token, built from the current time in milliseconds.
     */
    private String filename;
    private List<String> schoolidlist;
    /**
     * When set, dismissing the call popup clears it and brings back the floating audio view.
     */
    private boolean isPlay;
    /**
     * True between onResume and onPause; related-school change events are ignored while it is
     * false.
     */
    private boolean isResume;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Runs ahead of super.onCreate and setContentView so it is in place before the layout is
        // inflated.
        BackgroundLibrary.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_internationalactivity);
        // Registered here and unregistered in onDestroy, tying the EventBus subscription to the
        // activity's lifetime.
        EventBus.getDefault().register(this);

        // The loading indicator stays up until the detail response reaches getData's callback.
        LoadingUtil.showLoading(InternationalSchoolActivity.this);
        // Must follow setContentView because binding looks up views in the inflated layout; map,
        // used on the next line, is one of those fields.
        ButterKnife.bind(this);
        // TextureMapView needs the saved state on create; its other lifecycle calls are forwarded
        // in onResume, onPause, onDestroy and onSaveInstanceState.
        map.onCreate(savedInstanceState);

        // The launching intent must carry the SchoolID extra; if it has no extras at all, this
        // line throws.
        SchoolID = getIntent().getExtras().getString("SchoolID");

        // initView comes first so that btSchoolid and the scroll listener are ready before the
        // request is sent.
        initView();
        getData();

    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread, so views can
     * be touched directly. Only a changedata event switches the displayed related school, using
     * its position as an index into allInfo's related schools.
     */
    public void onEventMainThread(AnyEventBus bus) {
        if (bus.getDiscribe().equals("changedata")) {
            // Ignored while paused, so a switch raised elsewhere does not redraw this page in the
            // background.
            if (isResume) {
                loadView(bus.getPosition());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the map view after the activity's own teardown.
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        map.onSaveInstanceState(outState);
    }

    /**
     * Tab titles, one per related school and in the same order, so a tab index can also index
     * allInfo's related schools.
     */
    private List<String> stringList = new ArrayList<>();
    private String SchoolID;

    /**
     * Reads the user's stored position, requests the school detail, then builds the tabs. The
     * callback hides the loading indicator in both outcomes; on failure, result holds the message
     * text.
     */
    private void getData() {

        // GPSX is taken as longitude and GPSY as latitude, matching how initMapView reads the
        // school's coordinates.
        mlongitude = BTPreferences.getInstance(App.getContext()).getmUser().getGPSX();
        mlatitude = BTPreferences.getInstance(App.getContext()).getmUser().getGPSY();

        GetIntSchoolDetailService getIntSchoolDetailService = new GetIntSchoolDetailService();
        getIntSchoolDetailService.getSchoolDetailInfo(mlongitude, mlatitude, SchoolID, mlongitude, mlatitude, new OnResultlistener() {
            @Override
            public void onResult(boolean flag, int status, Object result) {
                LoadingUtil.hidding();
                if (flag) {
                    allInfo = (SchoolInfo) result;
                    // Every related school adds a tab title, and each one marked selected is also
                    // drawn by loadView. If several are marked, each is drawn in turn and select
                    // ends on the last one; if none is marked, select stays 0 and nothing is drawn
                    // here.
                    for (int i = 0; i < allInfo.getRelatedSchools().size(); i++) {
                        if (allInfo.getRelatedSchools().get(i).isSelected()) {
                            select = i;
                            loadView(select);
                        }
                        stringList.add(allInfo.getRelatedSchools().get(i).getDepartName());
                    }
                    // The tab strip receives all titles together with the selected index.
                    slideTableView.initData(stringList, select);
                } else {
                    Toast.makeText(InternationalSchoolActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The user's own position, sent with the detail request and passed on to the address screen.
     */
    private double mlongitude;
    private double mlatitude;

    /**
     * Fills every section for the related school at index select. School-wide fields (name,
     * address, follow state, map) come from allInfo, and the others come from relatedInfo. Each
     * optional section is shown when its data is non-null and non-empty and hidden otherwise, so
     * switching tabs updates visibility in both directions.
     */
    private void loadView(int select) {
        // Also hides loading, because this method is reached from the EventBus handler as well as
        // from getData.
        LoadingUtil.hidding();
        if (allInfo != null) {
            relatedInfo = allInfo.getRelatedSchools().get(select);
            // Without a public contact the whole contact block is hidden; with one, each row shows
            // only when its own value is non-empty.
            if (relatedInfo.getPartialSchoolDetail().getPublicContact() != null) {
                llContanct.setVisibility(View.VISIBLE);
                if (relatedInfo.getPartialSchoolDetail().getPublicContact().getPortalPage() != null && !TextUtils.isEmpty(relatedInfo.getPartialSchoolDetail().getPublicContact().getPortalPage())) {
                    rlGuanwang.setVisibility(View.VISIBLE);
                    textGuanwang.setData(relatedInfo.getPartialSchoolDetail().getPublicContact().getPortalPage(), true);
                } else {
                    rlGuanwang.setVisibility(View.GONE);
                }
                if (relatedInfo.getPartialSchoolDetail().getPublicContact().getTelephone() != null && !TextUtils.isEmpty(relatedInfo.getPartialSchoolDetail().getPublicContact().getTelephone())) {
                    rlGuhua.setVisibility(View.VISIBLE);
                    textGuhua.setText(relatedInfo.getPartialSchoolDetail().getPublicContact().getTelephone());
                } else {
                    rlGuhua.setVisibility(View.GONE);
                }
                if (relatedInfo.getPartialSchoolDetail().getPublicContact().getEmail() != null && !TextUtils.isEmpty(relatedInfo.getPartialSchoolDetail().getPublicContact().getEmail())) {
                    rlEmail.setVisibility(View.VISIBLE);
                    textEmail.setText(relatedInfo.getPartialSchoolDetail().getPublicContact().getEmail());
                } else {
                    rlEmail.setVisibility(View.GONE);
                }

                if (relatedInfo.getPartialSchoolDetail().getPublicContact().getRemark() != null && !TextUtils.isEmpty(relatedInfo.getPartialSchoolDetail().getPublicContact().getRemark())) {
                    rlRemark.setVisibility(View.VISIBLE);
                    textRemark.setText(relatedInfo.getPartialSchoolDetail().getPublicContact().getRemark());
                } else {
                    rlRemark.setVisibility(View.GONE);
                }

            } else {
                llContanct.setVisibility(View.GONE);
            }

            textSchoolname.setText(allInfo.getName());
            // Builds the level and length part: level L with length N gives L·N, L alone gives L,
            // and neither gives an empty string, in which case textNature shows the address alone.
            String schnature = "";
            if (allInfo.getSchoolLevel() != null && !TextUtils.isEmpty(allInfo.getSchoolLevel())) {
                schnature += allInfo.getSchoolLevel();
            }
            if (allInfo.getEducationLength() != null && !TextUtils.isEmpty(allInfo.getEducationLength())) {
                if (!TextUtils.isEmpty(schnature)) {
                    schnature += "·" + allInfo.getEducationLength();
                } else {
                    schnature += allInfo.getEducationLength();
                }
            }

            if (schnature != null && !TextUtils.isEmpty(schnature)) {
                // For the example above, the line reads address | L·N.
                textNature.setText(allInfo.getAddress() + " | " + schnature);
            } else {
                textNature.setText(allInfo.getAddress());
            }

            // The follow icon reflects allInfo's state; Collect swaps the same icon after a
            // successful request.
            if (allInfo.isFollowed()) {
                imgCollect.setImageResource(R.mipmap.newcollect);
            } else {
                imgCollect.setImageResource(R.mipmap.newblackuncollect);
            }
//        动态
            if (relatedInfo.getPartialSchoolDetail().getLatestNews() != null && !TextUtils.isEmpty(relatedInfo.getPartialSchoolDetail().getLatestNews())) {
                llDongtai.setVisibility(View.VISIBLE);
                textDongtai.setText(relatedInfo.getPartialSchoolDetail().getLatestNews());
            } else {
                llDongtai.setVisibility(View.GONE);
            }
//        费用
            loadFeView();
//        学校图片
            List<ImageInfo> imageInfoList = relatedInfo.getPartialSchoolDetail().getListImages();
            // Photos and their tap hook are set only when this related school has images. The hook
            // opens the gallery for up to MAX_SELECT_NUMBER picks, and the result comes back in
            // onActivityResult.
            if (!EmptyUtil.isListEmpty(imageInfoList)) {
                pictureView.onInit(imageInfoList, relatedInfo.getPartialSchoolDetail().getGpsx(), relatedInfo.getPartialSchoolDetail().getGpsy(), relatedInfo.getPartialSchoolDetail().getPartName());
                pictureView.setOnIUIListener(new IUIEventListener() {
                    @Override
                    public void update(short dwType, Object stuff) {
                        selectedModels = new ArrayList<>();
                        GalleryActivity.startMe(InternationalSchoolActivity.this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
                    }
                });
            }

            if (allInfo.getAddress() != null && !TextUtils.isEmpty(allInfo.getAddress())) {
                rlAddress.setVisibility(View.VISIBLE);
                textAddress.setText(allInfo.getAddress());
            } else {
                rlAddress.setVisibility(View.GONE);
            }

            // Called on every redraw, so the camera is re-centred on the school each time a tab
            // changes.
            initMapView();
            if (relatedInfo.getPartialSchoolDetail().getListSZLL() != null && relatedInfo.getPartialSchoolDetail().getListSZLL().size() != 0) {
                cardShizililiang.setVisibility(View.VISIBLE);
                listShizi.setAdapter(new SchoolContentAdapter(InternationalSchoolActivity.this, relatedInfo.getPartialSchoolDetail().getListSZLL(), relatedInfo.getPartialSchoolDetail().getPartName(), relatedInfo.getPartialSchoolDetail().getSchoolID()));
            } else {
                cardShizililiang.setVisibility(View.GONE);
            }

            // The overview list gets a new adapter only when its data is non-empty.
            if (relatedInfo.getPartialSchoolDetail().getListXXGK() != null && relatedInfo.getPartialSchoolDetail().getListXXGK().size() != 0) {
                listGaikuang.setAdapter(new SchoolContentAdapter(InternationalSchoolActivity.this, relatedInfo.getPartialSchoolDetail().getListXXGK(), relatedInfo.getPartialSchoolDetail().getPartName(), relatedInfo.getPartialSchoolDetail().getSchoolID()));
            }

            // Entries without data are dimmed to alpha 0.3 and get full alpha otherwise; onClick
            // applies the same emptiness tests to decide whether to navigate.
            if (relatedInfo.getPartialSchoolDetail().getListGroupZSLQ() != null && relatedInfo.getPartialSchoolDetail().getListGroupZSLQ().size() != 0) {
                textZhaosheng.setAlpha(1.0F);
                imgZhaosheng.setAlpha(1.0F);
            } else {
                textZhaosheng.setAlpha(0.3F);
                imgZhaosheng.setAlpha(0.3F);
            }

            if (relatedInfo.getPartialSchoolDetail().getListLJSX() != null && relatedInfo.getPartialSchoolDetail().getListLJSX().size() != 0) {
                imgTextshengxue.setAlpha(1.0F);
                imgShengxue.setAlpha(1.0F);
            } else {
                imgTextshengxue.setAlpha(0.3F);
                imgShengxue.setAlpha(0.3F);
            }

            if (relatedInfo.getPartialSchoolDetail().getListVisitSchedules() != null && relatedInfo.getPartialSchoolDetail().getListVisitSchedules().size() != 0) {
                textTanxiao.setAlpha(1.0F);
                imgTanxiao.setAlpha(1.0F);
            } else {
                textTanxiao.setAlpha(0.3F);
                imgTanxiao.setAlpha(0.3F);
            }
        }
    }

    /**
     * School position, taken from allInfo's GPS fields.
     */
    private double longtitude;
    private double latitude;
    private AMap aMap;

    /**
     * Centres the map on the school at zoom level 17 and places a fixed marker there. aMap is
     * fetched once and then reused, and each call replaces the click listener. A tap anywhere on
     * the map opens the address screen, as rl_address does.
     */
    private void initMapView() {
        longtitude = allInfo.getGpsx();
        latitude = allInfo.getGpsy();
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", allInfo);
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                ActivityJump.jumpActivity(InternationalSchoolActivity.this, ShcoolAddressActivity.class, bundle);
            }
        });
        // Zoom buttons and the my-location button are turned off.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // LatLng takes latitude first, so gpsy goes first and gpsx second.
        LatLng latLng = new LatLng(latitude, longtitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17);
        aMap.moveCamera(cameraUpdate);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);
        markerOption.setFlat(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.newlocation)));
        aMap.addMarker(markerOption);
    }

    /**
     * Draws the fee card for relatedInfo. Itemised fees give a legend of coloured rows plus a ring
     * and a total, a fee view with no items gives a text description, and no fee view at all hides
     * the card. allMoney is reset first so that a previous tab's total does not carry over.
     */
    private void loadFeView() {
        allMoney = 0;
        int[] mColors = getResources().getIntArray(R.array.array_color_progress);
        if (xcLayout != null) {
            // Old legend rows are removed so that switching tabs does not stack legends.
            xcLayout.removeAllViews();
        }
        // One params object is shared by every legend row: 20dp of space to the right and 10dp
        // above.
        LinearLayout.LayoutParams color = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        color.leftMargin = 0;
        color.rightMargin = DpToPxUTil.dip2px(InternationalSchoolActivity.this, 20);
        color.topMargin = DpToPxUTil.dip2px(InternationalSchoolActivity.this, 10);
        color.bottomMargin = 0;
        if (relatedInfo.getPartialSchoolDetail().getFeeView() != null) {
            cardMoney.setVisibility(View.VISIBLE);
            if (relatedInfo.getPartialSchoolDetail().getFeeView().getFeeItemList() != null && relatedInfo.getPartialSchoolDetail().getFeeView().getFeeItemList().size() != 0) {
                llMoney1.setVisibility(View.GONE);
                llMoney2.setVisibility(View.VISIBLE);

                for (int i = 0; i < relatedInfo.getPartialSchoolDetail().getFeeView().getFeeItemList().size(); i++) {
                    // Each value is cast to int before summing, so fractions are dropped per item;
                    // for example, 12000.5 and 3000.9 add up to 15000.
                    allMoney += (int) relatedInfo.getPartialSchoolDetail().getFeeView().getFeeItemList().get(i).getItemValue();
                    View view = LayoutInflater.from(InternationalSchoolActivity.this).inflate(R.layout.item_xcmoney, null);
                    TextView textView = (TextView) view.findViewById(R.id.text);
                    CircleImageView imageView = (CircleImageView) view.findViewById(R.id.img_circle);

                    textView.setText(relatedInfo.getPartialSchoolDetail().getFeeView().getFeeItemList().get(i).getItemName());
                    // Item i takes colour i, wrapping round after the last entry of mColors.
                    imageView.setImageDrawable(new ColorDrawable(mColors[i % mColors.length]));
                    xcLayout.addView(view, color);
                }
                // The ring gets the raw double values against the int total; the total text uses
                // the same truncated sum.
                setRoundProgress(relatedInfo.getPartialSchoolDetail().getFeeView().getFeeItemList(), allMoney);

                textAllmoney.setText("¥" + allMoney);
            } else {
                llMoney1.setVisibility(View.VISIBLE);
                llMoney2.setVisibility(View.GONE);
                textMoneydesc.setText(relatedInfo.getPartialSchoolDetail().getFeeView().getContentDescrip());
            }

        } else {
            cardMoney.setVisibility(View.GONE);
        }


    }

    /***
     * 设置并圆形进度环
     */
    public void setRoundProgress(List<FeeItemInfo> feeItemList, int allMoney) {
        // An empty list leaves the ring untouched. Otherwise each item's value becomes one entry
        // of the progress array, and max is the given total; for example, values 6000 and 4000
        // with total 10000 give progress [6000.0, 4000.0] and max 10000.
        if (EmptyUtil.isListEmpty(feeItemList)) {
            return;
        } else {
            double[] progress = new double[feeItemList.size()];
            for (int i = 0, size = feeItemList.size(); i < size; i++) {
                progress[i] = feeItemList.get(i).getItemValue();
            }
            // Writes the parameter into the field of the same name; when called from loadFeView,
            // the two are already equal.
            this.allMoney = allMoney;
            moneyProgress.setMax(allMoney);
            moneyProgress.setProgress(progress);
        }
    }

    /**
     * Prepares what the page needs before data arrives: the comparison-list store used by onClick,
     * a Qiniu UploadManager built from the app's upload configuration, and this activity as the
     * scroll listener that pins the tabs.
     */
    private void initView() {
        btSchoolid = new BTSchoolid(getApplicationContext());
        uploadManager = new UploadManager(Web.uploadConfiguration());
        scroll.setOnScrollListener(this);

    }


    /**
     * Runs only through the dispatcher's check for write access, and opens the same gallery as the
     * picture view's hook.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void jumpToGallery() {
        selectedModels = new ArrayList<>();
        GalleryActivity.startMe(InternationalSchoolActivity.this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }


    /**
     * The rationale step goes straight on to the system prompt without showing anything.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRationaleForCamera(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * A plain denial is handled by doing nothing.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRecordDenied() {

    }

    /**
     * Once the user has chosen not to be asked again, the permission can only be granted in the
     * system settings, so the dialog opens this app's details page there, identified by its
     * package name.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowNotAsk() {
        new AlertDialog.Builder(this).setMessage("需要读写权限，不开启将无法使用！").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Contacts shown in the call popup, rebuilt with a single entry each time.
     */
    private List<phoneinfo> listContacts;

    /**
     * Builds the call popup over a fading overlay. The list holds one entry with the related
     * school's telephone, so a tap always calls listContacts.get(0). Every way out (item tap,
     * cancel, back key) dismisses popupWindow, and the dismiss listener fades the overlay back
     * out.
     */
    private void showCallPopu(int isCanEvaluate) {
        listContacts = new ArrayList<>();
        phoneinfo info = new phoneinfo();
        info.setContacter("");
        info.setTelephone(relatedInfo.getPartialSchoolDetail().getPublicContact().getTelephone());
        listContacts.add(info);
        llBg.setVisibility(View.VISIBLE);
        Animation a = AnimationUtils.loadAnimation(InternationalSchoolActivity.this, R.anim.alphapopu);
        AlphaAnimation alphaAnimation = (AlphaAnimation) a;
        llBg.startAnimation(alphaAnimation);

        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(InternationalSchoolActivity.this).inflate(R.layout.popu_call, null);
        TextView textTitle = (TextView) rl.findViewById(R.id.text_title);
        textTitle.setText("拨打电话");
        // The popup body height is fixed at 166dp, converted to pixels for the current density;
        // for example, 498px at a density of 3.
        int height = DpToPxUTil.dip2px(InternationalSchoolActivity.this, 166);
        // Focus lets the root receive the back key; the listener returns false, so the event is
        // not consumed there.
        rl.setFocusable(true);
        rl.setFocusableInTouchMode(true);
        rl.setOnKeyListener(new View.OnKeyListener() {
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
        ListView list = (ListView) rl.findViewById(R.id.list);
        RelativeLayout rll = (RelativeLayout) rl.findViewById(R.id.rl);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rll.getLayoutParams();
        layoutParams.height = height;
        rll.setLayoutParams(layoutParams);
        list.setAdapter(new PhoneNumAdapter(InternationalSchoolActivity.this, isCanEvaluate, listContacts, null));
        rl.findViewById(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();

                // Goes through the dispatcher so that Call runs only once CALL_PHONE is granted,
                // asking first if needed.
                InternationalSchoolActivityPermissionsDispatcher.CallWithCheck(InternationalSchoolActivity.this, listContacts.get(0).getTelephone());
            }
        });

        // The popup is anchored to the title bar; the listeners above read popupWindow only when a
        // tap arrives, by which time this assignment has run.
        popupWindow = MyPopupWindow.createPopupWindowTo(InternationalSchoolActivity.this, rl, rlTitle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                Animation a = AnimationUtils.loadAnimation(InternationalSchoolActivity.this, R.anim.alphapopuout);
                AlphaAnimation alphaAnimation = (AlphaAnimation) a;
                llBg.startAnimation(alphaAnimation);

                if (isPlay) {
                    isPlay = false;

                    App.instance.isShowFloatingView = true;
                    // Both flags are OR-ed into one message, so a single broadcast shows the
                    // floating view and starts its rotation.
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    /**
     * Logs the call through CallService, then shows a confirmation dialog for the number. Dialling
     * uses ACTION_CALL, which places the call directly and requires CALL_PHONE, hence the re-check
     * inside the listener; without the permission, the tap does nothing.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void Call(final String tel) {
        new CallService(InternationalSchoolActivity.this).callPhone(allInfo.getSchoolID(), tel);

        new CallDialog.Builder(getSupportFragmentManager()).setPhoneNumber(tel).setOnButtonClickListener(new IUIEventListener() {
            @Override
            public void update(short dwType, Object stuff) {
                switch (dwType) {
                    // Only the dial button is handled.
                    case CallDialog.WITCH_DEFINE:
                        //用intent启动拨打电话
                        if (ActivityCompat.checkSelfPermission(InternationalSchoolActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        }).build();
    }

    /**
     * Same as the storage rationale: proceed at once.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void cshowRationaleForCamera(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void cshowRecordDenied() {
    }

    /**
     * Same shortcut to the app's settings page as for storage, this time for the phone permission.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void cshowNotAsk() {
        new AlertDialog.Builder(this).setMessage("需要电话权限，不开启将无法使用！").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }).setNegativeButton("取消", null).show();
    }


    /**
     * Sum of the truncated fee values for the current related school, rebuilt by loadFeView.
     */
    private int allMoney;
    /**
     * Current call popup, kept so that the key and tap listeners can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Moves slideTableView between the in-page container and the pinned one below the title bar.
     * The threshold is the in-page container's top minus the title height; for example, a top of
     * 600 and a title of 150 pin the tabs from scrollY 450 onward. The parent checks turn repeated
     * scroll events into no-ops, since addView on a view that still has a parent throws.
     */
    @Override
    public void onScroll(int scrollY) {
        if (scrollY >= llTablayou01.getTop() - rlTitle.getHeight()) {
            if (slideTableView.getParent() != llTablayou02) {
                llTablayou01.removeView(slideTableView);
                llTablayou02.addView(slideTableView);
                llTablayou02.setVisibility(View.VISIBLE);
            }
        } else {
            if (slideTableView.getParent() != llTablayou01) {
                llTablayou02.removeView(slideTableView);
                llTablayou01.addView(slideTableView);
                llTablayou02.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Persisted list of school IDs chosen for comparison, created in initView.
     */
    private BTSchoolid btSchoolid;

    /**
     * Sends a follow (Decide 1) or unfollow (Decide 0) for schoolid when a user ID is stored, and
     * opens login otherwise. On success, the local state flips according to allInfo's current
     * follow flag rather than Decide, updating the icon and changing the follow count by one; only
     * a follow with from 0 shows a toast and the share dialog. On failure, result holds the
     * message.
     */
    public void Collect(String schoolid, int Decide, final int from) {
        if (BTPreferences.getInstance(InternationalSchoolActivity.this).getmUser() != null && BTPreferences.getInstance(InternationalSchoolActivity.this).getmUser().getUserId() != null) {
            LoadingUtil.showLoading(InternationalSchoolActivity.this);
            CollectSchollService schollService = new CollectSchollService();
            schollService.collectSchool(schoolid, Decide, new OnResultlistener() {
                @Override
                public void onResult(boolean flag, int status, Object result) {
                    LoadingUtil.hidding();
                    if (flag) {
                        if (allInfo.isFollowed()) {
                            allInfo.setFollowed(false);
                            imgCollect.setImageResource(R.mipmap.newblackuncollect);
                            allInfo.setFollowNumber(allInfo.getFollowNumber() - 1);
                        } else {
                            allInfo.setFollowed(true);
                            imgCollect.setImageResource(R.mipmap.newcollect);
                            allInfo.setFollowNumber(allInfo.getFollowNumber() + 1);
                            if (from == 0) {
                                Toast.makeText(InternationalSchoolActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                                showShareDialog();
                            }
                        }
                    } else {
                        Toast.makeText(InternationalSchoolActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(InternationalSchoolActivity.this, LoginActivity.class);
        }
    }

    /**
     * Dialog with ask and share entries for this school. Each entry needs a login, dismisses the
     * dialog and opens its screen with schoolId and partName.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(InternationalSchoolActivity.this).inflate(R.layout.dialog_zexiaoshare, null);
        LinearLayout ask = (LinearLayout) view.findViewById(R.id.ll_ask);
        view.findViewById(R.id.ll_ask).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin(InternationalSchoolActivity.this)) {
                    shadialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("schoolId", allInfo.getSchoolID());
                    bundle.putString("partName", allInfo.getPartName());
                    ActivityJump.jumpActivity(InternationalSchoolActivity.this, SchoolAskQuestionActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(InternationalSchoolActivity.this, LoginActivity.class);
                }
            }
        });
        view.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin(InternationalSchoolActivity.this)) {
                    shadialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("schoolId", allInfo.getSchoolID());
                    bundle.putString("partName", allInfo.getPartName());
                    ActivityJump.jumpActivity(InternationalSchoolActivity.this, SchoolShareActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(InternationalSchoolActivity.this, LoginActivity.class);
                }
            }
        });

        // The content view and width are set after show(), because the dialog installs its own
        // layout when it is first shown, which would replace a view set earlier.
        shadialog = new AlertDialog.Builder(InternationalSchoolActivity.this).create();
        shadialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = shadialog.getWindow().getAttributes();
        // Width is the screen width minus 60dp; for example, 1080px at a density of 3 gives 900px.
        layoutParams.width = display.getWidth() - DpToPxUTil.dip2px(InternationalSchoolActivity.this, 60);
        shadialog.getWindow().setAttributes(layoutParams);
        shadialog.getWindow().setContentView(view);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InternationalSchoolActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery's result is handled, and it carries the "select_list" extra.
        // An empty or missing selection uploads nothing.
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE) {
            List<String> listRtn = data.getStringArrayListExtra("select_list");
            if (listRtn != null && listRtn.size() != 0) {
                selectedModels = listRtn;
                // Photos are uploaded only after a fresh token has been obtained.
                getToken();
            }
        }
    }

    /***
     * 获取图片的Token
     */
    private void getToken() {
        // Starts a batch by clearing keys from any earlier batch, showing loading and requesting
        // one token. On success, the counter resets and every picked photo starts uploading
        // without waiting for the others; on failure, loading is hidden and nothing is uploaded.
        if (imglist != null) {
            imglist.clear();
        }
        LoadingUtil.showLoading(this);
        filename = System.currentTimeMillis() + ".jpg";
        GetTokenService getTokenService = new GetTokenService(this);
        getTokenService.getUploadToken(filename, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean flag, int status, Object result) {
                if (flag) {
                    Token = (String) result;
                    requestcoent = 0;
                    if (selectedModels != null && selectedModels.size() != 0) {
                        for (int i = 0; i < selectedModels.size(); i++) {
                            setImageToHeadView(selectedModels.get(i));
                        }
                    }
                } else {
                    Toast.makeText(InternationalSchoolActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    LoadingUtil.hidding();
                }
            }
        });
    }

    /***
     * 将图片上传七牛
     *
     * @param path
     */
    private void setImageToHeadView(String path) {
        // Shrinks and recompresses the photo, then uploads its bytes under a key made of the
        // current time in milliseconds followed by the file path.
        Bitmap bitmap = getimage(path);
        //转为字节数组
        byte[] bitmapbyte = Bitmap2Bytes(bitmap);
        //调用七牛上传方法
        uploadManager.put(bitmapbyte, System.currentTimeMillis() + path, Token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info,
                                 JSONObject response) {

                // Each success is counted, and when the count reaches the number of picked photos,
                // the keys go to the backend. A failed upload only shows a notice and hides
                // loading, so that batch is never submitted.
                if (info.statusCode == 200) {//成功
                    imglist.add(key);
                    requestcoent++;
                    // Completions can arrive in any order, so imglist may hold keys in completion
                    // order rather than pick order.
                    if (requestcoent == selectedModels.size()) {
                        upLoadPicture();
                    }
                } else {
                    Toast.makeText(InternationalSchoolActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    LoadingUtil.hidding();
                }
            }
        }, null);

    }

    /***
     * 提交七牛的图片key给后台
     */
    private void upLoadPicture() {
        // Sends all collected keys for this school; loading is hidden whatever the outcome.
        UploadPictureService uploadPictureService = new UploadPictureService();
        uploadPictureService.uploadpicture(allInfo.getSchoolID(), imglist, new OnResultlistener() {
            @Override
            public void onResult(boolean flag, int status, Object result) {
                LoadingUtil.hidding();
                if (flag) {
                    TextDialogUtil.showContent(InternationalSchoolActivity.this, "上传成功，请等待审核\n若审核通过会奖励 20h 阳光");
                } else {
                    Toast.makeText(InternationalSchoolActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /***
     * 将Bitmap按PNG格式转为字节数组
     *
     * @param bitmap
     * @return
     */
    private byte[] Bitmap2Bytes(Bitmap bitmap) {
        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /***
     * 压缩照片
     *
     * @param srcPath
     * @return
     */
    private Bitmap getimage(String srcPath) {
        // Two-pass decode: the first pass reads only the dimensions, and the second decodes at a
        // reduced sample size.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //先只读取图片尺寸
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        //此时返回的bitmap为空,目的是为了设置压缩比
        newOpts.inJustDecodeBounds = false;
        //长边超过1080时按比例缩小
        float hh = 1080f;
        float wh = 1080f;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        int outw = newOpts.outWidth;//获取宽
        int outh = newOpts.outHeight;//获取高
        // Only the longer side is tested, and the factor is truncated; for example, 4000x3000
        // gives (int)(4000/1080) = 3, while 1000x800 gives 1. A square image of any size takes the
        // else branch and keeps a factor of 1.
        if (outw > outh && outw > wh) {//宽度大于长度，宽度在关键轴上
            be = (int) (newOpts.outWidth / wh);
        } else if (outh > outw && outh > hh) {//长度大于宽度，长度在关键轴上
            be = (int) (newOpts.outHeight / hh);
        } else {
            be = 1;
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;//设置缩放比
        //重新读入图片，读取缩放后的bitmap
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        //压缩好比例大小后再进行质量压缩
        return compressImage(bitmap);
    }

    /**
     * 质量压缩方法
     *
     * @param image
     * @return
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Size is measured in whole KiB by integer division: 102,400 bytes counts as 100 and ends
        // the loop, while 103,424 bytes counts as 101 and is re-encoded.
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    /**
     * Shares the school as a WeChat mini-program card. The thumbnail is the first school image
     * with a 200 by 200 processing suffix, or a fixed default image when the school has none.
     */
    private void shareMiniProgram() {
        String userName = "";
        String path = "";
        String img = "https://images.example/placeholder.png";
        if (allInfo.getListImages() != null && allInfo.getListImages().size() != 0) {
            img = allInfo.getListImages().get(0).getUrl() + "?imageView2/1/w/200/h/200";
        } else {
            img = "https://images.example/placeholder.png";
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Web page used by WeChat clients that cannot open the mini program: the landing URL
        // followed by the school ID and schoolType=1.
        miniProgramObj.webpageUrl = allInfo.getSchoolLandingUrl() + allInfo.getSchoolID() + "&schoolType=1";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        userName = "YOUR_MINIPROGRAM_ID";
        // The page path carries the sharing user's ID, so a stored user is expected here; the
        // school's ID, type and nature follow as query parameters.
        path = "pages/extSchoolInfo/extSchoolInfo?linkType=schoolInfo&userId=" + BTPreferences.getInstance(App.getContext()).getmUser().getUserId() + "&schoolId=" + allInfo.getSchoolID() +
                "&schoolType=" + allInfo.getSchoolType() + "&schoolNature=" + allInfo.getSchoolNature();
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = allInfo.getName();
        msg.description = allInfo.getSimpleSchoolSubject();
        // This assignment replaces the one above, so the card shows the school nature, or a few
        // spaces when it is empty.
        msg.description = !EmptyUtil.isStringEmpty(allInfo.getSchoolNature()) ? allInfo.getSchoolNature() : "      ";
        // MiniProgramUtil receives the thumbnail URL, not a bitmap, together with the message.
        MiniProgramUtil.shareMiniProgram(InternationalSchoolActivity.this, img, msg);
    }

}
