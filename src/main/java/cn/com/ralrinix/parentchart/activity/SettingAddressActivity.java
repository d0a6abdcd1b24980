/*
 * Lets the user pick a resident address and returns it to the caller. The address can be the
 * current location, an earlier pick, a nearby place or a keyword search result. onCreate loads and
 * deduplicates the stored history, starts a one-shot AMap location fix and wires the search box
 * and three lists. Each fix starts a nearby POI search and a reverse geocode that fills City for
 * later keyword searches, and onPoiSearched routes results by whether the box holds text. Every
 * pick writes the coordinates into the stored User and ends in setFinish, which, for a logged-in
 * user, sends the address to the server before returning result code 1000.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.AddressAdapter;
import cn.com.ralrinix.parentchart.adapter.AddressAdapterThree;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.MyPoitemInfo;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTSettingLocationList;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obravex.common.dialog.LoadingUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SettingAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        GeocodeSearch.OnGeocodeSearchListener {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text_cancleinput)
    TextView textCancleinput;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.img_refresh)
    ImageView imgRefresh;
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    @Bind(R.id.list_history)
    NoScrollListView listHistory;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.list_result)
    ListView listResult;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mlocationClient;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;

    private GeocodeSearch geocodeSearch;
    /**
     * City name from the last successful reverse geocode. It stays null until one returns, and
     * search then falls back to a fixed city name.
     */
    private String City;
    private PoiResult poiResult; // poi返回的结果
    /**
     * address, longtitude and latitude hold the last successful location fix. The text_address
     * click uses them directly, so before any fix they are null, 0.0 and 0.0.
     */
    private String address;
    private double longtitude;
    private double latitude;
    /**
     * The query issued most recently by search. onPoiSearched compares each response against it
     * and drops responses to earlier searches.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Row positions in listResult index into this list, so it must be the list the current
     * listResult adapter was built from.
     */
    private List<PoiItem> poiItems;// poi数据
    /**
     * Persists historylist. Each add and the clear in showDialog are followed by setDataList so
     * that storage matches memory.
     */
    private BTSettingLocationList btSettinglocationlist;
    /**
     * Places picked earlier, oldest first. It is shown in listHistory and grows on search, nearby
     * and current-location picks, but not on history picks.
     */
    private List<MyPoitemInfo> historylist;
    private AddressAdapter adapter;
    /**
     * Created anew in each showDialog call; the dialog's two buttons dismiss whatever this field
     * holds at the time of the click.
     */
    private AlertDialog dialog;
    @Bind(R.id.list_empty)
    NoScrollListView listEmpty;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.ll_searchemptylist)
    LinearLayout llSearchemptylist;
    private List<PoiItem> fujinpoiItems;// 地址列表

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text shows the result list in place of history. Emptying the box hides the
            // results and swaps in an adapter built on null so old rows are not kept. History
            // comes back only when at least one entry exists.
            if (!TextUtils.isEmpty(edit.getText().toString())) {
                llHistory.setVisibility(View.GONE);
                listResult.setVisibility(View.VISIBLE);

            } else {
                listResult.setVisibility(View.GONE);
                listResult.setAdapter(new AddressAdapter(SettingAddressActivity.this, null));
                if(historylist!=null&&historylist.size()!=0){
                    llHistory.setVisibility(View.VISIBLE);
                }

            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_location);
        ButterKnife.bind(this);
        textTitle.setText("设置常驻地");
        btSettinglocationlist = new BTSettingLocationList(this);
        historylist = btSettinglocationlist.getDataList();
        // Deduplication runs only with two or more entries. It edits the list in place, so its
        // return value is not needed. The trimmed list reaches storage only on the next
        // setDataList.
        if (historylist!=null&&historylist.size()>1) {
            vremoveDuplicatear(historylist);
        }
        initLocation();
        initView();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Keeps the first entry for each title and removes later entries with an equal non-null title.
     * j walks down from the end, so removing at j never shifts an index still to be checked.
     * Example: titles A,B,A,C,B give A,B,C,B after i=0 and A,B,C after i=1.
     */
    private List vremoveDuplicatear(List list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if(list.get(i)!=null && ((MyPoitemInfo) list.get(i)).getTitle() !=null && list.get(j)!=null && ((MyPoitemInfo)list.get(j)).getTitle() !=null && ((MyPoitemInfo) list.get(i)).getTitle().equals(((MyPoitemInfo)list.get(j)).getTitle())){
                    list.remove(j);
                }
            }

        }
        return list;
    }

    private void initView() {
        edit.addTextChangedListener(textWatcher);
        // When the box gains focus, the content panel and the cancel button appear. If any history
        // exists, history flips between shown (with a fresh AddressAdapterThree) and hidden; with
        // no history it stays hidden.
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llContent.setVisibility(View.VISIBLE);
                    textCancleinput.setVisibility(View.VISIBLE);
                    if (historylist!=null&&historylist.size()!=0) {
                        llSearchemptylist.setVisibility(View.GONE);
                        if (llHistory.getVisibility() == View.GONE) {
                            llHistory.setVisibility(View.VISIBLE);
                            listHistory.setAdapter(new AddressAdapterThree(SettingAddressActivity.this, historylist));
                        } else {
                            llHistory.setVisibility(View.GONE);
                        }
                    }else{
                        llHistory.setVisibility(View.GONE);
                    }
                }

            }
        });
        // A click runs the same toggle as gaining focus, so tapping a box that already has focus
        // hides history if it is showing and shows it again on the next tap.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llContent.setVisibility(View.VISIBLE);
                textCancleinput.setVisibility(View.VISIBLE);
                if (historylist!=null&&historylist.size()!=0) {
                    llSearchemptylist.setVisibility(View.GONE);
                    if (llHistory.getVisibility() == View.GONE) {
                        llHistory.setVisibility(View.VISIBLE);
                        listHistory.setAdapter(new AddressAdapterThree(SettingAddressActivity.this, historylist));
                    } else {
                        llHistory.setVisibility(View.GONE);
                    }
                } else {
                    llHistory.setVisibility(View.GONE);
                }
            }
        });

        edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ENTER on key-up searches, so one key press runs a single search. Passing
                // latitude 0 skips the radius bound and leaves only the city limit. Returning
                // false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)). //关闭键盘
                            hideSoftInputFromWindow(SettingAddressActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(edit.getText().toString(), 0, 0);
                }
                return false;
            }
        });

        listResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cap check runs before adding. With 11 entries the oldest is dropped and the
                // new one added, so the list stays at 11. Below 11 it simply grows.
                PoiItem poiItem = poiItems.get(position);
                MyPoitemInfo myPoitemInfo = new MyPoitemInfo();
                myPoitemInfo.setLatitude(poiItem.getLatLonPoint().getLatitude());
                myPoitemInfo.setLongtitude(poiItem.getLatLonPoint().getLongitude());
                myPoitemInfo.setSpinner(poiItem.getSnippet());
                myPoitemInfo.setTitle(poiItem.getTitle());
                if (historylist.size() > 10) {
                    historylist.remove(0);
                }
                historylist.add(myPoitemInfo);
                btSettinglocationlist.setDataList(historylist);

                // The stored User is updated before setFinish, because setFinish reads these
                // coordinates back for its server call.
                User user = BTPreferences.getInstance(SettingAddressActivity.this).getmUser();
                user.setGPSY(poiItem.getLatLonPoint().getLatitude());
                user.setGPSX(poiItem.getLatLonPoint().getLongitude());
                user.setAddress(poiItem.getTitle());
                BTPreferences.getInstance(SettingAddressActivity.this).setmUser(user);
                setFinish(poiItem.getTitle(), poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude());

            }
        });

        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // History picks reuse the stored entry and leave historylist and its storage
                // unchanged.
                MyPoitemInfo info = historylist.get(position);

                User user = BTPreferences.getInstance(SettingAddressActivity.this).getmUser();
                user.setGPSY(info.getLatitude());
                user.setGPSX(info.getLongtitude());
                user.setAddress(info.getTitle());
                BTPreferences.getInstance(SettingAddressActivity.this).setmUser(user);

                setFinish(info.getTitle(), info.getLongtitude(), info.getLatitude());
            }
        });

        listEmpty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a click on a row that fujinpoiItems no longer covers.
                if (fujinpoiItems !=null&&fujinpoiItems.size()>position) {
                    // Same steps as a search-result pick, but the place comes from the nearby
                    // results kept in fujinpoiItems.
                    PoiItem poiItem = fujinpoiItems.get(position);
                    MyPoitemInfo myPoitemInfo = new MyPoitemInfo();
                    myPoitemInfo.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    myPoitemInfo.setLongtitude(poiItem.getLatLonPoint().getLongitude());
                    myPoitemInfo.setSpinner(poiItem.getSnippet());
                    myPoitemInfo.setTitle(poiItem.getTitle());
                    if (historylist.size() > 10) {
                        historylist.remove(0);
                    }
                    historylist.add(myPoitemInfo);
                    btSettinglocationlist.setDataList(historylist);


                    User user = BTPreferences.getInstance(SettingAddressActivity.this).getmUser();
                    user.setGPSY(poiItem.getLatLonPoint().getLatitude());
                    user.setGPSX(poiItem.getLatLonPoint().getLongitude());
                    user.setAddress(poiItem.getTitle());
                    BTPreferences.getInstance(SettingAddressActivity.this).setmUser(user);

                    setFinish(poiItem.getTitle(), poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude());
                }
            }
        });
    }

    /**
     * Every caller writes the picked place into the stored User first. The logged-in branch
     * therefore sends the same coordinates as the longtitude and latitude arguments, with GPSX
     * carrying longitude and GPSY latitude. When logged out, the caller gets the same result at
     * once, with no server call.
     */
    private void setFinish(final String title, final double longtitude, final double latitude) {
        if(LoginUtil.isLogin(this)){
            LoadingUtil.showLoading(this);


            double permanentGpsy = BTPreferences.getInstance(this).getmUser().getGPSY();
            double permanentGpsx = BTPreferences.getInstance(this).getmUser().getGPSX();

            // The title goes to the server as the address and the stored coordinates as position;
            // every other argument is null. The loading indicator is hidden at the start of the
            // callback, whatever the outcome.
            new ChangeUserInfoService(this).ChangUserInfo(null, null, null, null, null, null, title, null,
                    null, null, null,
                    null, null, null, null, permanentGpsx, permanentGpsy, null, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object obj) {
                    LoadingUtil.hidding();
                    if(success){
                        // On success a changeAddress event carrying the title is posted. The User
                        // is written again, and the caller receives result code 1000 with extras
                        // info, lontitude and latitude before the activity finishes.
                        EventBus.getDefault().post(new AnyEventBus("changeAddress",title));
                        User user = BTPreferences.getInstance(App.instance).getmUser();
                        user.setGPSX(longtitude);
                        user.setGPSY(latitude);
                        user.setAddress(title);
                        BTPreferences.getInstance(App.instance).setmUser(user);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("info", title);
                        bundle.putDouble("lontitude", longtitude);
                        bundle.putDouble("latitude", latitude);
                        intent.putExtras(bundle);
                        SettingAddressActivity.this.setResult(1000, intent);
                        finish();
                        Toast.makeText(SettingAddressActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                    }else{
                        // On failure the activity stays open, and obj is cast to String and shown
                        // as the message.
                        Toast.makeText(SettingAddressActivity.this, (String)obj, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            EventBus.getDefault().post(new AnyEventBus("changeAddress",title));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("info", title);
            bundle.putDouble("lontitude", longtitude);
            bundle.putDouble("latitude", latitude);
            intent.putExtras(bundle);
            setResult(1000, intent);
            finish();
            Toast.makeText(this, "设置成功！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据关键字进行搜索，纬度不为0时限定在该点周围
     *
     * @param keyword
     * @param latitude
     * @param longitude
     */
    private void search(String keyword, double latitude, double longitude) {
        // With no City yet, a fixed city name is used. setCityLimit(true) keeps results inside
        // whichever city is chosen.
        if (City != null) {
            query = new PoiSearch.Query(keyword, "", City);
        } else {
            query = new PoiSearch.Query(keyword, "", "上海市");
        }
        // 第一个参数表示搜索字符串，
        // 第二个参数表示POI搜索类型，
        // 第三个参数表示POI搜索区域
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        query.setCityLimit(true);//设置是否只返回指定城市数据
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // A nonzero latitude marks a nearby search, bounded to a 10000 m circle around the point.
        // Keyword searches from the box pass 0 and are limited only by city. Either way the
        // response arrives in onPoiSearched.
        if (latitude != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));// 设置搜索区域为以该点为圆心，其周围10000米范围
            poiSearch.searchPOIAsyn(); // 异步搜索
        } else {
            poiSearch.searchPOIAsyn(); // 异步搜索
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位协议类型为HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位请求超时时间，单位毫秒
        mLocationOption.setHttpTimeOut(20000);
        //设置是否使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        // A single high-accuracy fix with caching off, so each startLocation call yields one fresh
        // fix.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        //设置定位回调监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Only error code 0 is treated as a fix; any other result leaves the shown
                    // address and the stored coordinates unchanged.
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        address = aMapLocation.getAddress();
                        textAddress.setText(address);
                        mlocationClient.stopLocation();

                        longtitude = aMapLocation.getLongitude();
                        latitude = aMapLocation.getLatitude();

                        // An empty keyword with the fix coordinates runs the nearby search, whose
                        // results fill listEmpty while the box is empty. The reverse geocode
                        // within 200 m then fills City. It starts after this search, so the first
                        // nearby search uses the fallback city unless City was already set.
                        search("", latitude, longtitude);
                        LatLonPoint point = new LatLonPoint(latitude, longtitude);
                        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                        //异步查询
                        geocodeSearch.getFromLocationAsyn(query);

                    }
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_delete, R.id.text_address, R.id.img_refresh, R.id.text_cancleinput})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete:
                showDialog();
                break;
            // Picks the current fix, using the same history cap and User update as the list picks.
            // Before any fix arrives, address is null and both coordinates are 0.0.
            case R.id.text_address:
                MyPoitemInfo myPoitemInfo = new MyPoitemInfo();
                myPoitemInfo.setLatitude(latitude);
                myPoitemInfo.setLongtitude(longtitude);
                myPoitemInfo.setTitle(address);
                if (historylist.size() > 10) {
                    historylist.remove(0);
                }
                historylist.add(myPoitemInfo);
                btSettinglocationlist.setDataList(historylist);


                User user = BTPreferences.getInstance(this).getmUser();
                user.setGPSY(latitude);
                user.setGPSX(longtitude);
                user.setAddress(address);
                BTPreferences.getInstance(this).setmUser(user);

                setFinish(address, longtitude, latitude);
                break;
            case R.id.img_refresh:
                // Starts one more fix, whose callback reruns the nearby search and the reverse
                // geocode.
                mlocationClient.startLocation();
                break;
            case R.id.text_cancleinput:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)). //关闭键盘
                        hideSoftInputFromWindow(SettingAddressActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Collapses the search panel back to the nearby list. The setText("") that follows
                // also runs the textWatcher's empty-text branch.
                llContent.setVisibility(View.GONE);
                textCancleinput.setVisibility(View.GONE);
                llSearchemptylist.setVisibility(View.VISIBLE);

                edit.setText("");

                break;
        }
    }

    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        view.findViewById(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm swaps in a new empty list and persists it, so later picks append to the
                // new list.
                historylist = new ArrayList<>();
                btSettinglocationlist.setDataList(historylist);
                llHistory.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        // Width and content are applied to the dialog's window after show(). The width is the
        // display width less the value DpToPxUTil.dip2px returns for 80.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(view);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Non-success codes change nothing on screen.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Because search replaces query each time, this check drops responses to any
                // search but the latest.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;

                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() != 0) {
                        // Results are routed by the box's text when the response arrives, not by
                        // which search produced them. With text they fill listResult from
                        // poiItems. With an empty box they become the nearby list in
                        // fujinpoiItems.
                        if (!TextUtils.isEmpty(edit.getText().toString())) {
                            // 渲染数据----列表适配器
                            llHistory.setVisibility(View.GONE);
                            listResult.setVisibility(View.VISIBLE);
                            adapter = new AddressAdapter(this, poiItems);
                            listResult.setAdapter(adapter);
                        } else {
                            fujinpoiItems = poiResult.getPois();
                            AddressAdapter addressAdapter = new AddressAdapter(this, fujinpoiItems);
                            listEmpty.setAdapter(addressAdapter);
                        }
                    } else {
                        // INVISIBLE hides the result rows but keeps their space in the layout.
                        listResult.setVisibility(View.INVISIBLE);
                    }
                } else {
                    listResult.setVisibility(View.INVISIBLE);
                }

            } else {
                listResult.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only a successful reverse geocode that has an address replaces City; failures keep the
        // previous value.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            City = regeocodeResult.getRegeocodeAddress().getCity();
        }
    }

    @Override
    public void onDestroy() {
        // The location client is stopped and destroyed before the base teardown. Nulling it makes
        // any later call skip this block.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
