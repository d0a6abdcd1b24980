/*
 * Lets the user pick a school, either from schools near the device's location or from a keyword
 * search, and then subscribes to the school they tap. onCreate starts an AMap location client. The
 * first successful fix is saved into the stored user and drives a nearby search, while tapping the
 * cancle text runs a keyword search instead. Both searches write to the shared seratemlist field,
 * which feeds the list adapter and which SubscribSchool indexes by the tapped position. A
 * successful subscribe returns the school in the result intent with result code 20 and closes the
 * screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.SchoolItemAdapterTo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SearchByLocationService;
import cn.com.ralrinix.parentchart.web.service.SearchByTermService;
import cn.com.ralrinix.parentchart.web.service.SubscribeSchoolervice;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obravex.common.dialog.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_cancle)
    TextView textCancle;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.list_searsult)
    ListView listSearsult;
    /**
     * Created in initDingwei and released in onDestroy; onLocationChanged stops it after the first
     * good fix.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searchschool);
        ButterKnife.bind(this);
        textTitle.setText("选择搜索学校");
        // The tapped position indexes seratemlist, the list the current adapter was built from.
        listSearsult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubscribSchool(position);
            }
        });
        initDingwei();
    }

    @Override
    public void onDestroy() {
        // The null check covers a client that was never created; stopLocation ends the updates and
        // onDestroy then frees the client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void initDingwei() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        // With a 2000 ms interval the client reports every two seconds until onLocationChanged
        // gets a fix with error code 0 and stops it.
        mLocationOption = new AMapLocationClientOption();
        //设置定位参数
        mLocationOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    /**
     * The loading dialog shown here is hidden in the callback on both outcomes; the school id
     * comes from seratemlist at the tapped position and is sent with the fixed value 1.
     */
    private void SubscribSchool(int position) {
        LoadingUtil.showLoading(this);
        new SubscribeSchoolervice().subscribeSchoolsk(seratemlist.get(position).getSchoolID()
                , 1, new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int errorCode, Object resultObj) {
                        LoadingUtil.hidding();
                        if (isSuccess) {
                            SchoolInfo info = (SchoolInfo) resultObj;
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", info);
                            intent.putExtras(bundle);
                            // The screen returns the SchoolInfo under the key "info" with result
                            // code 20 before closing.
                            setResult(20, intent);
                            finish();
                            Toast.makeText(SearchSchoolActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // On failure resultObj is cast to String, so the service must pass its
                            // message text whenever isSuccess is false.
                            Toast.makeText(SearchSchoolActivity.this, (String) resultObj, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.text_cancle})
    public void onClick(View view) {
        // Only the two ids bound with click listeners in the view binder reach this switch.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_cancle:
                // An empty box stops here with a toast, before the loading dialog is shown, so no
                // dialog is left open.
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                LoadingUtil.showLoading(this);
                // The search text is sent together with a fixed city string, not with the located
                // position.
                search(editSearch.getText().toString(), "上海市");
                break;
        }
    }

    /**
     * Shared by both searches and SubscribSchool; it is null until a search callback returns, and
     * each later result replaces it whole.
     */
    List<SchoolInfo> seratemlist;

    private void search(String seartemStr, String city) {
        new SearchByTermService().searchByTerm(seartemStr, city, null, null, 0, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object resultObj) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    // A successful but null or empty result hides the list and keeps the old
                    // adapter; a non-empty result gets a fresh adapter.
                    seratemlist = (List<SchoolInfo>) resultObj;
                    if (seratemlist == null || seratemlist.size() == 0) {
                        listSearsult.setVisibility(View.INVISIBLE);
                    } else {
                        listSearsult.setVisibility(View.VISIBLE);
                        listSearsult.setAdapter(new SchoolItemAdapterTo(SearchSchoolActivity.this, seratemlist));
                    }
                } else {
                    // On failure the field and the adapter are both reset to one empty list;
                    // unlike the nearby search, no message is shown.
                    listSearsult.setVisibility(View.INVISIBLE);
                    seratemlist = new ArrayList<>();
                    listSearsult.setAdapter(new SchoolItemAdapterTo(SearchSchoolActivity.this, seratemlist));
                }
            }
        });
    }

    //定位的回掉
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a non-null fix with error code 0 is used; any other callback is ignored and polling
        // carries on.
        if (amapLocation != null
                && amapLocation.getErrorCode() == 0) {
            //可在其中解析amapLocation获取相应内容。
            amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
            amapLocation.getLatitude();//获取纬度
            amapLocation.getLongitude();//获取经度
            amapLocation.getAccuracy();//获取精度信息
            // Stopping here keeps later updates from starting more nearby searches.
            mlocationClient.stopLocation();
            User user = BTPreferences.getInstance(App.getContext()).getmUser();
            // GPSX holds the longitude and GPSY the latitude; the changed user is written back to
            // preferences.
            user.setGPSX(amapLocation.getLongitude());
            user.setGPSY(amapLocation.getLatitude());
            BTPreferences.getInstance(App.getContext()).setmUser(user);
            searchFujinSchool(amapLocation.getLongitude(), amapLocation.getLatitude());
        }
    }

    private void searchFujinSchool(double longitude, double latitude) {
        LoadingUtil.showLoading(this);
        // Asks for schools near the point, passing the fixed arguments 100 and an empty string;
        // results fill seratemlist as in search, but a failure also shows the service message.
        new SearchByLocationService().searchByLocation(100, ""
                , longitude, latitude, new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int errorCode, Object resultObj) {
                        LoadingUtil.hidding();
                        if (isSuccess) {
                            seratemlist = (List<SchoolInfo>) resultObj;
                            if (seratemlist == null || seratemlist.size() == 0) {
                                listSearsult.setVisibility(View.INVISIBLE);
                            } else {
                                listSearsult.setVisibility(View.VISIBLE);
                                listSearsult.setAdapter(new SchoolItemAdapterTo(SearchSchoolActivity.this, seratemlist));
                            }
                        } else {
                            Toast.makeText(SearchSchoolActivity.this, (String) resultObj, Toast.LENGTH_SHORT).show();
                            listSearsult.setVisibility(View.INVISIBLE);
                            seratemlist = new ArrayList<>();
                            listSearsult.setAdapter(new SchoolItemAdapterTo(SearchSchoolActivity.this, seratemlist));
                        }
                    }
                });
    }
}
