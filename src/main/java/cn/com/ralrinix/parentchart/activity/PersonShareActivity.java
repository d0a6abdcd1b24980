/*
 * Lists the articles shared by the user named in the "targetUserID" extra, 20 per page, in a
 * pull-to-refresh XListView. getData loads the first page on open, onRefresh loads page 1 again
 * and replaces the list, and onLoadMore loads the next page and appends it. Each success passes
 * articlelist to loadView, which creates or updates the ShareAdapter. The index field is shared by
 * these paths and drops back by one when a later page fails.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ShareAdapter;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetViewUserArticleListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.List;

/**
 * Description :个人主页——分享
 */

public class PersonShareActivity extends BaseActivity implements XListView.IXListViewListener {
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


    private String targetUserID;
    /**
     * 1-based page counter, reset by onRefresh and advanced by onLoadMore.
     */
    private int index = 1;
    private int pageSize = 20;
    private ShareAdapter adapter;
    /**
     * Backs the adapter. Row taps index into it at tap time, so appended pages are reachable.
     */
    private List<ArticleListInfo> articlelist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personshare);
        ButterKnife.bind(this);
        list.setXListViewListener(this);
        list.setPullRefreshEnable(true);
        list.setPullRefreshEnable(true);
        // Defaults to an empty string when the extra is missing.
        targetUserID = getIntent().getExtras().getString("targetUserID", "");
        // Replaces the listener that ButterKnife.bind set just above, because a view holds one
        // click listener; the effect, finish(), is the same.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textTitle.setText("分享");
        getData();
    }

    private void getData() {
        new GetViewUserArticleListService().getViewUserArticleListService(targetUserID, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int requestCode, Object object) {
                if (result) {
                    // The raw result is assigned before the null check, so a null first page
                    // leaves articlelist null and skips loadView.
                    articlelist = (List<ArticleListInfo>) object;
                    if (articlelist != null) {
                        // A page shorter than pageSize, for example 7 items, turns off load-more
                        // and hides the footer. Exactly 20 keeps loading on and shows "加载更多".
                        if (articlelist.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }

    private void loadView() {
        if (adapter == null) {
            adapter = new ShareAdapter(PersonShareActivity.this, articlelist);
            list.setAdapter(adapter);
        } else {
            adapter.setData(articlelist);
        }
        // Set again on every loadView call; each call replaces the previous listener. The position
        // is offset by one, so a tap at position 1 opens articlelist index 0.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("articleID", articlelist.get(position - 1).getArticleID());
                ActivityJump.jumpActivity(PersonShareActivity.this, ArticleDetailActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        index = 1;
        new GetViewUserArticleListService().getViewUserArticleListService(targetUserID, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int requestCode, Object object) {
                // stopRefresh runs before the result check, so the header closes on failure too. A
                // failed or null refresh keeps the old list.
                list.stopRefresh();
                if (result) {
                    List<ArticleListInfo> data = (List<ArticleListInfo>) object;
                    if (data != null) {
                        articlelist = data;
                        if (articlelist.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        index++;
        new GetViewUserArticleListService().getViewUserArticleListService(targetUserID, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int requestCode, Object object) {
                list.stopLoadMore();
                if (result) {
                    List<ArticleListInfo> data = (List<ArticleListInfo>) object;
                    if (data != null) {
                        if (data.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        // The footer state is decided from this page's size, and then the page is
                        // appended. Pages of 20, 20 and 5 give 45 rows, with loading turned off
                        // after the third.
                        articlelist.addAll(data);
                        loadView();
                    } else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }

                } else {
                    // Undoes the increment above. If page 3 fails, index returns to 2 and the next
                    // pull requests 3 again.
                    index--;
                }
            }
        });
    }
}
