/*
 * Shows the international-school tab of the home screen. It loads one index page response and
 * fills a school count, the first topic's title, an optional mini-program banner and two
 * two-column grids from it. The first load runs in onInit when the fragment is visible at
 * creation; otherwise it runs in setUserVisibleHint on the first switch to visible. Until a load
 * succeeds, each later switch to visible retries, and pull-to-refresh reloads without a dialog.
 * pageInfo, kept from the last success, feeds the click handlers. schoolBottom and
 * scrollTopMarginBottom, measured after the first layout, drive onScroll's scroll-to-top button
 * animations and the title expand/collapse events sent to eventListener.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import cn.com.ralrinix.parentchart.activity.IntlSchoolMapActivity;
import cn.com.ralrinix.parentchart.activity.LiveDetailActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.adapter.InternationalAdapter;
import cn.com.ralrinix.parentchart.adapter.InternationalServiceConfigAdapter;
import cn.com.ralrinix.parentchart.bean.IndexPageInfo;
import cn.com.ralrinix.parentchart.bean.MiniProgram;
import cn.com.ralrinix.parentchart.bean.SchoolIndexPageConfig;
import cn.com.ralrinix.parentchart.bean.ScreenChildItemModel;
import cn.com.ralrinix.parentchart.bean.ScreenChildModel;
import cn.com.ralrinix.parentchart.bean.ScreenModel;
import cn.com.ralrinix.parentchart.bean.ScreenParentModel;
import cn.com.ralrinix.parentchart.chart.ChatActivity;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencesLastTime;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.GetIndexPageService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.edison.share_sdk.MiniProgramUtil;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.LogUtil;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.Collections;
import java.util.List;

public class HomeInternationalFragment extends AbsPureFragment implements View.OnClickListener, BaseAdapter.OnItemClickListener, PullableScrollView.OnScrollListenerTo, PullToRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach. Used for layout managers, the request service, toasts and navigation.
     */
    private Context mContext;
    /**
     * True from onCreate until the end of onInit. It stops setUserVisibleHint from loading before
     * the views are bound, and lets onInit do the first load.
     */
    private boolean isFirst;

    @Bind(R.id.recycler_special_topic)
    RecyclerView recyclerSpecialTopic;
    private InternationalAdapter mAdapter;
    @Bind(R.id.recycler_service_config)
    RecyclerView recyclerServiceConfig;
    private InternationalServiceConfigAdapter serviceConfigAdapter;
    @Bind(R.id.scroll_international)
    PullableScrollView scrollView;
    /**
     * Bottom edge of rlSchool in scroll content pixels, captured once after the first layout.
     * While it is 0, onScroll leaves the scroll-to-top button alone.
     */
    private int schoolBottom;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.rl_school)
    RelativeLayout rlSchool;
    @Bind(R.id.img_scroll_top)
    ImageView imgScrollTop;
    /**
     * Last successful response, null until one arrives; every click handler checks it before use.
     */
    private IndexPageInfo pageInfo;
    @Bind(R.id.tv_tag_title)
    TextView tvTagTitle;
    @Bind(R.id.tv_school_num)
    TextView tvSchoolNum;
    @Bind(R.id.include_mini_program)
    LinearLayout llMiniProgram;
    @Bind(R.id.iv_mini_program)
    ImageView ivMiniIcon;

    /**
     * Distance from the button's top to the screen height. Translating the button by this amount
     * moves it off the bottom of the screen.
     */
    private int scrollTopMarginBottom;
    /**
     * True while the button is shown or sliding in. onScroll compares it with the scroll position
     * so each direction change starts only one animation, not one per scroll event.
     */
    private boolean isShowScrollTop;
    private ObjectAnimator hideScrollTopAnimator;
    private ObjectAnimator showScrollTopAnimator;
    /**
     * Set on the first successful load and not reset in this class. It switches setUserVisibleHint
     * from retrying the load to resyncing the title state.
     */
    private boolean isLoadSuccess;
    /**
     * Scroll offset in pixels at or beyond which the title is expanded. Set to 6dp in onInit.
     */
    private int changeTitleDistance;
    private IUIEventListener eventListener;

    /**
     * Keeps the host context for later use; set before onCreate and onInit run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Acts only on a hidden-to-visible switch: the old hint, read before super updates it,
        // must be false and the new one true. The fragment must also be added and past onInit,
        // since the views are bound only then.
        if (!(getUserVisibleHint()) && isVisibleToUser && isAdded() && !isFirst) {
            if(!isLoadSuccess){
                getData(true);
            }else {
                // Data is already loaded, so only the host title is resynced to the current
                // scroll. For example, with 3x density 6dp is 18px, so scrollY 40 gives
                // UPDATE_EXPAND and scrollY 0 gives UPDATE_COLLAPSE.
                int scrollY = scrollView.getScrollY();
                if(eventListener != null){
                    if(scrollY >= changeTitleDistance){
                        eventListener.update(HomeFragment.UPDATE_EXPAND,null);
                    }else {
                        eventListener.update(HomeFragment.UPDATE_COLLAPSE,null);
                    }
                }
            }
        }
        // Called last so the getUserVisibleHint check above still sees the previous value.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks a fresh instance so onInit may start the first load.
        isFirst = true;
    }


    @Override
    public void onInit() {

        changeTitleDistance = ScreenUtil.dip2px(6f);

        // Hidden until a load returns a non-empty topic item list.
        tvMore.setVisibility(View.GONE);

        // Only pull-down refresh is used; onLoadMore is left empty.
        refreshLayout.setLoaMore(false);
        refreshLayout.setOnRefreshListener(this);

        // Position 0 spans both columns and all others take one. With 5 items, item 0 fills row
        // one, items 1–2 share row two and items 3–4 share row three.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        recyclerSpecialTopic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                // Because item 0 fills a whole row, even positions above 0 (2, 4, …) land in the
                // right column. They get a 4dp left gap from their neighbour.
                if (childLayoutPosition % 2 == 0 && childLayoutPosition != 0) {
                    outRect.left = ScreenUtil.dip2px(4f);
                }
                outRect.bottom = ScreenUtil.dip2px(12f);
            }
        });
        // The grid sits inside the outer scroll view; with nested scrolling off, only the outer
        // view scrolls.
        recyclerSpecialTopic.setNestedScrollingEnabled(false);
        recyclerSpecialTopic.setLayoutManager(manager);
        // Starts empty; getData swaps in the loaded items via setList.
        recyclerSpecialTopic.setAdapter(mAdapter = new InternationalAdapter(Collections.<ScreenChildItemModel>emptyList()));
        mAdapter.setOnItemClickListener(this);

        scrollView.setOnScrollListenerTo(this);

        // Vertical scrolling is disabled, so this grid lays out all rows and the outer scroll view
        // scrolls them.
        recyclerServiceConfig.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerServiceConfig.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                // This grid has no full-width item, so even positions are the left column. They
                // get an 8dp right gap toward the right column.
                if (childLayoutPosition % 2 == 0) {
                    outRect.right = ScreenUtil.dip2px(8);
                }
                outRect.bottom = ScreenUtil.dip2px(8);
            }
        });
        recyclerServiceConfig.setAdapter(serviceConfigAdapter = new InternationalServiceConfigAdapter(Collections.<SchoolIndexPageConfig>emptyList()));
        serviceConfigAdapter.setOnItemClickListener(this);

        // Measures once, after the first layout pass, because positions are 0 before layout. The
        // listener removes itself first so later layouts do not overwrite the values.
        rlSchool.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlSchool.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                schoolBottom = rlSchool.getBottom();
                scrollTopMarginBottom = ScreenUtil.getScreenHeight() - imgScrollTop.getTop();
                LogUtil.e("scrollTopMarginBottom :: " + scrollTopMarginBottom);
            }
        });

        // Loads right away only if the fragment is visible when first initialised. Otherwise
        // setUserVisibleHint loads it when the user switches to this tab.
        if (getUserVisibleHint() && isFirst) {
            getData(true);
        }

        // From here on, setUserVisibleHint handles visibility changes.
        isFirst = false;

    }

    /**
     * Receives the host's listener. getData only asks it about the dialog when it is a
     * HomeFragment.
     */
    @Override
    public void setUIListener(IUIEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * isShowDialog is only a request. With a HomeFragment host it is also gated by canShowDialog,
     * so both must agree before the loading dialog appears.
     */
    public void getData(boolean isShowDialog) {
        if (eventListener != null && eventListener instanceof HomeFragment && isShowDialog) {
            isShowDialog = ((HomeFragment) eventListener).canShowDialog();
        }

        if (eventListener != null) {
            // Collapses the host title at the start of every load, matching a view that is about
            // to be refilled.
            eventListener.update(HomeFragment.UPDATE_COLLAPSE, null);
        }

        if (isShowDialog) LoadingUtil.showLoading(this);
        long ctime = 0;
        long stime = 0;
        // The last-time values default to 0 when the preference store is unavailable.
        if (BTPreferencesLastTime.getInstance(App.instance) != null) {
            ctime = BTPreferencesLastTime.getInstance(mContext).getTime();
            stime = BTPreferencesLastTime.getInstance(mContext).getMissttime();
        }
        // Any request still in flight is cancelled and dropped, so a refresh replaces rather than
        // overlaps an earlier load.
        if (indexPageService != null) {
            indexPageService.cancel();
            indexPageService = null;
        }

        indexPageService = new GetIndexPageService(mContext);
        indexPageService.getInfo("国际学校", ctime, stime, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int msgcode, Object msgobj) {
                // The dialog is hidden on success and failure alike. A null refreshLayout means
                // the views were already unbound, so the callback stops before touching them.
                LoadingUtil.hidding();
                if(refreshLayout == null) return;

                // The refresh indicator is always finished with SUCCEED, even when the request
                // failed.
                refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                if (isSuccess) {
                    isLoadSuccess = true;

                    pageInfo = (IndexPageInfo) msgobj;

                    tvSchoolNum.setVisibility(View.VISIBLE);
                    tvSchoolNum.setText(pageInfo.getInternationalSchoolCount());

                    List<ScreenModel> scenarioList = pageInfo.getScenarioList();
                    if (!EmptyUtil.isListEmpty(scenarioList)) {
                        // Only the first scenario in the list feeds the title, the banner and the
                        // topic grid.
                        final ScreenModel screenModel = scenarioList.get(0);
                        if (screenModel != null) {
                            if (screenModel.getScenario() != null) {
                                tvTagTitle.setText(screenModel.getScenario().getScenarioName());
                            }

                            ScreenChildModel scenarioItemList = screenModel.getScenarioItemList();
                            if (scenarioItemList != null) {
                                // The banner is shown only when the scenario has both an item list
                                // and a mini program.
                                MiniProgram miniProgram = screenModel.getMiniProgram();
                                if (miniProgram != null) {
                                    llMiniProgram.setVisibility(View.VISIBLE);

                                    // The banner spans the screen minus 30dp, at a 5.1:1 ratio.
                                    // For example, a 1080px-wide screen at 3x density gives 1080 -
                                    // 90 = 990px wide and 990 / 5.1 ≈ 194.1, truncated to 194px
                                    // high.
                                    int imgW = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(30);
                                    double imgH = imgW / 5.1;

                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivMiniIcon.getLayoutParams();
                                    layoutParams.width = imgW;
                                    layoutParams.height = (int) imgH;
                                    Glide.with(getActivity())
                                            .load(screenModel.getMiniProgram().getMainPicUrl())
                                            .placeholder(R.mipmap.defaultpeople02)
                                            .error(R.mipmap.defaultpeople02)
                                            .into(ivMiniIcon);

                                    // Reads the mini program from screenModel again at tap time,
                                    // then opens it by id and path.
                                    ivMiniIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            MiniProgram miniProgram = screenModel.getMiniProgram();
                                            MiniProgramUtil.openMiniProgram(getActivity(), miniProgram.getMiniProgramId(), miniProgram.getPath());
                                        }
                                    });
                                }

                                List<ScreenChildItemModel> list = scenarioItemList.getItemList();
                                if (!EmptyUtil.isListEmpty(list)) {
                                    // Replaces the grid items and reveals tvMore only when the
                                    // list is non-empty; an empty list leaves both as they were.
                                    mAdapter.setList(list);
                                    tvMore.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    List<SchoolIndexPageConfig> schoolIndexPageConfigList = pageInfo.getSchoolIndexPageConfigList();
                    // An empty config list keeps whatever the grid showed before.
                    if (!EmptyUtil.isListEmpty(schoolIndexPageConfigList)) {
                        serviceConfigAdapter.setList(schoolIndexPageConfigList);
                    }

                } else {
                    // On failure, msgobj is treated as the error message text.
                    Toast.makeText(mContext, (String) msgobj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The request currently in flight, kept so getData can cancel it before starting the next one.
     */
    private GetIndexPageService indexPageService;

    @OnClick({R.id.img_scroll_top, R.id.tv_more, R.id.img_consultation, R.id.rl_school})
    @Override
    public void onClick(View v) {
        // Each case first needs its data from pageInfo, except scroll-to-top, which only scrolls
        // the outer view back to 0.
        switch (v.getId()) {
            case R.id.img_scroll_top: {
                scrollView.smoothScrollTo(0, 0);
            }
            break;

            case R.id.tv_more: {
                // Opens the topic page for the same first scenario whose items fill the grid.
                if (pageInfo != null) {
                    List<ScreenModel> scenarioList = pageInfo.getScenarioList();
                    if (!EmptyUtil.isListEmpty(scenarioList)) {
                        ScreenModel screenModel = scenarioList.get(0);
                        ScreenParentModel scenario = screenModel.getScenario();
                        if (scenario != null) {
                            TopicActivity.startMe(mContext, scenario.getScenarioId(), true);
                        }
                    }
                }
            }
            break;

            case R.id.img_consultation: {
                // Opens a chat with the customer service user from the response, using its
                // identifier.
                if (pageInfo != null && pageInfo.getInternationalSchoolCustomerServiceUser() != null) {
                    String tencentIdentifier = pageInfo.getInternationalSchoolCustomerServiceUser().getTencentIdentifier();
                    ChatActivity.navToChat(mContext, tencentIdentifier);
                }
            }
            break;

            case R.id.rl_school: {
                if (pageInfo != null) {
                    Bundle bundle = new Bundle();
                    // Opens the school map with the leaderboard page and its share link; configId
                    // is passed explicitly as null.
                    bundle.putString("configId",null);
                    bundle.putString("url",pageInfo.getInternationalSchoolLeaderBoardUrl());
                    bundle.putString("shareUrl",pageInfo.getInternationalSchoolLeaderBoardShareUrl());
                    ActivityJump.jumpActivity(getActivity(),IntlSchoolMapActivity.class,bundle);
                }
            }
            break;
        }
    }

    @Override
    public void onScroll(int scrollY, int oldScrollY) {
        // Hides the button once the view is scrolled back above the school row, and shows it once
        // scrolled past. With schoolBottom 600, scrollY 700 while hidden shows it, and scrollY 500
        // while shown hides it. The title state is then updated on every scroll event.
        if(schoolBottom != 0 && schoolBottom >= scrollY && isShowScrollTop){
            LogUtil.e("hideScrollTopAnimation schoolBottom :: " + schoolBottom);
            LogUtil.e("hideScrollTopAnimation isShowScrollTop :: " + isShowScrollTop);
            LogUtil.e("hideScrollTopAnimation scrollY :: " + scrollY);
            hideScrollTopAnimation();
        }else if(schoolBottom != 0 && schoolBottom < scrollY && !isShowScrollTop){
            LogUtil.e("showScrollTopAnimation schoolBottom :: " + schoolBottom);
            LogUtil.e("showScrollTopAnimation isShowScrollTop :: " + isShowScrollTop);
            LogUtil.e("showScrollTopAnimation scrollY :: " + scrollY);
            showScrollTopAnimation();
        }
        if(eventListener != null){
            if(scrollY >= changeTitleDistance){
                eventListener.update(HomeFragment.UPDATE_EXPAND,null);
            }else {
                eventListener.update(HomeFragment.UPDATE_COLLAPSE,null);
            }
        }
    }

    /**
     * Sets the flag first so further scroll events do not restart the hide. Cancelling a running
     * show animation fires its cancel callback, which snaps the button to translation 0 before
     * this slide begins.
     */
    private void hideScrollTopAnimation() {
        isShowScrollTop = false;
        if (hideScrollTopAnimator != null) {
            hideScrollTopAnimator.cancel();
            hideScrollTopAnimator = null;
        }
        if (showScrollTopAnimator != null) {
            showScrollTopAnimator.cancel();
            showScrollTopAnimator = null;
        }

        // Slides the button from its place down by scrollTopMarginBottom over 800 ms. It is made
        // invisible at the end, or at once if cancelled.
        hideScrollTopAnimator = ObjectAnimator.ofFloat(imgScrollTop, "translationY", 0, scrollTopMarginBottom);
        hideScrollTopAnimator.setDuration(800);
        hideScrollTopAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imgScrollTop.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel, the button jumps to the fully hidden position so a following show
                // starts from a known state.
                imgScrollTop.setTranslationY(scrollTopMarginBottom);
                imgScrollTop.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        hideScrollTopAnimator.start();
    }

    /**
     * Mirrors hideScrollTopAnimation: it cancels both animators, then slides the button up from
     * off-screen to 0 over 800 ms.
     */
    private void showScrollTopAnimation() {
        isShowScrollTop = true;
        if (hideScrollTopAnimator != null) {
            hideScrollTopAnimator.cancel();
            hideScrollTopAnimator = null;
        }
        if (showScrollTopAnimator != null) {
            showScrollTopAnimator.cancel();
            showScrollTopAnimator = null;
        }

        showScrollTopAnimator = ObjectAnimator.ofFloat(imgScrollTop, "translationY", scrollTopMarginBottom, 0);
        showScrollTopAnimator.setDuration(800);
        showScrollTopAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at the start so the slide-in can be seen; a cancelled hide has just
                // set it invisible.
                imgScrollTop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel, the button jumps to its resting place and stays visible.
                imgScrollTop.setTranslationY(0);
                imgScrollTop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        showScrollTopAnimator.start();
    }


    /**
     * Both grids share this handler, so it branches on the item's type. For a topic item, the
     * first non-null link in the order activity, course, ticket, article, live class decides the
     * screen; an item with none does nothing.
     */
    @Override
    public void onItemClick(View v, int position, Object item) {
        if (item instanceof ScreenChildItemModel) {
            ScreenChildItemModel model = (ScreenChildItemModel) item;
            if (model.getActivity() != null) {//跳转到活动详情页
                Bundle bundle = new Bundle();
                bundle.putString("activityID", model.getActivity().getActivityId());
                ActivityJump.jumpActivity(getActivity(), ActivitiesDetailActivity.class, bundle);
            } else if (model.getCourse() != null) {//跳转到课程详情页
                Bundle bundle = new Bundle();
                bundle.putString("productId", model.getCourse().getProductId());
                ActivityJump.jumpActivity(getActivity(), CoursepackageActivity.class, bundle);
            } else if (model.getTicket() != null) {//跳转到票务详情页
                Bundle bundle = new Bundle();
                bundle.putString("productId", model.getTicket().getProductId());
                ActivityJump.jumpActivity(getActivity(), ProductActivity.class, bundle);
            } else if (model.getArticle() != null) {//跳转到文章详情页
                // Topic articles open their link URL in a web view; other articles open the
                // article detail screen by id.
                if (model.getArticle().isTopic()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", model.getArticle().getLinkUrl());
                    ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", model.getArticle().getArticleID());
                    ActivityJump.jumpActivity(getActivity(), ArticleDetailActivity.class, bundle);
                }
            } else if (model.getClassShow() != null) {//跳转到直播详情页
                LiveDetailActivity.startMe(mContext, model.getClassShow().getProductId(), "");
            }
        } else if (item instanceof SchoolIndexPageConfig) {
            SchoolIndexPageConfig config = (SchoolIndexPageConfig) item;

            // Service config entries open their external link in a web view with the title and
            // share link.
            Bundle bundle = new Bundle();
            bundle.putString("title", config.getTitle());
            bundle.putString("url", config.getExtLinkUrl());
            bundle.putString("shareUrl", config.getShareLinkUrl());
            ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
        }
    }


    /**
     * Pull-to-refresh passes false, so no loading dialog appears on top of the pull indicator.
     */
    @Override
    public void onRefresh(PullToRefreshLayout ptlayout) {
        getData(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout ptlayout) {
    }

    @Override
    protected int getBody() {
        // Layout whose ids the binder resolves.
        return R.layout.fm_home_international;
    }

    @Override
    protected boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void onClose() {

    }
}
