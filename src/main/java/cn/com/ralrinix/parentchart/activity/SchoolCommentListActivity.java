/*
 * Shows a paged, pull-to-refresh list of reviews for the school whose id ARouter injects into
 * schoolId. initView binds the views and installs an empty adapter, then initData injects schoolId
 * and starts autoRefresh. onRefresh resets pageIndex to 1 and onLoadMore advances it, and both
 * call getData, which reuses one SchoolCommentService and cancels the previous request before
 * sending a new one. Its callback closes the active gesture and picks content, empty or error
 * state, and tapping a review opens the detail route.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.SchoolCommentListAdapter;
import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;
import cn.com.ralrinix.parentchart.web.service.SchoolCommentService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.classic.common.RefreshMultipleStatusView;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.listener.OnLoadResultListener;
import com.obravex.common.view.BaseAdapter;

import java.util.Collections;
import java.util.List;

@Route(path = "/app/SchoolCommentListActivity")
public class SchoolCommentListActivity extends AbsTitleActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener, BaseAdapter.OnItemClickListener<SchoolCommentBean> {
    @Bind(R.id.msv_comment)
    RefreshMultipleStatusView msvComment;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.rv_list)
    XRecyclerView recycler;
    @Autowired
    String schoolId;
    /**
     * Page number sent with each request: it starts at 1, onRefresh resets it to 1, onLoadMore
     * raises it, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private SchoolCommentListAdapter mAdapter;
    private SchoolCommentService commentService;
    @Override
    protected int setContentView() {
        return R.layout.act_school_comment_list;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        BackgroundLibrary.inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        addTitleName(R.string.title_school_comment_list);
        addBackBtn(R.mipmap.newbackblack02, this);
        ButterKnife.bind(this);
        refreshView.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list so the recycler has an adapter before the first response
        // arrives; mAdapter is kept so the load callback can replace its data.
        recycler.setAdapter(mAdapter = new SchoolCommentListAdapter(Collections.emptyList(), false));
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Injection must precede autoRefresh, because getData reads schoolId for the request.
        ARouter.getInstance().inject(this);
        refreshView.autoRefresh();
    }

    private void getData() {
        // Created on the first load and reused; cancel() before each request stops an earlier one,
        // for example a load-more still running when the user pulls to refresh.
        if (commentService == null) commentService = new SchoolCommentService(this, "School/GetSchoolReviewList");
        commentService.cancel();
        commentService.getCommentList(schoolId, pageIndex, new OnLoadResultListener() {
            @Override
            public void onResult(boolean success, boolean refresh, int what, Object result) {
                // The refresh flag passed back by the service decides which gesture to close; both
                // branches report SUCCEED even on failure, and the outcome is shown through the
                // status view instead.
                if (refresh) refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                else refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                if (success) {
                    msvComment.showContent();
                    // The result is cast unchecked to a list of reviews; a result of any other
                    // type fails here with ClassCastException.
                    mAdapter.setList((List<SchoolCommentBean>) result);
                    // Only a successful refresh turns load-more back on, after the empty or error
                    // branch has switched it off.
                    if (refresh) refreshView.setLoaMore(true);
                } else {
                    // Failure code -6 on a refresh shows the empty view, and any other refresh
                    // failure shows the error view; both clear the list and disable load-more.
                    if (what == -6 && refresh) {
                        msvComment.showEmpty();
                        mAdapter.setList(Collections.emptyList());
                        refreshView.setLoaMore(false);
                    } else if (refresh) {
                        msvComment.showError();
                        mAdapter.setList(Collections.emptyList());
                        refreshView.setLoaMore(false);
                    } else {
                        // A failed load-more keeps the current list and undoes the page increment.
                        // For example, if page 3 fails, pageIndex returns to 2 and the next
                        // onLoadMore asks for 3 again; the result is shown as a toast.
                        pageIndex--;
                        Toast.makeText(SchoolCommentListActivity.this, String.valueOf(result), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button registered in initView is handled, and it closes the screen.
            case R.id.btn_topl_img:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex++;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending when the screen is destroyed; commentService is still
        // null if getData never ran.
        if (commentService != null) commentService.cancel();
    }

    @Override
    public void onItemClick(View view, int position, SchoolCommentBean item) {
        // Opens the review detail route with the tapped review as the serializable "info" extra
        // and isChecked true; the success screen opens the same route with false.
        ARouter.getInstance().build("/app/SchoolCommentDetailActivity")
                .withSerializable("info", item)
                .withBoolean("isChecked", true)
                .navigation();
    }
}
