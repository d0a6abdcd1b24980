/*
 * Lets the user find a school and returns its id and name to the screen that started this one.
 * onCreate binds the views, runs a search with an empty name, city and district, and requests the
 * city list into datalist. search fills the ListView from seratemlist or shows the no-result view.
 * The area popup is built from datalist, records the chosen city and district, and starts a new
 * search. Tapping a row returns that row's schoolId and schoolName with
 * ResultCode.PERFECTCHILDSchool and finishes. While the popup is open the audio floating view is
 * hidden, and isPlay tells the dismiss listener to show it again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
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
import cn.com.ralrinix.parentchart.adapter.SchoolItemAdapterTo;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.SchoolCity;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.web.service.GetCityListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SearchByTermService;

import com.obravex.common.dialog.LoadingUtil;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PerfectChildSchoolActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.ll_area)
    LinearLayout llArea;
    @Bind(R.id.text_search)
    TextView textSearch;
    @Bind(R.id.edit_searchcontent)
    EditText editSearchcontent;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    private PopupWindow popupWindow;
    /**
     * Holds the latest successful search result; row positions from the list's click listener
     * index into it, so it must be the list the adapter was built from.
     */
    private List<SchoolInfo> seratemlist;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    /**
     * City names copied from datalist each time the popup opens, in the same order, for the city
     * wheel.
     */
    private List<String> citylist = new ArrayList();
    /**
     * Stays null until getCityList succeeds; showAreaPopu returns early until then.
     */
    private List<SchoolCity> datalist;
    /**
     * citySelect is the selected index in both citylist and datalist. districtSelect is the
     * selected index in that city's district list.
     */
    private int citySelect, districtSelect;
    /**
     * Both are null until the popup's confirm button is pressed, so a text search before any area
     * choice passes null for city and district.
     */
    private String city, district;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * True only when opening the popup hid the floating view, so the dismiss listener restores the
     * view only in that case.
     */
    private boolean isPlay;
    @Bind(R.id.img_noresult)
    ImageView imgNoresult;
    @Bind(R.id.ll_noresult)
    LinearLayout llNoresult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_perfectchildscholl);
        ButterKnife.bind(this);
        textTitle.setText("完善在读学校");
        // position is used directly as an index into seratemlist, the list the current adapter
        // shows.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("schoolId", seratemlist.get(position).getSchoolID());
                bundle.putString("schoolName", seratemlist.get(position).getPartName());
                intent.putExtras(bundle);
                // Result is set before finish so the caller receives the bundle with both keys.
                setResult(ResultCode.PERFECTCHILDSchool, intent);
                finish();
            }
        });
        // Both requests are started without waiting for each other; the search drives the list,
        // and the city list only enables the area popup.
        search("", "", "");
        getCityList();
    }

    private void getCityList() {
        GetCityListService getCityListService = new GetCityListService();
        getCityListService.getCityList(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccessful, int code, Object result) {
                if (isSuccessful) {
                    // On failure datalist keeps its previous value, null at first, so the area
                    // picker stays unavailable.
                    datalist = (List<SchoolCity>) result;
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.ll_area, R.id.text_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_area:
                // The floating view is hidden only if it was showing; isPlay remembers this for
                // the popup's dismiss listener.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }

                showAreaPopu();
                break;

            case R.id.text_search:
                // An empty text field is rejected with a toast here, whereas the popup's confirm
                // button searches even with empty text.
                if (TextUtils.isEmpty(editSearchcontent.getText().toString())) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // city and district are whatever the popup last confirmed, or null if it was never
                // confirmed.
                search(editSearchcontent.getText().toString(), city, district);
                break;
        }
    }

    /**
     * The caller passes city as address and district as sectionName; the loading dialog shown here
     * is hidden in the callback on both success and failure.
     */
    private void search(String schoolName, String address, String sectionName) {
        LoadingUtil.showLoading(this);
        SearchByTermService searchByTermService = new SearchByTermService();
        // The last three arguments are always null, 0 and the listener in this screen.
        searchByTermService.searchByTerm(schoolName, address, sectionName, null, 0, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccessful, int code, Object result) {
                LoadingUtil.hidding();
                if (isSuccessful) {
                    // Replaced on every success, even with null or empty, so row indices always
                    // refer to the latest result.
                    seratemlist = (List<SchoolInfo>) result;
                    // Null and empty results both go to the no-result view; a failed request does
                    // the same in the else branch.
                    if (seratemlist != null && seratemlist.size() != 0) {
                        list.setVisibility(View.VISIBLE);
                        llNoresult.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        list.setAdapter(new SchoolItemAdapterTo(PerfectChildSchoolActivity.this, seratemlist));
                    } else {
                        list.setVisibility(View.GONE);
                        llNoresult.setVisibility(View.VISIBLE);
                    }

                } else {
                    /**没数据**/
                    list.setVisibility(View.GONE);
                    llNoresult.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showAreaPopu() {

        // Without loaded cities the popup is not shown and nothing else changes, including the
        // floating view state already set by onClick.
        if (datalist == null || datalist.size() == 0) {
            return;
        }

        // citylist is rebuilt from datalist on every open, so its indices match datalist's for
        // citySelect.
        citylist.clear();
        for (int i = 0; i < datalist.size(); i++) {
            citylist.add(datalist.get(i).getCityName());
        }
        llBg.setVisibility(View.VISIBLE);
        // The dimming background is faded in here and faded out by the popup's dismiss listener.
        AlphaAnimation alp = (AlphaAnimation) AnimationUtils.loadAnimation(PerfectChildSchoolActivity.this, R.anim.alphapopu);
        llBg.startAnimation(alp);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_area, null);
        final WheelView whheelviewdis = (WheelView) layout.findViewById(R.id.whheelviewdis);
        WheelView whheelview = (WheelView) layout.findViewById(R.id.whheelview);
        /**显示设置**/
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 18;
        style.textSize = 16;
        style.textColor = Color.GRAY;
        style.selectedTextColor = Color.BLACK;
        whheelview.setLoop(false);
        whheelviewdis.setLoop(false);
        whheelviewdis.setStyle(style);
        whheelviewdis.setSkin(WheelView.Skin.None);
        whheelviewdis.setWheelAdapter(new ArrayWheelAdapter(this));
        List list = new ArrayList();
        // The district wheel starts with the first city's districts, matching the city wheel,
        // which starts at position 0.
        for (int i = 0; i < datalist.get(0).getDistrictList().size(); i++) {
            list.add(datalist.get(0).getDistrictList().get(i).getCityName());
        }
        whheelviewdis.setWheelData(list);
        whheelview.setStyle(style);
        whheelview.setSkin(WheelView.Skin.None);
        whheelview.setWheelAdapter(new ArrayWheelAdapter(this));
        whheelview.setWheelData(citylist);
        whheelview.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                citySelect = position;
                // The district resets to 0 because the district wheel gets a new list; for
                // example, moving from city 0 with district 3 selected to city 2 gives citySelect
                // 2 and districtSelect 0.
                districtSelect = 0;
                List list = new ArrayList<>();
                for (int i = 0; i < datalist.get(citySelect).getDistrictList().size(); i++) {
                    list.add(datalist.get(citySelect).getDistrictList().get(i).getCityName());
                }

                whheelviewdis.setWheelData(list);
            }
        });
        whheelviewdis.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                districtSelect = position;
            }
        });
        // Back dismisses the popup; returning false leaves the key event unconsumed for other
        // handlers.
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        layout.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // citySelect indexes citylist and datalist alike because citylist was rebuilt from
                // datalist in the same order.
                city = citylist.get(citySelect);
                // districtSelect is read as a position in the district list of the city at
                // citySelect.
                district = datalist.get(citySelect).getDistrictList().get(districtSelect).getCityName();
                // Only the district name is shown in the area label, not the city.
                textArea.setText(district);
                // The current search text is used as it stands, even when it is empty.
                search(editSearchcontent.getText().toString(), city, district);
                popupWindow.dismiss();
            }
        });
        layout.findViewById(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // popupWindow is assigned after the listeners that use it are set, but those listeners run
        // only after the popup is shown, by which time it is assigned.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, layout, llTitle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alp = (AlphaAnimation) AnimationUtils.loadAnimation(PerfectChildSchoolActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alp);
                // Restores the floating view with show and rotate messages combined by bitwise OR,
                // only when this screen hid it.
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }

        });
    }
}
