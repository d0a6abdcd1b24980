/*
 * Shows a paged list of message entries fetched from GetMessageListService, with a status view
 * that switches among loading, empty, error and content. onCreate binds the views, turns on
 * pull-to-refresh and load-more, and calls getData for the first page. onRefresh reloads page 1
 * and onLoadMore appends the next page. All three store or extend the shared list field and then
 * call loadView. A page holding fewer rows than pageSize is taken as the last one.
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
import cn.com.ralrinix.parentchart.web.service.GetMessageListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.classic.common.MultipleStatusView;

import java.util.List;

/**
 * 评论我的
 */
public class CommentMessageActivity extends BaseActivity implements XListView.IXListViewListener {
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
     * Created on the first successful load and reused afterwards, so later loads go through
     * setData instead of building a new adapter.
     */
    private MessageListAdapter adapter;
    /**
     * Holds every loaded row: getData and onRefresh replace it, onLoadMore appends to it.
     */
    private List<MessageListInfo> list;
    /**
     * pageIndex holds the page last requested: onRefresh resets it to 1, and onLoadMore
     * advances it before sending the request and steps it back if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Page length sent with every request and also the last-page test: a result shorter than this
     * turns load-more off.
     */
    private int pageSize=20;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videotaglist);
        ButterKnife.bind(this);
        // The loading state stays up until the first getData callback picks content, empty or
        // error.
        mainMultiplestatusview.showLoading();
        videolist.setPullRefreshEnable(true);
        videolist.setXListViewListener(this);
        videolist.setPullLoadEnable(true);
        textTitle.setText("评论我的");
        // Retry shows loading again and repeats getData with whatever pageIndex currently holds.
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
        getData();
    }
    /**
     * Requests page pageIndex and sets the screen state from the answer. A non-empty list goes to
     * loadView; a null or empty one shows the empty state; a failure shows the error state and
     * toasts result as a message. Example: with pageSize 20, a page of 20 rows keeps load-more on
     * with the "加载更多" footer, while 7 rows turn it off and hide the footer.
     */
    public void getData() {
        new GetMessageListService().getmessagelist(pageIndex, pageSize ,new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object result) {
                if (isSuccess) {

                        list = (List<MessageListInfo>) result;
                        if (list != null && list.size() != 0) {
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
                } else {
                    mainMultiplestatusview.showError();
                    Toast.makeText(CommentMessageActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Switches to the content state first. On the first call it builds the adapter around list; on
     * later calls it hands the current list to the existing adapter.
     */
    private void loadView() {
        mainMultiplestatusview.showContent();
        if (adapter == null) {
            adapter = new MessageListAdapter(CommentMessageActivity.this, list,1);
            videolist.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }
    }
    /**
     * Bound to img_back through the view binder; it only closes the activity.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }



    /**
     * Reloads from page 1 and replaces list. Unlike getData, an empty result still goes through
     * loadView, so the rows clear instead of the empty state appearing; a null result only turns
     * load-more off. stopRefresh runs on both success and failure, so the pull header always
     * closes. A failure leaves the status view as it was.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        new GetMessageListService().getmessagelist(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object result) {
                if (isSuccess) {
                    videolist.stopRefresh();
                        list = (List<MessageListInfo>) result;
                        if (list != null){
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
                } else {
                    videolist.stopRefresh();
                    Toast.makeText(CommentMessageActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Fetches the next page and appends it to list before loadView, so the adapter always receives
     * every row loaded so far. Example: after a full first page of 20, the request asks for page
     * 2; if 8 rows come back there are 28 rows in all, the footer reads "没有更多了" and load-more is
     * off.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        new GetMessageListService().getmessagelist(pageIndex,pageSize ,new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object result) {
                if (isSuccess) {
                    videolist.stopLoadMore();
                        List<MessageListInfo> list1 = (List<MessageListInfo>) result;
                        if (list1 != null) {
                            if (list1.size() < pageSize) {
                                videolist.setfootText("没有更多了");
                                videolist.setPullLoadEnable(false);
                            } else {
                                videolist.setPullLoadEnable(true);
                                videolist.setfootText("加载更多");
                            }
                            // Appends to the shared list field, so this relies on an earlier
                            // getData or onRefresh having filled it.
                            list.addAll(list1);
                            loadView();
                        } else {
                            // A null result is handled like a short page: paging ends and nothing
                            // is appended.
                            videolist.setfootText("没有更多了");
                            videolist.setPullLoadEnable(false);
                        }
                } else {
                    videolist.stopLoadMore();
                    pageIndex--;
                    Toast.makeText(CommentMessageActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
