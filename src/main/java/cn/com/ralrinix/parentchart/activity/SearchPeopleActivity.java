/*
 * Lets the user pick one person from a server-loaded list and returns that person to the caller as
 * the activity result. onCreate shows a loading indicator and requests the list; only a successful
 * response reaches initView, which sorts users into letter groups and wires the letter sidebar,
 * the search box and both lists. The main list starts with a header row of recently picked people
 * stored through BTSearchPeopleList, so its user rows are offset by one. Search results come from
 * TargetSearchService when Enter is pressed. A global-layout listener detects the soft keyboard to
 * slide the page up and dim it, and cancle reverses that state.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import cn.com.ralrinix.parentchart.adapter.HistoryPeopleAdapter;
import cn.com.ralrinix.parentchart.bean.TargetSearchInfo;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTSearchPeopleList;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.PingYinUtil;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.MyLetterListView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.GetUserListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.TargetSearchService;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class SearchPeopleActivity extends BaseActivity implements AbsListView.OnScrollListener, View.OnLayoutChangeListener {
    /**
     * Distinct group letters in sorted order, filled by SetAZ and handed to the letter sidebar as
     * the letters that have users.
     */
    private String[] data;
    /**
     * Indexed like alluselist; only the first position of each letter group gets its letter, every
     * other slot stays null.
     */
    private String[] sections;
    /**
     * Set true when the user drags or flings a list, reset to false when a sidebar letter is
     * touched.
     */
    private boolean isScroll;
    /**
     * Maps a group letter to the index in alluselist of that group's first user; rebuilt by the
     * ListAdapter constructor.
     */
    private HashMap<String, Integer> alphaIndexer;
    @Bind(R.id.MyLetterListView)
    MyLetterListView MyLetterListView;
    @Bind(R.id.text_cancle)
    TextView textCancle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.text_cancleinput)
    TextView textCancleinput;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.list_view)
    ListView listView;
    /**
     * Replaced by the server result, then sorted in place by SetAZ; the adapter, alphaIndexer and
     * click handlers all index into this same sorted list.
     */
    private List<UserInfo> alluselist = new ArrayList<>();
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    /**
     * Stays false until the search box first gains focus, so the layout listener does not react to
     * layouts before the user has touched the box.
     */
    private boolean init;
    private TargetSearchInfo searchinfo;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.list_result)
    ListView listResult;
    /**
     * Users from the latest successful search; its indexes match listResult rows one to one.
     */
    private List<UserInfo> searchuserslist;
    private BTSearchPeopleList BTsearchlpeoplelist;
    /**
     * Recently picked users from BTSearchPeopleList with duplicate ids removed; new picks are
     * appended and written back.
     */
    private List<UserInfo> historyuserslist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searchpeople);
        ButterKnife.bind(this);
        // The loading indicator is hidden in the response callback whether or not the request
        // succeeded.
        WhitwLoadingUtil.showLoading(this);
        getData();
    }

    private void getData() {
        GetUserListService service = new GetUserListService();
        service.getUserList(null, 5, 1, 100, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int requestId, Object data) {
                WhitwLoadingUtil.hidding();
                if (isSuccess) {
                    // On failure initView never runs, so no adapter or listeners are attached.
                    alluselist = (List<UserInfo>) data;
                    initView();
                }
            }
        });
    }

    /**
     * Removes later entries whose user id equals an earlier one, keeping first occurrences, and
     * edits the given list in place. The inner loop walks backwards so a removal never shifts an
     * index still to be checked. Example with ids [a,b,a,c,b]: i=0 removes index 2 giving
     * [a,b,c,b], then i=1 removes index 3 giving [a,b,c]. An empty list skips both loops.
     */
    private List<UserInfo> vremoveDuplicate(List<UserInfo> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).getUserId().equals(list.get(j).getUserId())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Order matters here: SetAZ sorts alluselist before the ListAdapter constructor records group
     * positions, so those positions match the rows shown.
     */
    private void initView() {
        BTsearchlpeoplelist = new BTSearchPeopleList(SearchPeopleActivity.this);
        historyuserslist = BTsearchlpeoplelist.getDataList();
        // Deduplication is skipped for a null or empty history.
        if (historyuserslist != null && !(historyuserslist.size() == 0)) {
            historyuserslist = vremoveDuplicate(historyuserslist);
        }
        edit.addTextChangedListener(textWatcher);
        edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key-up runs the search once per Enter press instead of on both
                // down and up; returning false leaves the key to the EditText as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    init = true;
                }
            }
        });
        // Runs on every layout pass of the root, which includes keyboard show and hide. With the
        // keyboard shown it slides the page up by 48dp, fades the dim overlay in to 0.6 alpha and
        // shows the input cancel button. With the keyboard hidden it resets through cancle, unless
        // the results panel is visible.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (init) {
                    if (isKeyboardShown(edit.getRootView())) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, "translationY", -DpToPxUTil.dip2px(SearchPeopleActivity.this, 48));
                        objectAnimator.setDuration(100);
                        objectAnimator.start();
                        llBg.setVisibility(View.VISIBLE);
                        ObjectAnimator obj = ObjectAnimator.ofFloat(llBg, "alpha", 0f, 0.6f);
                        obj.setDuration(100);
                        obj.start();
                        textCancleinput.setVisibility(View.VISIBLE);
                    } else {
                        if (llContent.getVisibility() == View.GONE) {
                            cancle();
                        }
                    }
                }
            }
        });
        MyLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // Must come before the adapter is built.
        SetAZ();
        ListAdapter listAdapter = new ListAdapter(this, alluselist, historyuserslist);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the recent-people header, so user rows map to alluselist at position -
                // 1; a tap on the header itself is ignored.
                if (position > 0) {
                    // Trims the oldest entry only once the list holds more than 10, so it holds at
                    // most 11 after the add. Example: 10 entries become 11; with 11, one is
                    // removed and one added, leaving 11.
                    if (historyuserslist != null && historyuserslist.size() > 10) {
                        historyuserslist.remove(0);
                    }
                    historyuserslist.add(alluselist.get(position - 1));
                    // The history is saved before setFinish so the pick is stored even though the
                    // activity then closes.
                    BTsearchlpeoplelist.setDataList(historyuserslist);
                    setFinish(alluselist.get(position - 1));
                }
            }
        });
        listResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Result rows have no header, so position indexes searchuserslist directly.
                if (searchuserslist != null) {

                    if (historyuserslist.size() > 10) {
                        historyuserslist.remove(0);
                    }
                    historyuserslist.add(searchuserslist.get(position));
                    BTsearchlpeoplelist.setDataList(historyuserslist);
                    setFinish(searchuserslist.get(position));
                }
            }
        });
    }

    /**
     * Treats the window as having a keyboard when the part of the root hidden below the visible
     * frame is taller than 128dp, converted to pixels by DpToPxUTil. Example: if the threshold
     * comes to 384px, a hidden gap of 800px counts as a keyboard while a 150px gap does not.
     */
    private boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        return rootView.getBottom() - r.bottom > DpToPxUTil.dip2px(this, 128.0F);
    }

    /**
     * Returns the screen to its idle state: clears the query, slides the page back to translationY
     * 0, fades and hides the overlay, and hides the input cancel button and the results panel.
     * Clearing the text runs the text watcher, but empty text leaves the panel alone, so it is
     * hidden explicitly here.
     */
    public void cancle() {
        edit.setText("");
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, "translationY", 0);
        objectAnimator.setDuration(100);
        objectAnimator.start();
        ObjectAnimator obj = ObjectAnimator.ofFloat(llBg, "alpha", 0.6f, 0f);
        obj.setDuration(100);
        obj.start();
        llBg.setVisibility(View.GONE);
        textCancleinput.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
    }

    /**
     * Returns the chosen user as a Serializable extra under "info" with result code 100, then
     * closes the activity.
     */
    private void setFinish(UserInfo info) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        setResult(100, intent);
        SearchPeopleActivity.this.finish();
    }

    /**
     * Blank queries send no request. Each successful response replaces the results adapter; a
     * failed response leaves the previous results in place.
     */
    private void search() {
        String s = edit.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        TargetSearchService service = new TargetSearchService();
        service.search(1, s, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int requestId, Object data) {
                if (isSuccess) {
                    searchinfo = (TargetSearchInfo) data;
                    searchuserslist = searchinfo.getUsers();
                    // An empty or null user list clears the previous results adapter.
                    if (searchuserslist != null && !(searchuserslist.size() == 0)) {
                        HistoryPeopleAdapter adapter = new HistoryPeopleAdapter(SearchPeopleActivity.this, searchuserslist);
                        listResult.setAdapter(adapter);
                    } else {
                        listResult.setAdapter(null);
                    }
                }
            }
        });
    }

    /**
     * Sorts alluselist by letter group, then walks it and records a letter whenever it differs
     * from the previous user's letter. Because the list is sorted, each letter is recorded once.
     * Example: users grouped B, B, D, # give datalist [B, D, #].
     */
    private void SetAZ() {
        Collections.sort(alluselist, comparator);
        for (int i = 0; i < alluselist.size(); i++) {
            String currentStr = getAlpha(PingYinUtil.getPingYin(alluselist.get(i).getNickName()));
            String previewStr = (i - 1) >= 0 ? getAlpha(PingYinUtil.getPingYin(alluselist.get(i - 1).getNickName())) : " ";
            if (!previewStr.equals(currentStr)) {
                datalist.add(currentStr);
            }

        }
        data = new String[datalist.size()];
        for (int i = 0; i < datalist.size(); i++) {
            data[i] = datalist.get(i);
        }
        // The sidebar gets the full alphabet plus "#" together with the letters that actually have
        // users.
        String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        MyLetterListView.setData(letters, data);
        // With no users the sidebar is hidden.
        if (data.length > 0) {
            MyLetterListView.setVisibility(View.VISIBLE);
        } else {
            MyLetterListView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.text_cancle, R.id.text_cancleinput, R.id.ll_bg})
    public void onClick(View view) {
        // Clicks arrive from the view binder for three views; each case handles one of them.
        switch (view.getId()) {
            case R.id.text_cancle:
                // The top cancel button closes the activity without setting a result.
                finish();
                break;
            case R.id.text_cancleinput:
                // The keyboard is hidden before cancle so the layout listener sees it gone while
                // the panel is already hidden.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                cancle();
                break;
            case R.id.ll_bg:
                // Tapping the dimmed background only closes the search when no results are shown
                if (llContent.getVisibility() != View.VISIBLE) {
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    cancle();
                }

                break;
        }
    }

    /**
     * Built up by SetAZ and copied into data.
     */
    private List<String> datalist = new ArrayList<>();

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


    }

    /**
     * Jumps the main list to the first user of the touched letter group. The stored index is
     * shifted by one to skip the header row. Example: if the first "D" user is at index 3 of
     * alluselist, row 4 is selected. Letters with no users have no entry and are ignored.
     */
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            isScroll = false;
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);

                listView.setSelection(position + 1);
            }

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isScroll) {

        }

    }

    /**
     * Only active scroll states set the flag; the idle state leaves it as it was.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            isScroll = true;
        }
    }

    /**
     * Derives a group key from a pinyin string. Null or blank gives "#". Otherwise the first
     * character after trimming is checked: an ASCII letter is returned upper-cased, and a string
     * that is exactly "0" gives the same label as the recent header. Anything else gives "#".
     * Examples: " li" gives "L", "3x" gives "#", "0" gives the recent label.
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }

        char c = str.trim().substring(0, 1).charAt(0);
        if (Pattern.compile("^[A-Za-z]+$").matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else if (str.equals("0")) {
            return "最近";
        } else {
            return "#";
        }
    }

    /**
     * Row 0 is a header listing recent picks; rows 1 to n show alluselist in order, each with a
     * letter title when it starts a new group. The constructor also fills the activity's
     * alphaIndexer and sections.
     */
    public class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;

        private List<UserInfo> alllist;

        /**
         * A single holder field, reassigned for each user row as it is bound.
         */
        ViewHolder holder;
        private List<UserInfo> historyList;
        final int VIEW_TYPE = 2;

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 gets type 0 (the header) and every other position gets type 1. Example:
            // position 0 gives 0, position 5 gives 1. This keeps header and user rows in separate
            // recycling pools.
            return position >= VIEW_TYPE - 1 ? VIEW_TYPE - 1 : position;
        }

        public ListAdapter(Context context, List<UserInfo> alllist, List<UserInfo> history) {
            inflater = LayoutInflater.from(context);
            this.alllist = alllist;
            this.context = context;
            this.historyList = history;
            // Relies on alllist already being sorted, so the first index found for each letter is
            // the start of its group.
            alphaIndexer = new HashMap<>();
            sections = new String[alllist.size()];
            for (int i = 0; i < alllist.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = getAlpha(PingYinUtil.getPingYin(alllist.get(i).getNickName()));
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previewStr = (i - 1) >= 0 ? getAlpha(PingYinUtil.getPingYin(alllist.get(i - 1).getNickName())) : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = getAlpha(PingYinUtil.getPingYin(alllist.get(i).getNickName()));
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }

            }
        }

        @Override
        public int getCount() {
            // One extra row for the header.
            return alllist.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return alllist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // The header is inflated anew on every call, with a fresh history adapter, rather than
            // reusing convertView.
            if (getItemViewType(position) == 0) {
                convertView = inflater.inflate(R.layout.recent_people, null);
                LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
                if (historyList != null && !(historyList.size() == 0)) {
                    ll.setVisibility(View.VISIBLE);
                    NoScrollListView history = (NoScrollListView) convertView.findViewById(R.id.recent_people);
                    HistoryPeopleAdapter adapter = new HistoryPeopleAdapter(context, historyList);
                    history.setAdapter(adapter);
                    TextView hint = (TextView) convertView.findViewById(R.id.recentHint);
                    hint.setText("最近");
                    history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A pick from the recent list is returned directly; the saved history
                            // is not changed.
                            setFinish(historyList.get(position));
                        }
                    });

                } else {
                    ll.setVisibility(View.GONE);
                }
            } else {
                // Converts the list row to an index in alllist by removing the header.
                int pos = position - 1;
                // Only user rows reach this branch, so a recycled view here always carries a
                // ViewHolder tag.
                if (view == null) {
                    view = inflater.inflate(R.layout.list_item, null);
                    holder = new ViewHolder();
                    holder.alpha = (TextView) view.findViewById(R.id.alpha);
                    holder.name = (TextView) view.findViewById(R.id.text_name);
                    holder.imgHead = (ImageView) view.findViewById(R.id.head_img);
                    holder.imgHuangGuan = (ImageView) view.findViewById(R.id.img_huangguan);
                    view.setTag(holder);

                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.name.setText(alllist.get(pos).getNickName());
                Glide.with(SearchPeopleActivity.this).load(alllist.get(pos).getUserIconUrl()).into(holder.imgHead);
                // The crown is shown for specialists and think-tank members. It is set explicitly
                // either way because a recycled row keeps the visibility from its last use.
                if (alllist.get(pos).isSpecialist() || alllist.get(pos).isThinkTankMember()) {
                    holder.imgHuangGuan.setVisibility(View.VISIBLE);
                } else {
                    holder.imgHuangGuan.setVisibility(View.GONE);
                }
                String currentStr = getAlpha(PingYinUtil.getPingYin(alllist.get(pos).getNickName()));
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previewStr = (pos - 1) >= 0 ? getAlpha(PingYinUtil.getPingYin(alllist.get(pos - 1).getNickName())) : " ";
                String nextStr = (pos + 1) < alllist.size() ? getAlpha(PingYinUtil.getPingYin(alllist.get(pos + 1).getNickName())) : "#";


                // The letter title appears only on the first user of each group. Example: groups
                // B, B, D show titles B, none, D.
                if (!previewStr.equals(currentStr)) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(currentStr);

                } else {
                    holder.alpha.setVisibility(View.GONE);
                }
                convertView = view;
            }
            return convertView;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
            ImageView imgHead;
            ImageView imgHuangGuan;
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Typing opens the results panel, but clearing the text does not close it; cancle
            // hides it.
            if (!TextUtils.isEmpty(edit.getText().toString())) {
                llContent.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Orders by the letter group from getAlpha only. The "#" group is treated as
     * lowercase "a", which sorts after every uppercase letter ('a' is 97, 'Z' is 90).
     * Collections.sort is stable, so users with the same letter keep their server order.
     */
    Comparator comparator = new Comparator<UserInfo>() {
        @Override
        public int compare(UserInfo t1, UserInfo t2) {
            String s1 = getAlpha(PingYinUtil.getPingYin(t1.getNickName()));
            String s2 = getAlpha(PingYinUtil.getPingYin(t2.getNickName()));
            if ("#".equals(s1)) {
                s1 = "a";
            }
            if ("#".equals(s2)) {
                s2 = "a";
            }
            // The recent label, from a pinyin of exactly "0", compares after "a" because its
            // characters have higher char values.
            int i = s1.compareTo(s2);
            if (i == 0) {
                return s1.compareTo(s2);
            }
            return i;
        }
    };

    private int screenHeight = 0;
    private int keyHeight = 0;
}
