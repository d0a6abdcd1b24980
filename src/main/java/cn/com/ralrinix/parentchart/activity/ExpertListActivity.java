/*
 * Shows the expert list. onCreate binds the views, initView sets up the XListView and the title,
 * and getData hands off to loadView, which attaches an ExpertAdapter the first time. The activity
 * is the list's listener, and its refresh and load-more callbacks end the indicators at once
 * without requesting data.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ExpertAdapter;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.pull.XListView;

public class ExpertListActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.list)
    XListView list;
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
    private ExpertAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    public void getData() {
        loadView();
    }

    private void loadView() {


        // The adapter is created only once; later calls keep the existing one.
        if (adapter == null) {

            adapter = new ExpertAdapter(this);
            list.setAdapter(adapter);

        }

    }

    private void initView() {
        // The refresh label shows the current time as hours and minutes, e.g. 09:05.
        list.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);

        textTitle.setText("家庭教育智囊团");

    }


    /**
     * Ends the pull-down state right away; nothing is reloaded here.
     */
    @Override
    public void onRefresh() {

        list.stopRefresh();

    }

    /**
     * Ends the load-more state right away; no further page is fetched.
     */
    @Override
    public void onLoadMore() {

        list.stopLoadMore();

    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
