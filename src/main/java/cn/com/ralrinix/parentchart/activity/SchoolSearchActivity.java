/*
 * Search screen that looks up either schools, through SearchByTermService, or places, through the
 * AMap POI search, depending on the mode label in textStatus ("学校" or "位置"). Every text change
 * starts a search in the current mode; clearing the text shows the stored history for that mode
 * instead. Tapping a place appends it to the location history and returns its coordinates to the
 * caller as a result, while tapping a school appends it to the school history and opens a detail
 * screen chosen from its type and nature. Both async callbacks recheck the mode and the text
 * before touching the list, because the user may have switched mode or cleared the box while a
 * search was pending.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.AddressAdapter;
import cn.com.ralrinix.parentchart.adapter.AddressAdapterTo;
import cn.com.ralrinix.parentchart.adapter.SchoolItemAdapterTo;
import cn.com.ralrinix.parentchart.bean.MyPoitemInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTSearchLocationList;
import cn.com.ralrinix.parentchart.util.BTSearchSchoolList;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SearchByTermService;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obravex.common.dialog.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按学校或位置搜索
 */
public class SchoolSearchActivity extends BaseActivity implements TextWatcher, PoiSearch.OnPoiSearchListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.img_deletehisot)
    ImageView imgDeletehisot;
    @Bind(R.id.rl_history)
    RelativeLayout rlHistory;
    @Bind(R.id.listsearch)
    ListView listsearch;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_sanjiao)
    ImageView textSanjiao;
    @Bind(R.id.ll_chang)
    LinearLayout llChang;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.llsearch)
    LinearLayout llsearch;
    @Bind(R.id.text_location)
    TextView textLocation;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.text_school)
    TextView textSchool;
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    //PoiSearch搜索地址
    private PoiSearch.Query query;//Poi查询条件类
    private PoiSearch poiSearch;//POI搜索
    /**
     * poiResult and poiItems hold the last accepted POI response; item clicks index poiItems by
     * list position, so it must match the adapter shown in location mode.
     */
    private PoiResult poiResult; // poi返回的结果
    private List<PoiItem> poiItems;// poi数据
    private AddressAdapter adapter;
    //经纬度
    private double mlongitude;
    /**
     * Caller-supplied coordinates, which default to 0 when the extra is missing and are forwarded
     * to the detail screens.
     */
    private double mlatitude;
    private String address;
    private String schoolType;
    /**
     * Numeric code derived from schoolType in onCreate; it stays 0 when the type is missing or is
     * not one of the four recognised labels.
     */
    private int schooltype;
    private String schoolNature;
    /**
     * Latest school search results; item clicks made while the box has text index into this list
     * by position.
     */
    List<SchoolInfo> seratemlist;
    //搜索的学校和地点
    private BTSearchSchoolList BTsearchSchoolList;
    /**
     * Both history lists are reloaded from their stores in setHistoyList and indexed directly by
     * item clicks when the text is empty.
     */
    private List<SchoolInfo> searchschoollist;
    private BTSearchLocationList BTsearchlocationlist;
    private List<MyPoitemInfo> searchlocationlist;
    private InputMethodManager mInputMethodManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searchschoolzexiao);
        // Must run right after setContentView, because every later line here and in initView reads
        // the bound views.
        ButterKnife.bind(this);
        // The history stores are created before initView because setHistoyList reads from them
        // immediately.
        BTsearchSchoolList = new BTSearchSchoolList(this);
        BTsearchlocationlist = new BTSearchLocationList(this);
        textTitle.setText("搜索");
        if (getIntent() != null & getIntent().getExtras() != null) {
            // Missing extras leave the coordinates at 0 and the strings at null.
            mlatitude = getIntent().getExtras().getDouble("mlatitude", 0);
            mlongitude = getIntent().getExtras().getDouble("mlongitude", 0);
            address = getIntent().getExtras().getString("address");
            schoolType = getIntent().getExtras().getString("schoolType");
            schoolNature = getIntent().getExtras().getString("schoolNature");
        }
        // Example: schoolType "小学" sets schooltype to 200, which search then passes to
        // SearchByTermService; any other label leaves the code at 0.
        if (schoolType != null && !TextUtils.isEmpty(schoolType)) {
            if (schoolType.equals("幼儿园")) {
                schooltype = 100;
            } else if (schoolType.equals("小学")) {
                schooltype = 200;
            } else if (schoolType.equals("初中")) {
                schooltype = 300;
            } else if (schoolType.equals("高中")) {
                schooltype = 400;
            }
        }
        initView();
    }

    private void initView() {
        // The activity is its own TextWatcher, so every edit runs afterTextChanged and starts a
        // new search.
        edit.addTextChangedListener(this);
        listsearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The branch relies on the list matching the mode and the text: with text present
                // the list shows live results, with empty text it shows the history set by
                // setHistoyList, so position indexes the matching collection.
                if (textStatus.getText().toString().equals("位置")) {
                    if (!TextUtils.isEmpty(edit.getText().toString())) {
                        // poiItems is the list that onPoiSearched put in the adapter, so position
                        // maps straight to the tapped place.
                        PoiItem item = poiItems.get(position);
                        // Reload the stored history, append the chosen place and write the list
                        // back; the write is what keeps the selection for later visits.
                        searchlocationlist = BTsearchlocationlist.getDataList();
                        MyPoitemInfo poitemInfo = new MyPoitemInfo();
                        poitemInfo.setLatitude(item.getLatLonPoint().getLatitude());
                        poitemInfo.setLongtitude(item.getLatLonPoint().getLongitude());
                        poitemInfo.setSpinner(item.getSnippet());
                        poitemInfo.setTitle(item.getTitle());
                        searchlocationlist.add(poitemInfo);
                        BTsearchlocationlist.setDataList(searchlocationlist);
                        Intent intentresult = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller receives type 1 with lat and lon under result code 100, then
                        // this screen closes.
                        bundle.putInt("type", 1);
                        bundle.putDouble("lat", item.getLatLonPoint().getLatitude());
                        bundle.putDouble("lon", item.getLatLonPoint().getLongitude());
                        intentresult.putExtras(bundle);
                        setResult(100, intentresult);
                        finish();
                    } else {
                        Intent intentresult = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        // With empty text the list shows location history, so the coordinates come
                        // from the stored entry rather than from a POI.
                        bundle.putDouble("lat", searchlocationlist.get(position).getLatitude());
                        bundle.putDouble("lon", searchlocationlist.get(position).getLongtitude());
                        intentresult.putExtras(bundle);
                        setResult(100, intentresult);
                        finish();
                    }
                } else {
                    if (!TextUtils.isEmpty(edit.getText().toString())) {
                        SchoolInfo schoolInfo = seratemlist.get(position);
                        // The tapped school is appended to the stored school history before the
                        // detail screen opens.
                        searchschoollist = BTsearchSchoolList.getDataList();
                        searchschoollist.add(schoolInfo);
                        BTsearchSchoolList.setDataList(searchschoollist);
                        // Routing: type "早教中心" or "托班" opens TobinDetailActivity; otherwise nature
                        // "国际学校" opens InternationalSchoolActivity; anything else opens
                        // SchoolDetailActivity. Each screen gets SchoolID plus the caller's
                        // coordinates and address, and this screen stays open, so back returns
                        // here.
                        if (schoolInfo.getSchoolType().equals("早教中心") || schoolInfo.getSchoolType().equals("托班")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SchoolID", schoolInfo.getSchoolID());
                            bundle.putDouble("mlatitude", mlatitude);
                            bundle.putDouble("mlongitude", mlongitude);
                            bundle.putString("address", address);
                            ActivityJump.jumpActivity(SchoolSearchActivity.this, TobinDetailActivity.class, bundle);
                        } else {
                            if (schoolInfo.getSchoolNature().equals("国际学校")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("SchoolID", schoolInfo.getSchoolID());
                                bundle.putDouble("mlatitude", mlatitude);
                                bundle.putDouble("mlongitude", mlongitude);
                                bundle.putString("address", address);
                                ActivityJump.jumpActivity(SchoolSearchActivity.this, InternationalSchoolActivity.class, bundle);
                            } else {
                                //学校详情
                                Bundle bundle = new Bundle();
                                bundle.putString("SchoolID", schoolInfo.getSchoolID());
                                bundle.putDouble("mlatitude", mlatitude);
                                bundle.putDouble("mlongitude", mlongitude);
                                bundle.putString("address", address);
                                ActivityJump.jumpActivity(SchoolSearchActivity.this, SchoolDetailActivity.class, bundle);
                            }
                        }
                    } else {
                        // History entries are routed the same way as live results but are not
                        // added to history again.
                        SchoolInfo schoolInfo = searchschoollist.get(position);
                        if (schoolInfo.getSchoolType().equals("早教中心") || schoolInfo.getSchoolType().equals("托班")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SchoolID", schoolInfo.getSchoolID());
                            bundle.putDouble("mlatitude", mlatitude);
                            bundle.putDouble("mlongitude", mlongitude);
                            bundle.putString("address", address);
                            ActivityJump.jumpActivity(SchoolSearchActivity.this, TobinDetailActivity.class, bundle);
                        } else {
                            if (schoolInfo.getSchoolNature().equals("国际学校")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("SchoolID", schoolInfo.getSchoolID());
                                bundle.putDouble("mlatitude", mlatitude);
                                bundle.putDouble("mlongitude", mlongitude);
                                bundle.putString("address", address);
                                ActivityJump.jumpActivity(SchoolSearchActivity.this, InternationalSchoolActivity.class, bundle);
                            } else {
                                //学校详情
                                Bundle bundle = new Bundle();
                                bundle.putString("SchoolID", schoolInfo.getSchoolID());
                                bundle.putDouble("mlatitude", mlatitude);
                                bundle.putDouble("mlongitude", mlongitude);
                                bundle.putString("address", address);
                                ActivityJump.jumpActivity(SchoolSearchActivity.this, SchoolDetailActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        });
        //历史记录
        setHistoyList();
    }

    @OnClick({R.id.img_back, R.id.img_deletehisot, R.id.ll_chang, R.id.text_location,
            R.id.text_school})
    public void onClick(View view) {
        // Handles the five ids that the view binder wired to this method.
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.img_deletehisot://删除历史
                // Clears only the history of the current mode, then refreshes so the emptied list
                // and its header are hidden.
                if (textStatus.getText().toString().equals("学校")) {
                    BTsearchSchoolList.setDataList(null);
                } else {
                    BTsearchlocationlist.setDataList(null);
                }
                setHistoyList();
                break;
            case R.id.ll_chang://展开或收起搜索类型菜单
                // ll_chang only toggles the mode menu; choosing a mode below also closes it
                // through the same toggle.
                shopopu();
                break;
            case R.id.text_location://是比邻位置搜索
                // The label is changed first because setHistoyList and both search callbacks read
                // textStatus to decide what to show.
                textStatus.setText("位置");
                edit.setHint("搜索位置查找附近的学校");
                shopopu();
                if (!TextUtils.isEmpty(edit.getText().toString())) {
                    // The loading indicator is shown only on a mode switch; the matching callback
                    // hides it.
                    LoadingUtil.showLoading(this);
                    doSearchQuery(edit.getText().toString(), mlatitude, mlongitude);
                } else {
                    setHistoyList();
                }
                break;
            case R.id.text_school://是学校搜索
                textStatus.setText("学校");
                edit.setHint("根据关键词搜索学校");
                shopopu();
                if (!TextUtils.isEmpty(edit.getText().toString())) {
                    LoadingUtil.showLoading(this);
                    // The city comes from CommonPreference, the same city that scopes the POI
                    // query.
                    search(edit.getText().toString(), CommonPreference.getCity());
                } else {
                    setHistoyList();
                }
                break;
            default:
                break;
        }
    }

    //用来设置历史的集合
    public void setHistoyList() {
        // Both lists are reloaded on every call, so the fields that item clicks index match what
        // is stored.
        searchlocationlist = BTsearchlocationlist.getDataList();
        searchschoollist = BTsearchSchoolList.getDataList();
        if (textStatus.getText().toString().equals("位置")) {//说明是查看比邻位置的集合
            // The history header and list are shown only when the current mode's history has
            // entries; a null list and an empty list both hide them.
            if (searchlocationlist != null && searchlocationlist.size() != 0) {
                rlHistory.setVisibility(View.VISIBLE);
                listsearch.setVisibility(View.VISIBLE);
                AddressAdapterTo adapter2 = new AddressAdapterTo(this, searchlocationlist);
                listsearch.setAdapter(adapter2);
            } else {
                rlHistory.setVisibility(View.GONE);
                listsearch.setVisibility(View.GONE);
            }
        } else {
            if (searchschoollist != null && searchschoollist.size() != 0) {
                rlHistory.setVisibility(View.VISIBLE);
                listsearch.setVisibility(View.VISIBLE);
                SchoolItemAdapterTo schoolItemAdapter = new SchoolItemAdapterTo(SchoolSearchActivity.this, searchschoollist);
                listsearch.setAdapter(schoolItemAdapter);
            } else {
                rlHistory.setVisibility(View.GONE);
                listsearch.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text falls back to history; any other text hides the history header and starts a
        // search in the current mode, once per change.
        if (TextUtils.isEmpty(edit.getText().toString())) {
            setHistoyList();
        } else {
            rlHistory.setVisibility(View.GONE);
            listsearch.setVisibility(View.GONE);
            if (textStatus.getText().toString().equals("学校")) {
                search(edit.getText().toString(), CommonPreference.getCity());
            } else {
                doSearchQuery(edit.getText().toString(), mlatitude, mlongitude);
            }
        }
    }

    //学校搜索处理方法
    private void search(final String content, String city) {
        //按关键词、城市、学校性质和学校类型搜索
        SearchByTermService searchByTermService = new SearchByTermService();
        // null is passed as the third filter; the callback runs later and may arrive after the
        // mode or the text has changed.
        searchByTermService.searchByTerm(content, city, null, schoolNature, schooltype, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int tag, Object object) {
                // Drops stale results: if the user switched to location mode or cleared the box
                // meanwhile, only the loading indicator is hidden, so the history or POI list on
                // screen is left alone.
                if (textStatus.getText().toString().equals("位置") || TextUtils.isEmpty(edit.getText().toString())) {
                    LoadingUtil.hidding();
                    return;
                }
                if (result) {
                    // The cast assumes the service hands back a List of SchoolInfo when result is
                    // true.
                    seratemlist = (List<SchoolInfo>) object;
                    if (seratemlist != null && seratemlist.size() != 0) {
                        listsearch.setVisibility(View.VISIBLE);
                        SchoolItemAdapterTo schoolItemAdapter = new SchoolItemAdapterTo(SchoolSearchActivity.this, seratemlist);
                        listsearch.setAdapter(schoolItemAdapter);
                    } else {
                        // INVISIBLE rather than GONE keeps the list's space in the layout.
                        listsearch.setVisibility(View.INVISIBLE);
                    }
                } else {
                    listsearch.setVisibility(View.INVISIBLE);
                    // On failure the results and the adapter are reset to an empty list, so
                    // seratemlist no longer holds earlier results.
                    seratemlist = new ArrayList<>();
                    SchoolItemAdapterTo schoolItemAdapter = new SchoolItemAdapterTo(SchoolSearchActivity.this, seratemlist);
                    listsearch.setAdapter(schoolItemAdapter);
                }
                LoadingUtil.hidding();
            }
        });
    }

    //显示或隐藏搜索类型菜单，并旋转三角图标
    private void shopopu() {
        // The menu's visibility is the toggle state: visible means close it, anything else means
        // open it.
        if (llStatus.getVisibility() == View.VISIBLE) {
            llStatus.setVisibility(View.INVISIBLE);
            // Turns the triangle from 0 to -90 degrees around its centre over 250 ms; setFillAfter
            // keeps it at -90 afterwards, since a view animation otherwise snaps back to its
            // start.
            RotateAnimation mRotateAnimation = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);//旋转动画 
            mRotateAnimation.setDuration(250);// 设置动画持续时间 
            //动画结束后保持最终状态
            mRotateAnimation.setFillAfter(true);
            textSanjiao.startAnimation(mRotateAnimation);
        } else {
            llStatus.setVisibility(View.VISIBLE);
            // Opening turns the triangle back from -90 to 0, and the ObjectAnimator slides the
            // menu down from 50 px above its place to its resting position over the same 250 ms.
            RotateAnimation mRotateAnimation = new RotateAnimation(-90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);//旋转动画 
            mRotateAnimation.setDuration(250);// 设置动画持续时间 
            //动画结束后保持最终状态
            mRotateAnimation.setFillAfter(true);
            textSanjiao.startAnimation(mRotateAnimation);
            ObjectAnimator objectAnimatorup = ObjectAnimator.ofFloat(llStatus, "translationY", -50, 0);
            objectAnimatorup.setDuration(250);
            objectAnimatorup.start();
        }
    }


    protected void doSearchQuery(String morecontent, double mlatitude, double mlongitude) {
        // The empty string is the category argument, so only the keyword and the city constrain
        // the query.
        query = new PoiSearch.Query(morecontent, "", CommonPreference.getCity());
        // Only the first page of at most 20 items is requested, and setCityLimit(true) keeps
        // results inside the given city.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        query.setCityLimit(true);
        // A new PoiSearch and a new query are made on every call; the query field is replaced so
        // that onPoiSearched can tell the latest request from older ones.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // The indicator is hidden before the checks, so it clears even when the result is
        // discarded.
        LoadingUtil.hidding();
        // Discards results if the user left location mode or cleared the box.
        if (!textStatus.getText().toString().equals("位置") || TextUtils.isEmpty(edit.getText().toString())) {
            return;
        }
        // Any other rcode leaves the list as it was.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // Only the response to the most recent query is shown; a response to an earlier
                // keystroke is treated like no result and hides the list.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() != 0) {
                        listsearch.setVisibility(View.VISIBLE);
                        adapter = new AddressAdapter(SchoolSearchActivity.this, poiItems);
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
}
