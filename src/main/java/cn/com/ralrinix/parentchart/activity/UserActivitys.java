/*
 * Lists the current user's joined activities page by page, under a fixed screen title. onCreate
 * enables pull-to-refresh and load-more, registers itself as the XListView listener and fetches
 * page 1 with getData. getData and onRefresh both reset to page 1 and replace aclist. onLoadMore
 * requests the next page and appends it. Each response turns load-more on or off depending on
 * whether a full page of pageSize items arrived. loadView then creates the adapter once and
 * afterwards passes it the shared aclist.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.UserActivitysAdapter;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetUserActivitysService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.classic.common.MultipleStatusView;

import java.util.List;

public class UserActivitys extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    /**
     * The page number starts at 1. onLoadMore raises it before a request and lowers it again if
     * the request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private List<ActivittiesInfo> aclist;
    private UserActivitysAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useractivitys);
        ButterKnife.bind(this);
        // Load-more is switched on before any data arrives. The first response then decides
        // whether it stays on.
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        list.setXListViewListener(this);
        textTitle.setText("我参与的活动");
        getData();
    }

    /**
     * Behaves like onRefresh, except that it does not stop a refresh animation, because no pull
     * gesture started it.
     */
    public void getData() {
        pageIndex = 1;
        new GetUserActivitysService().getUserActivitys(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess){
                    aclist = (List<ActivittiesInfo>) obj;
                    if (aclist!=null){
                        // With pageSize 20, a response of 7 items ends paging and hides the
                        // footer, while 20 items keep load-more available.
                        if (aclist.size() < pageSize){
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    }else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }

    private void loadView() {
        if (adapter == null) {
            adapter = new UserActivitysAdapter(UserActivitys.this, aclist);
            list.setAdapter(adapter);
        } else {
            adapter.setData(aclist);
        }
    }

    /**
     * Called through the binder's debouncing listener on the back image.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        new GetUserActivitysService().getUserActivitys(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                // Stops the header before checking for success, so a failed refresh still ends its
                // animation.
                list.stopRefresh();
                if (isSuccess){
                    aclist = (List<ActivittiesInfo>) obj;
                    if (aclist!=null){
                        if (aclist.size() < pageSize){
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    }else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // If no list has loaded yet, paging starts again at page 1. Otherwise the next page is
        // requested, for example 2 after the first page.
        pageIndex = aclist == null ? 1 : pageIndex + 1;
        new GetUserActivitysService().getUserActivitys(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                list.stopLoadMore();
                if (isSuccess){
                    List<ActivittiesInfo> Lisaclist = (List<ActivittiesInfo>) obj;
                    if (Lisaclist!=null){
                        if (Lisaclist.size() < pageSize){
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        // When no earlier list exists, the new page becomes the list instead of
                        // being appended to one.
                        if (aclist == null) {
                            aclist = Lisaclist;
                        } else {
                            aclist.addAll(Lisaclist);
                        }
                        loadView();
                    }else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }

                } else {
                    // Undoes the increment. If aclist was still null, the index drops to 0, but
                    // the next load-more resets it to 1 anyway.
                    pageIndex--;
                }
            }
        });
    }
}
