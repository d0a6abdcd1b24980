/*
 * Shows a paged list of messages from GetLikeMessageListService, 20 per page, inside a status view
 * with loading, empty, error and content states. onCreate sets up the pull list and calls getData
 * for page one, while refresh and load-more arrive through the IXListViewListener callbacks. The
 * three requests share pageIndex and the list field. Each success ends in loadView, which creates
 * the adapter once and afterwards hands it the current list.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.MessageListAdapter;
import cn.com.ralrinix.parentchart.bean.MessageListInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetLikeMessageListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.classic.common.MultipleStatusView;

import java.util.List;

public class FabulousActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.videolist)
    XListView videolist;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    /**
     * Holds every item shown so far; page-one results replace it and load-more grows it.
     */
    private List<MessageListInfo> list;
    private MessageListAdapter adapter;
    /**
     * pageIndex is the 1-based page the latest request asked for. pageSize is both the request
     * size and the threshold for spotting the last page.
     */
    private int pageIndex = 1,pageSize=20;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videotaglist);
        ButterKnife.bind(this);
        // The loading state stays until a result arrives. On failure getData shows a toast
        // and the error state, from which the user can retry.
        mainMultiplestatusview.showLoading();
        videolist.setPullRefreshEnable(true);
        videolist.setXListViewListener(this);
        videolist.setPullLoadEnable(true);
        textTitle.setText("赞我的");

        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
        getData();
    }


    /**
     * Requests the page at pageIndex and replaces list with it. On success obj is cast to the item
     * list; on failure it is cast to a String message. A null or empty result shows the empty view
     * rather than an empty list.
     */
    public void getData() {
        new GetLikeMessageListService().getmessagelist(pageIndex,pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isOK, int errCode, Object obj) {
                if(isOK) {
                    list = (List<MessageListInfo>) obj;
                    if (list != null && list.size() != 0) {
                        // Example: 13 items against pageSize 20 means there is no further page, so
                        // load-more is disabled and the footer hidden. Exactly 20 items keep
                        // load-more on.
                        if (list.size() < pageSize) {
                            videolist.setPullLoadEnable(false);
                            videolist.sethidefoot();
                        } else {
                            videolist.setPullLoadEnable(true);
                            videolist.setfootText("加载更多");
                        }
                        loadView();
                    } else {
                        mainMultiplestatusview.showEmpty();
                    }
                }else{
                    mainMultiplestatusview.showError();
                    Toast.makeText(FabulousActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Switches the status view to content and shows list. The first call creates the adapter,
     * passing 2 as its third argument, and attaches it; later calls give the list to setData on
     * that same adapter.
     */
    private void loadView() {
        mainMultiplestatusview.showContent();
        if (adapter == null) {
            adapter = new MessageListAdapter(FabulousActivity.this, list, 2);
            videolist.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page one, so later load-more requests continue at page 2.
        pageIndex = 1;
        new GetLikeMessageListService().getmessagelist(pageIndex,pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isOK, int errCode, Object obj) {
                if(isOK) {
                    videolist.stopRefresh();
                    list = (List<MessageListInfo>) obj;
                    // A non-null list, even an empty one, replaces the shown items and switches to
                    // content. A null result keeps the old items and only turns load-more off.
                    if (list != null) {
                        if (list.size() < pageSize) {
                            videolist.setPullLoadEnable(false);
                            videolist.sethidefoot();
                        } else {
                            videolist.setPullLoadEnable(true);
                            videolist.setfootText("加载更多");
                        }
                        loadView();
                    } else {
                        videolist.setPullLoadEnable(false);
                        videolist.sethidefoot();
                    }
                }else {
                    videolist.stopRefresh();
                    Toast.makeText(FabulousActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request. The failure branch steps it back so the
        // same page is asked for again next time.
        pageIndex+=1;
        new GetLikeMessageListService().getmessagelist(pageIndex,pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isOK, int errCode, Object obj) {
                if(isOK) {
                    videolist.stopLoadMore();
                    List<MessageListInfo> messageListInfos = (List<MessageListInfo>) obj;
                    if (messageListInfos != null) {
                        if (messageListInfos.size() < pageSize) {
                            videolist.setfootText("没有更多了");
                            videolist.setPullLoadEnable(false);
                        } else {
                            videolist.setPullLoadEnable(true);
                            videolist.setfootText("加载更多");
                        }
                        // New items are appended to list, which loadView then hands to the
                        // adapter. Example: a full first page of 20 followed by a page of 7 gives
                        // 27 items shown and ends load-more.
                        list.addAll(messageListInfos);
                        loadView();
                    } else {
                        videolist.setfootText("没有更多了");
                        videolist.setPullLoadEnable(false);
                    }
                }else {
                    videolist.stopLoadMore();
                    pageIndex -= 1;
                    Toast.makeText(FabulousActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
}
