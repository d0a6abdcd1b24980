/*
 * Shows a paged list of activities fetched by GeActivitysListService in a pull-to-refresh
 * XListView. getData loads page 1 on create, onRefresh loads page 1 again, and onLoadMore fetches
 * the next page and appends it. All three share activitieslist and pageIndex, and they hand
 * results to the adapter through loadView. A page shorter than pageSize is treated as the last
 * one: load-more is switched off and the footer hidden. Otherwise the footer reads as a load-more
 * prompt.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.IndesActivitysAdapter;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GeActivitysListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.List;

public class ActivitiesListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;

    private IndesActivitysAdapter adapter; // 活动列表适配器
    private List<ActivittiesInfo> activitieslist; // 活动列表
    /**
     * The page number starts at 1. onLoadMore raises it before the request and lowers it again on
     * failure.
     */
    private int pageIndex = 1; // 分页索引
    /**
     * Requested page length, which is also the last-page test: a page of 12 means no more, while a
     * page of 20 may have more.
     */
    private int pageSize = 20;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitieslist);
        // Must run before any bound field is used, or those fields are still null.
        ButterKnife.bind(this);
        // The overlay is hidden once getData receives a result.
        WhitwLoadingUtil.showLoading(this);

        list.setPullLoadEnable(true); // 是否支持上拉加载更多
        list.setPullRefreshEnable(true); // 是否支持下拉刷新
        list.setXListViewListener(this);

        textTitle.setText("活动");
        // This listener replaces the one ButterKnife.bind just attached to the same view. Both
        // finish the activity.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getData();

    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    public void getData() {
        new GeActivitysListService().getActivitysList(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess,int     code,Object info) {
                if(isSuccess)
                {
                    // On success info is the page list. On failure it is a message string, which
                    // the failure branch shows.
                    activitieslist = (List<ActivittiesInfo>)info;

                    // loadView is skipped for an empty first page, so the loading overlay is
                    // hidden here and no adapter is created.
                    if(activitieslist==null || activitieslist.size()==0)
                    {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                        WhitwLoadingUtil.hidding();
                    }
                    else
                    {
                        if(activitieslist.size()<pageSize)
                        {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }
                        else
                        {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    }
                }
                else
                {
                    WhitwLoadingUtil.hidding();
                    Toast.makeText(ActivitiesListActivity.this,(String)info,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The first call creates and attaches the adapter, and later calls pass it the current list.
     * Either way this hides the overlay that onCreate showed.
     */
    private void loadView() {
        if (adapter == null) {
            adapter = new IndesActivitysAdapter(this,activitieslist);
            list.setAdapter(adapter);
            WhitwLoadingUtil.hidding();
        } else {
            adapter.setData(activitieslist);
            WhitwLoadingUtil.hidding();
        }
    }
    @Override
    public void onRefresh() {
        // Going back to page 1 means a later load-more continues from page 2.
        pageIndex = 1;
        new GeActivitysListService().getActivitysList(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess,int     code,Object info) {

                // Stopped before the result is checked, so the header closes even when the request
                // fails.
                list.stopRefresh();
                if(isSuccess)
                {
                    // The fresh first page replaces whatever pages were loaded before.
                    activitieslist = (List<ActivittiesInfo>)info;
                    if(activitieslist==null )
                    {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                    else
                    {
                        if(activitieslist.size()<pageSize)
                        {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }
                        else
                        {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so after page 1 this asks for page 2.
        pageIndex++;
        new GeActivitysListService().getActivitysList(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess,int     code,Object info) {
                list.stopLoadMore();
                if(isSuccess)
                {
                    List<ActivittiesInfo>  actinfolist = (List<ActivittiesInfo>)info;
                    if(actinfolist==null )
                    {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                    else
                    {
                        if(actinfolist.size()<pageSize)
                        {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }
                        else
                        {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        // Appends to the list from the last getData or onRefresh, then passes that
                        // list to the adapter again.
                        activitieslist.addAll(actinfolist);
                        loadView();
                    }
                }
                else
                {
                    // Undoes the increment so the next pull asks for the same page again.
                    pageIndex--;
                }
            }
        });
    }

}
