/*
 * Shows a paged list of system messages in a pull-to-refresh XListView, with a MultipleStatusView
 * switching between loading, empty, error and content states. onCreate binds the views and calls
 * getData for the first page, onRefresh reloads page 1, and onLoadMore asks for the next page and
 * appends it to the shared list. pageIndex and list are shared by all three callbacks, and
 * loadView creates the adapter once and afterwards hands it the current list. A page shorter than
 * pageSize is treated as the last one and turns load-more off.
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
import cn.com.ralrinix.parentchart.web.service.GetSysMessageListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.classic.common.MultipleStatusView;

import java.util.List;

public class SystemMessageActivity extends BaseActivity implements XListView.IXListViewListener {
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
    /**
     * Rows currently shown: getData and onRefresh replace it, onLoadMore appends to it, and
     * loadView gives it to the adapter.
     */
    private List<MessageListInfo> list;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    /**
     * One-based page number sent with each request; onRefresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page, and also the threshold for deciding that no pages remain: asking
     * for 20 and getting 12 means the last page has arrived.
     */
    private int pageSize = 20;
    private MessageListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videotaglist);
        // Must follow setContentView so the bound ids can be found, and must precede any use of
        // the bound fields.
        ButterKnife.bind(this);
        mainMultiplestatusview.showLoading();
        videolist.setPullRefreshEnable(true);
        videolist.setXListViewListener(this);
        videolist.setPullLoadEnable(true);
        textTitle.setText("系统消息");
        // Retry shows the loading state again and re-requests the current pageIndex.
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
     * Loads page pageIndex and replaces list. A null or empty result shows the empty state, a
     * network failure shows the error state and toasts resultObj, and any other result updates
     * paging and shows content.
     */
    public void  getData(){
        new GetSysMessageListService().getmessagelist(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isNetSucc, int what, Object resultObj) {
                if (isNetSucc){
                    // Unchecked cast: on success the service is expected to deliver a List of
                    // MessageListInfo.
                    list= (List<MessageListInfo>) resultObj;
                    if (list==null||list.size()==0){
                        mainMultiplestatusview.showEmpty();
                    }else {
                        // With pageSize 20, a 15-row page hides the footer and stops load-more,
                        // while a 20-row page keeps load-more on with its footer text.
                        if (list.size()<pageSize){
                            videolist.setPullLoadEnable(false);
                            videolist.sethidefoot();
                        }else {
                            videolist.setPullLoadEnable(true);
                            videolist.setfootText("加载更多");
                        }
                        loadView();
                    }
                }else {
                    mainMultiplestatusview.showError();
                    // On failure resultObj is cast to String for the toast, so the service must
                    // pass a String message there.
                    Toast.makeText(SystemMessageActivity.this,(String)resultObj,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Switches the status view to content. The first call builds the adapter around list, and
     * later calls pass the new list through setData so the same adapter is reused.
     */
    private void loadView(){
        mainMultiplestatusview.showContent();
        if (adapter==null){
            adapter=new MessageListAdapter(this,list,3);
            videolist.setAdapter(adapter);
        }else {
            adapter.setData(list);
        }

    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    /**
     * Reloads from page 1. Unlike getData, a null result only turns load-more off and keeps the
     * current rows, an empty list still goes through loadView, and a failure only toasts without
     * changing the status view.
     */
    @Override
    public void onRefresh() {
        pageIndex=1;
        new GetSysMessageListService().getmessagelist(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isNetSucc, int what, Object resultObj) {
                // The refresh header is stopped first so it resets whatever the outcome.
                videolist.stopRefresh();
                if (isNetSucc){
                    list= (List<MessageListInfo>) resultObj;
                    if (list!=null){
                        if (list.size()<pageSize){
                            videolist.setPullLoadEnable(false);
                            videolist.sethidefoot();
                        }else {
                            videolist.setPullLoadEnable(true);
                            videolist.setfootText("加载更多");
                        }
                        loadView();
                    }else {
                        videolist.setPullLoadEnable(false);
                        videolist.sethidefoot();
                    }
                }else {
                    Toast.makeText(SystemMessageActivity.this,(String)resultObj,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and is rolled back if the request
        // fails.
        pageIndex+=1;
        new GetSysMessageListService().getmessagelist(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isNetSucc, int what, Object resultObj) {
                if (isNetSucc){
                    // stopLoadMore runs on success and on failure.
                    videolist.stopLoadMore();
                    // list3 holds only the new page. It is appended to list and the combined list
                    // is pushed to the adapter by loadView.
                    List<MessageListInfo> list3=(List<MessageListInfo>) resultObj;
                    if (list3!=null){
                        // A short page ends paging: the footer text changes and load-more is
                        // turned off.
                        if (list3.size()<pageSize){
                            videolist.setfootText("没有更多了");
                            videolist.setPullLoadEnable(false);
                        }else {
                            videolist.setPullLoadEnable(true);
                            videolist.setfootText("加载更多");
                        }
                        list.addAll(list3);
                        loadView();
                    }else {
                        videolist.setfootText("没有更多了");
                        videolist.setPullLoadEnable(false);
                    }
                }else {
                    videolist.stopLoadMore();
                    // Rolling back means the next pull asks for the same page again rather than
                    // skipping it.
                    pageIndex-=1;
                    Toast.makeText(SystemMessageActivity.this,(String)resultObj,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
