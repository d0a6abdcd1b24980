/*
 * Shows one of three pages-by-pages lists in a pull-to-refresh XListView, chosen by the int given
 * to newInstance: 0 is the user's questions, 1 the user's answers, and any other value the
 * questions waiting for an answer. onCreateView reads that value into state and calls getData,
 * which calls the matching service. Each callback stops the list's refresh and load indicators and
 * hides the loading dialog. It then either replaces the list (page 1) or appends to it, and turns
 * load-more on or off by comparing the page's row count with pageSize. onRefresh resets and
 * onLoadMore advances only the active page index before calling getData, and a failed request
 * steps that index back.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.UserAnswerAdapter;
import cn.com.ralrinix.parentchart.adapter.UserFollowQuestionAdapter;
import cn.com.ralrinix.parentchart.adapter.UserQuestionAdapter;
import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.util.BTPreferencescaoGao;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetUserAnswerService;
import cn.com.ralrinix.parentchart.web.service.GetUserQuestionListService;
import cn.com.ralrinix.parentchart.web.service.GetWaitingQuestionListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

/**
 * Implements the XListView listener, so a pull down calls onRefresh and a pull up calls
 * onLoadMore. It keeps one page index per list kind, and only the one matching state is read or
 * changed.
 */
@SuppressLint("ValidFragment")
public class QuestionFragment extends Fragment implements XListView.IXListViewListener {

    /**
     * Bundle key under which newInstance stores the list kind; onCreateView reads it back into
     * state.
     */
    private static final String DATA = "data";

    private LayoutInflater inflater;
    private LinearLayout ll_noresult;
    private XListView list;

    private List<QuestionListInfo> questionlist;  //提问成功列表
    private List<QuestionListInfo> wationlist;  //等你回答列表
    private List<AnswerDatail> answerlist;  //回答列表

    private UserQuestionAdapter questionAdapter;
    private UserAnswerAdapter answerAdapter;
    private UserFollowQuestionAdapter followquestionadapter;

    /**
     * Page indexes start at 1. The callbacks treat index 1 as replace-the-list and any higher
     * index as append-a-page.
     */
    private int questionPageIndex = 1;
    private int waitePageIndex = 1;
    /**
     * A page with fewer rows than this is taken as the last one. For example, a page of 13 rows
     * turns load-more off, and a page of exactly 20 leaves it on.
     */
    private int pageSize = 20;
    private int ansIndex = 1;
    /**
     * Selects the service, list and adapter in getData, onRefresh and onLoadMore: 0, 1, or
     * anything else.
     */
    private int state;

    /**
     * Static, so every instance shares the context passed to the most recent newInstance or
     * onAttach call. It is used only to show the loading dialog.
     */
    private static Context mContext;
    /**
     * Lets setUserVisibleHint show the loading dialog only once, the first time the fragment
     * becomes visible.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmentcoupon, container, false);

        this.inflater = inflater;
        ll_noresult = v.findViewById(R.id.ll_noresult);
        list = v.findViewById(R.id.list);
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        // getArguments must be non-null here, as newInstance ensures. state has to be set before
        // getData runs, because getData branches on it.
        state = getArguments().getInt(DATA, 0);

        // The first fetch uses the starting index of 1, so it takes the replace-the-list path.
        getData();

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The dialog is shown only for state 0 and only once; the getData callback hides it when
        // the reply arrives.
        if (isVisibleToUser && isFirst && state == 0){
            isFirst = false;
            LoadingUtil.showLoading(mContext);
        }
    }

    /**
     * Requests the page at the active index from one of three services. The three branches follow
     * the same steps and differ in the service, the list field and the adapter they fill.
     */
    private void getData() {
        if (state == 0) {

            new GetUserQuestionListService().getUserQuestion(questionPageIndex, pageSize,
                    new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    // Both indicators are stopped before success is checked, whichever gesture
                    // started the call, so a failed request does not leave the list spinning.
                    list.stopLoadMore();
                    list.stopRefresh();
                    LoadingUtil.hidding();

                    if (success) {
                        // On success the result is cast to the list type. It may be null, and the
                        // checks below handle that.
                        List<QuestionListInfo> data = (List<QuestionListInfo>) result;

                        // Page 1 comes from the first load or a refresh. It replaces the whole
                        // list and builds a new adapter, dropping any rows loaded before.
                        if (questionPageIndex == 1) {
                            questionlist = data;
                            if (questionlist == null || questionlist.size() == 0) {
                                // For an empty first page, the no-result view is shown only when
                                // the getcaoGao value from BTPreferencescaoGao is null or empty.
                                // Otherwise the list stays visible with an adapter over the empty
                                // or null data.
                                if (BTPreferencescaoGao.getInstance(getActivity()).getcaoGao() == null || TextUtils.isEmpty(BTPreferencescaoGao.getInstance(getActivity()).getcaoGao())) {
                                    list.setVisibility(View.GONE);
                                    ll_noresult.setVisibility(View.VISIBLE);
                                } else {
                                    list.setVisibility(View.VISIBLE);
                                    ll_noresult.setVisibility(View.GONE);

                                    questionAdapter = new UserQuestionAdapter(getActivity(), questionlist);
                                    list.setAdapter(questionAdapter);

                                    if (questionlist == null || questionlist.size() < pageSize) {
                                        list.setfootText("没有更多了");
                                        list.sethidefoot();
                                        list.setPullLoadEnable(false);
                                    } else {
                                        list.setfootText("加载更多");
                                        list.setPullLoadEnable(true);
                                    }
                                }
                            } else {
                                list.setVisibility(View.VISIBLE);
                                ll_noresult.setVisibility(View.GONE);

                                questionAdapter = new UserQuestionAdapter(getActivity(), questionlist);
                                list.setAdapter(questionAdapter);

                                // For example, 20 rows keep load-more on with the "加载更多" footer,
                                // while 19 rows hide the footer and stop further pulls.
                                if (questionlist.size() < pageSize) {
                                    list.setfootText("没有更多了");
                                    list.sethidefoot();
                                    list.setPullLoadEnable(false);
                                } else {
                                    list.setfootText("加载更多");
                                    list.setPullLoadEnable(true);
                                }
                            }
                        } else {
                            // For later pages, a null page ends paging and leaves the shown rows
                            // as they are.
                            if (data != null) {
                                // If no list exists yet, for example because the first page came
                                // back null, this page becomes the list.
                                if (questionlist == null) {
                                    questionlist = data;
                                } else {
                                    questionlist.addAll(data);
                                }
                                // The end check uses only this page's size, not the total, so 20 +
                                // 20 + 7 rows stops after the third page.
                                if (data.size() < pageSize) {
                                    list.setfootText("没有更多了");
                                    list.setPullLoadEnable(false);
                                } else {
                                    list.setfootText("加载更多");
                                    list.setPullLoadEnable(true);
                                }
                            } else {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                            }

                            // Creates questionAdapter here when no first page built it.
                            if (questionAdapter == null) {
                                questionAdapter = new UserQuestionAdapter(getActivity(), questionlist);
                                list.setAdapter(questionAdapter);
                            } else {
                                // When an adapter already exists, the grown list is passed back to
                                // it and the rows are redrawn.
                                questionAdapter.setData(questionlist);
                                questionAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // On failure the result is cast to String and shown as the message.
                        // Existing rows are left as they are, and the index steps back so the
                        // same page is requested again.
                        if (questionPageIndex > 1) {
                            questionPageIndex -= 1;
                        }
                        // The reply may arrive after the fragment is detached, when getActivity
                        // returns null. The toast is skipped in that case.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), (String) result, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else if (state == 1) {

            // Follows the same steps as state 0, using ansIndex, answerlist and answerAdapter,
            // except that an empty first page always shows the no-result view.
            new GetUserAnswerService().getUserAnswerList(ansIndex, pageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    list.stopLoadMore();
                    list.stopRefresh();
                    LoadingUtil.hidding();

                    if (success) {
                        List<AnswerDatail> data = (List<AnswerDatail>) result;

                        if (ansIndex == 1) {
                            answerlist = data;
                            if (answerlist == null || answerlist.size() == 0) {
                                list.setVisibility(View.GONE);
                                ll_noresult.setVisibility(View.VISIBLE);
                            } else {
                                list.setVisibility(View.VISIBLE);
                                ll_noresult.setVisibility(View.GONE);

                                answerAdapter = new UserAnswerAdapter(getActivity(), answerlist);
                                list.setAdapter(answerAdapter);

                                if (answerlist.size() < pageSize) {
                                    list.setfootText("没有更多了");
                                    list.sethidefoot();
                                    list.setPullLoadEnable(false);
                                } else {
                                    list.setfootText("加载更多");
                                    list.setPullLoadEnable(true);
                                }
                            }
                        } else {
                            if (data != null) {
                                if (answerlist == null) {
                                    answerlist = data;
                                } else {
                                    answerlist.addAll(data);
                                }
                                if (data.size() < pageSize) {
                                    list.setfootText("没有更多了");
                                    list.setPullLoadEnable(false);
                                } else {
                                    list.setfootText("加载更多");
                                    list.setPullLoadEnable(true);
                                }
                            } else {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                            }

                            // Creates answerAdapter here when no first page built it.
                            if (answerAdapter == null) {
                                answerAdapter = new UserAnswerAdapter(getActivity(), answerlist);
                                list.setAdapter(answerAdapter);
                            } else {
                                answerAdapter.setData(answerlist);
                                answerAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Stepping back means a retried load-more asks for the same page again.
                        // Index 1 stays at 1.
                        if (ansIndex > 1) {
                            ansIndex -= 1;
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), (String) result, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        } else {

            // Follows the same steps as state 1, using waitePageIndex, wationlist and
            // UserFollowQuestionAdapter.
            new GetWaitingQuestionListService().getUserQuestion(waitePageIndex, pageSize,
                    new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    list.stopLoadMore();
                    list.stopRefresh();
                    LoadingUtil.hidding();

                    if (success) {
                        List<QuestionListInfo> data = (List<QuestionListInfo>) result;

                        if (waitePageIndex == 1) {
                            wationlist = data;
                            if (wationlist == null || wationlist.size() == 0) {
                                list.setVisibility(View.GONE);
                                ll_noresult.setVisibility(View.VISIBLE);

                            } else {
                                list.setVisibility(View.VISIBLE);
                                ll_noresult.setVisibility(View.GONE);

                                followquestionadapter = new UserFollowQuestionAdapter(getActivity(), wationlist);
                                list.setAdapter(followquestionadapter);

                                if (wationlist.size() < pageSize) {
                                    list.setfootText("没有更多了");
                                    list.sethidefoot();
                                    list.setPullLoadEnable(false);
                                } else {
                                    list.setfootText("加载更多");
                                    list.setPullLoadEnable(true);
                                }
                            }
                        } else {
                            if (data != null) {
                                if (wationlist == null) {
                                    wationlist = data;
                                } else {
                                    wationlist.addAll(data);
                                }
                                if (data.size() < pageSize) {
                                    list.setfootText("没有更多了");
                                    list.setPullLoadEnable(false);
                                } else {
                                    list.setfootText("加载更多");
                                    list.setPullLoadEnable(true);
                                }
                            } else {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                            }

                            // Creates followquestionadapter here when no first page built it.
                            if (followquestionadapter == null) {
                                followquestionadapter = new UserFollowQuestionAdapter(getActivity(), wationlist);
                                list.setAdapter(followquestionadapter);
                            } else {
                                followquestionadapter.setData(wationlist);
                                followquestionadapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (waitePageIndex > 1) {
                            waitePageIndex -= 1;
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), (String) result, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every attach overwrites the shared static context, including for other instances.
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared context only when the activity is finishing and the stored context is
        // that activity. A context stored by a newer instance for another activity is kept.
        if (getActivity() != null && getActivity().isFinishing() && mContext == getActivity()) {
            mContext = null;
        }
    }

    /**
     * info becomes state: 0 for questions, 1 for answers, any other value for waiting questions.
     * The context is stored at once, so setUserVisibleHint can use it even before onAttach runs.
     */
    public static Fragment newInstance(int info, Context context) {
        Fragment f = new QuestionFragment();
        Bundle b = new Bundle();
        b.putInt(DATA, info);
        f.setArguments(b);
        mContext = context;
        return f;
    }

    @Override
    public void onRefresh() {
        if (state == 0) {
            // Resetting only the active index to 1 makes the callback replace the list and rebuild
            // its adapter.
            questionPageIndex = 1;
        } else if (state == 1) {
            ansIndex = 1;
        } else {
            waitePageIndex = 1;
        }
        getData();
    }

    /**
     * Advances only the current list's index by 1 before fetching.
     */
    @Override
    public void onLoadMore() {
        if (state == 0) {
            questionPageIndex += 1;
        } else if (state == 1) {
            ansIndex += 1;
        } else {
            waitePageIndex += 1;
        }
        // If this request fails, the callback steps the index back. For example, a failed move
        // from page 2 to page 3 leaves the index at 2 for the next pull.
        getData();
    }
}
