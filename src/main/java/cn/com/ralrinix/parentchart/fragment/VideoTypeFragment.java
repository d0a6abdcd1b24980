/*
 * Shows one tab of a video section in one of two modes chosen by the state argument. State 0
 * fetches a single combined payload and fills a page carousel with a sliding indicator bar, a
 * scrolling marquee of interactions, two tag tiles and a tag grid. State 1 fetches a video list
 * and a tag strip in parallel, then shows a pull-to-refresh list that auto-plays the first fully
 * visible video once scrolling stops. Network callbacks return early once videolist is null after
 * unbind. The playing video is recorded in App.instance.VideoPlaying so that pause, resume and tab
 * changes can reach it.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.TagVideoListActivity;
import cn.com.ralrinix.parentchart.activity.VideoTagListActivity;
import cn.com.ralrinix.parentchart.adapter.ArticleListAdapter;
import cn.com.ralrinix.parentchart.adapter.PageHomeVideoAdapter;
import cn.com.ralrinix.parentchart.adapter.VideoTagAdapter;
import cn.com.ralrinix.parentchart.adapter.VideoTypeGirdAdapterTo;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.bean.VedioArtList;
import cn.com.ralrinix.parentchart.bean.VedioArts;
import cn.com.ralrinix.parentchart.bean.VideoTagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.MarqueeView;
import cn.com.ralrinix.parentchart.view.MyView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetNewVideoInfService;
import cn.com.ralrinix.parentchart.web.service.GetVideoListService;
import cn.com.ralrinix.parentchart.web.service.GetVideoTagService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own XListView listener, so pulling down the state-1 list runs onRefresh and
 * pulling up runs onLoadMore.
 */
@SuppressLint("ValidFragment")
public class VideoTypeFragment extends Fragment implements XListView.IXListViewListener {
    /**
     * Argument key under which newInstance stores the mode that onCreateView reads back.
     */
    private static final String DATA = "data";

    @Bind(R.id.video_viewpager)
    ViewPager videoViewpager;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.marquee_view)
    MarqueeView marqueeView;
    @Bind(R.id.text_videotime)
    TextView textVideotime;
    @Bind(R.id.grid_videotype)
    NoScrollGridView gridVideotype;
    @Bind(R.id.text_videotype01)
    TextView textVideotype01;
    @Bind(R.id.text_videotype02)
    TextView textVideotype02;
    @Bind(R.id.text_videolength)
    TextView textVideolength;
    @Bind(R.id.text_videotitle)
    TextView textVideotitle;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.text_zimu)
    TextView textZimu;
    @Bind(R.id.img_totaglist)
    ImageView imgTotaglist;
    @Bind(R.id.recycler_gallery)
    RecyclerView recyclerGallery;
    @Bind(R.id.img_01)
    ImageView img01;
    @Bind(R.id.img_02)
    ImageView img02;
    @Bind(R.id.rl_video01)
    RelativeLayout rlVideo01;
    @Bind(R.id.rl_video02)
    RelativeLayout rlVideo02;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
    @Bind(R.id.videolist)
    XListView videolist;
    @Bind(R.id.ll_1)
    LinearLayout ll1;


    /**
     * Static, so it is shared by every instance. Each newInstance call overwrites it, which means
     * it holds the context given to the most recently created fragment.
     */
    private static Context mContext;
    /**
     * Mode from the arguments: 0 shows ll2 with the carousel and tags, 1 shows ll1 with the list.
     * It keeps its default 0 until onCreateView reads the arguments.
     */
    private int state;
    /**
     * Number of carousel pages, used to divide the screen width for the indicator bar.
     */
    private int MaxCount;
    private List<VedioArtList> vedioArtList;
    private List<VideoTagInfo> vedioTagList;//视频标签内容
    private List<TopicItems> videoInfoList;//视频详情
    private List<VideoTagInfo> videoTagInfoList;//滚动标签
    /**
     * 1-based page number for list requests. onRefresh resets it to 1 and onLoadMore advances it.
     */
    private int pageIndex;
    /**
     * Set to 20 by getData. A page that returns fewer items than this ends paging in onLoadMore.
     */
    private int pageSize;
    private ArticleListAdapter adapter;
    /**
     * Counts the getData requests that have finished. loadView builds the list only once this
     * reaches 2.
     */
    private int load;
    /**
     * isFirst and isload let the loading dialog, and for state 1 the data fetch, happen only on
     * the first visible hint of each mode.
     */
    private boolean isFirst;
    private boolean isload;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragmentvideotype, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here, so instances have to come from newInstance. A
        // missing key falls back to mode 0.
        state = getArguments().getInt(DATA, 0);
        videolist.setXListViewListener(this);
        // Both pull gestures are enabled before any data exists, which is why onRefresh checks
        // adapter for null.
        videolist.setPullLoadEnable(true);
        videolist.setPullRefreshEnable(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies setVolume on the player that autoPlayVideo last recorded, if there is one.
        if (App.instance.VideoPlaying != null)
            App.instance.VideoPlaying.setVolume();
    }

    @Override
    public void onPause() {
        super.onPause();
        App.instance.VideoPlaying.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mContext is shared across instances, so it is cleared only while it still points at this
        // fragment's activity. A context stored by a newer instance is left alone.
        if (mContext == getActivity())
            mContext = null;
    }

    private Context loadingContext() {
        // setUserVisibleHint can run while the fragment is detached and getActivity() is null. In
        // that case the context passed to newInstance hosts the loading dialog.
        return getActivity() != null ? getActivity() : mContext;
    }

    /**
     * Starts two independent requests. Each success bumps load, and whichever arrives second
     * triggers loadView, so the UI is built once with both lists. A failed tag request counts with
     * an empty tag list; if the video request fails, load never reaches 2 and the list is not built.
     */
    private void getData() {
        // load must start at 0 because each of the two callbacks below adds exactly one to it.
        load = 0;
        pageIndex = 1;
        pageSize = 20;
        new GetVideoListService().getVideoList(null, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int status, Object obj) {
                // videolist is null once onDestroyView has unbound the views, so a late response
                // is dropped instead of touching a layout that is gone.
                if (videolist == null)
                    return;
                if (success) {
                    videoInfoList = (List<TopicItems>) obj;
                    load++;
                    loadView();
                } else {
                    LoadingUtil.hidding();
                    // On failure obj carries the message text, which is shown as is.
                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Tag strip request: the first page, with up to 100 tags.
        new GetVideoTagService().getVideoTagList(pageIndex, 100, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int status, Object obj) {
                if (videolist == null)
                    return;
                if (success) {
                    videoTagInfoList = (List<VideoTagInfo>) obj;
                    load++;
                    loadView();
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                    // The video list is still built, with an empty tag strip.
                    videoTagInfoList = new ArrayList<>();
                    load++;
                    loadView();
                }
            }
        });


    }

    private void initVideoType() {
        // The two tiles show the first two tags' images with their captions cleared. The grid gets
        // the whole list, including those first two tags.
        if (vedioTagList != null && vedioTagList.size() != 0) {//主题
            textVideotype01.setText("");
            textVideotype02.setText("");
            Glide.with(App.instance).load(vedioTagList.get(0).getMainImageUrl()).into(img01);
            // With a single tag, img02 keeps whatever the layout gave it, and onClick ignores taps
            // on the second tile.
            if (vedioTagList.size() > 1)
                Glide.with(App.instance).load(vedioTagList.get(1).getMainImageUrl()).into(img02);
            gridVideotype.setAdapter(new VideoTypeGirdAdapterTo(getActivity(), vedioTagList));
        }

        if (vedioArtList != null && vedioArtList.size() != 0) {//轮播图
            MaxCount = vedioArtList.size();
            // 屏幕宽度
            int WindowW = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
            // The indicator takes one page's share of the screen width. For example, a 1080 px
            // screen with 4 pages gives a 270 px bar, and setAnimation moves the bar by its own
            // width for each page.
            params.width = WindowW / MaxCount;
            llBottom.setLayoutParams(params);
            videoViewpager.setAdapter(new PageHomeVideoAdapter(getActivity(), vedioArtList));
            videoViewpager.setOffscreenPageLimit(1);
            videoViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                    setAnimation(arg0, arg1); // 播放滚动条
                }
                @Override
                public void onPageSelected(int arg0) {
                    VedioArtList vedioArt = vedioArtList.get(arg0);
                    textVideotime.setText(vedioArt.getPublishDay());//时间
                    textVideolength.setText(vedioArt.getOrigiAuthorName() + "  " + vedioArt.getVedioLength());//类型 和 时长
                    textVideotitle.setText(vedioArt.getTitle());//标题
                    textZimu.setText(vedioArt.getSubtitle());//子标题
                    // The marquee is emptied on every page change, so a page without interactions
                    // shows an empty marquee rather than the previous page's entries.
                    if (marqueeView != null)
                        marqueeView.RemoView();
                    if (vedioArt.getInteractiveList() != null && vedioArt.getInteractiveList().size() != 0) {
                        for (int j = 0; j < vedioArt.getInteractiveList().size(); j++) {
                            // The name is drawn in the theme colour and the action in white, four
                            // spaces apart, and ten trailing spaces separate it from the next
                            // entry.
                            String friendName = vedioArt.getInteractiveList().get(j).getFriendName();
                            String friendAction = vedioArt.getInteractiveList().get(j).getFriendAction();
                            TextView friends = new TextView(getActivity());

                            SpannableStringBuilder style = new SpannableStringBuilder(friendName);
                            style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.themecolortext)),
                                    0, friendName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            SpannableStringBuilder style1 = new SpannableStringBuilder(friendAction);
                            style1.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.white)),
                                    0, friendAction.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            friends.setText("");
                            friends.append(style);
                            friends.append("    ");
                            friends.append(style1);
                            friends.append("          ");
                            // Each interaction becomes its own TextView, and the views are queued
                            // in list order.
                            marqueeView.addViewInQueue(friends);
                        }
                        marqueeView.setScrollSpeed(10);
                        marqueeView.setScrollDirection(2);
                        marqueeView.setViewMargin(30);
                        marqueeView.startScroll();
                    }
                }
            });
            // onPageSelected does not fire for the page shown first, so page 0's text and marquee
            // are filled here instead.
            VedioArtList vedioArt = vedioArtList.get(0);
            textVideotime.setText(vedioArt.getPublishDay());
            textVideolength.setText(vedioArt.getOrigiAuthorName() + "  " + vedioArt.getVedioLength());
            textVideotitle.setText(vedioArt.getTitle());
            textZimu.setText(vedioArt.getSubtitle());
            // Unlike onPageSelected, this path clears the marquee only when page 0 has
            // interactions.
            if (vedioArt.getInteractiveList() != null && vedioArt.getInteractiveList().size() != 0) {//滚动条
                if (marqueeView != null)
                    marqueeView.RemoView();
                for (int i = 0; i < vedioArt.getInteractiveList().size(); i++) {
                    String friendName = vedioArt.getInteractiveList().get(i).getFriendName();
                    String friendAction = vedioArt.getInteractiveList().get(i).getFriendAction();
                    TextView friends = new TextView(getActivity());

                    SpannableStringBuilder style = new SpannableStringBuilder(friendName);
                    style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.themecolortext)),
                            0, friendName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableStringBuilder style1 = new SpannableStringBuilder(friendAction);
                    style1.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.white)),
                            0, friendAction.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    friends.setText("");
                    friends.append(style);
                    friends.append("    ");
                    friends.append(style1);
                    friends.append("          ");
                    marqueeView.addViewInQueue(friends);
                }
                marqueeView.setScrollSpeed(10);
                marqueeView.setScrollDirection(2);
                marqueeView.setViewMargin(30);
                marqueeView.startScroll();
            }
        }
        // The dialog is hidden whether or not either list had any items.
        LoadingUtil.hidding();

    }

    /**
     * Shared by the three bound views; the binder routes each of their clicks here, and the switch
     * tells them apart by view id.
     */
    @OnClick({R.id.rl_video01, R.id.rl_video02, R.id.img_totaglist})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_totaglist://标签
                ActivityJump.jumpActivity(getActivity(), VideoTagListActivity.class);
                break;
            case R.id.rl_video01:
                // The guards match how many tile images initVideoType could fill: tile 1 needs one
                // tag and tile 2 needs two. Until getViedoTag succeeds, vedioTagList is null and
                // taps on the tiles do nothing.
                if (vedioTagList == null || vedioTagList.size() < 1)
                    break;
                bundle = new Bundle();
                // The target screen receives the tag id under the key topicID and the tag name
                // under the key name.
                bundle.putString("topicID", vedioTagList.get(0).getTagId());
                bundle.putString("name", vedioTagList.get(0).getTagName());
                ActivityJump.jumpActivity(getActivity(), TagVideoListActivity.class, bundle);
                break;
            case R.id.rl_video02:
                if (vedioTagList == null || vedioTagList.size() < 2)
                    break;
                bundle = new Bundle();
                bundle.putString("topicID", vedioTagList.get(1).getTagId());
                bundle.putString("name", vedioTagList.get(1).getTagName());
                ActivityJump.jumpActivity(getActivity(), TagVideoListActivity.class, bundle);
                break;
        }
    }

    // 播放滚动条
    public void setAnimation(int position, float positionOffset) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        // The margin follows the swipe continuously. For example, position 1 with offset 0.5 and a
        // 270 px bar gives 405 px, halfway between the second and third slots.
        params.leftMargin = (int) ((position + positionOffset) * llBottom.getWidth());
        llBottom.setLayoutParams(params);

    }

    private void loadView() {
        // Only the later of the two getData callbacks gets past this check; the earlier one
        // returns here without building anything.
        if (load < 2) {
            return;
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation turns the tag strip into a sideways-scrolling row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerGallery.setLayoutManager(mLayoutManager);
        recyclerGallery.setAdapter(new VideoTagAdapter(getActivity(), videoTagInfoList));


        adapter = new ArticleListAdapter(getActivity(), videoInfoList);
        videolist.setAdapter(adapter);
        // Auto-play is checked only when scrolling comes to rest, not on every scroll frame.
        videolist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        autoPlayVideo(view);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The visible window is recorded only when the first visible item changes.
                // visibleCount is the number of rows that autoPlayVideo scans.
                if (firstVisible == firstVisibleItem) return;
                firstVisible = firstVisibleItem;
                visibleCount = visibleItemCount;
            }
        });
        LoadingUtil.hidding();
    }

    /**
     * Starting values used before any scroll event: scan the top three rows.
     */
    public int firstVisible = 0;
    public int visibleCount = 3;

    /**
     * getChildAt indexes the rows currently attached from the top of the screen, so i runs over
     * on-screen rows rather than adapter positions. Rows without a player view are skipped.
     */
    void autoPlayVideo(AbsListView view) {
        for (int i = 0; i < visibleCount; i++) {
            if (view == null)
                continue;
            if (null == view.getChildAt(i))
                continue;
            if (null == view.getChildAt(i).findViewById(R.id.videoplayer))
                continue;
            MyView videoView = (MyView) view.getChildAt(i).findViewById(R.id.videoplayer);
            Rect rect = new Rect();
            videoView.getLocalVisibleRect(rect);
            int videoheight = videoView.getHeight();
            // start the first fully visible player if it is idle or failed
            if (rect.top == 0 && rect.bottom == videoheight) {
                if (videoView.currentState == JCVideoPlayer.CURRENT_STATE_NORMAL || videoView.currentState == JCVideoPlayer.CURRENT_STATE_ERROR) {
                    // performClick runs the start button's own click handling to begin playback.
                    videoView.startButton.performClick();
                    App.instance.VideoPlaying = videoView;
                }
                // Returns at the first fully visible player even when it is already playing, so
                // that player keeps running and nothing is released.
                return;
            }
        }
        // Reached only when none of the scanned rows has a fully visible player.
        JCVideoPlayer.releaseAllVideos();
        App.getApplication().VideoPlaying = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // For state 0 only the dialog is shown here; the data fetch for that mode starts from
            // onViewCreated.
            if (state == 0 && isFirst == false) {
                isFirst = true;
                LoadingUtil.showLoading(loadingContext());
            }
            // State 1 fetches on its first visible hint and not in onViewCreated, so a list tab
            // loads its data only once it becomes visible.
            if (state == 1 && isload == false) {
                isload = true;
                LoadingUtil.showLoading(loadingContext());
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
                getData();
            } else {

                // Every other visible hint releases all videos. That covers every state-0 hint and
                // each state-1 hint after the first.
                MyView.releaseAllVideos();
            }

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // state was read in onCreateView, which runs before this method.
        if (state == 0) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            getViedoTag();
        }

    }

    private void getViedoTag() {
        new GetNewVideoInfService().getNewVideoinfo(new OnResultlistener() {
            @Override
            public void onResult(boolean success, int status, Object obj) {
                if (videolist == null)
                    return;
                if (success) {
                    VedioArts vedioArts = (VedioArts) obj;
                    // The carousel pages and the tags both come from this one response.
                    vedioArtList = vedioArts.getVedioArtList();
                    vedioTagList = vedioArts.getVedioTagList();
                    initVideoType();
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * The mode goes into the arguments. The context goes into the shared static field, replacing
     * whatever an earlier instance stored there.
     */
    public static Fragment newInstance(int state, Context context) {
        Fragment fragment = new VideoTypeFragment();
        Bundle args = new Bundle();
        args.putInt(DATA, state);
        fragment.setArguments(args);
        mContext = context;
        return fragment;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Replaces the list with page 1, using the pageSize value that getData set.
        new GetVideoListService().getVideoList(null, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int status, Object obj) {
                if (videolist == null)
                    return;
                // The refresh header is stopped before the success check, so it closes on failure
                // too.
                videolist.stopRefresh();
                if (success) {
                    videoInfoList = (List<TopicItems>) obj;
                    // adapter is null until loadView has run. In that case the new page is only
                    // kept in videoInfoList.
                    if (adapter != null) {
                        adapter.setData(videoInfoList);
                    }
                    // A successful refresh re-opens paging that a short page may have closed.
                    videolist.setfootText("加载更多");
                    videolist.setPullLoadEnable(true);
                } else {
                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageIndex advances before the request and steps back if the request fails.
        pageIndex++;
        new GetVideoListService().getVideoList(null, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int status, Object obj) {
                if (videolist == null)
                    return;
                // Stopped before the outcome is checked, so the footer settles whether the request
                // succeeded or failed.
                videolist.stopLoadMore();
                if (success) {
                    List<TopicItems> list = (List<TopicItems>) obj;
                    if (list != null) {
                        // A page shorter than pageSize is treated as the last. With pageSize 20, a
                        // page of 7 is appended and pulling up is turned off. A full page of 20
                        // keeps pulling up on, so when the total is a multiple of 20 the next
                        // request returns a short or empty page and closes paging then.
                        if (list.size() < pageSize) {
                            videolist.setfootText("没有更多了");
                            videolist.setPullLoadEnable(false);
                            videoInfoList.addAll(list);
                            adapter.setData(videoInfoList);
                        } else {
                            videolist.setfootText("加载更多");
                            videolist.setPullLoadEnable(true);
                            videoInfoList.addAll(list);
                            adapter.setData(videoInfoList);
                        }

                    } else {
                        // A null page ends paging without changing the list.
                        videolist.setfootText("没有更多了");
                        videolist.setPullLoadEnable(false);
                    }
                } else {
                    pageIndex--;
                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and the videolist checks in the network
        // callbacks rely on that.
        ButterKnife.unbind(this);
    }
}
