/*
 * Shows schools on an AMap map around a home point. The map can flip to a paged list, and the
 * screen adds filter popups, attribute tag rows, a school-type dropdown, a banner and a detail
 * popup per school. Start-up runs onCreate, then initView, which calls getschoollist,
 * getSearchCondition and initMapView; the conditions callback runs loadView, which fetches schools
 * through getData or getDataTo, and loadMark turns each result into a marker. After that, camera
 * stops handled in onCameraChangeFinish reload once the map center has moved more than 500 m,
 * while filter, tag and type choices reload through getDataTo. The attributes list is the shared
 * filter set sent with every search, select indexes both searchConditionList and the marker icon
 * table, and shcoollist and markers stay index-aligned so marker clicks can find their school. The
 * flags isMoveMap and isLoadMark let code that moves the camera itself suppress the next
 * camera-driven reload.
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
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import cn.com.ralrinix.parentchart.adapter.SchoolEumAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolListAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolTagAdapter;
import cn.com.ralrinix.parentchart.adapter.TextItemAdapter;
import cn.com.ralrinix.parentchart.adapter.TextItemAdapterThree;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.DoSearchSchoolAttribute;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.GoodSchoolInfo;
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
import cn.com.ralrinix.parentchart.web.service.CollectSchollService;
import cn.com.ralrinix.parentchart.web.service.GetIntlSchoolSearchConditionService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolFollowService;
import cn.com.ralrinix.parentchart.web.service.GetSimpleSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SearchIntlByArrtiuService;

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
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.utils.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntlSchoolMapActivity extends BaseAppCompatActivity implements View.OnClickListener, XListView.IXListViewListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Back face of the flip card, holding the list and its tag row; flipCard animates it against
     * rootView and the animator end listeners swap the two visibilities.
     */
    @Bind(R.id.card_back_container)
    RelativeLayout cardBackContainer;
    @Bind(R.id.xllistview)
    XListView xllistview;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Front face of the flip card, holding the map; setCameraDistance also applies to it so the 3D
     * flip keeps a mild perspective.
     */
    @Bind(R.id.rootView)
    FrameLayout rootView;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_schooltype)
    TextView textShoolType;
    @Bind(R.id.ll_chooseschooltype)
    LinearLayout llChooseschooltype;
    @Bind(R.id.img_changtype)
    ImageView imgChangtype;
    @Bind(R.id.img_map)
    ImageView imgMap;
    @Bind(R.id.map)
    MapView map;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_resetlocation)
    ImageView imgResetlocation;
    @Bind(R.id.img_center)
    ImageView imgCenter;

    @Bind(R.id.rl_collect)
    RelativeLayout rlCollect;
    @Bind(R.id.ll_c01)
    LinearLayout llC01;
    @Bind(R.id.ll_c02)
    LinearLayout llC02;
    @Bind(R.id.ll_c03)
    LinearLayout llC03;
    @Bind(R.id.text_c01)
    TextView textC01;
    @Bind(R.id.text_c02)
    TextView textC02;
    @Bind(R.id.text_c03)
    TextView textC03;
    @Bind(R.id.rl_poputitle)
    RelativeLayout rlPoputitle;
    @Bind(R.id.text_collectnum)
    TextView textCollectnum;
    @Bind(R.id.rl_collectnum)
    RelativeLayout rlCollectnum;
    @Bind(R.id.rl_poputitle01)
    RelativeLayout rlPoputitle01;
    @Bind(R.id.recycleviewlist)
    RecyclerView recycleviewlist;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * School-type dropdown; its visibility is the only open/closed state showSchoolPopu has, so
     * many handlers call showSchoolPopu when it is VISIBLE just to close it.
     */
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    @Bind(R.id.ll_popu)
    LinearLayout llPopu;
    @Bind(R.id.img_setting01)
    ImageView imgSetting01;
    @Bind(R.id.img_paihang)
    ImageView imgPaihang;
    @Bind(R.id.img_tihsi)
    ImageView imgTihsi;
    @Bind(R.id.img_tihsi01)
    ImageView imgTihsi01;
    @Bind(R.id.img_p01)
    ImageView imgP01;
    @Bind(R.id.img_p02)
    ImageView imgP02;
    @Bind(R.id.img_p03)
    ImageView imgP03;
    @Bind(R.id.text_p01)
    TextView textP01;
    @Bind(R.id.text_p02)
    TextView textP02;
    @Bind(R.id.text_p03)
    TextView textP03;
    @Bind(R.id.ll_p01)
    LinearLayout llP01;
    @Bind(R.id.ll_p02)
    LinearLayout llP02;
    @Bind(R.id.ll_p03)
    LinearLayout llP03;
    @Bind(R.id.viewbg)
    View viewbg;
    @Bind(R.id.viewbg01)
    View viewbg01;
    @Bind(R.id.rl_ad)
    RelativeLayout rlAd;
    @Bind(R.id.img_adpicture)
    ImageView imgAdpicture;
    @Bind(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @Bind(R.id.popu_list)
    ListView popuList;
    @Bind(R.id.img_c01)
    ImageView imgC01;
    @Bind(R.id.img_c02)
    ImageView imgC02;
    @Bind(R.id.img_c03)
    ImageView imgC03;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.img_close)
    ImageView imgClose;
    /**
     * Map controller taken from the MapView in initMapView; every marker, circle and camera call
     * goes through it.
     */
    private AMap aMap;
    /**
     * Detail of the school last fetched for the popup; Collect's callback flips its followed flag
     * and follow count, so it has to be the school the popup on screen shows.
     */
    private SchoolInfo info;
    /**
     * Current map center, sent as the search origin; set by camera stops and by the stored-city
     * geocode in onGeocodeSearched.
     */
    private double longitude;
    private double latitude;

    /**
     * Extra flag marker for a school picked from search or collection results; it is not part of
     * markers, so loadMark and each re-add remove it separately.
     */
    private Marker markdetail;
    private GeocodeSearch geocodeSearch;
    /**
     * Set in initMapView so the first camera stop at a zoom other than 14 snaps to the remembered
     * zoom and is otherwise ignored.
     */
    private boolean isFirst;
    private String address;
    private LatLng otherla;
    /**
     * True while the list side is showing; flipCard toggles it and picks the animator pair from
     * it.
     */
    private boolean mIsShowBack = false;
    public AMapLocationClient mlocationClient;
    private TextView textGuanzhunumber;
    /**
     * Current result list: page 1 replaces it, later pages append, and for page-1 results index i
     * matches markers index i.
     */
    private List<SchoolInfo> shcoollist;
    /**
     * Markers for the page-1 results in shcoollist order; loadMark clears and refills it, and the
     * marker click handler finds the clicked school by this index.
     */
    private List<Marker> markers = new ArrayList<>();
    private String City = "";
    private AnimatorSet mRightOutAnimatorSet;
    private AnimatorSet mLeftOutAnimatorSet;
    private AnimatorSet mRightInAnimatorSet;
    private AnimatorSet mLeftInAnimatorSet;
    private List<BannersInfo> adinfo;
    private SchoolListAdapter adapter;
    /**
     * Last remembered zoom, starting at 14; onCameraChangeFinish searches only when the camera
     * stops at exactly this zoom, so a zoom-only gesture just updates it.
     */
    private float zoom = 14.0f;
    private ImageView imgCollect;
    private List<SchoolInfocompare> collectScoolit;
    /**
     * When false, the next qualifying camera stop skips its search once and then sets it back to
     * true; onActivityResult clears it before moving to a collected school so that school's marker
     * isn't wiped by a reload.
     */
    private boolean isLoadMark = true;
    private Circle cricle;
    private CircleOptions coption;
    /**
     * Search response map; getData and getDataTo read its "adinfo" and "list" entries.
     */
    private Map<String, Object> mapdata;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Home-point marker; loadCity creates it once and later handlers move it with setPosition.
     */
    private Marker myLoacationMark;
    /**
     * Index into searchConditionList for the chosen school type, and also the index into ids for
     * the marker icon.
     */
    private int select = 0;
    private List<SchoolSearchCondition> searchConditionList;
    private List<SchoolSearchChildCondition> searchChildList;
    /**
     * Labels of the up to three child-condition slots; texts belong to the map-side bar and ptexts
     * to the list-side bar, and both always get the same text.
     */
    private TextView[] texts;
    private TextView[] ptexts;
    private String district;
    private String plate;
    private SchoolSearchCondition searchCondition;
    private PopupWindow popu;
    private TextItemAdapterThree adapterto;
    /**
     * Lets loadView add the type's own attribute only on its first run; later type switches add it
     * in showSchoolPopu's item handler instead.
     */
    boolean isDefaultload;
    /**
     * The first loadView loads through getData at the current camera; later ones go through
     * getDataTo, which also recenters the camera on the results.
     */
    boolean isFirstLoadView = true;
    /**
     * Filter set sent with every search, one entry per key for child conditions and tags; while it
     * is empty onCameraChangeFinish makes no request.
     */
    private List<DoSearchSchoolAttribute> attributes = new ArrayList<>();
    private List<GoodSchoolInfo> arrtlist;
    private SchoolTagAdapter adapter01;
    private SchoolTagAdapter adapter02;
    /**
     * Page of the next request: reloads reset it to 1 and onLoadMore increments it. A response of
     * fewer than pageSize items marks the last page.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    private ImageView[] imgs;
    private LinearLayout[] liners;
    private ImageView[] pimgs;
    private LinearLayout[] pliners;
    /**
     * When false, the next onCameraChangeFinish skips its search; getDataTo and loadView clear it
     * because they move the camera themselves, and the end of onCameraChangeFinish sets it back.
     */
    private boolean isMoveMap = true;
    /**
     * Marker icon per school type, indexed by select; it has five entries.
     */
    private int[] ids = {R.mipmap.schoolicon_early, R.mipmap.schoolicon_kindergarden, R.mipmap.schoolicon_primary, R.mipmap.schoolicon_highschool, R.mipmap.schoolicon_internation,};
    /**
     * Row chosen in the district list, -1 when none; TextItemAdapterThree receives it to mark that
     * row.
     */
    private int loactionSelect = -1;
    /**
     * Home point used for distances, the circle, detail requests and bundles;
     * mlatitude1/mlongitude1 below hold the latest device fix instead.
     */
    private double mlongitude;
    private double mlatitude;
    private double mlongitude1;
    private double mlatitude1;
    /**
     * Index of the slot whose filter popup is open, -1 when none; tapping that slot again closes
     * it.
     */
    private int oldstate = -1;

    private int attrSelect = -1;
    /**
     * Center of the last camera-driven search; 0 means none yet, so the next qualifying stop
     * searches without a distance check.
     */
    private double lastlatitude;
    private double lastlongtitude;
    /**
     * Sent with each search; true while the list side is showing.
     */
    private boolean isList;
    /**
     * Makes dispatchTouchEvent fade the hints on the first touch only.
     */
    boolean isFirstAnim = true;
    private String shareUrl;
    private String url;
    /**
     * Cleared by the close button so later responses keep the banner hidden.
     */
    private boolean isShowAd;
    /**
     * Last non-empty banner list; JumpToschool opens its first entry.
     */
    private List<BannersInfo> myadinfo;
    /**
     * School detail popup; reused while showing, recreated otherwise, and dismissed by map clicks
     * and by tapping its body.
     */
    private PopupWindow popupWindow;
    /**
     * Holds school ids for the comparison screen; onCreate gives it an empty list and the
     * comparison button appends to it.
     */
    private BTSchoolid btSchoolid;
    private List<String> schoolidlist;
    /**
     * School of the last marker click; onEventMainThread refetches it after a login.
     */
    private String Schoolid;
    /**
     * Address length limit for showDetailPopu; a longer address keeps 6 characters plus "...", 9
     * characters in all.
     */
    private int addresslength = 9;
    /**
     * Turns false once the device fix is found in another city than the stored one; then distances
     * are hidden and detail bundles carry false.
     */
    private boolean isSameCity = true;
    private AlertDialog ChangeCityDialog;
    private String configId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intlschoolmap);
        // The loading indicator stays up until loadMark runs or the conditions request fails.
        LoadingUtil.showLoading(this);
        ButterKnife.bind(this);
        schoolidlist = new ArrayList<>();
        btSchoolid = new BTSchoolid(getApplicationContext());
        btSchoolid.setDataList(schoolidlist);
        // The MapView gets its lifecycle calls from onCreate on, and this has to happen before
        // initMapView reads its map.
        map.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy; login events arrive in
        // onEventMainThread.
        EventBus.getDefault().register(this);
        // The launching intent must carry extras: configId selects the condition set and url
        // enables the ranking button.
        configId = getIntent().getExtras().getString("configId");
        url = getIntent().getExtras().getString("url");
        shareUrl = getIntent().getExtras().getString("shareUrl");
        isShowAd = true;
        // initView runs last, after ButterKnife has bound the views and the extras have been read.
        initView();
    }

    /**
     * Sets up a one-shot, high-accuracy location client with address lookup, a 20 s HTTP timeout
     * and no cache; on the first fix with error code 0 it stops the client and stores the position
     * in mlongitude1/mlatitude1, while fixes with an error are dropped.
     */
    private void dingwei() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // setLocationProtocol is a static setting on the option class, not a per-client option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        // Results come back only through this listener, which is attached after startLocation.
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        mlocationClient.stopLocation();
                        //获取经度
                        mlongitude1 = amapLocation.getLongitude();
                        //获取纬度
                        mlatitude1 = amapLocation.getLatitude();
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the condition set of configId. select ends at the last entry flagged
     * selected, since the loop does not stop at a match: with flags on entries 1 and 3 select
     * becomes 3, and with none it keeps its current value, 0 at start. On failure only the loading
     * indicator is hidden, so no schools are loaded.
     */
    private void getSearchCondition() {
        new GetIntlSchoolSearchConditionService().GetSchoolSearchConditionVer6(configId, new OnResultlistener() {
            @Override
            public void onResult(boolean successful, int resultcode, Object msg) {
                if (successful) {
                    searchConditionList = (List<SchoolSearchCondition>) msg;
                    for (int i = 0; i < searchConditionList.size(); i++) {
                        if (searchConditionList.get(i).isSelected()) {
                            select = i;
                        }
                    }
                    // loadView reads searchConditionList and select, so both are set before it
                    // runs.
                    loadView();
                } else {
                    LoadingUtil.hidding();
                }
            }
        });
    }

    /**
     * Redraws the filter UI for the condition at select, then loads schools for it.
     */
    private void loadView() {
        searchCondition = searchConditionList.get(select);
        searchChildList = searchCondition.getConditionList();
        textShoolType.setText(searchCondition.getName());
        // A type without attributes hides both tag rows; otherwise both rows are rebuilt from its
        // attribute list.
        if (searchCondition.getAttributeList() == null || searchCondition.getAttributeList().size() == 0) {
            recycleview.setVisibility(View.GONE);
            recycleviewlist.setVisibility(View.GONE);
        } else {
            recycleview.setVisibility(View.VISIBLE);
            recycleviewlist.setVisibility(View.VISIBLE);
            arrtlist = searchCondition.getAttributeList();
            initRecycleView();
        }
        // initPopu runs before the search so child conditions with preset values are already in
        // attributes.
        initPopu();
        // The type itself becomes a filter entry, on the first run only.
        if (!isDefaultload) {
            isDefaultload = true;
            DoSearchSchoolAttribute searchAttr = new DoSearchSchoolAttribute();
            searchAttr.setKey(searchConditionList.get(select).getKey());
            searchAttr.setValue(searchConditionList.get(select).getValue());
            searchAttr.setName(searchConditionList.get(select).getName());
            attributes.add(searchAttr);
        }
        if (isFirstLoadView) {
            isFirstLoadView = false;
            getData();
        } else {
            // Cleared here as well as in getDataTo so the recentering done by getDataTo doesn't
            // start a second search.
            isMoveMap = false;
            getDataTo();
        }
    }

    /**
     * Hides all three slots in both bars, then shows one per child condition in order. A child
     * with a selected value shows that value and adds it to attributes; otherwise the slot shows
     * the child's name. Example: children "A" with no value and "B" with value "x" show slots 0
     * and 1 labelled "A" and "x", slot 2 stays hidden, and attributes gains key B with value x.
     */
    private void initPopu() {
        for (int i = 0; i < pliners.length; i++) {
            pliners[i].setVisibility(View.GONE);
            liners[i].setVisibility(View.GONE);
        }
        if (searchChildList != null && searchChildList.size() != 0) {
            for (int i = 0; i < searchChildList.size(); i++) {
                pliners[i].setVisibility(View.VISIBLE);
                liners[i].setVisibility(View.VISIBLE);
                if (searchChildList.get(i).getSelectedValue() == null || TextUtils.isEmpty(searchChildList.get(i).getSelectedValue())) {
                    texts[i].setText(searchChildList.get(i).getName());
                    ptexts[i].setText(searchChildList.get(i).getName());
                } else {
                    texts[i].setText(searchChildList.get(i).getSelectedValue());
                    ptexts[i].setText(searchChildList.get(i).getSelectedValue());
                    DoSearchSchoolAttribute searchAttr = new DoSearchSchoolAttribute();
                    searchAttr.setName(searchChildList.get(i).getName());
                    searchAttr.setKey(searchChildList.get(i).getKey());
                    searchAttr.setValue(searchChildList.get(i).getSelectedValue());
                    attributes.add(searchAttr);
                }
            }
        }
    }


    /**
     * 初始化视图
     */

    private void initView() {
        // The ranking button appears only when a url extra was passed.
        if (url == null || TextUtils.isEmpty(url)) {
            imgPaihang.setVisibility(View.GONE);
        } else {
            imgPaihang.setVisibility(View.VISIBLE);
        }
        // The three hint views show until the PointInfo flag is set, which dispatchTouchEvent does
        // on the first touch.
        if (!BTPreferencesMessage.getInstance(App.instance).getmPointInfo().isFirstZexiao()) {
            imgTihsi.setVisibility(View.VISIBLE);
            imgTihsi01.setVisibility(View.VISIBLE);
            imgChangtype.setVisibility(View.VISIBLE);
        } else {
            imgTihsi.setVisibility(View.GONE);
            imgTihsi01.setVisibility(View.GONE);
            imgChangtype.setVisibility(View.GONE);
        }
        setAnimators();
        setCameraDistance();
        // The view arrays are built before getSearchCondition because its callback reaches
        // initPopu, and showSchoolPopu resets colors through them.
        imgs = new ImageView[]{imgC01, imgC02, imgC03};
        texts = new TextView[]{textC01, textC02, textC03};
        pimgs = new ImageView[]{imgP01, imgP02, imgP03};
        ptexts = new TextView[]{textP01, textP02, textP03};
        liners = new LinearLayout[]{llC01, llC02, llC03};
        pliners = new LinearLayout[]{llP01, llP02, llP03};
        // Both requests are asynchronous; the follow list only feeds the badge and the collection
        // screen, while the conditions start the school load.
        getschoollist();
        getSearchCondition();
        // initMapView starts device locating, whose reverse geocode leads to loadCity setting the
        // home point.
        initMapView();
    }

    /**
     * Loads the followed schools; a non-empty list puts its size on the badge, e.g. 4 schools show
     * "4", and an empty list or a failure hides it. It is called again after login and after a
     * follow change so the badge stays current.
     */
    private void getschoollist() {
        new GetSchoolFollowService().getFollwSchoollist(new OnResultlistener() {
            @Override
            public void onResult(boolean successful, int resultcode, Object msg) {
                if (successful) {
                    collectScoolit = (List<SchoolInfocompare>) msg;
                    if (collectScoolit != null && collectScoolit.size() != 0) {
                        rlCollectnum.setVisibility(View.VISIBLE);
                        textCollectnum.setText(collectScoolit.size() + "");
                    } else {
                        rlCollectnum.setVisibility(View.GONE);
                    }
                } else {
                    rlCollectnum.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化地图数据
     */
    private void initMapView() {
        // Reverse and forward geocoding both report back to this activity through
        // onRegeocodeSearched and onGeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Arms the one-time zoom snap in onCameraChangeFinish.
        isFirst = true;
        if (aMap == null) {
            aMap = map.getMap();
        }
        // A tap on bare map closes the school-type dropdown and the detail popup.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (llStatus.getVisibility() == View.VISIBLE) {
                    showSchoolPopu();
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Finished camera moves drive reloads through onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(2000);
        // Fully transparent stroke and fill hide the accuracy circle around the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // The map's zoom and my-location buttons are off; img_resetlocation moves the home point
        // instead.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // 位置变化时记录当前位置并逆地理编码，以判断是否与所选城市相同
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Runs once: LOCATION_TYPE_LOCATE makes the map locate a single time, so the interval
                // set above does not apply. The fix is reverse-geocoded within 200 m so
                // onRegeocodeSearched can compare its city with the stored one.
                mlatitude1 = location.getLatitude();
                mlongitude1 = location.getLongitude();
                LatLonPoint point = new LatLonPoint(mlatitude1, mlongitude1);
                RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }
        });
    }

    /**
     * Intermediate camera positions are ignored; only finished moves matter.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Decides whether a finished camera move needs a new search and remembers the zoom.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A stop whose center longitude equals the device fix exactly returns before the
        // bookkeeping at the end, so zoom and isMoveMap keep their values for this stop.
        if (cameraPosition.target.longitude == mlongitude1) {
            return;
        }
        // The first stop at any zoom other than 14 moves the camera to the remembered zoom and
        // returns; that move produces another stop, which is handled normally.
        if (isFirst && cameraPosition.zoom != 14) {
            isFirst = false;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            return;
        }
        // A search needs the camera at the remembered zoom, so pinch-zooming alone doesn't reload,
        // and isMoveMap must not have been cleared by code that moved the camera itself.
        if (cameraPosition.zoom == zoom && isMoveMap) {
            // With no earlier search center the markers are removed and a search runs without a
            // distance check.
            if (lastlatitude == 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).remove();
                }
                latitude = cameraPosition.target.latitude;
                longitude = cameraPosition.target.longitude;
                // A search only runs with isLoadMark set and at least one filter present; the stop
                // then becomes the new search center and paging restarts at page 1.
                if (isLoadMark) {
                    if (attributes.size() != 0) {
                        lastlatitude = cameraPosition.target.latitude;
                        lastlongtitude = cameraPosition.target.longitude;
                        pageIndex = 1;
                        getData();
                    }
                }
                isLoadMark = true;
            } else {
                latitude = cameraPosition.target.latitude;
                longitude = cameraPosition.target.longitude;
                // Straight-line metres from the last search center to this one. Example: a 300 m
                // pan leaves markers and center unchanged; an 800 m pan clears the markers,
                // searches at the new center and makes it the last center.
                double disatance = AmapUtils.calculateLineDistance(new LatLng(lastlatitude, lastlongtitude), new LatLng(latitude, longitude));
                if (disatance > 500) {
                    for (int i = 0; i < markers.size(); i++) {
                        markers.get(i).remove();
                    }
                    latitude = cameraPosition.target.latitude;
                    longitude = cameraPosition.target.longitude;
                    if (isLoadMark) {
                        if (attributes.size() != 0) {
                            lastlatitude = cameraPosition.target.latitude;
                            lastlongtitude = cameraPosition.target.longitude;
                            pageIndex = 1;
                            getData();
                        }
                    }
                    isLoadMark = true;
                }
            }
        }
        // Re-armed here so only the one stop right after a programmatic camera move is skipped.
        isMoveMap = true;
        // Any zoom except exactly 10 is remembered; after zooming to 16, later pans at 16 trigger
        // searches.
        if (cameraPosition.zoom != 10) {
            zoom = cameraPosition.zoom;
        }
    }

    /**
     * Runs a search for pageIndex and feeds the list and the map. It sends the home point for
     * distances, the map center as search origin, district, plate, the attributes filter set and
     * the list/map flag.
     */
    private void getData() {
        new SearchIntlByArrtiuService().search(pageIndex, pageSize, mlongitude, mlatitude, longitude, latitude, City, district, plate, attributes, isList, new OnResultlistener() {
            @Override
            public void onResult(boolean successful, int resultcode, Object msg) {
                // The refresh and load-more indicators stop on every response, failed or not.
                xllistview.stopRefresh();
                xllistview.stopLoadMore();
                if (successful) {
                    mapdata = (Map<String, Object>) msg;
                    // The banner is refreshed from each successful response, whatever the page.
                    adinfo = (List<BannersInfo>) mapdata.get("adinfo");
                    loadAdinfo(adinfo);
                    if (pageIndex == 1) {
                        shcoollist = (List<SchoolInfo>) mapdata.get("list");
                        if (shcoollist != null && shcoollist.size() != 0) {
                            // Fewer results than pageSize means the last page: with pageSize 50,
                            // 37 results turn load-more off and 50 leave it on.
                            if (shcoollist.size() < pageSize) {
                                xllistview.setPullLoadEnable(false);
                                xllistview.setfootText("没有更多了");
                            } else {
                                xllistview.setPullLoadEnable(true);
                                xllistview.setfootText("记载更多");
                            }
                        } else {
                            xllistview.setPullLoadEnable(false);
                            xllistview.setfootText("没有更多了");
                        }
                    } else {
                        // Later pages append to shcoollist; markers are only redrawn for page 1,
                        // so appended schools show in the list but not on the map.
                        List<SchoolInfo> array = (List<SchoolInfo>) mapdata.get("list");
                        if (array != null && array.size() != 0) {
                            shcoollist.addAll(array);
                            if (array.size() < pageSize) {
                                xllistview.setPullLoadEnable(false);
                                xllistview.setfootText("没有更多了");
                                xllistview.sethidefoot();
                            } else {
                                xllistview.setPullLoadEnable(true);
                                xllistview.setfootText("加载更多");
                            }
                        } else {
                            xllistview.setPullLoadEnable(false);
                            xllistview.setfootText("没有更多了");
                            xllistview.sethidefoot();
                        }
                    }
                    if (pageIndex == 1) {
                        loadMark();
                    }
                    // The adapter exists only after the list side has been shown; until then
                    // initListView picks up shcoollist when it builds one.
                    if (adapter != null) {
                        adapter.setData(shcoollist);
                    }
                }
            }
        });

    }

    /**
     * Shows the first banner while isShowAd is set and the response has one; otherwise the banner
     * row is hidden.
     */
    private void loadAdinfo(List<BannersInfo> adinfo) {
        // The image is requested at the banner's pixel size through a URL suffix: if 40 dp is 120
        // px and the width works out to 990 px, the suffix is "?imageView2/1/w/990/h/120".
        int h = DpToPxUTil.dip2px(this, 40);
        int w = ScreenUtil.getScreenWidth() - DpToPxUTil.dip2px(this, 30);
        if (isShowAd) {
            if (adinfo == null || adinfo.size() == 0) {
                rlAd.setVisibility(View.GONE);
            } else {
                // Kept for JumpToschool; an empty response hides the row but leaves the earlier
                // list in place.
                myadinfo = adinfo;
                rlAd.setVisibility(View.VISIBLE);
                // Only the first banner is shown, with corners rounded by 20 dp through the
                // transform.
                Glide.with(App.instance).load(adinfo.get(0).getPicUrl() + "?imageView2/1/w/" + w + "/h/" + h).transform(new GlideRoundCornerTransform(this, DpToPxUTil.dip2px(this, 20))).into(imgAdpicture);
            }
        } else {
            rlAd.setVisibility(View.GONE);
        }
    }

    /**
     * Page-1 search used after filter, tag or type changes; it also recenters the map on the first
     * result.
     */
    private void getDataTo() {
        // The recentering below would otherwise finish a camera move that starts another search.
        isMoveMap = false;
        pageIndex = 1;
        new SearchIntlByArrtiuService().search(pageIndex, pageSize, mlongitude, mlatitude, longitude, latitude, City, district, plate, attributes, isList, new OnResultlistener() {
            @Override
            public void onResult(boolean successful, int resultcode, Object msg) {
                xllistview.stopRefresh();
                xllistview.stopLoadMore();
                if (successful) {
                    mapdata = (Map<String, Object>) msg;
                    List<BannersInfo> adinfo = (List<BannersInfo>) mapdata.get("adinfo");
                    loadAdinfo(adinfo);
                    if (pageIndex == 1) {
                        shcoollist = (List<SchoolInfo>) mapdata.get("list");
                        if (shcoollist != null && shcoollist.size() != 0) {
                            if (shcoollist.size() < pageSize) {
                                xllistview.setPullLoadEnable(false);
                                xllistview.setfootText("没有更多了");
                            } else {
                                xllistview.setPullLoadEnable(true);
                                xllistview.setfootText("记载更多");
                            }
                        } else {
                            xllistview.setPullLoadEnable(false);
                            xllistview.setfootText("没有更多了");
                        }
                    } else {
                        List<SchoolInfo> array = (List<SchoolInfo>) mapdata.get("list");
                        if (array != null && array.size() != 0) {
                            shcoollist.addAll(array);
                            if (array.size() < pageSize) {
                                xllistview.setPullLoadEnable(false);
                                xllistview.setfootText("没有更多了");
                                xllistview.sethidefoot();
                            } else {
                                xllistview.setPullLoadEnable(true);
                                xllistview.setfootText("加载更多");
                            }
                        } else {
                            xllistview.setPullLoadEnable(false);
                            xllistview.setfootText("没有更多了");
                            xllistview.sethidefoot();
                        }
                    }
                    // With results the camera moves to the first school, Gpsy as latitude and Gpsx
                    // as longitude, and isMoveMap stays cleared so that move is skipped; with
                    // none, or on failure, isMoveMap is set back since no move follows.
                    if (pageIndex == 1) {
                        if (shcoollist != null && shcoollist.size() != 0) {
                            LatLng la = new LatLng(shcoollist.get(0).getGpsy(), shcoollist.get(0).getGpsx());
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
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

    /**
     * Rebuilds the map markers from shcoollist.
     */
    private void loadMark() {
        // The first marker build ends the start-up loading indicator.
        LoadingUtil.hidding();
        if (llStatus.getVisibility() == View.VISIBLE) {
            showSchoolPopu();
        }
        // The detail pin and all pins of the previous search are removed before new ones are
        // added.
        if (markdetail != null) {
            markdetail.remove();
        }
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            marker.remove();
        }
        if (markers != null) {
            markers.clear();
        }
        if (shcoollist != null && shcoollist.size() != 0) {
            for (int i = 0; i < shcoollist.size(); i++) {
                double weidu = shcoollist.get(i).getGpsy();
                double jingdu = shcoollist.get(i).getGpsx();
                LatLng la = new LatLng(weidu, jingdu);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(la);
                markerOption.draggable(false);//设置Marker不可拖动
                markerOption.setFlat(false);//设置marker不平贴地图
                // Each marker starts with the school-type icon picked by select and pops in over
                // 300 ms.
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), ids[select])));
                Marker marker = aMap.addMarker(markerOption);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setDuration(300);//设置动画时间，单位毫秒
                marker.setAnimation(scaleAnimation);
                marker.startAnimation();
                markers.add(marker);
                // Captured per iteration so the asynchronous flag image replaces the icon of this
                // marker and no other.
                final Marker mark = markers.get(i);

                // The flag image is scaled to a 48 dp square whatever its shape: if 48 dp is 144
                // px, a 96×72 flag scales by 1.5 and 2.0 and ends at 144×144.
                Glide.with(App.instance).load(shcoollist.get(i).getFlagUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Bitmap bitmap = resource;
                        int h = bitmap.getHeight();
                        int w = bitmap.getWidth();
                        //定义预转换成的图片的宽度和高度
                        int newWidth = DpToPxUTil.dip2px(IntlSchoolMapActivity.this, 48);
                        int newHeight = DpToPxUTil.dip2px(IntlSchoolMapActivity.this, 48);
                        //计算压缩的比率
                        float scaleWidth = ((float) newWidth) / w;
                        float scaleHeight = ((float) newHeight) / h;
                        //获取想要缩放的matrix
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);
                        //获取新的bitmap
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                        mark.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    }
                });
                // Set inside the loop, the handler reads markers and shcoollist when a click
                // happens, not when it is set.
                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // The clicked marker loads its selected flag, keeps its school id for a
                        // post-login refresh and fetches its detail; every other result marker is
                        // reset to its normal flag. The detail marker isn't in markers, so
                        // clicking it resets the other flags but opens no detail.
                        if (llStatus.getVisibility() == View.VISIBLE) {
                            showSchoolPopu();
                        }
                        for (int i = 0; i < markers.size(); i++) {
                            final Marker mark = markers.get(i);
                            if (marker.equals(markers.get(i))) {
                                Glide.with(App.instance).load(shcoollist.get(i).getSelectedFlagUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        Bitmap bitmap = resource;
                                        int h = bitmap.getHeight();
                                        int w = bitmap.getWidth();
                                        //定义预转换成的图片的宽度和高度
                                        int newWidth = DpToPxUTil.dip2px(IntlSchoolMapActivity.this, 48);
                                        int newHeight = DpToPxUTil.dip2px(IntlSchoolMapActivity.this, 48);
                                        //计算压缩的比率
                                        float scaleWidth = ((float) newWidth) / w;
                                        float scaleHeight = ((float) newHeight) / h;
                                        //获取想要缩放的matrix
                                        Matrix matrix = new Matrix();
                                        matrix.postScale(scaleWidth, scaleHeight);
                                        //获取新的bitmap
                                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                                        mark.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                    }
                                });
                                if (aMap != null) {
                                    SchoolInfo schoolInfo = shcoollist.get(i);
                                    Schoolid = schoolInfo.getSchoolID();
                                    getDetailData(schoolInfo.getSchoolID(), mlongitude, mlatitude);
                                }
                            } else {
                                Glide.with(App.instance).load(shcoollist.get(i).getFlagUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        Bitmap bitmap = resource;
                                        int h = bitmap.getHeight();
                                        int w = bitmap.getWidth();
                                        //定义预转换成的图片的宽度和高度
                                        int newWidth = DpToPxUTil.dip2px(IntlSchoolMapActivity.this, 48);
                                        int newHeight = DpToPxUTil.dip2px(IntlSchoolMapActivity.this, 48);
                                        //计算压缩的比率
                                        float scaleWidth = ((float) newWidth) / w;
                                        float scaleHeight = ((float) newHeight) / h;
                                        //获取想要缩放的matrix
                                        Matrix matrix = new Matrix();
                                        matrix.postScale(scaleWidth, scaleHeight);
                                        //获取新的bitmap
                                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                                        mark.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                    }
                                });
                            }
                        }
                        // Returning true marks the click as handled by this listener.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Builds the list side each time it is flipped to, from the current shcoollist and home point.
     */
    private void initListView() {
        adapter = new SchoolListAdapter(this, shcoollist, mlatitude, mlongitude, isSameCity);
        xllistview.setAdapter(adapter);
        xllistview.setXListViewListener(this);
        xllistview.setPullLoadEnable(true);
        xllistview.setPullRefreshEnable(true);
        xllistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are shifted by one, so position 1 is the first school. The two
                // early-education types open TobinDetailActivity, nature "国际学校" opens
                // InternationalSchoolActivity, and the rest open SchoolDetailActivity, each with
                // the home point, address and isSameCity.
                if (shcoollist.get(i - 1).getSchoolType().equals("早教中心") || shcoollist.get(i - 1).getSchoolType().equals("托班")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("SchoolID", shcoollist.get(i - 1).getSchoolID());
                    mBundle.putDouble("mlatitude", mlatitude);
                    mBundle.putDouble("mlongitude", mlongitude);
                    mBundle.putString("address", address);
                    mBundle.putBoolean("isSameCity", isSameCity);
                    ActivityJump.jumpActivity(IntlSchoolMapActivity.this, TobinDetailActivity.class, mBundle);
                    IntlSchoolMapActivity.this.overridePendingTransition(R.anim.activtiy_in, 0);
                } else {
                    if (shcoollist.get(i - 1).getSchoolNature().equals("国际学校")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("SchoolID", shcoollist.get(i - 1).getSchoolID());
                        mBundle.putDouble("mlatitude", mlatitude);
                        mBundle.putDouble("mlongitude", mlongitude);
                        mBundle.putString("address", address);
                        mBundle.putBoolean("isSameCity", isSameCity);
                        ActivityJump.jumpActivity(IntlSchoolMapActivity.this, InternationalSchoolActivity.class, mBundle);
                        IntlSchoolMapActivity.this.overridePendingTransition(R.anim.activtiy_in, 0);
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("SchoolID", shcoollist.get(i - 1).getSchoolID());
                        mBundle.putDouble("mlatitude", mlatitude);
                        mBundle.putDouble("mlongitude", mlongitude);
                        mBundle.putString("address", address);
                        mBundle.putBoolean("isSameCity", isSameCity);
                        ActivityJump.jumpActivity(IntlSchoolMapActivity.this, SchoolDetailActivity.class, mBundle);
                        IntlSchoolMapActivity.this.overridePendingTransition(R.anim.activtiy_in, 0);
                    }
                }
            }
        });
    }

    /**
     * Flips between map and list with 3D animator sets, closing any filter popup first.
     */
    private void flipCard() {
        if (popu != null) {
            popu.dismiss();
        }
        if (!mIsShowBack) {
            // isList changes the flag sent with the next search, and the list adapter is rebuilt
            // from the current results.
            isList = true;
            imgMap.setImageResource(R.mipmap.img_location);
            // The out set turns the visible face away while the in set brings the other face in;
            // the end listeners from setAnimators swap the visibilities.
            mLeftOutAnimatorSet.setTarget(rootView);
            mLeftInAnimatorSet.setTarget(cardBackContainer);
            mLeftInAnimatorSet.start();
            mLeftOutAnimatorSet.start();
            mIsShowBack = true;
            initListView();
        } else {
            isList = false;
            imgMap.setImageResource(R.mipmap.newflat01);
            mRightOutAnimatorSet.setTarget(cardBackContainer);
            mRightInAnimatorSet.setTarget(rootView);
            mRightInAnimatorSet.start();
            mRightOutAnimatorSet.start();
            mIsShowBack = false;
        }
    }

    /**
     * Opens the filter popup for child condition i, or closes it when slot i's popup is already
     * open.
     */
    private void showPopu(final int i) {
        if (oldstate == i && popu != null && popu.isShowing()) {
            oldstate = -1;
            popu.dismiss();
            return;
        }
        if (popu != null) {
            popu.dismiss();
        }
        // Remembered so the next tap on the same slot closes the popup instead of reopening it.
        oldstate = i;
        searchChildList.get(i);
        if (searchChildList.size() > i) {
            final SchoolSearchChildCondition childcondition = searchChildList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.spinner, null);
            ListView list01 = (ListView) view.findViewById(R.id.list01);
            ListView list02 = (ListView) view.findViewById(R.id.list02);
            // The "schoolLocation" child lists districts: choosing row j sets district from it,
            // clears plate, relabels both slot i labels and reloads. Any other child lists plain
            // values.
            if (childcondition.getKey().equals("schoolLocation")) {
                list02.setVisibility(View.GONE);
                adapterto = new TextItemAdapterThree(this, loactionSelect, childcondition.getLocationList());
                list01.setAdapter(adapterto);
                list01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                        loactionSelect = j;
                        district = childcondition.getLocationList().get(loactionSelect).getDistrictName();
                        ptexts[i].setText(district);
                        texts[i].setText(district);
                        plate = null;
                        popu.dismiss();
                        getDataTo();
                    }
                });
            } else {
                list02.setVisibility(View.GONE);
                list01.setAdapter(new TextItemAdapter(this, childcondition.getValueList(), true, attrSelect));
                list01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                        // Entries with this child's key are removed before the new value is added,
                        // so the key carries one value; picking "y" after "x" for one key leaves
                        // one entry with "y".
                        if (attributes != null && attributes.size() != 0) {
                            for (int idx = 0; idx < attributes.size(); idx++) {
                                if (attributes.get(idx).getKey().equals(childcondition.getKey())) {
                                    attributes.remove(idx);
                                }
                            }
                        }
                        DoSearchSchoolAttribute searchAttr = new DoSearchSchoolAttribute();
                        searchAttr.setName(childcondition.getName());
                        searchAttr.setKey(childcondition.getKey());
                        searchAttr.setValue(childcondition.getValueList().get(j));
                        attributes.add(searchAttr);
                        texts[i].setText(childcondition.getValueList().get(j));
                        ptexts[i].setText(childcondition.getValueList().get(j));
                        getDataTo();
                        popu.dismiss();
                    }
                });
            }
            // Both dim layers fade in with the popup and fade out again in the dismiss listener.
            viewbg.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
            viewbg.startAnimation(alphaAnimation);
            viewbg01.setVisibility(View.VISIBLE);
            viewbg01.startAnimation(alphaAnimation);
            popu = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popu.setAnimationStyle(R.style.anim_menu_bottombarto);
            // Below Android N the popup drops down at its wrap height; from N on its height is the
            // screen height minus the anchor's bottom edge, e.g. 1920 − 400 = 1520 px, so it fills
            // the rest of the screen.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                popu.showAsDropDown(rlPoputitle);
            } else {
                final Rect rect = new Rect();
                rlPoputitle.getGlobalVisibleRect(rect);
                popu.setHeight(rlPoputitle.getResources().getDisplayMetrics().heightPixels - rect.bottom);
                popu.showAsDropDown(rlPoputitle);
            }

        }

        popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(IntlSchoolMapActivity.this, R.anim.alphapopuout);
                viewbg.startAnimation(alphaAnimation);
                viewbg01.setVisibility(View.GONE);
                viewbg01.startAnimation(alphaAnimation);
            }
        });
    }


    /**
     * 初始化recycleview
     */
    private void initRecycleView() {
        // Sets up the two horizontal tag rows, map side and list side, over the same attributes
        // and arrtlist.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(manager);
        // Adapters are created once and refreshed with new data on later type switches.
        if (adapter01 == null) {
            adapter01 = new SchoolTagAdapter(this, attributes, arrtlist);
        } else {
            adapter01.setData(attributes, arrtlist);
        }
        recycleview.setAdapter(adapter01);
        // A tag click toggles its key in attributes: a present key is removed, an absent one is
        // added with the tag's key, name and value. Both rows are refreshed so they stay in step,
        // and page 1 is reloaded through getDataTo.
        adapter01.setOnItemClickListener(new SchoolTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (attributes.size() != 0) {
                    String key = arrtlist.get(i).getKey();
                    List<String> keylist = new ArrayList<>();
                    for (int j = 0; j < attributes.size(); j++) {
                        keylist.add(attributes.get(j).getKey());
                    }
                    if (keylist.contains(key)) {
                        for (int j = 0; j < attributes.size(); j++) {
                            if (attributes.get(j).getKey().equals(key)) {
                                attributes.remove(j);
                                adapter01.setData(attributes, arrtlist);
                                adapter02.setData(attributes, arrtlist);
                                pageIndex = 1;
                                getDataTo();
                            }
                        }
                    } else {
                        DoSearchSchoolAttribute attribute = new DoSearchSchoolAttribute();
                        attribute.setKey(arrtlist.get(i).getKey());
                        attribute.setName(arrtlist.get(i).getName());
                        attribute.setValue(arrtlist.get(i).getValue());
                        attributes.add(attribute);
                        adapter01.setData(attributes, arrtlist);
                        adapter02.setData(attributes, arrtlist);
                        pageIndex = 1;
                        getDataTo();
                    }
                } else {
                    DoSearchSchoolAttribute attribute = new DoSearchSchoolAttribute();
                    attribute.setKey(arrtlist.get(i).getKey());
                    attribute.setName(arrtlist.get(i).getName());
                    attribute.setValue(arrtlist.get(i).getValue());
                    attributes.add(attribute);
                    adapter01.setData(attributes, arrtlist);
                    adapter02.setData(attributes, arrtlist);
                    pageIndex = 1;
                    getDataTo();
                }
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleviewlist.setLayoutManager(manager1);
        if (adapter02 == null) {
            adapter02 = new SchoolTagAdapter(this, attributes, arrtlist);
        } else {
            adapter02.setData(attributes, arrtlist);
        }
        recycleviewlist.setAdapter(adapter02);
        // Same toggle as the map-side row, for the list-side row.
        adapter02.setOnItemClickListener(new SchoolTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (attributes.size() != 0) {
                    String key = arrtlist.get(i).getKey();
                    List<String> keylist = new ArrayList<>();
                    for (int j = 0; j < attributes.size(); j++) {
                        keylist.add(attributes.get(j).getKey());
                    }
                    if (keylist.contains(key)) {
                        for (int j = 0; j < attributes.size(); j++) {
                            if (attributes.get(j).getKey().equals(key)) {
                                attributes.remove(j);
                                adapter01.setData(attributes, arrtlist);
                                adapter02.setData(attributes, arrtlist);
                                pageIndex = 1;
                                getDataTo();
                            }
                        }
                    } else {
                        DoSearchSchoolAttribute attribute = new DoSearchSchoolAttribute();
                        attribute.setKey(arrtlist.get(i).getKey());
                        attribute.setName(arrtlist.get(i).getName());
                        attribute.setValue(arrtlist.get(i).getValue());
                        attributes.add(attribute);
                        adapter01.setData(attributes, arrtlist);
                        adapter02.setData(attributes, arrtlist);
                        pageIndex = 1;
                        getDataTo();
                    }
                } else {
                    DoSearchSchoolAttribute attribute = new DoSearchSchoolAttribute();
                    attribute.setKey(arrtlist.get(i).getKey());
                    attribute.setName(arrtlist.get(i).getName());
                    attribute.setValue(arrtlist.get(i).getValue());
                    attributes.add(attribute);
                    adapter01.setData(attributes, arrtlist);
                    adapter02.setData(attributes, arrtlist);
                    pageIndex = 1;
                    getDataTo();
                }
            }
        });
    }

    /**
     * Shows a school chosen on the search screen: its flag becomes the detail marker when the
     * image arrives, replacing the previous one, and its detail popup is fetched at once.
     */
    public void loadDetail(SchoolInfo info) {
        final LatLng la = new LatLng(info.getGpsy(), info.getGpsx());
        Glide.with(App.instance).load(info.getFlagUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (markdetail != null) {
                    markdetail.remove();
                }
                Bitmap bitmap = resource;
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(la);
                markerOption.draggable(false);//设置Marker不可拖动
                markerOption.setFlat(false);//设置marker不平贴地图
                // The flag is used at its loaded size, unlike the 48 dp result markers.
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                markdetail = aMap.addMarker(markerOption);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setDuration(300);//设置动画时间，单位毫秒
                markdetail.setAnimation(scaleAnimation);
                markdetail.startAnimation();
            }
        });
        getDetailData(info.getSchoolID(), mlongitude, mlatitude);
    }

    /**
     * On the first touch anywhere, records in preferences that the hints were seen, so initView
     * hides them next time, and fades the three hint views out over 3 s; when imgTihsi's fade ends
     * all three are set GONE. The event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isFirstAnim) {
            PointInfo pointInfo = BTPreferencesMessage.getInstance(App.instance).getmPointInfo();
            pointInfo.setFirstZexiao(true);
            BTPreferencesMessage.getInstance(App.instance).setmPointInfo(pointInfo);
            isFirstAnim = false;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgTihsi01, "alpha", 1f, 0f);
            objectAnimator.setDuration(3000);
            objectAnimator.start();
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imgChangtype, "alpha", 1f, 0f);
            objectAnimator1.setDuration(3000);
            objectAnimator1.start();
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imgTihsi, "alpha", 1f, 0f);
            objectAnimator2.setDuration(3000);
            objectAnimator2.start();
            objectAnimator2.addListener(new Animator.AnimatorListener() {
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

    /**
     * Fetches the short detail of a school for the popup; lon and lat are passed on to
     * showDetailPopu for the comparison screen. On failure msg is shown as a toast, so the service
     * is expected to return a String then.
     */
    private void getDetailData(String Schoolid, final double lon, final double lat) {
        new GetSimpleSchoolDetailService(IntlSchoolMapActivity.this).getSchoolDetailInfo(mlongitude, mlatitude, Schoolid, lon, lat, new OnResultlistener() {
            @Override
            public void onResult(boolean successful, int resultcode, Object msg) {
                if (successful) {
                    info = (SchoolInfo) msg;
                    showDetailPopu(info, lon, lat);
                } else {
                    Toast.makeText(IntlSchoolMapActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the detail popup view for info and shows it, reusing an open popup.
     */
    private void showDetailPopu(final SchoolInfo info, final double lon, final double lat) {
        LinearLayout mView = (LinearLayout) LayoutInflater.from(IntlSchoolMapActivity.this).inflate(R.layout.popu_detail, null);
        TextView text_schoolname = (TextView) mView.findViewById(R.id.text_schoolname);
        TextView text_address = (TextView) mView.findViewById(R.id.text_address);
        TextView text_distance = (TextView) mView.findViewById(R.id.text_distance);
        TextView text_dongtai = (TextView) mView.findViewById(R.id.text_dongtai);
        ImageView nopeople = (ImageView) mView.findViewById(R.id.img_nopeople);
        ImageView img1 = (ImageView) mView.findViewById(R.id.img01);
        ImageView img2 = (ImageView) mView.findViewById(R.id.img02);
        ImageView img3 = (ImageView) mView.findViewById(R.id.img03);
        ImageView img_dongtai = (ImageView) mView.findViewById(R.id.img_dongtai);
        LinearLayout ll_dongtai = (LinearLayout) mView.findViewById(R.id.ll_dongtai);
        TextView text_duibi = (TextView) mView.findViewById(R.id.text_duibi);
        LinearLayout ll01 = (LinearLayout) mView.findViewById(R.id.ll_01);
        LinearLayout ll02 = (LinearLayout) mView.findViewById(R.id.ll02);
        LinearLayout ll03 = (LinearLayout) mView.findViewById(R.id.ll03);
        TextView text_schoolnature = (TextView) mView.findViewById(R.id.text_schoolnature);
        LinearLayout ll_havecard = (LinearLayout) mView.findViewById(R.id.ll_havecard);
        ImageView img_carline = (ImageView) mView.findViewById(R.id.img_carline);
        TextView text_car = (TextView) mView.findViewById(R.id.text_car);
        TextView text_tuoban = (TextView) mView.findViewById(R.id.text_schooltuoban);
        TextView text_jituan = (TextView) mView.findViewById(R.id.text_jituanhua);
        RelativeLayout rl_distance = (RelativeLayout) mView.findViewById(R.id.rl_distance);
        // The comparison entry becomes INVISIBLE, keeping its space, for the two early-education
        // types.
        if (info.getSchoolType().equals("早教中心") || info.getSchoolType().equals("托班")) {
            text_duibi.setVisibility(View.INVISIBLE);
        } else {
            text_duibi.setVisibility(View.VISIBLE);
        }
        // One to three specialist avatars are shown, and with more than three only the first
        // three, so five specialists fill img1 to img3. Without specialists the news row shows the
        // placeholder image when news exists and is hidden otherwise.
        if (info.getListSpecialist() != null && info.getListSpecialist().size() != 0) {
            img_dongtai.setVisibility(View.VISIBLE);
            ll_dongtai.setVisibility(View.VISIBLE);
            nopeople.setVisibility(View.GONE);
            if (info.getListSpecialist().size() == 1) {
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                Glide.with(App.instance).load(info.getListSpecialist().get(0).getUserIconUrl()).error(R.mipmap.defaultpeople02).into(img1);
            } else if (info.getListSpecialist().size() == 2) {
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.GONE);
                Glide.with(App.instance).load(info.getListSpecialist().get(0).getUserIconUrl()).error(R.mipmap.defaultpeople02).into(img1);
                Glide.with(App.instance).load(info.getListSpecialist().get(1).getUserIconUrl()).error(R.mipmap.defaultpeople02).into(img2);
            } else {
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                Glide.with(App.instance).load(info.getListSpecialist().get(0).getUserIconUrl()).error(R.mipmap.defaultpeople02).into(img1);
                Glide.with(App.instance).load(info.getListSpecialist().get(1).getUserIconUrl()).error(R.mipmap.defaultpeople02).into(img2);
                Glide.with(App.instance).load(info.getListSpecialist().get(2).getUserIconUrl()).error(R.mipmap.defaultpeople02).into(img3);
            }
        } else if (info.getLatestNews() == null || TextUtils.isEmpty(info.getLatestNews())) {
            img_dongtai.setVisibility(View.GONE);
            ll_dongtai.setVisibility(View.GONE);
        } else {
            img_dongtai.setVisibility(View.VISIBLE);
            ll_dongtai.setVisibility(View.VISIBLE);
            nopeople.setVisibility(View.VISIBLE);
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
        }
        if (info.getLatestNews() != null) {
            text_dongtai.setText(info.getLatestNews());
        }
        // Nature, level and education length are joined with "·", skipping empties: "A", "" and
        // "B" give "A·B", and all three empty hide the row.
        String nature = "";
        if (info.getSchoolNature() != null && !TextUtils.isEmpty(info.getSchoolNature())) {
            nature = nature + info.getSchoolNature();
        }
        if (info.getSchoolLevel() != null && !TextUtils.isEmpty(info.getSchoolLevel())) {
            if (!TextUtils.isEmpty(nature)) {
                nature = nature + "·" + info.getSchoolLevel();
            } else {
                nature = nature + info.getSchoolLevel();
            }
        }
        if (info.getEducationLength() != null && !TextUtils.isEmpty(info.getEducationLength())) {
            if (!TextUtils.isEmpty(nature)) {
                nature = nature + "·" + info.getEducationLength();
            } else {
                nature = nature + info.getEducationLength();
            }
        }
        if (!TextUtils.isEmpty(nature)) {
            text_schoolnature.setText(nature);
        } else {
            ll01.setVisibility(View.GONE);
        }
        // The bus entry is clickable only with a bus note id; without one its icon is hidden and
        // its text turns black. Without a bus, isTobin keeps the row with the text "有托班", and with
        // neither the row is hidden.
        if (info.isHaveBus()) {
            ll_havecard.setVisibility(View.VISIBLE);
            if (info.getBusNoteId() == null || TextUtils.isEmpty(info.getBusNoteId())) {
                img_carline.setVisibility(View.GONE);
                text_car.setTextColor(getResources().getColor(R.color.black));
                ll_havecard.setClickable(false);
            } else {
                ll_havecard.setClickable(true);
            }
            if (info.isTobin()) {
                text_tuoban.setVisibility(View.VISIBLE);
            } else {
                text_tuoban.setVisibility(View.GONE);
            }
        } else {
            if (info.isTobin()) {
                text_tuoban.setVisibility(View.VISIBLE);
                text_tuoban.setText("有托班");
                ll_havecard.setVisibility(View.GONE);
            } else {
                ll02.setVisibility(View.GONE);
            }
        }
        // Group text wins over study-area text; with neither the row is hidden.
        if (info.isBeBusinessGroup()) {
            text_jituan.setText("集团化办公：" + info.getBusinessGroup());
        } else if (info.isBeStudyArea()) {
            text_jituan.setText("学区化办公：" + info.getStudyArea());
        } else {
            ll03.setVisibility(View.GONE);
        }
        // These two fields now point at this popup's views, so Collect's callback updates the
        // popup on screen.
        textGuanzhunumber = (TextView) mView.findViewById(R.id.text_guanzhunumber);
        imgCollect = (ImageView) mView.findViewById(R.id.img_collect);
        text_schoolname.setText(info.getPartName());
        text_address.setText(info.getAddress());
        if (info.isFollowed()) {
            imgCollect.setImageResource(R.mipmap.collect01);
        } else {
            imgCollect.setImageResource(R.mipmap.uncollect01);
        }
        // Zero followers show the plain label instead of a count.
        if (info.getFollowNumber() != 0) {
            textGuanzhunumber.setText(info.getFollowNumber() + "人关注");
        } else {
            textGuanzhunumber.setText("关注");
        }
        if (isSameCity) {
            rl_distance.setVisibility(View.VISIBLE);
            // The field itself is shortened, so later bundles carry the shortened address. A null
            // address is left as it is.
            if (address != null && address.length() > addresslength) {
                address = address.substring(0, addresslength - 3) + "...";
            }
            // Over 1000 m shows kilometres through FormatUtil.m2, so 2350 m passes 2.35; up to
            // 1000 m shows the metres as they are.
            if (info.getDistance() > 1000) {
                text_distance.setText("距‘" + address + "’" + FormatUtil.m2(info.getDistance() / 1000d) + "km");
            } else {
                text_distance.setText("距‘" + address + "’" + info.getDistance() + "m");
            }
        } else {
            rl_distance.setVisibility(View.GONE);
        }

        // A followed school sends state 0 to Collect and any other sends 1.
        mView.findViewById(R.id.img_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info.isFollowed()) {
                    Collect(info.getSchoolID(), 0);
                } else {
                    Collect(info.getSchoolID(), 1);
                }
            }
        });
        // Logged-in users get the school id appended to the stored id list and open
        // TabViewActivity with lat and lon; others go to login.
        mView.findViewById(R.id.text_duibi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = BTPreferences.getInstance(IntlSchoolMapActivity.this).getmUser();
                if (user != null && user.getUserId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", lat);
                    bundle.putDouble("longitude", lon);
                    bundle.putString("schoolId", info.getSchoolID());
                    schoolidlist = btSchoolid.getDataList();
                    schoolidlist.add(info.getSchoolID());
                    btSchoolid.setDataList(schoolidlist);
                    ActivityJump.jumpActivity(IntlSchoolMapActivity.this, TabViewActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(IntlSchoolMapActivity.this, LoginActivity.class);
                }
            }
        });
        // Tapping the popup body closes it and opens the same detail screen the list would, with
        // isAnimation set.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (info.getSchoolType().equals("早教中心") || info.getSchoolType().equals("托班")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("SchoolID", info.getSchoolID());
                    mBundle.putDouble("mlatitude", mlatitude);
                    mBundle.putDouble("mlongitude", mlongitude);
                    mBundle.putString("address", address);
                    mBundle.putBoolean("isAnimation", true);
                    mBundle.putBoolean("isSameCity", isSameCity);
                    ActivityJump.jumpActivity(IntlSchoolMapActivity.this, TobinDetailActivity.class, mBundle);
                    IntlSchoolMapActivity.this.overridePendingTransition(R.anim.activtiy_in, 0);
                } else {
                    if (info.getSchoolNature().equals("国际学校")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("SchoolID", info.getSchoolID());
                        mBundle.putDouble("mlatitude", mlatitude);
                        mBundle.putDouble("mlongitude", mlongitude);
                        mBundle.putString("address", address);
                        mBundle.putBoolean("isAnimation", true);
                        mBundle.putBoolean("isSameCity", isSameCity);
                        ActivityJump.jumpActivity(IntlSchoolMapActivity.this, InternationalSchoolActivity.class, mBundle);
                        IntlSchoolMapActivity.this.overridePendingTransition(R.anim.activtiy_in, 0);
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("SchoolID", info.getSchoolID());
                        mBundle.putDouble("mlatitude", mlatitude);
                        mBundle.putDouble("mlongitude", mlongitude);
                        mBundle.putString("address", address);
                        mBundle.putBoolean("isAnimation", true);
                        mBundle.putBoolean("isSameCity", isSameCity);
                        ActivityJump.jumpActivity(IntlSchoolMapActivity.this, SchoolDetailActivity.class, mBundle);
                        IntlSchoolMapActivity.this.overridePendingTransition(R.anim.activtiy_in, 0);
                    }
                }
            }
        });
        // An open popup gets the new view in place; otherwise a new one is anchored at rlTitle.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setContentView(mView);
        } else {
            popupWindow = MyPopupWindow.createPopupWindowthree(this, mView, rlTitle);
        }
    }

    /**
     * Result of reverse-geocoding the device fix, or the fixed point of the change-city dialog. An
     * error or an empty result leaves everything as it is, including the home point.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        // In another city than the stored one, relocate and address settings are hidden, distances
        // are turned off, and the stored city name is geocoded so onGeocodeSearched centers the
        // map there. In the same city, loadCity sets the home point.
        if (!regeocodeResult.getRegeocodeAddress().getCity().equals(CommonPreference.getCity())) {
            imgResetlocation.setVisibility(View.GONE);
            imgSetting.setVisibility(View.GONE);
            isSameCity = false;
            GeocodeQuery query = new GeocodeQuery(CommonPreference.getCity(), "");
            geocodeSearch.getFromLocationNameAsyn(query);
            return;
        } else {
            loadCity();
        }
    }

    /**
     * Sets the home point: the user's saved address and position when present, otherwise the
     * device fix.
     */
    private void loadCity() {
        if (BTPreferences.getInstance(this).getmUser().getAddress() != null && !TextUtils.isEmpty(BTPreferences.getInstance(this).getmUser().getAddress())) {
            address = BTPreferences.getInstance(this).getmUser().getAddress();
            // GPSY is read as latitude and GPSX as longitude.
            mlatitude = BTPreferences.getInstance(this).getmUser().getGPSY();
            mlongitude = BTPreferences.getInstance(this).getmUser().getGPSX();
            LatLng la = new LatLng(mlatitude, mlongitude);
            // Zoom 14 equals the starting value of zoom, so the stop that follows can run the
            // first camera-driven search.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(la, 14));
            // A 1000 m translucent circle marks the home point; circle and home marker are added
            // once here and later moved by other handlers.
            coption = new CircleOptions().center(la).radius(1000).fillColor(Color.argb(50, 56, 153, 194)).strokeColor(Color.argb(50, 56, 153, 194)) //边框颜色
                    .strokeWidth(0);//边框宽度;
            if (cricle == null) {
                cricle = aMap.addCircle(coption);
            }
            if (myLoacationMark == null) {
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(la);
                markerOption.draggable(false);//设置Marker不可拖动
                markerOption.setFlat(false);//设置marker不平贴地图
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.center)));
                myLoacationMark = aMap.addMarker(markerOption);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setDuration(500);//设置动画时间，单位毫秒
                myLoacationMark.setAnimation(scaleAnimation);
                myLoacationMark.startAnimation();
            }
        } else {
            // Without a saved address the label is the intent's "address" extra, or "您" when
            // absent, and the device fix is saved into the user and becomes the home point.
            address = getIntent().getExtras().getString("address", "您");
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            User user = BTPreferences.getInstance(this).getmUser();
            user.setGPSX(mlongitude1);
            user.setGPSY(mlatitude1);
            BTPreferences.getInstance(this).setmUser(user);
            mlatitude = mlatitude1;
            mlongitude = mlongitude1;
            LatLng la = new LatLng(mlatitude, mlongitude);
            coption = new CircleOptions().center(la).radius(1000).fillColor(Color.argb(50, 56, 153, 194)).strokeColor(Color.argb(50, 56, 153, 194)) //边框颜色
                    .strokeWidth(0);//边框宽度;
            if (cricle == null) {
                cricle = aMap.addCircle(coption);
            }
            if (myLoacationMark == null) {
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(la);
                markerOption.draggable(false);//设置Marker不可拖动
                markerOption.setFlat(false);//设置marker不平贴地图
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.center)));
                myLoacationMark = aMap.addMarker(markerOption);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setDuration(500);//设置动画时间，单位毫秒
                myLoacationMark.setAnimation(scaleAnimation);
                myLoacationMark.startAnimation();
            }
        }
    }

    /**
     * Returns the text of the POI nearest to myLatLng among those strictly closer than 500 m; POIs
     * at 620 m and 340 m give the second one's text, and when none is under 500 m Name keeps its
     * initial value.
     */
    public String getNearestName(List<PoiItem> poiItems, LatLng myLatLng) {
        String Name = "";
        //设置当前最小值为500
        double tmp = 500;
        //循环计算与给定点的距离，选择最短的那个值为最新迭代值
        for (int i = 0; i <= poiItems.size() - 1; i++) {
            PoiItem poiItem = poiItems.get(i);
            double distance = AMapUtils.calculateLineDistance(myLatLng, new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            if (distance < tmp) {
                Name = poiItem.toString();
                tmp = distance;
            }
        }
        return Name;
    }


    /**
     * Follows (State 1) or unfollows (State 0) a school; guests are sent to login instead.
     */
    public void Collect(String schoolID, final int State) {
        User user = BTPreferences.getInstance(this).getmUser();
        if (user == null || user.getUserId() == null) {
            ActivityJump.jumpActivity(this, LoginActivity.class);
        } else {
            LoadingUtil.showLoading(this);
            new CollectSchollService().collectSchool(schoolID, State, new OnResultlistener() {
                @Override
                public void onResult(boolean successful, int resultcode, Object msg) {
                    LoadingUtil.hidding();
                    if (successful) {
                        // On success the badge is refreshed, and info, the popup's icon and its
                        // count flip locally without a detail refetch: 3 followers become 2 on
                        // unfollow, and 1 becomes 0, showing the plain label.
                        getschoollist();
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
                        Toast.makeText(IntlSchoolMapActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Dialog whose confirm button moves the home point to a fixed coordinate.
     */
    private void showChangCityDialog() {
        View view = LayoutInflater.from(IntlSchoolMapActivity.this).inflate(R.layout.dialog_changecity, null);
        TextView number = (TextView) view.findViewById(R.id.text_number);
        TextView call = (TextView) view.findViewById(R.id.text_call);
        TextView cancle = (TextView) view.findViewById(R.id.text_cancle);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeCityDialog.dismiss();
                // The circle is redrawn and the marker moved there; the reverse geocode sends the
                // point through onRegeocodeSearched, which recomputes isSameCity.
                LatLng la = new LatLng(31.247105, 121.459384);
                mlatitude = 31.247105;
                mlongitude = 121.459384;
                cricle.remove();
                coption.center(la);
                cricle = aMap.addCircle(coption);
                LatLonPoint point = new LatLonPoint(31.247105, 121.459384);
                RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
                myLoacationMark.setPosition(la);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeCityDialog.dismiss();

            }
        });
        // Content view and width are applied to the window after show().
        ChangeCityDialog = new AlertDialog.Builder(IntlSchoolMapActivity.this).create();
        ChangeCityDialog.show();
        ChangeCityDialog.getWindow().setContentView(view);
        // 弹窗宽度为屏幕宽度减去100dp
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = ChangeCityDialog.getWindow().getAttributes();
        lp.width = (display.getWidth() - DpToPxUTil.dip2px(this, 100));
        ChangeCityDialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // On success, the first match is taken as the city's position.
        if (i == AMapException.CODE_AMAP_SUCCESS && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);

            latitude = geocodeAddress.getLatLonPoint().getLatitude();
            longitude = geocodeAddress.getLatLonPoint().getLongitude();
            otherla = new LatLng(latitude, longitude);
            // The city center becomes the map center; the camera stop that follows runs the
            // search.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(otherla));
        }
    }


    /**
     * Pull-to-refresh restarts at page 1, which also redraws the markers.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page, which getData appends to the list; after page 1 of 50
        // it asks for page 2.
        pageIndex += 1;
        getData();
    }


    /**
     * The MapView and the location client are torn down, and the EventBus unregister pairs with
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        if (mlocationClient != null) mlocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // The floating-view flag is cleared on resume after its hide broadcast is sent.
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
     * Called by EventBus on the main thread for AnyEventBus posts. After "loginsuccess", the
     * detail of the last clicked school is refetched and the follow badge reloaded.
     */
    public void onEventMainThread(AnyEventBus event) {
        String dircribe = event.getDiscribe();
        if (dircribe != null && dircribe.equals("loginsuccess")) {
            if (Schoolid != null && !TextUtils.isEmpty(Schoolid)) {
                getDetailData(Schoolid, mlongitude, mlatitude);
            }
            getschoollist();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @OnClick({R.id.img_back, R.id.ll_chooseschooltype, R.id.img_map,
            R.id.img_setting, R.id.img_resetlocation, R.id.ll_c01, R.id.ll_c02, R.id.ll_c03,
            R.id.ll_p01, R.id.ll_p02, R.id.ll_p03, R.id.img_setting01, R.id.ll_search, R.id.rl_collect,
            R.id.img_tihsi, R.id.img_tihsi01, R.id.img_paihang, R.id.rl_ad, R.id.img_close, R.id.viewbg})
    @Override
    public void onClick(View view) {
        // Any click except the type chooser first closes an open type dropdown; the chooser is
        // left out because it toggles the dropdown itself.
        if (llStatus.getVisibility() == View.VISIBLE && view.getId() != R.id.ll_chooseschooltype) {
            showSchoolPopu();
        }
        switch (view.getId()) {
            case R.id.img_back:
                setFinish();
                break;
            case R.id.ll_chooseschooltype:
                if (popu != null && popu.isShowing()) {
                    popu.dismiss();
                }
                showSchoolPopu();
                break;
            case R.id.img_map:
                flipCard();
                break;
            case R.id.img_setting:
                // Request code 10000 expects result 1000 in onActivityResult, carrying a new home
                // point.
                ActivityJump.jumpforResultActivity(IntlSchoolMapActivity.this, SettingAddressActivity.class, null, 10000);
                break;
            case R.id.img_resetlocation:
                // Moves the home point back to the device fix and redraws circle and marker there;
                // circle, options and marker come from loadCity, so it has to have run first.
                mlatitude = mlatitude1;
                mlongitude = mlongitude1;
                LatLng la = new LatLng(mlatitude, mlongitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
                cricle.remove();
                coption.center(la);
                cricle = aMap.addCircle(coption);
                myLoacationMark.setPosition(la);
                break;
            // Map-side and list-side slots open the same popup for indices 0 to 2.
            case R.id.ll_c01:
                showPopu(0);
                break;
            case R.id.ll_c02:
                showPopu(1);
                break;
            case R.id.ll_c03:
                showPopu(2);
                break;
            case R.id.ll_p01:
                showPopu(0);
                break;
            case R.id.ll_p02:
                showPopu(1);
                break;
            case R.id.ll_p03:
                showPopu(2);
                break;
            case R.id.img_setting01:
                ActivityJump.jumpforResultActivity(IntlSchoolMapActivity.this, SettingAddressActivity.class, null, 10000);
                break;
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                bundle.putString("schoolNature", "国际学校");
                bundle.putString("schoolType", textShoolType.getText().toString());
                // Request 100: the search screen returns either a place or a school.
                ActivityJump.jumpforResultActivity(IntlSchoolMapActivity.this, SchoolSearchActivity.class, bundle, 100);
                break;
            case R.id.rl_collect:
                User user = BTPreferences.getInstance(this).getmUser();
                if (user == null || user.getUserId() == null) {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putDouble("latitude", mlatitude);
                    bundle1.putDouble("longitude", mlongitude);
                    // Request 1000: the collection list returns a chosen school.
                    bundle1.putSerializable("list", (Serializable) collectScoolit);
                    ActivityJump.jumpforResultActivity(IntlSchoolMapActivity.this, SchoolCollectListActivity.class, bundle1, 1000);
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
            case R.id.img_paihang:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "学校排行榜");
                bundle3.putString("url", url);
                bundle3.putString("shareUrl", shareUrl);
                ActivityJump.jumpActivity(IntlSchoolMapActivity.this, WebViewActivity.class, bundle3);
                break;
            case R.id.rl_ad:
                JumpToschool();
                break;
            case R.id.img_close:
                // The banner stays hidden for later responses because loadAdinfo checks isShowAd.
                isShowAd = false;
                rlAd.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Opens the target of the first banner according to its refType; codes without a case, such as
     * 3, do nothing. Every bundle carries isSameCity.
     */
    private void JumpToschool() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSameCity", isSameCity);
        switch (myadinfo.get(0).getRefType()) {
            case 0: {//文章
                bundle.putString("articleID", myadinfo.get(0).getRefId());
                ActivityJump.jumpActivity(this, ArticleDetailActivity.class, bundle);
            }
            break;
            case 1: {
                TopicActivity.startMe(this, myadinfo.get(0).getRefId(), false);
            }
            break;
            case 2: {
                // Activity banners open natively when refId is null or there is no H5 URL;
                // otherwise the H5 page opens.
                if (myadinfo.get(0).getRefId() == null || myadinfo.get(0).getRefH5Url() == null || TextUtils.isEmpty(myadinfo.get(0).getRefH5Url())) {
                    bundle.putString("activityID", myadinfo.get(0).getRefId());
                    ActivityJump.jumpActivity(this, ActivitiesDetailActivity.class, bundle);
                } else {
                    bundle.putString("url", myadinfo.get(0).getRefH5Url());
                    ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                }
            }
            break;
            // Code 4 needs a logged-in user.
            case 4: {
                User user = BTPreferences.getInstance(this).getmUser();
                if (user == null || user.getUserId() == null) {
                    // 登录
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                } else {
                    bundle.putString("topicID", myadinfo.get(0).getRefId());
                    ActivityJump.jumpActivity(this, Renxiaomiactivity.class, bundle);
                }
            }
            break;
            case 5:
            case 6: {
                bundle.putString("url", myadinfo.get(0).getRefH5Url());
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
            }
            break;
            case 7: {
                bundle.putString("productId", myadinfo.get(0).getRefId());
                ActivityJump.jumpActivity(this, ProductActivity.class, bundle);
            }
            break;
            case 8: {
                bundle.putString("productId", myadinfo.get(0).getRefId());
                ActivityJump.jumpActivity(this, CoursepackageActivity.class, bundle);
            }
            break;
            case 9: {
                ActivityJump.jumpActivity(this, LoginActivity.class);
            }
            break;
            case 10: {//学校
                bundle.putString("SchoolID", myadinfo.get(0).getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, SchoolDetailActivity.class, bundle);
                this.overridePendingTransition(R.anim.activtiy_in, 0);
            }
            break;
            case 11: {//托班
                bundle.putString("SchoolID", myadinfo.get(0).getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, TobinDetailActivity.class, bundle);
                this.overridePendingTransition(R.anim.activtiy_in, 0);
            }
            break;
            case 12: {//国际学校
                bundle.putString("SchoolID", myadinfo.get(0).getRefId());
                bundle.putDouble("mlatitude", mlatitude);
                bundle.putDouble("mlongitude", mlongitude);
                bundle.putString("address", address);
                ActivityJump.jumpActivity(this, InternationalSchoolActivity.class, bundle);
                this.overridePendingTransition(R.anim.activtiy_in, 0);
            }
            break;
            case 13: {//幼升小
                // Both URLs are stored in preferences before the screen opens without a bundle.
                ServiceWrapConfig info = new ServiceWrapConfig();
                info.setServiceWrapContentUrl(myadinfo.get(0).getRefH5Url());
                info.setServiceWrapLandingUrl(myadinfo.get(0).getLandingUrl());
                BTPreferencesServiceWrapinfo.getInstance(this).setInfo(info);
                ActivityJump.jumpActivity(this, YouShengxiaoWebViewActivity.class);
                this.overridePendingTransition(R.anim.activtiy_in, 0);
            }
            break;
            case 14: {//直播
                LiveDetailActivity.startMe(this, myadinfo.get(0).getRefId());
            }
            break;
        }
    }

    /**
     * Toggles the school-type dropdown; each call builds a new adapter marking the current select.
     */
    private void showSchoolPopu() {
        SchoolEumAdapter adapter = new SchoolEumAdapter(this, searchConditionList, select);
        popuList.setAdapter(adapter);
        if (llStatus.getVisibility() == View.VISIBLE) {
            llStatus.setVisibility(View.GONE);
            // Closing turns the arrow back from -180° to 0 over 250 ms; opening turns it to -180°
            // and slides the panel in from 50 px up.
            RotateAnimation animation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setFillAfter(true);
            imgSanjiao.startAnimation(animation);
        } else {
            llStatus.setVisibility(View.VISIBLE);
            RotateAnimation animation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setFillAfter(true);
            imgSanjiao.startAnimation(animation);
            ObjectAnimator animator = ObjectAnimator.ofFloat(llStatus, "translationY", -50f, 0f);
            animator.setDuration(250);
            animator.start();
        }
        popuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking an item closes the dropdown, and picking the current type does nothing
                // more. A new type clears district, plate and all attributes, adds the type's own
                // attribute, resets slot colors and arrows, then loadView reloads through
                // getDataTo.
                showSchoolPopu();
                if (select == i) {
                    return;
                }
                select = i;
                district = null;
                plate = null;
                if (attributes != null)
                    attributes.clear();
                DoSearchSchoolAttribute searchAttr = new DoSearchSchoolAttribute();
                searchAttr.setKey(searchConditionList.get(select).getKey());
                searchAttr.setValue(searchConditionList.get(select).getValue());
                searchAttr.setName(searchConditionList.get(select).getName());
                attributes.add(searchAttr);
                for (int j = 0; j < texts.length; j++) {
                    texts[j].setTextColor(getResources().getColor(R.color.color6B));
                    ptexts[j].setTextColor(getResources().getColor(R.color.color6B));
                    imgs[j].setImageResource(R.mipmap.xiasnajiao01);
                    pimgs[j].setImageResource(R.mipmap.xiasnajiao01);
                }
                loadView();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setFinish();
    }

    /**
     * Back closes an open filter popup first and finishes the activity only when none is showing.
     */
    private void setFinish() {
        if (popu != null && popu.isShowing()) {
            popu.dismiss();
        } else {
            finish();
        }
    }

    /**
     * Handles results from the collection list (1000), the search screen (100) and the address
     * settings (10000).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1000) {
            if (data.getExtras() == null || data.getExtras().getSerializable("info") == null) {
                return;
            }
            final SchoolInfocompare schoolInfocompare = (SchoolInfocompare) data.getExtras().getSerializable("info");
            // Stops the camera move below from starting a search whose loadMark would remove the
            // detail marker.
            isLoadMark = false;
            final LatLng la = new LatLng(schoolInfocompare.getGpsy(), schoolInfocompare.getGpsx());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
            // The full detail is fetched, then the popup and a flag marker are shown when the
            // image arrives.
            new GetSchoolDetailService().getSchoolDetailInfo(mlongitude, mlatitude, schoolInfocompare.getSchoolID(), mlongitude, mlatitude, new OnResultlistener() {
                @Override
                public void onResult(boolean successful, int resultcode, Object msg) {
                    if (successful) {
                        if (markdetail != null) {
                            markdetail.remove();
                        }
                        info = (SchoolInfo) msg;
                        showDetailPopu(info, mlongitude, mlatitude);
                        Glide.with(App.instance).load(info.getFlagUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                Bitmap bitmap = resource;
                                MarkerOptions markerOption = new MarkerOptions();
                                markerOption.position(la);
                                markerOption.draggable(false);//设置Marker不可拖动
                                markerOption.setFlat(false);//设置marker不平贴地图
                                markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                markdetail = aMap.addMarker(markerOption);
                                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                                scaleAnimation.setDuration(300);//设置动画时间，单位毫秒
                                markdetail.setAnimation(scaleAnimation);
                                markdetail.startAnimation();
                            }
                        });
                    } else {
                        Toast.makeText(IntlSchoolMapActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (requestCode == 100 && resultCode == 100) {
            if (data.getExtras() == null) {
                return;
            }
            int type = data.getExtras().getInt("type");
            // Type 1 is a place, so only the camera moves and the stop that follows reloads; type
            // 2 is a school, shown through loadDetail.
            if (type == 1) {
                double weidu = data.getExtras().getDouble("lat");
                double jingdu = data.getExtras().getDouble("lon");
                LatLng la = new LatLng(weidu, jingdu);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
            } else if (type == 2) {
                isLoadMark = true;
                loadDetail((SchoolInfo) data.getExtras().getSerializable("info"));

            }
        } else if (requestCode == 10000 && resultCode == 1000) {
            if (data.getExtras() == null) {
                return;
            }
            double weidu = data.getExtras().getDouble("latitude");
            // The key "lontitude" is read as it stands and has to match what the settings screen
            // sends.
            double jingdu = data.getExtras().getDouble("lontitude");
            LatLng la = new LatLng(weidu, jingdu);
            mlatitude = weidu;
            mlongitude = jingdu;
            // The address label comes from "info"; circle and home marker must already exist from
            // loadCity.
            address = data.getExtras().getString("info");
            cricle.remove();
            coption.center(la);
            cricle = aMap.addCircle(coption);
            myLoacationMark.setPosition(la);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(la, 14));
        }
    }

    /**
     * Loads the four flip animator sets; only the in-sets get listeners, which finish the
     * visibility swap when they end.
     */
    private void setAnimators() {
        mRightOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.right_out);
        mLeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.left_in);
        mRightInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.right_in);
        mLeftOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.left_out);
        mLeftInAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rootView.setVisibility(View.GONE);
                cardBackContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mRightInAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rootView.setVisibility(View.VISIBLE);
                cardBackContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Camera distance is 16000 scaled by density, 48000 at density 3, so the flip rotation doesn't
     * look stretched near the viewer.
     */
    private void setCameraDistance() {
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        rootView.setCameraDistance(scale);
        cardBackContainer.setCameraDistance(scale);
    }

    /**
     * Returns the height of the window's visible display frame, e.g. 1848 px for a frame from 72
     * to 1920 px.
     */
    public int getHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View v = getWindow().getDecorView();
        v.getWindowVisibleDisplayFrame(rect);
        int heightpx = dm.heightPixels;
        int statusBarHeight = heightpx - rect.height();
        return rect.height();
    }
}
