/*
 * Lists another user's questions or answers, chosen by the "state" extra, in a pull-to-refresh
 * XListView loaded 20 at a time. onRefresh resets to page 1 and onLoadMore moves to the next page.
 * Both go through getData, whose callback replaces the list on page 1 or appends on later pages
 * and then hands it to loadView. pageIndex is shared between these triggers and the callback; it
 * is rolled back when a later page fails, so the same page is requested again. Tapping a row opens
 * that question's detail screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.QuestionAdapter;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetViewUserQuestionListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.List;

/**
 * Description :个人主页——问答
 */

public class PersonQAActivity extends BaseActivity implements XListView.IXListViewListener {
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
    @Bind(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * Read from the "targetUserID" extra, with null as the default, and sent with every page
     * request.
     */
    private String targetUserID;
    private List<QuestionListInfo> questionlist;
    /**
     * 1-based page number. Page 1 means a fresh load that replaces questionlist; any higher page
     * is appended to it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private QuestionAdapter adapter;
    /**
     * Picks the title in initView and is also sent to the service. A value of 1 gives "Ta的问题", 2
     * gives "Ta的回答", and any other value leaves the title unchanged.
     */
    private int state;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_qanda);
        ButterKnife.bind(this);
        list.setRefreshTime(DateFormat.format("HH:mm", System.currentTimeMillis()) + "");
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        targetUserID = getIntent().getExtras().getString("targetUserID", null);
        state = getIntent().getExtras().getInt("state");
        initView();
        getData();

    }

    private void initView() {
        if (state == 1) {
            textTitle.setText("Ta的问题");
        } else if (state == 2) {
            textTitle.setText("Ta的回答");
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions are offset by one, so a tap at position 1 opens questionlist index 0.
                bundle.putString("questionID", questionlist.get(position - 1).getQuestionId());
                ActivityJump.jumpActivity(PersonQAActivity.this, QuestionDetailActivity.class, bundle);
            }
        });
    }

    public void getData() {
        new GetViewUserQuestionListService().getViewUserQuestionListService(targetUserID, pageIndex, pageSize, state, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int requestCode, Object object) {

                if (result) {
                    // A short first page ends paging. For example, 13 questions show the "没有更多了"
                    // footer and turn off load-more, while exactly 20 keep it on; a next page of 0
                    // items then ends it.
                    if (pageIndex == 1) {
                        list.stopRefresh();
                        questionlist = (List<QuestionListInfo>) object;
                        if (questionlist.size() < pageSize) {
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        } else {
                            list.setfootText("查看更多");
                            list.setPullLoadEnable(true);
                        }
                        loadView();
                    } else {
                        list.stopLoadMore();
                        // A null later page is treated as the end of the list, and questionlist is
                        // left as it was.
                        List<QuestionListInfo> data = (List<QuestionListInfo>) object;
                        if (data != null) {
                            questionlist.addAll(data);
                            if (data.size() < pageSize) {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                            } else {
                                list.setfootText("查看更多");
                                list.setPullLoadEnable(true);
                            }
                        } else {
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        }
                        loadView();
                    }
                } else if (pageIndex == 1) {
                    list.stopRefresh();
                } else {
                    list.stopLoadMore();
                    // Undoes the increment from onLoadMore. If page 3 fails, pageIndex returns to
                    // 2 and the next pull asks for 3 again.
                    pageIndex--;
                }
            }
        });
    }

    /**
     * The first call creates the adapter over questionlist. Later calls pass the current list
     * reference to setData.
     */
    private void loadView() {
        if (adapter == null) {
            adapter = new QuestionAdapter(PersonQAActivity.this, questionlist);
            list.setAdapter(adapter);
        } else {
            adapter.setData(questionlist);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getData();
    }

}
