/*
 * Shows a paged list of users from GetUserListService, 20 per page, for the person and list type
 * passed in the launching intent. onCreate reads the extras, configures the pull-to-refresh list
 * and requests the first page. Refresh and load-more only change index and call getData again, so
 * all three paths share one request and one result handler. That handler uses index to choose
 * between building a new adapter for page 1 and appending to the existing one. Tapping a row opens
 * PersonInfoActivity for that user.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.UserAdapter;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetUserListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.classic.common.MultipleStatusView;

import java.util.List;

public class FansActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    private UserAdapter adapter;
    private List<UserInfo> userfolist;
    /**
     * Taken from the "type" extra; it selects the title and is passed to both the service and the
     * adapter.
     */
    private int userType;
    /**
     * targetID stays null unless the intent carries a non-empty "targetID" extra.
     */
    private String nickname,targetID=null;
    /**
     * index is the 1-based page of the latest request. A page shorter than pageSize marks the end
     * of the list.
     */
    private  int index=1,pageSize=20;
    /**
     * Set when the latest page was short, meaning there are no more pages; it is passed to the
     * adapter along with the data.
     */
    private boolean isFinish;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        // The pull header's refresh time starts as the current hour and minute.
        list.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        userType = getIntent().getExtras().getInt("type");
        nickname =getIntent().getExtras().getString("nickname");
        // Types 4 and 5 each append a different suffix to the nickname; any other type shows the
        // nickname alone.
        if(userType==4){
            textTitle.setText(nickname+"的粉丝");
        }else if(userType==5){
            textTitle.setText(nickname+"关注的人");
        }else {
            textTitle.setText(nickname);
        }
        if(getIntent()!=null&&getIntent().getExtras()!=null&&getIntent().getExtras().getString("targetID")!=null&&!TextUtils.isEmpty(getIntent().getExtras().getString("targetID"))){
            targetID =getIntent().getExtras().getString("targetID");
        }
        else {
            targetID = null;
        }
        getData();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(userfolist==null||userfolist.size()==0){}
                else if(position>0&&userfolist.size()>=position){
                    Bundle bundle=new Bundle();
                    // position counts the list's header view
                    bundle.putString("targetUserID", userfolist.get(position-1).getUserId());
                    ActivityJump.jumpActivity(FansActivity.this,PersonInfoActivity.class,bundle);
                }
            }
        });
        mainMultiplestatusview.showLoading();
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
    }

    private void getData() {
        new GetUserListService().getUserList(targetID,userType, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isOK, int errCode, Object obj) {
                if(isOK) {
                    // A non-empty page 1, whether from onCreate, retry or refresh, always builds a
                    // new adapter over the returned list rather than reusing the old one.
                    if (index == 1) {
                        mainMultiplestatusview.showContent();
                        list.stopRefresh();
                        userfolist = (List<UserInfo>) obj;
                        if (userfolist.size() != 0) {
                            // Example: 12 users against pageSize 20 set isFinish and turn
                            // load-more off. Exactly 20 users keep it on with the footer shown.
                            if (userfolist.size() < pageSize) {
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                                list.sethidefoot();
                                isFinish = true;
                            } else {
                                isFinish = false;
                                list.setshowfoot();
                                list.setfootText("查看更多");
                                list.setPullLoadEnable(true);
                            }
                            adapter = new UserAdapter(FansActivity.this, userfolist, userType, isFinish);
                            list.setAdapter(adapter);
                        } else {
                            mainMultiplestatusview.showEmpty();
                        }
                    } else {
                        list.stopLoadMore();
                        List<UserInfo> userfolists = (List<UserInfo>) obj;
                        if (userfolists != null) {
                            // Later pages are appended to the list the adapter was built with;
                            // setData and notifyDataSetChanged then refresh the rows.
                            userfolist.addAll(userfolists);
                            if (userfolists.size() < pageSize) {
                                isFinish = true;
                                list.setfootText("没有更多了");
                                list.setPullLoadEnable(false);
                                list.sethidefoot();
                            } else {
                                isFinish = false;
                                list.setshowfoot();
                                list.setfootText("查看更多");
                                list.setPullLoadEnable(true);
                            }
                        } else {
                            // A null page hides the footer and stops load-more but leaves isFinish
                            // false.
                            isFinish = false;
                            list.sethidefoot();
                            list.setfootText("没有更多了");
                            list.setPullLoadEnable(false);
                        }
                        adapter.setData(userfolist, userType, isFinish);
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // A failure on page 1 switches to the error view. Its retry calls getData
                    // with the current index. A failure on a later page keeps the loaded items,
                    // stops load-more and steps index back so the page can be requested again.
                    if (index == 1) {
                        mainMultiplestatusview.showError();
                    } else {
                        list.stopLoadMore();
                        index -= 1;
                    }
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        // Only img_back is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 sends getData down the replace path, so it shows the returned users
        // afresh.
        index =1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advancing before the call sends getData down the append path for the next page.
        index+=1;
        getData();
    }
}
