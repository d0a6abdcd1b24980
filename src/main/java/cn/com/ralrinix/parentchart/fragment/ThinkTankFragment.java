/*
 * Shows a question page with a banner and two tabbed question lists: it loads the first page of
 * each list, pages in more on pull-up, reloads on pull-down and keeps the tab strip pinned while
 * scrolling. getData fires two requests, and each successful callback increments load; loadView
 * builds the tab fragments only once both have succeeded. After that, selectposition decides which
 * list onRefresh and onLoadMore work on. The isnodata flags tell refreshView whether the current
 * tab can load more. Each tab fragment is handed its list again through loaddata whenever that
 * list changes.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.adapter.FragmentAdapter;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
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

@SuppressLint("ValidFragment")
public class ThinkTankFragment extends Fragment implements PullableScrollView.OnScrollListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Filter value sent with requests for the first tab's list; ANSWERD is the one sent for the
     * second tab.
     */
    private String ANSWERDALL = "0";
    private String ANSWERD = "1";
    /**
     * Next page number for the second tab's list, while AllIndex tracks the first tab; both start
     * at 1 and are reset to 1 on refresh.
     */
    private int Index = 1;
    private int AllIndex = 1;
    /**
     * Page size for every request, and also the test for whether more pages exist: a page of
     * exactly 20 items means another may follow.
     */
    private int PageSize = 20;
    /**
     * Counts successful initial loads; loadView acts only once it reaches 2, so tabs appear only
     * after both lists have arrived.
     */
    private int load;
    FragmentAdapter adatper;
    private List<String> titles = new ArrayList<>();
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.xTablayout)
    XTabLayout xTablayout;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.viewpager)
    ChildViewPager viewpager;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    /**
     * Holds the tab fragments in tab order, index 0 for the first list and 1 for the second. It
     * stays empty until loadView runs, which is what the refresh and load-more guards check.
     */
    List<Fragment> fragments = new ArrayList<>();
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
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    /**
     * True when the first tab's last request returned fewer than PageSize items or no list,
     * meaning there is nothing more to page in; isnodata2 is the same for the second tab.
     */
    private boolean isnodata1;
    private boolean isnodata2;
    /**
     * Index of the tab currently shown, set in onPageSelected; it starts at 0, so the first tab is
     * assumed before any swipe.
     */
    private int selectposition;
    /**
     * Top of ll2, captured in loadView; onScroll compares the scroll offset against it to decide
     * where the tab strip sits.
     */
    private int searchLayoutTop;
    private List<QuestionListInfo> quesalllist;
    private List<QuestionListInfo> queslist;
    private String questionPageBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_qaa, null);
        xTablayout = (XTabLayout) view.findViewById(R.id.xTablayout);
        ButterKnife.bind(this, view);

        refreshView.setOnRefreshListener(this);
        scroll.setOnScrollListener(this);
        // Both list requests start as soon as the view is built; their callbacks fill the tabs
        // later through loadView.
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The getData callbacks check imgBg for null and return early, so their results arriving
        // after this point are dropped.
        ButterKnife.unbind(this);
    }

    public void getData() {
        // Titles are added before the requests so loadView finds both when it iterates; each title
        // produces one tab fragment.
        titles.add("最近问题");
        titles.add("已解答");
        // Loads the first page of the first tab's list; this response also carries the banner
        // image URL shown in imgBg.
        new GetQuestionListService().getQUestionlist(null, ANSWERDALL, AllIndex, PageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                // Skips the result when the fragment is detached or its views were unbound, since
                // the code below touches both.
                if (getActivity() == null || imgBg == null) {
                    return;
                }
                if (isSuccess) {
                    Map<String, Object> map = (Map<String, Object>) obj;
                    quesalllist = (List<QuestionListInfo>) map.get("questionList");
                    questionPageBanner = (String) map.get("questionPageBanner");
                    Glide.with(getActivity().getApplicationContext())
                            .load(questionPageBanner)
                            .into(imgBg);
                    if (quesalllist != null) {
                        // Example: with PageSize 20, a page of 20 keeps isnodata1 false so pull-up
                        // stays available; a page of 7, or a null list, sets it true.
                        if (quesalllist.size() == PageSize) {
                            isnodata1 = false;
                        } else {
                            isnodata1 = true;
                        }
                    } else {
                        isnodata1 = true;
                    }

                    // Only success increments load, so if either request fails the count stops at
                    // 1 and no tabs are built.
                    load++;
                    loadView();
                } else {

                    // On failure obj carries the error message as a String.
                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Loads the first page of the second tab's list. It runs alongside the first request and
        // either callback may finish first, which is why both go through the shared load counter.
        new GetQuestionListService().getQUestionlist(null, ANSWERD, Index, PageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (getActivity() == null || imgBg == null) {
                    return;
                }
                    if (isSuccess) {
                        Map<String, Object> map = (Map<String, Object>) obj;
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
                        Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                    }
            }
        });

    }

    private void loadView() {
        // The body runs once both initial loads have succeeded, triggered by whichever callback
        // arrives second.
        if (load >= 2) {
            // Read here, after the data has arrived, as the scroll offset at which the tab strip
            // should pin.
            searchLayoutTop = ll2.getTop();
            for (int i = 0; i < titles.size(); i++) {
                if (i == 0) {//最近问答

                    // Tab 0 gets the first list and tab 1 the second; onRefresh and onLoadMore
                    // rely on this order when they cast fragments.get(0) and fragments.get(1).
                    fragments.add(new WendaQAndAFragment(quesalllist));
                } else if (i == 1) {//已解答
                    fragments.add(new WendaQAndAToFragment(queslist));
                }
            }

            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            adatper = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
            viewpager.setAdapter(adatper);
            // Keeps the pages next to the visible one retained rather than destroyed, so with two
            // tabs both fragments stay alive for later loaddata calls.
            viewpager.setOffscreenPageLimit(2);
            xTablayout.setupWithViewPager(viewpager);
            // The first tab is shown first, so its flag sets the initial pull-up state.
            refreshView.setNodata(isnodata1);

            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Switches the pull-up state to match the tab just selected, since each tab
                    // pages independently.
                    if (i == 0) {
                        if (isnodata1) {
                            refreshView.setNodata(true);
                        } else {
                            refreshView.setNodata(false);
                        }
                    }
                    if (i == 1) {
                        if (isnodata2) {
                            refreshView.setNodata(true);
                        } else {
                            refreshView.setNodata(false);
                        }

                    }



                    // Recorded so that pull-down and pull-up act on this tab.
                    selectposition = i;
                    viewpager.resetHeight(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }
    }


    /**
     * 监听滑动距离判断悬浮
     *
     * @param scrollY
     */
    @Override
    public void onScroll(int scrollY) {

        // Once the page has scrolled past ll2's top, the tab strip moves into ll1, which is shown
        // as the pinned header; scrolling back above it returns the strip to ll2 and hides ll1.
        // Example: with searchLayoutTop 400, scrollY 420 pins the strip and 380 unpins it.
        if (scrollY >= searchLayoutTop) {
            // The parent check makes the move happen only when the threshold is crossed; calling
            // addView on a view that still has a parent would throw.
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

    /**
     * 刷新监听事件
     *
     * @param pullToRefreshLayout
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

        //刷新事件
        if (fragments.isEmpty()) {
            // Until loadView has built the tabs there is nothing to refresh, so the pull is closed
            // at once.
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            return;
        }
        if (selectposition == 0) {

            // Pull-down goes back to page 1 and replaces the whole list instead of appending to
            // it.
            AllIndex = 1;
            new GetQuestionListService().getQUestionlist(null, ANSWERDALL, AllIndex, PageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    if (isSuccess) {

                        // The pull indicator is closed as SUCCEED on both success and failure; a
                        // failure shows only as the toast.
                        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        Map<String, Object> map = (Map<String, Object>) obj;
                        quesalllist = (List<QuestionListInfo>) map.get("questionList");
                        questionPageBanner = (String) map.get("questionPageBanner");
                        if (quesalllist != null) {
                            // The cast relies on tab 0 holding a WendaQAndAFragment, as loadView
                            // builds it.
                            WendaQAndAFragment frag = (WendaQAndAFragment) fragments.get(0);
                            //这里是调用Fragment里面的方法
                            frag.loaddata(quesalllist);
                            if (quesalllist.size() == PageSize) {
                                isnodata1 = false;
                            } else {
                                isnodata1 = true;
                            }

                        } else {
                            isnodata1 = true;
                        }
                        // The refreshed tab is the selected one, so its flag drives the pull-up
                        // state directly.
                        refreshView.setNodata(isnodata1);

                    } else {
                        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();

                    }
                }
            });


        } else if (selectposition == 1) {
            // Same steps as the branch above, applied to the second list, its flag and
            // fragments.get(1).
            Index = 1;
            new GetQuestionListService().getQUestionlist(null, ANSWERD, Index, PageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    if (isSuccess) {
                        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        Map<String, Object> map = (Map<String, Object>) obj;
                        queslist = (List<QuestionListInfo>) map.get("questionList");
                        questionPageBanner = (String) map.get("questionPageBanner");
                        if (queslist != null) {
                            WendaQAndAToFragment frag = (WendaQAndAToFragment) fragments.get(1);
                            //这里是调用Fragment里面的方法
                            frag.loaddata(queslist);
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
                        Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();

                    }

                }
            });


        }


    }


    /**
     * 加载事件
     *
     * @param pullToRefreshLayout
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Same guard as in onRefresh: without tab fragments there is no list to append to.
        if (fragments.isEmpty()) {
            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            return;
        }
        if (selectposition == 0) {
            //加载事件
            AllIndex += 1;
            // The page number is advanced before the request so that it names the page being
            // fetched; on failure it is stepped back so the next pull-up asks for the same page
            // again. Example: AllIndex 2 becomes 3 for the request and returns to 2 if it fails.
            new GetQuestionListService().getQUestionlist(null, ANSWERDALL, AllIndex, PageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    if (isSuccess) {

                        Map<String, Object> map = (Map<String, Object>) obj;
                        List<QuestionListInfo> qulist = (List<QuestionListInfo>) map.get("questionList");
                        // A null or empty page closes the indicator and turns pull-up off, and the
                        // advanced page number is kept.
                        if (qulist != null && qulist.size() != 0) {
                            // A short page is appended and also ends paging; a full page of
                            // PageSize items is appended and leaves pull-up available for the next
                            // one. In both cases the whole accumulated list goes back to the tab.
                            if (qulist.size() < PageSize) {

                                quesalllist.addAll(qulist);

                                WendaQAndAFragment frag = (WendaQAndAFragment) fragments.get(0);
                                //这里是调用Fragment里面的方法
                                frag.loaddata(quesalllist);
                                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                                refreshView.setNodata(true);


                            } else {
                                quesalllist.addAll(qulist);
                                WendaQAndAFragment frag = (WendaQAndAFragment) fragments.get(0);
                                //这里是调用Fragment里面的方法
                                frag.loaddata(quesalllist);
                                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                                refreshView.setNodata(false);


                            }

                        } else {
                            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            refreshView.setNodata(true);

                        }


                    } else {
                        // Undoes the page advance so a retry requests the same page.
                        AllIndex -= 1;
                        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();

                    }
                }
            });
        } else {
            // The second tab's branch mirrors the first, using Index, queslist and
            // fragments.get(1); it handles every selectposition other than 0.
            Index += 1;
            new GetQuestionListService().getQUestionlist(null, ANSWERD, Index, PageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                        if (isSuccess) {

                            Map<String, Object> map = (Map<String, Object>) obj;
                            List<QuestionListInfo> qulist = (List<QuestionListInfo>) map.get("questionList");
                            if (qulist != null && qulist.size() != 0) {
                                if (qulist.size() < PageSize) {
                                    queslist.addAll(qulist);

                                    WendaQAndAToFragment frag = (WendaQAndAToFragment) fragments.get(1);
                                    //这里是调用Fragment里面的方法
                                    frag.loaddata(queslist);
                                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                                    refreshView.setNodata(true);


                                } else {

                                    queslist.addAll(qulist);

                                    WendaQAndAToFragment frag = (WendaQAndAToFragment) fragments.get(1);
                                    //这里是调用Fragment里面的方法
                                    frag.loaddata(queslist);
                                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                                    refreshView.setNodata(false);


                                }


                            } else {
                                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                                refreshView.setNodata(true);

                            }


                        } else {

                            Index -= 1;
                            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();

                        }
                }
            });
        }

    }

    @OnClick(R.id.img_ask)
    public void onClick(View view) {
        // img_ask is the only id handled: a logged-in user goes to AnswerQuestionActivity, and
        // anyone else goes to LoginActivity first.
        switch (view.getId()) {
            case R.id.img_ask:
                if(LoginUtil.isLogin(getActivity())){
                    ActivityJump.jumpActivity(getActivity(),AnswerQuestionActivity.class);
                }else{
                    ActivityJump.jumpActivity(getActivity(),LoginActivity.class);
                }
                break;
        }
    }
}
