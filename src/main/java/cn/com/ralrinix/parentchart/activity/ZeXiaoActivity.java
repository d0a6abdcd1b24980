/*
 * Drives a school-finder map screen. The map centres on the device position and fetches the
 * schools near wherever the camera settles, drawing one marker per school. A sliding curtain panel
 * shows the details of the school the user picks. Camera settles go through onCameraChangeFinish
 * to getData and then loadMark. A marker tap goes through getDetailData, which stores the shared
 * info field, and loadView renders it; most click handlers then read info. The search box runs
 * either a school keyword search or a place search, chosen by the text of textStatus. Follow,
 * compare and call actions first check for a logged-in user.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.AddressAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolItemAdapterTo;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfocompare;
import cn.com.ralrinix.parentchart.bean.Schoolcard;
import cn.com.ralrinix.parentchart.table.TabViewActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTSchoolid;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoadingUtil;
import cn.com.ralrinix.parentchart.view.CurtainViewGroup;
import cn.com.ralrinix.parentchart.web.service.CollectSchollService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolFollowService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SearchByLocationService;
import cn.com.ralrinix.parentchart.web.service.SearchByTermService;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 择校首页地图界面
 */

public class ZeXiaoActivity extends BaseActivity implements CurtainViewGroup.OnViewPointListener, AMap.OnCameraChangeListener, TextWatcher, PoiSearch.OnPoiSearchListener {

    /**
     * Nearby schools from the last successful getData call. Its order matches markers, so
     * shcoollist.get(i) is the school behind markers.get(i). Each fetch replaces the whole list.
     */
    private List<SchoolInfo> shcoollist;
    private AMap aMap;
    /**
     * Set to false just before a programmatic camera move to a chosen school. The next
     * onCameraChangeFinish at the remembered zoom then removes the nearby markers but skips the
     * fetch, and sets the flag back to true.
     */
    private boolean isLoadMark = true;
    /**
     * Markers drawn by loadMark, one per shcoollist entry in the same order. Markers added for a
     * search hit or a followed-list pick are not stored here, so loadMark and onCameraChangeFinish
     * never remove them.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Zoom level at which a settled camera triggers a reload. It starts at 14 and takes each
     * finished zoom except exactly 10.
     */
    private float zoom = 14.0f;
    /**
     * Translucent 1000 m circle first drawn at the device fix. onCameraChangeFinish removes it and
     * redraws it at the camera target, but only once it exists.
     */
    private Circle cricle;
    private UiSettings mUiSettings;
    /**
     * Options reused to redraw the circle. Only the centre changes, so radius and colours stay as
     * set in the location callback.
     */
    private CircleOptions coption;
    /**
     * Camera target stored by onCameraChangeFinish. It is used as the centre of the nearby search
     * and as the second coordinate pair of a marker-tap detail request.
     */
    private double latitude;
    private double longitude;
    @Bind(R.id.map)
    MapView map;
    @Bind(R.id.curtain_view)
    CurtainViewGroup curtainView;
    /**
     * School currently shown in the panel, set only when a detail request succeeds. It stays null
     * until the first success. Click handlers and dialogs dereference it, so they assume a school
     * has been loaded.
     */
    private SchoolInfo info;
    /**
     * Image URLs of the current school, rebuilt in loadView and handed to the picture pager.
     */
    private List<String> urllist = new ArrayList<>();
    /**
     * Last curtain top offset reported by onPointListener. setFinish uses it to decide whether the
     * panel is raised.
     */
    private int scroy;
    /**
     * Screen height in pixels, taken once in onCreate. It sets the one-third threshold in
     * onPointListener and the raised test in setFinish.
     */
    private int height;
    /**
     * True until the first onCameraChangeFinish, which forces the camera to the starting zoom.
     */
    private boolean isfirse;
    @Bind(R.id.ll_choosecity)
    LinearLayout llChoosecity;
    @Bind(R.id.ll_searchresult)
    LinearLayout llSearchresult;
    @Bind(R.id.edit)
    EditText edit;
    private InputMethodManager mInputMethodManager;
    @Bind(R.id.img_t)
    ImageView imgT;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.listsearch)
    ListView listsearch;
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.text_location)
    TextView textLocation;
    @Bind(R.id.text_school)
    TextView textSchool;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_distance)
    TextView textDistance;
    @Bind(R.id.rl_feature)
    RelativeLayout rlFeature;
    @Bind(R.id.rl_title1)
    RelativeLayout rlTitle1;
    @Bind(R.id.img_back1)
    ImageView imgBack1;
    @Bind(R.id.img_back2)
    ImageView imgBack2;
    @Bind(R.id.text_title1)
    TextView textTitle1;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    @Bind(R.id.text_schoolname)
    TextView textSchoolname;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_address1)
    TextView textAddress1;
    @Bind(R.id.img_resetlocation)
    ImageView imgResetlocation;
    @Bind(R.id.rl_featuress)
    RelativeLayout rlFeaturess;
    @Bind(R.id.rl_features)
    RelativeLayout rlFeatures;
    @Bind(R.id.img_desc)
    ImageView imgDesc;
    @Bind(R.id.text_schooldesc)
    TextView textSchooldesc;
    @Bind(R.id.ll_address)
    RelativeLayout llAddress;
    @Bind(R.id.lltese)
    LinearLayout lltese;
    @Bind(R.id.text_guanzhunumber)
    TextView textGuanzhunumber;
    @Bind(R.id.text_collectnum)
    TextView textCollectnum;
    @Bind(R.id.rl_collect)
    RelativeLayout rlCollect;
    @Bind(R.id.text_duibi)
    TextView textDuibi;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.ll_chang)
    LinearLayout llChang;
    @Bind(R.id.youeryuan)
    RelativeLayout youeryuan;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;

    private PoiSearch poiSearch;
    private PoiResult poiResult;
    /**
     * First page of places from the latest matching place search. In place mode, list positions
     * index into this list.
     */
    private List<PoiItem> poiItems;
    private AddressAdapter adapter;
    /**
     * Holds the compare list through setDataList and getDataList. The compare button appends the
     * current school id and writes the list back.
     */
    private BTSchoolid btSchoolid;
    private List<String> schoolidlist;
    /**
     * Device position from the map's location callback. Java leaves both at 0.0 until the first
     * fix arrives.
     */
    private double mlatitude;
    private double mlongitude;
    /**
     * Followed schools from getschoollist. Its size is the badge count, and the list goes to the
     * followed-list screen.
     */
    private List<SchoolInfocompare> collectScoolit;
    private int click;

    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.text_createtime)
    TextView textCreatetime;
    @Bind(R.id.text_from)
    TextView textFrom;
    @Bind(R.id.text_lookmore)
    TextView textLookmore;
    @Bind(R.id.text_sanjiao)
    ImageView textSanjiao;
    @Bind(R.id.text_jianzhang)
    TextView textJianzhang;
    @Bind(R.id.rl2)
    RelativeLayout rl2;
    @Bind(R.id.rl3)
    RelativeLayout rl3;
    @Bind(R.id.rl4)
    RelativeLayout rl4;
    @Bind(R.id.img_collect1)
    ImageView imgCollect1;
    @Bind(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @Bind(R.id.text_schoolLevel)
    TextView textSchoolLevel;
    @Bind(R.id.text_schoolschoolnature)
    TextView textSchoolschoolnature;
    /**
     * Query of the latest place search. onPoiSearched compares each result's query with it, so
     * replies to older keystrokes are dropped.
     */
    private PoiSearch.Query query;


    /**
     * Binds the views and starts the map and its callbacks. It fetches the followed-school count,
     * sets up the compare list, and registers for bus events. It then watches root layout changes
     * to detect the soft keyboard closing. map.onCreate must run before initMapView asks the
     * MapView for its map.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zexiao);
        ButterKnife.bind(this);
        // The search box starts unfocusable so a first tap goes to its click listener. That
        // listener makes it focusable and opens the keyboard; setFinish and a result pick make it
        // unfocusable again.
        edit.setFocusable(false);
        map.onCreate(savedInstanceState);
        textTitle.setText("家长口袋·择校");
        textArea1.setMovementMethod(ScrollingMovementMethod.getInstance());
        initView();
        getschoollist();
        initMapView();
        schoolidlist = new ArrayList<>();
        btSchoolid = new BTSchoolid(getApplicationContext());
        btSchoolid.setDataList(schoolidlist);
        curtainView.setOnViewPointListener(this);
        WindowManager wm = this.getWindowManager();
        // Screen height in pixels, used later as a fixed reference even though the curtain reports
        // offsets in the same pixel units.
        height = wm.getDefaultDisplay().getHeight();
        isfirse = true;
        // Paired with the unregister in onDestroy; login events then arrive in onEventMainThread.
        EventBus.getDefault().register(this);


        /** 判断软键盘是否弹出 */
        final float keyHeight = getWindowManager().getDefaultDisplay().getHeight() / 3.0f;
        // The threshold is a third of the screen height; for example, 1920 px gives 640. If the
        // root bottom grows by more than that between two layouts, the keyboard is taken as closed
        // and the curtain collapses. Zero bottoms from the first layout are ignored.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
                //现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起

                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                    // 软键盘弹起
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
                    // 软键盘关闭
                    curtainView.setInitVisiableHeight(0);
                }
            }
        });
    }


    /**
     * Wires the search box, its focus-driven mode switch and the result list. The result list
     * reads from whichever list matches the mode shown in textStatus.
     */
    private void initView() {
        llSearchresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Kept in a field so the click listener, result picks and setFinish can show or hide the
        // keyboard.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        edit.addTextChangedListener(this);
        /** 输入框获取焦点 */
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCity.setVisibility(View.INVISIBLE);
                edit.setFocusable(true);
                edit.setFocusableInTouchMode(true);
                edit.requestFocus();
                edit.findFocus();
                //弹出键盘
                mInputMethodManager.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
                curtainView.setInitVisiableHeight(0);
            }
        });
        // Focus decides the screen mode. With focus, the title reads search, the result panel
        // shows, and the city chooser and bottom bar hide; losing focus restores the map layout
        // and title.
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    textTitle.setText("搜索");
                    llChoosecity.setVisibility(View.INVISIBLE);
                    llSearchresult.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.INVISIBLE);
                } else {
                    textTitle.setText("家长口袋·择校");
                    llChoosecity.setVisibility(View.VISIBLE);
                    llSearchresult.setVisibility(View.INVISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        // A pick closes the keyboard, clears the box and moves the camera. The textStatus label
        // picks the list: poiItems for place mode, seratemlist for school mode. Position indexes
        // the list the current adapter was built from.
        listsearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edit.setFocusable(false);

                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                }
                // Clearing the text fires afterTextChanged, so a search for the empty string runs
                // in the current mode.
                edit.setText("");
                if (textStatus.getText().toString().equals("位置")) {
                    LatLng la = new LatLng(poiItems.get(position).getLatLonPoint().getLatitude(), poiItems.get(position).getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
                } else {
                    // The nearby reload is skipped once, so after the camera settles only the
                    // chosen school's marker is added here, beside markers outside the markers
                    // list.
                    isLoadMark = false;
                    SchoolInfo info = seratemlist.get(position);
                    // Gpsy goes in the latitude slot and gpsx in the longitude slot, the same
                    // order used for every school marker in this class.
                    LatLng la = new LatLng(info.getGpsy(), info.getGpsx());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));

                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(la);
                    markerOption.draggable(false);
                    // The nature string decides the icon: one icon for the literal "公立" and
                    // another for any other value. A null nature would throw here.
                    if (info.getSchoolNature().equals("公立")) {

                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                                decodeResource(getResources(), R.mipmap.zexiao04)));
                    } else {
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                                decodeResource(getResources(), R.mipmap.zexiao10)));
                    }
                    markerOption.setFlat(true);
                    aMap.addMarker(markerOption);

                    // Unlike a marker tap, this passes the device position as the second
                    // coordinate pair.
                    getDetailData(info.getSchoolID(), mlongitude, mlatitude);
                }

            }
        });
    }


    /**
     * Sets up the map once: gestures, hidden zoom and location buttons, the camera listener and
     * the blue-dot style. It also adds a location callback that records the device fix and draws
     * the 1000 m circle.
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                curtainView.setInitVisiableHeight(0);
            }
        });
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setOnCameraChangeListener(this);
        // Both colours have alpha 0, so the library's own accuracy ring is invisible and only the
        // circle drawn below marks the area.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //定位一次，且将视角移动到地图中心点
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // Each callback stores the fix and builds fresh circle options, then adds another circle
        // and keeps only the newest in cricle.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                mlatitude = location.getLatitude();
                mlongitude = location.getLongitude();
                LatLng latLng = new LatLng(mlatitude, mlongitude);
                // Alpha 50 out of 255 keeps the fill and outline faint; a stroke width of 0 leaves
                // only the fill visible.
                coption = new CircleOptions().center(latLng).radius(1000).fillColor(Color.argb(50, 56, 153, 194))
                        .strokeColor(Color.argb(50, 56, 153, 194)).strokeWidth(0);//设置圆的填充颜色,周围颜色
                cricle = aMap.addCircle(coption);
            }
        });
    }

    /**
     * Requests schools around the stored camera centre; longitude goes before latitude in this
     * call. On success the result is cast to a list of schools and drawn by loadMark. On failure
     * the object is cast to String and shown as a toast.
     */
    private void getData() {


        new SearchByLocationService().searchByLocation(100, "", longitude, latitude, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {

                if (isSuccess) {
                    shcoollist = (List<SchoolInfo>) obj;
                    loadMark();
                } else {

                    Toast.makeText(ZeXiaoActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /***
     * 获取收藏学校列表
     *
     */

    private void getschoollist() {
        // Loads the followed schools to drive the count badge. The badge shows the size, for
        // example "3", and is removed from layout when the list is null or empty. A failed request
        // leaves the badge and the list as they were.
        new GetSchoolFollowService().getFollwSchoollist(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    collectScoolit = (List<SchoolInfocompare>) obj;
                    if (collectScoolit != null && collectScoolit.size() != 0) {
                        textCollectnum.setVisibility(View.VISIBLE);
                        textCollectnum.setText("" + collectScoolit.size());
                    } else {
                        textCollectnum.setVisibility(View.GONE);

                    }
                }
            }
        });

    }

    /**
     * Rebuilds all nearby markers from shcoollist. Old markers are removed first and the list is
     * cleared, then one marker is added per school in list order. That keeps index i of markers
     * and of shcoollist pointing at the same school.
     */
    private void loadMark() {

        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).remove();
        }
        if (markers != null) {
            markers.clear();
        }
        for (int i = 0; i < shcoollist.size(); i++) {
            LatLng la = new LatLng(shcoollist.get(i).getGpsy(), shcoollist.get(i).getGpsx());
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(la);
            markerOption.draggable(true);
            if (shcoollist.get(i).getSchoolNature().equals("公立")) {

                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                        decodeResource(getResources(), R.mipmap.zexiao04)));
            } else {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                        decodeResource(getResources(), R.mipmap.zexiao10)));
            }
            markerOption.setFlat(true);
            Marker mark = aMap.addMarker(markerOption);
            markers.add(mark);
            // The listener reads markers and shcoollist only when a tap happens, so it always sees
            // the list from the latest rebuild.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Log.e("Tag", "onMar");
                    for (int i = 0; i < markers.size(); i++) {
                        if (marker.equals(markers.get(i))) {
                            Log.e("Tag", "i===" + i);
                            markers.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.zexiao09)));

                            if (ZeXiaoActivity.this.aMap != null) {
                                SchoolInfo info = shcoollist.get(i);
                                // Remembered so a later login event can reload this school with
                                // the user's follow state.
                                Schoolid = info.getSchoolID();
                                getDetailData(info.getSchoolID(), longitude, latitude);
                            }
                        } else {
                            if (shcoollist.get(i).getSchoolNature().equals("公立")) {
                                markers.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                                        decodeResource(getResources(), R.mipmap.zexiao04)));
                            } else {

                                markers.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                                        decodeResource(getResources(), R.mipmap.zexiao10)));
                            }
                        }
                    }
                    return true;
                }
            });

        }
    }

    /**
     * Requests one school's detail. It sends the device position from the fields plus the given
     * coordinates, longitude first in each pair. On success the result becomes the shared info and
     * loadView renders it; on failure the message object is shown as a toast.
     */
    private void getDetailData(final String schoolid, double longtitude, double latitude) {
        new GetSchoolDetailService().getSchoolDetailInfo(mlongitude, mlatitude, schoolid, longtitude, latitude, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    info = (SchoolInfo) obj;
                    loadView();
                } else {
                    Toast.makeText(ZeXiaoActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Bind(R.id.img_loc)
    ImageView imgLoc;
    @Bind(R.id.llsearch)
    LinearLayout llsearch;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.rl_feature1)
    RelativeLayout rlFeature1;
    @Bind(R.id.text_featurecontent1)
    TextView textFeaturecontent1;
    @Bind(R.id.text_featuretitle1)
    TextView textFeaturetitle1;
    @Bind(R.id.img_feature2)
    ImageView imgFeature2;
    @Bind(R.id.rl_feature2)
    RelativeLayout rlFeature2;
    @Bind(R.id.text_featurecontent2)
    TextView textFeaturecontent2;
    @Bind(R.id.text_featuretitle2)
    TextView textFeaturetitle2;
    @Bind(R.id.img_feature3)
    ImageView imgFeature3;
    @Bind(R.id.rl_feature3)
    RelativeLayout rlFeature3;
    @Bind(R.id.text_featurecontent3)
    TextView textFeaturecontent3;
    @Bind(R.id.text_featuretitle3)
    TextView textFeaturetitle3;
    @Bind(R.id.img_feature4)
    ImageView imgFeature4;
    @Bind(R.id.rl_feature4)
    RelativeLayout rlFeature4;
    @Bind(R.id.text_featurecontent4)
    TextView textFeaturecontent4;
    @Bind(R.id.text_featuretitle4)
    TextView textFeaturetitle4;
    @Bind(R.id.img_feature1)
    ImageView imgFeature1;
    @Bind(R.id.img_feature5)
    ImageView imgFeature5;
    @Bind(R.id.rl_feature5)
    RelativeLayout rlFeature5;
    @Bind(R.id.text_featurecontent5)
    TextView textFeaturecontent5;
    @Bind(R.id.text_featuretitle5)
    TextView textFeaturetitle5;
    @Bind(R.id.img_feature6)
    ImageView imgFeature6;
    @Bind(R.id.rl_feature6)
    RelativeLayout rlFeature6;
    @Bind(R.id.text_featurecontent6)
    TextView textFeaturecontent6;
    @Bind(R.id.text_featuretitle6)
    TextView textFeaturetitle6;
    @Bind(R.id.img_te)
    ImageView imgTe;
    @Bind(R.id.text_schooltese)
    TextView textSchooltese;
    @Bind(R.id.text_area1)
    TextView textArea1;
    @Bind(R.id.text_phonenumber)
    TextView textPhonenumber;
    @Bind(R.id.llphone11)
    LinearLayout llphone11;
    @Bind(R.id.text_phonenumber1)
    TextView textPhonenumber1;
    @Bind(R.id.llphone12)
    LinearLayout llphone12;
    @Bind(R.id.llphone21)
    LinearLayout llphone21;
    @Bind(R.id.text_phonenumber2)
    TextView textPhonenumber2;
    @Bind(R.id.text_phonenumber3)
    TextView textPhonenumber3;
    @Bind(R.id.llphone22)
    LinearLayout llphone22;
    @Bind(R.id.img02)
    ImageView img02;
    @Bind(R.id.img03)
    ImageView img03;
    @Bind(R.id.img04)
    ImageView img04;
    @Bind(R.id.img_center)
    ImageView imgCenter;
    @Bind(R.id.img01)
    ImageView img01;
    @Bind(R.id.ll_area1)
    LinearLayout llArea1;
    @Bind(R.id.ll_phone1)
    LinearLayout llPhone1;
    @Bind(R.id.ll_phone2)
    LinearLayout llPhone2;
    @Bind(R.id.ll_jianzhang)
    LinearLayout llJianzhang;
    @Bind(R.id.rl_schooldesc)
    RelativeLayout rlSchooldesc;
    /**
     * Root of the layout, watched in onCreate for the keyboard-height layout change.
     */
    @Bind(R.id.rootView)
    FrameLayout rootView;

    /**
     * 加载数据
     */
    private void loadView() {
        if (info != null) {
            textTitle.setText(info.getPartName());
            textTitle1.setText(info.getPartName());
            // A zero count shows the plain follow label instead of a number of followers.
            if (info.getFollowNumber() != 0) {
                textGuanzhunumber.setText(info.getFollowNumber() + "人关注");
            } else {
                textGuanzhunumber.setText("关注");
            }
            textSchoolname.setText(info.getPartName());
            textAddress.setText(info.getAddress());
            // Distances over 1000 m become kilometres before FormatUtil.m2 formats them; for
            // example, 2500 becomes 2.5. A distance of exactly 1000 stays in metres as "1000m".
            if (info.getDistance() > 1000) {
                double dis = (info.getDistance()) / 1000.0;
                textDistance.setText(FormatUtil.m2(Double.valueOf(dis)) + "km");
            } else {
                textDistance.setText(info.getDistance() + "m");
            }
            if (info.getSchoolLevel() != null && !TextUtils.isEmpty(info.getSchoolLevel())) {
                textSchoolLevel.setVisibility(View.VISIBLE);
                textSchoolLevel.setText(info.getSchoolLevel());
            } else {
                textSchoolLevel.setVisibility(View.GONE);
            }
            if (info.getSchoolNature() != null && !TextUtils.isEmpty(info.getSchoolNature())) {
                textSchoolschoolnature.setVisibility(View.VISIBLE);
                textSchoolschoolnature.setText(info.getSchoolNature());
            } else {
                textSchoolschoolnature.setVisibility(View.GONE);
            }
            textAddress1.setText(info.getAddress());
            if (info.isFollowed()) {// 关注
                imgCollect.setImageResource(R.mipmap.school_collection);
                imgCollect1.setImageResource(R.mipmap.hcollect);
            } else {
                imgCollect.setImageResource(R.mipmap.schooluncollect);
                imgCollect1.setImageResource(R.mipmap.huncollect);
            }
            // The area is appended only when it is present and not the single dash placeholder;
            // otherwise just the founding time is shown.
            if (info.getSchoolArea() != null && !TextUtils.isEmpty(info.getSchoolArea()) && !info.getSchoolArea().equals("-")) {
                textCreatetime.setText("创办时间：" + info.getEstablishTime() + "      " + "面积：" + info.getSchoolArea());
            } else {
                textCreatetime.setText("创办时间：" + info.getEstablishTime());
            }
            textFrom.setText("来源：" + info.getSource());
            // The year comes from the current device time, not from the school data.
            String year = DateUtil.millToData(DateUtil.getMills(), "yyyy");
            textArea.setText(year + "招生对口区域" + " " + "(" + info.getRangNumber() + ")");

            // The admission row needs both a page URL and at least one admission entry. The first
            // entry's title is shown, and the click opens the page URL.
            if (info.getAdmissionGuidePageUrl() != null && info.getListAdmissions() != null && info.getListAdmissions().size() != 0) {
                llJianzhang.setVisibility(View.VISIBLE);
                textJianzhang.setText(info.getListAdmissions().get(0).getTitle());

            } else {
                llJianzhang.setVisibility(View.GONE);
            }
            // Range descriptions are joined with a newline after each one. For example, two ranges
            // A and B give "A\nB\n", shown in a box that scrolls because of the movement method
            // set in onCreate.
            if (info.getListRanges() != null && info.getListRanges().size() != 0) {
                llArea1.setVisibility(View.VISIBLE);
                String s = "";
                for (int i = 0; i < info.getListRanges().size(); i++) {
                    s = s + info.getListRanges().get(i).getDescription() + "\n";
                }

                textArea1.setText(s);
            } else {
                llArea1.setVisibility(View.GONE);
            }
            info.getListFeatures();
            // Old feature labels are removed first so the tags of several schools do not pile up.
            // Then one inflated label is added per feature.
            if (info.getListFeatures() != null) {
                if (lltese != null) {
                    lltese.removeAllViews();

                }
                for (int i = 0; i < info.getListFeatures().size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.act_text, null);
                    TextView text = (TextView) view.findViewById(R.id.text);

                    text.setText(info.getListFeatures().get(i).getFeature());
                    lltese.addView(view);

                }
            }
            // Up to four phone numbers fill two rows of two slots; unused slots and rows are
            // hidden. A list longer than four matches no branch, so the slot texts and visibility
            // stay as the previous school left them.
            if (info.getListContacts() != null && info.getListContacts().size() != 0) {
                llPhone1.setVisibility(View.VISIBLE);

                if (info.getListContacts().size() == 1) {
                    textPhonenumber.setText(info.getListContacts().get(0).getTelephone());
                    llphone11.setVisibility(View.VISIBLE);
                    llPhone2.setVisibility(View.GONE);
                    llphone12.setVisibility(View.GONE);
                } else if (info.getListContacts().size() == 2) {
                    textPhonenumber.setText(info.getListContacts().get(0).getTelephone());
                    textPhonenumber1.setText(info.getListContacts().get(1).getTelephone());
                    llphone12.setVisibility(View.VISIBLE);
                    llphone11.setVisibility(View.VISIBLE);
                    llPhone2.setVisibility(View.GONE);
                } else if (info.getListContacts().size() == 3) {
                    textPhonenumber.setText(info.getListContacts().get(0).getTelephone());
                    textPhonenumber1.setText(info.getListContacts().get(1).getTelephone());
                    textPhonenumber2.setText(info.getListContacts().get(2).getTelephone());
                    llphone12.setVisibility(View.VISIBLE);
                    llphone11.setVisibility(View.VISIBLE);
                    llPhone2.setVisibility(View.VISIBLE);
                    llphone21.setVisibility(View.VISIBLE);
                    llphone22.setVisibility(View.GONE);
                } else if (info.getListContacts().size() == 4) {
                    textPhonenumber.setText(info.getListContacts().get(0).getTelephone());
                    textPhonenumber1.setText(info.getListContacts().get(1).getTelephone());
                    textPhonenumber2.setText(info.getListContacts().get(2).getTelephone());
                    textPhonenumber3.setText(info.getListContacts().get(3).getTelephone());
                    llphone12.setVisibility(View.VISIBLE);
                    llphone11.setVisibility(View.VISIBLE);
                    llPhone2.setVisibility(View.VISIBLE);
                    llphone21.setVisibility(View.VISIBLE);
                    llphone22.setVisibility(View.VISIBLE);
                }
            } else {
                llPhone1.setVisibility(View.GONE);
            }

            // urllist is rebuilt from the school's images for the picture pager. The "more" link
            // shows only above three images. The one, two, or three-and-more branches show and
            // load the matching number of thumbnail slots, each with rounded corners of radius 4.
            if (info.getListImages() != null && info.getListImages().size() != 0) {
                if (urllist.size() != 0) {
                    urllist.clear();
                }
                for (int i = 0; i < info.getListImages().size(); i++) {
                    urllist.add(info.getListImages().get(i).getUrl());
                }
                if (info.getListImages().size() > 3) {
                    textLookmore.setVisibility(View.VISIBLE);

                } else {
                    textLookmore.setVisibility(View.GONE);
                }
                if (info.getListImages().size() == 1) {
                    rl2.setVisibility(View.VISIBLE);
                    rl3.setVisibility(View.INVISIBLE);
                    rl4.setVisibility(View.INVISIBLE);
                    Glide.with(this).load(info.getListImages().
                            get(0).getUrl() + "?imageView2/1/w/200/h/200").transform(new BitmapTransformation[]{new GlideRoundCornerTransform(this, 4)}).into(img02);

                } else if (info.getListImages().size() == 2) {
                    rl2.setVisibility(View.VISIBLE);

                    Glide.with(this).load(info.getListImages().get(0).getUrl() + "?imageView2/1/w/200/h/200").transform
                            (new BitmapTransformation[]{new GlideRoundCornerTransform(this, 4)}).into(img02);// imageView2/1 表示限定为固定宽高裁剪
                    rl3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(info.getListImages().get(1).getUrl() + "?imageView2/1/w/200/h/200").transform(
                            new BitmapTransformation[]{new GlideRoundCornerTransform(this, 4)}).into(img03);// imageView2/1 表示限定为固定宽高裁剪
                    rl4.setVisibility(View.INVISIBLE);
                } else {
                    rl2.setVisibility(View.VISIBLE);
                    rl3.setVisibility(View.VISIBLE);
                    rl4.setVisibility(View.VISIBLE);
                    Glide.with(this).load(info.getListImages().
                            get(0).getUrl() + "?imageView2/1/w/200/h/200").transform(new BitmapTransformation[]{new GlideRoundCornerTransform(this, 4)}).into(img02);
                    Glide.with(this).load(info.getListImages().
                            get(1).getUrl() + "?imageView2/1/w/200/h/200").transform(new BitmapTransformation[]{new GlideRoundCornerTransform(this, 4)}).into(img03);
                    Glide.with(this).load(info.getListImages().
                            get(2).getUrl() + "?imageView2/1/w/200/h/200").transform(new BitmapTransformation[]{new GlideRoundCornerTransform(this, 4)}).into(img04);
                }
            } else {
                textLookmore.setVisibility(View.GONE);

            }


        }

        // Up to six feature cards each fill a slot with icon, description and name, and the
        // remaining slots are hidden. A null list hides all three containers. A list of zero or
        // more than six shows the containers without changing any slot.
        if (info.getListCards() != null) {
            rlFeature.setVisibility(View.VISIBLE);
            rlFeatures.setVisibility(View.VISIBLE);
            rlFeaturess.setVisibility(View.VISIBLE);
            if (info.getListCards().size() == 1) {
                rlFeature1.setVisibility(View.VISIBLE);
                rlFeature2.setVisibility(View.GONE);
                rlFeature3.setVisibility(View.GONE);
                rlFeature4.setVisibility(View.GONE);
                rlFeature5.setVisibility(View.GONE);
                rlFeature6.setVisibility(View.GONE);
                Glide.with(this).load(info.getListCards().get(0).getIcon()).into(imgFeature1);
                textFeaturecontent1.setText(info.getListCards().get(0).getCardDescription());
                textFeaturetitle1.setText(info.getListCards().get(0).getName());
            } else if (info.getListCards().size() == 2) {
                rlFeature1.setVisibility(View.VISIBLE);
                rlFeature2.setVisibility(View.VISIBLE);
                rlFeature3.setVisibility(View.GONE);
                rlFeature4.setVisibility(View.GONE);
                rlFeature5.setVisibility(View.GONE);
                rlFeature6.setVisibility(View.GONE);
                Glide.with(this).load(info.getListCards().get(0).getIcon()).into(imgFeature1);
                textFeaturecontent1.setText(info.getListCards().get(0).getCardDescription());
                textFeaturetitle1.setText(info.getListCards().get(0).getName());
                Glide.with(this).load(info.getListCards().get(1).getIcon()).into(imgFeature2);
                textFeaturecontent2.setText(info.getListCards().get(1).getCardDescription());
                textFeaturetitle2.setText(info.getListCards().get(1).getName());

            } else if (info.getListCards().size() == 3) {
                rlFeature1.setVisibility(View.VISIBLE);
                rlFeature2.setVisibility(View.VISIBLE);
                rlFeature3.setVisibility(View.VISIBLE);
                rlFeature4.setVisibility(View.GONE);
                rlFeature5.setVisibility(View.GONE);
                rlFeature6.setVisibility(View.GONE);
                Glide.with(this).load(info.getListCards().get(0).getIcon()).into(imgFeature1);
                textFeaturecontent1.setText(info.getListCards().get(0).getCardDescription());
                textFeaturetitle1.setText(info.getListCards().get(0).getName());
                Glide.with(this).load(info.getListCards().get(1).getIcon()).into(imgFeature2);
                textFeaturecontent2.setText(info.getListCards().get(1).getCardDescription());
                textFeaturetitle2.setText(info.getListCards().get(1).getName());
                Glide.with(this).load(info.getListCards().get(2).getIcon()).into(imgFeature3);
                textFeaturecontent3.setText(info.getListCards().get(2).getCardDescription());
                textFeaturetitle3.setText(info.getListCards().get(2).getName());
            } else if (info.getListCards().size() == 4) {
                rlFeature1.setVisibility(View.VISIBLE);
                rlFeature2.setVisibility(View.VISIBLE);
                rlFeature3.setVisibility(View.VISIBLE);
                rlFeature4.setVisibility(View.VISIBLE);
                rlFeature5.setVisibility(View.GONE);
                rlFeature6.setVisibility(View.GONE);
                Glide.with(this).load(info.getListCards().get(0).getIcon()).into(imgFeature1);
                textFeaturecontent1.setText(info.getListCards().get(0).getCardDescription());
                textFeaturetitle1.setText(info.getListCards().get(0).getName());
                Glide.with(this).load(info.getListCards().get(1).getIcon()).into(imgFeature2);
                textFeaturecontent2.setText(info.getListCards().get(1).getCardDescription());
                textFeaturetitle2.setText(info.getListCards().get(1).getName());
                Glide.with(this).load(info.getListCards().get(2).getIcon()).into(imgFeature3);
                textFeaturecontent3.setText(info.getListCards().get(2).getCardDescription());
                textFeaturetitle3.setText(info.getListCards().get(2).getName());
                Glide.with(this).load(info.getListCards().get(3).getIcon()).into(imgFeature4);
                textFeaturecontent4.setText(info.getListCards().get(3).getCardDescription());
                textFeaturetitle4.setText(info.getListCards().get(3).getName());
            } else if (info.getListCards().size() == 5) {
                rlFeature1.setVisibility(View.VISIBLE);
                rlFeature2.setVisibility(View.VISIBLE);
                rlFeature3.setVisibility(View.VISIBLE);
                rlFeature4.setVisibility(View.VISIBLE);
                rlFeature5.setVisibility(View.VISIBLE);
                rlFeature6.setVisibility(View.GONE);
                Glide.with(this).load(info.getListCards().get(0).getIcon()).into(imgFeature1);
                textFeaturecontent1.setText(info.getListCards().get(0).getCardDescription());
                textFeaturetitle1.setText(info.getListCards().get(0).getName());
                Glide.with(this).load(info.getListCards().get(1).getIcon()).into(imgFeature2);
                textFeaturecontent2.setText(info.getListCards().get(1).getCardDescription());
                textFeaturetitle2.setText(info.getListCards().get(1).getName());
                Glide.with(this).load(info.getListCards().get(2).getIcon()).into(imgFeature3);
                textFeaturecontent3.setText(info.getListCards().get(2).getCardDescription());
                textFeaturetitle3.setText(info.getListCards().get(2).getName());
                Glide.with(this).load(info.getListCards().get(3).getIcon()).into(imgFeature4);
                textFeaturecontent4.setText(info.getListCards().get(3).getCardDescription());
                textFeaturetitle4.setText(info.getListCards().get(3).getName());
                Glide.with(this).load(info.getListCards().get(4).getIcon()).into(imgFeature5);
                textFeaturecontent5.setText(info.getListCards().get(4).getCardDescription());
                textFeaturetitle5.setText(info.getListCards().get(4).getName());
            } else if (info.getListCards().size() == 6) {
                rlFeature1.setVisibility(View.VISIBLE);
                rlFeature2.setVisibility(View.VISIBLE);
                rlFeature3.setVisibility(View.VISIBLE);
                rlFeature4.setVisibility(View.VISIBLE);
                rlFeature5.setVisibility(View.VISIBLE);
                rlFeature6.setVisibility(View.VISIBLE);
                Glide.with(this).load(info.getListCards().get(0).getIcon()).into(imgFeature1);
                textFeaturecontent1.setText(info.getListCards().get(0).getCardDescription());
                textFeaturetitle1.setText(info.getListCards().get(0).getName());
                Glide.with(this).load(info.getListCards().get(1).getIcon()).into(imgFeature2);
                textFeaturecontent2.setText(info.getListCards().get(1).getCardDescription());
                textFeaturetitle2.setText(info.getListCards().get(1).getName());
                Glide.with(this).load(info.getListCards().get(2).getIcon()).into(imgFeature3);
                textFeaturecontent3.setText(info.getListCards().get(2).getCardDescription());
                textFeaturetitle3.setText(info.getListCards().get(2).getName());
                Glide.with(this).load(info.getListCards().get(3).getIcon()).into(imgFeature4);
                textFeaturecontent4.setText(info.getListCards().get(3).getCardDescription());
                textFeaturetitle4.setText(info.getListCards().get(3).getName());
                Glide.with(this).load(info.getListCards().get(4).getIcon()).into(imgFeature5);
                textFeaturecontent5.setText(info.getListCards().get(4).getCardDescription());
                textFeaturetitle5.setText(info.getListCards().get(4).getName());
                Glide.with(this).load(info.getListCards().get(5).getIcon()).into(imgFeature6);
                textFeaturecontent6.setText(info.getListCards().get(5).getCardDescription());
                textFeaturetitle6.setText(info.getListCards().get(5).getName());
            }

        } else {
            rlFeature.setVisibility(View.GONE);
            rlFeatures.setVisibility(View.GONE);
            rlFeaturess.setVisibility(View.GONE);
        }
        // The curtain opens to a fixed 200 dp once the panel is filled.
        curtainView.setInitVisiableHeight(DpToPxUTil.dip2px(this, 200));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行map.onDestroy()，销毁地图
        map.onDestroy();
        // Matches the register in onCreate so the bus drops this activity once it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行map.onResume ()，重新绘制加载地图
        map.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行map.onPause ()，暂停地图的绘制
        map.onPause();
    }

    /**
     * ID of the last school picked by a marker tap; it stays null until one is tapped.
     */
    private String Schoolid;


    /**
     * Called on the main thread for each bus event by the EventBus naming rule. Only a describe
     * text of "loginsuccess" with a remembered school reloads that school, so the panel shows the
     * follow state of the new user.
     */
    public void onEventMainThread(AnyEventBus evnt) {
        String msg = evnt.getDiscribe();
        if (msg != null && msg.equals("loginsuccess")) {
            if (Schoolid != null && !TextUtils.isEmpty(Schoolid)) {
                getDetailData(Schoolid, longitude, latitude);
            }
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行map.onSaveInstanceState (outState)，保存地图当前的状态
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs whenever the camera stops moving. The first call forces the starting zoom. A reload
     * happens only when the settled zoom equals the remembered one. For example, with 14 stored, a
     * pan at 14 reloads; a pinch to 15 does not, but stores 15, so the next pan at 15 reloads.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("Tag", "onCameraChangeFinish");
        if (isfirse) {
            isfirse = false;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
        Log.e("Tag", "cameraPosition.zoom==" + cameraPosition.zoom + "####" + zoom);
        if (cameraPosition.zoom == zoom) {
            // Old nearby markers leave the map before any reload, even when isLoadMark skips the
            // fetch.
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).remove();

            }
            if (cricle != null) {
                cricle.remove();
                coption.center(cameraPosition.target);
                cricle = aMap.addCircle(coption);
            }
            // The new centre feeds getData and any later marker-tap detail request.
            latitude = cameraPosition.target.latitude;
            longitude = cameraPosition.target.longitude;
            Log.e("Tag", "isLoadMark==" + isLoadMark);
            if (isLoadMark) {
                getData();
                Log.e("Tag", "getdata==");
            }
            isLoadMark = true;
        }
        // Every camera settle collapses the curtain, including the one after a search pick.
        curtainView.setInitVisiableHeight(0);
        // A settle at exactly zoom 10 leaves the remembered zoom unchanged.
        if (cameraPosition.zoom != 10) {
            zoom = cameraPosition.zoom;
        }
    }

    /**
     * Handles every bound click by view id. Follow, followed-list and compare actions first check
     * for a stored user with a user id and open the login screen otherwise. Actions on the current
     * school read info.
     */
    @OnClick({R.id.img01, R.id.img02, R.id.img03, R.id.img04, R.id.img_back, R.id.text_lookmore, R.id.img_collect,
            R.id.img_back1, R.id.img_resetlocation, R.id.rl_collect, R.id.ll_chang, R.id.text_location, R.id.text_school,
            R.id.ll_choosecity, R.id.img_collect1, R.id.img_back2, R.id.text_duibi, R.id.llphone11, R.id.llphone12,
            R.id.llphone21, R.id.llphone22, R.id.ll_address, R.id.rl_schooldesc, R.id.ll_jianzhang, R.id.rl_feature1,
            R.id.rl_feature2, R.id.rl_feature3, R.id.rl_feature4, R.id.rl_feature5, R.id.rl_feature6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                setFinish();
                break;
            case R.id.img_back1:
                setFinish();
                break;
            // Moves back to the device fix; before the first fix this is 0.0, 0.0.
            case R.id.img_resetlocation:
                LatLng la = new LatLng(mlatitude, mlongitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
                break;
            case R.id.rl_collect:
                // Request code 1000 ties this launch to onActivityResult, which only acts when
                // both codes are 1000.
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    Bundle bun = new Bundle();
                    bun.putDouble("latitude", mlatitude);
                    bun.putDouble("longitude", mlongitude);
                    bun.putSerializable("list", (Serializable) collectScoolit);
                    ActivityJump.jumpforResultActivity(this, CollectSchooleListActivity.class, bun, 1000);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.ll_chang:
                shopopu();
                break;
            // Switches to place mode. A loading indicator shows only when the result panel is open
            // and the box has text. onPoiSearched hides it. The current text is searched at once
            // in the new mode.
            case R.id.text_location:
                if (llSearchresult.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(edit.getText().toString())) {
                        LoadingUtil.showLoading(this);
                    }
                }
                doSearchQuery(edit.getText().toString(), mlatitude, mlongitude);
                textStatus.setText("位置");
                edit.setHint("搜索位置查找附近的幼儿园");
                shopopu();
                break;
            case R.id.text_school:
                if (llSearchresult.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(edit.getText().toString())) {
                        LoadingUtil.showLoading(this);
                    }
                }
                // School searches always pass the fixed city literal; the result callback hides
                // the loading indicator.
                search(edit.getText().toString(), "上海市");
                textStatus.setText("学校");
                edit.setHint("根据关键词搜索学校");
                shopopu();
                break;
            case R.id.ll_choosecity:
                if (llCity.getVisibility() == View.VISIBLE)
                    llCity.setVisibility(View.INVISIBLE);
                else {
                    llCity.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_collect:
                // The current follow flag chooses the request: 0 unfollows and 1 follows.
                if (info.isFollowed()) {//取消关注
                    Collect(info.getSchoolID(), 0);
                } else {//关注
                    Collect(info.getSchoolID(), 1);
                }
                break;
            case R.id.img_collect1:
                if (info.isFollowed()) {//取消关注
                    Collect(info.getSchoolID(), 0);
                } else {//关注
                    Collect(info.getSchoolID(), 1);
                }
                break;
            case R.id.img_back2:
                setFinish();
                break;
            case R.id.text_duibi:
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    Bundle sbun = new Bundle();
                    sbun.putDouble("latitude", mlatitude);
                    sbun.putDouble("longitude", mlongitude);
                    sbun.putString("schoolId", info.getSchoolID());
                    // The id is appended to the stored compare list without checking whether it is
                    // already there, then written back before the compare screen opens.
                    schoolidlist = btSchoolid.getDataList();
                    schoolidlist.add(info.getSchoolID());
                    btSchoolid.setDataList(schoolidlist);
                    ActivityJump.jumpActivity(this, TabViewActivity.class, sbun);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            // The index passed to the call dialog is the contact position laid out by loadView for
            // this slot.
            case R.id.llphone11:

                ShowCallDialog(0);
                break;
            case R.id.llphone12:

                ShowCallDialog(1);
                break;
            case R.id.llphone21:

                ShowCallDialog(2);

                break;
            case R.id.llphone22:
                ShowCallDialog(3);

                break;
            case R.id.ll_address:
                Bundle abun = new Bundle();
                abun.putSerializable("info", info);
                abun.putDouble("mlatitude", mlatitude);
                abun.putDouble("mlongitude", mlongitude);
                ActivityJump.jumpActivity(this, ShcoolAddressActivity.class, abun);
                break;
            case R.id.rl_schooldesc:
                Bundle jbun = new Bundle();
                jbun.putString("title", "学校简介");
                jbun.putString("url", info.getSchoolSubjectPageUrl());
                ActivityJump.jumpActivity(this, WebViewActivity.class, jbun);
                break;
            // The more link opens the pager at index 1, the same start as the second thumbnail.
            case R.id.text_lookmore:
                JumpToSchoolPager(1);
                break;
            case R.id.img01:
                JumpToSchoolPager(0);

                break;
            case R.id.img02:
                JumpToSchoolPager(1);
                break;
            case R.id.img03:
                JumpToSchoolPager(2);

                break;
            case R.id.img04:
                JumpToSchoolPager(3);

                break;
            case R.id.ll_jianzhang:
                Bundle jiabun = new Bundle();
                jiabun.putString("title", "招生简章");
                jiabun.putString("url", info.getAdmissionGuidePageUrl());
                ActivityJump.jumpActivity(this, WebViewActivity.class, jiabun);
                break;
            // Each feature slot opens the card at its own position in info's card list.
            case R.id.rl_feature1:
                ShowTeDialog(0);
                break;
            case R.id.rl_feature2:
                ShowTeDialog(1);
                break;
            case R.id.rl_feature3:
                ShowTeDialog(2);
                break;
            case R.id.rl_feature4:
                ShowTeDialog(3);
                break;
            case R.id.rl_feature5:
                ShowTeDialog(4);
                break;
            case R.id.rl_feature6:
                ShowTeDialog(5);
                break;
        }
    }

    /**
     * Back goes through setFinish, so it leaves search mode first, then collapses the panel, and
     * only then closes the screen.
     */
    @Override
    public void onBackPressed() {
        setFinish();
    }

    /**
     * Opens the picture pager with the school's coordinates, all image URLs, the name as title and
     * the start index i.
     */
    private void JumpToSchoolPager(int i) {
        Bundle ubun = new Bundle();
        ubun.putDouble("latitude", info.getGpsx());
        ubun.putDouble("longtitude", info.getGpsy());
        ubun.putSerializable("urllist", (Serializable) urllist);
        ubun.putString("title", info.getPartName());
        ubun.putInt("select", i);
        ActivityJump.jumpActivity(this, SchoolPagerActivity.class, ubun);
    }


    /**
     * Steps back one layer per call. If the search box is focusable, search mode ends: the text
     * clears, the hint follows the mode and the keyboard hides. Otherwise a raised curtain
     * collapses. For example, height 1920 and scroy 1500 leave 420, which is at least 100. A zero
     * or near-bottom offset closes the screen instead.
     */
    private void setFinish() {
        if (edit.isFocusable()) {
            edit.setFocusable(false);
            edit.setText("");
            if (textStatus.getText().toString().equals("位置")) {
                edit.setHint("搜索位置查找附近的幼儿园");
            } else {
                edit.setHint("根据关键词搜索学校");
            }

            if (mInputMethodManager.isActive()) {
                mInputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
            }


        } else {
            if (height - scroy >= 100 && scroy != 0) {
                curtainView.setInitVisiableHeight(0);

            } else {
                finish();
                finish();
            }
        }
    }

    /**
     * Bottom edge of the search bar in pixels, used as the slide distance when onPointListener
     * hides or shows it.
     */
    private int bottom;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Read when the window gains focus, once layout has given the bar a real position.
            bottom = llsearch.getBottom();
        }
    }

    /**
     * Sends a follow (1) or unfollow (0) request for the given school, or opens the login screen
     * when no user id is stored. On success it reloads the followed list for the badge. It then
     * flips info's follow flag and changes the count by one locally instead of refetching. For
     * example, unfollowing at 3 gives "2人关注", and reaching 0 shows the plain label.
     */
    public void Collect(String shcoolID, int folld) {
        if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
            LoadingUtil.showLoading(this);

            new CollectSchollService().collectSchool(shcoolID, folld, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    LoadingUtil.hidding();
                    if (isSuccess) {
                        getschoollist();
                        if (info.isFollowed()) {// 已关注
                            info.setFollowed(false);
                            imgCollect.setImageResource(R.mipmap.schooluncollect);
                            imgCollect1.setImageResource(R.mipmap.huncollect);
                            info.setFollowNumber(info.getFollowNumber() - 1);
                            if (info.getFollowNumber() != 0) {
                                textGuanzhunumber.setText(info.getFollowNumber() + "人关注");
                            } else {
                                textGuanzhunumber.setText("关注");
                            }
                        } else {
                            info.setFollowed(true);
                            imgCollect.setImageResource(R.mipmap.school_collection);
                            imgCollect1.setImageResource(R.mipmap.hcollect);
                            info.setFollowNumber(info.getFollowNumber() + 1);
                            if (info.getFollowNumber() != 0) {
                                textGuanzhunumber.setText(info.getFollowNumber() + "人关注");
                            } else {
                                textGuanzhunumber.setText("关注");
                            }
                        }
                    } else {
                        Toast.makeText(ZeXiaoActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(this, LoginActivity.class);
        }
    }

    /**
     * Opens or closes the mode drop-down under the search box. Closing rotates the arrow from 0 to
     * -90 degrees. Opening rotates it back and slides the list down 50 px, both over 250 ms;
     * fill-after keeps the arrow at its end angle.
     */
    private void shopopu() {
        if (llStatus.getVisibility() == View.VISIBLE) {
            llStatus.setVisibility(View.INVISIBLE);
            RotateAnimation animation = new RotateAnimation(0f, -90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setFillAfter(true);
            textSanjiao.startAnimation(animation);

        } else {
            llStatus.setVisibility(View.VISIBLE);
            RotateAnimation animation = new RotateAnimation(-90f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setFillAfter(true);
            textSanjiao.startAnimation(animation);
            ObjectAnimator animator = ObjectAnimator.ofFloat(llStatus, "translationY", -(float) 50, 0);
            animator.setDuration(250);
            animator.start();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * Each edit, including the clears done by code, runs a new search in the mode shown by
     * textStatus. The school label chooses the keyword search and any other label the place
     * search.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (textStatus.getText().toString().equals("学校")) {
            search(edit.getText().toString(), "上海市");
        } else {
            doSearchQuery(edit.getText().toString(), mlatitude, mlongitude);
        }


    }

    /**
     * Results of the latest school keyword search. In school mode, list positions index into it,
     * and a failed search leaves it empty rather than null.
     */
    List<SchoolInfo> seratemlist;

    /**
     * Searches schools by keyword in the given city. The loading indicator is hidden first in
     * every outcome. Results fill the list when there are any; otherwise the list is hidden. A
     * failure also installs an empty adapter so stale rows cannot be picked.
     */
    private void search(String tem, String city) {
        new SearchByTermService().searchByTerm(tem, city, null, null, 0, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    seratemlist = (List<SchoolInfo>) obj;
                    if (seratemlist != null && seratemlist.size() != 0) {
                        listsearch.setVisibility(View.VISIBLE);
                        Log.e("Tag", "seratemlist" + seratemlist.size());
                        listsearch.setAdapter(new SchoolItemAdapterTo(ZeXiaoActivity.this, seratemlist));
                    } else {
                        listsearch.setVisibility(View.INVISIBLE);
                        Log.e("Tag", "seratemlist==null");
                    }
                } else {
                    listsearch.setVisibility(View.INVISIBLE);
                    seratemlist = new ArrayList<SchoolInfo>();
                    listsearch.setAdapter(new SchoolItemAdapterTo(ZeXiaoActivity.this, seratemlist));
                }
            }
        });
    }

    /**
     * Builds a place query for the keyword asking for page 0 with 20 results per page, limited to
     * the city. It stores the query so stale replies can be recognised, then starts the search in
     * the background. The reply comes back through onPoiSearched.
     */
    protected void doSearchQuery(String keyword, final double latitude, final double longitude) {
        int currentPage = 0;
        query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(currentPage);
        query.setCityLimit(true);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        LoadingUtil.hidding();
        // A failure code leaves the list as it was, but the
        // loading indicator is still hidden.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Every keystroke starts a new query, so a reply whose query is not the latest one
                // is hidden rather than shown.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() != 0) {
                        listsearch.setVisibility(View.VISIBLE);
                        adapter = new AddressAdapter(ZeXiaoActivity.this, poiItems);
                        listsearch.setAdapter(adapter);
                    } else {
                        listsearch.setVisibility(View.INVISIBLE);
                    }
                } else {
                    listsearch.setVisibility(View.INVISIBLE);
                }
            } else {
                listsearch.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Receives the curtain's top offset in pixels and sets the header state from three bands.
     * Below 48 dp, only the full-panel title shows. Above 48 dp and below a third of the screen,
     * the search bar and title slide up and the compact title with the follow button shows. At a
     * third or more, while the title is hidden, both slide back. With height 1920, an offset of
     * 300 is in the middle band.
     */
    @Override
    public void onPointListener(int top) {
        scroy = top;
        if (top < DpToPxUTil.dip2px(this, 48)) {
            rlTitle2.setVisibility(View.INVISIBLE);
            rlTitle1.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.INVISIBLE);
            imgCollect.setVisibility(View.INVISIBLE);
            textGuanzhunumber.setVisibility(View.INVISIBLE);
        } else if (DpToPxUTil.dip2px(this, 48) < top && top < height / 3) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(llsearch, "translationY", (float)
                    0, -bottom);

            animator.setDuration(250);
            animator.start();
            ObjectAnimator animator11 = ObjectAnimator.ofFloat(rlTitle, "translationY", (float)
                    0, -DpToPxUTil.dip2px(this, 48));

            animator11.setDuration(250);
            animator11.start();
            rlTitle.setVisibility(View.INVISIBLE);
            llsearch.setVisibility(View.INVISIBLE);
            imgCollect.setVisibility(View.VISIBLE);

            rlTitle1.setVisibility(View.INVISIBLE);
            rlTitle2.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.INVISIBLE);
            textGuanzhunumber.setVisibility(View.VISIBLE);
        } else if (top >= height / 3 && rlTitle.getVisibility() == View.INVISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(llsearch, "translationY", -
                    (float) bottom, 0);
            animator.setDuration(250);
            animator.start();
            imgCollect.setVisibility(View.VISIBLE);
            textGuanzhunumber.setVisibility(View.VISIBLE);
            ObjectAnimator animator11 = ObjectAnimator.ofFloat(rlTitle, "translationY", -
                    (float) DpToPxUTil.dip2px(this, 48), 0);
            animator11.setDuration(250);
            animator11.start();
            rlTitle.setVisibility(View.VISIBLE);
            llsearch.setVisibility(View.VISIBLE);
            rlTitle1.setVisibility(View.INVISIBLE);
            rlTitle2.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Shows card i of the current school in a dialog with a scrolling description and the card
     * icon. The dialog replaces any earlier one held in the dialog field.
     */
    private void ShowTeDialog(int i) {

        final Schoolcard card = info.getListCards().get(i);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tse, null);
        ImageView img = (ImageView) view.findViewById(R.id.img_tese);
        TextView textName = (TextView) view.findViewById(R.id.text_name);
        TextView textContent = (TextView) view.findViewById(R.id.text_content);
        textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        Glide.with(getApplicationContext()).load(card.getIcon()).into(img);
        textContent.setText(card.getCardDescription());
        textName.setText(card.getName());
        AlertDialog.Builder bulider = new AlertDialog.Builder(this);
        dialog = bulider.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    /**
     * The most recent dialog; the call dialog buttons dismiss whatever is stored here, which is
     * the dialog they belong to.
     */
    private AlertDialog dialog;

    /**
     * Shows contact i's number with call and cancel buttons. Call dismisses the dialog and starts
     * a direct dial, which on Android needs the phone-call permission.
     */
    private void ShowCallDialog(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView phone = (TextView) view.findViewById(R.id.text_number);
        TextView textCall = (TextView) view.findViewById(R.id.text_call);
        TextView textCancle = (TextView) view.findViewById(R.id.text_cancle);
        final String phonenumber = info.getListContacts().get(i).getTelephone();
        phone.setText(phonenumber);
        textCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        textCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        AlertDialog.Builder bulider = new AlertDialog.Builder(this);
        dialog = bulider.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    /**
     * Handles a school picked on the followed-list screen when both codes are 1000 and an info
     * extra is present. Like a search pick, it clears isLoadMark, moves to the school and adds its
     * marker. It then loads the detail with the device position.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1000) {
            if (data.getExtras() != null && data.getExtras().getSerializable("info") != null) {
                SchoolInfocompare Info = (SchoolInfocompare) data.getExtras().getSerializable("info");
                isLoadMark = false;
                LatLng la = new LatLng(Info.getGpsy(), Info.getGpsx());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(la));
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(la);
                markerOption.draggable(false);
                if (Info.getSchoolNature().equals("公立")) {
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                            decodeResource(getResources(), R.mipmap.zexiao04)));
                } else {
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                            decodeResource(getResources(), R.mipmap.zexiao10)));
                }

                markerOption.setFlat(true);
                aMap.addMarker(markerOption);
                getDetailData(Info.getSchoolID(), mlongitude, mlatitude);
            }
        }
    }
}
