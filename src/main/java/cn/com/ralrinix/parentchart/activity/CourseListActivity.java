/*
 * Shows a paged list of course audio files for the product and course ids passed in the intent
 * extras. getData requests page pageIndex with pageSize entries. Its callback replaces the list on
 * page 1 or appends on later pages, updates the footer and load-more state, then hands the data to
 * loadView. Pull-to-refresh, load-more and an event whose description is "refreshck" all set
 * pageIndex and then call getData. Tapping an item opens the player, the payment screen or the
 * login screen, depending on login state and on whether the item is free or already bought.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CourseVideoAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CourseFile;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetCourseListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.obravex.common.dialog.LoadingUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourseListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.list)
    XListView list;
    private CourseVideoAdapter adapter;
    private String courseId;
    private List<CourseFile> courseFileslist;
    /**
     * Page numbers start at 1. onLoadMore increments this before fetching, and a failed later page
     * decrements it back, so the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Also serves as the end-of-list threshold: a page with fewer than this many entries is
     * treated as the last one.
     */
    private int pageSize = 20;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    /**
     * 商品ID
     */
    private String productId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_courselist);
        ButterKnife.bind(this);
        LoadingUtil.showLoading(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        list.setXListViewListener(this);
        // Both ids are forwarded unchanged to the list service and to the screens opened from an
        // item tap.
        courseId = getIntent().getExtras().getString("courseId");
        productId = getIntent().getExtras().getString("productId");
        getData();
        textTitle.setText("语音列表");
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so a destroyed activity stops receiving
        // onEventMainThread calls.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. Only the "refreshck" description reloads from page
     * 1; any other event is ignored.
     */
    public void onEventMainThread(AnyEventBus vaule) {
        if(vaule.getDiscribe().equals("refreshck")) {
            pageIndex = 1;
            getData();
        }

    }

    private void getData() {
        new GetCourseListService().getCourselist(pageIndex, pageSize, productId, courseId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object results) {
                // Every response, success or failure, hides the loading dialog and stops both pull
                // animations.
                LoadingUtil.hidding();
                list.stopLoadMore();
                list.stopRefresh();
                // When isSuccess is true, results holds this page's List<CourseFile>. Otherwise
                // results is a message String that is shown as a toast.
                if (isSuccess) {
                    if (pageIndex == 1) {
                        list.stopRefresh();
                        courseFileslist = (List<CourseFile>) results;
                        // With pageSize 20, a first page of 12 items shows the no-more footer and
                        // disables load-more. Exactly 20 items keeps load-more enabled, even if
                        // nothing further exists.
                        if (courseFileslist.size() < pageSize) {
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        } else {
                            list.setfootText("查看更多");
                            list.setPullLoadEnable(true);
                        }
                        loadView();
                    } else {
                        list.stopLoadMore();
                        List<CourseFile> k = (List<CourseFile>) results;
                        // A null later page is treated as the end of the list, and the items
                        // already shown are kept.
                        if (k != null) {
                            courseFileslist.addAll(k);
                            if (k.size() < pageSize) {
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
                } else {
                    // Undoes the increment from onLoadMore. If page 3 fails, pageIndex returns to
                    // 2. A failed page 1 leaves pageIndex at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(CourseListActivity.this, (String) results, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Creates the adapter once; later calls only pass it the updated list. The item click listener
     * is reattached on every call.
     */
    private void loadView() {
        //根据列表加载课程列表
        if (adapter == null) {
            adapter = new CourseVideoAdapter(this, courseFileslist,productId);
            list.setAdapter(adapter);
        } else {
            adapter.setData(courseFileslist);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bd = new Bundle();
                // Positions are offset by one from courseFileslist, so position 1 maps to index 0.
                // The player receives this index as "select".
                bd.putInt("select",position - 1);
                if (LoginUtil.isLogin(CourseListActivity.this)) {//登录后
                    if (courseFileslist.get(position - 1).isFree() || courseFileslist.get(position - 1).isCurUserBuy()) {//免费或已购买
                        bd.putString("courseId", courseId);
                        bd.putString("productId", productId);
                        // Resets the shared audio controller before the player screen opens.
                        ConnectionAudioController.instance().resetMp3();
                        ActivityJump.jumpActivity(CourseListActivity.this, CourserPlayActivity.class, bd);
                    } else {
                        // The payment screen gets productId and the selected index, but not
                        // courseId.
                        bd.putString("productId", productId);
                        ActivityJump.jumpActivity(CourseListActivity.this, CoursePayOrderActivity.class, bd);
                    }
                    
                } else {
                    ActivityJump.jumpActivity(CourseListActivity.this, LoginActivity.class);
                }
            }
        });

    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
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
