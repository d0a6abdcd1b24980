/*
 * Lists a user's topic articles or topic products page by page, filtered by one tag chosen from
 * the tag menu passed in the launching intent. initData reads the extras and installs either a
 * vertical list with TopicArticleAdapter or a two-column grid with PreferredAdapter, depending on
 * type. It then builds the tag row and asks the refresh layout to refresh. onRefresh and
 * onLoadMore set pageIndex and call getData, which requests a page for the tag at selectedPosition
 * and replaces, extends or empties the adapter and the status view. Tag taps, the tag chooser's
 * result and the retry button change selectedPosition or pageIndex, then refresh again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.PreferredAdapter;
import cn.com.ralrinix.parentchart.adapter.TopicArticleAdapter;
import cn.com.ralrinix.parentchart.bean.PreferredMenuModel;
import cn.com.ralrinix.parentchart.bean.PreferredModel;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.bean.TopicArticle;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;
import cn.com.ralrinix.parentchart.web.service.GetTopicItemListService;

import com.classic.common.RefreshMultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnLoadResultListener;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.Collections;
import java.util.List;

public class TopicArListActivity extends AbsTitleActivity implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener, BaseAdapter.OnItemClickListener {
    @Bind(R.id.recycler_list)
    XRecyclerView mRecyclerView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    /**
     * Only the adapter matching type is created and the other stays null, so each use of an
     * adapter sits behind the same type check.
     */
    private PreferredAdapter mAdapter;
    private TopicArticleAdapter articleAdapter;
    @Bind(R.id.xc_all_menu)
    XCFlowLayout xcMenu;
    @Bind(R.id.rl_menu)
    RelativeLayout rlMenu;
    @Bind(R.id.msv_status)
    RefreshMultipleStatusView msvStatus;

    /**
     * Read from the "targetUserID" extra and passed to the service unchanged; null when the extra
     * is absent.
     */
    private String targetUserID;
    private String title;
    /**
     * Taken from the boolean extra "from" and sent to the service as 1 when true, 0 when false.
     */
    private boolean isScreen;
    /**
     * EXTRA_TYPE_PRODUCT selects the product endpoint, grid and adapter; every other value takes
     * the article path.
     */
    private short type;
    public static final String EXTRA_TAG = "tag";

    public static final String EXTRA_TYPE = "type";
    /**
     * EXTRA_POSITION and EXTRA_DATA key the bundle sent to PreferredTagActivity. onActivityResult
     * reads the returned position under the same literal "position".
     */
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_DATA = "config";
    public static final int TAG_REQUEST_CODE = 10;
    /**
     * Serves as the key for each chip's stored index, and as the "no position" default when the
     * tag chooser returns none.
     */
    private final int TAG_POSITION = -1;
    /**
     * Index into menuModel.getListAllTags() of the tag whose items are loaded; starts at the first
     * tag.
     */
    private int selectedPosition = 0;
    /**
     * One-based page number. A refresh sets it to 1, a load-more raises it, and a failed later
     * page lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean isRefresh;
    public static final short EXTRA_TYPE_ARTICLE = 0;
    public static final short EXTRA_TYPE_PRODUCT = 1;
    /**
     * Deserialized from the EXTRA_TAG extra. initChildMenu returns early while it is null, but
     * getData needs it to hold a tag at selectedPosition.
     */
    private PreferredMenuModel menuModel;

    @Override
    protected int setTitleView() {
        return R.layout.gp_title;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_personthink;
    }

    @Override
    protected void initData() {
        super.initData();
        // Binding fills the @Bind fields, so it must come before every use of them below.
        ButterKnife.bind(this);
        // Requires the launching intent to carry extras, since getExtras returns null without
        // them.
        targetUserID = getIntent().getExtras().getString("targetUserID", null);
        title = getIntent().getExtras().getString("title", null);
        isScreen = getIntent().getExtras().getBoolean("from", false);
        type = getIntent().getExtras().getShort("type", EXTRA_TYPE_ARTICLE);
        menuModel = (PreferredMenuModel) getIntent().getExtras().getSerializable(EXTRA_TAG);
        addBackBtn(R.mipmap.newbackblack, this);
        addTitleName(title);
        refreshLayout.setOnRefreshListener(this);
        // Load-more stays off until a first page loads successfully; getData switches it on then.
        refreshLayout.setLoaMore(false);
        // Retry taps from the status view are routed to onClick.
        msvStatus.setOnRetryClickListener(this);
        if (type == EXTRA_TYPE_PRODUCT) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(layoutManager);
            // Both adapters start empty, and the first successful page fills them.
            mAdapter = new PreferredAdapter(Collections.<PreferredModel>emptyList());
            mAdapter.setNeedMark(true);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            articleAdapter = new TopicArticleAdapter(Collections.<TopicArticle>emptyList());
            mRecyclerView.setAdapter(articleAdapter);
            articleAdapter.setOnItemClickListener(this);
        }
        // The tag row is built before the first refresh, so the highlighted chip matches
        // selectedPosition from the start.
        initChildMenu();
        refreshLayout.autoRefresh();
    }

    /*****
     * 初始化子标签
     */
    public void initChildMenu() {
        // Rebuilds the tag row with one chip per tag and highlights the chip at selectedPosition.
        // With no menu model the row is left as it is; with a null or empty tag list it ends up
        // cleared.
        if (menuModel == null) {
            return;
        }
        xcMenu.removeAllViews();
        xcMenu.setMaxLineCount(1);
        List<SimpleTag> simpleTags = menuModel.getListAllTags();
        if (simpleTags == null || simpleTags.size() == 0) {
            return;
        }
        // Every chip shares these params: no margin except a 14 dp gap on its right.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = 0;
        p.rightMargin = DpToPxUTil.dip2px(this, 14);
        p.topMargin = 0;
        p.bottomMargin = 0;
        for (int i = 0, len = simpleTags.size(); i < len; i++) {
            TextView tv = new TextView(this);
            tv.setText(simpleTags.get(i).getTagName());
            tv.setTextSize(12);
            // The chip's index is stored under TAG_POSITION so switchMenu can read back which tag
            // was tapped.
            tv.setTag(TAG_POSITION, i);
            // All chips share this id, which is how onClick sends their taps to switchMenu.
            tv.setId(R.id.tv_preferred_child_menu);
            tv.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(5), ScreenUtil.dip2px(12), ScreenUtil.dip2px(5));
            tv.setGravity(Gravity.CENTER);
            // For example, with selectedPosition 2 and five tags, the third chip gets white text
            // on shape_e96c53 and the other four get color6B text on shape_bggray.
            if (i == selectedPosition) {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color6B));
                tv.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
            }
            tv.setOnClickListener(this);
            xcMenu.addView(tv, p);
        }
    }

    private void getData() {
        // The endpoint is picked by type, so one service class serves both lists.
        String interfaceUrl = type == EXTRA_TYPE_PRODUCT ? "Topic/GetTopicProductList" : "Topic/GetTopicArticleList";
        GetTopicItemListService getTopicItemListService = new GetTopicItemListService(interfaceUrl);
        // Requests page pageIndex of pageSize (20) items, filtered by the name of the selected
        // tag. The first argument is 1 when isScreen is set, else 0.
        getTopicItemListService.getTopicList(isScreen ? 1 : 0, targetUserID,
                menuModel.getListAllTags().get(selectedPosition).getTagName(), pageIndex, pageSize, new OnLoadResultListener() {
                    @Override
                    public void onResult(boolean success, boolean isFirstPage, int errorCode, Object data) {
                        // Both finish calls run on every result, so the indicator stops whether a
                        // pull-refresh or a load-more started the request.
                        LoadingUtil.hidding();
                        refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        if (type == EXTRA_TYPE_PRODUCT) {
                            if (success) {
                                // isFirstPage comes from the service: a first page replaces the
                                // list, and any later page is appended.
                                if (isFirstPage) {
                                    msvStatus.showContent();
                                    mAdapter.setList((List<PreferredModel>) data);
                                    // Load-more is enabled only once a first page has arrived.
                                    refreshLayout.setLoaMore(true);
                                } else {
                                    mAdapter.addList((List<PreferredModel>) data);
                                }
                            } else {
                                if (isFirstPage) {
                                    // -6: no data
                                    if (-6 == errorCode) {
                                        msvStatus.showEmpty();
                                    } else {
                                        msvStatus.showError();
                                    }
                                    // The list is emptied so items from an earlier request do not
                                    // stay on screen behind the empty or error view.
                                    mAdapter.setList(Collections.<PreferredModel>emptyList());
                                    refreshLayout.setLoaMore(false);
                                } else {
                                    // The failed page is given back. If page 3 fails, pageIndex
                                    // returns to 2 and the next load-more asks for page 3 again.
                                    pageIndex--;
                                    refreshLayout.setNoData();
                                }
                                // On failure, data is shown as text in a toast, for first and
                                // later pages alike.
                                Toast.makeText(TopicArListActivity.this, String.valueOf(data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Same handling as the product branch, applied to the article adapter.
                            if (success) {
                                if (isFirstPage) {
                                    msvStatus.showContent();
                                    articleAdapter.setList((List<TopicArticle>) data);
                                    refreshLayout.setLoaMore(true);
                                } else {
                                    articleAdapter.addList((List<TopicArticle>) data);
                                }
                            } else {
                                if (isFirstPage) {
                                    if (-6 == errorCode) {
                                        msvStatus.showEmpty();
                                    } else {
                                        msvStatus.showError();
                                    }
                                    articleAdapter.setList(Collections.<TopicArticle>emptyList());
                                    refreshLayout.setLoaMore(false);
                                } else {
                                    pageIndex--;
                                    refreshLayout.setNoData();
                                }
                                Toast.makeText(TopicArListActivity.this, String.valueOf(data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_all_tag)
    @Override
    public void onClick(View v) {
        // Handles the back button, status retry, the all-tags button, the single close chip and
        // the tag chips; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_topl_img:
                finish();
                break;
            case R.id.error_retry_view:
                // Retry starts again from the first page.
                pageIndex = 1;
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_all_tag: // 打开标签页
                Bundle bundle = new Bundle();
                // The chooser gets the whole menu model and the current index. Its answer comes
                // back in onActivityResult under TAG_REQUEST_CODE.
                bundle.putSerializable(EXTRA_DATA, menuModel);
                bundle.putInt(EXTRA_POSITION, selectedPosition);
                ActivityJump.jumpforResultActivity(this, PreferredTagActivity.class, bundle, TAG_REQUEST_CODE);
                overridePendingTransition(R.anim.activtiy_in, R.anim.activtiy_not_operating);
                break;
            case R.id.tv_preferred_close_child_menu: // 点击X,保存第一个
                // Closing the single chip returns to the first tag and restores the full row of
                // chips.
                selectedPosition = 0;
                initChildMenu();
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_preferred_child_menu: // 切换标签
                switchMenu(v);
                break;
        }
    }

    /*****
     * 切换标签
     * 
     * @param v v
     */
    private void switchMenu(View v) {
        // When the row has fewer children than selectedPosition + 1, no old chip is reset, so
        // getChildAt is never called past the end.
        if (xcMenu.getChildCount() > selectedPosition) {
            TextView oldTv = (TextView) xcMenu.getChildAt(selectedPosition);
            oldTv.setTextColor(getResources().getColor(R.color.color6B));
            oldTv.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
        }
        TextView newTv = (TextView) v;
        newTv.setTextColor(getResources().getColor(R.color.white));
        newTv.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
        // The new index is read from the tapped chip before refreshing, so getData loads that tag.
        selectedPosition = (int) v.getTag(TAG_POSITION);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the tag chooser returns RESULT_CANCELED; other result codes leave the
        // screen unchanged.
        if (TAG_REQUEST_CODE == requestCode && RESULT_CANCELED == resultCode) {
            int position = data.getExtras().getInt("position", TAG_POSITION);
            // A result without a position falls back to TAG_POSITION (-1) and is ignored, as is
            // choosing the tag already selected.
            if (position == selectedPosition || position == TAG_POSITION) {
                return;
            }
            // Choosing the tag named "全部" restores the full chip row with that tag highlighted.
            if ((menuModel.getListAllTags().get(position).getTagName()).equals("全部")) {
                selectedPosition = position;
                initChildMenu();
                refreshLayout.autoRefresh();
                return;
            }

            // Any other tag replaces the row with one highlighted chip carrying a cancel icon. Its
            // close-chip id makes a tap on it reset to the first tag.
            xcMenu.removeAllViews();
            selectedPosition = position;
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.
                    LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.rightMargin = DpToPxUTil.dip2px(this, 6);
            TextView tv = new TextView(this);
            tv.setText(menuModel.getListAllTags().get(selectedPosition).getTagName());
            tv.setTextSize(13);
            tv.setTag(TAG_POSITION, selectedPosition);
            tv.setId(R.id.tv_preferred_close_child_menu);
            tv.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(5), ScreenUtil.dip2px(12), ScreenUtil.dip2px(5));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
            tv.setCompoundDrawablePadding(6);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.tag_cancel), null);
            tv.setOnClickListener(this);
            xcMenu.addView(tv, p);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh always restarts at the first page.
        isRefresh = true;
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advances before loading; getData lowers it again if that page fails.
        pageIndex++;
        getData();
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // A product opens the screen for the first non-null of activity, course, ticket or class
        // show, checked in that order. Nothing happens when all four are null.
        if (type == EXTRA_TYPE_PRODUCT && data instanceof PreferredModel) {
            PreferredModel product = (PreferredModel) data;
            if (product.getActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("activityID", product.getActivity().getActivityId());
                ActivityJump.jumpActivity(TopicArListActivity.this, ActivitiesDetailActivity.class, bundle);
            } else if (product.getCourse() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", product.getCourse().getProductId());
                ActivityJump.jumpActivity(TopicArListActivity.this, CoursepackageActivity.class, bundle);
            } else if (product.getTicket() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", product.getTicket().getProductId());
                ActivityJump.jumpActivity(TopicArListActivity.this, ProductActivity.class, bundle);
            } else if (product.getClassShow() != null) {
                LiveDetailActivity.startMe(TopicArListActivity.this, product.getClassShow().getProductId(), "");
            }
        } else if (type == EXTRA_TYPE_ARTICLE && data instanceof TopicArticle) {
            TopicArticle article = (TopicArticle) data;
            // Topic articles open their link URL in a web view; others open the article detail by
            // ID.
            if (article.isTopic()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", article.getLinkUrl());
                ActivityJump.jumpActivity(TopicArListActivity.this, WebViewActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("articleID", article.getArticleID());
                ActivityJump.jumpActivity(TopicArListActivity.this, ArticleDetailActivity.class, bundle);
            }
        }
    }
}
