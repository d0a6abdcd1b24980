/*
 * Shows one topic with its header, follower avatars, follow buttons, article list and
 * preferred-product grid, and lets the user follow it, share it or open related screens. onCreate
 * binds the views and calls getData. getData fetches a TopicInfo into info and fills the header
 * and both lists from it; pull-to-refresh repeats the same path. Every tap handler except back
 * reads info, so those taps assume a load has already succeeded. Sharing goes through
 * ShareFragment, which reports its outcome through update. The isPlay flag carries the hidden
 * state of the floating audio view from the share tap to the popup's close.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import cn.com.ralrinix.parentchart.adapter.PreferredAdapter;
import cn.com.ralrinix.parentchart.adapter.TopicArticleAdapter;
import cn.com.ralrinix.parentchart.bean.PreferredMenuModel;
import cn.com.ralrinix.parentchart.bean.PreferredModel;
import cn.com.ralrinix.parentchart.bean.ShareModel;
import cn.com.ralrinix.parentchart.bean.TopicArticle;
import cn.com.ralrinix.parentchart.bean.TopicInfo;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.fragment.ShareFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.ShareSuccessUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.web.service.FollowScreenService;
import cn.com.ralrinix.parentchart.web.service.FollowTagService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.ShareService;
import cn.com.ralrinix.parentchart.web.service.TopicService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.CommonUtil;
import com.obravex.common.view.BaseAdapter;
import com.obravex.common.view.NoScrollRecyclerView;
import com.obravex.common.view.refresh.SwipeRefreshLayout;

import java.util.List;

/**
 * Implements IUIEventListener to receive ShareFragment results in update, and the refresh listener
 * to reload on pull-down.
 */
public class TopicActivity extends BaseActivity implements IUIEventListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Keys for the start Intent's extras, written by startMe and read back in onCreate.
     */
    public static final String EXTRA_TOPIC_ID = "topicID";
    public static final String EXTRA_FROM = "from";
    /**
     * Holds the last shown share fragment, so back presses can go to it first.
     */
    private ShareFragment popupWindow;
    /**
     * imgList and rlList are parallel by index: slot i's avatar image sits inside rlList[i], and
     * both arrays always have four entries.
     */
    private CircleImageView[] imgList;
    private RelativeLayout[] rlList;


    @Bind(R.id.text_topicname)
    TextView textTopicname;
    @Bind(R.id.text_topdesc)
    TextView textTopdesc;
    @Bind(R.id.img_back)
    ImageView detailBack;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;

    @Bind(R.id.img01)
    CircleImageView img01;
    @Bind(R.id.img02)
    CircleImageView img02;
    @Bind(R.id.img03)
    CircleImageView img03;
    @Bind(R.id.img04)
    CircleImageView img04;
    @Bind(R.id.rl)
    RelativeLayout rl;

    @Bind(R.id.text_fansnumber)
    TextView textFansNumber;
    @Bind(R.id.tv_body_attention)
    TextView tvBodyAttention;
    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_attention)
    TextView tvTitleAttention;

    @Bind(R.id.rl_01)
    RelativeLayout rl01;
    @Bind(R.id.rl_02)
    RelativeLayout rl02;
    @Bind(R.id.rl_03)
    RelativeLayout rl03;
    @Bind(R.id.rl_04)
    RelativeLayout rl04;

    @Bind(R.id.recycler_preferred)
    NoScrollRecyclerView recyclerPreferred;
    @Bind(R.id.recycler_article)
    NoScrollRecyclerView recyclerArticle;

    @Bind(R.id.ll_container)
    LinearLayout llContainer;

    @Bind(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @Bind(R.id.ll_body_article)
    LinearLayout llBodyArticle;
    @Bind(R.id.ll_body_preferred)
    LinearLayout llBodyPreferred;
    @Bind(R.id.tv_article_more)
    TextView tvArticleMore;
    @Bind(R.id.tv_preferred_more)
    TextView tvPreferredMore;
    @Bind(R.id.view_bottom)
    View viewBottom;


    private String topicID;
    /**
     * Last successful response. It is null until the first load succeeds, and follow toggles
     * change it locally.
     */
    private TopicInfo info;
    /**
     * Picks which backend path is used for loading, following and the fans screen, and is passed
     * on to the list screen.
     */
    private boolean isFromHome;
    /**
     * True only between hiding the floating audio view for a share and showing it again when the
     * popup closes.
     */
    private boolean isPlay;



    /**
     * Order matters: setContentView must run before ButterKnife.bind, and bind must run before the
     * arrays are built, because the arrays copy the field values at that moment and would hold
     * nulls otherwise.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        // Assumes the Intent carries an extras Bundle, as startMe always supplies.
        topicID = getIntent().getExtras().getString(EXTRA_TOPIC_ID);
        isFromHome = getIntent().getExtras().getBoolean(EXTRA_FROM);

        imgList = new CircleImageView[]{img01, img02, img03, img04};
        rlList = new RelativeLayout[]{rl01, rl02, rl03, rl04};
        refreshView.setOnRefreshListener(this);
        // The loading dialog shown here is dismissed by getData's callback on success and on
        // failure.
        LoadingUtil.showLoading(this);
        getData();

    }

    /**
     * Packs both extras into one Bundle under the keys onCreate reads, so callers don't need to
     * know them.
     */
    public static void startMe(Context context, String topicId, boolean isFrom) {
        Intent intent = new Intent(context, TopicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TOPIC_ID, topicId);
        bundle.putBoolean(EXTRA_FROM, isFrom);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shared by the first load and by onRefresh. Each call creates a new service request, and the
     * result always replaces info.
     */
    public void getData() {
        // isFromHome chooses between the two integer selectors the service expects.
        new TopicService().getTopicList(isFromHome ? 1 : 0, topicID, new OnResultListener() {
            @Override
            public void onResult(boolean success, int code, Object result) {
                // Both indicators are cleared, whichever one was shown, because either entry point
                // ends here.
                LoadingUtil.hidding();
                refreshView.setRefreshing(false);
                if (success) {
                    info = (TopicInfo) result;
                    // A null result counts as success but changes nothing, so the screen keeps its
                    // previous contents.
                    if (info != null) {
                        initHeaderInfo();
                        llContainer.setVisibility(View.VISIBLE);
                        setArticleContainer();
                        setPreferredContainer();
                    }
                } else {
                    // String.valueOf is used because result is an untyped Object on failure and
                    // may be null.
                    Toast.makeText(TopicActivity.this, String.valueOf(result), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Fills the header from info, then always refreshes the follow buttons. With zero followers,
     * the count text and avatar slots are left as the layout set them.
     */
    private void initHeaderInfo() {
        Glide.with(this).load(info.getBackgroundImg()).into(imgBg);
        textTopicname.setText(info.getTopicName());
        tvTitle.setText(info.getTopicName());
        textTopdesc.setText(info.getTopicDescription());
        // The first text set here is replaced in the more-than-four branch and hidden in the
        // four-or-fewer branch.
        if (info.getFollowerNumber() != 0) {
            textFansNumber.setText(info.getFollowerNumber() + "+");
            List<UserInfo> followerList = info.getFollowerList();

            // With four or fewer followers, the count is hidden and only as many slots as the list
            // holds are shown. For example, a list of 2 shows slots 0 and 1 and hides slots 2 and
            // 3.
            if (info.getFollowerNumber() <= 4) {
                textFansNumber.setVisibility(View.GONE);
                int size = followerList.size();
                for (int i = 0; i < 4; i++) {
                    if (i < size) {
                        rlList[i].setVisibility(View.VISIBLE);
                        // Wrapping the image in GlideDrawableImageViewTarget loads into that view,
                        // the same as the direct into(imgList[i]) call in the other branch.
                        Glide.with(this).load(followerList.get(i).getUserIconUrl()).crossFade().into(new GlideDrawableImageViewTarget(imgList[i]));
                    } else {
                        rlList[i].setVisibility(View.GONE);
                    }
                }
            } else {
                // Above four followers, all four slots are filled from the first four list
                // entries, and the count is abbreviated.
                textFansNumber.setVisibility(View.VISIBLE);
                // Worked values: 57 gives "57", 150 gives "99+", 4500 gives 4500 / 1000 = 4 by
                // integer division and so "4k+", and 20000 gives "1w+".
                if (info.getFollowerNumber() < 100) {
                    textFansNumber.setText(info.getFollowerNumber() + "");
                } else if (info.getFollowerNumber() < 1000) {
                    textFansNumber.setText("99+");
                } else if (info.getFollowerNumber() < 10000) {
                    int number = info.getFollowerNumber() / 1000;
                    textFansNumber.setText(number + "k+");
                } else {
                    textFansNumber.setText("1w+");
                }
                for (int i = 0; i < 4; i++) {
                    rlList[i].setVisibility(View.VISIBLE);
                    Glide.with(this).load(followerList.get(i).getUserIconUrl()).crossFade().into(imgList[i]);
                }
            }
        }
        changeAttentionState();
    }

    /**
     * Keeps the body and title follow buttons identical: a grey followed label, or a coloured
     * follow prompt.
     */
    private void changeAttentionState() {
        if (info.isFollowed()) {
            tvBodyAttention.setText("已关注");
            tvBodyAttention.setBackgroundResource(R.drawable.shape_bggray);
            tvBodyAttention.setTextColor(getResources().getColor(R.color.color9B));
            tvTitleAttention.setText("已关注");
            tvTitleAttention.setBackgroundResource(R.drawable.shape_bggray);
            tvTitleAttention.setTextColor(getResources().getColor(R.color.color9B));
        } else {
            tvBodyAttention.setText("+ 关注");
            tvBodyAttention.setBackgroundResource(R.drawable.shape_e96c53);
            tvBodyAttention.setTextColor(getResources().getColor(R.color.white));
            tvTitleAttention.setText("+ 关注");
            tvTitleAttention.setBackgroundResource(R.drawable.shape_e96c53);
            tvTitleAttention.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * A null article list leaves the section unchanged, and an empty list hides it. The more link
     * appears only when fewer articles were sent than exist, for example 5 of 12.
     */
    private void setArticleContainer() {
        List<TopicArticle> listArticles = info.getListArticles();
        if (listArticles != null) {
            int size = listArticles.size();
            if (size == 0) {
                llBodyArticle.setVisibility(View.GONE);
                return;
            }
            llBodyArticle.setVisibility(View.VISIBLE);
            if (size < info.getTotalArticleCount()) {
                tvArticleMore.setVisibility(View.VISIBLE);
            } else {
                tvArticleMore.setVisibility(View.GONE);
            }
            LinearLayoutManager articleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerArticle.setLayoutManager(articleLayoutManager);
            // Nested scrolling is off so the list scrolls with the refresh container instead of on
            // its own.
            recyclerArticle.setNestedScrollingEnabled(false);
            TopicArticleAdapter adapter = new TopicArticleAdapter(info.getListArticles());
            recyclerArticle.setAdapter(adapter);
            // Items where isTopic() is true open their link URL in a web view. All other items
            // open the article detail by articleID.
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<TopicArticle>() {
                @Override
                public void onItemClick(View itemView, int position, TopicArticle topicArticle) {
                    if (topicArticle.isTopic()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", topicArticle.getLinkUrl());
                        ActivityJump.jumpActivity(TopicActivity.this, WebViewActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("articleID", topicArticle.getArticleID());
                        ActivityJump.jumpActivity(TopicActivity.this, ArticleDetailActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * The product section is hidden with INVISIBLE, so it keeps its space, while the bottom spacer
     * is removed with GONE. The more link follows the same shown-versus-total rule as the
     * articles.
     */
    private void setPreferredContainer() {
        if (info.getListProducts().size() == 0) {
            llBodyPreferred.setVisibility(View.INVISIBLE);
            viewBottom.setVisibility(View.GONE);
            return;
        } else {
            llBodyPreferred.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
        }

        if (info.getListProducts().size() < info.getTotalProductCount()) {
            tvPreferredMore.setVisibility(View.VISIBLE);
        } else {
            tvPreferredMore.setVisibility(View.GONE);
        }
        // Products are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerPreferred.setLayoutManager(gridLayoutManager);
        recyclerPreferred.setNestedScrollingEnabled(false);
        PreferredAdapter adapter = new PreferredAdapter(info.getListProducts());
        adapter.setNeedMark(true);
        recyclerPreferred.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PreferredModel>() {
            @Override
            public void onItemClick(View itemView, int position, PreferredModel preferredModel) {
                // The first non-null part wins, in the order activity, course, ticket, class show.
                // An item with none of them ignores the tap.
                if (preferredModel.getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityID", preferredModel.getActivity().getActivityId());
                    ActivityJump.jumpActivity(TopicActivity.this, ActivitiesDetailActivity.class, bundle);
                } else if (preferredModel.getCourse() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", preferredModel.getCourse().getProductId());
                    ActivityJump.jumpActivity(TopicActivity.this, CoursepackageActivity.class, bundle);
                } else if (preferredModel.getTicket() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", preferredModel.getTicket().getProductId());
                    ActivityJump.jumpActivity(TopicActivity.this, ProductActivity.class, bundle);
                } else if (preferredModel.getClassShow() != null) {
                    LiveDetailActivity.startMe(TopicActivity.this, preferredModel.getClassShow().getProductId(), "");
                }

            }
        });
    }


    /**
     * One handler for every tappable view. Apart from back, share and the follow buttons, the
     * handlers read info directly.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.rl_fans, R.id.tv_body_attention, R.id.tv_attention, R.id.tv_article_more, R.id.tv_preferred_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // Before sharing, hides the floating audio view and records that in isPlay, so
                // update case 7 can restore it. The controller gets the hide flag here and the
                // show and start-rotating flags on restore.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showNewShareView();
                break;
            case R.id.rl_fans: {
                Bundle bundle = new Bundle();
                // isFromHome chooses the type code the fans screen receives. The target is the
                // topic id from info, not the Intent extra.
                bundle.putInt("type", isFromHome ? 9 : 1);
                bundle.putString("targetID", info.getTopicID());
                bundle.putString("nickname", "活跃家长");
                ActivityJump.jumpActivity(this, FansActivity.class, bundle);
                break;
            }
            //点击关注或取消
            case R.id.tv_body_attention:
            // Both follow buttons share one path. A logged-out user is sent to login and the
            // follow state is left unchanged.
            case R.id.tv_attention:
                if (LoginUtil.isLogin(this)) {
                    setFollow();
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            // The more links open the same list screen. They pass the same topic id, title and
            // origin flag, and differ only in the type value and the tag menu sent.
            case R.id.tv_article_more: {
                Bundle bundle = new Bundle();
                bundle.putString("targetUserID", info.getTopicID());
                bundle.putString("title", info.getTopicName());
                bundle.putBoolean("from", isFromHome);
                // The type opens the article list or the product list, each with its own tag menu.
                bundle.putShort("type", TopicArListActivity.EXTRA_TYPE_ARTICLE);
                PreferredMenuModel menu = new PreferredMenuModel();
                menu.setListAllTags(info.getListArticleTags());
                bundle.putSerializable("tag", menu);
                ActivityJump.jumpActivity(this, TopicArListActivity.class, bundle);
                break;
            }
            case R.id.tv_preferred_more: {
                Bundle bundle = new Bundle();
                bundle.putString("targetUserID", info.getTopicID());
                bundle.putString("title", info.getTopicName());
                bundle.putBoolean("from", isFromHome);
                bundle.putShort("type", TopicArListActivity.EXTRA_TYPE_PRODUCT);
                PreferredMenuModel menu = new PreferredMenuModel();
                menu.setListAllTags(info.getListProductTags());
                bundle.putSerializable("tag", menu);
                ActivityJump.jumpActivity(this, TopicArListActivity.class, bundle);
                break;
            }
        }
    }


    /**
     * Asks the server for the opposite of the current state and flips info only after success, so
     * the buttons never show a state the server rejected. The isFromHome flag picks between two
     * follow services with identical handling.
     */
    private void setFollow() {
        LoadingUtil.showLoading(this);
        if (isFromHome) {
            new FollowScreenService().followScreen(info.getTopicID(), !info.isFollowed() ? 1 : 0, new OnResultListener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    LoadingUtil.hidding();
                    if (success) {
                        info.setFollowed(!info.isFollowed());
                        changeAttentionState();
                    } else {
                        // The cast assumes a failed call passes a String message, unlike getData,
                        // which uses String.valueOf.
                        Toast.makeText(TopicActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            new FollowTagService().followtag(info.getTopicID(), !info.isFollowed() ? 1 : 0, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    LoadingUtil.hidding();
                    if (success) {
                        info.setFollowed(!info.isFollowed());
                        changeAttentionState();
                    } else {
                        Toast.makeText(TopicActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }


    /**
     * Falls back to a fixed image when the topic has no background image, then shares the topic as
     * a web page using its landing page URL.
     */
    private void showNewShareView() {
        String imgUrl;
        if (info.getBackgroundImg() == null || TextUtils.isEmpty(info.getBackgroundImg())) {
            imgUrl = "https://images.example/share_default.png";
        } else {
            imgUrl = info.getBackgroundImg();
        }
        ShareModel model = new ShareModel(info.getTopicName(), info.getTopicDescription(), imgUrl, info.getLandingPageUrl(), ShareModel.SHARE_TYPE_WEB);
        // The share fragment reports back through this activity's update method. Keeping the
        // reference lets canBack route back presses to it.
        popupWindow = ShareFragment.show(getSupportFragmentManager(), R.id.ll_share_container, model, this);
    }

    /**
     * Finishes the activity only when canBack says no other layer consumed the press.
     */
    @Override
    public void onBackPressed() {
        if (canBack()) {
            super.onBackPressed();
        }
    }

    /**
     * A visible share fragment decides for itself. Otherwise the press pops a fragment back-stack
     * entry if there is one and returns false, so the activity only closes when the back stack was
     * already empty.
     */
    private boolean canBack() {
        if (popupWindow != null && popupWindow.isVisible()) {
            return popupWindow.canBack();
        } else {
            return !getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Receives ShareFragment's result codes. Codes it does not handle are ignored.
     */
    @Override
    public void update(short type, Object data) {
        switch (type) {
            case ShareFragment.CODE_SHARE_SUCCESS:
                // The share is recorded only for a logged-in user. A guest's successful share ends
                // here with no message.
                if (!LoginUtil.isLogin(App.instance)) {
                    return;
                }
                // The integer is the share category this call sends for a topic. ShareSuccessUtil
                // runs only after the server accepts it.
                new ShareService().share(info.getTopicID(), 5, null, new OnResultlistener() {
                    @Override
                    public void onResult(boolean success, int code, Object result) {
                        if (success) {
                            ShareSuccessUtil.showLoading(TopicActivity.this);
                        } else {
                            Toast.makeText(TopicActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;
            case ShareFragment.CODE_SHARE_ERROR:
                Toast.makeText(this, CommonUtil.getString(this, R.string.share_failed), Toast.LENGTH_SHORT).show();
                break;
            case ShareFragment.CODE_SHARE_CANCEL:
                Toast.makeText(this, CommonUtil.getString(this, R.string.share_cancel), Toast.LENGTH_SHORT).show();
                break;
            case ShareFragment.CODE_CLOSE_POPUP_WINDOW:
                // Restores the floating audio view only if the share tap hid it, and clears the
                // flag so a later close does nothing.
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads everything through getData. The refresh spinner is stopped in its callback.
     */
    @Override
    public void onRefresh() {
        getData();
    }
}
