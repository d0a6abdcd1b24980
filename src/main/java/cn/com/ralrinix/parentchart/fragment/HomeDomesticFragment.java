/*
 * Shows the domestic home page: a pull-to-refresh scroll view holding a banner, four school-search
 * icons, a vertical news pager and a list of topic sections built from the server's index-page
 * data. getNetData or a pull gesture calls getData, which starts a GetIndexPageService request.
 * Its callback stores pageInfo and calls loadView, which fills the icons, banner and sections and
 * posts new-mission and new-product events. Scrolling and reloads report title expand or collapse
 * states to the IUIEventListener set by the parent. Clicks on icons, section items and links open
 * other activities using the stored pageInfo.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.PocketNewsActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.activity.SchoolMapActivity;
import cn.com.ralrinix.parentchart.activity.SettingAddressActivity;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.activity.TransparentFragmentActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.adapter.DomesticAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.IgnoreMessageModel;
import cn.com.ralrinix.parentchart.bean.IndexPageInfo;
import cn.com.ralrinix.parentchart.bean.JumpSchoolInfo;
import cn.com.ralrinix.parentchart.bean.MiniProgram;
import cn.com.ralrinix.parentchart.bean.ScreenChildItemModel;
import cn.com.ralrinix.parentchart.bean.ScreenChildModel;
import cn.com.ralrinix.parentchart.bean.ScreenModel;
import cn.com.ralrinix.parentchart.bean.ScreenParentModel;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesLastTime;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.VerticalViewPager;
import cn.com.ralrinix.parentchart.view.banner.BannerView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.GetIndexPageService;
import cn.com.ralrinix.parentchart.web.service.IgnoreService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.edison.share_sdk.MiniProgramUtil;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeDomesticFragment extends AbsPureFragment implements Runnable,
        PullableScrollView.OnScrollListenerTo,
        PullToRefreshLayout.OnRefreshListener, BaseAdapter.OnItemClickListener {

    @Bind(R.id.refresh_view)
    PullToRefreshLayout mRefreshLayout;
    @Bind(R.id.scroll_domestic)
    PullableScrollView scrollDomestic;
    @Bind(R.id.vp_news)
    VerticalViewPager vpNews;
    @Bind(R.id.img_01)
    ImageView img01;
    @Bind(R.id.img_02)
    ImageView img02;
    @Bind(R.id.img_03)
    ImageView img03;
    @Bind(R.id.img_04)
    ImageView img04;
    @Bind(R.id.text_01)
    TextView text01;
    @Bind(R.id.text_02)
    TextView text02;
    @Bind(R.id.text_03)
    TextView text03;
    @Bind(R.id.text_04)
    TextView text04;
    @Bind(R.id.bannerView)
    BannerView bannerView;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.ll_special_topic)
    LinearLayout llSpecialTopic;

    /**
     * Set only in onAttach; getData returns early while it is null, so no request starts before
     * attachment.
     */
    private Context mContext;
    /**
     * Receives UPDATE_EXPAND, UPDATE_COLLAPSE and UPDATE_MESSAGE codes; every call site checks it
     * for null, so the fragment works without a listener.
     */
    private IUIEventListener eventListener;
    private List<BannersInfo> bannersList = new ArrayList<>();
    /**
     * Scroll offset at which the title switches to expanded; set in onInit from
     * ScreenUtil.dip2px(6f).
     */
    private int changeTitleDistance;
    /**
     * Read from the "phrase" argument; sent with every index-page request and passed on to the
     * news screen.
     */
    private String phrase;
    /**
     * Holds the latest request so getData can cancel it before starting another.
     */
    private GetIndexPageService indexPageService;
    /**
     * Last successful index-page response; onClick reads it, so icon clicks do nothing until a
     * load has succeeded.
     */
    private IndexPageInfo pageInfo;
    private List<JumpSchoolInfo> schoolIconList;
    /**
     * Read from BTPreferencesLastTime before each request and sent with it alongside the mission
     * time below.
     */
    private long productCenterLastRequestTime;
    private long missionCenterLastRequestTime;
    /**
     * True when this fragment hid the floating audio view before opening the ignore screen;
     * onResume uses it to show the view again exactly once.
     */
    private boolean isPlay;
    /**
     * Set only after a successful non-null response; getNetData uses it to choose between loading
     * and just resyncing the title.
     */
    private boolean isLoadSuccess;
    /**
     * Item whose ignore control was tapped last; onActivityResult sends the chosen ignore type for
     * it.
     */
    private ScreenChildItemModel changeItemModel;

    /**
     * Drives news auto-scrolling in a loop with run(): run sends message 0, the handler advances
     * vpNews one page and reposts this fragment as a Runnable after 2000 ms, which sends message 0
     * again. onDestroy removes the pending Runnable.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // vpNews is null once views are unbound; then nothing is reposted and the loop
                // ends.
                if (vpNews != null) {
                    int item = vpNews.getCurrentItem();
                    vpNews.setCurrentItem(item + 1);
                    //定时器开启
                    mHandler.postDelayed(HomeDomesticFragment.this, 2000);
                }
            }

        }

    };

    @Override
    protected int getBody() {
        return R.layout.fm_home_domestic;
    }

    @Override
    public void onClose() {

    }

    @Override
    protected boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A missing key yields an empty phrase; args itself is dereferenced, so it must not be
        // null.
        phrase = args.getString("phrase", "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void getNetData() {
        // isAdded keeps this from running before the fragment joins an activity or after it
        // leaves.
        if (isAdded()) {
            if (!isLoadSuccess) {
                // Until one load succeeds, every call retries, with the loading dialog requested.
                getData(true);
            } else {
                // Already loaded: only re-send the title state for the current scroll position,
                // using the same threshold rule as onScroll.
                int scrollY = scrollDomestic.getScrollY();
                if (eventListener != null) {
                    if (scrollY >= changeTitleDistance) {
                        eventListener.update(HomeFragment.UPDATE_EXPAND, null);
                    } else {
                        eventListener.update(HomeFragment.UPDATE_COLLAPSE, null);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The address is read from the saved user on each resume, so a change saved while another
        // screen was open shows on return; "" + turns a null address into the text "null".
        User user = BTPreferences.getInstance(App.instance).getmUser();
        tvAddress.setText("" + user.getAddress());
        // Restores the floating audio view hidden by the section click handler in loadView; the
        // two message flags are OR-ed so one broadcast both shows the view and starts its
        // rotation.
        if (isPlay) {
            isPlay = false;
            App.instance.isShowFloatingView = true;
            ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance starts unloaded, so the first getNetData fetches data.
        isLoadSuccess = false;
    }

    @Override
    public void onInit() {
        changeTitleDistance = ScreenUtil.dip2px(6f);
        // Load-more is switched off, so only pull-down refresh reaches this fragment and
        // onLoadMore stays empty.
        mRefreshLayout.setLoaMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        scrollDomestic.setOnScrollListenerTo(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(this);
        }
    }

    @Override
    public void setUIListener(IUIEventListener listener) {
        this.eventListener = listener;
    }


    /**
     * scrollY at or above the threshold expands the title, below it collapses; e.g. with a
     * threshold of 18, scrollY 18 expands and 17 collapses.
     */
    @Override
    public void onScroll(int scrollY, int oldScrollY) {
        if (eventListener != null) {
            if (scrollY >= changeTitleDistance) {
                eventListener.update(HomeFragment.UPDATE_EXPAND, null);
            } else {
                eventListener.update(HomeFragment.UPDATE_COLLAPSE, null);
            }
        }

    }

    /**
     * 获取数据
     */
    public void getData(boolean dal) {
        // dal asks for the loading dialog; the request runs either way once the fragment is
        // attached.
        if (mContext == null) return;

        if (eventListener != null) {
            // The title is collapsed at the start of every load, before any data arrives.
            eventListener.update(HomeFragment.UPDATE_COLLAPSE, null);
        }
        if (BTPreferencesLastTime.getInstance(App.instance) != null) {
            // If getInstance returns null both times keep their previous values, which are 0
            // before the first load.
            productCenterLastRequestTime = BTPreferencesLastTime.getInstance(getActivity()).getTime();
            missionCenterLastRequestTime = BTPreferencesLastTime.getInstance(getActivity()).getMissttime();
        }
        // A HomeFragment parent can turn the dialog off through canShowDialog; other listeners
        // leave dal as passed.
        if (eventListener != null && eventListener instanceof HomeFragment && dal) {

            dal = ((HomeFragment) eventListener).canShowDialog();
        }
        if (dal) {
            LoadingUtil.showLoading(this);
        }
        // Any earlier request is cancelled and replaced, so the field always refers to the newest
        // request.
        if (indexPageService != null) {
            indexPageService.cancel();
            indexPageService = null;
        }
        indexPageService = new GetIndexPageService(mContext);
        indexPageService.getInfo(phrase, productCenterLastRequestTime, missionCenterLastRequestTime, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int what, Object data) {
                // Hidden on every outcome, including when no dialog was shown.
                LoadingUtil.hidding();
                // mRefreshLayout is null once views are unbound; the response is then dropped
                // without touching the page or isLoadSuccess.
                if (mRefreshLayout == null) return;
                // The pull indicator finishes with SUCCEED on both outcomes; a failure surfaces
                // only through the toast below.
                mRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (success) {
                    pageInfo = (IndexPageInfo) data;
                    // A null payload draws nothing and leaves isLoadSuccess false, so the next
                    // getNetData tries again.
                    if (pageInfo != null) {
                        loadView();
                        isLoadSuccess = true;
                    }
                } else {
                    // On failure the callback's data is cast to String and shown as the message.
                    Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs after every successful load; the section container is cleared before rebuilding, so
     * repeated loads replace sections instead of stacking them.
     */
    private void loadView() {
        // Each flag always posts one of its two events, so subscribers get the current state on
        // every load, not only on changes.
        if (pageInfo.isHasNewMission()) {
            EventBus.getDefault().post(new AnyEventBus("havenewmission"));
        } else {
            EventBus.getDefault().post(new AnyEventBus("nonewmission"));

        }
        if (pageInfo.isHasNewProduct()) {
            EventBus.getDefault().post(new AnyEventBus("havenewproduct"));
        } else {
            EventBus.getDefault().post(new AnyEventBus("nonewproduct"));
        }
        if (eventListener != null) {
            // The static HomeFragment flag keeps the message badge visible even when this response
            // reports no new message.
            if (pageInfo.isHasNewMessage() || HomeFragment.isHasNewMessage) {
                eventListener.update(HomeFragment.UPDATE_MESSAGE, View.VISIBLE);
            } else {
                eventListener.update(HomeFragment.UPDATE_MESSAGE, View.GONE);
            }
        }

        schoolIconList = pageInfo.getIconSearchConfigList();
        // Icons and titles are filled only when exactly four configs arrive; any other count
        // leaves the previous images and texts in place.
        if (schoolIconList != null && schoolIconList.size() == 4) {
            Glide.with(mContext).load(schoolIconList.get(0).getConfigIconUrl()).into(img01);
            Glide.with(mContext).load(schoolIconList.get(1).getConfigIconUrl()).into(img02);
            Glide.with(mContext).load(schoolIconList.get(2).getConfigIconUrl()).into(img03);
            Glide.with(mContext).load(schoolIconList.get(3).getConfigIconUrl()).into(img04);
            text01.setText(schoolIconList.get(0).getConfigTitle());
            text02.setText(schoolIconList.get(1).getConfigTitle());
            text03.setText(schoolIconList.get(2).getConfigTitle());
            text04.setText(schoolIconList.get(3).getConfigTitle());

        }

        // The banner list is replaced by the response's list and the banner view is re-initialised
        // with it.
        bannersList = pageInfo.getBanners();
        bannerView.initViewPager(bannersList);
        //添加帖子
        llSpecialTopic.removeAllViews();
        final List<ScreenModel> scenarioList = pageInfo.getScenarioList();
        if (!EmptyUtil.isListEmpty(scenarioList)) {
            // Each remaining scenario becomes one inflated item_screen block; null scenarios and
            // those with no items are skipped before inflating.
            for (final ScreenModel model : scenarioList) {
                if (model == null) continue;
                ScreenChildModel itemModel = model.getScenarioItemList();
                if (itemModel == null || EmptyUtil.isListEmpty(itemModel.getItemList())) continue;
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_screen, null);
                if (model.getMiniProgram() != null) {
                    View includeView = view.findViewById(R.id.include_mini_program);
                    includeView.setVisibility(View.VISIBLE);
                    ImageView imageView = includeView.findViewById(R.id.iv_mini_program);
                    // The image fills the screen width less 30 dip and keeps a 5.1 to 1 ratio;
                    // e.g. a width of 1020 gives a height of (int)(1020 / 5.1) = 200.
                    int screenWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(30f);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = screenWidth;
                    layoutParams.height = (int) (screenWidth / 5.1);
                    Glide.with(getActivity()).load(model.getMiniProgram().getMainPicUrl()).into(imageView);
                    // The mini program is read from the captured model at click time.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MiniProgram miniProgram = model.getMiniProgram();
                            MiniProgramUtil.openMiniProgram(getActivity(), miniProgram.getMiniProgramId(), miniProgram.getPath());
                        }
                    });
                }
                RecyclerView recyclerView = view.findViewById(R.id.recycler_special_topic);
                TextView tvTagTitle = view.findViewById(R.id.tv_tag_title);
                TextView tvMore = view.findViewById(R.id.tv_more);
                // With two columns and position 0 spanning both, odd positions fall in the left
                // column and even non-zero ones in the right. For example, positions 1 and 2 share
                // a row and only 2 gets the 4-dip left gap. Every cell gets a 12-dip bottom gap.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int adapterPosition = parent.getChildLayoutPosition(view);
                        if (adapterPosition % 2 == 0 && adapterPosition != 0) {
                            outRect.left = ScreenUtil.dip2px(4f);
                        }
                        outRect.bottom = ScreenUtil.dip2px(12f);
                    }
                });
                //这句话是为了，避免RecyclerView进行滑动冲突
                recyclerView.setNestedScrollingEnabled(false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                // Position 0 takes both spans, giving a full-width lead item above a two-column
                // grid.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == 0) {
                            return 2;
                        }
                        return 1;
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                // Starts empty; setList below supplies the items once the block is known to have
                // some.
                DomesticAdapter adapter = new DomesticAdapter(Collections.emptyList());
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                adapter.setOnClickListener(new BaseAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked view's tag is cast to the item model; a view without a tag
                        // is ignored.
                        changeItemModel = (ScreenChildItemModel) view.getTag();
                        if (changeItemModel != null) {
                            // Users who are not logged in are sent to login instead of the ignore
                            // screen, while changeItemModel stays set.
                            if (!LoginUtil.isLogin(getContext())) {
                                ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                            } else {
                                // Hides the floating audio view while the ignore screen is up and
                                // records isPlay so onResume shows it again.
                                if (App.instance.isShowFloatingView) {
                                    isPlay = true;
                                    App.instance.isShowFloatingView = false;
                                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                                }
                                TransparentFragmentActivity.startMe(mContext, (ArrayList<IgnoreMessageModel>) changeItemModel.getIgnoreMsgList());
                            }
                        }
                    }
                });
                if (model.getScenario() != null) {
                    tvTagTitle.setText(model.getScenario().getScenarioName());
                }
                // Opens the topic list for this scenario; nothing happens when the scenario is
                // null.
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenParentModel scenario = model.getScenario();
                        if (scenario != null) {
                            TopicActivity.startMe(mContext, scenario.getScenarioId(), true);
                        }
                    }
                });
                List<ScreenChildItemModel> itemList = itemModel.getItemList();
                // Empty lists were skipped above, so the block is added here together with its
                // items.
                if (!EmptyUtil.isListEmpty(itemList)) {
                    llSpecialTopic.addView(view);
                    adapter.setList(itemList);
                    // The link is made visible when the total count exceeds the items sent; e.g. 4
                    // items with a total count of 10 shows it.
                    if (itemList.size() < model.getTotalCount()) {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    @OnClick({R.id.ll_care_classes, R.id.ll_kindergarten, R.id.ll_primary_school, R.id.ll_international_school,
            R.id.ll_news, R.id.tv_address})
    public void onClick(View view) {
        // Called through the generated binder with the clicked view; each case keys on that view's
        // id.
        switch (view.getId()) {
            // The four icon cases use positions 0 to 3 of the icon config list and each needs
            // pageInfo, a non-null entry at that index and isAvailable. The entry's configId is
            // passed on; when its school nature equals the fixed literal, the leaderboard URL is
            // added and IntlSchoolMapActivity opens, otherwise SchoolMapActivity.
            case R.id.ll_care_classes:
                if (pageInfo != null
                        && !EmptyUtil.isListEmpty(pageInfo.getIconSearchConfigList())
                        && pageInfo.getIconSearchConfigList().get(0) != null && pageInfo.getIconSearchConfigList().get(0).isAvailable()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("configId", pageInfo.getIconSearchConfigList().get(0).getConfigId());
                    if (pageInfo.getIconSearchConfigList().get(0).getSchoolNature().equals("国际学校")) {
                        bundle.putString("url", pageInfo.getInternationalSchoolLeaderBoardUrl());
                        ActivityJump.jumpActivity(getActivity(), IntlSchoolMapActivity.class, bundle);
                    } else {
                        ActivityJump.jumpActivity(getActivity(), SchoolMapActivity.class, bundle);
                    }
                }
                break;
            case R.id.ll_kindergarten:
                // The size check keeps index 1 in range; the first case needs only a non-empty
                // list for index 0.
                if (pageInfo != null &&
                        !EmptyUtil.isListEmpty(pageInfo.getIconSearchConfigList())
                        && pageInfo.getIconSearchConfigList().size() > 1
                        && pageInfo.getIconSearchConfigList().get(1) != null && pageInfo.getIconSearchConfigList().get(1).isAvailable()

                ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("configId", pageInfo.getIconSearchConfigList().get(1).getConfigId());
                    if (pageInfo.getIconSearchConfigList().get(1).getSchoolNature().equals("国际学校")) {
                        bundle.putString("url", pageInfo.getInternationalSchoolLeaderBoardUrl());
                        ActivityJump.jumpActivity(getActivity(), IntlSchoolMapActivity.class, bundle);
                    } else {
                        ActivityJump.jumpActivity(getActivity(), SchoolMapActivity.class, bundle);
                    }
                }
                break;
            case R.id.ll_primary_school:
                if (pageInfo != null &&
                        !EmptyUtil.isListEmpty(pageInfo.getIconSearchConfigList())
                        && pageInfo.getIconSearchConfigList().size() > 2
                        && pageInfo.getIconSearchConfigList().get(2) != null && pageInfo.getIconSearchConfigList().get(2).isAvailable()

                ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("configId", pageInfo.getIconSearchConfigList().get(2).getConfigId());
                    if (pageInfo.getIconSearchConfigList().get(2).getSchoolNature().equals("国际学校")) {
                        bundle.putString("url", pageInfo.getInternationalSchoolLeaderBoardUrl());
                        ActivityJump.jumpActivity(getActivity(), IntlSchoolMapActivity.class, bundle);
                    } else {
                        ActivityJump.jumpActivity(getActivity(), SchoolMapActivity.class, bundle);
                    }
                }


                break;
            case R.id.tv_address:
                Intent intent = new Intent(getActivity(), SettingAddressActivity.class);
                // Request code 1000 is the same code onActivityResult checks.
                startActivityForResult(intent, 1000);
                break;
            case R.id.ll_international_school:
                if (pageInfo != null &&
                        !EmptyUtil.isListEmpty(pageInfo.getIconSearchConfigList())
                        && pageInfo.getIconSearchConfigList().size() > 3
                        && pageInfo.getIconSearchConfigList().get(3) != null && pageInfo.getIconSearchConfigList().get(3).isAvailable()

                ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("configId", pageInfo.getIconSearchConfigList().get(3).getConfigId());
                    if (pageInfo.getIconSearchConfigList().get(3).getSchoolNature().equals("国际学校")) {
                        bundle.putString("url", pageInfo.getInternationalSchoolLeaderBoardUrl());
                        ActivityJump.jumpActivity(getActivity(), IntlSchoolMapActivity.class, bundle);
                    } else {
                        ActivityJump.jumpActivity(getActivity(), SchoolMapActivity.class, bundle);
                    }
                }


                break;
            case R.id.ll_news:
                // Passes the fragment's phrase to the news screen.
                PocketNewsActivity.startMe(getActivity(), phrase);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for result code 500 with a previously tapped item; data must then carry an
        // "ignore_item" parcelable.
        if (requestCode == 1000 && resultCode == 500) {
            if (changeItemModel != null) {
                IgnoreMessageModel model = (IgnoreMessageModel) data.getParcelableExtra("ignore_item");
                LoadingUtil.showLoading(this);
                // Sends the item's scenario item id with the chosen ignore type. The callback only
                // hides the loading dialog, whatever the outcome, and the page is not reloaded.
                new IgnoreService(mContext).ignore(changeItemModel.getScenarioItemId(), model.getIgnoreType(), new OnResultListener() {
                    @Override
                    public void onResult(boolean success, int what, Object data) {
                        LoadingUtil.hidding();
                    }
                });
            }
        }
    }

    @Override
    public void run() {
        // Posting message 0 moves the page change onto the handler, which then schedules the next
        // run.
        mHandler.sendEmptyMessage(0);

    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshView) {
        // Pull refresh reloads without the loading dialog; the pull indicator shows progress
        // instead.
        getData(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshView) {

    }

    /**
     * Shows a new address immediately; a null address prints as "null".
     */
    public void setAddress(String address) {
        tvAddress.setText("" + address);
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        // The destination comes from the first non-null part of the item, checked in the order
        // activity, course, ticket, article, class show; an item with none of them does nothing.
        ScreenChildItemModel model = (ScreenChildItemModel) object;

        if (model.getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("activityID", model.getActivity().getActivityId());
            ActivityJump.jumpActivity(getActivity(), ActivitiesDetailActivity.class, bundle);
        } else if (model.getCourse() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", model.getCourse().getProductId());
            ActivityJump.jumpActivity(getActivity(), CoursepackageActivity.class, bundle);
        } else if (model.getTicket() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", model.getTicket().getProductId());
            ActivityJump.jumpActivity(getActivity(), ProductActivity.class, bundle);
        } else if (model.getArticle() != null) {
            // Topic articles open their link URL in a web view; other articles open by article id.
            if (model.getArticle().isTopic()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", model.getArticle().getLinkUrl());
                ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("articleID", model.getArticle().getArticleID());
                ActivityJump.jumpActivity(getActivity(), ArticleDetailActivity.class, bundle);
            }
        } else if (model.getClassShow() != null) {
            LiveDetailActivity.startMe(getActivity(), model.getClassShow().getProductId(), "");
        }
    }
}
