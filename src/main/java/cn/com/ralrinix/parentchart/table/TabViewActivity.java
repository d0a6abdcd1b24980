/*
 * Shows saved schools side by side as a table: a fixed vertical column of field labels on the
 * left, plus a header row and one horizontal row per field inside a custom scroll view. onCreate
 * reads the target school and coordinates from the intent, removes duplicate stored school ids,
 * requests the comparison data and sets up the label column; when the data arrives, getData builds
 * each row through scrollHorizontal. Horizontal scrolling of any row is copied to every row
 * through the shared allDx. Vertical scrolling is copied between the label column and the scroll
 * view through allDy. Clicking a header cell offers to delete that school, and the add cell closes
 * this screen.
 */
package cn.com.ralrinix.parentchart.table;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.SchoolCollectListActivity;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.util.BTSchoolid;
import cn.com.ralrinix.parentchart.web.service.GetCompareSchoolService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.ArrayList;
import java.util.List;

public class TabViewActivity extends FragmentActivity implements CustomScrollView.onScrollChangeListener, HorizontalAdapter.OnItemClickListener, HorizontalAdapter.OnAddClickListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    private CustomScrollView scrollView;
    private LinearLayoutManager leftManager;
    /**
     * Layout managers of every row in creation order; each horizontal scroll repositions all of
     * them together.
     */
    private List<LinearLayoutManager> xLists;
    private LinearLayout container;
    /**
     * Kept so a deletion can notify every row, since all of them share infolist.
     */
    private List<HorizontalAdapter> horizontalAdapters;
    /**
     * Total horizontal offset in pixels shared by all rows, never below 0.
     */
    private int allDx;
    /**
     * Total vertical offset in pixels, shared by the left column and the scroll view, never below
     * 0.
     */
    private int allDy;
    private int tabHeight0;
    private int tabHeight1;
    private int tabWidth;
    /**
     * Number of rows that use tabHeight0 before the taller height starts; it matches the threshold
     * of 7 in VerticalAdapter.
     */
    private final int CHANGE_NUMBER = 7;
    private String schoolId;
    private List<String> schoolids = new ArrayList<>();
    private List<SchoolInfo> infolist;
    private double longitude;
    private double latitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tabview);
        ButterKnife.bind(this);
        // The intent must carry extras; getExtras is dereferenced without a check.
        schoolId = getIntent().getExtras().getString("schoolId");
        latitude = getIntent().getExtras().getDouble("latitude");
        longitude = getIntent().getExtras().getDouble("longitude");

        BTSchoolid school = new BTSchoolid(getApplicationContext());
        schoolids = school.getDataList();
        for (int i = 0; i < schoolids.size(); i++) {

        }
        // Duplicates are removed in place and written back, so stored ids stay unique before they
        // are sent in the request.
        schoolids = removeDuplicate(schoolids);
        school.setDataList(schoolids);

        getData();

        tabWidth = getResources().getDimensionPixelSize(R.dimen.tab_text_width);
        tabHeight0 = getResources().getDimensionPixelSize(R.dimen.tab_text_height0);
        tabHeight1 = getResources().getDimensionPixelSize(R.dimen.tab_text_height2);
        xLists = new ArrayList<>();
        horizontalAdapters = new ArrayList<>();
        textTitle.setText("对比详情");
        container = (LinearLayout) this.findViewById(R.id.ll_container);
        scrollView = (CustomScrollView) this.findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(this);
        initLeftRecycler();
    }

    /**
     * Keeps the first occurrence of each value and walks j backward, so a removal never shifts an
     * index still to be checked. For example, [a,b,a,c,b] becomes [a,b,c]. The input list is
     * modified and returned; an empty list skips the loop.
     */
    private List<String> removeDuplicate(List<String> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).equals(list.get(j))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    private void getData() {
        new GetCompareSchoolService().getCompareSchoollist(schoolids, latitude, longitude, new OnResultlistener() {
            @Override
            public void onResult(boolean ok, int code, Object obj) {
                if (ok) {
                    infolist = (List<SchoolInfo>) obj;
                    // One header row plus one row per label in array_school.
                    int count = getResources().getStringArray(R.array.array_school).length + 1;

                    for (int i = 0; i < count; i++) {
                        // Row 0 uses the recycler_top already in the layout; the other rows are
                        // inflated and appended in order, so row i sits beside label i-1.
                        if (i == 0) {
                            RecyclerView recyclerTop = (RecyclerView) findViewById(R.id.recycler_top);
                            scrollHorizontal(recyclerTop, i, infolist);
                        } else {
                            View view = View.inflate(TabViewActivity.this, R.layout.item_recycler_view, null);
                            RecyclerView recyclerViews = (RecyclerView) view.findViewById(R.id.recycler_view);
                            scrollHorizontal(recyclerViews, i, infolist);
                            container.addView(view);
                        }
                    }
                } else {
                    // On failure, obj carries the message to show.
                    Toast.makeText(TabViewActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initLeftRecycler() {
        RecyclerView mLeftRecyclerView = (RecyclerView) findViewById(R.id.recycler_left);
        leftManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLeftRecyclerView.setLayoutManager(leftManager);
        mLeftRecyclerView.setAdapter(new VerticalAdapter(this));
        mLeftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards the label column's scroll to the scroll view so the rows follow;
                // onScrollChanged then resets allDy from the real position.
                allDy += dy;
                if (allDy < 0) {
                    allDy = 0;
                }
                scrollView.scrollBy(0, dy);
            }
        });
    }

    /**
     * position is both the row index and the location passed to the adapter, which selects the
     * field shown.
     */
    private void scrollHorizontal(RecyclerView mRecyclerView, int position, List<SchoolInfo> list) {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        HorizontalAdapter adapter;
        // Height choice: the header uses height1, rows 1 to 7 use height0 and later rows use
        // height2, matching the label heights in VerticalAdapter.
        if (position == 0) {
            adapter = new HorizontalAdapter(list, getResources().getDimensionPixelSize(R.dimen.tab_text_height1), true, position);
        } else if (position <= 7) {
            adapter = new HorizontalAdapter(list, getResources().getDimensionPixelSize(R.dimen.tab_text_height0), false, position);
        } else {
            adapter = new HorizontalAdapter(list, getResources().getDimensionPixelSize(R.dimen.tab_text_height2), false, position);
        }
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnAddClickListener(this);
        // Keep every horizontal row scrolled in sync
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                allDx += dx;
                if (allDx < 0) {
                    allDx = 0;
                }
                // The loop also repositions the row being scrolled. With tabWidth 200 and allDx
                // 450, every row shows column 2 shifted left by 50.
                for (int y = 0, len = xLists.size(); y < len; y++) {
                    xLists.get(y).scrollToPositionWithOffset(allDx / tabWidth, -allDx % tabWidth);
                }
            }
        });
        // Added after its listener is attached, so the sync loop in every row includes this
        // manager.
        xLists.add(manager);
        horizontalAdapters.add(adapter);
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y) {
        // With tabHeight0 100 and CHANGE_NUMBER 7, rows up to offset 700 are 100 high. For
        // example, y = 530 scrolls the labels to row 5 shifted by 30.
        allDy = y;
        if (allDy < 0) {
            allDy = 0;
        }
        // The first rows use tabHeight0, the rest use tabHeight1
        if (allDy < tabHeight0 * CHANGE_NUMBER) {
            leftManager.scrollToPositionWithOffset(allDy / tabHeight0, -allDy % tabHeight0);
        } else {
            // Past the threshold, the count continues in tabHeight1 steps. With tabHeight1 150 and
            // allDy 1000, the labels scroll to row 7 + 300/150 = 9 with offset 0.
            leftManager.scrollToPositionWithOffset(CHANGE_NUMBER + (allDy - tabHeight0 * CHANGE_NUMBER) / tabHeight1, -(allDy - tabHeight0 * CHANGE_NUMBER) % tabHeight1);
        }
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(int position) {
        shoDialog(position);
    }

    @Override
    public void onAddclick(boolean isAdd) {
        if (isAdd) {
            finish();
            // Also closes the collect list screen through its static reference, if it is set.
            if (SchoolCollectListActivity.activity != null) {
                SchoolCollectListActivity.activity.finish();
            }
            // Turns off the transition animation for the finish.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * position must index infolist and the stored id list in the same order, because the confirm
     * handler removes the same index from both.
     */
    private void shoDialog(final int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("是否删除该记录");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                infolist.remove(position);
                BTSchoolid bt = new BTSchoolid(getApplicationContext());
                List<String> ls = bt.getDataList();
                ls.remove(position);
                bt.setDataList(ls);
                // Every adapter holds the same infolist, so notifying each one redraws every row
                // without the removed school.
                for (int y = 0, len = horizontalAdapters.size(); y < len; y++) {
                    horizontalAdapters.get(y).notifyDataSetChanged();
                }
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.show();
    }
}
