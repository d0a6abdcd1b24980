/*
 * Runs a search screen with three states, shown by toggling panels. The idle panel shows hot terms
 * and two tag grids, loaded once from SearchService. The history panel appears while the search
 * box has focus, and the result panel is filled from EditSearchService. search() reads the box
 * text, appends it to the history kept by ListSave and queries the service; its callback stores
 * searchinfo, and loadSearchView sorts users, tags and articles into their lists. Hot terms,
 * history rows and the Enter key all lead into search(), and each result row opens a detail screen
 * through ActivityJump with an id in a Bundle.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.HistoryAdapter;
import cn.com.ralrinix.parentchart.adapter.SearchTagAdapter;
import cn.com.ralrinix.parentchart.adapter.SearchUserAdapter;
import cn.com.ralrinix.parentchart.adapter.SearchnoteAdapter;
import cn.com.ralrinix.parentchart.adapter.TagAdapter;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.bean.SearchArtilinfo;
import cn.com.ralrinix.parentchart.bean.SearchInfo;
import cn.com.ralrinix.parentchart.bean.SearchListInfo;
import cn.com.ralrinix.parentchart.bean.SearchTag;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.ListSave;
import cn.com.ralrinix.parentchart.util.LoadingUtil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.web.service.EditSearchService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SearchService;

import java.util.ArrayList;
import java.util.List;

public class SearchActivituy extends BaseActivity {
    /**
     * These fields are package-visible because the generated binder assigns them directly. They
     * stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_cancle)
    TextView textCancle;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.text_layout)
    XCFlowLayout textLayout;
    @Bind(R.id.grid_study)
    GridView gridStudy;
    @Bind(R.id.grid_ccomplishment)
    GridView gridCcomplishment;
    @Bind(R.id.ll_tag)
    LinearLayout llTag;
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    @Bind(R.id.rl_delete)
    RelativeLayout rlDelete;
    @Bind(R.id.list_history)
    ListView listHistory;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.list_tag)
    NoScrollListView listTag;
    @Bind(R.id.list_user)
    NoScrollListView listUser;
    @Bind(R.id.ll_user)
    LinearLayout llUser;
    @Bind(R.id.list_artil)
    NoScrollListView listArtil;
    @Bind(R.id.ll_artil)
    LinearLayout llArtil;
    @Bind(R.id.scroll)
    ScrollView scroll;
    @Bind(R.id.text_commit)
    ImageView textCommit;
    @Bind(R.id.ll_noresylt)
    LinearLayout llNoresylt;
    @Bind(R.id.ll_searchresult)
    LinearLayout llSearchresult;
    private InputMethodManager mInputMethodManager;
    /**
     * Holds the hot-term response from SearchService. It is set in getData's callback and read
     * later by the tag grid click listeners, which index its tag lists by grid position.
     */
    private SearchListInfo info;
    //存储数据的数组列表
    private List<String> historylist;
    /**
     * Holds the latest search response, or null when the request failed. loadSearchView reads it
     * right after the callback sets it.
     */
    private SearchInfo searchinfo;
    //用户
    private List<UserInfo> userlist;
    //标签
    private List<SearchTag> taglist;
    //文章
    private List<SearchArtilinfo> artilcelist;
    /**
     * Holds the hot terms in display order. HotOnlickListener uses a clicked view's id as the
     * index into this array.
     */
    private String[] itmres;
    private User user;
    /**
     * The history store is created in onCreate. The focus listener and search() read and rewrite
     * its list, so it has to exist before the search box can gain focus.
     */
    private ListSave sav;

    /**
     * 隐藏键盘
     */
    private void setInputGone() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editSearch.getWindowToken(),
                0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.fragment_find);
        ButterKnife.bind(this);
        // getData only starts the request; the hot-term and tag panels are filled in from its
        // callback.
        getData();
        // The history store is created before initEdit, because the focus listener that initEdit
        // installs uses it.
        sav = new ListSave(SearchActivituy.this);
        initEdit();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initEdit() {
        // Kept for the focus-loss branch, which hides the keyboard only while the manager reports
        // being active.
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //将文本框设置成不可以编辑的状态
        editSearch.setFocusable(false);
        // Cancel returns the screen to the idle state. It empties the box and makes it
        // non-focusable again, so the next tap goes to the click listener below, and it shows the
        // tag panel in place of history and results.
        textCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearch.setText("");
                editSearch.clearFocus();//将焦点清除
                editSearch.setFocusable(false);//使文本框不能获取焦点
                textCancle.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                llSearchresult.setVisibility(View.GONE);
                llTag.setVisibility(View.VISIBLE);
            }
        });
        // Because the box starts non-focusable, the first tap reaches this listener, which turns
        // focus on and requests it. Gaining focus then fires the focus listener, which shows the
        // history.
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearch.setFocusable(true);
                editSearch.setFocusableInTouchMode(true);
                editSearch.requestFocus();//requestFocus()表示让对应的View获取焦点
                editSearch.findFocus();
            }
        });
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setInputVixibility();
                    textCancle.setVisibility(View.VISIBLE);
                    llHistory.setVisibility(View.VISIBLE);
                    llSearchresult.setVisibility(View.GONE);
                    llTag.setVisibility(View.GONE);
                    // With no saved history, the clear row is hidden and the list keeps whatever
                    // adapter it had before. Otherwise the list shows the history with repeats
                    // removed.
                    if (sav.getDataList() == null || sav.getDataList().size() == 0) {
                        rlDelete.setVisibility(View.GONE);
                    } else {
                        rlDelete.setVisibility(View.VISIBLE);
                        listHistory.setAdapter(new HistoryAdapter(SearchActivituy.this, vremoveDuplicate(sav.getDataList())));
                        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                                // The list is deduplicated again here so that position matches the
                                // adapter's rows. Since the first copy of each entry is kept, the
                                // order is the same both times.
                                editSearch.setText(vremoveDuplicate(sav.getDataList()).get(position));
                                InputMethodManager imm = (InputMethodManager) getSystemService(SearchActivituy.INPUT_METHOD_SERVICE);
                                //隐藏输入法
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                search();
                            }
                        });
                        imgDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing writes an empty list to the store and displays it, so
                                // later searches build a fresh history.
                                List<String> list = new ArrayList<>();
                                sav.setDataList(list);
                                listHistory.setAdapter(new HistoryAdapter(SearchActivituy.this, list));
                                rlDelete.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    // Losing focus only hides the keyboard; the visible panels are left as they
                    // are.
                    if (mInputMethodManager.isActive()) {
                        mInputMethodManager.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
                    }
                }
            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter starts a search, so one press runs one search.
                // Returning false leaves the event to the EditText's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(SearchActivituy.INPUT_METHOD_SERVICE);
                    //隐藏输入法
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });
    }

    /**
     * 显示键盘
     */
    private void setInputVixibility() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //显示输入法
        imm.showSoftInput(editSearch, 0);
    }

    private void getData() {
        new SearchService().getSearchTermList(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                // Only a non-null obj leads to loadView; when it is null, the hot terms and grids
                // stay empty.
                info = (SearchListInfo) obj;
                if (info != null) {
                    loadView();
                }

            }
        });
    }

    private void loadView() {

        // One LayoutParams object is shared by every term view. It gives each term 7 dp of left
        // margin and no other margins, which spaces the terms inside the flow layout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DpToPxUTil.dip2px(this, 7.0f);
        lp.rightMargin = 0;
        lp.topMargin = 0;
        lp.bottomMargin = 0;
        itmres = info.getSearchTerms();
        // An empty term array adds no views, but the tag grids below are still set up.
        if (itmres.length != 0) {
            for (int i = 0; i < itmres.length; i++) {
                TextView view = new TextView(this);
                view.setText(itmres[i]);
                view.setTextColor(getResources().getColor(R.color.black));
                view.setTextSize(15);
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_bg));
                // the view id is the index of the hot term
                view.setId(i);
                view.setOnClickListener(HotOnlickListener);
                textLayout.addView(view, lp);
            }
        }
        // Each grid gets an adapter only when its list is non-null. The click listeners are
        // attached either way, and they look up the tag at the clicked position and pass its id as
        // topicID.
        if (info.getTagListA() != null) {
            gridStudy.setAdapter(new TagAdapter(this, info.getTagListA()));
        }
        if (info.getTagListB() != null) {
            gridCcomplishment.setAdapter(new TagAdapter(this, info.getTagListB()));
        }
        gridStudy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bun = new Bundle();
                bun.putString("topicID", info.getTagListA().get(position).getTagId());
                ActivityJump.jumpActivity(SearchActivituy.this, TopicActivity.class, bun);
            }
        });
        gridCcomplishment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bun = new Bundle();
                bun.putString("topicID", info.getTagListB().get(position).getTagId());
                ActivityJump.jumpActivity(SearchActivituy.this, TopicActivity.class, bun);
            }
        });
    }

    View.OnClickListener HotOnlickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Clearing focus fires the focus listener's loss branch, which hides the keyboard. The
            // result panel is then shown directly instead of the history panel.
            editSearch.clearFocus();//将焦点清除
            editSearch.setFocusable(false);//使文本框不能获取焦点
            llSearchresult.setVisibility(View.VISIBLE);
            llTag.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
            textCancle.setVisibility(View.VISIBLE);
            // loadView set each view's id to its index, so for the third term the id is 2 and
            // itmres[2] becomes the query.
            editSearch.setText(itmres[id]);
            search();
        }
    };


    //去掉重复
    private List<String> vremoveDuplicate(List<String> list) {
        // Removes repeats in place and keeps the first copy of each entry. The inner loop runs
        // from the end down to i+1, so a removal only shifts items that were already checked. For
        // [a, b, a, c] it drops index 2 and returns [a, b, c]. The list passed in is itself
        // changed and returned.
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).equals(list.get(j))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Called from the Enter key, a history row or a hot term, always with the query already in the
     * box.
     */
    private void search() {
        // The loading indicator stays up until the service callback calls LoadingUtil.hidding.
        LoadingUtil.showLoading(SearchActivituy.this);
        String s = editSearch.getText().toString().trim();
        //获取数据并保存
        historylist = sav.getDataList();
        historylist.add(s);
        sav.setDataList(historylist);
        new EditSearchService().getSearchTermList(s, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                LoadingUtil.hidding();
                // A failed request sets searchinfo to null, which loadSearchView shows as the
                // no-result panel.
                searchinfo = isSuccess ? (SearchInfo) obj : null;
                loadSearchView();
            }
        });
    }

    /**
     * Hides the history and shows the result panel whatever the outcome.
     */
    private void loadSearchView() {
        llHistory.setVisibility(View.GONE);
        llSearchresult.setVisibility(View.VISIBLE);
        // With a response, each of the three groups is shown only if its list is non-empty. For
        // tags, the list itself is hidden; for users and articles, the whole section is hidden.
        if (searchinfo != null) {
            scroll.setVisibility(View.VISIBLE);
            llNoresylt.setVisibility(View.GONE);
            userlist = searchinfo.getUsers();
            taglist = searchinfo.getTags();
            artilcelist = searchinfo.getArticles();
            if (taglist == null || taglist.size() == 0) {
                listTag.setVisibility(View.GONE);
            } else {
                listTag.setVisibility(View.VISIBLE);
                listTag.setAdapter(new SearchTagAdapter(this, taglist));
                listTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bun = new Bundle();
                        bun.putString("topicID", taglist.get(position).getTagId());
                        ActivityJump.jumpActivity(SearchActivituy.this, TopicActivity.class, bun);
                    }
                });
            }
            if (userlist == null || userlist.size() == 0) {
                llUser.setVisibility(View.GONE);
            } else {
                llUser.setVisibility(View.VISIBLE);
                // The user adapter also receives the trimmed query, read from the box when the
                // results are displayed.
                listUser.setAdapter(new SearchUserAdapter(this, userlist, editSearch.getText().toString().trim()));
                listUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bun = new Bundle();
                        bun.putString("targetUserID", userlist.get(position).getUserId());
                        ActivityJump.jumpActivity(SearchActivituy.this, PersonInfoActivity.class, bun);
                    }
                });
            }
            if (artilcelist == null || artilcelist.size() == 0) {
                llArtil.setVisibility(View.GONE);
            } else {
                llArtil.setVisibility(View.VISIBLE);
                listArtil.setAdapter(new SearchnoteAdapter(this, artilcelist));
                listArtil.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Type 0 opens an article and type 1 opens a question, each by targetID.
                        // Type 3 opens a web view of getH5UrlString, with the logged-in user's id
                        // and token appended as extra and extras. Any other type does nothing on
                        // click.
                        if (artilcelist.get(position).getType() == 0) {
                            Bundle bun = new Bundle();
                            bun.putString("articleID", artilcelist.get(position).getTargetID());
                            ActivityJump.jumpActivity(SearchActivituy.this, ArticleDetailActivity.class, bun);
                        } else if (artilcelist.get(position).getType() == 1) {
                            Bundle bun = new Bundle();
                            bun.putString("questionID", artilcelist.get(position).getTargetID());
                            ActivityJump.jumpActivity(SearchActivituy.this, QuestionDetailActivity.class, bun);
                        } else if (artilcelist.get(position).getType() != 2 && artilcelist.get(position).getType() == 3) {
                            Bundle bun = new Bundle();
                            if (LoginUtil.isLogin(SearchActivituy.this)) {
                                bun.putString("url", artilcelist.get(position).getH5UrlString()
                                        + "&extra=" + BTPreferences.getInstance(SearchActivituy.this).getmUser().getUserId()
                                        + "&extras=" + BTPreferences.getInstance(SearchActivituy.this).getmUser().getToken());
                            } else {
                                bun.putString("url", artilcelist.get(position).getH5UrlString());
                            }
                            bun.putString("title", artilcelist.get(position).getTitle());
                            ActivityJump.jumpActivity(SearchActivituy.this, ZhuanTiWebViewActivity.class, bun);
                        }
                    }
                });
            }
            // If the response held no tags, no users and no articles, the result area is replaced
            // by the no-result panel, the same as for a failed request.
            if ((taglist == null || taglist.size() == 0) && ((artilcelist == null || artilcelist.size() == 0) && (userlist == null || userlist.size() == 0))) {
                scroll.setVisibility(View.GONE);
                llNoresylt.setVisibility(View.VISIBLE);
            }
        } else {
            scroll.setVisibility(View.GONE);
            llNoresylt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.text_commit)
    public void onClick() {
        // AnswerQuestionActivity opens only when a stored user has a non-empty id; otherwise
        // LoginActivity opens instead.
        user = BTPreferences.getInstance(this).getmUser();
        if (user != null && user.getUserId() != null && !TextUtils.isEmpty(user.getUserId())) {
            ActivityJump.jumpActivity(SearchActivituy.this, AnswerQuestionActivity.class);
        } else {
            ActivityJump.jumpActivity(SearchActivituy.this, LoginActivity.class);
        }
    }
}
