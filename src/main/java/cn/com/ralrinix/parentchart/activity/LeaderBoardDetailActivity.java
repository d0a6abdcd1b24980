/*
 * Lists the schools ranked in one leaderboard area. The area bean arrives through ARouter
 * injection before the content view is set, then titles the screen. Its list id drives a service
 * request whose result replaces the adapter's initially empty list. Tapping a school opens one of
 * three detail screens, chosen by its type and then its nature, and passes its id under
 * "SchoolID".
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.LeaderBoardDetailAdapter;
import cn.com.ralrinix.parentchart.bean.LeaderBoardAreaBean;
import cn.com.ralrinix.parentchart.bean.LeaderBoardSchoolBean;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.LeaderBoardService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.CommonUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/LeaderBoardDetailActivity")
public class LeaderBoardDetailActivity extends AbsTitleActivity implements View.OnClickListener, BaseAdapter.OnItemClickListener<LeaderBoardSchoolBean> {

    @Bind(R.id.rv_list)
    RecyclerView recycler;

    private LeaderBoardDetailAdapter mAdapter;


    /**
     * Set by the generated injector from the "leaderBoardAreaBean" extra; its list name is the
     * title and its list id is the request key.
     */
    @Autowired
    LeaderBoardAreaBean leaderBoardAreaBean;


    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Must precede initView, which reads leaderBoardAreaBean.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();

        addBackBtn(R.mipmap.uback, this);
        addTitleName(leaderBoardAreaBean.getListName())
                .setTextColor(CommonUtil.getColor(this, R.color.white));
        gpTitle.setBackgroundColor(getResources().getColor(R.color.colorF9472D));
        // recycler is non-null only after this bind, and initData depends on it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starting empty lets the list show at once; setList later swaps in the results.
        mAdapter = new LeaderBoardDetailAdapter(new ArrayList<LeaderBoardSchoolBean>());
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        LoadingUtil.showLoading(this);
        LeaderBoardService leaderBoardService = new LeaderBoardService(this, "School/GetSortListSchool");

        leaderBoardService.getLeaderBoardSchoolList(leaderBoardAreaBean.getListId(), new OnResultListener() {
            @Override
            public void onResult(boolean success, int status, Object o) {
                LoadingUtil.hidding();
                if (success) {
                    // The success payload is taken as the school list; on failure it is cast to
                    // String, so a failure must deliver a String.
                    List<LeaderBoardSchoolBean> schoolList = (List<LeaderBoardSchoolBean>) o;
                    mAdapter.setList(schoolList);
                } else {
                    Toast.makeText(LeaderBoardDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.act_leader_board_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topl_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, LeaderBoardSchoolBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("SchoolID", item.getSchoolId());
        // 早教中心和托班打开托班详情，国际学校打开国际学校详情，其余打开普通学校详情
        String nature = item.getSchoolType();
        // School type is checked first, so an item typed 早教中心 or 托班 opens the Tobin screen
        // whatever its nature is.
        if (nature.equals("早教中心") || nature.equals("托班")) {
            ActivityJump.jumpActivity(LeaderBoardDetailActivity.this, TobinDetailActivity.class, bundle);
        } else if (item.getSchoolNature().equals("国际学校")) {
            ActivityJump.jumpActivity(LeaderBoardDetailActivity.this, InternationalSchoolActivity.class, bundle);
        } else {
            ActivityJump.jumpActivity(LeaderBoardDetailActivity.this, SchoolDetailActivity.class, bundle);
        }
    }
}
