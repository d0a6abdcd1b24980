/*
 * Shows a question screen with two tabs in a pager nested inside a pull-to-refresh scroll view.
 * onCreate binds the views, registers the activity as refresh and scroll listener, and calls
 * getData; loadView builds both tab fragments only after both first responses have arrived. After
 * that, pull-down refresh and pull-up load-more act only on the tab recorded in selectposition,
 * each tab keeping its own page counter, list and no-more-data flag. Those flags are pushed to
 * refreshView whenever a tab is selected or a request finishes. onScroll moves the tab strip
 * between two containers so it stays pinned once the page scrolls past it.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.FragmentAdapter;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.fragment.WendaQAndAFragment;
import cn.com.ralrinix.parentchart.fragment.WendaQAndAToFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.ChildViewPager;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.GetQuestionListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QAndAActivity extends BaseActivity implements PullableScrollView.OnScrollListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * These two values are sent as the list selector in every request: ANSWERDALL always feeds tab
     * 0 and ANSWERD always feeds tab 1.
     */
    private String ANSWERDALL = "0";
    private String ANSWERD = "1";
    /**
     * 1-based page numbers per tab; load-more raises them before sending and lowers them again on
     * failure, so after page 1 a failed load-more sends 2 and falls back to 1.
     */
    private int Index = 1;
    private int AllIndex = 1;
    /**
     * A page that comes back with exactly PageSize items means more may exist; anything shorter,
     * or nothing, marks that tab as having no more data.
     */
    private int PageSize = 20;
    /**
     * The lists handed to the fragments; load-more appends to them in place and passes the whole
     * list back through loaddata.
     */
    private List<QuestionListInfo> queslist;
    private List<QuestionListInfo> quesalllist;
    private List<String> titles = new ArrayList<String>();
    List<Fragment> fragments = new ArrayList<Fragment>();
    FragmentAdapter adatper;
    @Bind(R.id.xTablayout)
    XTabLayout xTablayout;
    @Bind(R.id.viewpager)
    ChildViewPager viewpager;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;//下拉刷新布局
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    /**
     * Read in onWindowFocusChanged; until then it is 0, so any scroll position counts as past the
     * tab strip.
     */
    private int searchLayoutTop;
    private String questionPageBanner;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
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
    /**
     * Per-tab flags, true once the last page was short, empty or failed, applied to refreshView
     * when that tab becomes current.
     */
    private boolean isnodata1;
    private boolean isnodata2;
    /**
     * Starts at 0, matching the pager's first page, and changes only in onPageSelected, so it
     * decides which tab refresh and load-more act on.
     */
    private int selectposition;

    @OnClick({R.id.img_back,R.id.img_ask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_ask:
                // A user who is not logged in is sent to the login screen instead of the ask
                // screen.
                if (LoginUtil.isLogin(this)) {
                    ActivityJump.jumpActivity(this, AnswerQuestionActivity.class);
                }else{
                    ActivityJump.jumpActivity(this,LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qanda);
        // Must run before any bound field is used; textTitle on the next line would otherwise
        // still be null.
        ButterKnife.bind(this);
        textTitle.setText("问答");

        // Listeners are registered before the first requests so a pull during loading is already
        // routed to this activity.
        refreshView.setOnRefreshListener(this);
        scroll.setOnScrollListener(this);
        getData();
    }

    /**
     * Sends both first-page requests at once. Each response, failed or not, increments load and
     * calls loadView, which builds the pager only when the second one arrives, whichever finishes
     * last.
     */
    public void getData() {
        // The order of these titles fixes the tab order: loadView creates one fragment per title
        // and maps index 0 to the first list and index 1 to the second.
        titles.add("最近问题");
        titles.add("已解答");
        new GetQuestionListService().getQUestionlist(null, ANSWERDALL, AllIndex, PageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean bl, int what, Object object) {
                if (bl) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    quesalllist = (List<QuestionListInfo>) map.get("questionList");
                    questionPageBanner = (String) map.get("questionPageBanner");
                    // Glide is given the application context, so the banner request follows the
                    // application's lifecycle rather than this activity's.
                    Glide.with(QAndAActivity.this.getApplicationContext()).load(questionPageBanner).into(imgBg);
                    if (quesalllist != null) {
                        // With PageSize 20, a first page of 20 items leaves isnodata1 false and a
                        // page of 7 sets it true; a missing list also sets it true.
                        if (quesalllist.size() == PageSize) {
                            isnodata1 = false;
                        } else {
                            isnodata1 = true;
                        }
                    } else {
                        isnodata1 = true;
                    }
                    load++;
                    loadView();
                } else {
                    // The tab is built empty, so a later refresh can fill it.
                    isnodata1 = true;
                    load++;
                    loadView();
                    Toast.makeText(QAndAActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs alongside the first request with its own page counter; its callback updates only
        // the second tab's list and flag.
        new GetQuestionListService().getQUestionlist(null, ANSWERD, Index, PageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean bl, int what, Object object) {
                if (bl) {
                    if (bl) {
                        Map<String, Object> map = (Map<String, Object>) object;
                        queslist = (List<QuestionListInfo>) map.get("questionList");
                        if (queslist != null) {
                            if (queslist.size() == PageSize) {
                                isnodata2 = false;
                            } else {
                                isnodata2 = true;
                            }
                        } else {
                            isnodata2 = true;
                        }
                        load++;
                        loadView();
                    } else {
                        Toast.makeText(QAndAActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isnodata2 = true;
                    load++;
                    loadView();
                    Toast.makeText(QAndAActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Number of first-page responses so far, where 2 means both tabs have answered.
     */
    private int load;

    private void loadView() {
        // Only the second of the two responses passes this check, because each callback raises
        // load once before calling here.
        if (load >= 2) {
            for (int i = 0; i < titles.size(); i++) {
                if (i == 0) {
                    // The fragments receive the current list references, which are still null for
                    // a tab whose first request failed.
                    WendaQAndAFragment freagment = new WendaQAndAFragment(quesalllist);
                    fragments.add(freagment);
                } else if (i == 1) {
                    WendaQAndAToFragment freagment2 = new WendaQAndAToFragment(queslist);
                    fragments.add(freagment2);
                }
            }
            // ViewPager设置适配器
            adatper = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
            viewpager.setAdapter(adatper);
            // Keeping both pages alive lets refresh and load-more call loaddata on the tab that is
            // not on screen.
            viewpager.setOffscreenPageLimit(2);
            // 将TabLayout和ViewPager进行关联，让两者联动起来
            XTabLayout tabLayout = (XTabLayout) findViewById(R.id.xTablayout);
            tabLayout.setupWithViewPager(viewpager);
            // onPageSelected is the only place selectposition changes, so the refresh layout's
            // no-data state always follows the tab the user is on.
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        if (isnodata1) {
                            refreshView.setNodata(true);
                        } else {
                            refreshView.setNodata(false);
                        }
                    }
                    if (position == 1) {
                        if (isnodata2) {
                            refreshView.setNodata(true);
                        } else {
                            refreshView.setNodata(false);
                        }
                    }
                    selectposition = position;
                    viewpager.resetHeight(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // ll2's top is read here because it is only measured after layout; each time focus
            // returns the value is read again.
            searchLayoutTop = ll2.getTop();
            Log.e("Tag", "searchLayoutTop==" + searchLayoutTop);
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // With searchLayoutTop at 300, a scrollY of 320 moves the tab strip into ll1 and shows it,
        // and a scrollY of 100 moves it back into ll2 and hides ll1.
        if (scrollY >= searchLayoutTop) {
            // The parent checks make repeated scroll events no-ops, since adding a view that still
            // has a parent throws.
            if (xTablayout.getParent() != ll1) {
                ll2.removeView(xTablayout);
                ll1.addView(xTablayout);
                ll1.setVisibility(View.VISIBLE);
            }
        } else {
            if (xTablayout.getParent() != ll2) {
                ll1.removeView(xTablayout);
                ll2.addView(xTablayout);
                ll1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh restarts only the current tab at page 1; the other tab's counter and list are
        // left as they are.
        if (selectposition == 0) {
            AllIndex = 1;
            new GetQuestionListService().getQUestionlist(null, ANSWERDALL, AllIndex, PageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean bl, int what, Object object) {
                    if (bl) {
                        // refreshFinish is called in both branches so the pull header always
                        // returns, whatever the response.
                        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        Map<String, Object> map = (Map<String, Object>) object;
                        quesalllist = (List<QuestionListInfo>) map.get("questionList");
                        questionPageBanner = (String) map.get("questionPageBanner");
                        if (quesalllist != null) {
                            // fragments is empty when a refresh completes before loadView has run;
                            // the new list is then stored and used when loadView builds the tabs.
                            if (!fragments.isEmpty()) {
                                WendaQAndAFragment frag = (WendaQAndAFragment) fragments.get(0);
                                frag.loaddata(quesalllist);
                            }
                            if (quesalllist.size() == PageSize) {
                                isnodata1 = false;
                            } else {
                                isnodata1 = true;
                            }
                        } else {
                            isnodata1 = true;
                        }
                        // The flag is applied at once because the refreshed tab is the one on
                        // screen.
                        refreshView.setNodata(isnodata1);
                    } else {
                        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        Toast.makeText(QAndAActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (selectposition == 1) {
            // Mirrors the first branch for the second tab, using index 1 of fragments and
            // isnodata2.
            Index = 1;
            new GetQuestionListService().getQUestionlist(null, ANSWERD, Index, PageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean bl, int what, Object object) {
                    if (bl) {
                        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        Map<String, Object> map = (Map<String, Object>) object;
                        queslist = (List<QuestionListInfo>) map.get("questionList");
                        questionPageBanner = (String) map.get("questionPageBanner");
                        if (queslist != null) {
                            if (!fragments.isEmpty()) {
                                WendaQAndAToFragment frag = (WendaQAndAToFragment) fragments.get(1);
                                frag.loaddata(queslist);
                            }
                            if (queslist.size() == PageSize) {
                                isnodata2 = false;
                            } else {
                                isnodata2 = true;
                            }
                        } else {
                            isnodata2 = true;
                        }
                        refreshView.setNodata(isnodata2);
                    } else {
                        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        Toast.makeText(QAndAActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (selectposition == 0) {
            // The page number is raised before sending so the request asks for the next page.
            AllIndex++;
            new GetQuestionListService().getQUestionlist(null, ANSWERDALL, AllIndex, PageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean bl, int what, Object object) {
                    if (bl) {
                        Map<String, Object> map = (Map<String, Object>) object;
                        List<QuestionListInfo> qulist = (List<QuestionListInfo>) map.get("questionList");
                        // Three outcomes: no items means no more data; fewer than PageSize, e.g.
                        // 5, appends and stops; a full 20 appends and leaves loading open.
                        if (qulist != null && qulist.size() != 0) {
                            if (qulist.size() < PageSize) {
                                quesalllist.addAll(qulist);
                                WendaQAndAFragment frag = (WendaQAndAFragment) fragments.get(0);
                                frag.loaddata(quesalllist);
                                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                                refreshView.setNodata(true);
                                isnodata1 = true;
                            } else {
                                quesalllist.addAll(qulist);
                                WendaQAndAFragment frag = (WendaQAndAFragment) fragments.get(0);
                                frag.loaddata(quesalllist);
                                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                                refreshView.setNodata(false);
                                isnodata1 = false;
                            }
                        } else {
                            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            refreshView.setNodata(true);
                            isnodata1 = true;
                        }
                    } else {
                        // Rolling the counter back makes the next load-more ask for the same page
                        // again.
                        AllIndex--;
                        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        Toast.makeText(QAndAActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Every position other than 0 is handled as the second tab.
            Index++;
            new GetQuestionListService().getQUestionlist(null, ANSWERD, Index, PageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean bl, int what, Object object) {
                    if (bl) {
                        if (bl) {
                            Map<String, Object> map = (Map<String, Object>) object;
                            List<QuestionListInfo> qulist = (List<QuestionListInfo>) map.get("questionList");
                            if (qulist != null && qulist.size() != 0) {
                                if (qulist.size() < PageSize) {
                                    queslist.addAll(qulist);
                                    WendaQAndAToFragment frag = (WendaQAndAToFragment) fragments.get(1);
                                    frag.loaddata(queslist);
                                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                                    refreshView.setNodata(true);
                                    isnodata2 = true;
                                } else {
                                    queslist.addAll(qulist);
                                    WendaQAndAToFragment frag = (WendaQAndAToFragment) fragments.get(1);
                                    frag.loaddata(queslist);
                                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                                    refreshView.setNodata(false);
                                    isnodata2 = false;
                                }
                            } else {
                                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                                refreshView.setNodata(true);
                                isnodata2 = true;
                            }
                        } else {
                            Toast.makeText(QAndAActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // As for the first tab, the counter is rolled back so the failed page is
                        // requested again next time.
                        Index--;
                        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        Toast.makeText(QAndAActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
