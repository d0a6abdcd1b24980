/*
 * Lists the items of one topic, whose topicID and name arrive as intent extras, in a
 * pull-to-refresh XListView, and auto-plays the video player that is fully visible when scrolling
 * stops. getData, onRefresh and onLoadMore each call GetVideoListService with topicID, pageIndex
 * and pageSize; the first two replace videoInfoList and the last appends to it. Scroll callbacks
 * record firstVisible and visibleCount, which autoPlayVideo uses to scan the visible rows, and the
 * player it starts is stored in App.instance.VideoPlaying. Videos are released on pause, refresh
 * and load-more.
 */
package cn.com.ralrinix.parentchart.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ArticleListAdapter;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.common.framework.BaseAppCompatActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.MyView;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetVideoListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.List;

public class TagVideoListActivity extends BaseAppCompatActivity implements XListView.IXListViewListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.videolist)
    XListView videolist;
    /**
     * Rows shown: replaced by the first load and by refresh, and extended by load-more.
     */
    private List<TopicItems> videoInfoList;
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Topic key read from the intent extras and sent with every request.
     */
    private String topicID;
    private ArticleListAdapter adapter;
    private String name;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.img_search)
    ImageView imgSearch;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tagvideolist);
        ButterKnife.bind(this);
        // The launching intent must carry extras holding topicID and name, since getExtras is read
        // directly here.
        topicID = getIntent().getExtras().getString("topicID");
        name = getIntent().getExtras().getString("name");
        textTitle.setText(name);
        videolist.setPullRefreshEnable(true);
        videolist.setPullLoadEnable(true);
        videolist.setXListViewListener(this);
        getData();
        // The right-hand header area shows the search icon in place of the save text.
        rlSave.setVisibility(View.VISIBLE);
        textSavename.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJump.jumpActivity(TagVideoListActivity.this, NewSearchActivity.class);
            }
        });
    }

    /**
     * Loads the first page. A null or empty result hides the footer and turns load-more off
     * without building an adapter, a short page does the same but shows its rows, a full page
     * keeps load-more on, and a failure only toasts the String in resultObj.
     */
    public void getData() {
        new GetVideoListService().getVideoList(topicID, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isNetSucc, int what, Object resultObj) {
                if (isNetSucc) {
                    videoInfoList = (List<TopicItems>) resultObj;
                    if (videoInfoList == null || videoInfoList.size() == 0) {
                        videolist.sethidefoot();
                        videolist.setPullLoadEnable(false);
                    } else {
                        if (videoInfoList.size() < pageSize) {
                            videolist.sethidefoot();
                            videolist.setPullLoadEnable(false);
                        } else {
                            videolist.setfootText("加载更多");
                            videolist.setPullLoadEnable(true);
                        }
                        loadView();
                    }
                } else {
                    Toast.makeText(TagVideoListActivity.this, (String) resultObj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the activity leaves the foreground.
        MyView.releaseAllVideos();
    }

    /**
     * Builds a new adapter on every call and installs the scroll listener. Only reaching
     * SCROLL_STATE_IDLE runs autoPlayVideo, so nothing starts while the list is being dragged or
     * flung.
     */
    private void loadView() {
        adapter = new ArticleListAdapter(this, videoInfoList);
        videolist.setAdapter(adapter);
        videolist.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        autoPlayVideo(absListView);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Updates run only when the first visible position changes. visibleCount then
                // bounds the child scan in autoPlayVideo.
                if (firstVisible == i) {
                    return;
                }
                firstVisible = i;
                visibleCount = i1;
            }
        });
    }

    /**
     * Before any scroll event, these defaults make the first idle scan check up to three children.
     */
    public int firstVisible = 0;
    public int visibleCount = 3;

    @Override
    protected void onResume() {
        super.onResume();
        // Calls setVolume on the player recorded as playing, if any.
        if (App.instance.VideoPlaying != null) {
            App.instance.VideoPlaying.setVolume();
        }
    }

    /**
     * Scans children 0 to visibleCount-1, skipping rows without a videoplayer view. The first
     * player shown at full height becomes the candidate, and the method returns there. If no row
     * qualifies, all videos are released and VideoPlaying is cleared.
     */
    void autoPlayVideo(AbsListView view) {
        for (int i = 0; i < visibleCount; i++) {
            if (view == null || view.getChildAt(i) == null || view.getChildAt(i).findViewById(R.id.videoplayer) == null)
                continue;


            final MyView videoPlayer = (MyView) view.getChildAt(i).findViewById(R.id.videoplayer);


            Rect rect = new Rect();

            // Fills rect with the visible part of the player in its own coordinates.
            videoPlayer.getLocalVisibleRect(rect);

            int videoheight = videoPlayer.getHeight();

            // For a player 300px tall, a full view gives rect top 0 and bottom 300; if 100px are
            // clipped at the top, top is 100 and the row is passed over.
            if (rect.top == 0 && rect.bottom == videoheight) {
                // start only a player that is idle (0) or failed (7)
                if (videoPlayer.currentState == 0 || videoPlayer.currentState == 7) {
                    videoPlayer.startButton.performClick();
                    App.instance.VideoPlaying = videoPlayer;
                }
                // Returns even when the chosen player is already running, so it keeps playing and
                // this call releases nothing.
                return;
            }
        }
        JCVideoPlayer.releaseAllVideos();
        App.instance.VideoPlaying = null;

    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    /**
     * Releases playback and restarts at page 1. stopRefresh runs for every outcome. When rows
     * arrive, loadView rebuilds the adapter, and in every success case the adapter, if it exists,
     * is then given the new list, which may be empty.
     */
    @Override
    public void onRefresh() {
        MyView.releaseAllVideos();
        pageIndex = 1;
        new GetVideoListService().getVideoList(topicID, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isNetSucc, int what, Object resultObj) {
                videolist.stopRefresh();
                if (isNetSucc) {
                    videoInfoList = (List<TopicItems>) resultObj;
                    if (videoInfoList == null || videoInfoList.size() == 0) {
                        videolist.sethidefoot();
                        videolist.setPullLoadEnable(false);
                    } else {
                        if (videoInfoList.size() < pageSize) {
                            videolist.sethidefoot();
                            videolist.setPullLoadEnable(false);
                        } else {
                            videolist.setfootText("加载更多");
                            videolist.setPullLoadEnable(true);
                        }
                        loadView();
                    }
                    if (adapter != null) {
                        adapter.setData(videoInfoList);
                    }
                } else {
                    Toast.makeText(TagVideoListActivity.this, (String) resultObj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        MyView.releaseAllVideos();
        // Incremented before the request and reverted on failure.
        pageIndex = pageIndex + 1;
        new GetVideoListService().getVideoList(topicID, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isNetSucc, int what, Object resultObj) {
                // The load-more footer is stopped for every outcome, success or failure.
                videolist.stopLoadMore();
                if (isNetSucc) {
                    List<TopicItems> videoInfoList1 = (List<TopicItems>) resultObj;
                    // A null page ends paging and leaves the rows unchanged.
                    if (videoInfoList1 == null) {
                        videolist.setfootText("没有更多了");
                        videolist.setPullLoadEnable(false);
                    } else {
                        // A short page is appended and ends paging, while a full page is appended
                        // and keeps load-more on; both push the grown list to the adapter.
                        if (videoInfoList1.size() < pageSize) {
                            videolist.setfootText("没有更多了");
                            videolist.setPullLoadEnable(false);
                            videoInfoList.addAll(videoInfoList1);
                            adapter.setData(videoInfoList);
                        } else {
                            videolist.setPullLoadEnable(true);
                            videolist.setfootText("加载更多");
                            videoInfoList.addAll(videoInfoList1);
                            adapter.setData(videoInfoList);
                        }
                    }
                } else {
                    // Rolling back makes the next pull request the same page again.
                    pageIndex = pageIndex - 1;
                    Toast.makeText(TagVideoListActivity.this, (String) resultObj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
