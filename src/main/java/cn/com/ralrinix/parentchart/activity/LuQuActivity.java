/*
 * Shows admissions entries grouped by year. A tab strip lists the year of each group from the
 * serialized "list" extra, and the list below shows the selected group's items under that group's
 * name. The first group is shown at start. Later selections arrive as an AnyEventBus event whose
 * describe text is "changedata" and whose position picks the group. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.PdfAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.bean.ZhaoShneg;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.SlidingTabView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 招生录取
 */
public class LuQuActivity extends BaseActivity {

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
    @Bind(R.id.text_zhaoshengtitle)
    TextView textZhaoshengTitle;
    @Bind(R.id.list_zhaosheng)
    NoScrollListView listZhaosheng;
    /**
     * Groups from the intent; tab i matches group i because strlist is filled in the same order.
     */
    private List<ZhaoShneg> listZSLQ;
    private String title;
    /**
     * Tab labels, one year per group; it stays empty when the list is null or empty.
     */
    private List<String> strlist = new ArrayList<>();
    private PdfAdapter pdfAdapter;
    private List<InternationalItemInfo> itemList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_luqu);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy limits onEventMainThread to this
        // screen's lifetime.
        EventBus.getDefault().register(this);
        // The extras bundle and the "title" extra are read without checks, so the screen must be
        // started with a bundle.
        title = getIntent().getExtras().getString("title");
        listZSLQ = (List<ZhaoShneg>) getIntent().getExtras().getSerializable("list");
        textTitle.setText(title);
        initView();
    }

    private void initView() {
        if (listZSLQ != null && listZSLQ.size() != 0) {
            for (int i = 0; i < listZSLQ.size(); i++) {
                strlist.add(listZSLQ.get(i).getYear());
            }
        }

        slidingview.setTextSize(18); // 设置字体大小
        slidingview.setBacolor(R.color.color1F); // 设置背景颜色
        slidingview.setNoCurrColor(R.color.white); // 设置未选中字体颜色
        slidingview.setCurrColor(R.color.white, true); // 设置选中字体颜色
        slidingview.setLineColor(R.color.white, true); // 设置下划线颜色
        // The tab strip starts on index 0, which matches the refreshData(0) call below.
        slidingview.initData(strlist, 0);
        // Shows the first year right away when listZSLQ has at least one entry.
        if (listZSLQ != null && listZSLQ.size() != 0) {
            refreshData(0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the method name; any describe text
     * other than "changedata" is ignored.
     */
    public void onEventMainThread(AnyEventBus bus) {
        if (bus.getDiscribe().equals("changedata")) {
            int position = bus.getPosition();
            refreshData(position);
        }
    }

    /**
     * position must be a valid index into listZSLQ. The adapter is created on the first call only,
     * and later calls pass the new items to setData, so the list view keeps one adapter.
     */
    private void refreshData(int position) {
        itemList = listZSLQ.get(position).getItems();
        Log.e("Tag", "itemList==" + itemList.size());
        textZhaoshengTitle.setText(listZSLQ.get(position).getListName());
        if (pdfAdapter == null) {
            pdfAdapter = new PdfAdapter(LuQuActivity.this, itemList);
            listZhaosheng.setAdapter(pdfAdapter);
        } else {
            pdfAdapter.setData(itemList);
        }
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
