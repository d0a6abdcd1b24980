/*
 * Shows a list of saved schools passed in through the intent and returns the one the user taps to
 * the caller. onCreate reads latitude, longitude and the serialized list, then shows either the
 * list or an empty-result panel. On a tap it sets result code 1000 with the chosen item under
 * "info" and finishes. Pull-to-refresh only stops its indicator, and load-more is disabled.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.SchooListAdapter;
import cn.com.ralrinix.parentchart.bean.SchoolInfocompare;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;

import java.util.List;

public class SchoolCollectListActivity extends BaseActivity implements XListView.IXListViewListener{

    /**
     * Points at the live instance while it exists; onDestroy clears it.
     */
    public static SchoolCollectListActivity activity;

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.list)
    XListView list;


    @Bind(R.id.ll_noresylt)
    LinearLayout llNoresylt;


    private double latitude;
    private double longitude;
    List<SchoolInfocompare> infolist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectschoollist);
        ButterKnife.bind(this);
        // The loading indicator is hidden again in both branches below, so it never outlives
        // onCreate.
        WhitwLoadingUtil.showLoading(this);
        textTitle.setText("收藏");
        activity = this;
        list.setPullRefreshEnable(true);
        list.setPullLoadEnable(false);
        list.setXListViewListener(this);
        list.sethidefoot();
        // The caller must start this screen with extras, since getExtras() is dereferenced
        // directly; absent coordinates read as 0.0.
        latitude = getIntent().getExtras().getDouble("latitude");
        longitude = getIntent().getExtras().getDouble("longitude");
        infolist = (List<SchoolInfocompare>) getIntent().getSerializableExtra("list");
        if (infolist!=null && infolist.size()!=0){
            list.setVisibility(View.VISIBLE);
            llNoresylt.setVisibility(View.GONE);
            list.setAdapter(new SchooListAdapter(this,infolist,latitude,longitude));
            WhitwLoadingUtil.hidding();
        }else {
            list.setVisibility(View.GONE);
            llNoresylt.setVisibility(View.VISIBLE);
            WhitwLoadingUtil.hidding();
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                Bundle buderl = new Bundle();
                // The list position is one ahead of the infolist index, so the first school, at
                // position 1, maps to index 0.
                buderl.putSerializable("info",infolist.get(position-1));
                it.putExtras(buderl);
                // The caller identifies this result by code 1000 and reads the school from the
                // "info" extra.
                setResult(1000,it);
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
        // Nothing is reloaded; refreshing only ends the pull indicator.
        list.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still refers to this instance, so destroying an older
        // instance does not wipe a newer one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
