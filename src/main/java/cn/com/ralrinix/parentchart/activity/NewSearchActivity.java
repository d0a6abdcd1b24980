/*
 * Runs a search screen whose tabs come from the search_tag string array, with the tab index held
 * in currentPosition and mapped to a server target type through targetTypeMap. Tab selection, the
 * keyboard search action, the search button and taps on suggested words all reset pageIndex to 1
 * and call search(). With an empty query, search() fills a scrollable suggestion panel with
 * history plus either hot words or recommended users. Otherwise it saves the query and calls
 * getSearchResult, whose callback builds or extends the adapter for the current tab. Loading more
 * raises pageIndex and repeats the request with the stored searchWord, so currentPosition,
 * pageIndex and searchWord must stay consistent between the request and its callback.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.NewSearchQuestionAdapter;
import cn.com.ralrinix.parentchart.adapter.NewSearchUserAdapter;
import cn.com.ralrinix.parentchart.adapter.SearchArticleAdapter;
import cn.com.ralrinix.parentchart.adapter.SearchSchoolAdapter;
import cn.com.ralrinix.parentchart.adapter.SearchTopicAdapter;
import cn.com.ralrinix.parentchart.bean.NewSearchInfo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.bean.TopicArticle;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.ListSave;
import cn.com.ralrinix.parentchart.view.SearchUserView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;
import cn.com.ralrinix.parentchart.web.service.FollowTagService;
import cn.com.ralrinix.parentchart.web.service.NewSearchService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SearchHotWordsService;
import cn.com.ralrinix.parentchart.web.service.SearchRecommendService;

import com.classic.common.RefreshMultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.KeyboardUtil;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;
import com.obravex.common.view.CustomTabLayout;
import com.obravex.common.view.SpacesItemDecoration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchActivity extends BaseActivity implements View.OnFocusChangeListener,
        CustomTabLayout.OnTabViewChangeListener, View.OnClickListener, TextView.OnEditorActionListener, PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.tabLayout_search)
    CustomTabLayout tabLayout;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.recycler_result)
    XRecyclerView recyclerResult;
    @Bind(R.id.ll_search_container)
    LinearLayout llSearchContainer;
    @Bind(R.id.scroll_search)
    ScrollView scrollSearch;
    @Bind(R.id.msv_result)
    RefreshMultipleStatusView multipleStatusView;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Tab labels; an index into this array is the same value as currentPosition and keys both
     * hotWordsMap and targetTypeMap.
     */
    private String[] tags;
    /**
     * The history section currently inside llSearchContainer, or null when none is shown; every
     * removeAllViews on the container must also reset this to null so addHistoryWords inflates a
     * fresh section instead of refilling a detached one.
     */
    private LinearLayout historyRecordView;
    /**
     * Index of the selected tab, set only by onSelectedTabView; the result callback also branches
     * on it, so it decides which adapter receives a page.
     */
    private int currentPosition;
    /**
     * Hot words per tab label, kept for the life of the activity so each tab is fetched from the
     * server at most once after a successful non-empty reply.
     */
    private Map<String, Object> hotWordsMap;
    private SearchSchoolAdapter searchSchoolAdapter;
    private NewSearchQuestionAdapter searchQuestionAdapter;
    private SearchTopicAdapter searchTopicAdapter;
    private SearchArticleAdapter searchArticleAdapter;
    private NewSearchUserAdapter searchUserAdapter;
    /**
     * 0.5dp bottom spacing used by the user result list, while spacesItemDecoration gives 9dp to
     * the other result lists and the initial setup.
     */
    private SpacesItemDecoration itemDecoration;
    private SpacesItemDecoration spacesItemDecoration;
    private Map<String, Integer> targetTypeMap;
    /**
     * Trimmed query of the last search with text; onLoadMore reuses it even if the edit box has
     * changed since.
     */
    private String searchWord;
    /**
     * One-based page to request; 1 means a fresh search that replaces results, anything higher
     * appends to the current adapter.
     */
    private int pageIndex = 1;
    /**
     * The request in flight, kept so a new search or onDestroy can cancel it before another
     * starts.
     */
    private NewSearchService newSearchService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_search);
        // Binding must come before any use of the @Bind fields below, which are null until then.
        ButterKnife.bind(this);
        hotWordsMap = new HashMap<>();
        targetTypeMap = new HashMap<>();
        // tags must be loaded before matchData, which reads it by index.
        tags = getResources().getStringArray(R.array.search_tag);
        this.matchData();
        editSearch.setOnFocusChangeListener(this);
        editSearch.setOnEditorActionListener(this);
        itemDecoration = new SpacesItemDecoration(0, 0, 0, ScreenUtil.dip2px(0.5f));
        spacesItemDecoration = new SpacesItemDecoration(0, 0, 0, ScreenUtil.dip2px(9));
        recyclerResult.addItemDecoration(spacesItemDecoration);
        // The listener is registered before the tabs are added so that any selection event raised
        // while adding them reaches onSelectedTabView.
        tabLayout.addListener(this);
        tabLayout.addTabViews(tags);
        // Pull-down refresh is turned off and only load-more is on, which is why onRefresh does
        // nothing while onLoadMore drives paging.
        refreshLayout.setRefresh(false);
        refreshLayout.setLoaMore(true);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 建立标签与targetType的对应关系
     */
    private void matchData() {
        // The type depends only on tab position: 0→2, 1→3, 2→6, 3→4, 4→1; a label at index 5 or
        // later gets no entry, so getTargetType returns -1 for it.
        for (int i = 0, size = tags.length; i < size; i++) {
            switch (i) {
                case 0:
                    targetTypeMap.put(tags[0], 2);
                    break;
                case 1:
                    targetTypeMap.put(tags[1], 3);
                    break;
                case 2:
                    targetTypeMap.put(tags[2], 6);
                    break;
                case 3:
                    targetTypeMap.put(tags[3], 4);
                    break;
                case 4:
                    targetTypeMap.put(tags[4], 1);
                    break;
            }
        }
    }

    /**
     * 根据标签获取targetType，没有对应时返回-1
     *
     * @param text 标签的文字
     */
    private Integer getTargetType(String text) {
        // Duplicate labels in the array would share one key, with the later index's type
        // overwriting the earlier one.
        if (targetTypeMap.containsKey(text)) {
            return targetTypeMap.get(text);
        } else {
            return -1;
        }
    }

    /**
     * 获取热门搜索词语
     */
    private void getHotWords() {
        // Guards against an unselected tab before indexing tags; an index of -1 would otherwise
        // throw.
        if (currentPosition == -1) return;
        int targetType = getTargetType(tags[currentPosition]);
        // A tab without a mapped type shows no hot words at all.
        if (targetType == -1) return;
        //获取热门搜索
        if (hotWordsMap.containsKey(tags[currentPosition])) {
            addHotWords((String[]) hotWordsMap.get(tags[currentPosition]));
        } else {
            // The tab index and label are captured at request time so the callback can tell
            // whether the user has switched tabs meanwhile.
            final int requestPosition = currentPosition;
            final String requestTag = tags[currentPosition];
            SearchHotWordsService service = new SearchHotWordsService();
            service.getHotWords(targetType, new OnResultListener() {
                @Override
                public void onResult(boolean succes, int code, Object msg) {
                    // The reply is shown only if the same tab is still selected and no other reply
                    // has already cached words for it, which prevents a late answer from adding a
                    // duplicate or wrong section; an unsuccessful reply shows nothing.
                    if (succes && requestPosition == currentPosition && !hotWordsMap.containsKey(requestTag)) {
                        addHotWords((String[]) msg);
                    }
                }
            });
        }
    }

    /**
     * 添加热点搜索词语
     */
    public void addHotWords(String[] words) {
        // An empty reply is neither cached nor shown, so the next visit to the tab asks the server
        // again.
        if (words == null || words.length == 0) return;
        // Caches under the currently selected label; getHotWords calls this only when that label
        // matches the one requested.
        hotWordsMap.put(tags[currentPosition], words);
        View rootView = View.inflate(this, R.layout.item_search_words, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        XCFlowLayout xcfWords = rootView.findViewById(R.id.xcf_words);
        tvTitle.setText("热点搜索");
        // Hot words use id text1, which onClick tells apart from the text2 ids given to history
        // words.
        addXCFChildView(words, xcfWords, android.R.id.text1);
        // Appended after any history section, which addHistoryWords places at index 0.
        llSearchContainer.addView(rootView);
    }

    /**
     * 动态添加子view
     */
    private void addXCFChildView(String[] words, XCFlowLayout xcfWords, int id) {

        // One LayoutParams instance is passed to every child added below, so all chips get the
        // same 14dp right and bottom margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = ScreenUtil.dip2px(14f);
        params.topMargin = 0;
        params.bottomMargin = ScreenUtil.dip2px(14f);
        for (int i = 0; i < words.length; i++) {
            TextView view = new TextView(this);
            view.setText(words[i]);
            view.setTextSize(12f);
            // The id tells onClick which group a chip belongs to, and the tag carries the word,
            // which onClick copies into the edit box.
            view.setId(id);
            view.setTag(words[i]);
            // Long words are cut to one line of at most 8 ems ending in an ellipsis, so a chip's
            // width stays bounded whatever the word length.
            view.setMaxEms(8);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setPadding(ScreenUtil.dip2px(12f), ScreenUtil.dip2px(5f), ScreenUtil.dip2px(12f), ScreenUtil.dip2px(5f));
            view.setGravity(Gravity.CENTER);
            view.setTextColor(getResources().getColor(R.color.color6B));
            view.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
            // All chips share the activity as click listener; onClick dispatches on the id set
            // above.
            view.setOnClickListener(this);
            xcfWords.addView(view, params);
        }
    }

    /**
     * 添加历史记录
     */
    public void addHistoryWords() {
        List<String> historyRecord = ListSave.getInstance(this).getHistoryRecord();
        // With no stored history no section is created, and any existing historyRecordView is left
        // as it is.
        if (historyRecord == null || historyRecord.size() == 0)
            return;
        String[] words = new String[historyRecord.size()];
        // toArray fills the pre-sized array in list order, which becomes the chip order.
        historyRecord.toArray(words);
        //展示历史记录
        if (historyRecordView != null) {
            XCFlowLayout xcfWords = historyRecordView.findViewById(R.id.xcf_words);
            xcfWords.removeAllViews();
            addXCFChildView(words, xcfWords, android.R.id.text2);
        } else {
            historyRecordView = (LinearLayout) View.inflate(this, R.layout.item_search_words, null);
            TextView tvTitle = historyRecordView.findViewById(R.id.tv_title);
            ImageView imgDelete = historyRecordView.findViewById(R.id.img_delete);
            // The delete icon is routed to onClick, where the img_delete branch clears the stored
            // history and removes this section.
            imgDelete.setOnClickListener(this);
            imgDelete.setVisibility(View.VISIBLE);
            XCFlowLayout xcfWords = historyRecordView.findViewById(R.id.xcf_words);
            tvTitle.setText("最近搜索");
            addXCFChildView(words, xcfWords, android.R.id.text2);
            // Inserted at index 0 so history sits above hot words or recommended users added
            // later.
            llSearchContainer.addView(historyRecordView, 0);
        }

    }

    /**
     * 获取推荐用户
     */
    private void getRecommendUser() {
        SearchRecommendService service = new SearchRecommendService();
        service.getRecommendUser(new OnResultListener() {
            @Override
            public void onResult(boolean succes, int code, Object msg) {
                // Only a successful, non-null, non-empty list adds the recommendation section;
                // failures are dropped without a message.
                if (succes) {
                    if (msg == null) return;
                    List<UserInfo> userInfos = (List<UserInfo>) msg;
                    if (userInfos.size() > 0) {
                        addFansView(userInfos);
                    }
                }
            }
        });
    }


    /**
     * 请求搜索结果
     *
     * @param searchWord 搜索词
     */
    private void getSearchResult(final String searchWord) {
        // Cancelling the previous request first means at most one search is in flight, so a slow
        // earlier page cannot land after a newer search.
        if (newSearchService != null) {
            newSearchService.cancel();
            newSearchService = null;
        }
        // The blocking spinner only covers a fresh search; load-more pages rely on the pull
        // layout's own footer.
        if (pageIndex == 1)
            LoadingUtil.showLoading(NewSearchActivity.this);
        newSearchService = new NewSearchService();
        // The target type and page are read at call time from currentPosition and pageIndex.
        newSearchService.getSearchTermList(getTargetType(tags[currentPosition]), searchWord, pageIndex, new OnResultListener() {
            @Override
            public void onResult(boolean succes, int code, Object msg) {
                // Both the spinner and the load-more footer are finished on every reply, success
                // or failure, so neither stays visible.
                LoadingUtil.hidding();
                refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                if (succes) {
                    // Branches on currentPosition at callback time. Tab 0 reads schools, 1
                    // questions, 2 tags, 3 articles, 4 users. Page 1, or a page for a tab with no
                    // adapter yet, builds a new adapter; later pages append to the existing one.
                    // A null or empty list shows the empty state on page 1 and a "no more" toast
                    // after that.
                    if (currentPosition == 0) {
                        if (msg != null) {
                            NewSearchInfo schoolInfo = (NewSearchInfo) msg;
                            if (schoolInfo.getSchools() != null && schoolInfo.getSchools().size() > 0) {
                                if (pageIndex == 1 || searchSchoolAdapter == null) {
                                    multipleStatusView.showContent();
                                    addSchoolResult(schoolInfo.getSchools(), searchWord);
                                } else
                                    searchSchoolAdapter.addList(schoolInfo.getSchools());
                            } else {
                                if (pageIndex == 1) {
                                    /*empty*/
                                    addEmptyPage();
                                } else
                                    Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (pageIndex == 1) {
                                /*empty*/
                                addEmptyPage();
                            } else
                                Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                        }
                    } else if (currentPosition == 1) {
                        if (msg != null) {
                            NewSearchInfo questionInfo = (NewSearchInfo) msg;
                            if (questionInfo.getQuestions() != null && questionInfo.getQuestions().size() > 0) {
                                if (pageIndex == 1 || searchQuestionAdapter == null) {
                                    multipleStatusView.showContent();
                                    addQuestionResult(questionInfo.getQuestions(), searchWord);
                                } else
                                    searchQuestionAdapter.addList(questionInfo.getQuestions());
                            } else {
                                if (pageIndex == 1) {
                                    /*empty*/
                                    addEmptyPage();
                                } else
                                    Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (pageIndex == 1) {
                                /*empty*/
                                addEmptyPage();
                            } else
                                Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                        }

                    } else if (currentPosition == 2) {
                        if (msg != null) {
                            NewSearchInfo newSearchInfo = (NewSearchInfo) msg;
                            if (newSearchInfo.getTags() != null && newSearchInfo.getTags().size() > 0) {
                                if (pageIndex == 1 || searchTopicAdapter == null) {
                                    multipleStatusView.showContent();
                                    addTagsResult(newSearchInfo.getTags(), searchWord);
                                } else
                                    searchTopicAdapter.addList(newSearchInfo.getTags());
                            } else {
                                if (pageIndex == 1) {
                                    /*empty*/
                                    addEmptyPage();
                                } else
                                    Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (pageIndex == 1) {
                                /*empty*/
                                addEmptyPage();
                            } else
                                Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                        }

                    } else if (currentPosition == 3) {
                        if (msg != null) {
                            NewSearchInfo newSearchInfo = (NewSearchInfo) msg;
                            if (newSearchInfo.getArticles() != null && newSearchInfo.getArticles().size() > 0) {
                                if (pageIndex == 1 || searchArticleAdapter == null) {
                                    multipleStatusView.showContent();
                                    addArticleResult(newSearchInfo.getArticles(), searchWord);
                                } else
                                    searchArticleAdapter.addList(newSearchInfo.getArticles());
                            } else {
                                if (pageIndex == 1) {
                                    /*empty*/
                                    addEmptyPage();
                                } else
                                    Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (pageIndex == 1) {
                                /*empty*/
                                addEmptyPage();
                            } else
                                Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                        }

                    } else if (currentPosition == 4) {
                        if (msg != null) {
                            NewSearchInfo newSearchInfo = (NewSearchInfo) msg;
                            if (newSearchInfo.getUsers() != null && newSearchInfo.getUsers().size() > 0) {
                                if (pageIndex == 1 || searchUserAdapter == null) {
                                    multipleStatusView.showContent();
                                    addParentView(newSearchInfo.getUsers(), searchWord);
                                } else
                                    searchUserAdapter.addList(newSearchInfo.getUsers());

                            } else {
                                if (pageIndex == 1)
                                    addEmptyPage();
                                else
                                    Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (pageIndex == 1) {
                                /*empty*/
                                addEmptyPage();
                            } else
                                Toast.makeText(NewSearchActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A failed load-more steps the page back so the next attempt asks for the same
                    // page: failing on page 3 sets pageIndex to 2, and the next onLoadMore raises
                    // it to 3 again; a failed page 1 stays at 1.
                    if (pageIndex > 1)
                        pageIndex--;
                    Toast.makeText(NewSearchActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置文章搜索结果
     */
    private void addArticleResult(List<TopicArticle> articles, String searchWord) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Adds the 9dp spacing; search() removes both decorations on each fresh search so that
        // spacing does not pile up across searches.
        recyclerResult.addItemDecoration(spacesItemDecoration);
        recyclerResult.setLayoutManager(layoutManager);
        searchArticleAdapter = new SearchArticleAdapter(articles, searchWord);
        recyclerResult.setAdapter(searchArticleAdapter);
        searchArticleAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<TopicArticle>() {
            @Override
            public void onItemClick(View v, int position, TopicArticle data) {
                // Topic entries open a web page from the item's link, while other articles open
                // the article detail screen by id.
                if (data.isTopic()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.getLinkUrl());
                    ActivityJump.jumpActivity(NewSearchActivity.this, WebViewActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", data.getArticleID());
                    ActivityJump.jumpActivity(NewSearchActivity.this, ArticleDetailActivity.class, bundle);
                }
            }
        });
    }


    /**
     * 添加推荐用户的view
     */
    private void addFansView(List<UserInfo> userInfos) {
        // The section is attached before the user rows are added, and each row is a SearchUserView
        // inflated from its own layout.
        View rootView = View.inflate(this, R.layout.item_search_recommend, null);
        llSearchContainer.addView(rootView);
        LinearLayout llRecommendContent = rootView.findViewById(R.id.list_content);
        for (final UserInfo userInfo : userInfos) {
            SearchUserView userView = (SearchUserView) View.inflate(this, R.layout.item_search_recommend_user, null);
            llRecommendContent.addView(userView);
            userView.setData(userInfo);
            userView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The captured userInfo makes each row open the profile of the user it shows.
                    bundle.putString("targetUserID", userInfo.getUserId());
                    ActivityJump.jumpActivity(NewSearchActivity.this, PersonInfoActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 设置用户搜索结果
     */
    private void addParentView(List<UserInfo> userInfos, String searchWorld) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The user list takes the thin 0.5dp divider instead of the 9dp spacing used by the other
        // tabs.
        recyclerResult.addItemDecoration(itemDecoration);
        recyclerResult.setLayoutManager(layoutManager);
        searchUserAdapter = new NewSearchUserAdapter(userInfos, searchWorld);
        recyclerResult.setAdapter(searchUserAdapter);
        searchUserAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClick(View v, int position, UserInfo data) {
                Bundle bundle = new Bundle();
                bundle.putString("targetUserID", data.getUserId());
                ActivityJump.jumpActivity(NewSearchActivity.this, PersonInfoActivity.class, bundle);
            }
        });
    }

    /**
     * 设置学校搜索结果
     */
    private void addSchoolResult(List<SchoolInfo> schooList, String searchWork) {
        // This tab adds no decoration of its own, so its rows use whatever remains on the recycler
        // view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerResult.setLayoutManager(layoutManager);
        searchSchoolAdapter = new SearchSchoolAdapter(schooList, searchWork);
        recyclerResult.setAdapter(searchSchoolAdapter);
        searchSchoolAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<SchoolInfo>() {
            @Override
            public void onItemClick(View v, int position, SchoolInfo data) {
                // Routing is by the school's type first: either of the two listed type strings
                // opens TobinDetailActivity; otherwise a matching nature string opens
                // InternationalSchoolActivity, and anything else opens SchoolDetailActivity, all
                // with the same SchoolID extra.
                if (data.getSchoolType().equals("早教中心") || data.getSchoolType().equals("托班")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SchoolID", data.getSchoolID());
                    ActivityJump.jumpActivity(NewSearchActivity.this, TobinDetailActivity.class, bundle);
                } else if (data.getSchoolNature().equals("国际学校")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SchoolID", data.getSchoolID());
                    ActivityJump.jumpActivity(NewSearchActivity.this, InternationalSchoolActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("SchoolID", data.getSchoolID());
                    ActivityJump.jumpActivity(NewSearchActivity.this, SchoolDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 添加标签结果
     */
    private void addTagsResult(final List<TagInfo> tagInfos, String searchWork) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerResult.addItemDecoration(spacesItemDecoration);
        recyclerResult.setLayoutManager(layoutManager);
        searchTopicAdapter = new SearchTopicAdapter(tagInfos, searchWork);
        recyclerResult.setAdapter(searchTopicAdapter);
        searchTopicAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<TagInfo>() {
            @Override
            public void onItemClick(View v, int position, TagInfo data) {
                // Tapping a row opens the topic by tag id, while the follow button is handled
                // separately below.
                TopicActivity.startMe(NewSearchActivity.this, data.getTagId(), false);
            }
        });

        searchTopicAdapter.setOnClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clicked view's tag is cast to int and used as the row's index into tagInfos,
                // which follow indexes with data.get.
                final int position = (int) v.getTag();
                // Passes the same list the adapter was built from, so follow can update the item
                // in place and hand that list back to the adapter.
                follow(tagInfos, position, searchTopicAdapter);
            }
        });
    }

    /**
     * 添加提问的结果
     */
    private void addQuestionResult(List<QuestionListInfo> questionListInfos, String searchWork) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(NewSearchActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerResult.addItemDecoration(spacesItemDecoration);
        recyclerResult.setLayoutManager(layoutManager);
        searchQuestionAdapter = new NewSearchQuestionAdapter(questionListInfos, searchWork);
        recyclerResult.setAdapter(searchQuestionAdapter);
        searchQuestionAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<QuestionListInfo>() {
            @Override
            public void onItemClick(View v, int position, QuestionListInfo data) {
                Bundle bundle = new Bundle();
                bundle.putString("questionID", data.getQuestionId());
                ActivityJump.jumpActivity(NewSearchActivity.this, QuestionDetailActivity.class, bundle);

            }
        });
    }

    /**
     * 显示空页面
     */
    private void addEmptyPage() {
        // Only page 1 reaches this; later empty pages show a toast instead, keeping rows that are
        // already loaded.
        multipleStatusView.showEmpty();
    }

    @OnClick({R.id.img_back, R.id.edit_search, R.id.tv_search})
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            // The keyboard is hidden before finishing so it is not left open over the previous
            // screen.
            KeyboardUtil.hideSoftInput(this, editSearch);
            finish();
        } else if (id == R.id.tv_search) {
            // Every new search starts at page 1 so the callback rebuilds the adapter instead of
            // appending.
            pageIndex = 1;
            search();
        } else if (id == android.R.id.text1) {
            //热点搜索
            String tag = (String) v.getTag();
            // Setting the text first makes search() treat the tapped word as the query, which also
            // saves it to history.
            editSearch.setText(tag);
            pageIndex = 1;
            search();
        } else if (id == android.R.id.text2) {
            //历史记录
            String tag = (String) v.getTag();
            editSearch.setText(tag);
            pageIndex = 1;
            search();
        } else if (id == R.id.img_delete) {
            // Replaces the stored history with an empty list and drops the section from the
            // screen; the reset to null lets addHistoryWords inflate a new section later.
            ListSave.getInstance(this).setDataList(Collections.EMPTY_LIST);
            if (historyRecordView != null) {
                llSearchContainer.removeView(historyRecordView);
                historyRecordView = null;
            }
        } else if (id == R.id.edit_search) {
            // Making the box focusable and requesting focus triggers onFocusChange, which reopens
            // the suggestion panel and shows the keyboard.
            editSearch.setFocusable(true);
            editSearch.setFocusableInTouchMode(true);
            editSearch.requestFocus();
            editSearch.findFocus();
        }
    }

    private void search() {
        // Moving focus to the title bar takes it from the edit box, so onFocusChange(false) hides
        // the keyboard and a later tap on the box counts as a new focus gain.
        rlTitle.setFocusable(true);
        rlTitle.setFocusableInTouchMode(true);
        rlTitle.requestFocus();
        KeyboardUtil.hideSoftInput(this, editSearch);
        // The container is rebuilt from scratch on every search, so historyRecordView must be
        // reset to match.
        llSearchContainer.removeAllViews();
        historyRecordView = null;
        // A blank or whitespace-only query shows suggestions instead of requesting results; the
        // user tab shows recommended users, and other tabs show hot words.
        if (editSearch.getText() == null || TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            scrollSearch.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            addHistoryWords();
            if (currentPosition == 4)
                getRecommendUser();
            else
                getHotWords();
        } else {
            scrollSearch.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            searchWord = editSearch.getText().toString().trim();
            //保存数据
            ListSave.getInstance(this).saveSearchData(searchWord);
            addHistoryWords();
            // For a fresh search every adapter is emptied and both decorations removed, so no rows
            // or spacing from an earlier tab or query remain before the new adapter is built.
            if (pageIndex == 1) {
                recyclerResult.removeItemDecoration(spacesItemDecoration);
                recyclerResult.removeItemDecoration(itemDecoration);
                if (searchSchoolAdapter != null)
                    searchSchoolAdapter.setList(Collections.EMPTY_LIST);
                if (searchQuestionAdapter != null)
                    searchQuestionAdapter.setList(Collections.EMPTY_LIST);
                if (searchTopicAdapter != null)
                    searchTopicAdapter.setList(Collections.EMPTY_LIST);
                if (searchArticleAdapter != null)
                    searchArticleAdapter.setList(Collections.EMPTY_LIST);
                if (searchUserAdapter != null)
                    searchUserAdapter.setList(Collections.EMPTY_LIST);
                multipleStatusView.showContent();
            }
            //获取搜索结果
            getSearchResult(searchWord);
        }
    }

    /**
     * 关注或者取消关注
     */
    private void follow(final List<TagInfo> data, final int position, final SearchTopicAdapter adapter) {
        // The item is taken from the list shared with the adapter, so the changes below show in
        // place.
        final TagInfo tagInfo = data.get(position);
        LoadingUtil.showLoading(NewSearchActivity.this);
        FollowTagService service = new FollowTagService();
        // The flag sent is the opposite of the current state: a followed tag sends 0 to unfollow,
        // and an unfollowed one sends 1 to follow.
        service.followtag(tagInfo.getTagId(), tagInfo.isFollowed() ? 0 : 1, new OnResultlistener() {
            @Override
            public void onResult(boolean succes, int code, Object msg) {
                LoadingUtil.hidding();
                if (succes) {
                    // The local state is flipped only after the server confirms, so a failure
                    // leaves the button as it was and shows the server's message.
                    tagInfo.setFollowed(!tagInfo.isFollowed());
                    data.set(position, tagInfo);
                    adapter.setList(data);
                } else
                    Toast.makeText(NewSearchActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus while results are showing switches back to the suggestion panel; if
        // suggestions are already visible they are left as they are, avoiding a second fetch.
        if (b) {
            if (scrollSearch.getVisibility() == View.GONE) {
                llSearchContainer.removeAllViews();
                historyRecordView = null;
                scrollSearch.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                addHistoryWords();
                if (currentPosition == 4)
                    getRecommendUser();
                else
                    getHotWords();
            }
            // The keyboard follows focus: shown when the box gains it and hidden when it loses it.
            KeyboardUtil.showSoftInput(this, view);
        } else
            KeyboardUtil.hideSoftInput(this, view);
    }

    @Override
    protected void onDestroy() {
        KeyboardUtil.hideSoftInput(this, editSearch);
        // Cancelling the pending search before teardown keeps its callback from updating views
        // after the activity is destroyed.
        if (newSearchService != null) {
            newSearchService.cancel();
            newSearchService = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSelectedTabView(int currentPosition) {
        // The field is set before search() so the request and suggestions use the new tab's type.
        this.currentPosition = currentPosition;
        pageIndex = 1;
        search();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search; returning false for other actions
        // leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageIndex = 1;
            search();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // The next page is requested with the stored searchWord, not the current box text; on
        // failure the callback steps pageIndex back.
        pageIndex++;
        getSearchResult(searchWord);
    }
}
