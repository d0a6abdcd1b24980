/*
 * Lists the user's courses, current ones for type 0 and past ones for type 1, in a RecyclerView
 * under a pull-to-refresh layout. A refresh calls loadData or loadPastData, which replaces any
 * running CourseService with a new one for the matching endpoint. onResult then fills the adapter
 * or reports the failure. onInit starts the first load; after that, becoming visible refreshes
 * again only while the last load failed. Tapping a course opens its detail screen by schedule id.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CurriculumDetailActivity;
import cn.com.ralrinix.parentchart.adapter.MyCourseAdapter;
import cn.com.ralrinix.parentchart.bean.CourseEntity;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.CourseService;

import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.view.BaseAdapter;
import com.obravex.common.view.refresh.SwipeRefreshLayout;

import java.util.Collections;
import java.util.List;

/**
 * 课表界面
 */

public class CourseFragment extends AbsPureFragment implements SwipeRefreshLayout.OnRefreshListener, OnResultListener, BaseAdapter.OnItemClickListener<CourseEntity> {
    public static final String KEY_TYPE = "type";

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private short type = 0;//0 -- 本期课程，1 -- 往期课程
    private MyCourseAdapter mAdapter;

    private CourseService courseService;


    private boolean isFirst;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null. type is read as soon as the arguments are set, so it is ready
        // when onInit builds the adapter.
        type = args.getShort(KEY_TYPE, (short) 0);

    }

    @Override
    public void onInit() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts from an empty list, so the RecyclerView has an adapter before any data arrives.
        recyclerView.setAdapter(mAdapter = new MyCourseAdapter(Collections.<CourseEntity>emptyList(), type));
        mAdapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting to the decor view delays the automatic refresh until the UI thread has finished
        // the work already queued.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.autoRefreshing();
            }
        });
        // Clearing isFirst lets setUserVisibleHint trigger refreshes from now on; onCreate sets it
        // to true.
        isFirst = false;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running once the fragment is destroyed.
        if (courseService != null) {
            courseService.cancel();
            courseService = null;
        }
    }

    @Override
    public void onClose() {

    }


    private boolean isLoadSuccess;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The check runs before super, so getUserVisibleHint still returns the old value and only
        // a change from hidden to visible counts. It also requires the fragment to be added,
        // onInit to have run and the last load to have failed.
        if (!getUserVisibleHint() && isVisibleToUser && isAdded() && !isFirst && !isLoadSuccess) {
            swipeRefreshLayout.autoRefreshing();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    //加载本期数据
    private void loadData() {
        // Cancels and drops any running request, so courseService only ever holds the newest one.
        if (courseService != null) {
            courseService.cancel();
            courseService = null;
        }
        courseService = new CourseService("PHPCommon/app-user-course-list");
        courseService.getCourseList(this);
    }

    //加载往期数据
    private void loadPastData() {
        if (courseService != null) {
            courseService.cancel();
            courseService = null;
        }
        courseService = new CourseService("PHPCommon/app-user-past-course-list");
        courseService.getCoursePastList(this);
    }

    @Override
    public void onRefresh() {
        if (type == 0) {
            loadData();
        } else {
            loadPastData();
        }
    }

    @Override
    public void setUIListener(IUIEventListener listener) {

    }

    @Override
    public void onResult(boolean result, int status, Object obj) {
        swipeRefreshLayout.setRefreshing(false);
        if (result) {
            // On success, obj is cast to a List of CourseEntity and handed to the adapter.
            mAdapter.setList((List<CourseEntity>) obj);
            recyclerView.setAdapter(mAdapter);
            isLoadSuccess = true;
        } else {
            // A status of -6 shows an empty list without a toast; other failures show obj as a
            // message string.
            if (status == -6) {
                mAdapter.setList(Collections.<CourseEntity>emptyList());
            } else {
                Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
            }
            // Leaving isLoadSuccess false lets the next change from hidden to visible refresh
            // again.
            isLoadSuccess = false;
        }
    }


    @Override
    public void onItemClick(View view, int position, CourseEntity courseEntity) {
        Bundle bundle = new Bundle();
        // The detail screen receives the tapped course's schedule id under "scheduleId".
        bundle.putInt("scheduleId", courseEntity.getScheduleId());
        ActivityJump.jumpActivity(getActivity(), CurriculumDetailActivity.class, bundle);
    }

    @Override
    protected int getBody() {
        return R.layout.fm_my_course;
    }

    @Override
    protected boolean isUseButterKnife() {
        // The @Bind fields used from onInit onward are only set through ButterKnife binding.
        return true;
    }
}
