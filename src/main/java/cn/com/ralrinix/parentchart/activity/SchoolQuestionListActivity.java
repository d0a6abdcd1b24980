/*
 * Shows one school's questions in a list that can be pulled to refresh and to load more, fetched a
 * page at a time. onCreate binds the views, enables both pulls, reads the school id and calls
 * getData for the page at pageIndex. getData shows a loading dialog and then either the no-result
 * layout or the rows. onRefresh fetches page 1 and replaces the rows, while onLoadMore fetches the
 * next page and appends it. All three keep questionInfoslist as the current rows and pass it to
 * initView, which creates the adapter once and on later calls hands it the new data.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.SchoolQuestionlistAdapter;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetSchoolQuestionListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class SchoolQuestionListActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.empty_view_tv)
    TextView emptyViewTv;
    @Bind(R.id.empty_view)
    RelativeLayout emptyView;
    @Bind(R.id.ll_noresult)
    LinearLayout llNoresult;
    private SchoolQuestionlistAdapter adapter;
    private List<QuestionListInfo> questionInfoslist;
    /**
     * Page numbers start at 1. onRefresh resets this to 1, and onLoadMore advances it before it
     * requests the next page; each puts it back when its request fails.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 20;
    private String schoolid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_schoolquestionlist);
        ButterKnife.bind(this);
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        textTitle.setText("问题列表");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // schoolid must be set before getData, because every request sends it.
        schoolid = bundle.getString("schoolId");
        getData() ;
    }

    public void getData() {
            LoadingUtil.showLoading(this);
            GetSchoolQuestionListService getSchooList = new GetSchoolQuestionListService();
            getSchooList.getQUestionlist(pageIndex, pageSize,schoolid, new OnResultlistener() {
                @Override
                public void onResult(boolean result, int status, Object object) {
                    // On success object holds the page's rows; on failure it holds the message
                    // shown in the toast.
                    if (result == true) {
                        questionInfoslist = (List<QuestionListInfo>) object;
                        if (questionInfoslist == null || questionInfoslist.size() == 0) {
                            LoadingUtil.hidding();
                            list.setVisibility(View.GONE);
                            llNoresult.setVisibility(View.VISIBLE);
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);

                        } else {
                            // With pageSize 20, a reply of 13 rows turns load-more off and sets
                            // the end footer; a reply of exactly 20 leaves it on, even if no later
                            // page exists.
                            if (questionInfoslist.size() < pageSize) {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                            } else {
                                list.setfootText("查看更多");
                                list.setPullLoadEnable(true);
                            }
                            list.setVisibility(View.VISIBLE);
                            llNoresult.setVisibility(View.GONE);
                            // initView also hides the loading dialog, so every branch of this
                            // callback closes it.
                            initView();
                        }


                    } else {
                        LoadingUtil.hidding();
                        Toast.makeText(SchoolQuestionListActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                }
            });


    }

    private void initView() {
        LoadingUtil.hidding();
        // The adapter is built on the first successful load only; later loads pass the new list
        // through setData.
        if (adapter == null) {
            adapter = new SchoolQuestionlistAdapter(SchoolQuestionListActivity.this, questionInfoslist);
            list.setAdapter(adapter);
        } else {
            adapter.setData(questionInfoslist);
        }
        // A new listener replaces the old one on each call; it reads questionInfoslist when an
        // item is clicked, so it sees any rows appended since.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle mBundle = new Bundle();
                // The list's position is one ahead of the data index: position 1 reads
                // questionInfoslist index 0.
                mBundle.putString("questionID", questionInfoslist.get(position - 1).getQuestionId());
                ActivityJump.jumpActivity(SchoolQuestionListActivity.this, QuestionDetailActivity.class, mBundle);
            }
        });

    }
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Keeps the page count before the refresh so a failed refresh can restore it: after two
        // load-mores pageIndex is 3, the refresh sets 1, and a failure puts back 3 so the next
        // load-more asks for page 4.
        final int shownPages = pageIndex;
        pageIndex = 1;
        GetSchoolQuestionListService getSchooList = new GetSchoolQuestionListService();
        //获取学校问题列表
        getSchooList.getQUestionlist(pageIndex, pageSize,schoolid, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int status, Object object) {
                //停止刷新
                list.stopRefresh();
                if (result == true) {
                    List<QuestionListInfo> questionInfos = (List<QuestionListInfo>) object;
                    // Unlike getData, an empty refresh leaves list visibility and the rows shown
                    // unchanged and only disables load-more.
                    if (questionInfos == null || questionInfos.size() == 0) {
                        list.setfootText("没有更多了");
                        list.setPullLoadEnable(false);

                    } else {
                        // The refreshed page replaces every row, including pages appended earlier;
                        // pageIndex stays 1, so the next load-more asks for page 2.
                        questionInfoslist = questionInfos;
                        if (questionInfoslist.size() < pageSize) {
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        } else {
                            list.setfootText("查看更多");
                            list.setPullLoadEnable(true);
                        }
                        initView();
                    }


                } else {
                    // Unlike a successful refresh, a failed one leaves the rows shown and the
                    // pull-load setting as they were.
                    pageIndex = shownPages;
                    Toast.makeText(SchoolQuestionListActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request is made, and back when it fails.
        pageIndex = pageIndex + 1;
        GetSchoolQuestionListService getSchooList = new GetSchoolQuestionListService();
        //获取学校问题列表
        getSchooList.getQUestionlist(pageIndex, pageSize,schoolid, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int status, Object object) {
                //停止加载
                list.stopLoadMore();
                if (result == true) {
                    List<QuestionListInfo> questionInfos = (List<QuestionListInfo>) object;
                    // This test reads the rows already shown, not the new page: if none are shown,
                    // the new page is not added and load-more is turned off.
                    if (questionInfoslist == null || questionInfoslist.size() == 0) {
                        list.setfootText("没有更多了");
                        list.setPullLoadEnable(false);
                    } else {
                        // A missing page counts as a short one, so load-more turns off; with
                        // pageSize 20, a 7-row page ends paging.
                        if (questionInfos == null || questionInfos.size() < pageSize) {
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        } else {
                            list.setfootText("查看更多");
                            list.setPullLoadEnable(true);
                        }
                        if (questionInfos != null) {
                            // The new page is appended to the current list, which initView then
                            // passes to the adapter.
                            questionInfoslist.addAll(questionInfos);
                        }
                        initView();
                    }

                } else {
                    // Undoes the step made before the request, for example 3 back to 2, so the
                    // next load-more asks for the same page again.
                    pageIndex = pageIndex - 1;
                    Toast.makeText(SchoolQuestionListActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }

        });

    }
}
