/*
 * Builds the home tab: it inflates and binds the layout, requests the index page and, on success,
 * fills a background banner pager, a top banner pager, a hot-article title, a rolling hot-comment
 * strip and a topic list. Load-more later appends further pages of topics to that list. Both
 * banner pagers advance from Handler runnables that repost every 3 s; dragging a pager pauses its
 * timer, and the next idle restarts it. Touches forwarded from MainActivity, together with the
 * GestureDetector callbacks, drive a panel mode: pulling far enough slides refreshView off screen
 * and hides the bottom bar, and an upward drag or fling brings it back. A scroll-offset callback
 * shrinks or widens the search box with an animated transition.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesListActivity;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.HotTopicActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.QAndAActivity;
import cn.com.ralrinix.parentchart.activity.SearchActivituy;
import cn.com.ralrinix.parentchart.activity.VideoListActivity;
import cn.com.ralrinix.parentchart.adapter.PageHomeViewPagerAdapter;
import cn.com.ralrinix.parentchart.adapter.PageListAdapter;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.BannerTopnfo;
import cn.com.ralrinix.parentchart.bean.HotArticle;
import cn.com.ralrinix.parentchart.bean.HotComments;
import cn.com.ralrinix.parentchart.bean.IndexPageInfo;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.update.UpdateActivity;
import cn.com.ralrinix.parentchart.update.UpdateMessage;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.HorizontalScrollView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.ViewPagerScroller;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.GetIndexPageListService;
import cn.com.ralrinix.parentchart.web.service.IndexPageService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PageHomeFragment extends Fragment implements PullableScrollView.OnScrollListenerTo
        , HorizontalScrollView.OnScrollChangeListener, PullToRefreshLayout.OnRefreshListener, PullToRefreshLayout.OnScrollListener, TabHost.TabContentFactory, GestureDetector.OnGestureListener{
    @Bind(R.id.ll_bg)
    ImageView llBg;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.ll_1)
    LinearLayout ll1;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
    @Bind(R.id.ll_3)
    LinearLayout ll3;
    @Bind(R.id.ll_4)
    LinearLayout ll4;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    @Bind(R.id.viewpagerbg)
    ViewPager viewpagerbg;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text_hotcontent1)
    TextView textHotcontent;
    @Bind(R.id.text_comment)
    TextView textComment;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.rl_topic)
    RelativeLayout rlTopic;
    @Bind(R.id.scrollView)
    HorizontalScrollView scrollView;
    @Bind(R.id.text_tag)
    TextView textTag;
    /**
     * Holds the background pager's dots; initCircle looks it up by R.id.ll_point each time it
     * runs.
     */
    private LinearLayout llPoint;
    @Bind(R.id.vll_point)
    LinearLayout vllPoint;
    /**
     * Refers to the same view as vllPoint, since both come from R.id.vll_point. VinitCircle
     * fetches it again and fills it with the top pager's dots.
     */
    private LinearLayout VllPoint;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Holds the top pager's dot views, with index i matching banner i. VinitCircle rebuilds the
     * list and vchangePoints recolours it.
     */
    private List<TextView> VtxtPoints;
    private List<TextView> txtPoints;
    /**
     * Set to 2 when the background banner list was doubled from two items to four, so page
     * positions are taken modulo 2 instead of modulo the list length. Otherwise it keeps its
     * default of 0. vsize plays the same role for the top pager.
     */
    private int size;
    private int vsize;
    private TransitionSet mSet;
    private PageListAdapter pageAdapter;
    private List<BannerTopnfo> bannertoplit = new ArrayList<>();
    private List<BannersInfo> bannerslist = new ArrayList<>();
    private HotArticle artiinfo;
    private List<HotComments> hotcomentslist;
    private List<TopicItems> topicItemseslist;
    /**
     * Drives the background pager's auto-advance, and is replaced with a new Handler each time a
     * drag on that pager ends. vhandler does the same for the top pager.
     */
    private Handler handler ;
    private Handler vhandler ;
    private IndexPageInfo pageinfo;
    private MultipleStatusView mainMultiplestatusview;
    /**
     * True when the last forwarded touch moved less than the touch slop between down and up. The
     * background banner's click listener opens an article only while this is set.
     */
    private boolean isClicked;
    private float firstY;
    /**
     * Full display height in pixels. refreshView is moved to this translationY to push it below
     * the screen, and an upward drag longer than half of it brings the panel back.
     */
    private int heigth;
    /**
     * y and oldy hold the current and starting Y of the latest vertical gesture scroll. The touch
     * listener uses their difference when the finger lifts.
     */
    private float y;
    private float oldy;
    /**
     * True while refreshView is slid off screen. Gesture scrolls and flings move the panel only in
     * this state.
     */
    private boolean isScroll;
    private boolean isFlig;
    /**
     * Cleared when the panel first slides away in onScroll(float), and no code in this class sets
     * it back. While it is false, a small pull no longer reshows the search bar.
     */
    private boolean isVisibility =true;
    /**
     * True while the search box is in its wide form. This lets reduce run once on leaving the top
     * instead of on every scroll event.
     */
    private boolean isExpand = true;
    private List<View> vps = new ArrayList<>();
    private List<View> vps2 = new ArrayList<>();
    /**
     * Page index for the next load-more request. onRefresh resets it to 2, and every load-more
     * response increments it.
     */
    private int index = 2;
    private int pagesize = 10;
    /**
     * visStart and isStart record that a drag stopped the matching timer, so only the idle that
     * follows a drag restarts it.
     */
    private boolean visStart = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife.bind has to come right after,
        // because scroll and the other bound fields are used in the lines below.
        View view = inflater.inflate(R.layout.fragment_pagehome, null);
        ButterKnife.bind(this, view);
        scroll.setOnScrollListenerTo(this);
        // 数据显示控制器
        mainMultiplestatusview = (MultipleStatusView) view.findViewById(R.id.main_multiplestatusview);
        //  显示加载视图
        mainMultiplestatusview.showLoading();
        //  设置重试或重新获取
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
        // The first request starts before the refresh listeners are set. Its result goes to
        // initView, which needs the bound views but none of those listeners.
        getData();
        refreshView.setOnRefreshListener(this);
        refreshView.setOnScrollListener(this);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(getActivity().WINDOW_SERVICE);
        // getHeight on the default display gives the height in pixels, which the slide-away
        // animation and the drag checks use.
        heigth = wm.getDefaultDisplay().getHeight();
        initOnTouchListener();
        // The version check runs only when App reports a first launch.
        if (App.isFirst()) {
            checkViersion();
        }
        vhandler = new Handler();//用于处理定时任务
        // Each timer first fires 3 s after view creation and then reposts itself. The runnables
        // only check that their pager field is non-null, not whether banner data has arrived.
        vhandler.postDelayed(new VTimerRunnable(), 3000); //每过3秒调用Runnable
        handler = new Handler();//用于处理定时任务
        handler.postDelayed(new TimerRunnable(), 3000); //每过3秒调用Runnable
        return view;
    }

    /**
     * Registers the touch listener with MainActivity rather than with a view, so the fragment sees
     * each event MainActivity passes on. Every event that the tap check does not consume goes on
     * to the GestureDetector, which calls this fragment's onScroll and onFling.
     */
    private void initOnTouchListener() {
        GestureDetector mGestureDetector = new GestureDetector(getActivity(), this);
        MainActivity.MyOnTouchListener myOnTouchListener = new MainActivity.MyOnTouchListener() {
            // Movement below this many pixels between down and up counts as a tap.
            private int TouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

            @Override
            public boolean onTouch(MotionEvent ev) {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        isClicked = false;
                        firstY = ev.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // For a tap, isClicked is recorded and the method returns without feeding
                        // the up event to the gesture detector.
                        if (Math.abs(ev.getY() - firstY) < TouchSlop) {
                            isClicked = true;
                            return true;
                        }
                        // An upward release while the panel is away, where oldy - y is how far the
                        // last gesture scroll moved up. On a 1920 px screen a 1000 px drag exceeds
                        // 960, so refreshView animates back to 0 and the search and bottom bars
                        // are shown. A 400 px drag instead slides it back to 1920 and keeps panel
                        // mode.
                        if (isScroll && oldy - y > 10) {
                            if (oldy - y > heigth / 2) {//滑动动画
                                llSearch.setVisibility(View.VISIBLE);
                                isScroll = false;
                                oldy = 0;
                                ObjectAnimator animator = ObjectAnimator.ofFloat(refreshView, "translationY", refreshView.getTranslationY(), 0);//滑动回上面位置
                                animator.setDuration(250);
                                animator.start();
                                refreshView.setRefreshVisi();
                                MainActivity activity = (MainActivity) getActivity();
                                activity.SetBottomVisibity();
                            } else {
                                isScroll = true;
                                isFlig = false;
                                refreshView.setRefreshGon();
                                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                                ObjectAnimator animator = ObjectAnimator.ofFloat(refreshView, "translationY", refreshView.getTranslationY(), heigth);//滑动回原来位置
                                animator.setDuration(250);
                                animator.start();
                            }
                        }
                        break;
                }
                return mGestureDetector.onTouchEvent(ev);
            }
        };

        ((MainActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);
    }

    /**
     * Copies each section out of pageinfo and rebuilds every data-driven part. It runs again on
     * each successful refresh, so adapters and dots are recreated rather than updated.
     */
    private void initView() {
        bannertoplit = pageinfo.getBannerTop();
        bannerslist = pageinfo.getBanners();
        artiinfo = pageinfo.getHotArticle();
        if (artiinfo != null) {
            if (artiinfo.getTitle() != null) {
                textHotcontent.setText(artiinfo.getTitle());
            }
        }
        // The list adapter holds topicItemseslist, which is the same list onLoadMore appends to.
        topicItemseslist = pageinfo.getTopicItems();
        pageAdapter = new PageListAdapter(getActivity(), topicItemseslist, null);
        list.setAdapter(pageAdapter);
        hotcomentslist = pageinfo.getHotComments();
        // With at least one hot comment, the strip restarts on the new data and the first comment
        // is shown; onChange then follows the strip's position. With none, the strip stays in the
        // layout as INVISIBLE while the text is set to GONE.
        if (hotcomentslist != null && hotcomentslist.size() != 0) {
            scrollView.setVisibility(View.VISIBLE);
            scrollView.stopTranslation();
            textComment.setVisibility(View.VISIBLE);
            textComment.setText(hotcomentslist.get(0).getComment());
            scrollView.setData(hotcomentslist);
            scrollView.setOnScrollChangeListener(this);
            scrollView.startTranslation();
        } else {
            scrollView.setVisibility(View.INVISIBLE);
            textComment.setVisibility(View.GONE);
        }
        initBgViewPager();
        initViewPager();
        textTag.setVisibility(View.VISIBLE);
    }

    /**
     * 判断App是否需要更新，需要则跳转到更新界面
     */
    private void checkViersion() {
        // Versions are compared as integers after the dots are removed. For example, "1.2.3"
        // becomes 123 and "1.3.0" becomes 130, and since 123 < 130 UpdateActivity opens. A string
        // that is still not numeric after this is caught and its stack trace printed, and no
        // screen opens.
        try {
            String version = App.getLocalversionName();
            UpdateMessage message = App.getUpdateMessage();
            if (null != message) {
                int localVersionCode = Integer.parseInt(version.replace(".", ""));
                int remoteVersionCode = Integer.parseInt(message.getVer().replace(".", ""));
                if (localVersionCode < remoteVersionCode) {
                    Log.e("Tag", "checkViersion");
                    ActivityJump.jumpActivity(getActivity(), UpdateActivity.class);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, the response's temporary token replaces the one on the stored User before the
     * views are filled. On failure, the status view shows its error state, whose retry listener
     * calls getData again.
     */
    private void getData() {
        new IndexPageService().getInfo(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {//请求成功
                    // 显示成功界面
                    mainMultiplestatusview.showContent();
                    pageinfo = (IndexPageInfo) obj;
                    String tempToken = pageinfo.getTempToken();
                    User user = BTPreferences.getInstance(getActivity()).getmUser();
                    user.setTempToken(tempToken);
                    BTPreferences.getInstance(getActivity()).setmUser(user);
                    initView();
                } else {
                    //  显示异常界面
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. Because the timer runnables check viewpager and viewpagerbg
        // against null, their next run neither advances the pages nor reposts.
        ButterKnife.unbind(this);
    }

    /**
     * Takes a pull distance in pixels. Past 100 dp it hides the search bar and shows the "let go"
     * prompt; below that it shows "pull down to refresh". Past 140 dp it finishes any refresh,
     * hides the refresh header, slides refreshView down to heigth over 250 ms, hides
     * MainActivity's bottom bar and sets isScroll.
     */
    @Override
    public void onScroll(float scrollY) {
        Log.e("Scrolly", "scrollY==" + scrollY);
        if(scrollY>DpToPxUTil.dip2px(getActivity(), 100)){
            llSearch.setVisibility(View.GONE);
        }else if(scrollY!=0&&isVisibility){
            llSearch.setVisibility(View.VISIBLE);
        }
        if(scrollY>DpToPxUTil.dip2px(getActivity(), 100)){
            refreshView.setText("赶紧放开我吧");
        }else {
            refreshView.setText("下拉刷新");
        }

        if (scrollY > DpToPxUTil.dip2px(getActivity(), 140)) {
            isVisibility=false;
            llSearch.setVisibility(View.GONE);
            isScroll = true;
            isFlig = false;
            refreshView.setRefreshGon();
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            ObjectAnimator animator = ObjectAnimator.ofFloat(refreshView, "translationY", heigth);//滑动回原来位置
            animator.setDuration(250);
            animator.start();
            MainActivity activity = (MainActivity) getActivity();
            activity.SetBottomGone();
        }
    }

    @Override
    public boolean onDown(MotionEvent e1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e1) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e1) {
        return false;
    }

    /**
     * Acts only while the panel is away, and only when the upward distance since the down event
     * exceeds the signed leftward distance. refreshView then follows the finger at translationY
     * heigth minus the upward distance, so with heigth 1920 a 300 px upward drag gives 1620.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean b = false;
        if (isScroll) {
            if (e1.getY() - e2.getY() > e1.getX() - e2.getX()) {
                oldy = e1.getY();
                y = e2.getY();
                refreshView.setTranslationY(heigth - (e1.getY() - e2.getY()));
                b = true;
            }
        }
        return b;
    }

    @Override
    public void onLongPress(MotionEvent e1) {

    }

    /**
     * An upward fling that is more vertical than horizontal, for example 300 px up and 80 px
     * across, restores the panel at once. The translation returns to 0, the search and bottom bars
     * show and the refresh header becomes visible again. The method reports every fling as
     * consumed.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (isScroll) {
            if (e1.getY() - e2.getY() > 0) {
                if (e1.getY() - e2.getY() > Math.abs(e1.getX() - e2.getX())) {
                    isScroll = false;
                    oldy = 0;
                    llSearch.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(refreshView, "translationY", refreshView.getTranslationY(), 0);//滑动回上面位置
                    animator.setDuration(250);
                    animator.start();
                    MainActivity activity = (MainActivity) getActivity();
                    activity.SetBottomVisibity();
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                    refreshView.setRefreshVisi();
                }
            }
        }
        return true;
    }

    @Override
    public View createTabContent(String tag) {
        return null;
    }

    /**
     * Reloads the whole index page and rebuilds it through initView. Resetting index to 2 makes
     * the next load-more start from that page again. On success the layout's loading state ends
     * through loadmoreFinish; on failure the whole status view switches to its error state.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        index = 2;
        llSearch.setVisibility(View.VISIBLE);
        new IndexPageService().getInfo(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {//请求成功
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    pageinfo = (IndexPageInfo) obj;
                    String tempToken = pageinfo.getTempToken();
                    User user = BTPreferences.getInstance(getActivity()).getmUser();
                    user.setTempToken(tempToken);
                    BTPreferences.getInstance(getActivity()).setmUser(user);
                    initView();
                } else {
                    //  显示异常界面
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    /**
     * Requests pagesize items for page index, and index rises on every response, success or
     * failure. With pagesize 10, a reply of 7 items is appended and marks no more data, while a
     * reply of 10 is appended and leaves more possible. A null or empty reply marks no more data
     * without appending. On failure obj is shown in a toast, so it is expected to be a String
     * there.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        new GetIndexPageListService().getIndexlist(index, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                index++;
                if (isSuccess) {//请求成功
                    List<TopicItems> l = (List<TopicItems>) obj;
                    if (l == null || (l != null && l.size() == 0)) {
                        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        refreshView.setNodata(true);
                    } else {
                        if (l.size() < pagesize) {
                            topicItemseslist.addAll(l);
                            pageAdapter.setData(topicItemseslist);
                            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            refreshView.setNodata(true);
                        } else {
                            topicItemseslist.addAll(l);
                            pageAdapter.setData(topicItemseslist);
                            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            refreshView.setNodata(false);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Single handler for the six views wired in the binder. Each id opens its own activity, and
     * rl_topic also passes the hot article's ID under "articleID".
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.rl_topic, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                ActivityJump.jumpActivity(getActivity(), VideoListActivity.class);
                break;
            case R.id.ll_2:
                ActivityJump.jumpActivity(getActivity(), QAndAActivity.class);
                break;
            case R.id.ll_3:
                ActivityJump.jumpActivity(getActivity(), HotTopicActivity.class);
                break;
            case R.id.ll_4:
                ActivityJump.jumpActivity(getActivity(), ActivitiesListActivity.class);
                break;
            case R.id.rl_topic:
                Bundle bun = new Bundle();
                bun.putString("articleID", artiinfo.getArticleID());
                ActivityJump.jumpActivity(getActivity(), ArticleDetailActivity.class, bun);
                break;
            case R.id.ll_search:
                ActivityJump.jumpActivity(getActivity(), SearchActivituy.class);
                break;
            default:
                break;
        }
    }

    /**
     * The comment strip calls this with the index of the comment now showing, and position must be
     * a valid index into hotcomentslist.
     */
    @Override
    public void onChange(int position) {
        if (hotcomentslist != null && hotcomentslist.size() != 0) {
            textComment.setText(hotcomentslist.get(position).getComment());
        }
    }

    //顶部轮播图的viewpager
    private void initViewPager() {
        // No banners leaves the top pager untouched, and one banner stops its timer and sets a
        // plain adapter. Two banners are doubled to four, with vsize 2 and two dots. Three or more
        // are de-duplicated by picture URL and get one dot each, and if only two remain they are
        // doubled the same way: [A,B,A] becomes [A,B], then [A,B,A,B].
        if (bannerslist == null || (bannerslist != null && bannerslist.size() == 0)) {
            return;
        } else if (bannerslist.size() == 1) {
            vhandler.removeCallbacksAndMessages(null);
        } else if (bannerslist.size() == 2) {
            vsize = 2;
            bannerslist.add(bannerslist.get(0));
            bannerslist.add(bannerslist.get(1));
            VinitCircle(2);
        } else {
            bannerslist = vremoveDuplicate(bannerslist);
            for (int i = 0; i < bannerslist.size(); i++) {
            }
            int s = bannerslist.size();
            VinitCircle(s);
            if (s == 2) {
                vsize = 2;
                bannerslist.add(bannerslist.get(0));
                bannerslist.add(bannerslist.get(1));
            }
        }

        if (bannerslist.size() == 1) {
            viewpager.setAdapter(new PageHomeViewPagerAdapter(getActivity(), bannerslist));
        } else {
            ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
            scroller.initViewPagerScroll(viewpager);
            viewpager.setAdapter(new PageHomeViewPagerAdapter(getActivity(), bannerslist));
            // Starting at a multiple of the list length leaves many pages to swipe back through,
            // and position mod length is 0, so the first dot is correct. With 3 banners the pager
            // opens at 3000.
            viewpager.setCurrentItem(bannerslist.size() * 1000);
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int arg0) {//同步小圆点
                    // With a doubled list, positions 0 to 3 map through arg0 % 2 to dots 0, 1, 0,
                    // 1.
                    if (vsize == 2) {
                        vchangePoints(arg0 % 2);
                    } else {
                        vchangePoints(arg0 % bannerslist.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                    switch (arg0) {
                        // Settling is ignored. A
                        // drag stops the timer, and the next idle after it restarts the timer on a
                        // fresh Handler with a 3 s delay.
                        case ViewPager.SCROLL_STATE_IDLE:// 静止
                            if (visStart) {
                                visStart = false;
                                vhandler = new Handler();//用于处理定时任务
                                vhandler.postDelayed(new VTimerRunnable(), 3000); //每过3秒调用Runnable
                            }
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:// 拖拽
                            vhandler.removeCallbacksAndMessages(null);
                            visStart = true;
                            break;
                    }
                }
            });
        }
    }

    //背景图片的viewpager
    private void initBgViewPager() {
        // Follows the same plan as initViewPager for the background banners, using size and
        // handler and removing duplicates by article ID. Doubling two items to four matters for
        // PageHomeBgViewPagerAdapter, which keeps one view per list item. With only two views, the
        // pages one position before and one after the current page would map to the same view.
        if (bannertoplit == null || (bannertoplit != null && bannertoplit.size() == 0)) {
            return;
        } else if (bannertoplit.size() == 1) {
            handler.removeCallbacksAndMessages(null);
        } else if (bannertoplit.size() == 2) {
            size = 2;
            bannertoplit.add(bannertoplit.get(0));
            bannertoplit.add(bannertoplit.get(1));
            initCircle(2);
        } else {
            bannertoplit = removeDuplicate(bannertoplit);
            for (int i = 0; i < bannertoplit.size(); i++) {
            }
            int s = bannertoplit.size();
            initCircle(s);
            if (s == 2) {
                size = 2;
                bannertoplit.add(bannertoplit.get(0));
                bannertoplit.add(bannertoplit.get(1));
            }
        }

        if (bannertoplit.size() == 1) {
            viewpagerbg.setAdapter(new PageHomeBgViewPagerAdapter(getActivity(), bannertoplit));
        } else {
            ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
            scroller.initViewPagerScroll(viewpagerbg);
            PageHomeBgViewPagerAdapter adapter = new PageHomeBgViewPagerAdapter(getActivity(), bannertoplit);
            viewpagerbg.setAdapter(adapter);
            // 默认在中间，使用户看不到边界
            viewpagerbg.setCurrentItem(bannertoplit.size() * 1000);
            // 滚动时调用
            viewpagerbg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int arg0) {//同步小圆点
                    if (size == 2) {
                        changePoints(arg0 % 2);
                    } else {
                        changePoints(arg0 % bannertoplit.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                    switch (arg0) {
                        case ViewPager.SCROLL_STATE_IDLE:// 静止
                            if (isStart) {
                                isStart = false;
                                handler = new Handler();//用于处理定时任务
                                handler.postDelayed(new TimerRunnable(), 3000); //每过3秒调用Runnable
                            }
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:// 拖拽
                            handler.removeCallbacksAndMessages(null);
                            isStart = true;
                            break;
                    }
                }
            });
        }
    }

    private boolean isStart = false;


    /**
     * Inflates one item_viewpager view per banner and reuses it for every position with the same
     * remainder. With 4 banners, position 4001 shows view 1 filled from banner 1. destroyItem is
     * empty, so pages stay in the container; re-adding a view that is already attached throws, the
     * exception is ignored, and the view stays where it is.
     */
    class PageHomeBgViewPagerAdapter extends PagerAdapter {
        private List<View> vps = new ArrayList<>();
        private List<BannerTopnfo> urllist;
        private Context context;
        private View view;

        public PageHomeBgViewPagerAdapter(Context context,
                                          List<BannerTopnfo> broadcastImages) {
            this.urllist = broadcastImages;
            this.context = context;
            for (int i = 0; i < urllist.size(); i++) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_viewpager, null);
                vps.add(view);
            }
        }

        @Override
        public int getCount() {
            // Exactly one banner gives a single fixed page. Any other count reports
            // Integer.MAX_VALUE pages for endless swiping, and initBgViewPager never builds this
            // adapter for an empty list.
            return urllist.size() != 1 ? Integer.MAX_VALUE : 1;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by the view itself, because instantiateItem returns the view as the
            // page object.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            View view = vps.get(position % vps.size());
            final BannerTopnfo info = urllist.get(position % urllist.size());
            ImageView img = (ImageView) view.findViewById(R.id.imgver);
            TextView textName = (TextView) view.findViewById(R.id.text_name);
            TextView textContent = (TextView) view.findViewById(R.id.text_content);
            ImageView imgNational = (ImageView) view.findViewById(R.id.img_national);

            // Both images and both texts are reloaded on every call, since the same view serves
            // many positions.
            Glide.with(context).load(info.getMainPicUrl()).into(img);
            Glide.with(context).load(info.getNationaIconUrl()).into(imgNational);
            textContent.setText(info.getTitle());
            textName.setText(info.getOrigiAuthorName());
            // 根据position 可以确定viewPage当前的item布局
            try {
                ((ViewGroup) container).addView(vps.get(position % vps.size()));
            } catch (Exception e) {
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the article only if the touch that produced this click stayed under
                    // the slop, so a swipe across a banner does not open it.
                    if (isClicked) {
                        Bundle bun = new Bundle();
                        bun.putString("articleID", info.getArticleID());
                        ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, bun);
                    }
                }
            });

            return vps.get(position % vps.size());
        }

    }

    // 定时器
    class TimerRunnable implements Runnable {
        /**
         * Moves the background pager on by one page, then reposts itself 3 s later on whatever
         * Handler the handler field holds at that moment. The loop ends when the pager field is
         * null after unbind, or when the handler's callbacks are removed.
         */
        @Override
        public void run() {
            if (null != viewpagerbg) {
                int curItem = viewpagerbg.getCurrentItem();
                viewpagerbg.setCurrentItem(curItem + 1);
                if (null != handler) {
                    handler.postDelayed(this, 3000);
                }
            }
        }
    }

    //去掉viewpager重复图片
    private List<BannerTopnfo> removeDuplicate(List<BannerTopnfo> list) {
        // Keeps the first banner for each article ID and removes later ones in place. j walks down
        // from the end, so removals do not shift positions that are still to be checked. [A,B,A,C]
        // loses the A at index 2, giving [A,B,C]; the input list itself is changed and returned.
        for (int i = 0; i < list.size(); i++) {

            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).getArticleID()
                        .equals(list.get(j).getArticleID())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    //根据viewpager的size初始化小圆点
    private void initCircle(int count) {
        // Rebuilds the dots inside ll_point: count dots of 8 dp with 4 dp margins, the first pink
        // and the rest grey, stored in txtPoints in order so changePoints can index them. It calls
        // getView(), so it needs the fragment's view to exist.
        llPoint = (LinearLayout) getView().findViewById(R.id.ll_point);
        txtPoints = new ArrayList<TextView>();
        if (llPoint != null) {
            llPoint.removeAllViews();
        }
        int m = DpToPxUTil.dip2px(getActivity(), 4);
        for (int i = 0; i < count; i++) {
            TextView txt = new TextView(getActivity());
            if (i == 0) {
                txt.setBackgroundResource(R.mipmap.point_pink);
            } else {
                txt.setBackgroundResource(R.mipmap.point_grey);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DpToPxUTil.dip2px(getActivity(), 8),
                    DpToPxUTil.dip2px(getActivity(), 8));
            params.setMargins(m, m, m, m);
            txt.setLayoutParams(params);
            txtPoints.add(txt);
            llPoint.addView(txt);
        }
    }

    //改变小圆点状态
    protected void changePoints(int pos) {
        // Colours dot pos pink and every other dot grey, so a pos outside the list leaves all dots
        // grey.
        if (txtPoints != null) {
            for (int i = 0; i < txtPoints.size(); i++) {
                if (pos == i) {
                    txtPoints.get(i).setBackgroundResource(R.mipmap.point_pink);
                } else {
                    txtPoints.get(i).setBackgroundResource(R.mipmap.point_grey);
                }
            }
        }
    }

    // 定时器
    class VTimerRunnable implements Runnable {
        /**
         * Does the same as TimerRunnable for the top pager, using viewpager and vhandler.
         */
        @Override
        public void run() {
            if (null != viewpager) {
                int curItem = viewpager.getCurrentItem();
                viewpager.setCurrentItem(curItem + 1);
                if (null != vhandler) {
                    vhandler.postDelayed(this, 3000);
                }
            }
        }
    }

    //根据顶部viewpager的size初始化小圆点
    private void VinitCircle(int count) {
        // Top-pager counterpart of initCircle, filling vll_point and VtxtPoints.
        VllPoint = (LinearLayout) getView().findViewById(R.id.vll_point);
        VtxtPoints = new ArrayList<TextView>();
        int m = DpToPxUTil.dip2px(getActivity(), 4);
        if (VllPoint != null) {
            VllPoint.removeAllViews();
        }
        for (int i = 0; i < count; i++) {
            TextView txt = new TextView(getActivity());
            if (i == 0) {
                txt.setBackgroundResource(R.mipmap.point_pink);
            } else {
                txt.setBackgroundResource(R.mipmap.point_grey);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DpToPxUTil.dip2px(getActivity(), 8),
                    DpToPxUTil.dip2px(getActivity(), 8));
            params.setMargins(m, m, m, m);
            txt.setLayoutParams(params);
            VtxtPoints.add(txt);
            VllPoint.addView(txt);
        }
    }

    //去掉顶部viewpager重复图片
    private List<BannersInfo> vremoveDuplicate(List<BannersInfo> list) {
        // Uses the same in-place, keep-first de-duplication as removeDuplicate, but compares
        // picture URLs.
        for (int i = 0; i < list.size(); i++) {

            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).getPicUrl()
                        .equals(list.get(j).getPicUrl())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    //改变顶部viewpager小圆点状态
    protected void vchangePoints(int pos) {
        if (VtxtPoints != null) {
            for (int i = 0; i < VtxtPoints.size(); i++) {
                if (pos == i) {
                    VtxtPoints.get(i).setBackgroundResource(R.mipmap.point_pink);
                } else {
                    VtxtPoints.get(i).setBackgroundResource(R.mipmap.point_grey);
                }
            }
        }
    }

    /**
     * isExpand makes reduce and the background swap run once per departure from the top, while
     * every callback at offset 0 reapplies the wide form.
     */
    @Override
    public void onScroll(int scrollY, int oldScrollY) {
        // 离开顶部时收起搜索框，回到顶部时展开
        if (scrollY > 0 && isExpand) {
            Log.i("Tag", "reduce()");
            reduce();
            isExpand = false;
            llSearch.setBackgroundResource(R.drawable.shape_bg);

        } else if (scrollY == 0) {
            Log.i("Tag", "expand()");
            expand();
            isExpand = true;
            llSearch.setBackgroundResource(R.mipmap.searchbg01);
        }
    }

    /**
     * ScrollView 在滑动到顶部时展开搜索框
     */
    private void expand() {
        tvSearch.setCompoundDrawablePadding(DpToPxUTil.dip2px(getActivity(),7));
        tvSearch.setText("搜索专家、家长、文章、视频");

        RelativeLayout.LayoutParams LayoutParams1 = (RelativeLayout.LayoutParams) llSearch.getLayoutParams();
        // The wide form fills the parent's width, less the 10 dp margins on each side.
        LayoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        LayoutParams1.setMargins(dip2px(10), dip2px(10), dip2px(10), dip2px(10));
        llSearch.setLayoutParams(LayoutParams1);

        beginDelayedTransition(llSearch);
    }

    /**
     * ScrollView向上滑动时缩放搜索控件
     */
    private void reduce() {

        tvSearch.setText("");

        RelativeLayout.LayoutParams LayoutParams1 = (RelativeLayout.LayoutParams) llSearch.getLayoutParams();
        // The collapsed form is a fixed 60 dp box with the text cleared and no drawable padding.
        LayoutParams1.width = dip2px(60);
        LayoutParams1.setMargins(dip2px(10), dip2px(10), dip2px(10), dip2px(10));
        llSearch.setLayoutParams(LayoutParams1);
        tvSearch.setCompoundDrawablePadding(0);

        beginDelayedTransition(llSearch);
    }


    void beginDelayedTransition(ViewGroup view) {
        // Each call creates a new 250 ms AutoTransition, and mSet keeps the latest one; it is
        // started on llSearch after the new layout parameters are set.
        mSet = new AutoTransition();
        mSet.setDuration(250);
        TransitionManager.beginDelayedTransition(view, mSet);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dip2px(float dpVale) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 10 dp is 27.5
        // + 0.5 = 28 px, and 60 dp is 165 + 0.5, truncated to 165.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpVale * scale + 0.5f);
    }
}
