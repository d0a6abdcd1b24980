/*
 * Lists video tags in a pull-to-refresh list, fetched page by page from GetVideoTagService with 20
 * items per page. getData loads the first page behind a loading state, onRefresh reloads page 1 in
 * place, and onLoadMore appends the next page. All three share pageIndex and videoTagInfoList, and
 * loadView creates the adapter on the first result and after that just hands it the list. A page
 * shorter than pageSize is taken as the last one and turns off pull-to-load.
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
import cn.com.ralrinix.parentchart.adapter.VideoTagListAdapter;
import cn.com.ralrinix.parentchart.bean.VideoTagInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetVideoTagService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.classic.common.MultipleStatusView;

import java.util.List;

//视频列表页面
public class VideoTagListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Created on the first successful load and reused after that, so the list keeps a single
     * adapter.
     */
    private VideoTagListAdapter adapter;
    //控件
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
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.img_search)
    ImageView imgSearch;

    //一些变量
    private int pageIndex, pageSize = 20;
    /**
     * Rows shown in the list; each page-1 result replaces it, and each later page is appended to
     * it.
     */
    private List<VideoTagInfo> videoTagInfoList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videotaglist);
        ButterKnife.bind(this);
        // Pull-to-load starts enabled and is then switched on or off by the size of each returned
        // page.
        videolist.setPullLoadEnable(true);
        videolist.setPullRefreshEnable(true);
        videolist.setXListViewListener(this);
        // The status view shows loading until the first response switches it to content or error.
        mainMultiplestatusview.showLoading();


        textTitle.setText("家庭教育");
        // The back image gets its click handling from this listener, which closes the list screen.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoTagListActivity.this.finish();
            }
        });
        // Retry shows loading again and repeats the full first-page load.
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
        getData();

        rlSave.setVisibility(View.VISIBLE);
        textSavename.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);
    }

    public void getData() {
        // Always restarts from page 1, resetting any progress made by load-more.
        pageIndex = 1;

        GetVideoTagService service = new GetVideoTagService();
        service.getVideoTagList(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean b, int code, Object o) {
                if (b) {
                    mainMultiplestatusview.showContent();
                    videoTagInfoList = (List<VideoTagInfo>) o;
                    if (videoTagInfoList != null) {
                        // Example: with pageSize 20, a first page of 12 items hides the footer and
                        // disables pull-to-load, while exactly 20 items keep it on with a
                        // load-more label, since another page may follow.
                        if (videoTagInfoList.size() < pageSize) {
                            videolist.sethidefoot();
                            videolist.setPullLoadEnable(false);
                        } else {
                            videolist.setfootText("加载更多");
                            videolist.setPullLoadEnable(true);
                        }
                    } else {
                        // A null list is treated like an empty last page.
                        videolist.sethidefoot();
                        videolist.setPullLoadEnable(false);
                    }

                    loadView();
                } else {
                    mainMultiplestatusview.showError();
                    Toast.makeText(VideoTagListActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void loadView() {
        if (adapter == null) {
            adapter = new VideoTagListAdapter(this, videoTagInfoList);
            videolist.setAdapter(adapter);
        } else {
            // Later results go to the same adapter through setData.
            adapter.setData(videoTagInfoList);
        }

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        GetVideoTagService service = new GetVideoTagService();
        service.getVideoTagList(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean b, int code, Object o) {
                // stopRefresh runs first, on success and failure alike, so the pull header is
                // ended whatever the outcome.
                videolist.stopRefresh();

                // Unlike getData, a successful refresh leaves the status view as it is.
                if (b) {
                    videoTagInfoList = (List<VideoTagInfo>) o;

                    if (videoTagInfoList != null) {
                        if (videoTagInfoList.size() < pageSize) {
                            videolist.sethidefoot();
                            videolist.setPullLoadEnable(false);
                        } else {
                            videolist.setfootText("加载更多");
                            videolist.setPullLoadEnable(true);
                        }
                    } else {
                        videolist.sethidefoot();
                        videolist.setPullLoadEnable(false);
                    }

                    loadView();
                } else {
                    // A failed refresh switches the whole screen to the error state, whose retry
                    // listener was set in onCreate.
                    mainMultiplestatusview.showError();
                    Toast.makeText(VideoTagListActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageIndex advances before the request, so it asks for the following page; for example,
        // after page 1 the call asks for page 2.
        pageIndex++;
        GetVideoTagService service = new GetVideoTagService();
        service.getVideoTagList(pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean b, int code, Object o) {
                // stopLoadMore runs first on every outcome to end the footer's loading state.
                videolist.stopLoadMore();
                if (b) {
                    List<VideoTagInfo> videoTagInfoList1 = (List<VideoTagInfo>) o;

                    if (videoTagInfoList1 != null) {
                        // Example: with pageSize 20, a returned page of 7 rows is appended and
                        // ends paging with a no-more label, while 20 rows are appended and keep
                        // paging on.
                        if (videoTagInfoList1.size() < pageSize) {
                            videolist.setfootText("没有更多了");
                            videolist.setPullLoadEnable(false);
                            videoTagInfoList.addAll(videoTagInfoList1);
                            loadView();
                        } else {
                            videolist.setfootText("加载更多");
                            videolist.setPullLoadEnable(true);
                            videoTagInfoList.addAll(videoTagInfoList1);
                            loadView();
                        }
                    } else {
                        // A null page adds nothing to the list and ends paging.
                        videolist.setfootText("没有更多了");
                        videolist.setPullLoadEnable(false);
                    }

                } else {
                    // A failed page load switches the whole screen to the error state, not just
                    // the footer.
                    mainMultiplestatusview.showError();
                    Toast.makeText(VideoTagListActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Bound only to the search icon, so it takes no view argument and needs no id check.
     */
    @OnClick(R.id.img_search)
    public void onClick() {
        ActivityJump.jumpActivity(this, NewSearchActivity.class);
    }
}
