/*
 * Drives the home screen: a header with a city picker, a message entry and an animated search bar,
 * above a ViewPager of child pages whose tab titles depend on the saved city and the child's
 * grade. onInit sets up the tabs and a 500 ms poll that shows one queued popup at a time (version
 * update, city switch, city ad, coupon), using dialogHashMap as a state machine for each dialog.
 * onResume fetches user info to rebuild the pager. The location-permission result, the city list
 * and the ad request then feed the same queue. Child pages call back through update to collapse or
 * expand the search bar and to toggle the unread dot.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.MessageActivity;
import cn.com.ralrinix.parentchart.activity.NewSearchActivity;
import cn.com.ralrinix.parentchart.activity.PerfectSchoolInfoActivity;
import cn.com.ralrinix.parentchart.adapter.CityMenuAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.ReWardCouponInfo;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.common.CustomViewPager;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.dialog.ADDialog;
import cn.com.ralrinix.parentchart.dialog.CouponDialog;
import cn.com.ralrinix.parentchart.dialog.SwitchCityDialog;
import cn.com.ralrinix.parentchart.dialog.UpdateVersionDialog;
import cn.com.ralrinix.parentchart.update.UpdateMessage;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.service.CityADService;
import cn.com.ralrinix.parentchart.web.service.CityService;
import cn.com.ralrinix.parentchart.web.service.GetRewardCouponListService;
import cn.com.ralrinix.parentchart.web.service.GetUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.huawei.android.pushagent.PushManager;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.permission.PermissionCheckActivity;
import com.obravex.common.spring.DynamicAnimation;
import com.obravex.common.spring.SpringAnimation;
import com.obravex.common.tablayout.normal.DachshundTabLayout;
import com.obravex.common.tablayout.normal.indicators.BitmapMoveIndicator;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HomeFragment extends AbsPureFragment implements ValueAnimator.AnimatorUpdateListener, IUIEventListener {

    /**
     * Argument key under which each child page receives its tab title; PagerAdapter.getItem sets
     * it.
     */
    public static final String KEY_PHRASE = "phrase";
    @Bind(R.id.rl_redpacket)
    RelativeLayout rlRedPacket;
    @Bind(R.id.tabLayout)
    DachshundTabLayout tabLayout;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @Bind(R.id.ll_search)
    LinearLayout bgSearch;
    @Bind(R.id.pager)
    CustomViewPager pager;
    @Bind(R.id.rl_notification)
    RelativeLayout rlNotification;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.img_messagepoint)
    CircleImageView imgMessagePoint;
    /**
     * Last coupon response, kept so that a coupon dialog built later from the queue can show it.
     */
    private ReWardCouponInfo rewardCouponInfo;
    private AlertDialog dialog;
    /**
     * User info from the latest successful getData. jumpToPerfect reads it, so that click relies
     * on an earlier successful fetch.
     */
    private getUserInfo info;
    /**
     * Tab titles. getData uses defaultTags when the saved city equals the default-city literal and
     * otherCityTags otherwise.
     */
    private String[] defaultTags;
    private String[] otherCityTags;
    private SpringAnimation signUpBtnAnimY;
    /**
     * City from the last successful location fix, null until then. The switch-city dialog and
     * getCityData read it.
     */
    private String currentLocationCity;
    CustomPowerMenu customPowerMenu;
    /**
     * City names from the last non-empty city-list response, or a one-item list that showCity
     * builds when none has arrived.
     */
    private List<String> cityList;
    /**
     * Last ad response. A queued ad dialog shows whatever is here at the moment it is finally
     * built.
     */
    private BannersInfo ad;

    /**
     * isTitleExpanded flips when a request is accepted, and isTitleAnimationDoing is true from
     * animation start to end or cancel. Together they make a second expand or collapse call a
     * no-op until the current 300 ms run finishes.
     */
    private boolean isTitleExpanded;
    /**
     * These four values are captured once in the first global-layout pass of onInit and drive
     * onAnimationUpdate.
     */
    private int initBgSearchWidth;
    private int translationEndX;
    private int initSearchContentX;
    private float searchMultiple;
    private boolean isTitleAnimationDoing;

    /**
     * Static, so it outlives this fragment; onDestroy resets it to false.
     */
    public static boolean isHasNewMessage;

    /**
     * Status codes that update() accepts from child pages.
     */
    public static final short UPDATE_COLLAPSE = 1;
    public static final short UPDATE_EXPAND = 2;
    public static final short UPDATE_MESSAGE = 3;

    /**
     * Child pages by tab index. Each new PagerAdapter reallocates this array, and getItem fills it
     * lazily.
     */
    private AbsPureFragment[] fragments;

    /**
     * Ignores any listener passed in; this fragment is itself the listener it hands to its
     * children.
     */
    @Override
    public void setUIListener(IUIEventListener uiListener) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onInit() {
        defaultTags = getResources().getStringArray(R.array.home_sh_tag);
        otherCityTags = getResources().getStringArray(R.array.home_other_tag);
        // Marks the saved city's ad as not yet shown. showCity needs this entry before it will
        // fetch an ad when the user picks this city again.
        cityAdRecord = new HashMap<>();
        cityAdRecord.put(CommonPreference.getCity(), false);
        tvCity.setText(CommonPreference.getCity());

        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        pager.setOffscreenPageLimit(3);

        BitmapMoveIndicator indicator = new BitmapMoveIndicator(tabLayout);
        indicator.setBottomMargin(ScreenUtil.dip2px(7));
        tabLayout.setAnimatedIndicator(indicator);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // onActivityResult and the location callback use currentTabPosition to reach the
                // visible child.
                currentTabPosition = tab.getPosition();

                // Tabs have no custom view until changeTabview installs one, so earlier selection
                // events stop here. The styling matches changeTabview's selected and unselected
                // styles.
                if (tab.getCustomView() == null)
                    return;
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tabText);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null)
                    return;
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tabText);
                textView.setTextColor(getResources().getColor(R.color.color2A));
                textView.setTextSize(14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        llSearchContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so the geometry below is taken once,
                // from the collapsed layout.
                llSearchContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initSearchContentX = llSearchContent.getLeft();
                int width = llSearchContent.getMeasuredWidth();
                int screenCenterX = (ScreenUtil.getScreenWidth() >> 1);
                // Example: screen 1080 px, content 300 px wide, 20 dp = 60 px. The centre is 540,
                // translationEndX = 540 - 150 - 60 = 330, and searchMultiple = (540 - 60) * 2 /
                // 300 = 3.2.
                translationEndX = screenCenterX - (width >> 1) - ScreenUtil.dip2px(20);
                searchMultiple = (screenCenterX - ScreenUtil.dip2px(20)) * 2 * 1.0f / width;
                initBgSearchWidth = bgSearch.getMeasuredWidth();
            }
        });

        // Every dialog type starts in DEFAULT. A type moves from DEFAULT to SHOW (queued), then to
        // SHOWING, then to CANCEL. The poll below ends only after all four types reach CANCEL.
        dialogHashMap = new ConcurrentHashMap<>();
        dialogHashMap.put(DIALOG_TYPE_UPDATE_VERSION, DIALOG_STATE_DEFAULT);
        dialogHashMap.put(DIALOG_TYPE_SWITCH_CITY, DIALOG_STATE_DEFAULT);
        dialogHashMap.put(DIALOG_TYPE_AD, DIALOG_STATE_DEFAULT);
        dialogHashMap.put(DIALOG_TYPE_COUPON, DIALOG_STATE_DEFAULT);

        // The no-network dialog is outside the queue and can appear together with a queued popup.
        if (!Web.isNetworkConnected(App.getContext()))
            showNetDialog();
        // Polls every 500 ms. If the home page is current and nothing is SHOWING, a queued dialog
        // is handed to the handler. If nothing is queued and every type is CANCEL, the loop ends
        // by not posting itself again. In every other case it posts itself again, including right
        // after queuing a show.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canShowDialog()) {
                    if (getShowedDialog() != -1)
                        mHandler.sendEmptyMessage(0);
                    else {
                        if (isDialogAllCancel()) {
                            return;
                        }
                    }
                }
                mHandler.postDelayed(this, 500);
            }
        }, 500);
    }

    /**
     * Maps each dialog type (DIALOG_TYPE_*) to its state (DIALOG_STATE_*).
     */
    private ConcurrentHashMap<Short, Short> dialogHashMap;

    /**
     * On message 0 the handler reads the queued type again. If nothing is queued by then, -1
     * matches no case in showDialog and nothing appears.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showDialog(getShowedDialog());
            }
        }
    };

    /**
     * Keys of dialogHashMap.
     */
    private final short DIALOG_TYPE_UPDATE_VERSION = 1;
    private final short DIALOG_TYPE_SWITCH_CITY = 2;
    private final short DIALOG_TYPE_AD = 3;
    private final short DIALOG_TYPE_COUPON = 4;

    /**
     * Values of dialogHashMap. The poll can stop only when every entry holds CANCEL.
     */
    private final short DIALOG_STATE_DEFAULT = 1;
    private final short DIALOG_STATE_SHOW = 2;
    private final short DIALOG_STATE_SHOWING = 3;
    private final short DIALOG_STATE_CANCEL = 4;

    /**
     * Maps a city name to whether its ad dialog has been shown. A city missing from this map never
     * triggers an ad from showCity.
     */
    private Map<String, Boolean> cityAdRecord;

    /**
     * Gate for queued popups. It returns false unless MainActivity.position is 0 and no dialog is
     * SHOWING, so popups that pass through it appear one at a time.
     */
    public boolean canShowDialog() {
        if (MainActivity.position != 0)
            return false;
        for (Map.Entry<Short, Short> entry : dialogHashMap.entrySet()) {
            if (entry.getValue() == DIALOG_STATE_SHOWING)
                return false;
        }
        return true;
    }

    /**
     * Returns the first SHOW entry in the map's iteration order, or -1 when nothing is queued.
     */
    private short getShowedDialog() {
        for (Map.Entry<Short, Short> entry : dialogHashMap.entrySet()) {
            if (entry.getValue() == DIALOG_STATE_SHOW)
                return entry.getKey();
        }
        return -1;
    }

    /**
     * True only when every type is CANCEL. A type that stays DEFAULT because it is never queued
     * keeps the poll running.
     */
    private boolean isDialogAllCancel() {
        for (Map.Entry<Short, Short> entry : dialogHashMap.entrySet()) {
            if (entry.getValue() != DIALOG_STATE_CANCEL)
                return false;
        }
        return true;
    }

    /**
     * Each case marks its type SHOWING before building the dialog, so canShowDialog holds back the
     * others. Each button callback marks the type CANCEL, which frees the queue on the next poll.
     */
    private void showDialog(final short type) {
        switch (type) {
            case DIALOG_TYPE_UPDATE_VERSION:
                dialogHashMap.put(type, DIALOG_STATE_SHOWING);
                new UpdateVersionDialog.Builder(getChildFragmentManager())
                        .setOnButtonClickListener(new IUIEventListener() {
                            @Override
                            public void update(short state, Object data) {
                                dialogHashMap.put(type, DIALOG_STATE_CANCEL);
                            }
                        })
                        .build();
                break;
            case DIALOG_TYPE_SWITCH_CITY:
                dialogHashMap.put(type, DIALOG_STATE_SHOWING);
                new SwitchCityDialog.Builder(getChildFragmentManager())
                        .setCity(currentLocationCity)
                        .setOnButtonClickListener(new IUIEventListener() {
                            @Override
                            public void update(short state, Object data) {
                                dialogHashMap.put(type, DIALOG_STATE_CANCEL);
                                // Any button fetches the ad. Only the switch choice also applies
                                // the located city, and getData(true, …) saves that city and
                                // rebuilds the tabs.
                                getAD();
                                if (state == SwitchCityDialog.WITCH_SWITCH_CITY) {
                                    tvCity.setText(currentLocationCity);
                                    getData(true, currentLocationCity);
                                }
                            }
                        })
                        .build();
                break;
            case DIALOG_TYPE_AD:
                // Records the ad as shown for the saved city, so showCity will not fetch it again
                // for that city.
                cityAdRecord.put(CommonPreference.getCity(), true);
                dialogHashMap.put(type, DIALOG_STATE_SHOWING);
                new ADDialog.Builder(getChildFragmentManager())
                        .setAD(ad)
                        .setOnButtonClickListener(new IUIEventListener() {
                            @Override
                            public void update(short state, Object data) {
                                dialogHashMap.put(type, DIALOG_STATE_CANCEL);
                            }
                        })
                        .build();
                break;
            case DIALOG_TYPE_COUPON:
                dialogHashMap.put(type, DIALOG_STATE_SHOWING);
                new CouponDialog.Builder(getChildFragmentManager())
                        .setRewardCoupon(rewardCouponInfo)
                        .setOnButtonClickListener(new IUIEventListener() {
                            @Override
                            public void update(short state, Object data) {
                                dialogHashMap.put(type, DIALOG_STATE_CANCEL);
                            }
                        })
                        .build();
                break;
        }
    }

    /**
     * The same literal that getData compares the saved city with when it picks defaultTags.
     */
    private final String DEFAULT_CITY = "上海市";

    /**
     * On the first resume this checks for an update, asks for location permission, runs a full
     * load with a tab rebuild and fetches coupons. Later resumes refresh user info without
     * rebuilding the pager.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            if (isUpdateVersion()) {
                // Shown directly, without canShowDialog. Its SHOWING state then holds back the
                // queued popups.
                showDialog(DIALOG_TYPE_UPDATE_VERSION);
            }
            getLocationPermission();
            getData(true, CommonPreference.getCity());
            getRewardCoupon();
        } else {
            getData(false, CommonPreference.getCity());
        }
    }

    private void getLocationPermission() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // The outcome arrives in onActivityResult under PermissionCheckActivity's request code,
        // which either starts location or falls back.
        PermissionCheckActivity.checkPermission(getActivity(), perms);
    }

    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Requests a single high-accuracy fix with an address, a 20 s HTTP timeout and no cached
     * result. The listener then either offers a city switch or fetches the ad directly.
     */
    private void initLocation() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        // 设置定位参数
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String addstr1 = aMapLocation.getAddress();
                        currentLocationCity = aMapLocation.getCity();
                        // The client is stopped after the first good fix.
                        mLocationClient.stopLocation();
                        double X1 = aMapLocation.getLongitude();
                        double Y1 = aMapLocation.getLatitude();
                        User m_User = null;
                        m_User = BTPreferences.getInstance(App.instance).getmUser();
                        // The stored user gets coordinates and address only when it has no address
                        // yet, so an existing address is never overwritten here. The visible tab
                        // is told the address only if it is a domestic page.
                        if (TextUtils.isEmpty(m_User.getAddress())) {
                            m_User.setGPSX(X1);
                            m_User.setGPSY(Y1);
                            m_User.setAddress(addstr1 + "");
                            BTPreferences.getInstance(App.instance).setmUser(m_User);
                            if (fragments != null && fragments[currentTabPosition] != null && fragments[currentTabPosition] instanceof HomeDomesticFragment) {
                                ((HomeDomesticFragment) fragments[currentTabPosition]).setAddress(addstr1);
                            }
                        }
                        // If the located city differs from the saved one, the list is requested
                        // with switching on, and getCityData or the switch dialog then fetches the
                        // ad. Otherwise the ad is fetched here.
                        if (!CommonPreference.getCity().equals(currentLocationCity)) {
                            getCityData(true);
                        } else {
                            getCityData(false);
                            getAD();
                        }
                    } else {
                        // A location error or a null result gets the same fallback as a denied
                        // permission.
                        getCityData(false);
                        getAD();
                    }
                } else {
                    getCityData(false);
                    getAD();
                }
            }
        });
        mLocationClient.startLocation();
    }

    private boolean isFirst = true;

    /**
     * 判断是否需要更新版本
     */
    private boolean isUpdateVersion() {
        // Dots are stripped and the digits compared as integers. For example, local "2.1.0" gives
        // 210 and remote "2.1.1" gives 211, so the result is true. A non-numeric part throws
        // NumberFormatException, which is caught to return false, and a missing update message
        // also gives false.
        try {
            String version = App.getLocalversionName();
            UpdateMessage message = App.getUpdateMessage();
            if (message != null) {
                int localVersionCode = Integer.parseInt(version.replace(".", ""));
                int remoteVersionCode = Integer.parseInt(message.getVer().replace(".", ""));
                if (localVersionCode < remoteVersionCode)
                    return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Animates a factor from 1 to searchMultiple over 300 ms through onAnimationUpdate. The
     * notification button and the city label are hidden at start so the widening bar has room.
     */
    private void expandSearch() {
        if (isTitleExpanded || isTitleAnimationDoing)
            return;
        isTitleExpanded = true;
        final ValueAnimator animator = ValueAnimator.ofFloat(1, searchMultiple);
        animator.addUpdateListener(this);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isTitleAnimationDoing = true;
                rlNotification.setVisibility(View.GONE);
                tvCity.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isTitleAnimationDoing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isTitleAnimationDoing = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * The reverse run, from searchMultiple down to 1. The hidden header items return only at the
     * end, so they never overlap the shrinking bar.
     */
    private void collapseSearch() {
        if (!isTitleExpanded || isTitleAnimationDoing)
            return;
        isTitleExpanded = false;
        final ValueAnimator animator = ValueAnimator.ofFloat(searchMultiple, 1);
        animator.addUpdateListener(this);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isTitleAnimationDoing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlNotification.setVisibility(View.VISIBLE);
                tvCity.setVisibility(View.VISIBLE);
                isTitleAnimationDoing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isTitleAnimationDoing = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value runs between 1 and searchMultiple. The background width scales by it, and the
        // content's left margin moves linearly from 0 at value 1 to translationEndX -
        // initSearchContentX at searchMultiple. Example: with initSearchContentX 40,
        // translationEndX 330 and searchMultiple 3.2, a value of 2.1 gives a margin of 290 * 1.1 /
        // 2.2 = 145.
        float value = (float) animation.getAnimatedValue();
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bgSearch.getLayoutParams();
        bgParams.width = (int) (initBgSearchWidth * value);

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) llSearchContent.getLayoutParams();
        contentParams.leftMargin = (int) ((translationEndX - initSearchContentX) * (value - 1) / (searchMultiple - 1));

        bgSearch.requestLayout();
    }

    private void showNetDialog() {
        // The custom layout replaces the window content only after show(), and the width is set
        // from the display after that.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_network, null, false);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_setting = (TextView) view.findViewById(R.id.tv_setting);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_content.setText("当前手机没有开启网络");
        tv_setting.setText("去设置");
        tv_setting.setTextColor(getResources().getColor(R.color.holo_red_light));
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = null;
                // API levels above 10 open the general settings screen. Older levels start the
                // wireless settings activity by explicit component.
                if (android.os.Build.VERSION.SDK_INT > 10) {
                    intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                } else {
                    intent = new Intent();
                    ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                    intent.setComponent(component);
                    intent.setAction("android.intent.action.VIEW");
                }
                // Started from the host activity with request code 0.
                getActivity().startActivityForResult(intent, 0);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth() - DpToPxUTil.dip2px(getActivity(), 100); // 宽度为屏幕宽度减去100dp
        dialog.getWindow().setAttributes(p); // 设置生效
    }

    @Override
    public boolean canBack() {
        return super.canBack();
    }

    /**
     * The tab listener updates it. It indexes fragments, so it must stay below that array's
     * length.
     */
    private int currentTabPosition = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the visible child first, whatever the request code.
        if (fragments != null && fragments[currentTabPosition] != null) {
            fragments[currentTabPosition].onActivityResult(requestCode, resultCode, data);
        }

        // After the permission check, only a grant locates. Any other result loads the city list
        // without offering a switch and fetches the ad for the saved city.
        if (requestCode == PermissionCheckActivity.DEFAULT_REQUEST_CODE) {
            if (resultCode == PermissionCheckActivity.RESULT_GRANTED) {
                initLocation();
            } else {
                getCityData(false);
                getAD();
            }
        }
    }

    /**
     * The coupon popup is shown or queued only for a successful, non-null response whose bind-note
     * count is non-zero.
     */
    private void getRewardCoupon() {
        GetRewardCouponListService getRewardCouponListService = new GetRewardCouponListService(getActivity());
        getRewardCouponListService.getRewardCouponList(1, 0, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                if (isSuccess) {
                    rewardCouponInfo = (ReWardCouponInfo) o;
                    if (rewardCouponInfo != null && rewardCouponInfo.getBindNoteCount() != 0) {
                        if (canShowDialog()) {
                            showDialog(DIALOG_TYPE_COUPON);
                        } else {
                            dialogHashMap.put(DIALOG_TYPE_COUPON, DIALOG_STATE_SHOW);
                        }
                    }
                }
            }
        });
    }

    /**
     * On success with a non-empty list, the list is kept. Without isSwitch nothing else happens,
     * so callers fetch the ad themselves. On failure, data is shown as a toast.
     */
    private void getCityData(final boolean isSwitch) {
        CityService cityService = new CityService(getContext());
        cityService.getCityList(new OnResultListener() {
            @Override
            public void onResult(boolean success, int code, Object data) {
                if (success) {
                    if (data != null) {
                        List<String> list = (List<String>) data;
                        if (list.size() > 0) {
                            cityList = list;
                            // Each city up to and including the located one is marked as
                            // ad-not-shown. Finding the located city shows or queues the switch
                            // dialog and returns without an ad; the dialog's buttons fetch it
                            // later. If the located city is not in the list, the ad is fetched at
                            // the end.
                            if (isSwitch) {
                                int size = cityList.size();
                                for (int i = 0; i < size; i++) {
                                    cityAdRecord.put(cityList.get(i), false);
                                    if (cityList.get(i).equals(currentLocationCity)) {
                                        if (canShowDialog()) {
                                            showDialog(DIALOG_TYPE_SWITCH_CITY);
                                        } else {
                                            dialogHashMap.put(DIALOG_TYPE_SWITCH_CITY, DIALOG_STATE_SHOW);
                                        }
                                        return;
                                    }
                                }
                                getAD();
                            }
                        }
                    }
                } else {
                    Toast.makeText(getContext(), (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The AD state is reset to DEFAULT first, so a new ad can be queued even after an earlier one
     * was cancelled. An ad is offered only when its ref H5 URL is non-empty.
     */
    private void getAD() {
        dialogHashMap.put(DIALOG_TYPE_AD, DIALOG_STATE_DEFAULT);
        CityADService cityADService = new CityADService(getContext());
        cityADService.getCityAD(new OnResultListener() {
            @Override
            public void onResult(boolean success, int code, Object data) {
                if (success) {
                    ad = (BannersInfo) data;
                    if (ad != null && !TextUtils.isEmpty(ad.getRefH5Url())) {
                        if (canShowDialog()) {
                            showDialog(DIALOG_TYPE_AD);
                        } else {
                            dialogHashMap.put(DIALOG_TYPE_AD, DIALOG_STATE_SHOW);
                        }
                    }
                } else {
                    Toast.makeText(getContext(), (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches user info. On success with isLoadPhrase it saves the city, posts "changeCity", and
     * rebuilds the tabs and pages. Every success also refreshes the red-packet banner and
     * registers for push. On failure the label falls back to the saved city, which undoes a name
     * that showCity put there before the save.
     */
    private void getData(final boolean isLoadPhrase, final String city) {
        GetUserInfoService getUserInfoApi = new GetUserInfoService(getActivity());
        getUserInfoApi.GetUserInfo(0, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                if (isSuccess) {
                    info = (getUserInfo) o;
                    if (isLoadPhrase) {
                        CommonPreference.setCity(city);
                        EventBus.getDefault().post(new AnyEventBus("changeCity"));
                        int selectedIndex = gradeToPhrasePosition(info.getUser().getChildGrade());
                        String[] tags;
                        // Other cities use otherCityTags, where index 3 becomes 0. For example, a
                        // grade that maps to 3 opens tab 0 outside the default city.
                        if (CommonPreference.getCity().equals("上海市")) {
                            tags = defaultTags;
                        } else {
                            tags = otherCityTags;
                            selectedIndex = selectedIndex == 3 ? 0 : selectedIndex;
                        }
                        // The old listener holds the previous adapter, so it is cleared before the
                        // swap. The new listener loads a page's network data only when the
                        // reported position changes.
                        pager.setListener(null);
                        // Constructing the adapter replaces the fragments array, so cached
                        // children from the previous adapter are dropped.
                        final PagerAdapter mAdapter = new PagerAdapter(getChildFragmentManager(), tags);
                        tabLayout.setupWithViewPager(pager);
                        pager.setAdapter(mAdapter);
                        pager.setListener(new IUIEventListener() {
                            int currentPosition = -1;

                            @Override
                            public void update(short state, Object data) {
                                // data must be an Integer page index. The first call always loads,
                                // because currentPosition starts at -1, and repeats of the same
                                // position are ignored.
                                if (currentPosition != (Integer) data) {
                                    currentPosition = (int) data;
                                    Fragment fragment = mAdapter.getItem(currentPosition);
                                    if (fragment instanceof HomeDomesticFragment)
                                        ((HomeDomesticFragment) fragment).getNetData();
                                }
                            }
                        });
                        // changeTabview runs after the pager is set up, because it needs a tab for
                        // every title.
                        pager.setCurrentItem(selectedIndex);
                        changeTabview(selectedIndex, tags);
                    }


                    // The banner is hidden for the grade literal that gradeToPhrasePosition maps
                    // to 0, or when a subscribed school name is set. Otherwise it springs into
                    // view only while the app-wide first-show flag holds and the banner is still
                    // hidden.
                    if (info.getUser().getChildGrade().equals("入园前")) {//孩子年级
                        HomeFragment.this.rlRedPacket.setVisibility(View.INVISIBLE);
                    } else if (info.getUser() != null && info.getUser().getSubscribeSchoolName() != null && !TextUtils.isEmpty(info.getUser().getSubscribeSchoolName())) {
                        HomeFragment.this.rlRedPacket.setVisibility(View.INVISIBLE);
                    } else if (App.instance.isFirstShow && HomeFragment.this.rlRedPacket.getVisibility() == View.INVISIBLE) {
                        springAnimator();
                    }
                    if (info.getUser() != null) {
                    }

                    MessageEvent.getInstance();

                    // Push registration depends on Build.MANUFACTURER. For the first brand it runs
                    // only in the main process, as checked by shouldMiInit; for the second it
                    // requests a token.
                    String brand = Build.MANUFACTURER;
                    if (brand.equals("Xiaomi")) {
                        //初始化小米推送
                        if (shouldMiInit()) {
                            MiPushClient.registerPush(getActivity(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
                        }
                    } else if (brand.equals("HUAWEI")) {
                        PushManager.requestToken(getActivity());
                    }

                    return;
                } else {
                    String city = CommonPreference.getCity();
                    tvCity.setText(city);
                }
            }
        });

    }

    /**
     * Installs a fresh custom view on each tab up to tag.length. The tab at postion is styled as
     * selected (black, 16, bold) and the others as unselected (color2A, 14, normal). The tab
     * layout must already have at least tag.length tabs.
     */
    private void changeTabview(int postion, String[] tag) {
        for (int i = 0; i < tag.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.activity_coupontab);
            if (i == postion) {
                tab.getCustomView().findViewById(R.id.tabText).setSelected(true);

                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.black));
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextSize(16);
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.color2A));
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextSize(14);
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setText(tag[i]);
        }
    }

    /**
     * Maps a grade to a page index. The first literal gives 0, the next three give 1 and the two
     * after that give 3. Anything else gives 2, including null, since equals is called on the
     * constant.
     */
    private int gradeToPhrasePosition(String grade) {
        if ("入园前".equals(grade)) {
            return 0;
        } else if ("小班".equals(grade) || "中班".equals(grade) || "大班".equals(grade)) {
            return 1;
        } else if ("国际初中".equals(grade) || "国际高中".equals(grade)) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Each new instance allocates a fresh fragments array on the outer fragment, sized by
     * getCount.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        private String[] tags;

        public PagerAdapter(FragmentManager fm, String[] tags) {
            super(fm);
            this.tags = tags;
            fragments = new AbsPureFragment[getCount()];
        }

        @Override
        public int getCount() {
            return tags.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tags[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached child, so a getItem call from the pager listener reaches the same
            // instance the pager shows rather than a new one.
            if (fragments[position] != null)
                return fragments[position];
            // Index 3 gets the international page and every other index a domestic one. Each child
            // receives its tab title under KEY_PHRASE and this fragment as its UI listener.
            if (position != 3) {
                fragments[position] = new HomeDomesticFragment();
            } else {
                fragments[position] = new HomeInternationalFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString(KEY_PHRASE, tags[position]);
            fragments[position].setArguments(bundle);
            fragments[position].setUIListener(HomeFragment.this);
            return fragments[position];
        }
    }

    /**
     * 判断当前是否运行在主进程
     */
    private boolean shouldMiInit() {
        // True only when some running process has this pid and a name equal to the package name,
        // that is, the main process.
        ActivityManager am = ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getActivity().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Springs the banner from 68 dp below its place to 0, with stiffness 50 and damping ratio 0.5.
     * A ratio under 1 makes it overshoot and bounce. A run already in progress is left alone.
     */
    private void springAnimator() {
        if (signUpBtnAnimY != null && signUpBtnAnimY.isRunning()) {
            return;
        }
        signUpBtnAnimY = new SpringAnimation(rlRedPacket, SpringAnimation.TRANSLATION_Y, 0);
        signUpBtnAnimY.getSpring().setStiffness(50f);
        signUpBtnAnimY.getSpring().setDampingRatio(.5f);
        signUpBtnAnimY.setStartValue(ScreenUtil.dip2px(68));
        signUpBtnAnimY.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            boolean isFirst = true;

            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                // The banner becomes visible on the first frame rather than before start, so it
                // appears already offset.
                if (isFirst) {
                    rlRedPacket.setVisibility(View.VISIBLE);
                    isFirst = false;
                    rlRedPacket.setFocusable(true);
                    rlRedPacket.setFocusableInTouchMode(true);
                    rlRedPacket.bringToFront();
                    rlRedPacket.requestLayout();
                }
            }
        });
        signUpBtnAnimY.start();
    }

    @OnClick({R.id.rl_notification, R.id.ll_search, R.id.tv_city, R.id.btn_write_school, R.id.img_redpacket_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_notification:
                ActivityJump.jumpActivity(getActivity(), MessageActivity.class);
                break;
            case R.id.ll_search:
                ActivityJump.jumpActivity(getActivity(), NewSearchActivity.class);
                break;
            case R.id.tv_city:
                showCity();
                break;
            case R.id.btn_write_school:
                jumpToPerfect();
                break;
            case R.id.img_redpacket_cancel:
                // Clearing the app-wide flag stops later getData calls from springing the banner
                // back.
                App.instance.isFirstShow = false;
                rlRedPacket.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The saved city's index is marked in the menu, with 0 when it is absent. If no list exists
     * yet, the menu holds only the saved city.
     */
    private void showCity() {
        final String selectedCity = CommonPreference.getCity();
        int selectedIndex = 0;
        if (EmptyUtil.isListEmpty(cityList)) {
            cityList = new ArrayList<>();
            cityList.add(selectedCity);
        } else {
            int size = cityList.size();
            for (int i = 0; i < size; i++) {
                if (selectedCity.equals(cityList.get(i))) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        customPowerMenu = new CustomPowerMenu.Builder<>(getContext(), new CityMenuAdapter(selectedIndex))
                .addItemList(cityList)
                .setMenuView(R.layout.layout_city_power_menu)
                .setDividerHeight(1)
                .setDivider(getResources().getDrawable(R.drawable.divider_menu))
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, String item) {
                        if (customPowerMenu != null) {
                            customPowerMenu.setSelectedPosition(position);
                            customPowerMenu.dismiss();
                        }
                        // Choosing the saved city again does nothing. Another city updates the
                        // label at once, reloads with a tab rebuild, and fetches its ad only when
                        // cityAdRecord maps it to false.
                        if (!item.equals(selectedCity)) {
                            tvCity.setText(item);
                            getData(true, item);
                            if (cityAdRecord.containsKey(item) && !cityAdRecord.get(item))
                                getAD();
                        }
                    }
                })
                .build();
        customPowerMenu.showAsDropDown(tvCity);
    }

    private void jumpToPerfect() {
        Bundle bundle = new Bundle();
        // info must come from a successful getData. The user is passed as a Serializable under
        // "userInfo".
        bundle.putSerializable("userInfo", info.getUser());
        ActivityJump.jumpActivity(getActivity(), PerfectSchoolInfoActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a running spring is cancelled and released.
        if (signUpBtnAnimY != null && signUpBtnAnimY.isRunning()) {
            signUpBtnAnimY.cancel();
            signUpBtnAnimY = null;
        }

        isHasNewMessage = false;
    }

    /**
     * Entry point for child pages. For UPDATE_MESSAGE, data must be an Integer holding a View
     * visibility constant. Unknown status values are ignored.
     */
    @Override
    public void update(short status, Object data) {
        switch (status) {
            case UPDATE_COLLAPSE:
                collapseSearch();
                break;
            case UPDATE_EXPAND:
                expandSearch();
                break;
            case UPDATE_MESSAGE:
                int visibility = (int) data;
                imgMessagePoint.setVisibility(visibility);
                break;
        }
    }

    @Override
    protected boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected int getBody() {
        // The layout whose ids the generated binder looks up.
        return R.layout.fm_home;
    }
}
