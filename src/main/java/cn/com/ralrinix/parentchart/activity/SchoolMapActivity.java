/*
 * Shows schools on a map and, on the flip side of a card, as a paged list. Results are filtered by
 * search conditions that the server supplies for the launching configId. On start the activity
 * requests the followed-school count and the condition set, and takes one location fix. That fix
 * is reverse-geocoded, and onRegeocodeSearched either places the user's reference point (loadCity)
 * or geocodes the preferred city. When the camera settles, onCameraChangeFinish runs getData once
 * the centre has moved more than 500 m. Filter changes run getDataTo, which also centres the map
 * on the first result. Both feed loadMark, which redraws one marker per school; tapping a marker
 * fetches details into a popup. The methods share the attributes filter list, pageIndex,
 * shcoollist (kept index-aligned with markers), select, and the isMoveMap and isLoadMark flags
 * that stop a camera move from starting a duplicate search.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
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
import cn.com.ralrinix.parentchart.adapter.LeaderBoardMenuAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolEumAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolListAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolTagAdapter;
import cn.com.ralrinix.parentchart.adapter.TextItemAdapter;
import cn.com.ralrinix.parentchart.adapter.TextItemAdapterTo;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.DoSearchSchoolAttribute;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.GoodSchoolInfo;
import cn.com.ralrinix.parentchart.bean.LeaderBoardInfo;
import cn.com.ralrinix.parentchart.bean.PointInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfocompare;
import cn.com.ralrinix.parentchart.bean.SchoolSearchChildCondition;
import cn.com.ralrinix.parentchart.bean.SchoolSearchCondition;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseAppCompatActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.table.TabViewActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.AmapUtils;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesMessage;
import cn.com.ralrinix.parentchart.util.BTPreferencesServiceWrapinfo;
import cn.com.ralrinix.parentchart.util.BTSchoolid;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.AdClickService;
import cn.com.ralrinix.parentchart.web.service.CollectSchollService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolFollowService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolSearchConditionVer6Service;
import cn.com.ralrinix.parentchart.web.service.GetSimpleSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SearchByArrtiuService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.edison.share_sdk.MiniProgramUtil;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SchoolMapActivity extends BaseAppCompatActivity implements XListView.IXListViewListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * AMap view whose lifecycle is forwarded by hand from onCreate, onResume, onPause, onDestroy
     * and onSaveInstanceState; the map does not render correctly unless every one of these calls
     * reaches it.
     */
    @Bind(R.id.map)
    MapView map;
    /**
     * List on the back face of the flip card; onRefresh and onLoadMore drive its paging through
     * this activity's XListView listener, and its adapter is only created the first time the card
     * is flipped to the list.
     */
    @Bind(R.id.xllistview)
    XListView xllistview;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_map)
    ImageView imgMap;
    @Bind(R.id.img_resetlocation)
    ImageView imgResetlocation;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    /**
     * Title bar used as the anchor for the school detail popup built in showDetailPopu.
     */
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.img_setting01)
    ImageView imgSetting01;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Dropdown panel of school types; its visibility is the only record of whether the dropdown is
     * open, and showSchoolPopu toggles it.
     */
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    /**
     * List inside llStatus that holds one row per search condition; showSchoolPopu gives it a
     * fresh adapter on every toggle.
     */
    @Bind(R.id.popu_list)
    ListView popuList;
    @Bind(R.id.rl_collect)
    RelativeLayout rlCollect;
    /**
     * Badge showing how many schools the user follows; getSchoolList hides it on an empty list and
     * on a failed request.
     */
    @Bind(R.id.rl_collectnum)
    RelativeLayout rlCollectnum;
    @Bind(R.id.text_collectnum)
    TextView textCollectnum;
    /**
     * Dimming overlay faded in while the filter popup is open and hidden again by the popup's
     * dismiss listener; clicking it is routed to onNeedDataClick like other controls.
     */
    @Bind(R.id.viewbg)
    View viewbg;
    /**
     * Horizontal tag row on the map face; recycleviewlist is its twin on the list face, and both
     * are given the same attributes list so a tag toggled on either side shows on both.
     */
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.viewbg01)
    View viewbg01;
    @Bind(R.id.ll_popu)
    LinearLayout llPopu;
    @Bind(R.id.recycleviewlist)
    RecyclerView recycleviewlist;
    /**
     * Anchor under which the filter popup from showPopu drops down, and whose bottom edge sets the
     * popup height on API 24 and above.
     */
    @Bind(R.id.rl_poputitle)
    RelativeLayout rlPoputitle;
    @Bind(R.id.rl_poputitle01)
    RelativeLayout rlPoputitle01;
    /**
     * Back face of the flip card (the list); rootView is the front face (the map), and flipCard
     * animates between them.
     */
    @Bind(R.id.card_back_container)
    RelativeLayout cardBackContainer;
    @Bind(R.id.rootView)
    FrameLayout rootView;
    /**
     * Advert banner above the map; loadADInfo shows it only while isShowAd is true and the latest
     * search returned at least one advert.
     */
    @Bind(R.id.rl_ad)
    RelativeLayout rlAd;
    @Bind(R.id.img_adpicture)
    ImageView imgAdpicture;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.ll_chooseschooltype)
    LinearLayout llChooseschooltype;
    @Bind(R.id.text_schooltype)
    TextView textShoolType;
    /**
     * The c01 to c03 views are the three filter buttons on the map face, and the p01 to p03 views
     * further down are their copies on the list face; initView packs both sets into parallel
     * arrays indexed by child condition.
     */
    @Bind(R.id.img_c01)
    ImageView imgC01;
    @Bind(R.id.text_c01)
    TextView textC01;
    @Bind(R.id.ll_c01)
    LinearLayout llC01;
    @Bind(R.id.ll_c02)
    LinearLayout llC02;
    @Bind(R.id.img_c02)
    ImageView imgC02;
    @Bind(R.id.text_c02)
    TextView textC02;
    @Bind(R.id.img_c03)
    ImageView imgC03;
    @Bind(R.id.text_c03)
    TextView textC03;
    @Bind(R.id.ll_c03)
    LinearLayout llC03;
    /**
     * Arrow next to the school type name, rotated by 180 degrees each time the type dropdown opens
     * or closes.
     */
    @Bind(R.id.img_sanjiao)
    ImageView imgSanjiao;
    /**
     * The two hint images and imgChangtype are shown until the first touch on the screen;
     * dispatchTouchEvent then fades them out and stores a flag so they stay hidden on later
     * visits.
     */
    @Bind(R.id.img_tihsi)
    ImageView imgTihsi;
    @Bind(R.id.img_tihsi01)
    ImageView imgTihsi01;
    @Bind(R.id.img_p01)
    ImageView imgP01;
    @Bind(R.id.text_p01)
    TextView textP01;
    @Bind(R.id.ll_p01)
    LinearLayout llP01;
    @Bind(R.id.ll_p02)
    LinearLayout llP02;
    @Bind(R.id.img_p02)
    ImageView imgP02;
    @Bind(R.id.text_p02)
    TextView textP02;
    @Bind(R.id.img_p03)
    ImageView imgP03;
    @Bind(R.id.text_p03)
    TextView textP03;
    @Bind(R.id.ll_p03)
    LinearLayout llP03;
    @Bind(R.id.img_changtype)
    ImageView imgChangtype;
    @Bind(R.id.img_center)
    ImageView imgCenter;
    /**
     * Leaderboard entry on the map face, with llP04 as its list-face twin; loadView hides both
     * when the current condition carries no leaderboard info.
     */
    @Bind(R.id.img_c04)
    ImageView imgC04;
    @Bind(R.id.ll_c04)
    LinearLayout llC04;
    @Bind(R.id.img_p04)
    ImageView imgP04;
    @Bind(R.id.ll_p04)
    LinearLayout llP04;


    /**
     * Follow icon and follow count of the most recently built detail popup; collect() updates
     * these after a successful follow toggle, so they always point at the last popup
     * showDetailPopu inflated.
     */
    private ImageView imgCollect;
    private TextView textGuanzhunumber;
    /**
     * adinfo holds the adverts from the latest search; myadinfo keeps the last non-empty list
     * while ads are shown, and the banner click reads its first entry.
     */
    private List<BannersInfo> adinfo, myadinfo;
    /**
     * Map centre sent as the search centre; it is set from the settled camera target and from the
     * forward-geocoded city.
     */
    private double latitude; // 中心点纬度
    private double longitude; // 中心点经度
    /**
     * Passed as the city argument of every search; nothing in this class assigns it after
     * initialisation.
     */
    private String City = "";
    /**
     * Centre of the last camera-driven search; a latitude of 0 means no such search has run yet,
     * and onCameraChangeFinish then searches without checking distance.
     */
    private double lastlatitude;
    private double lastlongtitude;
    /**
     * Zoom the camera is expected to settle at; onCameraChangeFinish stores each settled zoom here
     * except 10, and a search only runs when the settled zoom equals this value.
     */
    private float zoom = 14;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    /**
     * mlatitude and mlongitude are the reference point used for distances (saved home or device
     * position), while mlatitude1 and mlongitude1 always hold the raw device fix from dingwei.
     */
    private double mlatitude, mlongitude, mlatitude1, mlongitude1;

    /**
     * Shared by the reverse lookup of the device fix and the forward lookup of the preferred city;
     * both results come back to this activity's listener methods.
     */
    private GeocodeSearch geocodeSearch;
    private AMap aMap;
    /**
     * Marker for the reference point, created once in loadCity and afterwards only moved.
     */
    private Marker myLocationMark;
    /**
     * Set in initMapView so that the first settled camera position whose zoom is not 14 is snapped
     * back to the stored zoom once.
     */
    private boolean isFirst;
    /**
     * Detail popup for a tapped school; showDetailPopu swaps its content while it is showing
     * instead of creating a new one.
     */
    private PopupWindow popupWindow;
    private LatLng otherla;
    /**
     * Translucent 1000 m circle around the reference point; coption keeps its options so the reset
     * and address-setting paths can redraw it at a new centre.
     */
    private Circle cricle;
    private CircleOptions coption;
    /**
     * Index of the active school type in searchConditionList; loadMark also uses it to index ids,
     * which holds five icons, so it picks the marker icon by position.
     */
    private int select = 0;
    private List<SchoolSearchCondition> searchConditionList;
    /**
     * The first loadView searches with getData and leaves the camera where it is; later calls use
     * getDataTo, which moves the camera to the first result.
     */
    boolean isFirstLoadView = true;
    /**
     * Filter sent with every search. The school type entry is added first, then preselected child
     * values, popup choices and toggled tags. Child and tag choices are matched by key when they
     * are replaced or removed.
     */
    private List<DoSearchSchoolAttribute> attributes = new ArrayList<>();
    /**
     * Page 1 replaces shcoollist and higher pages append to it; a page shorter than pageSize (for
     * example 37 of 50) turns load-more off.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    private List<GoodSchoolInfo> arrtlist;
    /**
     * Label for the reference point shown in the distance line; showDetailPopu shortens it in
     * place to addresslength characters.
     */
    private String address;
    private List<SchoolInfocompare> collectScoolit;
    /**
     * Cleared by getDataTo so the camera move it makes does not start another search.
     * onCameraChangeFinish sets it back to true on every settle.
     */
    private boolean isMoveMap = true;
    private int[] ids = new int[]{
            R.mipmap.schoolicon_early,
            R.mipmap.schoolicon_kindergarden,
            R.mipmap.schoolicon_primary,
            R.mipmap.schoolicon_highschool,
            R.mipmap.schoolicon_internation};
    /**
     * Current results; entry i corresponds to markers entry i, which the marker click handler
     * relies on to find the tapped school.
     */
    private List<SchoolInfo> shcoollist;
    private Map<String, Object> mapdata;
    /**
     * Extra marker for a single school pinned from search or from the followed list; loadMark and
     * loadDetail remove it before drawing again.
     */
    private Marker markdetail;
    /**
     * School shown in the detail popup; collect() flips its followed state and count after the
     * server call succeeds.
     */
    private SchoolInfo info;
    /**
     * Id of the last tapped school, used to refresh its detail popup after a login event.
     */
    private String Schoolid;
    /**
     * True while the list face is showing; sent with each search request.
     */
    private boolean isList;
    /**
     * Set to false when the device's city differs from the stored city; the distance line and the
     * reset and setting buttons are then hidden.
     */
    private boolean isSamaCity = true;
    private PopupWindow popu;
    /**
     * Child conditions of the active school type; initPopu and showPopu address them through the
     * three filter slots by index.
     */
    private List<SchoolSearchChildCondition> searchChildList;
    /**
     * Parallel arrays: entry i in each is the icon, label or container of filter slot i, on the
     * map face (imgs, texts, liners) and the list face (pimgs, ptexts, pliners).
     */
    private ImageView[] imgs, pimgs;
    private TextView[] texts, ptexts;
    private LinearLayout[] liners, pliners;
    /**
     * Index of the filter slot whose popup is open, or -1 when none is; pressing the same slot
     * again closes the popup instead of rebuilding it.
     */
    private int oldstate = -1;
    private String configId;
    private AlertDialog ChangeCityDialog;
    /**
     * Selected district in the location popup; it persists between openings, so the popup reopens
     * on the last district.
     */
    private int loactionSelect;
    /**
     * Location filter sent with searches; null for both means no district or plate restriction.
     */
    private String district;
    private String plate;
    private TextItemAdapterTo adapterto;
    /**
     * True until the first touch event, when the hints are faded out and the flag is stored.
     */
    boolean isFirstAnim = true;
    /**
     * Stored list of school ids for comparison; the compare button in the detail popup appends to
     * it.
     */
    private BTSchoolid btSchoolid;
    private List<String> schoolidlist;
    /**
     * Guards the type attribute in loadView so only the first call adds it; later type changes add
     * it in showSchoolPopu after clearing attributes.
     */
    boolean isDefaultLoad;
    /**
     * Turned off when the user closes the banner, so later searches keep it hidden for the rest of
     * this activity's life.
     */
    private boolean isShowAd;
    private SchoolTagAdapter adapter01, adapter02;
    private SchoolListAdapter adapter;
    private SchoolSearchCondition searchCondition;
    private CustomPowerMenu customPowerMenu;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_schoolmap);
        LoadingUtil.showLoading(this);
        ButterKnife.bind(this);
        schoolidlist = new ArrayList<>();
        btSchoolid = new BTSchoolid(getApplicationContext());
        // Stores an empty list as the compare id list each time the screen is created, before the
        // detail popup can append to it.
        btSchoolid.setDataList(schoolidlist);
        // The MapView needs the saved state before any call to getMap.
        map.onCreate(savedInstanceState);
        // Registers for onEventMainThread; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        configId = this.getIntent().getExtras().getString("configId");
        isShowAd = true;
        initView();
    }

    private void initView() {
        // Hints show only while the stored flag is still false, which means the user has not
        // touched this screen before.
        if (!BTPreferencesMessage.getInstance(App.instance).getmPointInfo().isFirstZexiao()) {
            imgTihsi.setVisibility(View.VISIBLE);
            imgTihsi01.setVisibility(View.VISIBLE);
            imgChangtype.setVisibility(View.VISIBLE);
        } else {
            imgTihsi.setVisibility(View.GONE);
            imgTihsi01.setVisibility(View.GONE);
            imgChangtype.setVisibility(View.GONE);
        }
        // The flip animators and camera distance must be ready before flipCard can run.
        setAnimators();
        setCameraDistance();
        // The slot arrays are filled before getSearchCondition's callback calls initPopu, which
        // indexes them.
        imgs = new ImageView[]{imgC01, imgC02, imgC03};
        texts = new TextView[]{textC01, textC02, textC03};
        pimgs = new ImageView[]{imgP01, imgP02, imgP03};
        ptexts = new TextView[]{textP01, textP02, textP03};
        liners = new LinearLayout[]{llC01, llC02, llC03};
        pliners = new LinearLayout[]{llP01, llP02, llP03};
        // The three steps start independent asynchronous work: the follow count, the condition set
        // (which leads to the first search), and the location fix.
        getSchoolList();
        getSearchCondition();
        initMapView();


    }

    private void dingwei() {
        // Takes one high-accuracy fix. On success it stops the client, stores the fix in
        // mlatitude1 and mlongitude1, and starts a reverse geocode with a 200 m radius, whose
        // result arrives in onRegeocodeSearched. A fix with a non-zero error code is ignored, so
        // the reference point is never placed.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        mlocationClient.stopLocation();
                        mlongitude1 = aMapLocation.getLongitude();
                        mlatitude1 = aMapLocation.getLatitude();
                        LatLonPoint latLonPoint = new LatLonPoint(mlatitude1, mlongitude1);
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        geocodeSearch.getFromLocationAsyn(query);
                    }
                }
            }
        });
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Location requests use the HTTPS protocol.
        mLocationOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        // Requests a single fix rather than continuous updates.
        mLocationOption.setOnceLocation(true);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // 给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();


    }

    private void getSearchCondition() {
        // On success the last condition flagged as selected becomes select; if none is flagged,
        // select keeps its value (0 the first time). For example, flags false, true, true give
        // select = 2. A failure only hides the loading dialog, so no search runs.
        new GetSchoolSearchConditionVer6Service(this).GetSchoolSearchConditionVer6(configId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int responseCode, Object data) {
                if (isSuccess) {
                    searchConditionList = (List<SchoolSearchCondition>) data;
                    for (int i = 0; i < searchConditionList.size(); i++) {
                        if (searchConditionList.get(i).isSelected()) {
                            select = i;
                        }
                    }
                    loadView();
                } else {
                    LoadingUtil.hidding();
                }

            }
        });

    }

    private void loadView() {
        // Rebuilds the filter area for the condition at select. It shows or hides the tag rows,
        // refills the three slots, wires the leaderboard entries, and then searches.
        searchCondition = searchConditionList.get(select);
        searchChildList = searchCondition.getConditionList();
        textShoolType.setText(searchCondition.getName());
        // A null or empty attribute list hides both tag rows; otherwise both rows are bound to the
        // same arrtlist.
        if (searchCondition.getAttributeList() == null || searchCondition.getAttributeList().size() == 0) {
            recycleview.setVisibility(View.GONE);
            recycleviewlist.setVisibility(View.GONE);
        } else {
            recycleview.setVisibility(View.VISIBLE);
            recycleviewlist.setVisibility(View.VISIBLE);
            arrtlist = searchCondition.getAttributeList();
            initRecycleView();
        }
        // Runs on every type change; initPopu also appends any preselected child values to
        // attributes.
        initPopu();
        if (searchCondition != null) {
            LeaderBoardInfo leaderBoardInfo = searchCondition.getSortListEntry();
            // The leaderboard entries get their icon from the server, falling back to a bundled
            // image; both faces open the same menu.
            if (leaderBoardInfo == null) {
                llC04.setVisibility(View.GONE);
                llP04.setVisibility(View.GONE);
            } else {
                llC04.setVisibility(View.VISIBLE);
                llP04.setVisibility(View.VISIBLE);
                Glide.with(this).load(leaderBoardInfo.getIconUrl())
                        .placeholder(R.mipmap.icon_leader_board)
                        .error(R.mipmap.icon_leader_board)
                        .into(imgC04);
                Glide.with(this).load(leaderBoardInfo.getIconUrl())
                        .placeholder(R.mipmap.icon_leader_board)
                        .error(R.mipmap.icon_leader_board)
                        .into(imgP04);
                llP04.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        leaderBoardClickListener(leaderBoardInfo);
                    }
                });
                llC04.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        leaderBoardClickListener(leaderBoardInfo);
                    }
                });
            }
        }

        // Adds the school type as the first filter entry only on the first load; for example, with
        // select = 1, attributes becomes [type 1] before any preselected child values are
        // appended.
        if (!isDefaultLoad) {
            isDefaultLoad = true;
            DoSearchSchoolAttribute searchSchoolAttribute = new DoSearchSchoolAttribute();
            searchSchoolAttribute.setKey(searchConditionList.get(select).getKey());
            searchSchoolAttribute.setValue(searchConditionList.get(select).getValue());
            searchSchoolAttribute.setName(searchConditionList.get(select).getName());
            attributes.add(searchSchoolAttribute);
        }

        // The first load searches around the current camera centre. Later loads use getDataTo with
        // isMoveMap cleared, so the camera move to the first result does not search again.
        if (isFirstLoadView) {
            isFirstLoadView = false;
            getData();
        } else {
            isMoveMap = false;
            getDataTo();
        }

    }

    private void leaderBoardClickListener(LeaderBoardInfo leaderBoardInfo) {
        // With two or more categories a dropdown under the map-face entry lets the user pick one;
        // with exactly one the leaderboard screen opens directly with that category.
        if (leaderBoardInfo.getCategoryList().size() > 1) {
            customPowerMenu = new CustomPowerMenu.Builder<>(this, new LeaderBoardMenuAdapter())
                    .addItemList(leaderBoardInfo.getCategoryList())
                    .setMenuView(R.layout.layout_leaderboard_power_menu)
                    .setDividerHeight(1)
                    .setDivider(getResources().getDrawable(R.drawable.divider_menu))
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<String>() {
                        @Override
                        public void onItemClick(int position, String item) {
                            // Marks the tapped row as selected and closes the menu before
                            // navigating.
                            if (customPowerMenu != null) {
                                customPowerMenu.setSelectedPosition(position);
                                customPowerMenu.dismiss();
                            }
                            ARouter.getInstance().build("/app/LeaderBoardAreaActivity")
                                    .withString("category", item)
                                    .navigation();
                        }
                    }).build();
            customPowerMenu.showAsDropDown(llC04);
        } else {
            ARouter.getInstance().build("/app/LeaderBoardAreaActivity")
                    .withString("category", leaderBoardInfo.getCategoryList().get(0))
                    .navigation();
        }
    }

    private void initPopu() {
        // Hides all three slots on both faces first, so a type with fewer child conditions leaves
        // the unused slots hidden.
        for (int i = 0; i < pliners.length; i++) {
            pliners[i].setVisibility(View.GONE);
            liners[i].setVisibility(View.GONE);
        }
        if (searchChildList != null && searchChildList.size() != 0) {
            for (int i = 0; i < searchChildList.size(); i++) {
                pliners[i].setVisibility(View.VISIBLE);
                liners[i].setVisibility(View.VISIBLE);
                // A child with a preselected value shows that value and adds it to attributes;
                // otherwise the slot shows the condition's name. For example, children ["Area"
                // with no value, "Fee" with value "X"] give labels "Area" and "X", and one added
                // attribute with Fee's key.
                if (searchChildList.get(i).getSelectedValue() != null && !TextUtils.isEmpty(searchChildList.get(i).getSelectedValue())) {
                    texts[i].setText(searchChildList.get(i).getSelectedValue());
                    ptexts[i].setText(searchChildList.get(i).getSelectedValue());
                    DoSearchSchoolAttribute searchSchoolAttribute = new DoSearchSchoolAttribute();
                    searchSchoolAttribute.setName(searchChildList.get(i).getName());
                    searchSchoolAttribute.setKey(searchChildList.get(i).getKey());
                    searchSchoolAttribute.setValue(searchChildList.get(i).getSelectedValue());
                    attributes.add(searchSchoolAttribute);
                } else {
                    texts[i].setText(searchChildList.get(i).getName());
                    ptexts[i].setText(searchChildList.get(i).getName());
                }
            }
        }

    }

    private void getSchoolList() {
        // Asks for the followed schools and shows their count on the badge. The list is also kept
        // for the followed-list screen that rl_collect opens.
        new GetSchoolFollowService().getFollwSchoollist(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int responseCode, Object data) {
                if (isSuccess) {
                    collectScoolit = (List<SchoolInfocompare>) data;
                    if (collectScoolit == null || collectScoolit.size() == 0) {
                        rlCollectnum.setVisibility(View.GONE);
                    } else {
                        rlCollectnum.setVisibility(View.VISIBLE);
                        textCollectnum.setText(collectScoolit.size() + "");
                    }
                } else {
                    rlCollectnum.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initMapView() {

        // This activity receives both geocode callbacks, so it must be registered before dingwei
        // starts the lookup chain.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        isFirst = true;
        if (aMap == null) {
            aMap = map.getMap();
        }
        // Tapping the map closes the type dropdown if it is open and dismisses the detail popup.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (llStatus.getVisibility() == View.VISIBLE) showSchoolPopu();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        aMap.setOnCameraChangeListener(this);
        // The built-in location style draws only the location dot: the stroke and fill are fully
        // transparent, and the 1000 m circle is drawn separately in loadCity.
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        style.showMyLocation(true);
        style.interval(2000);
        style.strokeColor(Color.argb(0, 0, 0, 0));
        style.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(style);
        // Hides the built-in zoom and locate buttons; imgResetlocation takes the place of the
        // locate button.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Location starts last, so the geocoder listener and map are ready when the fix arrives.
        dingwei();

    }


    /**
     * Required by the listener; intermediate positions during a gesture are ignored and only the
     * settled position is handled below.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("Tag", "onCameraChangeFinish--" + cameraPosition.target.latitude + "--" + cameraPosition.target.longitude);
        // Skips the settle when its centre longitude equals the device fix exactly, as after a
        // reset to the device position.
        if (cameraPosition.target.longitude == mlongitude1) {
            return;
        }
        // On the first settle at a zoom other than 14, the camera is snapped to the stored zoom
        // and the method returns; the settle that follows that move then takes the normal path.
        if (isFirst && cameraPosition.zoom != 14) {
            isFirst = false;
            Log.e("Tag", "moveCamera1000");
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude), zoom));
            return;
        }
        // A search runs only when the settled zoom equals the stored zoom and the last move was
        // not made by getDataTo. Zooming in or out changes zoom at the end of this method, so the
        // next pan at the new zoom is treated normally.
        if (cameraPosition.zoom == zoom && isMoveMap) {
            // With no earlier camera-driven search, any settle clears the markers and searches
            // page 1. isLoadMark false (set after picking a followed school) skips exactly one
            // such search and is then reset to true.
            if (lastlatitude == 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).remove();
                }
                latitude = cameraPosition.target.latitude;
                longitude = cameraPosition.target.longitude;
                if (isLoadMark && attributes.size() != 0) {
                    lastlatitude = cameraPosition.target.latitude;
                    lastlongtitude = cameraPosition.target.longitude;
                    pageIndex = 1;
                    getData();
                }
                isLoadMark = true;

            } else {
                latitude = cameraPosition.target.latitude;
                longitude = cameraPosition.target.longitude;
                // Later settles search again only after moving more than 500 m from the last
                // search centre. For example, a settle 620 m away clears the markers and loads
                // page 1, while 300 m away leaves the current results.
                if (AmapUtils.calculateLineDistance(new LatLng(lastlatitude, lastlongtitude), new LatLng(latitude, longitude)) > 500) {
                    for (int i = 0; i < markers.size(); i++) {
                        markers.get(i).remove();
                    }
                    latitude = cameraPosition.target.latitude;
                    longitude = cameraPosition.target.longitude;
                    if (isLoadMark && attributes.size() != 0) {
                        lastlatitude = cameraPosition.target.latitude;
                        lastlongtitude = cameraPosition.target.longitude;
                        pageIndex = 1;
                        getData();
                    }
                    isLoadMark = true;
                }

            }
        }
        // Re-enables camera-driven searches after any suppressed move, and records the settled
        // zoom unless it is 10.
        isMoveMap = true;
        if (cameraPosition.zoom != 10) zoom = cameraPosition.zoom;
    }

    private void getData() {
        // Sends the reference point (mlongitude, mlatitude), the map centre (longitude, latitude),
        // city, district, plate, the attributes list and isList. The result is a map with an
        // "adinfo" list and a "list" of schools. On failure only the refresh and load-more
        // indicators stop.
        new SearchByArrtiuService().search(pageIndex, pageSize, mlongitude, mlatitude, longitude, latitude, City, district, plate, attributes, isList, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int responseCode, Object data) {
                xllistview.stopRefresh();
                xllistview.stopLoadMore();
                if (isSuccess) {
                    mapdata = (Map<String, Object>) data;
                    // The advert is refreshed from every page, including load-more pages.
                    adinfo = (List<BannersInfo>) mapdata.get("adinfo");
                    loadADInfo(adinfo);
                    // Page 1 replaces the results. An empty or short page (fewer than 50) turns
                    // load-more off; a full page of 50 leaves it on.
                    if (pageIndex == 1) {
                        shcoollist = (List<SchoolInfo>) mapdata.get("list");
                        if (shcoollist == null || shcoollist.size() == 0) {
                            xllistview.setPullLoadEnable(false);
                            xllistview.setfootText("没有更多了");
                        } else {
                            if (shcoollist.size() < pageSize) {
                                xllistview.setPullLoadEnable(false);
                                xllistview.setfootText("没有更多了");
                            } else {
                                xllistview.setPullLoadEnable(true);
                                xllistview.setfootText("记载更多");
                            }
                        }
                    } else {
                        // Later pages append to shcoollist. An empty or short page turns load-more
                        // off and hides the footer.
                        List<SchoolInfo> thlist = (List<SchoolInfo>) mapdata.get("list");
                        if (thlist == null || thlist.size() == 0) {
                            xllistview.setPullLoadEnable(false);
                            xllistview.setfootText("没有更多了");
                            xllistview.sethidefoot();
                        } else {
                            shcoollist.addAll(thlist);
                            if (thlist.size() < pageSize) {
                                xllistview.setPullLoadEnable(false);
                                xllistview.setfootText("没有更多了");
                                xllistview.sethidefoot();
                            } else {
                                xllistview.setPullLoadEnable(true);
                                xllistview.setfootText("加载更多");
                            }
                        }
                    }

                    // Markers are rebuilt only for page 1, so schools from load-more pages appear
                    // in the list but not on the map.
                    if (pageIndex == 1) {
                        loadMark();
                    }
                    // The adapter exists only after the list face has been shown once; until then
                    // the results update only the map.
                    if (adapter != null) {
                        adapter.setData(shcoollist);
                    }

                }
            }
        });
    }

    private void loadADInfo(List<BannersInfo> adinfo) {
        // The picture URL gets a query that asks for an image sized to the banner. For example, if
        // dip2px gives 90 px for 30 dp and 120 px for 40 dp on a 1080-px-wide screen, the query
        // asks for w/990/h/120.
        int ophight = DpToPxUTil.dip2px(this, 40);
        int opwidth = ScreenUtil.getScreenWidth() - DpToPxUTil.dip2px(this, 30);
        if (isShowAd) {
            if (adinfo == null || adinfo.size() == 0) {
                rlAd.setVisibility(View.GONE);
            } else {
                // Keeps this list for the banner click, which reads its first entry.
                myadinfo = adinfo;
                rlAd.setVisibility(View.VISIBLE);
                Glide.with(App.instance)
                        .load(adinfo.get(0).getPicUrl() + "?imageView2/1/w/" + opwidth + "/h/" + ophight)
                        .transform(new GlideRoundCornerTransform(this, DpToPxUTil.dip2px(this, 20)))
                        .into(imgAdpicture);
            }
        } else {
            rlAd.setVisibility(View.GONE);
        }

    }

    private void getDataTo() {
        // Same request and paging as getData. isMoveMap is cleared first so the camera move to the
        // first result does not start another search; it is set back when no move will happen
        // (empty page 1 or a failed request).
        isMoveMap = false;
        new SearchByArrtiuService().search(pageIndex, pageSize, mlongitude, mlatitude, longitude, latitude, City, district, plate, attributes, isList, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int responseCode, Object data) {
                xllistview.stopRefresh();
                xllistview.stopLoadMore();
                if (isSuccess) {
                    mapdata = (Map<String, Object>) data;
                    loadADInfo((List<BannersInfo>) mapdata.get("adinfo"));
                    if (pageIndex == 1) {
                        shcoollist = (List<SchoolInfo>) mapdata.get("list");
                        if (shcoollist == null || shcoollist.size() == 0) {
                            xllistview.setPullLoadEnable(false);
                            xllistview.setfootText("没有更多了");
                        } else {
                            if (shcoollist.size() < pageSize) {
                                xllistview.setPullLoadEnable(false);
                                xllistview.setfootText("没有更多了");
                            } else {
                                xllistview.setPullLoadEnable(true);
                                xllistview.setfootText("记载更多");
                            }
                        }
                    } else {
                        List<SchoolInfo> thlist = (List<SchoolInfo>) mapdata.get("list");
                        if (thlist == null || thlist.size() == 0) {
                            xllistview.setPullLoadEnable(false);
                            xllistview.setfootText("没有更多了");
                            xllistview.sethidefoot();
                        } else {
                            shcoollist.addAll(thlist);
                            if (thlist.size() < pageSize) {
                                xllistview.setPullLoadEnable(false);
                                xllistview.setfootText("没有更多了");
                                xllistview.sethidefoot();
                            } else {
                                xllistview.setPullLoadEnable(true);
                                xllistview.setfootText("加载更多");
                            }
                        }
                    }

                    if (pageIndex == 1) {
                        if (shcoollist != null && shcoollist.size() != 0) {
                            // Centres the map on the first school while keeping the current zoom;
                            // the settle this causes is ignored because isMoveMap is false.
                            LatLng latLng = new LatLng(shcoollist.get(0).getGpsy(), shcoollist.get(0).getGpsx());
                            Log.e("Tag", "moveCamera6666");
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                        } else {
                            isMoveMap = true;
                        }
                        loadMark();
                    }
                    if (adapter != null) {
                        adapter.setData(shcoollist);
                    }
                } else {
                    isMoveMap = true;
                }
            }
        });
    }

    private List<Marker> markers = new ArrayList<>();
    private boolean isLoadMark = true;


    private void loadMark() {
        // Hides the loading dialog shown in onCreate or by a later call, and closes the type
        // dropdown if it is open.
        LoadingUtil.hidding();
        if (llStatus.getVisibility() == View.VISIBLE) showSchoolPopu();
        // Clears the pinned detail marker and every result marker before redrawing, so the map
        // shows only the current page 1 results.
        if (markdetail != null) markdetail.remove();
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).remove();
        }
        if (markers != null) markers.clear();
        if (shcoollist == null || shcoollist.size() == 0) return;
        for (int i = 0; i < shcoollist.size(); i++) {

            // The service gives gpsy as latitude and gpsx as longitude.
            double gpsy = shcoollist.get(i).getGpsy();
            double gpsx = shcoollist.get(i).getGpsx();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(gpsy, gpsx));
            markerOptions.draggable(false);
            markerOptions.setFlat(false);
            // Each marker starts with the bundled icon for the active school type and grows in
            // over 300 ms; the flag image loaded below replaces it when it arrives.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), ids[select])));
            Marker marker = aMap.addMarker(markerOptions);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
            scaleAnimation.setDuration(300);
            marker.setAnimation(scaleAnimation);
            marker.startAnimation();
            markers.add(marker);
            // Captures this iteration's marker so the asynchronous image callback updates the
            // right one.
            Marker fnmarker = markers.get(i);
            Glide.with(App.instance).load(shcoollist.get(i).getFlagUrl())
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Scales the flag to a 48 dp square whatever its shape. For example, with 48
                    // dp = 144 px, a 96x64 image gets factors 1.5 and 2.25 and becomes 144x144.
                    int bitmapWidth = resource.getWidth();
                    int bitmapHeight = resource.getHeight();
                    // 设置想要的大小
                    int newWidth = DpToPxUTil.dip2px(SchoolMapActivity.this, 48);
                    int newHeight = DpToPxUTil.dip2px(SchoolMapActivity.this, 48);
                    // 计算缩放比例
                    float scaleWidth = ((float) newWidth) / bitmapWidth;
                    float scaleHeight = ((float) newHeight) / bitmapHeight;
                    // 取得想要缩放的matrix参数
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    // 得到新的图片
                    Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                    fnmarker.setIcon(BitmapDescriptorFactory.fromBitmap(newBitmap));
                }
            });

            /**
             * 获取点击的图标
             */
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker clickmarker) {
                    // Finds the tapped marker by its index in markers. That school's selected flag
                    // is loaded and its details are fetched; every other marker gets its normal
                    // flag back. A tap on a marker outside markers (the pinned marker or the
                    // reference marker) only resets the flags.
                    if (llStatus.getVisibility() == View.VISIBLE) showSchoolPopu();
                    for (int j = 0; j < markers.size(); j++) {
                        final Marker fnmarker = markers.get(j);
                        if (clickmarker.equals(markers.get(j))) {
                            Glide.with(App.instance).load(shcoollist.get(j).getSelectedFlagUrl())
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int bitmapWidth = resource.getWidth();
                                    int bitmapHeight = resource.getHeight();
                                    // 设置想要的大小
                                    int newWidth = DpToPxUTil.dip2px(SchoolMapActivity.this, 48);
                                    int newHeight = DpToPxUTil.dip2px(SchoolMapActivity.this, 48);
                                    // 计算缩放比例
                                    float scaleWidth = ((float) newWidth) / bitmapWidth;
                                    float scaleHeight = ((float) newHeight) / bitmapHeight;
                                    // 取得想要缩放的matrix参数
                                    Matrix matrix = new Matrix();
                                    matrix.postScale(scaleWidth, scaleHeight);
                                    // 得到新的图片
                                    Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                                    fnmarker.setIcon(BitmapDescriptorFactory.fromBitmap(newBitmap));
                                }
                            });
                            if (aMap != null) {
                                // Remembers the id so a later login event can reload this popup;
                                // distances are measured from the reference point.
                                SchoolInfo info = shcoollist.get(j);
                                Schoolid = info.getSchoolID();
                                getDetailData(info.getSchoolID(), mlongitude, mlatitude);
                            }
                        } else {
                            Glide.with(App.instance).load(shcoollist.get(j).getFlagUrl())
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int bitmapWidth = resource.getWidth();
                                    int bitmapHeight = resource.getHeight();
                                    // 设置想要的大小
                                    int newWidth = DpToPxUTil.dip2px(SchoolMapActivity.this, 48);
                                    int newHeight = DpToPxUTil.dip2px(SchoolMapActivity.this, 48);
                                    // 计算缩放比例
                                    float scaleWidth = ((float) newWidth) / bitmapWidth;
                                    float scaleHeight = ((float) newHeight) / bitmapHeight;
                                    // 取得想要缩放的matrix参数
                                    Matrix matrix = new Matrix();
                                    matrix.postScale(scaleWidth, scaleHeight);
                                    // 得到新的图片
                                    Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                                    fnmarker.setIcon(BitmapDescriptorFactory.fromBitmap(newBitmap));
                                }
                            });

                        }
                    }
                    // Reports the click as handled by this listener.
                    return true;
                }
            });
        }

    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // Builds the adapter only when there are results, using the reference point for distances;
        // each flip to the list rebuilds it from the current shcoollist.
        if (shcoollist == null || shcoollist.size() == 0) {
            return;
        }
        adapter = new SchoolListAdapter(this, shcoollist, mlatitude, mlongitude, isSamaCity);
        xllistview.setAdapter(adapter);
        xllistview.setXListViewListener(this);
        xllistview.setPullLoadEnable(true);
        xllistview.setPullRefreshEnable(true);
        xllistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one, so position 1 maps to shcoollist index 0. The
                // school type is checked first, against two type strings, and those schools open
                // the early-years detail screen. Schools whose nature is the international string
                // open the international screen, and all others open the general detail screen.
                if (shcoollist.get(position - 1).getSchoolType().equals("早教中心") || shcoollist.get(position - 1).getSchoolType().equals("托班")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSameCity", isSamaCity);
                    bundle.putString("SchoolID", shcoollist.get(position - 1).getSchoolID());
                    bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                    ActivityJump.jumpActivity(SchoolMapActivity.this, TobinDetailActivity.class, bundle);
                    overridePendingTransition(R.anim.activtiy_in, 0);
                } else if (shcoollist.get(position - 1).getSchoolNature().equals("国际学校")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSameCity", isSamaCity);
                    bundle.putString("SchoolID", shcoollist.get(position - 1).getSchoolID());
                    bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                    ActivityJump.jumpActivity(SchoolMapActivity.this, InternationalSchoolActivity.class, bundle);
                    overridePendingTransition(R.anim.activtiy_in, 0);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSameCity", isSamaCity);
                    bundle.putString("SchoolID", shcoollist.get(position - 1).getSchoolID());
                    bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                    ActivityJump.jumpActivity(SchoolMapActivity.this, SchoolDetailActivity.class, bundle);
                    overridePendingTransition(R.anim.activtiy_in, 0);
                }
            }
        });
    }


    /**
     * True while the list face is in front.
     */
    private boolean mIsShowBack = false;

    private void flipCard() {
        // Closes any open filter popup before flipping.
        if (popu != null) popu.dismiss();
        // Map to list: the out animation runs on the map face and the in animation on the list
        // face, and the in animation's end listener swaps their visibility. isList only affects
        // the next search request.
        if (!mIsShowBack) {
            isList = true;
            imgMap.setImageResource(R.mipmap.img_location);
            mLeftOutAnimatorSet.setTarget(rootView);
            mLeftInAnimatorSet.setTarget(cardBackContainer);
            mLeftInAnimatorSet.start();
            mLeftOutAnimatorSet.start();
            mIsShowBack = true;
            initListView();

        } else {
            // List to map: the same steps run in reverse, with the right-hand animator sets.
            isList = false;
            imgMap.setImageResource(R.mipmap.newflat01);
            mRightOutAnimatorSet.setTarget(cardBackContainer);
            mRightInAnimatorSet.setTarget(rootView);
            mRightInAnimatorSet.start();
            mRightOutAnimatorSet.start();
            mIsShowBack = false;

        }

    }

    private void showPopu(final int state) {
        // Opens the value popup for filter slot state (0 to 2); nothing happens while the active
        // type has no child conditions.
        if (EmptyUtil.isListEmpty(searchChildList)) {
            return;
        }
        // Pressing the button whose popup is already open closes it and resets oldstate to -1.
        if (oldstate == state && popu != null && popu.isShowing()) {
            oldstate = -1;
            popu.dismiss();
            return;
        }
        if (popu != null) {
            popu.dismiss();
        }
        oldstate = state;
        searchChildList.get(state);
        if (searchChildList.size() <= state) {
            return;
        }
        final SchoolSearchChildCondition childcondition = searchChildList.get(state);
        View popuview = LayoutInflater.from(this).inflate(R.layout.spinner, null);
        ListView listView = (ListView) popuview.findViewById(R.id.list01);
        final ListView listView02 = (ListView) popuview.findViewById(R.id.list02);
        // The location condition uses two lists: districts on the left and the plates of the
        // selected district on the right, which starts with no selection (-1).
        if (childcondition.getKey().equals("schoolLocation")) {
            listView02.setVisibility(View.VISIBLE);
            final TextItemAdapter adapterLocation02 = new TextItemAdapter(this, childcondition.getLocationList().get(loactionSelect).getPlateList(), false, -1);
            listView02.setAdapter(adapterLocation02);
            adapterto = new TextItemAdapterTo(this, loactionSelect, childcondition.getLocationList());
            listView.setAdapter(adapterto);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the current district does nothing. A district with no plates shows
                    // its name on both faces, clears district and plate to null, and searches page
                    // 1; a district with plates only updates both lists.
                    if (position == loactionSelect) {
                        return;
                    }
                    loactionSelect = position;
                    if (childcondition.getLocationList().get(loactionSelect).getPlateList() == null || childcondition.getLocationList().get(loactionSelect).getPlateList().size() == 0) {
                        texts[state].setText(childcondition.getLocationList().get(loactionSelect).getDistrictName());
                        ptexts[state].setText(childcondition.getLocationList().get(loactionSelect).getDistrictName());
                        district = null;
                        plate = null;
                        popu.dismiss();
                        pageIndex = 1;
                        getDataTo();
                    } else {
                        adapterto.setData(loactionSelect);
                        adapterLocation02.setData(childcondition.getLocationList().get(loactionSelect).getPlateList(), -1);
                    }
                }
            });

            listView02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing a plate sets both district and plate, shows the plate on both
                    // faces, and searches page 1.
                    district = childcondition.getLocationList().get(loactionSelect).getDistrictName();
                    plate = childcondition.getLocationList().get(loactionSelect).getPlateList().get(position);
                    texts[state].setText(plate);
                    ptexts[state].setText(plate);
                    popu.dismiss();
                    pageIndex = 1;
                    getDataTo();
                }
            });
        } else {
            // Any other condition uses one value list; a choice replaces earlier entries with the
            // same key in attributes, updates both faces and searches page 1.
            listView02.setVisibility(View.GONE);
            TextItemAdapter adapterItemAdapter = new TextItemAdapter(this, childcondition.getValueList(), false, -1);
            listView.setAdapter(adapterItemAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (attributes != null && attributes.size() != 0) {
                        for (int i = 0; i < attributes.size(); i++) {
                            if (attributes.get(i).getKey().equals(childcondition.getKey())) {
                                attributes.remove(i);
                            }
                        }
                    }
                    DoSearchSchoolAttribute searchSchoolAttribute = new DoSearchSchoolAttribute();
                    searchSchoolAttribute.setName(childcondition.getName());
                    searchSchoolAttribute.setKey(childcondition.getKey());
                    searchSchoolAttribute.setValue(childcondition.getValueList().get(position));
                    attributes.add(searchSchoolAttribute);
                    texts[state].setText(childcondition.getValueList().get(position));
                    ptexts[state].setText(childcondition.getValueList().get(position));
                    pageIndex = 1;
                    getDataTo();
                    popu.dismiss();
                }
            });
        }
        // Both overlays fade in with the same animation while the popup is open; the dismiss
        // listener below fades them out.
        viewbg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        viewbg.startAnimation(animation);
        viewbg01.setVisibility(View.VISIBLE);
        viewbg01.startAnimation(animation);
        popu = new PopupWindow(popuview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popu.setAnimationStyle(R.style.anim_menu_bottombarto);
        // Below API 24 the popup wraps its content. From 24 on, its height is set to the space
        // below the anchor: for example, 1920 px screen height minus an anchor bottom of 400 gives
        // 1520 px.
        if (Build.VERSION.SDK_INT < 24) {
            popu.showAsDropDown(rlPoputitle);
        } else {
            Rect visibleFrame = new Rect();
            rlPoputitle.getGlobalVisibleRect(visibleFrame);
            int height = rlPoputitle.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popu.setHeight(height);
            popu.showAsDropDown(rlPoputitle);
        }
        popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
                AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(SchoolMapActivity.this, R.anim.alphapopuout);
                viewbg.startAnimation(animation);
                viewbg01.setVisibility(View.GONE);
                viewbg01.startAnimation(animation);
            }
        });
    }

    private void initRecycleView() {
        // The tag row on each face uses a horizontal layout, and an existing adapter is refilled
        // instead of being replaced.
        LinearLayoutManager manager;
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(manager); //设置为一个线性布局方式，默认为纵向布局。
        if (adapter01 == null) {
            adapter01 = new SchoolTagAdapter(this, attributes, arrtlist);
        } else {
            adapter01.setData(attributes, arrtlist);
        }
        recycleview.setAdapter(adapter01);
        // Tapping a tag removes it from attributes when its key is already there, and otherwise
        // adds it. Both rows are then refilled and page 1 is searched. For example, tapping tag K
        // while attributes holds [type, K] leaves [type] and searches again.
        adapter01.setOnItemClickListener(new SchoolTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (attributes.size() != 0) {
                    String keyClick = arrtlist.get(pos).getKey();
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < attributes.size(); i++) {
                        strings.add(attributes.get(i).getKey());
                    }
                    if (strings.contains(keyClick)) {
                        for (int i = 0; i < attributes.size(); i++) {
                            if (attributes.get(i).getKey().equals(keyClick)) {
                                attributes.remove(i);
                                adapter01.setData(attributes, arrtlist);
                                // adapter02 is created later in this method; clicks arrive only
                                // after the method has finished, so by then it exists.
                                adapter02.setData(attributes, arrtlist);
                                pageIndex = 1;
                                getDataTo();
                            }
                        }
                    } else {
                        DoSearchSchoolAttribute oneAttr = new DoSearchSchoolAttribute();
                        oneAttr.setKey(arrtlist.get(pos).getKey());
                        oneAttr.setName(arrtlist.get(pos).getName());
                        oneAttr.setValue(arrtlist.get(pos).getValue());
                        attributes.add(oneAttr);
                        adapter01.setData(attributes, arrtlist);
                        adapter02.setData(attributes, arrtlist);
                        pageIndex = 1;
                        getDataTo();
                    }

                } else {
                    DoSearchSchoolAttribute oneAttr = new DoSearchSchoolAttribute();
                    oneAttr.setKey(arrtlist.get(pos).getKey());
                    oneAttr.setName(arrtlist.get(pos).getName());
                    oneAttr.setValue(arrtlist.get(pos).getValue());
                    attributes.add(oneAttr);
                    adapter01.setData(attributes, arrtlist);
                    adapter02.setData(attributes, arrtlist);
                    pageIndex = 1;
                    getDataTo();
                }

            }
        });

        LinearLayoutManager manager1;
        manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleviewlist.setLayoutManager(manager1); //设置为一个线性布局方式，默认为纵向布局。
        if (adapter02 == null) {
            adapter02 = new SchoolTagAdapter(this, attributes, arrtlist);
        } else {
            adapter02.setData(attributes, arrtlist);
        }

        recycleviewlist.setAdapter(adapter02);
        // Same toggle as the map-face row, so the two rows stay identical whichever one is tapped.
        adapter02.setOnItemClickListener(new SchoolTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (attributes.size() != 0) {
                    String keyClick = arrtlist.get(pos).getKey();
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < attributes.size(); i++) {
                        strings.add(attributes.get(i).getKey());
                    }
                    if (strings.contains(keyClick)) {
                        for (int i = 0; i < attributes.size(); i++) {
                            if (attributes.get(i).getKey().equals(keyClick)) {
                                attributes.remove(i);
                                adapter01.setData(attributes, arrtlist);
                                adapter02.setData(attributes, arrtlist);
                                pageIndex = 1;
                                getDataTo();
                            }
                        }
                    } else {
                        DoSearchSchoolAttribute oneAttr = new DoSearchSchoolAttribute();
                        oneAttr.setKey(arrtlist.get(pos).getKey());
                        oneAttr.setName(arrtlist.get(pos).getName());
                        oneAttr.setValue(arrtlist.get(pos).getValue());
                        attributes.add(oneAttr);
                        adapter01.setData(attributes, arrtlist);
                        adapter02.setData(attributes, arrtlist);
                        pageIndex = 1;
                        getDataTo();
                    }

                } else {
                    DoSearchSchoolAttribute oneAttr = new DoSearchSchoolAttribute();
                    oneAttr.setKey(arrtlist.get(pos).getKey());
                    oneAttr.setName(arrtlist.get(pos).getName());
                    oneAttr.setValue(arrtlist.get(pos).getValue());
                    attributes.add(oneAttr);
                    adapter01.setData(attributes, arrtlist);
                    adapter02.setData(attributes, arrtlist);
                    pageIndex = 1;
                    getDataTo();
                }

            }
        });
    }


    public void loadDetail(SchoolInfo info) {
        // Pins one school found by search. Once its flag image loads, the previous pinned marker
        // is replaced with one that shows the image unscaled. The detail request starts at once
        // and does not wait for the image.
        final LatLng la = new LatLng(info.getGpsy(), info.getGpsx());
        Glide.with(App.instance).load(info.getFlagUrl())
                .asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                if (markdetail != null) {
                    markdetail.remove();
                }
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(la);
                markerOptions.draggable(false);
                markerOptions.setFlat(false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource));
                markdetail = aMap.addMarker(markerOptions);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setDuration(300);
                markdetail.setAnimation(scaleAnimation);
                markdetail.startAnimation();

            }
        });

        getDetailData(info.getSchoolID(), mlongitude, mlatitude);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On the first touch of any kind the hint flag is saved, so initView hides the hints next
        // time. The three hints fade over 3 s and are hidden when the imgTihsi fade ends. The
        // event is always passed on afterwards.
        if (isFirstAnim) {
            PointInfo pointInfo = BTPreferencesMessage.getInstance(App.instance).getmPointInfo();
            pointInfo.setFirstZexiao(true);
            BTPreferencesMessage.getInstance(App.instance).setmPointInfo(pointInfo);
            isFirstAnim = false;
            ObjectAnimator animator01 = ObjectAnimator.ofFloat(imgTihsi01, "alpha", new float[]{1, 0});
            animator01.setDuration(3000);
            animator01.start();
            ObjectAnimator animator02 = ObjectAnimator.ofFloat(imgChangtype, "alpha", new float[]{1, 0});
            animator02.setDuration(3000);
            animator02.start();
            ObjectAnimator animator04 = ObjectAnimator.ofFloat(imgTihsi, "alpha", new float[]{1, 0});
            animator04.setDuration(3000);
            animator04.start();
            animator04.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    imgTihsi.setVisibility(View.GONE);
                    imgTihsi01.setVisibility(View.GONE);
                    imgChangtype.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        return super.dispatchTouchEvent(ev);
    }

    private void getDetailData(String schoolid, final double longtitude, final double latitude) {
        // Sends the reference point and the given coordinates with the school id. On success the
        // school is stored in info and shown in the popup; on failure the returned data is shown
        // as a toast message.
        new GetSimpleSchoolDetailService(this).getSchoolDetailInfo(mlongitude, mlatitude, schoolid, longtitude, latitude, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int responseCode, Object data) {
                if (isSuccess) {
                    info = (SchoolInfo) data;
                    showDetailPopu(info, longtitude, latitude);
                } else {
                    Toast.makeText(SchoolMapActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void showDetailPopu(final SchoolInfo info, final double Longitude, final double latitude) {
        // Inflates a fresh popup layout on every call and fills it from info; each optional row is
        // hidden when its data is missing.
        LinearLayout ll_popu = (LinearLayout) LayoutInflater
                .from(SchoolMapActivity.this).inflate(R.layout.popu_detail,
                        null);
        TextView textSchool = (TextView) ll_popu.findViewById(R.id.text_schoolname);
        TextView text_address = (TextView) ll_popu.findViewById(R.id.text_address);
        TextView textDistance = (TextView) ll_popu.findViewById(R.id.text_distance);
        TextView textDongtai = (TextView) ll_popu.findViewById(R.id.text_dongtai);
        ImageView imgNodongtai = (ImageView) ll_popu.findViewById(R.id.img_nopeople);
        ImageView img01 = (ImageView) ll_popu.findViewById(R.id.img01);
        ImageView img02 = (ImageView) ll_popu.findViewById(R.id.img02);
        ImageView img03 = (ImageView) ll_popu.findViewById(R.id.img03);
        ImageView imgDongtai = (ImageView) ll_popu.findViewById(R.id.img_dongtai);
        LinearLayout llDongtai = (LinearLayout) ll_popu.findViewById(R.id.ll_dongtai);
        TextView textBijiao = (TextView) ll_popu.findViewById(R.id.text_duibi);
        LinearLayout ll01 = (LinearLayout) ll_popu.findViewById(R.id.ll_01);
        LinearLayout ll02 = (LinearLayout) ll_popu.findViewById(R.id.ll02);
        LinearLayout ll03 = (LinearLayout) ll_popu.findViewById(R.id.ll03);
        TextView textNature = (TextView) ll_popu.findViewById(R.id.text_schoolnature);
        LinearLayout llHavebus = (LinearLayout) ll_popu.findViewById(R.id.ll_havecard);
        ImageView img_car = (ImageView) ll_popu.findViewById(R.id.img_carline);
        TextView text_car = (TextView) ll_popu.findViewById(R.id.text_car);
        TextView text_tuoban = (TextView) ll_popu.findViewById(R.id.text_schooltuoban);
        TextView text_jituan = (TextView) ll_popu.findViewById(R.id.text_jituanhua);
        RelativeLayout rl_distance = (RelativeLayout) ll_popu.findViewById(R.id.rl_distance);

        // The compare button stays in the layout but is invisible for the two early-years school
        // types.
        if (info.getSchoolType().equals("早教中心") || info.getSchoolType().equals("托班")) {
            textBijiao.setVisibility(View.INVISIBLE);
        } else {
            textBijiao.setVisibility(View.VISIBLE);
        }
        // Specialist area: with no specialists and no news it is hidden; with news only, a
        // placeholder image replaces the avatars. Otherwise one to three avatars are shown, so a
        // school with five specialists still shows the first three.
        if (info.getListSpecialist() == null || info.getListSpecialist().size() == 0) {
            if (info.getLatestNews() == null || TextUtils.isEmpty(info.getLatestNews())) {
                imgDongtai.setVisibility(View.GONE);
                llDongtai.setVisibility(View.GONE);
            } else {
                imgDongtai.setVisibility(View.VISIBLE);
                llDongtai.setVisibility(View.VISIBLE);
                imgNodongtai.setVisibility(View.VISIBLE);
                img01.setVisibility(View.GONE);
                img02.setVisibility(View.GONE);
                img03.setVisibility(View.GONE);
            }
        } else {
            imgDongtai.setVisibility(View.VISIBLE);
            llDongtai.setVisibility(View.VISIBLE);
            imgNodongtai.setVisibility(View.GONE);
            if (info.getListSpecialist().size() == 1) {
                img01.setVisibility(View.VISIBLE);
                img02.setVisibility(View.GONE);
                img03.setVisibility(View.GONE);
                Glide.with(App.instance).load(info.getListSpecialist().get(0).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(img01);
            } else if (info.getListSpecialist().size() == 2) {
                img01.setVisibility(View.VISIBLE);
                img02.setVisibility(View.VISIBLE);
                img03.setVisibility(View.GONE);
                Glide.with(App.instance).load(info.getListSpecialist().get(0).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(img01);
                Glide.with(App.instance).load(info.getListSpecialist().get(1).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(img02);
            } else {
                img01.setVisibility(View.VISIBLE);
                img02.setVisibility(View.VISIBLE);
                img03.setVisibility(View.VISIBLE);
                Glide.with(App.instance).load(info.getListSpecialist().get(0).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(img01);
                Glide.with(App.instance).load(info.getListSpecialist().get(1).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(img02);
                Glide.with(App.instance).load(info.getListSpecialist().get(2).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(img03);
            }
        }
        if (info.getLatestNews() != null) {
            textDongtai.setText(info.getLatestNews());
        }
        // Joins nature, level and duration with a middle dot and skips empty parts. For example,
        // nature "A", no level and duration "6" give "A·6"; when all three are empty the whole row
        // is hidden.
        String nature = "";
        if (info.getSchoolNature() != null && !TextUtils.isEmpty(info.getSchoolNature())) {
            nature += info.getSchoolNature();
        }
        if (info.getSchoolLevel() != null && !TextUtils.isEmpty(info.getSchoolLevel())) {
            if (!TextUtils.isEmpty(nature)) {
                nature += "·" + info.getSchoolLevel();
            } else {
                nature += info.getSchoolLevel();
            }
        }
        if (info.getEducationLength() != null && !TextUtils.isEmpty(info.getEducationLength())) {
            if (!TextUtils.isEmpty(nature)) {
                nature += "·" + info.getEducationLength();
            } else {
                nature += info.getEducationLength();
            }
        }
        if (!TextUtils.isEmpty(nature)) {
            textNature.setText(nature);
        } else {
            ll01.setVisibility(View.GONE);
        }
        // Bus row: with a bus but no bus note id, the car icon is hidden, the text turns black and
        // the row is not clickable. With no bus but a nursery class, only the nursery label is
        // shown. With neither, the whole row is hidden.
        if (info.isHaveBus()) {
            llHavebus.setVisibility(View.VISIBLE);
            if (info.getBusNoteId() == null || TextUtils.isEmpty(info.getBusNoteId())) {
                img_car.setVisibility(View.GONE);
                text_car.setTextColor(getResources().getColor(R.color.black));
                llHavebus.setClickable(false);
            } else {
                llHavebus.setClickable(true);
            }
            if (info.isTobin()) {
                text_tuoban.setVisibility(View.VISIBLE);
            } else {
                text_tuoban.setVisibility(View.GONE);
            }
        } else if (info.isTobin()) {
            text_tuoban.setVisibility(View.VISIBLE);
            text_tuoban.setText("有托班");
            llHavebus.setVisibility(View.GONE);
        } else {
            ll02.setVisibility(View.GONE);
        }

        // Shows the group or the study-area text when the school has one, checking the group
        // first; otherwise the row is hidden.
        if (info.isBeBusinessGroup()) {
            text_jituan.setText("集团化办公：" + info.getBusinessGroup());
        } else if (info.isBeStudyArea()) {
            text_jituan.setText("学区化办公：" + info.getStudyArea());
        } else {
            ll03.setVisibility(View.GONE);
        }
        // These views are kept in fields so collect() can update them after its server call
        // returns.
        textGuanzhunumber = (TextView) ll_popu.findViewById(R.id.text_guanzhunumber);
        imgCollect = (ImageView) ll_popu.findViewById(R.id.img_collect);
        textSchool.setText(info.getPartName());
        text_address.setText(info.getAddress());
        if (info.isFollowed()) {
            imgCollect.setImageResource(R.mipmap.collect01);
        } else {
            imgCollect.setImageResource(R.mipmap.uncollect01);
        }
        if (info.getFollowNumber() != 0) {
            textGuanzhunumber.setText(info.getFollowNumber() + "人关注");
        } else {
            textGuanzhunumber.setText("关注");
        }
        // The distance line needs the same-city case and a known address. An address longer than 9
        // characters is cut to 6 plus "...", and the field itself keeps the shortened text.
        // Distances over 1000 m are shown in km via FormatUtil.m2; others in metres.
        if (isSamaCity && address != null) {
            rl_distance.setVisibility(View.VISIBLE);
            if (address.length() > addresslength) {
                address = address.substring(0, addresslength - 3) + "...";
            }
            if (info.getDistance() > 1000) {
                double distance = info.getDistance();
                textDistance.setText("距‘" + address + "’" + FormatUtil.m2(distance / 1000) + "km");
            } else {
                textDistance.setText("距‘" + address + "’" + info.getDistance() + "m");
            }
        } else {
            rl_distance.setVisibility(View.GONE);
        }


        ll_popu.findViewById(R.id.img_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 0 to unfollow a followed school and 1 to follow one that is not followed.
                if (info.isFollowed()) {
                    collect(info.getSchoolID(), 0);
                } else {
                    collect(info.getSchoolID(), 1);
                }
            }
        });


        ll_popu.findViewById(R.id.text_duibi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user adds this school to the stored compare list and opens the
                // comparison screen with the coordinates this popup was given; anyone else is sent
                // to login.
                if (BTPreferences.getInstance(SchoolMapActivity.this).getmUser() != null && BTPreferences.getInstance(SchoolMapActivity.this).getmUser().getUserId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", latitude);
                    bundle.putDouble("longitude", Longitude);
                    bundle.putString("schoolId", info.getSchoolID());
                    schoolidlist = btSchoolid.getDataList();
                    schoolidlist.add(info.getSchoolID());
                    btSchoolid.setDataList(schoolidlist);
                    ActivityJump.jumpActivity(SchoolMapActivity.this, TabViewActivity.class, bundle);

                } else {
                    ActivityJump.jumpActivity(SchoolMapActivity.this, LoginActivity.class);
                }


            }
        });
        // Tapping the popup body closes it and opens the detail screen, chosen by the same rules
        // as the list, with an extra flag asking for the entry animation.
        ll_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (info.getSchoolType().equals("早教中心") || info.getSchoolType().equals("托班")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SchoolID", info.getSchoolID());
                    bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                    bundle.putBoolean("isAnimation", true);
                    bundle.putBoolean("isSameCity", isSamaCity);
                    ActivityJump.jumpActivity(SchoolMapActivity.this, TobinDetailActivity.class, bundle);
                    overridePendingTransition(R.anim.activtiy_in, 0);
                } else if (info.getSchoolNature().equals("国际学校")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SchoolID", info.getSchoolID());
                    bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                    bundle.putBoolean("isAnimation", true);
                    bundle.putBoolean("isSameCity", isSamaCity);
                    ActivityJump.jumpActivity(SchoolMapActivity.this, InternationalSchoolActivity.class, bundle);
                    overridePendingTransition(R.anim.activtiy_in, 0);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("SchoolID", info.getSchoolID());
                    bundle.putDouble("mlatitude", mlatitude);
                    bundle.putDouble("mlongitude", mlongitude);
                    bundle.putString("address", address);
                    bundle.putBoolean("isAnimation", true);
                    bundle.putBoolean("isSameCity", isSamaCity);
                    ActivityJump.jumpActivity(SchoolMapActivity.this, SchoolDetailActivity.class, bundle);
                    overridePendingTransition(R.anim.activtiy_in, 0);
                }

            }
        });
        // Reuses the visible popup by swapping its content; otherwise a new popup is created,
        // anchored to the title bar.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setContentView(ll_popu);
        } else {
            popupWindow = MyPopupWindow.createPopupWindowthree(SchoolMapActivity.this, ll_popu, rlTitle);
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed or empty reverse geocode leaves everything as it is, so no reference point is
        // placed.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        // When the device's city differs from the stored city, the reset and setting buttons are
        // hidden, same-city mode is turned off, and the stored city name is geocoded;
        // onGeocodeSearched then moves the map there. A matching city places the reference point
        // with loadCity.
        if (!result.getRegeocodeAddress().getCity().equals(CommonPreference.getCity())) {
            imgResetlocation.setVisibility(View.GONE);
            imgSetting.setVisibility(View.GONE);
            isSamaCity = false;
            GeocodeQuery query = new GeocodeQuery(CommonPreference.getCity(), "");
            geocodeSearch.getFromLocationNameAsyn(query);
        } else {
            Log.e("Tag", "loadCity==");
            loadCity();
        }

    }

    private void loadCity() {
        // With no saved address, the device fix becomes the reference point and is saved to the
        // user record. The label comes from the intent's "address" extra, with a fixed default.
        // Only the zoom is applied to the camera here.
        if (BTPreferences.getInstance(this).getmUser().getAddress() == null || TextUtils.isEmpty(BTPreferences.getInstance(this).getmUser().getAddress())) {
            address = this.getIntent().getExtras().getString("address", "您");
            Log.e("Tag", "moveCamera888");
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            User user = BTPreferences.getInstance(this).getmUser();
            user.setGPSX(mlongitude1);
            user.setGPSY(mlatitude1);
            BTPreferences.getInstance(this).setmUser(user);
            mlatitude = mlatitude1;
            mlongitude = mlongitude1;
            LatLng latLng = new LatLng(mlatitude, mlongitude);
        /*属性设置*/
            coption = new CircleOptions().center(latLng).radius(1000).fillColor(Color.argb(50, 56, 153, 194)).strokeColor(Color.argb(50, 56, 153, 194)).strokeWidth(0);
            // The circle and the reference marker are each added only once; later calls leave the
            // existing ones in place.
            if (cricle == null)
                cricle = aMap.addCircle(coption);
            if (myLocationMark == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.draggable(false);
                markerOptions.setFlat(false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.center)));
                myLocationMark = aMap.addMarker(markerOptions);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setDuration(500);
                myLocationMark.setAnimation(scaleAnimation);
                myLocationMark.startAnimation();
            }
        } else if (AmapUtils.calculateLineDistance(new LatLng(BTPreferences.getInstance(this).getmUser().getGPSY(), BTPreferences.getInstance(this).getmUser().getGPSX()),
                new LatLng(mlatitude1,
                        mlongitude1)) < 100000) {
            address = BTPreferences.getInstance(this).getmUser().getAddress();
            mlatitude = BTPreferences.getInstance(this).getmUser().getGPSY();
            mlongitude = BTPreferences.getInstance(this).getmUser().getGPSX();
            LatLng latLng = new LatLng(mlatitude, mlongitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        /*属性设置*/
            coption = new CircleOptions().center(latLng).radius(1000).fillColor(Color.argb(50, 56, 153, 194)).strokeColor(Color.argb(50, 56, 153, 194)).strokeWidth(0);
            if (cricle == null)
                cricle = aMap.addCircle(coption);
            if (myLocationMark == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.draggable(false);
                markerOptions.setFlat(false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.center)));
                myLocationMark = aMap.addMarker(markerOptions);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setDuration(500);
                myLocationMark.setAnimation(scaleAnimation);
                myLocationMark.startAnimation();
            }
        } else {
            // A saved address 100 km or more from the device fix is replaced: the device fix
            // becomes the reference point and is saved to the user record, as in the first branch.
            address = this.getIntent().getExtras().getString("address", "您");
            Log.e("Tag", "moveCamera888");
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            User user = BTPreferences.getInstance(this).getmUser();
            user.setGPSX(mlongitude1);
            user.setGPSY(mlatitude1);
            BTPreferences.getInstance(this).setmUser(user);
            mlatitude = mlatitude1;
            mlongitude = mlongitude1;
            LatLng latLng = new LatLng(mlatitude, mlongitude);
        /*属性设置*/
            coption = new CircleOptions().center(latLng).radius(1000).fillColor(Color.argb(50, 56, 153, 194)).strokeColor(Color.argb(50, 56, 153, 194)).strokeWidth(0);
            if (cricle == null)
                cricle = aMap.addCircle(coption);
            if (myLocationMark == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.draggable(false);
                markerOptions.setFlat(false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.center)));
                myLocationMark = aMap.addMarker(markerOptions);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setDuration(500);
                myLocationMark.setAnimation(scaleAnimation);
                myLocationMark.startAnimation();
            }
        }
    }


    public String getNearestName(List<PoiItem> poiItems, LatLng referLatLng) {
        // Returns the toString of the POI closest to referLatLng, counting only those nearer than
        // 500 m. For example, POIs at 620 m and 340 m give the 340 m one; an empty list or none
        // within 500 m gives "".
        String name = "";
        double currDistance = 500;
        for (int i = 0; i <= poiItems.size() - 1; i++) {
            PoiItem poiItem = poiItems.get(i);
            LatLng llLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            double distance = AMapUtils.calculateLineDistance(referLatLng, llLatLng);
            if (distance < currDistance) {
                name = poiItem.toString();
                currDistance = distance;
            }
        }
        return name;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // A failure code, or an empty address list,
        // leaves the camera where it is.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                Log.e("Tag", "onGeocodeSearched==");
                // The first match becomes the map centre. Moving the camera there makes
                // onCameraChangeFinish run a search around the stored city.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                latitude = address.getLatLonPoint().getLatitude();
                longitude = address.getLatLonPoint().getLongitude();
                otherla = new LatLng(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(otherla));
            }
        }
    }


    public void collect(String schoolid, final int isfollow) {
        // Only logged-in users can follow; others go to login. On success the badge count is
        // reloaded and the open popup's state is flipped locally: for example, unfollowing a
        // school with 5 followers shows 4, and going from 1 to 0 shows the plain label without a
        // number.
        if (BTPreferences.getInstance(SchoolMapActivity.this).getmUser() != null && BTPreferences.getInstance(SchoolMapActivity.this).getmUser().getUserId() != null) {
            LoadingUtil.showLoading(this);
            new CollectSchollService().collectSchool(schoolid, isfollow, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int responseCode, Object data) {
                    LoadingUtil.hidding();
                    if (isSuccess) {
                        getSchoolList();
                        if (info.isFollowed()) {
                            info.setFollowed(false);
                            imgCollect.setImageResource(R.mipmap.uncollect01);
                            info.setFollowNumber(info.getFollowNumber() - 1);
                            if (info.getFollowNumber() != 0) {
                                textGuanzhunumber.setText(info.getFollowNumber() + "人关注");
                            } else {
                                textGuanzhunumber.setText("关注");
                            }
                        } else {
                            info.setFollowed(true);
                            imgCollect.setImageResource(R.mipmap.collect01);
                            info.setFollowNumber(info.getFollowNumber() + 1);
                            if (info.getFollowNumber() != 0) {
                                textGuanzhunumber.setText(info.getFollowNumber() + "人关注");
                            } else {
                                textGuanzhunumber.setText("关注");
                            }
                        }

                    } else {
                        Toast.makeText(SchoolMapActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(SchoolMapActivity.this, LoginActivity.class);
        }
    }

    @OnClick({R.id.img_map, R.id.img_resetlocation, R.id.img_setting, R.id.img_setting01, R.id.ll_search, R.id.rl_collect, R.id.ll_chooseschooltype, R.id.ll_c01, R.id.ll_c02, R.id.ll_c03, R.id.viewbg, R.id.img_tihsi, R.id.img_tihsi01, R.id.ll_p01, R.id.ll_p02, R.id.ll_p03, R.id.rl_ad})
    public void onNeedDataClick(View v) {
        if (llStatus.getVisibility() == View.VISIBLE && v.getId() != R.id.ll_chooseschooltype) {
            showSchoolPopu();
        }
        switch (v.getId()) {
            case R.id.img_map:
                flipCard();
                break;

            case R.id.rl_ad:
                // The banner opens its target, and the click is reported to the server with the
                // result ignored; nothing happens before an advert has been shown.
                if (myadinfo != null) {
                    jumpToSchool();
                    new AdClickService().AdClick(myadinfo.get(0).getAdId(), new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int responseCode, Object data) {

                        }
                    });
                }
                break;

            case R.id.img_tihsi:
                imgTihsi.setVisibility(View.GONE);
                imgTihsi01.setVisibility(View.GONE);

                break;
            case R.id.img_tihsi01:
                imgTihsi.setVisibility(View.GONE);
                imgTihsi01.setVisibility(View.GONE);
                break;


            case R.id.img_resetlocation:
                // Needs the circle options from loadCity. The reference point goes back to the
                // device fix, and the circle is redrawn and the marker moved there. When the
                // settled centre's longitude equals the device fix, onCameraChangeFinish returns
                // early and no search runs.
                if (coption == null) {
                    return;
                }
                mlatitude = mlatitude1;
                mlongitude = mlongitude1;
                LatLng latLng = new LatLng(mlatitude, mlongitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                if (cricle != null)
                    cricle.remove();

                coption.center(latLng);
                cricle = aMap.addCircle(coption);
                myLocationMark.setPosition(latLng);
                break;

            // Both setting buttons open the address screen with request code 10000, whose result
            // onActivityResult applies as the new reference point.
            case R.id.img_setting:
                ActivityJump.jumpforResultActivity(this, SettingAddressActivity.class, null, 10000);
                break;

            case R.id.img_setting01:
                ActivityJump.jumpforResultActivity(this, SettingAddressActivity.class, null, 10000);
                break;
            case R.id.ll_search:
                // The search screen gets the reference point, its label and the current type name;
                // its result comes back as request code 100.
                Bundle bundle = new Bundle();
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                bundle.putString("schoolType", textShoolType.getText().toString());
                ActivityJump.jumpforResultActivity(this, SchoolSearchActivity.class, bundle, 100);
                break;

            case R.id.ll_chooseschooltype:
                if (popu != null && popu.isShowing()) popu.dismiss();
                showSchoolPopu();
                break;
            case R.id.ll_c01:
                showPopu(0);
                break;
            case R.id.ll_p01:
                showPopu(0);
                break;
            case R.id.ll_c02:
                showPopu(1);
                break;
            case R.id.ll_p02:
                showPopu(1);
                break;
            case R.id.ll_c03:
                showPopu(2);
                break;
            case R.id.ll_p03:
                showPopu(2);
                break;
            // Does nothing while the followed list is empty. Logged-in users get the list screen
            // with request code 1000, and others go to login.
            case R.id.rl_collect:
                if (EmptyUtil.isListEmpty(collectScoolit)) {
                    return;
                }
                if (BTPreferences.getInstance(SchoolMapActivity.this).getmUser() != null && BTPreferences.getInstance(SchoolMapActivity.this).getmUser().getUserId() != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putDouble("latitude", mlatitude);
                    bundle1.putDouble("longitude", mlongitude);
                    bundle1.putSerializable("list", (Serializable) collectScoolit);
                    ActivityJump.jumpforResultActivity(this, SchoolCollectListActivity.class, bundle1, 1000);

                } else {
                    ActivityJump.jumpActivity(SchoolMapActivity.this, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.img_back, R.id.img_close})

    public void onOrdinaryClick(View v) {
        // The id check can never match here because ll_chooseschooltype is not bound to this
        // handler, so an open dropdown is always closed first.
        if (llStatus.getVisibility() == View.VISIBLE && v.getId() != R.id.ll_chooseschooltype) {
            showSchoolPopu();
        }
        switch (v.getId()) {
            case R.id.img_back:
                // Back closes the filter popup if it is open, and otherwise finishes the activity.
                this.setFinish();
                break;
            case R.id.img_close:
                // Closing the banner stops later searches from showing it again.
                isShowAd = false;
                rlAd.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }


    private void jumpToSchool() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSameCity", isSamaCity);
        // Opens the target of the first advert according to its reference type; types not listed
        // here do nothing.
        switch (myadinfo.get(0).getRefType()) {
            case 0:
                bundle.putString("articleID", myadinfo.get(0).getRefId());
                ActivityJump.jumpActivity(this, ArticleDetailActivity.class, bundle);
                break;
            case 1:
                TopicActivity.startMe(this, myadinfo.get(0).getRefId(), false);
                break;
            case 2:
                // Type 2 opens the activity screen by id when the id or the web address is
                // missing, and the web view otherwise.
                if (myadinfo.get(0).getRefId() == null || myadinfo.get(0).getRefH5Url() == null || TextUtils.isEmpty(myadinfo.get(0).getRefH5Url())) {
                    bundle.putString("activityID", myadinfo.get(0).getRefId());
                    ActivityJump.jumpActivity(this, ActivitiesDetailActivity.class, bundle);
                } else {
                    bundle.putString("url", myadinfo.get(0).getRefH5Url());
                    ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                }

                break;
            case 4:
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    bundle.putString("topicID", myadinfo.get(0).getRefId());
                    ActivityJump.jumpActivity(this, Renxiaomiactivity.class);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case 5:
                bundle.putString("url", myadinfo.get(0).getRefH5Url());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case 6:
                bundle.putString("url", myadinfo.get(0).getRefH5Url());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;

            case 7:
                bundle.putString("productId", myadinfo.get(0).getRefId());
                ActivityJump.jumpActivity(this, ProductActivity.class, bundle);
                break;
            case 8:
                bundle.putString("productId", myadinfo.get(0).getRefId());
                ActivityJump.jumpActivity(this, CoursepackageActivity.class, bundle);
                break;
            case 9:
                ActivityJump.jumpActivity(this, LoginActivity.class);
                break;
            case 10:
                // Types 10, 11 and 12 open the general, early-years and international school
                // screens with the reference point and its label.
                bundle.putString("SchoolID", myadinfo.get(0).getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, SchoolDetailActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;

            case 14:
                LiveDetailActivity.startMe(this,myadinfo.get(0).getRefId());
                break;
            case 11:
                bundle.putString("SchoolID", myadinfo.get(0).getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, TobinDetailActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 12:
                bundle.putString("SchoolID", myadinfo.get(0).getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, InternationalSchoolActivity.class, bundle);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 13:
                // Type 13 stores the content and landing addresses before opening the web screen
                // that reads them.
                ServiceWrapConfig serviceWrapConfig = new ServiceWrapConfig();
                serviceWrapConfig.setServiceWrapContentUrl(myadinfo.get(0).getRefH5Url());
                serviceWrapConfig.setServiceWrapLandingUrl(myadinfo.get(0).getLandingUrl());
                BTPreferencesServiceWrapinfo.getInstance(this).setInfo(serviceWrapConfig);
                ActivityJump.jumpActivity(this, YouShengxiaoWebViewActivity.class);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case 20:
                MiniProgramUtil.openMiniProgram(this, myadinfo.get(0).getRefId(), myadinfo.get(0).getRefH5Url());
                break;

            default:
                break;
        }
    }

    private void showSchoolPopu() {
        // Toggles the school type dropdown. The arrow rotates by 180 degrees over 250 ms and keeps
        // its end angle, and the panel slides in from 50 px above when it opens. The list is
        // rebound with the current select highlighted.
        if (EmptyUtil.isListEmpty(searchConditionList)) {
            return;
        }
        Log.e("Tag", "llStatus.getVisibility()==" + llStatus.getVisibility());
        SchoolEumAdapter itemAdapter = new SchoolEumAdapter(this, searchConditionList, select);
        popuList.setAdapter(itemAdapter);
        if (llStatus.getVisibility() == View.VISIBLE) {
            llStatus.setVisibility(View.GONE);
            RotateAnimation rotateAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(250);
            rotateAnimation.setFillAfter(true);
            imgSanjiao.startAnimation(rotateAnimation);
        } else {
            llStatus.setVisibility(View.VISIBLE);
            RotateAnimation rotateAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(250);
            rotateAnimation.setFillAfter(true);
            imgSanjiao.startAnimation(rotateAnimation);
            ObjectAnimator animator = ObjectAnimator.ofFloat(llStatus, "translationY",
                    new float[]{-50, 0});
            animator.setDuration(250);
            animator.start();
        }
        popuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap first closes the dropdown; picking the current type does nothing more.
                showSchoolPopu();
                if (select == position) {
                    return;
                }
                // A new type clears the location filter and all attributes, then adds the new type
                // as the only entry. The filter buttons get their default colour and arrow, and
                // loadView rebuilds the filters and searches with getDataTo.
                select = position;
                district = null;
                plate = null;
                if (attributes != null) attributes.clear();
                DoSearchSchoolAttribute searchSchoolAttribute = new DoSearchSchoolAttribute();
                searchSchoolAttribute.setKey(searchConditionList.get(select).getKey());
                searchSchoolAttribute.setValue(searchConditionList.get(select).getValue());
                searchSchoolAttribute.setName(searchConditionList.get(select).getName());
                attributes.add(searchSchoolAttribute);
                for (int i = 0; i < texts.length; i++) {
                    texts[i].setTextColor(getResources().getColor(R.color.color6B));
                    ptexts[i].setTextColor(getResources().getColor(R.color.color6B));
                    imgs[i].setImageResource(R.mipmap.xiasnajiao01);
                    pimgs[i].setImageResource(R.mipmap.xiasnajiao01);
                }
                loadView();
            }
        });


    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads page 1 around the current map centre with getData, so the
        // camera does not move.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request; the results are appended to the list only.
        pageIndex++;
        getData();
    }


    @Override
    public void onBackPressed() {
        // Back closes the filter popup first and needs a second press to leave.
        this.setFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the map view and the location client, and drops the EventBus registration made in
        // onCreate.
        map.onDestroy();
        if (mlocationClient != null) mlocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Hides the floating audio view once when this screen comes to the front, and clears the
        // app-wide flag.
        if (App.instance.isShowFloatingView) {
            App.instance.isShowFloatingView = false;
            ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * EventBus delivers this on the main thread. After a successful login the popup of the last
     * tapped school is reloaded and the follow badge is refreshed.
     */
    public void onEventMainThread(AnyEventBus anyEventBus) {
        String discribe = anyEventBus.getDiscribe();
        if (discribe != null && discribe.equals("loginsuccess")) {
            if (Schoolid != null && !TextUtils.isEmpty(Schoolid)) {
                getDetailData(Schoolid, mlongitude, mlatitude);
            }
            getSchoolList();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    private void setFinish() {
        // Closes the open filter popup instead of leaving the screen.
        if (popu != null && popu.isShowing()) {
            popu.dismiss();
        } else {
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A followed school picked from the list (1000/1000) centres the map and clears
        // isLoadMark, so that move does not replace the markers. It then loads full details, shows
        // the popup, and pins the school's marker once its flag image arrives.
        if (requestCode == 1000 && resultCode == 1000) {
            if (data.getExtras() != null && data.getExtras().getSerializable("info") != null) {
                SchoolInfocompare infocompare = (SchoolInfocompare) data.getExtras().getSerializable("info");
                isLoadMark = false;
                final LatLng la = new LatLng(infocompare.getGpsy(), infocompare.getGpsx());
                Log.e("Tag", "moveCamera4444");
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
                new GetSchoolDetailService().getSchoolDetailInfo(mlongitude, mlatitude, infocompare.getSchoolID(), mlongitude, mlatitude, new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int responseCode, Object data) {
                        if (isSuccess) {
                            if (markdetail != null) {
                                markdetail.remove();

                            }
                            info = (SchoolInfo) data;
                            showDetailPopu(info, mlongitude, mlatitude);
                            Glide.with(App.instance).load(info.getFlagUrl())
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    MarkerOptions markerOptions1 = new MarkerOptions();
                                    markerOptions1.position(la);
                                    markerOptions1.draggable(false);
                                    markerOptions1.setFlat(false);
                                    markerOptions1.icon(BitmapDescriptorFactory.fromBitmap(resource));
                                    markdetail = aMap.addMarker(markerOptions1);
                                    ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                                    scaleAnimation.setDuration(300);
                                    markdetail.setAnimation(scaleAnimation);
                                    markdetail.startAnimation();
                                }
                            });
                        } else {
                            Toast.makeText(SchoolMapActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else if (requestCode == 100 && resultCode == 100) {
            // A search result (100/100) of type 1 only centres the map, which triggers a normal
            // camera search. Type 2 re-enables marker loading and pins the returned school with
            // loadDetail.
            if (data.getExtras() != null) {
                int type = data.getExtras().getInt("type");
                if (type == 1) {
                    final LatLng la = new LatLng(data.getExtras().getDouble("lat"), data.getExtras().getDouble("lon"));
                    Log.e("Tag", "moveCamera5555");
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
                } else if (type == 2) {
                    isLoadMark = true;
                    SchoolInfo info = (SchoolInfo) data.getExtras().getSerializable("info");
                    loadDetail(info);
                }
            }
        } else if (requestCode == 10000 && resultCode == 1000) {
            // A new address (10000/1000) becomes the reference point and its label, read from the
            // "latitude", "lontitude" and "info" extras. The circle and marker move there and the
            // camera goes to it at zoom 14; without circle options from loadCity, only the old
            // circle is removed.
            if (data.getExtras() != null) {
                LatLng latLng = new LatLng(data.getExtras().getDouble("latitude"), data.getExtras().getDouble("lontitude"));
                mlatitude = latLng.latitude;
                mlongitude = latLng.longitude;
                address = data.getExtras().getString("info");
                if (cricle != null)
                    cricle.remove();
                if (coption == null) {

                    return;
                }

                coption.center(latLng);
                cricle = aMap.addCircle(coption);
                myLocationMark.setPosition(latLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            }
        }
    }


    /**
     * 左右切换动画
     */
    private AnimatorSet mRightOutAnimatorSet;
    /**
     * Inflated in setAnimators; flipCard sets their targets before each run.
     */
    private AnimatorSet mLeftInAnimatorSet;
    private AnimatorSet mRightInAnimatorSet;
    private AnimatorSet mLeftOutAnimatorSet;

    private ObjectAnimator mAnimatorTitle;
    private ObjectAnimator mAnimatorContent;

    /**
     * 设置动画
     */
    private void setAnimators() {
        // Loads the four card-flip animators. The end listeners of the two in animations swap the
        // faces' visibility, so the face that turned away is hidden after each flip.
        mRightOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.right_out);
        mLeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.left_in);
        mRightInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.right_in);
        mLeftOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.left_out);
        mLeftInAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setVisibility(View.GONE);
                cardBackContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mRightInAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setVisibility(View.VISIBLE);
                cardBackContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * 卡牌翻转的镜头距离
     */
    private void setCameraDistance() {
        // Sets a large camera distance on both faces so the 3D flip is not strongly distorted. For
        // example, a density of 3 gives 48000.
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        rootView.setCameraDistance(scale);
        cardBackContainer.setCameraDistance(scale);
    }


    public int getHeight() { //活动的高度。
        // Returns the height of the window's visible frame, which leaves out the area covered by
        // system bars. For example, a 1920-px display with a 72-px status bar gives 1848.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect outRect1 = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);

        int mScreenHeight = dm.heightPixels;
        int mActivityHeight = outRect1.height();
        return outRect1.height();
    }

    /**
     * Maximum label length in the distance line; a 12-character address is shown as its first 6
     * characters plus "...".
     */
    private int addresslength = 9;
}
