/*
 * Shows one school's community page. The header facts, up to five active-parent avatars and an
 * auto-advancing question pager come from a SchoolInfo in the intent extras, and a paged list of
 * shares is fetched from the server. onCreate binds the views, registers the scroll, refresh and
 * EventBus listeners, then calls getData; a successful reply runs initView to fill everything in.
 * Pull-down reloads page 1, pull-up appends the next page, and a "shareSuccess" event restarts
 * from page 1. The add button opens a dialog for asking or sharing, and onScroll slides that
 * button away while scrolling down.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.SchoolCommunityAdapter;
import cn.com.ralrinix.parentchart.adapter.SchoolQuestionAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.DynamicInfo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.VerticalViewPager;
import cn.com.ralrinix.parentchart.view.ViewPagerScroller;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.CollectSchollService;
import cn.com.ralrinix.parentchart.web.service.GetSharesBySchoolIDService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *          社交圈 页
 */

public class SchoolCommunityActivity extends BaseActivity implements PullableScrollView.OnScrollListenerTo, PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.text_schoolLevel)
    TextView textSchoolLevel;
    @Bind(R.id.text_schoolschoolnature)
    TextView textSchoolschoolnature;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.img01)
    CircleImageView img01;
    @Bind(R.id.img02)
    CircleImageView img02;
    @Bind(R.id.img03)
    CircleImageView img03;
    @Bind(R.id.img04)
    CircleImageView img04;
    @Bind(R.id.img05)
    CircleImageView img05;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.quesviewpager)
    VerticalViewPager viewpager;
    @Bind(R.id.ll_questionlist)
    LinearLayout llQuestionlist;
    @Bind(R.id.rl_person)
    RelativeLayout rlPerson;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.ll_question)
    LinearLayout llQuestion;
    @Bind(R.id.text_schoolname)
    TextView textSchoolname;
    @Bind(R.id.text_schoolshi)
    TextView textSchoolshi;

    private List<UserInfo> userInfoList;
    /**
     * Active users and questions are taken as they are from schoolinfo; only this list is fetched,
     * and onLoadMore later grows it.
     */
    private List<DynamicInfo> notesInfoList;
    private List<QuestionListInfo> questionInfoslist;
    private SchoolInfo schoolinfo;
    /**
     * The 1-based page index sent to the service. Refresh and the shareSuccess event reset it to
     * 1, and load-more raises it.
     */
    private int page = 1;
    private int pageSize = 20;
    private SchoolCommunityAdapter adapter;
    private Handler handler;
    /**
     * Holds the five avatar views in display order so initView can index them by user position.
     */
    private CircleImageView imglist[];
    /**
     * Records where the add button sits: isup while it rests in place, isdown while it is slid 80
     * dp down. Starting with isup true lets the first downward scroll hide it.
     */
    private boolean isup = true;
    private boolean isdown ;
    /**
     * Each dialog field points at the most recently built dialog. The listeners inside read the
     * field, so they dismiss that latest one.
     */
    private AlertDialog followdialog;
    private AlertDialog shadialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_school_community);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout. It must also come before the listener calls below, which use the bound fields.
        ButterKnife.bind(this);
        // The overlay stays until initView finishes or the first request fails.
        WhitwLoadingUtil.showLoading(this);
        refreshView.setOnRefreshListener(this);
        scroll.setOnScrollListenerTo(this);
        // Pairs with the unregister in onDestroy. EventBus then calls onEventMainThread on the
        // main thread.
        EventBus.getDefault().register(this);
        // The handler must exist before initView runs, because initView posts the question pager's
        // timer on it.
        handler = new Handler();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks ends the TimerRunnable chain, which otherwise keeps reposting
        // itself.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(AnyEventBus event) {
        // A null description returns early so that equals is never called on null. Other
        // descriptions, including the "collect" that Collect posts, fall through with no effect.
        if(event.getDiscribe()==null){return;}
        if(event.getDiscribe().equals("shareSuccess")){
            page = 1;
            getData();
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The school is read again from the extras on each call. A reload after shareSuccess
        // therefore keeps the same header, users and questions, and only the shares are fetched
        // again.
        schoolinfo = (SchoolInfo)getIntent().getExtras().getSerializable("info");
        userInfoList = schoolinfo.getListActiveUsers();
        questionInfoslist = schoolinfo.getListQuestions();
        // On success the reply object is the share list and initView redraws the page. On failure
        // it is a message string shown as a toast, and the overlay is hidden here because initView
        // will not run.
        new GetSharesBySchoolIDService().getSharesBySchoolID(schoolinfo.getSchoolID(), page, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean suss, int code, Object obj) {
                if (suss) {
                    notesInfoList = (List<DynamicInfo>) obj;
                    initView();
                } else {
                    WhitwLoadingUtil.hidding();
                    Toast.makeText(SchoolCommunityActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化数据
     */

    private void initView() {
        textSchoolname.setText(schoolinfo.getPartName());
        imglist = new CircleImageView[]{img01, img02, img03, img04, img05};
        // Only the first five users get an avatar. With 7 active users, users 0 to 4 fill img01 to
        // img05 and the other two are skipped; with 2 users, only img01 and img02 are made
        // visible.
        if (userInfoList != null && userInfoList.size() != 0) {
            rlPerson.setVisibility(View.VISIBLE);
            for (int i = 0; i < userInfoList.size(); i++) {
                if (i < 5) {
                    imglist[i].setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(userInfoList.get(i).getUserIconUrl()).into(imglist[i]);
                }
            }
        }else {
            rlPerson.setVisibility(View.GONE);
        }
        if (questionInfoslist != null&& questionInfoslist.size() != 0) {
            llQuestion.setVisibility(View.VISIBLE);
            // Each page change animates over 2000 ms, so with the 3000 ms timer the pager moves
            // for two seconds and then rests for about one before the next step.
            ViewPagerScroller scroller = new ViewPagerScroller(this);
            scroller.initViewPagerScroll(viewpager);
            scroller.setScrollDuration(2000);
            viewpager.setAdapter(new SchoolQuestionAdapter(this,questionInfoslist));
            viewpager.setFocusable(false);
            // A single question stays still. With two or more, the first automatic step comes 3000
            // ms after the adapter is set.
            if (questionInfoslist.size()!=1){
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new TimerRunnable(), 3000);
            }
        }else {
            llQuestion.setVisibility(View.GONE);
        }
        // A null or empty list leaves the ListView without a new adapter; onRefresh or onLoadMore
        // creates one later when rows arrive.
        if (notesInfoList != null && notesInfoList.size() != 0) {
            adapter = new SchoolCommunityAdapter(this, notesInfoList);
            list.setAdapter(adapter);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes notesInfoList directly. Types 0 and 2 both open the article
                // page by trend id, type 1 opens the web view on the trend URL, and any other type
                // does nothing.
                if (notesInfoList.get(position).getTrendType() == 0) {//0,文章
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", notesInfoList.get(position).getTrendId());
                    ActivityJump.jumpActivity(SchoolCommunityActivity.this, ArticleDetailActivity.class,bundle);
                } else if (notesInfoList.get(position).getTrendType() == 1) {//1,只有url
                    Bundle bundle = new Bundle();
                    bundle.putString("url", notesInfoList.get(position).getTrendUrl());
                    ActivityJump.jumpActivity(SchoolCommunityActivity.this, WebViewActivity.class,bundle);
                } else if (notesInfoList.get(position).getTrendType() == 2) {//2,文章
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", notesInfoList.get(position).getTrendId());
                    ActivityJump.jumpActivity(SchoolCommunityActivity.this, ArticleDetailActivity.class,bundle);
                }
            }
        });
        // Each of the three header tags is shown only when its text is non-empty and set to GONE
        // otherwise, so an absent value takes no space.
        if (schoolinfo.getSchoolLevel() != null&& !TextUtils.isEmpty(schoolinfo.getSchoolLevel())) {
            textSchoolLevel.setVisibility(View.VISIBLE);
            textSchoolLevel.setText( schoolinfo.getSchoolLevel());
        }else {
            textSchoolLevel.setVisibility(View.GONE);
        }
        if (schoolinfo.getEducationLength() != null && !TextUtils.isEmpty(schoolinfo.getEducationLength())) {
            textSchoolshi.setVisibility(View.VISIBLE);
            textSchoolshi.setText( schoolinfo.getEducationLength());
        }else {
            textSchoolshi.setVisibility(View.GONE);
        }
        if (schoolinfo.getSchoolNature() != null && !TextUtils.isEmpty(schoolinfo.getSchoolNature())) {
            textSchoolschoolnature.setVisibility(View.VISIBLE);
            textSchoolschoolnature.setText( schoolinfo.getSchoolNature());
        }else {
            textSchoolschoolnature.setVisibility(View.GONE);
        }
        // The overlay is hidden last, once every view has its data.
        WhitwLoadingUtil.hidding();
    }


    @OnClick({R.id.img_back, R.id.img_share, R.id.img_add, R.id.ll_questionlist, R.id.rl_person})
    public void onClick(View view) {
        // All five bound views arrive here, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_add:
                showShareDialog();
                break;
            case R.id.rl_person:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                bundle.putString("nickname", "活跃家长");
                bundle.putString("targetID", schoolinfo.getSchoolID());
                // FansActivity receives type 6, the nickname text and the school id as targetID.
                ActivityJump.jumpActivity(SchoolCommunityActivity.this, FansActivity.class,bundle);
                break;
            case R.id.ll_questionlist:
                Bundle b = new Bundle();
                b.putString("schoolId",schoolinfo.getSchoolID());
                ActivityJump.jumpActivity(SchoolCommunityActivity.this, SchoolQuestionListActivity.class,b);
                break;
        }
    }
    /**
     * Reuses the change-city dialog layout with new texts, saying the school must be followed
     * before posting. Its confirm button dismisses the dialog and calls Collect with type 1.
     */
    private void showFollowDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_changecity, null);
        TextView text_number = (TextView) view.findViewById(R.id.text_number);
        TextView text_call = (TextView) view.findViewById(R.id.text_call);
        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        text_number.setText("只有关注学校才能发布内容哦");
        text_cancle.setTextColor(getResources().getColor(R.color.gray99));
        text_call.setText("一键关注");
        text_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followdialog.dismiss();
                Collect(schoolinfo.getSchoolID(), 1, 0);
            }
        });
        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followdialog.dismiss();
            }
        });
        followdialog = new AlertDialog.Builder(this).create();
        // show comes before setContentView because the AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        followdialog.show();
        followdialog.getWindow().setContentView(view);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = followdialog.getWindow().getAttributes();
        // The width is the screen width less 80 dp. For example, if 80 dp is 240 px, a 1080 px
        // wide screen gives an 840 px dialog.
        p.width = d.getWidth() - DpToPxUTil.dip2px(this, 80);
        followdialog.getWindow().setAttributes(p);
    }

    public void Collect(String uuid, final int type, final int posit) {
        // A user with no saved account or no user id is sent to login, and no request is made.
        if (BTPreferences.getInstance(this).getmUser() == null || BTPreferences.getInstance(this).getmUser().getUserId() == null) {
            ActivityJump.jumpActivity(this, LoginActivity.class);
        } else {
            LoadingUtil.showLoading(this);
            new CollectSchollService().collectSchool(uuid, type, new OnResultlistener() {
                @Override
                public void onResult(boolean suss, int code, Object obj) {
                    // The spinner is hidden before either branch, so it never stays up after a
                    // reply.
                    LoadingUtil.hidding();
                    if (suss) {
                        // After following succeeds, the local school is marked followed and the
                        // share dialog opens so the user can go on to post. Other subscribers are
                        // told through a "collect" event.
                        schoolinfo.setFollowed(true);
                        Toast.makeText(SchoolCommunityActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                        showShareDialog();
                        EventBus.getDefault().post(new AnyEventBus("collect"));

                    } else {
                        Toast.makeText(SchoolCommunityActivity.this, (String) obj, Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }
    }

    /**
     * 发表动态问问专家界面dialog
     */
    private void showShareDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_zexiaoshare, null);
        LinearLayout llAsk = (LinearLayout) view.findViewById(R.id.ll_ask);
        LinearLayout llShare = (LinearLayout) view.findViewById(R.id.ll_share);
        // Both options require a login. When not logged in, the tap opens login and leaves the
        // dialog open.
        view.findViewById(R.id.ll_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin(SchoolCommunityActivity.this)){
                    shadialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("schoolId",schoolinfo.getSchoolID());
                    bundle.putString("partName",schoolinfo.getPartName());
                    ActivityJump.jumpActivity(SchoolCommunityActivity.this, SchoolAskQuestionActivity.class,bundle);
                } else {
                    ActivityJump.jumpActivity(SchoolCommunityActivity.this, LoginActivity.class);
                }
            }
        });
        view.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin(SchoolCommunityActivity.this)) {
                    shadialog.dismiss();
                    Bundle b = new Bundle();
                    b.putString("schoolId",schoolinfo.getSchoolID());
                    b.putString("partName",schoolinfo.getPartName());
                    ActivityJump.jumpActivity(SchoolCommunityActivity.this, SchoolShareActivity.class,b);
                } else {
                    ActivityJump.jumpActivity(SchoolCommunityActivity.this, LoginActivity.class);
                }
            }
        });
        if (schoolinfo.isHaveSpecialist()){//学校有专家
            llAsk.setVisibility(View.VISIBLE);
        }else {
            llAsk.setVisibility(View.GONE);
        }
        // A new dialog is built on each call and stored in shadialog, which the two listeners
        // above dismiss.
        shadialog = new AlertDialog.Builder(this).create();
        shadialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = shadialog.getWindow().getAttributes();
        // Sized like the follow dialog but narrowed by 60 dp instead of 80. Here setContentView
        // also comes after show.
        p.width = d.getWidth() - DpToPxUTil.dip2px(this, 60);
        shadialog.getWindow().setAttributes(p);
        shadialog.getWindow().setContentView(view);

    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Refresh always restarts at page 1, so a later load-more asks for page 2 again.
        page = 1;
        new GetSharesBySchoolIDService().getSharesBySchoolID(schoolinfo.getSchoolID(), page, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean suss, int code, Object obj) {
                // The header closes before the reply is checked, with SUCCEED in either outcome.
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (suss) {
                    List<DynamicInfo> infos = (List<DynamicInfo>) obj;
                    // A non-empty first page replaces notesInfoList with the new list object and
                    // hands it to the adapter. An empty page keeps the rows already shown.
                    if (infos != null && infos.size() != 0) {
                        notesInfoList = infos;
                        if (adapter == null) {
                            adapter = new SchoolCommunityAdapter(SchoolCommunityActivity.this, notesInfoList);
                            list.setAdapter(adapter);
                        } else {
                            adapter.setData(notesInfoList);
                        }
                    }
                } else {
                    Toast.makeText(SchoolCommunityActivity.this, (String) obj, Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The page advances before the request and steps back when the request fails.
        page++;
        new GetSharesBySchoolIDService().getSharesBySchoolID(schoolinfo.getSchoolID(), page, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean suss, int code, Object obj) {
                // As in onRefresh, the footer closes first whatever the outcome.
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                if (suss) {
                    List<DynamicInfo> infoslist = (List<DynamicInfo>) obj;
                    if (infoslist != null && infoslist.size() != 0) {
                        // The list and adapter are made here when the first load had no shares.
                        if (notesInfoList == null) {
                            notesInfoList = new ArrayList<>();
                        }
                        // Rows are appended: a first page of 20 plus a second of 20 gives 40 rows,
                        // and the adapter receives the same list again. An empty page adds nothing
                        // and leaves page at its raised value.
                        notesInfoList.addAll(infoslist);
                        if (adapter == null) {
                            adapter = new SchoolCommunityAdapter(SchoolCommunityActivity.this, notesInfoList);
                            list.setAdapter(adapter);
                        } else {
                            adapter.setData(notesInfoList);
                        }
                    }
                } else {
                    page--;
                    Toast.makeText(SchoolCommunityActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onScroll(int scrollY, int oldScrollY) {
        // Negative scroll positions are ignored and change nothing.
        if (scrollY < 0 || oldScrollY < 0) {
            return;
        }
        if (scrollY > oldScrollY) {//下滑
            // The button slides only from its resting place, so steady scrolling starts one 150 ms
            // animation rather than one per scroll event.
            if (imgAdd.getVisibility() == View.VISIBLE && isup){
                ObjectAnimator	animator	=	ObjectAnimator.	ofFloat(imgAdd,	"translationY",new float[]{DpToPxUTil.dip2px(this,80)});
                animator.setDuration(150);
                animator.start();
                isdown = true;isup = false;
            }
        } else {
            // Equal positions also reach this branch, but isdown limits it to one return animation
            // per hide.
            if (isdown){
                isdown = false;isup = true;
                ObjectAnimator	animator	=	ObjectAnimator.	ofFloat(imgAdd,	"translationY",new float[]{0});
                animator.setDuration(150);
                animator.start();
            }
        }
    }

    /**
     * Advances the question pager one item every 3000 ms and then reposts itself. It stops once
     * viewpager or handler is null. Each call from initView replaces any earlier chain.
     */
    class TimerRunnable implements Runnable {

            @Override
            public void run() {
                if (viewpager == null) {
                    return;
                }
                int currentPosition = viewpager.getCurrentItem();
                // Steps forward from the current item, so a manual swipe moves the point where the
                // next automatic step starts.
                viewpager.setCurrentItem(currentPosition + 1);
                if (handler != null) {
                    handler.postDelayed(this, 3000);
                }
            }

    }

}
