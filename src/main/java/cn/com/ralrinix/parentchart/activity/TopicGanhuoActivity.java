/*
 * Shows a paged list of topic items for the user id and title passed in the intent extras.
 * onCreate binds the views, registers itself as the XListView listener and requests page 1.
 * onRefresh resets to page 1 and replaces the list, and onLoadMore asks for the next page and
 * appends it. Each response shows or hides the load-more footer depending on whether a full page
 * came back. loadView then creates the adapter once and afterwards hands it the shared
 * topicitemslist. index and topicitemslist are state shared by all three request callbacks.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.PageListAdapter;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetTopicItemListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.List;

public class TopicGanhuoActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    private String title;
    private String targetUserID;
    /**
     * The page number starts at 1. onLoadMore raises it before a request and lowers it again if
     * the request fails.
     */
    private int index = 1;//页号
    private int pageSize = 20;
    private List<TopicItems> topicitemslist;
    private PageListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personthink);
        ButterKnife.bind(this);
        list.setXListViewListener(this);
        list.setPullRefreshEnable(true);
        list.setPullRefreshEnable(true);
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this call would throw.
        this.targetUserID = getIntent().getExtras().getString("targetUserID", null);
        this.title = getIntent().getExtras().getString("title", null);
        textTitle.setText(title);
        // This runs after ButterKnife.bind, so it replaces the binder's listener: back finishes
        // the activity, and the annotated onClick() is not reached.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    /**
     * Requests the page at the current index, which is 1 on first creation. No refresh gesture is
     * in progress, so no stop call is needed.
     */
    private void getData() {
        new GetTopicItemListService().getTopicList(targetUserID, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    // The service result is cast on the assumption that it is a List<TopicItems>.
                    topicitemslist = (List<TopicItems>) obj;
                    if (topicitemslist != null) {
                        // A short page means there is nothing more to fetch. With pageSize 20, 12
                        // items hide the footer, while 20 items keep load-more on and show the
                        // footer text again.
                        if (topicitemslist.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }

    /**
     * Builds the adapter on the first successful load. Later loads pass the current list to the
     * existing adapter.
     */
    private void loadView() {
        if (adapter == null) {
            adapter = new PageListAdapter(TopicGanhuoActivity.this, topicitemslist);
            list.setAdapter(adapter);
        } else {
            adapter.setData(topicitemslist);
        }
    }


    /**
     * This stays empty because onCreate replaces the click listener that would call it.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page. The callback then replaces topicitemslist instead of
        // appending to it.
        index = 1;
        new GetTopicItemListService().getTopicList(targetUserID, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                // Ends the pull-to-refresh header before the success check, so a failed request
                // also stops the animation.
                list.stopRefresh();
                if (isSuccess) {
                    topicitemslist = (List<TopicItems>) obj;
                    if (topicitemslist != null) {
                        if (topicitemslist.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request, so after page 1 this asks for page 2.
        index++;
        new GetTopicItemListService().getTopicList(targetUserID, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                list.stopLoadMore();
                if (isSuccess) {
                    List<TopicItems> thklist = (List<TopicItems>) obj;
                    if (thklist != null) {
                        if (thklist.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        // New items are appended to the list from earlier loads, so the adapter
                        // receives the old items plus the new ones.
                        topicitemslist.addAll(thklist);
                        loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }

                } else {
                    // Rolls back the index so a retry asks for the same page. For example, a
                    // failed request for page 3 returns index to 2, and the next load-more asks
                    // for 3 again.
                    index--;
                }
            }
        });
    }
}
