/*
 * Shows a nearby screen built from the device's position. onCreate binds the views, shows the
 * loading state and starts an AMap location request. A successful fix stops the client, records
 * the address, writes latitude and longitude into the stored User, then requests neighboring info
 * whose success fills the user and question sections. Tapping the address repeats the same
 * location-then-fetch path behind a loading dialog, while a pull-down refresh refetches without
 * relocating. The client, the last address and the last response are fields shared by these
 * callbacks.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.QuestionAdapterTo;
import cn.com.ralrinix.parentchart.adapter.UserAdapter;
import cn.com.ralrinix.parentchart.bean.NeighboringInfo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoadingUtil;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.GetNeighboringService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.classic.common.MultipleStatusView;

import java.util.List;

/**
 * Acts as its own location listener and refresh listener, so both fixes and pull gestures land in
 * this instance.
 */
public class LoactionActivity extends BaseActivity implements AMapLocationListener, PullToRefreshLayout.OnRefreshListener {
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
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created once by initLoaction, reused by later address taps and released in onDestroy.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set only by a successful fix and shown by loadView on every render, including renders after
     * a refresh.
     */
    private String Address;
    @Bind(R.id.textaddress)
    TextView textaddress;
    @Bind(R.id.text_refresh)
    TextView textRefresh;
    @Bind(R.id.queslist)
    NoScrollListView queslist;
    @Bind(R.id.ll_question)
    LinearLayout llQuestion;
    @Bind(R.id.userlist)
    NoScrollListView userlist;
    @Bind(R.id.ll_user)
    LinearLayout llUser;
    @Bind(R.id.activitieslist)
    NoScrollListView activitieslist;
    @Bind(R.id.ll_activities)
    LinearLayout llActivities;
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
    /**
     * Last successful neighboring response; both fetch callbacks assign it before calling
     * loadView, which reads it.
     */
    private NeighboringInfo info;
    private List<UserInfo> userslist;
    private List<QuestionListInfo> quelist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        // The status view leaves loading only when a fetch succeeds and loadView runs.
        mainMultiplestatusview.showLoading();
        refreshView.setLoaMore(false);
        // Pull gestures now reach onRefresh, which refetches without asking for a new fix.
        refreshView.setOnRefreshListener(this);
        textTitle.setText("附近");
        // Location starts last, after every view is bound, because the fix callback ends in
        // loadView.
        initLoaction();
    }

    /**
     * On failure nothing is shown or retried, and the screen keeps its current state.
     */
    public void getData() {
        new GetNeighboringService().getNeighboring(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    // The cast has no check, so the service must hand over a NeighboringInfo
                    // whenever isSuccess is true.
                    info = (NeighboringInfo) obj;
                    loadView();
                }
            }
        });
    }

    /**
     * Each section is hidden when its list is null or empty, and otherwise shown with a fresh
     * adapter. For example, 0 users and 3 questions hide the user block and list the 3 questions.
     */
    private void loadView() {
        mainMultiplestatusview.showContent();
        textaddress.setText(Address);
        userslist = info.getUsers();
        quelist = info.getQuestions();
        if (userslist == null || userslist.size() == 0) {
            llUser.setVisibility(View.GONE);
        } else {
            llUser.setVisibility(View.VISIBLE);
            userlist.setAdapter(new UserAdapter(this, userslist, 5, false));
        }
        if (quelist == null || quelist.size() == 0) {
            llQuestion.setVisibility(View.GONE);
        } else {
            llQuestion.setVisibility(View.VISIBLE);
            queslist.setAdapter(new QuestionAdapterTo(this, quelist));
        }
    }

    /**
     * The null check makes this a one-time setup; later requests reuse the same client through
     * startLocation in onClick.
     */
    public void initLoaction() {
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            // The listener is set before startLocation, so a fix delivered after the start reaches
            // onLocationChanged.
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }


    /**
     * The binder's listeners route both ids to this one handler.
     */
    @OnClick({R.id.img_back, R.id.textaddress})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.textaddress:
                LoadingUtil.showLoading(this);
                // mlocationClient is non-null here because onCreate already ran initLoaction; the
                // dialog is hidden in onLocationChanged.
                mlocationClient.startLocation();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping right away ties each start call to one handled fix and at most one fetch.
        mlocationClient.stopLocation();
        // The loading dialog that a tap on the address showed ends with the fix it asked for,
        // whatever its outcome.
        LoadingUtil.hidding();
        // Error code 0 marks a good fix. Any other code is only logged, and no fetch follows.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            Log.e("Tag", aMapLocation.getAddress() + "**" + aMapLocation.getLatitude() + "**" + aMapLocation.getLongitude());
            Address = aMapLocation.getAddress();
            User user = BTPreferences.getInstance(this).getmUser();
            // Y holds latitude and X holds longitude.
            user.setGPSY(aMapLocation.getLatitude());
            user.setGPSX(aMapLocation.getLongitude());
            // The User is saved back before getData, so the new coordinates are already stored
            // when the fetch starts.
            BTPreferences.getInstance(this).setmUser(user);
            getData();
        } else if (aMapLocation != null) {
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Log.e("Tag", "errText==" + errText);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        new GetNeighboringService().getNeighboring(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                    info = (NeighboringInfo) obj;
                    loadView();
                } else {
                    refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                }
            }
        });
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
