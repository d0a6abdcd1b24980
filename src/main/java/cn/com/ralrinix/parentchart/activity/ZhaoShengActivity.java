/*
 * Shows the items of one year group at a time, chosen through a sliding tab row. onCreate reads a
 * title and a serialized list of groups from the intent extras, fills the tab labels from each
 * group's year and shows the first group's items. When an AnyEventBus event described as
 * "changedata" arrives on the main thread, refreshData switches the list to the group at the
 * event's position. The adapter is created once and afterwards only given new data. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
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
import cn.com.ralrinix.parentchart.adapter.ZhaoShengAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.SchoolInfoSubItemCalendarGroup;
import cn.com.ralrinix.parentchart.bean.ZhaoShneg;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.SlidingTabView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ZhaoShengActivity extends BaseActivity {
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
    @Bind(R.id.list)
    NoScrollListView list;
    private String title;
    /**
     * Tab labels hold one year string per group, in listZSLQ order, so a tab index is also an
     * index into listZSLQ.
     */
    private List<String> strlist=new ArrayList<>();
    private List<SchoolInfoSubItemCalendarGroup> listZSLQ;
    private List<ZhaoShneg> itemList;
    private ZhaoShengAdapter zhaoShengAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zhaosheng);
        ButterKnife.bind(this);
        // While registered, onEventMainThread receives every AnyEventBus posted to the default
        // bus.
        EventBus.getDefault().register(this);
        // The caller must put "title" and a serialized "list" into the intent extras. The list
        // itself may be null, in which case initView shows no tabs and leaves the list empty.
        title = getIntent().getExtras().getString("title");
        listZSLQ = (List<SchoolInfoSubItemCalendarGroup>) getIntent().getExtras().getSerializable("list");
        textTitle.setText(title);
        initView();
    }

    private void initView() {
        if(listZSLQ!=null&&listZSLQ.size()!=0) {
            for (int i = 0; i < listZSLQ.size(); i++) {
                strlist.add(listZSLQ.get(i).getYear());
            }
        }
        slidingview.setTextSize(18);
        slidingview.setBacolor(R.color.color1F);
        slidingview.setNoCurrColor(R.color.white);
        slidingview.setCurrColor(R.color.white,true);
        slidingview.setLineColor(R.color.white,true);
        // Tab 0 starts selected to match the refreshData(0) call below. With an empty strlist the
        // tab row gets no labels.
        slidingview.initData(strlist,0);
        // refreshData indexes listZSLQ directly, so it is called only when there is at least one
        // group.
        if(listZSLQ!=null&&listZSLQ.size()!=0) {
            refreshData(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only "changedata" events switch the group, and their position must be a valid index into
     * listZSLQ. For example, position 2 shows the third year's items.
     */
    public void onEventMainThread(AnyEventBus anyEventBus) {
        if (anyEventBus.getDiscribe().equals("changedata")) {

            refreshData(anyEventBus.getPosition());
        }

    }


    /**
     * Points the list at the items of group id. The first call builds the adapter and keeps it, so
     * later tab changes reuse it through setData instead of setting a new ListView adapter.
     */
    private void refreshData(int id) {
        itemList = listZSLQ.get(id).getItems();
        if (zhaoShengAdapter == null) {
            zhaoShengAdapter = new ZhaoShengAdapter(this, itemList);
            list.setAdapter(zhaoShengAdapter);
        } else {
            zhaoShengAdapter.setData(itemList);

        }


    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
