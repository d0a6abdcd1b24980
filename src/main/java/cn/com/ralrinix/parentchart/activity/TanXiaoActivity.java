/*
 * Shows school-visit schedules grouped into tabs, one tab per academic year. onCreate reads a
 * serialized Schedule list from the intent extra "list", builds the tab labels from it and shows
 * the schedules of the first entry. A tab change reaches the activity as an EventBus "changedata"
 * event carrying a position, and refreshData turns that position into the matching entry's
 * schedules in the list adapter. The EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.TanXiaoAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.Schedule;
import cn.com.ralrinix.parentchart.bean.SchoolVisitSchedule;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.SlidingTabView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TanXiaoActivity extends BaseActivity {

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
    @Bind(R.id.slidingview)
    SlidingTabView slidingview;
    @Bind(R.id.list_zhaosheng)
    NoScrollListView listZhaosheng;
    /**
     * Tab labels, kept in the same order as listVisitSchedules, so a tab position is also an index
     * into that list.
     */
    private List<String> strlist = new ArrayList<>();
    private List<Schedule> listVisitSchedules;
    private List<SchoolVisitSchedule> schedules;
    /**
     * Created on the first successful refreshData and reused after that, so later tab changes only
     * swap its data.
     */
    private TanXiaoAdapter adater;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tanxiao);
        ButterKnife.bind(this);
        // Registered before any tab can be chosen, so no "changedata" event is lost; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        textTitle.setText("探校安排");
        // The starting intent must carry extras. A missing "list" key leaves the field null, and
        // initView falls back to fixed labels.
        listVisitSchedules = (List<Schedule>) getIntent().getExtras().getSerializable("list");
        initView();
    }

    private void initView() {
        // With no schedules the three fixed years are shown, but refreshData finds no entries, so
        // the list stays empty. Three schedules with years 2019, 2018 and 2017 would instead give
        // three tabs in that order.
        if (listVisitSchedules == null || listVisitSchedules.size() == 0) {
            strlist.add("2019");
            strlist.add("2018");
            strlist.add("2017");
        } else {
            for (int i = 0; i < listVisitSchedules.size(); i++) {
                strlist.add(listVisitSchedules.get(i).getAcdemicYear());
            }
        }
        slidingview.setTextSize(18);
        slidingview.setBacolor(R.color.color1F);
        slidingview.setNoCurrColor(R.color.white);
        slidingview.setCurrColor(R.color.white, true);
        slidingview.setLineColor(R.color.white, true);
        // The first tab is selected here, and refreshData(0) below loads the data that matches it.
        slidingview.initData(strlist, 0);
        refreshData(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted AnyEventBus; events with any other
     * description are ignored.
     */
    public void onEventMainThread(AnyEventBus bus) {
        if (bus.getDiscribe().equals("changedata")) {
            refreshData(bus.getPosition());
        }
    }

    private void refreshData(int i) {
        // An out-of-range position is ignored. With two schedules, position 2 changes nothing.
        if (listVisitSchedules != null && i < listVisitSchedules.size()) {
            schedules = listVisitSchedules.get(i).getSchedules();
            if (adater == null){
                adater = new TanXiaoAdapter(this, schedules);
                listZhaosheng.setAdapter(adater);
            }else {
                adater.setData(schedules);
            }
        }
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
