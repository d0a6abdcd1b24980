/*
 * Search page that shows either saved history or live search results for one content kind chosen
 * by state: 0 schools, 1 questions, 2 articles. The text watcher copies the typed query into a
 * shared preference store, and setUserVisibleHint puts it back when the page becomes visible, so
 * the query carries over between instances; onDestroy empties it. Pressing Enter calls search,
 * whose callback stores the hit lists, and loadSearchResult turns them into row titles. Tapping a
 * history or result row returns that item to the launching activity with result code 1000 and
 * finishes it; tapping a result row also appends it to the persisted history. isPrepared and the
 * null checks on bound views keep view work from running before onCreateView or after
 * onDestroyView.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.TextAdapter;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.bean.NotesInfo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.TargetSearchInfo;
import cn.com.ralrinix.parentchart.util.BTPreferencesSearchFourContent;
import cn.com.ralrinix.parentchart.util.BTSearchFourArticallList;
import cn.com.ralrinix.parentchart.util.BTSearchFourSchoolList;
import cn.com.ralrinix.parentchart.util.BTSearchFourquestionlList;
import cn.com.ralrinix.parentchart.util.BTSearchFourtiezilList;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.TargetSearchService;

import com.obravex.common.dialog.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class LianJieFragment extends Fragment {
    private static final String DATA = "data";
    @Bind(R.id.text_cancleinput)
    TextView textCancleinput;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.img_clear)
    ImageView imgClear;
    @Bind(R.id.list_history)
    ListView listHistory;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.list_searchresult)
    ListView listSearchresult;
    @Bind(R.id.ll_searchresult)
    LinearLayout llSearchresult;
    @Bind(R.id.rl_history)
    RelativeLayout rlHistory;
    @Bind(R.id.img_close)
    ImageView imgClose;
    /**
     * Latest successful hits per kind, replaced wholesale by each search callback; a result row's
     * position indexes the list for the current kind.
     */
    private List<ArticleListInfo> searchresultarticallist;
    private List<SchoolInfo> searchresultschoollist;
    private List<QuestionListInfo> searchresultquestionlist;
    private List<NotesInfo> searchresultnoteslist;
    private BTSearchFourArticallList btSearchFourArticallList;
    private BTSearchFourSchoolList btSearchFourSchoolList;
    private BTSearchFourquestionlList btSearchFourquestionlList;
    private BTSearchFourtiezilList btSearchFourtiezilList;
    /**
     * Persisted history per kind, loaded by initHistorylist, with the oldest entry at index 0.
     */
    private List<ArticleListInfo> historyarticallist;
    private List<NotesInfo> historynoteslist;
    private List<QuestionListInfo> historyquestionlist;
    private List<SchoolInfo> historyschoollist;
    /**
     * Titles for the history list, built in the same order as the current kind's history entries,
     * so a row position indexes the history list directly.
     */
    private List<String> datalist;
    /**
     * True between onCreateView and onDestroyView; setUserVisibleHint touches views only while it
     * holds.
     */
    private boolean isPrepared;
    /**
     * Page kind, read from the DATA argument in setUserVisibleHint; until then it stays 0, so
     * onCreateView may build the school history. Any value other than 0, 1 or 2, such as the
     * argument default -1, matches no case in the switches, leaving the lists untouched and
     * sending search type 0.
     */
    private int state = 0;
    private AlertDialog dialog;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the edit box rather than s. A non-empty query swaps the history panel for the
            // results panel and shows the close icon; an empty one does the reverse and resets the
            // results list to an adapter with null data.
            if (!TextUtils.isEmpty(edit.getText().toString())) {
                llSearchresult.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.GONE);
            } else {
                imgClose.setVisibility(View.GONE);
                llSearchresult.setVisibility(View.GONE);
                llHistory.setVisibility(View.VISIBLE);
                listSearchresult.setAdapter(new TextAdapter(getActivity(), null));

            }
            // Only non-empty text is stored, so emptying the box keeps the last query in the
            // shared store; onDestroy is what resets it.
            if (!TextUtils.isEmpty(edit.getText().toString())) {
                BTPreferencesSearchFourContent.getInstance(getActivity()).setContent(edit.getText().toString());
            }
        }
    };
    /**
     * Whole response of the last successful search; its four hit lists are copied into the fields
     * above.
     */
    private TargetSearchInfo searchinfo;

    public LianJieFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cooupom,
                container, false);
        ButterKnife.bind(this, rootView);
        // setUserVisibleHint may run before or after this method; if it ran first, state is
        // already set and the history built below matches this page's kind.
        isPrepared = true;
        initView();
        initHistorylist();
        return rootView;
    }

    private void initView() {
        edit.addTextChangedListener(textWatcher);
        edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter, so one press triggers one search; hiding the
                // keyboard uses the token of the activity's focused view, and returning false lets
                // the edit box still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                // Position indexes the current kind's history list, which initHistorylist mapped
                // row by row into the adapter. Schools go out as type 2 with schoolType 1 for
                // either of the two matched school-type labels, 2 for the matched school-nature
                // label, and 0 otherwise; the type label is checked first, so a school matching
                // both gets 1.
                switch (state) {
                    case 0:
                        bundle.putInt("type", 2);
                        bundle.putString("urlTitle", historyschoollist.get(position)
                                .getPartName());
                        bundle.putString("pageId", historyschoollist.get(
                                position).getSchoolID());
                        if (historyschoollist.get(position).getSchoolType().equals("托班") || (historyschoollist.get(position).getSchoolType().equals("早教中心"))) {
                            bundle.putInt("schoolType", 1);

                        } else if (historyschoollist.get(position)
                                .getSchoolNature().equals("国际学校")) {
                            bundle.putInt("schoolType", 2);

                        } else {
                            bundle.putInt("schoolType", 0);
                        }
                        data.putExtras(bundle);
                        // Result code 1000 with the bundle goes back to the launching activity,
                        // and finish closes the search screen.
                        getActivity().setResult(1000, data);
                        getActivity().finish();
                        break;
                    case 1:
                        bundle.putInt("type", 3);
                        bundle.putString("urlTitle", historyquestionlist.get(position)
                                .getText());
                        bundle.putString("pageId", historyquestionlist.get(
                                position).getQuestionId());
                        data.putExtras(bundle);
                        getActivity().setResult(1000, data);
                        getActivity().finish();
                        break;
                    case 2:
                        // Topic articles are sent as type 6 with their link under oriURL; other
                        // articles go as type 4 with no link.
                        if (historyarticallist.get(position).isTopic()) {
                            bundle.putInt("type", 6);
                            bundle.putString("oriURL", historyarticallist.get(position).getLinkUrl());
                        } else {
                            bundle.putInt("type", 4);
                        }
                        bundle.putString("urlTitle", historyarticallist.get(position).getTitle());
                        bundle.putString("pageId", historyarticallist.get(position)
                                .getArticleID());
                        data.putExtras(bundle);
                        getActivity().setResult(1000, data);
                        getActivity().finish();
                        break;
                }
            }
        });
        listSearchresult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the same bundle as a history tap, but from the search hits, after
                // recording the pick in history.
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                switch (state) {
                    case 0:
                        // Once history holds 11 entries, each pick drops index 0 before appending,
                        // so it stays at 11. With 11 stored, removing one gives 10 and the add
                        // gives 11 again; with 10 stored, nothing is removed and the add makes 11.
                        if (historyschoollist != null && historyschoollist.size() > 10) {
                            historyschoollist.remove(0);
                        }
                        historyschoollist.add(searchresultschoollist.get(position));
                        // The whole list is written back to storage. The pick is appended even if
                        // it is already present, and the copy is removed the next time
                        // initHistorylist loads.
                        btSearchFourSchoolList.setDataList(historyschoollist);

                        bundle.putInt("type", 2);
                        bundle.putString("urlTitle", searchresultschoollist.get(position)
                                .getPartName());
                        bundle.putString("pageId", searchresultschoollist.get(
                                position).getSchoolID());
                        if (searchresultschoollist.get(position).getSchoolType().equals("托班") || searchresultschoollist.get(position).getSchoolType().equals("早教中心")) {
                            bundle.putInt("schoolType", 1);
                        } else if (searchresultschoollist.get(position)
                                .getSchoolNature().equals("国际学校")) {
                            bundle.putInt("schoolType", 2);
                        } else {
                            bundle.putInt("schoolType", 0);
                        }
                        data.putExtras(bundle);
                        getActivity().setResult(1000, data);
                        getActivity().finish();
                        break;
                    case 1:
                        if (historyquestionlist != null && historyquestionlist.size() > 10) {
                            historyquestionlist.remove(0);
                        }
                        historyquestionlist.add(searchresultquestionlist.get(position));
                        btSearchFourquestionlList.setDataList(historyquestionlist);
                        bundle.putInt("type", 3);
                        bundle.putString("urlTitle", searchresultquestionlist.get(position)
                                .getText());
                        bundle.putString("pageId", searchresultquestionlist.get(
                                position).getQuestionId());
                        data.putExtras(bundle);
                        getActivity().setResult(1000, data);
                        getActivity().finish();
                        break;
                    case 2:
                        if (historyarticallist != null && historyarticallist.size() > 10) {
                            historyarticallist.remove(0);
                        }
                        historyarticallist.add(searchresultarticallist.get(position));
                        btSearchFourArticallList.setDataList(historyarticallist);
                        if (searchresultarticallist.get(position).isTopic()) {
                            bundle.putInt("type", 6);
                            bundle.putString("oriURL", searchresultarticallist.get(position).getLinkUrl());
                        } else {
                            bundle.putInt("type", 4);
                        }
                        bundle.putString("urlTitle", searchresultarticallist.get(position)
                                .getTitle());
                        bundle.putString("pageId", searchresultarticallist.get(
                                position).getArticleID());
                        data.putExtras(bundle);
                        getActivity().setResult(1000, data);
                        getActivity().finish();
                        break;
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        BTPreferencesSearchFourContent.getInstance(getActivity()).setContent("");
        super.onDestroy();
    }

    /**
     * Removes in place every later element whose article ID equals an earlier one, keeping the
     * first occurrence, and returns the same list. The inner loop walks from the end down to i +
     * 1, so removing j never shifts an index still to be checked. Example: IDs A, B, A, C, B
     * become A, B, C: i = 0 drops the second A, then i = 1 drops the last B.
     */
    private List<ArticleListInfo> vremoveDuplicatear(List<ArticleListInfo> news) {
        for (int i = 0; i < news.size(); i++) {
            for (int j = news.size() - 1; j > i; j--) {
                if (news.get(i).getArticleID().equals(news.get(j).getArticleID())) {
                    news.remove(j);
                }
            }
        }
        return news;
    }

    /**
     * Same in-place pass as vremoveDuplicatear, keyed on school ID, where the first occurrence
     * wins; the cost grows with the square of the list size.
     */
    private List<SchoolInfo> vremoveDuplicatesc(List<SchoolInfo> news) {
        for (int i = 0; i < news.size(); i++) {
            for (int j = news.size() - 1; j > i; j--) {
                if (news.get(i).getSchoolID().equals(news.get(j).getSchoolID())) {
                    news.remove(j);
                }
            }
        }
        return news;
    }

    /**
     * Same in-place pass as vremoveDuplicatear, keyed on question ID.
     */
    private List<QuestionListInfo> vremoveDuplicatequ(List<QuestionListInfo> news) {
        for (int i = 0; i < news.size(); i++) {
            for (int j = news.size() - 1; j > i; j--) {
                if (news.get(i).getQuestionId().equals(news.get(j).getQuestionId())) {
                    news.remove(j);
                }
            }
        }
        return news;
    }

    /**
     * Same in-place pass as vremoveDuplicatear, keyed on note ID.
     */
    private List<NotesInfo> vremoveDuplicateno(List<NotesInfo> news) {
        for (int i = 0; i < news.size(); i++) {
            for (int j = news.size() - 1; j > i; j--) {
                if (news.get(i).getNoteID().equals(news.get(j).getNoteID())) {
                    news.remove(j);
                }
            }
        }
        return news;
    }

    private void search() {
        // The loading indicator stays up until the callback, which hides it on success and failure
        // alike; a failed search leaves the previous hits and adapter as they were.
        LoadingUtil.showLoading(this);
        int type = 0;
        // Maps page kind to the service's type code: schools 2, questions 3, articles 4.
        switch (state) {
            case 0:
                type = 2;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 4;
                break;
        }
        new TargetSearchService().search(type, edit.getText().toString(), new OnResultlistener() {
            @Override
            public void onResult(boolean successful, int totalCount, Object datas) {
                LoadingUtil.hidding();
                if (successful) {
                    // All four hit lists are stored, though loadSearchResult shows only the one
                    // for the current kind.
                    searchinfo = (TargetSearchInfo) datas;
                    searchresultarticallist = searchinfo.getArticles();
                    searchresultschoollist = searchinfo.getSchools();
                    searchresultquestionlist = searchinfo.getQuestions();
                    searchresultnoteslist = searchinfo.getNotes();
                    loadSearchResult();

                }
            }
        });

    }

    private void loadSearchResult() {
        // The callback can arrive after onDestroyView has nulled the bound views, so this returns
        // without touching them.
        if (listSearchresult == null) {
            return;
        }
        // Local list, separate from the history titles field; it stays null when there are no
        // hits.
        List<String> datalist = null;
        switch (state) {
            case 0:
                // Null or empty hits replace the previous adapter with an empty one.
                if (searchresultschoollist != null && searchresultschoollist.size() != 0) {
                    datalist = new ArrayList<>();
                    for (int i = 0; i < searchresultschoollist.size(); i++) {
                        datalist.add(searchresultschoollist.get(i).getPartName());
                    }
                }
                listSearchresult.setAdapter(new TextAdapter(getActivity(), datalist));

                break;
            case 1:
                if (searchresultquestionlist != null && searchresultquestionlist.size() != 0) {
                    datalist = new ArrayList<>();
                    for (int i = 0; i < searchresultquestionlist.size(); i++) {
                        datalist.add(searchresultquestionlist.get(i).getText());
                    }
                }
                listSearchresult.setAdapter(new TextAdapter(getActivity(), datalist));
                break;
            case 2:
                if (searchresultarticallist != null && searchresultarticallist.size() != 0) {
                    datalist = new ArrayList<>();
                    for (int i = 0; i < searchresultarticallist.size(); i++) {
                        datalist.add(searchresultarticallist.get(i).getTitle());
                    }
                }
                listSearchresult.setAdapter(new TextAdapter(getActivity(), datalist));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // The argument is re-read on each visible call; state then drives every switch here
            // and in the click handlers.
            state = getArguments().getInt(DATA, -1);
            // Only while views exist: rebuilds history for the new state and puts the shared query
            // back in the box. That setText fires the text watcher, which shows the results panel
            // and stores the text again; the results list itself is not searched again here.
            if (isPrepared) {
                initHistorylist();
                if (BTPreferencesSearchFourContent.getInstance(getActivity()).getContent() != null && !TextUtils.isEmpty(BTPreferencesSearchFourContent.getInstance(getActivity()).getContent())) {
                    edit.setText(BTPreferencesSearchFourContent.getInstance(getActivity()).getContent());
                }

            }
        }
    }

    private void initHistorylist() {
        // Returns early while views are unbound; it is called from onCreateView,
        // setUserVisibleHint and after the clear dialog.
        if (listHistory == null) {
            return;
        }
        // The store helpers are recreated and their lists re-read on each call, so the history
        // fields reflect what was last persisted, including an empty list from the clear dialog.
        btSearchFourArticallList = new BTSearchFourArticallList(getActivity());
        btSearchFourSchoolList = new BTSearchFourSchoolList(getActivity());
        btSearchFourquestionlList = new BTSearchFourquestionlList(getActivity());
        btSearchFourtiezilList = new BTSearchFourtiezilList(getActivity());


        historyarticallist = btSearchFourArticallList.getDataList();
        historyschoollist = btSearchFourSchoolList.getDataList();
        historyquestionlist = btSearchFourquestionlList.getDataList();
        historynoteslist = btSearchFourtiezilList.getDataList();

        // Duplicates are removed from the loaded lists in place, and the return values are not
        // needed; the cleaned lists are not written back here.
        vremoveDuplicatear(historyarticallist);
        vremoveDuplicateno(historynoteslist);
        vremoveDuplicatequ(historyquestionlist);
        vremoveDuplicatesc(historyschoollist);
        switch (state) {
            case 0:
                datalist = new ArrayList<>();
                // The history block is hidden when this kind has no entries, yet the list still
                // gets an adapter over the empty titles list.
                if (historyschoollist != null && historyschoollist.size() != 0) {
                    for (int i = 0; i < historyschoollist.size(); i++) {
                        datalist.add(historyschoollist.get(i).getPartName());
                    }
                    rlHistory.setVisibility(View.VISIBLE);
                } else {
                    rlHistory.setVisibility(View.GONE);
                }
                listHistory.setAdapter(new TextAdapter(getActivity(), datalist));
                break;
            case 1:
                datalist = new ArrayList<>();
                if (historyquestionlist != null && historyquestionlist.size() != 0) {
                    for (int i = 0; i < historyquestionlist.size(); i++) {
                        datalist.add(historyquestionlist.get(i).getText());
                    }
                    rlHistory.setVisibility(View.VISIBLE);
                } else {
                    rlHistory.setVisibility(View.GONE);
                }
                listHistory.setAdapter(new TextAdapter(getActivity(), datalist));

                break;
            case 2:
                datalist = new ArrayList<>();
                if (historyarticallist != null && historyarticallist.size() != 0) {
                    for (int i = 0; i < historyarticallist.size(); i++) {
                        datalist.add(historyarticallist.get(i).getTitle());
                    }
                    rlHistory.setVisibility(View.VISIBLE);
                } else {
                    rlHistory.setVisibility(View.GONE);
                }
                listHistory.setAdapter(new TextAdapter(getActivity(), datalist));

                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Skipping super also skips the base class's own saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }

    /**
     * num becomes the page kind (0 schools, 1 questions, 2 articles) once setUserVisibleHint reads
     * it from the arguments.
     */
    public static Fragment newInstance(int num) {
        Fragment f = new LianJieFragment();
        Bundle args = new Bundle();
        args.putInt(DATA, num);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null; clearing isPrepared stops setUserVisibleHint
        // from using them.
        ButterKnife.unbind(this);
        isPrepared = false;
    }

    private void showDialog() {
        // Builds a confirm dialog. Confirming replaces the current kind's history with a new empty
        // list, persists it and reloads through initHistorylist, which then hides the history
        // block because the list is empty.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogview = inflater.inflate(R.layout.dialog_clear, null);
        dialogview.findViewById(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogview.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (state) {
                    case 0:
                        historyschoollist = new ArrayList<>();
                        btSearchFourSchoolList.setDataList(historyschoollist);
                        break;
                    case 1:
                        historyquestionlist = new ArrayList<>();
                        btSearchFourquestionlList.setDataList(historyquestionlist);
                        break;
                    case 2:
                        historyarticallist = new ArrayList<>();
                        btSearchFourArticallList.setDataList(historyarticallist);
                        break;
                }
                dialog.dismiss();
                initHistorylist();
            }
        });
        // setContentView is applied after show because AlertDialog installs its own content when
        // first shown, which would replace a view set earlier; the width is the screen width less
        // dip2px of 80.
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DpToPxUTil.dip2px(getActivity(), 80);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(dialogview);
    }

    @OnClick({R.id.text_cancleinput, R.id.img_clear, R.id.img_close})
    public void onClick(View view) {
        // text_cancleinput closes the screen. img_clear only opens the confirm dialog, so history
        // is cleared only if the user confirms, but the input reset below runs at once either way.
        switch (view.getId()) {
            case R.id.text_cancleinput:
                getActivity().finish();
                return;
            case R.id.img_clear:
                showDialog();
                // falls through: clearing history also clears the input
            case R.id.img_close:
                imgClose.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Setting empty text fires the text watcher, which hides the results panel and
                // shows history again.
                edit.setText("");
                break;
        }
    }

}
