/*
 * Shows one expert's profile (name, photo, score, tag phrases, introduction and parent comments)
 * for the user id passed in the intent. onCreate starts getData, which fetches the profile and
 * hands it to loadView; loadView fills every view from the shared fields info and commentInfolist
 * and hides the loading overlay. Pull-to-refresh and load-more fetch comment pages into
 * commentInfolist using pageIndex and pageSize and redraw through loadView, falling back to
 * getData while no profile is held. An EventBus subscription, registered in onCreate and removed
 * in onDestroy, passes row updates from other screens to the comment adapter.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ExpertCommentAdapter;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.ExpertInfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.bean.PhraseInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.GetSpecialistInfoService;
import cn.com.ralrinix.parentchart.web.service.GetUserSpecialistCommentListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {


    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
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
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.text_score)
    TextView textScore;
    @Bind(R.id.text_layout)
    XCFlowLayout textLayout;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.rl_arrow)
    RelativeLayout rlArrow;
    @Bind(R.id.text_subject)
    TextView textSubject;


    @Bind(R.id.list_comment)
    NoScrollListView listComment;

    /**
     * User id read from the intent extra "targetUserID"; every request on this screen is made for
     * it.
     */
    private String targetUserID;
    private ExpertCommentAdapter adapter;


    @Bind(R.id.ll_commenlist)
    LinearLayout llCommenlist;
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
    @Bind(R.id.ll_lookmore)
    LinearLayout llLookmore;
    @Bind(R.id.text_pingjianum)
    TextView textPingjianum;

    /**
     * Comments currently shown: replaced by the profile's list in getData and by a fresh first
     * page in onRefresh, and extended in onLoadMore.
     */
    private List<CommentInfo> commentInfolist = new ArrayList<>();
    /**
     * Profile from the last successful getData; it stays null until then, and the refresh
     * callbacks test it to choose between loadView and getData.
     */
    private ExpertInfo info;

    /**
     * Page number for the comment service, starting at 1; onRefresh resets it to 1 and onLoadMore
     * moves it forward.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expertdetail);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The arrow turns clickable in loadView, once the profile brings the URL that onClick opens.
        rlArrow.setClickable(false);
        // The overlay shown here is hidden either at the end of loadView or in getData's failure
        // branch.
        WhitwLoadingUtil.showLoading(this);

        // The starting intent must carry extras holding this key.
        targetUserID = getIntent().getExtras().getString("targetUserID");
        refreshView.setOnRefreshListener(this);
        getData();
        // Pairs with unregister in onDestroy so a finished activity receives no more events.
        EventBus.getDefault().register(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread for each posted MessageEventBus. A position of -1 is ignored; any
     * other position is passed with getDiscribe() and listComment to the adapter's updataView.
     */
    public void onEventMainThread(MessageEventBus messageEvent) {
        if (messageEvent.getPosition() != -1) {
            adapter.updataView(messageEvent.getPosition(), messageEvent.getDiscribe(), listComment);
        }
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    public void getData() {

        // The callback gets a success flag and either the ExpertInfo or, on failure, a message
        // string that is shown as a toast.
        new GetSpecialistInfoService().getSpecilalist(targetUserID, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int error, Object object) {
                if (isSuccess) {
                    info = (ExpertInfo) object;
                    // The profile carries its own comments, which replace whatever list was held
                    // before.
                    commentInfolist = info.getCommentList();
                    loadView();
                } else {
                    WhitwLoadingUtil.hidding();
                    Toast.makeText(ExpertDetailActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Redraws the screen from info and commentInfolist, so it can run again after each refresh or
     * page load without stacking views.
     */
    private void loadView() {

        // With 12 reviews the label reads 家长评价(12); with 0 the count is left off.
        if (info.getUserReviewNum() != 0) {
            textPingjianum.setText("家长评价(" + info.getUserReviewNum() + ")");
        } else {
            textPingjianum.setText("家长评价");
        }

        textTitle.setText(info.getNickName());

        // Null and empty introductions both fall back to the placeholder text.
        if(info.getIntroduction()!=null&& !TextUtils.isEmpty(info.getIntroduction())){
            textSubject.setText(info.getIntroduction());
        }else{
            textSubject.setText("暂无简介");
        }

        Glide.with(getApplicationContext()).load(info.getUserIconUrl()).into(imgHead);
        textScore.setText(FormatUtil.m1(Double.valueOf(info.getReviewScore())));
        // One params object is shared by every tag: a 10dp gap on the right and 5dp on top,
        // converted to pixels for the screen's density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = DpToPxUTil.dip2px(ExpertDetailActivity.this, 10);
        params.topMargin = DpToPxUTil.dip2px(ExpertDetailActivity.this, 5);
        params.bottomMargin = 0;
        // Clearing first keeps tags from an earlier loadView from showing twice.
        if (textLayout != null) {
            textLayout.removeAllViews();
        }
        List<PhraseInfo> phraseInfoList = info.getPhraseList();
        if (phraseInfoList != null && phraseInfoList.size() != 0) {

            for (int i = 0; i < phraseInfoList.size(); i++) {
                TextView textView = new TextView(this);
                // Each tag shows the phrase content, a space and its number; view ids are set to
                // the loop index, 0 to n-1.
                textView.setText(phraseInfoList.get(i).getContent() + " " + phraseInfoList.get(i).getNumber());
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.themecolortext));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.biaoqian02));
                textView.setId(i);
                textLayout.addView(textView, params);
            }
        }


        if (commentInfolist != null && commentInfolist.size() != 0) {
            llCommenlist.setVisibility(View.VISIBLE);
            // The adapter is made for the first non-empty list and only given new data afterwards;
            // a null or empty list hides the whole comment section instead.
            if (adapter == null) {
                adapter = new ExpertCommentAdapter(this, commentInfolist, true);
                listComment.setAdapter(adapter);

            } else {
                adapter.setData(commentInfolist);
            }

        } else {
            llCommenlist.setVisibility(View.GONE);
        }

        // A subject URL makes the arrow row clickable and shows the look-more row; without one,
        // the row is made unclickable and the look-more row is removed from the layout.
        if(info.getSubjectUrl()!=null&&!TextUtils.isEmpty(info.getSubjectUrl())){
            rlArrow.setClickable(true);
            llLookmore.setVisibility(View.VISIBLE);
        }else{
            rlArrow.setClickable(false);
            llLookmore.setVisibility(View.GONE);
        }

        WhitwLoadingUtil.hidding();

    }


    /**
     * Dispatches on the clicked view's id: the back image closes the screen, and the arrow row
     * opens WebViewActivity with the profile's subject URL, a fixed title and sharing turned on.
     */
    @OnClick({R.id.img_back, R.id.rl_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_arrow:
                Bundle bundle2=new Bundle();
                bundle2.putString("url",info.getSubjectUrl());
                bundle2.putString("title","口袋认证");
                bundle2.putBoolean("isShare",true);
                ActivityJump.jumpActivity(this,WebViewActivity.class,bundle2);
                break;
        }
    }

    /**
     * Reloads the first page of comments. The pull indicator is ended as succeeded before the
     * result is checked, on failure too.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

        pageIndex = 1;
        new GetUserSpecialistCommentListService().getSpecialistCommentList(targetUserID, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int error, Object object) {
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    // The fresh first page replaces the list rather than extending it.
                    commentInfolist = (List<CommentInfo>) object;
                    if (info != null) {
                        loadView();
                    } else {
                        // With no profile held, getData runs instead, and it replaces this page
                        // with the profile's own comment list.
                        getData();
                    }
                } else {
                    Toast.makeText(ExpertDetailActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The page number advances before the request and is rolled back when the request fails
        // or returns nothing.
        pageIndex++;
        // Example: after three pages, pageIndex is 4 for this request; an empty or failed result
        // brings it back to 3, so the next pull asks for page 4 again.
        new GetUserSpecialistCommentListService().getSpecialistCommentList(targetUserID, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int error, Object object) {
                // The load-more indicator always ends as succeeded, whatever the request returned.
                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    List<CommentInfo> com = (List<CommentInfo>) object;
                    if (com != null && com.size() != 0) {
                        if (commentInfolist == null) {
                            commentInfolist = new ArrayList<>();
                        }
                        // New comments are appended; e.g. 20 shown plus a full page of 20 gives 40
                        // before loadView redraws.
                        commentInfolist.addAll(com);
                        if (info != null) {
                            loadView();
                        } else {
                            // Without the profile the page loads again from its start, as a
                            // refresh does.
                            pageIndex = 1;
                            getData();
                        }
                    } else {
                        pageIndex--;
                    }
                } else {
                    pageIndex--;
                    Toast.makeText(ExpertDetailActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
