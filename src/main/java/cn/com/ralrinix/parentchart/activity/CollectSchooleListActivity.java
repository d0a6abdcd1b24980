/*
 * Shows a list of schools passed in through the intent, with no network loading, and returns the
 * tapped school to the caller. onCreate reads the location and the list from the extras and sets
 * an adapter only when the list has items. Tapping a row sets result code 1000 with the chosen
 * school under "info" and finishes. Refresh only stops its indicator, and load-more is turned off.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.SchooListAdapter;
import cn.com.ralrinix.parentchart.bean.SchoolInfocompare;
import cn.com.ralrinix.parentchart.view.pull.XListView;

import java.util.List;

public class CollectSchooleListActivity extends BaseActivity implements XListView.IXListViewListener {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.list)
    XListView list;
    private double latitude;
    private double longitude;
    /**
     * Read from the intent extra "list". It stays null when the extra is absent, and no adapter is
     * set in that case.
     */
    List<SchoolInfocompare> infolist;
    /**
     * Set to the newest instance in onCreate and cleared when that instance is destroyed.
     */
    public static CollectSchooleListActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectschoollist);
        ButterKnife.bind(this);
        textTitle.setText("收藏");
        // Publishes this instance in the static field. onDestroy clears it only if no newer
        // instance has replaced it.
        activity=this;
        list.setPullRefreshEnable(true);
        // Paging is off and the footer is hidden, because the whole list comes from the intent.
        list.setPullLoadEnable(false);
        list.setXListViewListener(this);
        list.sethidefoot();
        // The coordinates are passed to the adapter along with the schools; missing keys read as
        // 0.0.
        latitude = getIntent().getExtras().getDouble("latitude");
        longitude = getIntent().getExtras().getDouble("longitude");
        infolist = (List<SchoolInfocompare>) getIntent().getSerializableExtra("list");
        if (infolist != null && infolist.size() != 0) {
            list.setAdapter(new SchooListAdapter(this,infolist,latitude,longitude));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bun = new Bundle();
                // Click positions start one past the data indexes, so position 1 selects infolist
                // index 0.
                bun.putSerializable("info", infolist.get(position - 1));
                intent.putExtras(bun);
                setResult(1000, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Ends the pull at once without reloading, because nothing here fetches data.
        list.stopRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference when an older instance is
        // destroyed later.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public void onLoadMore() {


    }
}
