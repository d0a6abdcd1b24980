/*
 * Shows a two-column grid of items for one menu configuration, filtered by a row of tag chips,
 * with pull-to-refresh and paging. onInit takes the menu model from the arguments, wires the views
 * and builds the chips. Requests enter through onRefresh and onLoadMore, the pull layout's
 * listener callbacks, and reach loadData, which reads the shared selectedPosition and pageIndex.
 * The result callback then updates the adapter, the status view and the load-more switch. Changing
 * tags by chip click, tag-picker result or close chip always resets pageIndex to 1 before
 * refreshing. Item clicks open a detail screen chosen by the kind of content the item carries.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import cn.com.ralrinix.parentchart.activity.LiveDetailActivity;
import cn.com.ralrinix.parentchart.activity.PreferredTagActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.adapter.PreferredAdapter;
import cn.com.ralrinix.parentchart.bean.PreferredMenuModel;
import cn.com.ralrinix.parentchart.bean.PreferredModel;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencesLastTime;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;
import cn.com.ralrinix.parentchart.web.service.PreferredListService;

import com.classic.common.RefreshMultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnLoadResultListener;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 精选子页面
 */
public class PreferredChildFragment extends AbsPureFragment implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener, BaseAdapter.OnItemClickListener<PreferredModel> {

    /**
     * Argument and result key for the serialized PreferredMenuModel; the same key is used when
     * handing the model to the tag picker.
     */
    public static final String EXTRA_DATA = "config";
    public static final String EXTRA_POSITION = "position";

    /**
     * Request code for the tag picker; onActivityResult acts only on this code.
     */
    public static final int TAG_REQUEST_CODE = 10;

    // 标签视图上保存标签位置所用的 tag key
    private final int TAG_POSITION = -1;

    /**
     * True from onCreate until the end of the first onInit. onInit loads by itself only while this
     * is set, and setUserVisibleHint loads only after it has been cleared, so the two never both
     * start the first load.
     */
    private boolean isFirst;

    // 数据是否已成功加载过
    private boolean isLoadSuccess;

    private PreferredAdapter mAdapter;

    @Bind(R.id.recycler_list)
    XRecyclerView mRecyclerView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.xc_all_menu)
    XCFlowLayout xcMenu;
    @Bind(R.id.rl_menu)
    RelativeLayout rlMenu;
    @Bind(R.id.msv_preferred)
    RefreshMultipleStatusView msvPreferred;

    /**
     * 1-based page number sent to the service; a refresh resets it to 1 and each load-more raises
     * it by one.
     */
    private int pageIndex = 1;

    /**
     * Index into menuModel.getListAllTags() of the active tag; it is also the chip's child index
     * in xcMenu when the full chip row is shown.
     */
    private int selectedPosition = 0;

    private PreferredMenuModel menuModel;

    @Override
    public void onInit() {
        // getArguments() must hold the model under EXTRA_DATA; a null model leaves the chip row
        // empty and makes loadData finish at once without a request.
        menuModel = (PreferredMenuModel) getArguments().getSerializable(EXTRA_DATA);
        // The status view's retry button reports back through onClick with the error_retry_view
        // id.
        msvPreferred.setOnRetryClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // 默认没有数据的时候不能加载更多
        refreshLayout.setLoaMore(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        List<PreferredModel> list = new ArrayList<>();

        // 先放入空的占位数据
        for (int i = 0; i < 10; i++)
            list.add(new PreferredModel());

        // The adapter starts with ten blank models as placeholders until the first successful load
        // replaces the list through setList.
        mAdapter = new PreferredAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initChildMenu();
        // rlMenu has not been laid out yet at this point, so the listener's constructor may read a
        // measured height of 0.
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(rlMenu, refreshLayout));
        // This branch covers a page that is already visible when its views are created; a page
        // that becomes visible later is loaded from setUserVisibleHint.
        if (getUserVisibleHint() && isFirst) {
            pageIndex = 1;
            refreshLayout.autoRefresh();
        }
        isFirst = false;
    }

    /**
     * 初始化子菜单
     */
    public void initChildMenu() {
        // Each call rebuilds the chip row from scratch; a null model or an empty tag list leaves
        // the row empty.
        if (menuModel == null) return;
        xcMenu.removeAllViews();
        xcMenu.setMaxLineCount(1);
        List<SimpleTag> listTags = menuModel.getListAllTags();
        if (listTags == null || listTags.size() == 0) return;
        int size = listTags.size();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DpToPxUTil.dip2px(getActivity(), 14), 0);
        for (int i = 0; i < size; i++) {
            TextView view = new TextView(getActivity());
            view.setText(listTags.get(i).getTagName());
            view.setTextSize(12);
            // Each chip stores its list index, which switchMenu reads back to set
            // selectedPosition.
            view.setTag(TAG_POSITION, i);
            view.setId(R.id.tv_preferred_child_menu);
            view.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(5), ScreenUtil.dip2px(12), ScreenUtil.dip2px(5));
            view.setGravity(Gravity.CENTER);
            // Only the chip at selectedPosition gets the highlighted colours; all others get the
            // grey style that switchMenu also uses for deselection.
            if (i == selectedPosition) {
                view.setTextColor(getResources().getColor(R.color.white));
                view.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
            } else {
                view.setTextColor(getResources().getColor(R.color.color6B));
                view.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
            }
            view.setOnClickListener(this);
            xcMenu.addView(view, params);
        }
    }

    /**
     * 请求获取数据的方法
     */
    private void loadData() {
        // With no tags there is nothing to request, so both the refresh and the load-more
        // animations are ended to avoid leaving a spinner running.
        if (menuModel == null || menuModel.getListAllTags() == null
                || menuModel.getListAllTags().isEmpty()) {
            LoadingUtil.hidding();
            // With no menu config or no tags nothing is requested, so both animations and the
            // loading dialog are stopped here.
            refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            return;
        }
        // Saves the current time as the last request time before the call goes out, whatever its
        // outcome.
        BTPreferencesLastTime.getInstance(getActivity()).setTime(DateUtil.getMills());
        // The request uses the config type and the name of the selected tag, so selectedPosition
        // must be a valid index into the tag list here.
        new PreferredListService().getListData(menuModel.getConfigType(),
                menuModel.getListAllTags().get(selectedPosition).tagName, pageIndex, new OnLoadResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, boolean isRefresh, int what, Object obj) {
                        LoadingUtil.hidding();
                        // Only the animation that matches the kind of request is ended; failures
                        // also report SUCCEED to the layout.
                        if (isRefresh) refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        else refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        if (isSuccess) {
                            isLoadSuccess = true;
                            msvPreferred.showContent();
                            if (isRefresh) {
                                // A refresh replaces the whole list and turns load-more on; a
                                // load-more appends the new page to the end.
                                mAdapter.setList((List<PreferredModel>) obj);
                                refreshLayout.setLoaMore(true);
                            } else mAdapter.addList((List<PreferredModel>) obj);
                        } else {
                            // The code -6 on a refresh marks a tag with no items; the empty view
                            // is shown, while any other refresh failure shows the error view. In
                            // both cases the list is cleared and load-more is turned off.
                            if (what == -6 && isRefresh) {//模块下没有数据
                                msvPreferred.showEmpty();
                                mAdapter.setList(Collections.<PreferredModel>emptyList());
                                refreshLayout.setLoaMore(false);
                            } else if (isRefresh) {
                                msvPreferred.showError();
                                mAdapter.setList(Collections.<PreferredModel>emptyList());
                                refreshLayout.setLoaMore(false);
                            } else {
                                // A failed load-more undoes its page increment, so the next
                                // attempt asks for the same page again. For example, page 3
                                // loaded, load-more asks for 4 and fails, pageIndex goes back to
                                // 3, and the next pull asks for 4 again.
                                pageIndex--;
                                Toast.makeText(getContext(), String.valueOf(obj), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // getUserVisibleHint() still holds the old value here because super is called afterwards.
        // So this fires only on a hidden-to-visible change, once the fragment is attached and
        // initialised, and while no load has succeeded yet.
        if (!getUserVisibleHint() && isVisibleToUser &&
                isAdded() && !isFirst && !isLoadSuccess) {
            if (menuModel == null)
                menuModel = (PreferredMenuModel) getArguments().getSerializable(EXTRA_DATA);
            refreshLayout.autoRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAG_REQUEST_CODE:
                if (resultCode == AppCompatActivity.RESULT_CANCELED) {
                    // The tag picker's answer arrives with a cancelled result code. A missing
                    // position (-1) or the tag already selected leaves everything unchanged.
                    int position = data.getExtras().getInt(EXTRA_POSITION, -1);
                    if (position == selectedPosition || position == -1)
                        return;
                    // Picking the tag whose name equals this literal restores the full chip row
                    // with that tag highlighted instead of showing a single closable chip.
                    if (menuModel.getListAllTags().get(position).getTagName().equals("全部")) {
                        selectedPosition = position;
                        initChildMenu();
                        pageIndex = 1;
                        refreshLayout.autoRefresh();
                        return;
                    }
                    // Any other tag replaces the whole row with one highlighted chip showing that
                    // tag and a cancel icon.
                    xcMenu.removeAllViews();
                    selectedPosition = position;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, DpToPxUTil.dip2px(getActivity(), 6), 0);

                    TextView view = new TextView(getActivity());
                    view.setText(menuModel.getListAllTags().get(selectedPosition).getTagName());
                    view.setTextSize(13);
                    view.setTag(TAG_POSITION, selectedPosition);
                    // This id sends clicks on the chip to the close branch of onClick, which
                    // returns to tag 0 and the full row.
                    view.setId(R.id.tv_preferred_close_child_menu);
                    view.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(5), ScreenUtil.dip2px(12), ScreenUtil.dip2px(5));
                    view.setGravity(Gravity.CENTER);
                    view.setTextColor(getResources().getColor(R.color.white));
                    view.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
                    view.setCompoundDrawablePadding(6);
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.tag_cancel), null);

                    view.setOnClickListener(this);
                    xcMenu.addView(view, params);

                    pageIndex = 1;
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    protected int getBody() {
        return R.layout.fm_child_preferrend;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the views exist, so the first onInit can do the initial load.
        isFirst = true;
    }


    @Override
    public void setUIListener(IUIEventListener listener) {

    }

    @Override
    public void onClose() {

    }


    @Override
    public void onRefresh(PullToRefreshLayout view) {
        // A refresh always starts again from page 1.
        pageIndex = 1;
        loadData();
    }


    @Override
    public void onLoadMore(PullToRefreshLayout view) {

        // The increment happens before the request; loadData's callback undoes it when the page
        // fails.
        pageIndex++;
        loadData();
    }

    @OnClick(R.id.tv_all_tag)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_retry_view://重试
                pageIndex = 1;
                refreshLayout.autoRefresh();
                break;
            // Opens the tag picker with the menu model and the current selection; its answer
            // returns through onActivityResult with TAG_REQUEST_CODE.
            case R.id.tv_all_tag:
                Bundle bundle = new Bundle();
                bundle.putSerializable(EXTRA_DATA, menuModel);
                bundle.putInt(EXTRA_POSITION, selectedPosition);
                ActivityJump.jumpforResultActivity(getActivity(), PreferredTagActivity.class, bundle, TAG_REQUEST_CODE);
                getActivity().overridePendingTransition(R.anim.activtiy_in, R.anim.activtiy_not_operating);
                break;
            case R.id.tv_preferred_child_menu:
                switchMenu(v);
                break;
            // Closing the single-tag chip selects index 0 again and rebuilds the full chip row.
            case R.id.tv_preferred_close_child_menu:
                selectedPosition = 0;
                initChildMenu();
                pageIndex = 1;
                refreshLayout.autoRefresh();
                break;
        }
    }

    private void switchMenu(View v) {
        // The old chip is found by child index. This matches its tag position only while the row
        // built by initChildMenu is shown; the bounds check skips the reset when the row holds
        // fewer chips than that index.
        if (xcMenu.getChildCount() > selectedPosition) {
            TextView view = (TextView) xcMenu.getChildAt(selectedPosition);
            view.setTextColor(getResources().getColor(R.color.color6B));
            view.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
        }
        TextView newTextView = (TextView) v;
        newTextView.setTextColor(getResources().getColor(R.color.white));
        newTextView.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
        // The new position comes from the tag stored on the chip, not from its place in the row.
        selectedPosition = (int) v.getTag(TAG_POSITION);
        pageIndex = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(View itemView, int position, PreferredModel preferredModel) {// 精选商品点击事件，需要根据不同类型，跳转到不同页面
        // 首先数据需要保证完整，没有productType的对象默认为空对象，并不是有效数据
        if (TextUtils.isEmpty(preferredModel.getProductType())) return;
        // 活动
        if (preferredModel.getActivity() != null) {
            // Only the first non-null content kind is opened, in this order: activity, course
            // package, ticket, class show. An item with none of them does nothing.
            Bundle bundle = new Bundle();
            bundle.putString("activityID", preferredModel.getActivity().getActivityId());
            ActivityJump.jumpActivity(getActivity(), ActivitiesDetailActivity.class, bundle);
        }
        //课程套装
        else if (preferredModel.getCourse() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", preferredModel.getCourse().getProductId());
            ActivityJump.jumpActivity(getActivity(), CoursepackageActivity.class, bundle);
        }
        // 票务
        else if (preferredModel.getTicket() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", preferredModel.getTicket().getProductId());
            ActivityJump.jumpActivity(getActivity(), ProductActivity.class, bundle);
        }
        // 课程
        else if (preferredModel.getClassShow() != null) {
            LiveDetailActivity.startMe(getActivity(),preferredModel.getClassShow().getProductId(),"");
        }

    }

    /**
     * Attached to the grid in onInit with the menu bar as changeView and the pull layout as
     * scrollView.
     */
    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        private int distance;

        private boolean visible = true;

        private float translationY;

        private View changeView;

        private View scrollView;

        public RecyclerScrollListener(View changeView, View scrollView) {
            this.changeView = changeView;
            this.scrollView = scrollView;
            ViewGroup.LayoutParams params = changeView.getLayoutParams();
            if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
                int height = changeView.getMeasuredHeight();
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                // The hiding distance is the bar's measured height plus its top and bottom
                // margins. For example, a height of 40 px with margins of 5 and 5 gives 50 px.
                this.translationY = height + marginParams.topMargin + marginParams.bottomMargin;
            } else {
                this.translationY = changeView.getMeasuredHeight();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }


}
