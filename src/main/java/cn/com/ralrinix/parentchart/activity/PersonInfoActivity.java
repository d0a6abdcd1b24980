/*
 * Shows another user's profile for the id passed in the "targetUserID" extra. onCreate binds
 * views, registers with EventBus and calls getData. getData's callback stores the FansInfo in
 * info, then runs loadinfoView for the header and loadView for the counters and preview lists.
 * Clicks in onClick, the follow toggle in setFollow and the Jump → getUserInfo → dialog path all
 * read that same info. setFollow edits info in place, so the label and follower count stay in step
 * without a refetch.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CommentAdapter;
import cn.com.ralrinix.parentchart.adapter.PersonArticleAdapter;
import cn.com.ralrinix.parentchart.adapter.QuestionAdapter;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.bean.FansInfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.bean.ThinkListInfo;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.chart.ChatActivity;
import cn.com.ralrinix.parentchart.common.framework.BaseAppCompatActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.BecameWelfareMemberService;
import cn.com.ralrinix.parentchart.web.service.FollowService;
import cn.com.ralrinix.parentchart.web.service.GetUserInfoService;
import cn.com.ralrinix.parentchart.web.service.GetViewUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.view.BaseAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 新个人主页
 */

public class PersonInfoActivity extends BaseAppCompatActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_fansnumber)
    TextView textFansnumber;
    @Bind(R.id.img_huangguan)
    ImageView imgHuangguan;
    @Bind(R.id.text_guanzhunumber)
    TextView textGuanzhunumber;
    @Bind(R.id.text_guanzhu)
    TextView textGuanzhu;
    @Bind(R.id.ll_sixin)
    LinearLayout llSixin;
    @Bind(R.id.ll_weidongyi)
    LinearLayout llWeidongyi;
    @Bind(R.id.text_desc)
    TextView textDesc;
    @Bind(R.id.img_arrow)
    ImageView ImgArrwo;
    @Bind(R.id.rl_desc)
    RelativeLayout rlDesc;
    @Bind(R.id.text_qanumber)
    TextView textQanumber;
    @Bind(R.id.ll_qa)
    LinearLayout llQa;
    @Bind(R.id.text_thinknum)
    TextView textThinknum;
    @Bind(R.id.ll_think)
    LinearLayout llThink;
    @Bind(R.id.text_sharenum)
    TextView textSharenum;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.lists)
    RecyclerView recyclerArticle;
    @Bind(R.id.scroll)
    ScrollView scroll;
    @Bind(R.id.listq)
    NoScrollListView listq;
    @Bind(R.id.lista)
    NoScrollListView lista;
    @Bind(R.id.listt)
    NoScrollListView listt;
    @Bind(R.id.ll_lookmore_share)
    LinearLayout llLookmoreShare;
    @Bind(R.id.ll_sharelist)
    LinearLayout llSharelist;
    @Bind(R.id.ll_lookmore_ques)
    LinearLayout llLookmoreQues;
    @Bind(R.id.ll_questionlist)
    LinearLayout llQuestionlist;
    @Bind(R.id.ll_lookmore_answer)
    LinearLayout llLookmoreAnswer;
    @Bind(R.id.ll_answerlist)
    LinearLayout llAnswerlist;
    @Bind(R.id.ll_lookmore_think)
    LinearLayout llLookmoreThink;
    @Bind(R.id.ll_thinklist)
    LinearLayout llThinklist;
    /**
     * Set from the logged-in user's record each time getUserInfo succeeds. It decides between
     * opening FriendDetailActivity and showing the membership dialog.
     */
    private boolean isWelfareMember;

    private String targetUserID;

    /**
     * Full lists taken from the response. The question and answer previews show at most three
     * entries, yet their item listeners index these full lists. That works because each preview
     * holds the first entries in the same order.
     */
    private List<ThinkListInfo> thinklist;
    private List<QuestionListInfo> answerlist;
    private List<QuestionListInfo> questionlist;
    private List<ArticleListInfo> articlelist;
    /**
     * Profile from the last successful fetch. It is null until getData's callback succeeds with
     * data, and setFollow mutates it afterwards.
     */
    private FansInfo info;
    private int index = 1;
    @Bind(R.id.text_sharenumber)
    TextView textSharenumber;
    @Bind(R.id.text_questionnumber)
    TextView textQuestionnumber;
    @Bind(R.id.text_answernumber)
    TextView textAnswernumber;
    @Bind(R.id.text_thinknumber)
    TextView textThinknumber;
    @Bind(R.id.img_sixin)
    ImageView imgSixin;
    @Bind(R.id.text_sixin)
    TextView textSixin;
    @Bind(R.id.ll_unlogin)
    LinearLayout llUnlogin;
    @Bind(R.id.text_fenshu)
    TextView textFenshu;
    @Bind(R.id.ll_pingfen)
    LinearLayout llPingfen;
    @Bind(R.id.text_ask)
    TextView textAsk;
    @Bind(R.id.ll_ask)
    LinearLayout llAsk;

    /**
     * Server totals, not list sizes. They drive the counters and the look-more rows, so a
     * three-item preview can still show a look-more row when the total is higher.
     */
    private int thinknumber;
    private int sharenumber;
    private int questionnumber;
    private int answernumber;
    private getUserInfo ginfo;
    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnew);
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy. While registered, every posted AnyEventBus event
        // reaches onEventMainThread.
        EventBus.getDefault().register(this);
        // getExtras() is dereferenced directly, so the starting intent must carry extras. A
        // missing "targetUserID" key leaves the id null.
        targetUserID = getIntent().getExtras().getString("targetUserID");
        getData();
    }

    /**
     * EventBus calls this method by its name, on the main thread, for every posted AnyEventBus
     * regardless of the event's content. It repeats loadinfoView's own-profile check, so llUnlogin
     * can also be hidden when an event arrives after loading. Each null check guards the chained
     * call that follows it.
     */
    public void onEventMainThread(AnyEventBus event) {
        if (targetUserID != null && BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null && BTPreferences.getInstance(this).getmUser().getUserId().equals(targetUserID)) {
            llUnlogin.setVisibility(View.GONE);
        }
    }

    /**
     * The loading indicator is hidden inside loadView when a successful response carries a
     * non-null FansInfo, and in onResult otherwise.
     */
    public void getData() {
        WhitwLoadingUtil.showLoading(this);
        new GetViewUserInfoService().getViewUserInfoService(targetUserID, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object result) {
                // A success with a null result leaves every view as the layout inflated it and
                // shows no message. A failure also shows the returned text.
                if (success) {
                    info = (FansInfo) result;
                    if (info != null) {
                        // loadinfoView runs before loadView, and loadView hides the loading
                        // indicator as its first step. The indicator therefore stays up until the
                        // header has been filled.
                        loadinfoView();
                        loadView();
                    } else {
                        WhitwLoadingUtil.hidding();
                    }
                } else {
                    WhitwLoadingUtil.hidding();
                    // On failure the result is cast to String as the message.
                    Toast.makeText(PersonInfoActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call the bus would keep a reference to the destroyed activity and keep
        // delivering events to onEventMainThread.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the counters and the four sections from info, which getData has already checked for
     * null. Each section is hidden when its list is null or empty; otherwise it is shown and given
     * an adapter.
     */
    private void loadView() {

        WhitwLoadingUtil.hidding();

        answernumber = info.getAnswerQuestionNum();
        questionnumber = info.getAskQuestionNum();
        sharenumber = info.getArticleNum();
        thinknumber = info.getCommentNum();
        articlelist = info.getArticleList();
        answerlist = info.getAnswerList();
        questionlist = info.getQuestionList();
        thinklist = info.getCommentList();

        if (articlelist == null || articlelist.size() == 0) {
            llSharelist.setVisibility(View.GONE);
        } else {
            llSharelist.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerArticle.setLayoutManager(manager);
            // Turns off nested scrolling so the list moves with the enclosing ScrollView instead
            // of scrolling by itself.
            recyclerArticle.setNestedScrollingEnabled(false);
            PersonArticleAdapter adapter = new PersonArticleAdapter(articlelist);
            recyclerArticle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ArticleListInfo>() {
                @Override
                public void onItemClick(View view, int position, ArticleListInfo item) {
                    // Topic items open their link in WebViewActivity under "url". All other items
                    // open ArticleDetailActivity with their article id.
                    if (item.isTopic()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getLinkUrl());
                        ActivityJump.jumpActivity(PersonInfoActivity.this, WebViewActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("articleID", item.getArticleID());
                        ActivityJump.jumpActivity(PersonInfoActivity.this, ArticleDetailActivity.class, bundle);
                    }


                }
            });
        }

        // A score of 0 hides the rating row; any other score is formatted by FormatUtil.m1. The
        // block near the end of this method can still hide the row, when isSpecialist and
        // isThinkTankMember() are both false.
        if (info.getReviewScore() == 0) {
            llPingfen.setVisibility(View.GONE);
        } else {
            llPingfen.setVisibility(View.VISIBLE);
            textFenshu.setText(FormatUtil.m1(info.getReviewScore()));
        }

        if (questionlist == null || questionlist.size() == 0) {
            llQuestionlist.setVisibility(View.GONE);
        } else {
            llQuestionlist.setVisibility(View.VISIBLE);
            // With more than three questions, only the first three are shown. Each pass of the
            // loop sets a new adapter over the growing list, so after the last pass listq holds
            // three items. With five questions, indexes 0, 1 and 2 appear.
            if (questionlist.size() > 3) {
                List<QuestionListInfo> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.add(questionlist.get(i));
                    listq.setAdapter(new QuestionAdapter(this, list));
                }
            } else {
                listq.setAdapter(new QuestionAdapter(this, questionlist));
            }
            listq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Bundle bundle = new Bundle();
                    // Preview position i equals index i in questionlist, because the preview is a
                    // prefix of it. The full list can therefore be read here.
                    bundle.putString("questionID", questionlist.get(i).getQuestionId());
                    ActivityJump.jumpActivity(PersonInfoActivity.this, QuestionDetailActivity.class, bundle);
                }
            });
        }
        // When both flags are false, imgHuangguan is hidden and llSixin uses newperson04,
        // themecolortext and newperson06. Otherwise imgHuangguan shows, and that same style is
        // used only if isCurUserHaveOrder() is true; without it the row uses newperson03, gray99
        // and newperson05. This matches the ll_sixin case in onClick, which shows a toast for that
        // last combination instead of opening chat.
        if (!info.isSpecialist && !info.isThinkTankMember()) {
            imgHuangguan.setVisibility(View.GONE);

            llSixin.setBackgroundResource(R.mipmap.newperson04);
            textSixin.setTextColor(getResources().getColor(R.color.themecolortext));
            imgSixin.setImageResource(R.mipmap.newperson06);

        } else {
            imgHuangguan.setVisibility(View.VISIBLE);


            if (info.isCurUserHaveOrder()) {
                llSixin.setBackgroundResource(R.mipmap.newperson04);
                textSixin.setTextColor(getResources().getColor(R.color.themecolortext));
                imgSixin.setImageResource(R.mipmap.newperson06);

            } else {
                llSixin.setBackgroundResource(R.mipmap.newperson03);
                textSixin.setTextColor(getResources().getColor(R.color.gray99));
                imgSixin.setImageResource(R.mipmap.newperson05);
            }
        }
        if (answerlist == null || answerlist.size() == 0) {
            llAnswerlist.setVisibility(View.GONE);
        } else {
            llAnswerlist.setVisibility(View.VISIBLE);
            if (answerlist.size() > 3) {
                List<QuestionListInfo> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.add(answerlist.get(i));
                    lista.setAdapter(new QuestionAdapter(this, list));
                }
            } else {
                lista.setAdapter(new QuestionAdapter(this, answerlist));
            }
            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Bundle bundle = new Bundle();
                    bundle.putString("questionID", answerlist.get(i).getQuestionId());
                    ActivityJump.jumpActivity(PersonInfoActivity.this, QuestionDetailActivity.class, bundle);
                }
            });
        }
        if (thinklist == null || thinklist.size() == 0) {
            llThinklist.setVisibility(View.GONE);
        } else {
            llThinklist.setVisibility(View.VISIBLE);
            listt.setAdapter(new CommentAdapter(this, thinklist));
            listt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Bundle bundle = new Bundle();
                    // getTargetType chooses the destination. 0 opens ActivitiesDetailActivity with
                    // "activityID"; 1 and 2 both open ArticleDetailActivity with "articleID"; 3
                    // opens ExpertDetailActivity with "targetUserID". Any other value does nothing
                    // on tap.
                    if (thinklist.get(i).getTargetType() == 0) {
                        bundle.putString("activityID", thinklist.get(i).getTargetID());
                        ActivityJump.jumpActivity(PersonInfoActivity.this, ActivitiesDetailActivity.class, bundle);
                    } else if (thinklist.get(i).getTargetType() == 1) {
                        bundle.putString("articleID", thinklist.get(i).getTargetID());
                        ActivityJump.jumpActivity(PersonInfoActivity.this, ArticleDetailActivity.class, bundle);
                    } else if (thinklist.get(i).getTargetType() == 2) {
                        bundle.putString("articleID", thinklist.get(i).getTargetID());
                        ActivityJump.jumpActivity(PersonInfoActivity.this, ArticleDetailActivity.class, bundle);
                    } else if (thinklist.get(i).getTargetType() == 3) {
                        bundle.putString("targetUserID", thinklist.get(i).getTargetID());
                        ActivityJump.jumpActivity(PersonInfoActivity.this, ExpertDetailActivity.class, bundle);
                    }
                }
            });
        }

        // The parentheses make the two counts add as numbers before becoming text. With 2
        // questions and 5 answers the view shows "7", not "25".
        textQanumber.setText((questionnumber + answernumber) + "");
        textThinknum.setText(thinknumber + "");
        textSharenum.setText(sharenumber + "");
        textSharenumber.setText("TA的分享 （" + sharenumber + "）");
        textAnswernumber.setText("TA的回答 （" + answernumber + "）");
        textQuestionnumber.setText("TA的问题 （" + questionnumber + "）");
        textThinknumber.setText("TA的想法 （" + thinknumber + "）");
        // A look-more row appears only when the total exceeds the three-item preview. A total of
        // exactly 3 hides it.
        if (sharenumber > 3) {
            llLookmoreShare.setVisibility(View.VISIBLE);
        } else {
            llLookmoreShare.setVisibility(View.GONE);
        }
        if (answernumber > 3) {
            llLookmoreAnswer.setVisibility(View.VISIBLE);
        } else {
            llLookmoreAnswer.setVisibility(View.GONE);
        }
        if (questionnumber > 3) {
            llLookmoreQues.setVisibility(View.VISIBLE);
        } else {
            llLookmoreQues.setVisibility(View.GONE);
        }
        if (thinknumber > 3) {
            llLookmoreThink.setVisibility(View.VISIBLE);
        } else {
            llLookmoreThink.setVisibility(View.GONE);
        }

        // This runs after the score check and overrides it. When isSpecialist and
        // isThinkTankMember() are both false, the rating and ask rows are hidden whatever the
        // score. Otherwise the ask row follows isCurUserHaveOrder, and the rating row keeps the
        // state the score gave it.
        if (!info.isSpecialist && !info.isThinkTankMember()) {
            llPingfen.setVisibility(View.GONE);
            llAsk.setVisibility(View.GONE);
        } else {
            if (info.isCurUserHaveOrder) {
                llAsk.setVisibility(View.VISIBLE);
            } else {
                llAsk.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the header from info: avatar, level, nickname in the title bar, the subject line, the
     * introduction, the follow button and the two follow counts.
     */
    private void loadinfoView() {

        // Loading through the application context ties the Glide request to the application rather
        // than to this activity. A failed load shows defaultpeople02.
        Glide.with(getApplicationContext()).load(info.getUserIconUrl()).error(R.mipmap.defaultpeople02)
                .into(new GlideDrawableImageViewTarget(imgHead) {
                    @Override
                    public void onResourceReady(GlideDrawable arg0, GlideAnimation arg1) {
                        super.onResourceReady(arg0, arg1);
                    }
                });
        // Hides llUnlogin when the logged-in user is the one being viewed. With no logged-in user,
        // the row keeps the visibility set by the layout.
        if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null && BTPreferences.getInstance(this).getmUser().getUserId().equals(targetUserID)) {
            llUnlogin.setVisibility(View.GONE);
        }
        textLevel.setText("L" + info.getLevel());
        textTitle.setText(info.getNickName());

        // When isThinkTankMember() is true, the label is a fixed prefix followed by " - " and the
        // subject, if one exists. Otherwise the label is the subject alone. A null or empty
        // subject falls back to a fixed text in both branches.
        if (info.isThinkTankMember()) {
            if (info.getSubject() != null && !TextUtils.isEmpty(info.getSubject())) {
                textName.setText("智囊团成员 - " + info.getSubject());
            } else {
                textName.setText("智囊团成员");
            }
        } else {
            if (info.getSubject() != null && !TextUtils.isEmpty(info.getSubject())) {
                textName.setText(info.getSubject());
            } else {
                textName.setText("暂无介绍");
            }
        }
        if (info.getIntroduction() != null && !TextUtils.isEmpty(info.getIntroduction())) {
            textDesc.setText(info.getIntroduction());
            ImgArrwo.setVisibility(View.VISIBLE);
            // setOnClickListener in the binder already made rl_desc clickable. This later call
            // decides whether a tap reaches onClick, so without an introduction the row ignores
            // taps.
            rlDesc.setClickable(true);
        } else {
            textDesc.setText("暂无简介");
            ImgArrwo.setVisibility(View.GONE);
            rlDesc.setClickable(false);
        }
        // Both flags true gives the mutual label, and isFollowedByMe alone gives the followed
        // label. Whenever isFollowedByMe is false, even if only the other user follows, the button
        // gets the icon_07 follow style.
        if (info.isMeFollowed() && info.isFollowedByMe()) {
            textGuanzhu.setText("互相关注");
            textGuanzhu.setTextColor(getResources().getColor(R.color.gray99));
            textGuanzhu.setBackgroundResource(R.mipmap.icon_08);
        } else if (info.isFollowedByMe()) {
            textGuanzhu.setText("已关注");
            textGuanzhu.setTextColor(getResources().getColor(R.color.gray99));
            textGuanzhu.setBackgroundResource(R.mipmap.icon_08);
        } else {
            textGuanzhu.setText("+关注");
            textGuanzhu.setBackgroundResource(R.mipmap.icon_07);
            textGuanzhu.setTextColor(getResources().getColor(R.color.themecolortext));
        }
        textFansnumber.setText(info.getFollowerNum() + " 粉丝");
        textGuanzhunumber.setText(info.getFolloweeNum() + " 关注");
    }


    /**
     * state 1 follows and 0 unfollows; onClick picks the value from isFollowedByMe. On success the
     * screen and info are updated locally instead of refetched. That keeps getFollowerNum and
     * isFollowedByMe consistent for the next toggle.
     */
    public void setFollow(final int state) {
        LoadingUtil.showLoading(this);
        new FollowService().followService(info.getUserId(), state, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object result) {
                LoadingUtil.hidding();
                if (success) {
                    // After a follow, the label depends on isMeFollowed. If the other user already
                    // follows back, the mutual label is shown.
                    if (state == 1) {
                        if (info.isMeFollowed()) {
                            textGuanzhu.setText("互相关注");
                            textGuanzhu.setTextColor(getResources().getColor(R.color.gray99));
                            textGuanzhu.setBackgroundResource(R.mipmap.icon_08);
                        } else {
                            textGuanzhu.setText("已关注");
                            textGuanzhu.setTextColor(getResources().getColor(R.color.gray99));
                            textGuanzhu.setBackgroundResource(R.mipmap.icon_08);
                        }

                        // Java evaluates this left to right, so the number is incremented before
                        // being concatenated: 10 followers display as "11 " plus the suffix. info
                        // is then set to that same 11.
                        textFansnumber.setText(info.getFollowerNum() + 1 + " 粉丝");
                        info.setFollowerNum(info.getFollowerNum() + 1);
                        info.setFollowedByMe(true);
                    } else {
                        // Mirrors the follow branch: 11 becomes 10 both on screen and in info.
                        // Clearing isFollowedByMe makes the next tap follow again.
                        textFansnumber.setText(info.getFollowerNum() - 1 + " 粉丝");
                        info.setFollowerNum(info.getFollowerNum() - 1);
                        textGuanzhu.setText("+关注");
                        textGuanzhu.setBackgroundResource(R.mipmap.icon_07);
                        textGuanzhu.setTextColor(getResources().getColor(R.color.themecolortext));
                        info.setFollowedByMe(false);
                    }
                } else {
                    Toast.makeText(PersonInfoActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The listed ids match the binder's 18 listeners. Each click arrives through a debounced
     * listener and is told apart by getId.
     */
    @OnClick({R.id.ll_weidongyi, R.id.ll_sixin, R.id.ll_pingfen, R.id.rl_desc, R.id.text_guanzhu, R.id.text_guanzhunumber, R.id.text_fansnumber, R.id.img_share, R.id.ll_lookmore_think, R.id.ll_lookmore_answer, R.id.ll_lookmore_ques, R.id.ll_lookmore_share, R.id.ll_qa, R.id.ll_think, R.id.ll_share, R.id.img_back, R.id.img_head, R.id.text_ask})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_weidongyi:
                Jump();
                break;
            case R.id.text_ask:
                bundle = new Bundle();
                bundle.putString("targetUserID", targetUserID);
                ActivityJump.jumpActivity(PersonInfoActivity.this, AnswerQuestionActivity.class, bundle);
                break;
            case R.id.ll_lookmore_ques:
                bundle = new Bundle();
                // Most cases pass info.getUserId(), so they rely on info being loaded. The
                // text_ask case above passes the intent's targetUserID instead.
                bundle.putString("targetUserID", info.getUserId());
                // PersonQAActivity receives state 1 from the question look-more row, 2 from the
                // answer look-more row and 3 from ll_qa.
                bundle.putInt("state", 1);
                ActivityJump.jumpActivity(PersonInfoActivity.this, PersonQAActivity.class, bundle);
                break;
            case R.id.ll_lookmore_share:
                bundle = new Bundle();
                bundle.putString("targetUserID", info.getUserId());
                ActivityJump.jumpActivity(PersonInfoActivity.this, PersonShareActivity.class, bundle);
                break;
            case R.id.ll_lookmore_answer:
                bundle = new Bundle();
                bundle.putString("targetUserID", info.getUserId());
                bundle.putInt("state", 2);
                ActivityJump.jumpActivity(PersonInfoActivity.this, PersonQAActivity.class, bundle);
                break;
            case R.id.ll_lookmore_think:
                bundle = new Bundle();
                bundle.putString("targetUserID", info.getUserId());
                ActivityJump.jumpActivity(PersonInfoActivity.this, PersonThinkActivity.class, bundle);
                break;
            case R.id.img_share:
                if (info != null && info.getBusinessCardUrl() != null) {
                    bundle = new Bundle();
                    bundle.putString("url", info.getBusinessCardUrl());
                    ActivityJump.jumpActivity(PersonInfoActivity.this, ShareActivity.class, bundle);
                }
                break;
            case R.id.text_guanzhu:
                // A user who is not logged in goes to LoginActivity instead. A logged-in user's
                // current isFollowedByMe picks unfollow (0) or follow (1).
                if (LoginUtil.isLogin(this)) {
                    if (info.isFollowedByMe()) {
                        setFollow(0);
                    } else {
                        setFollow(1);
                    }
                } else {
                    ActivityJump.jumpActivity(PersonInfoActivity.this, LoginActivity.class);
                }
                break;
            case R.id.text_guanzhunumber:
                bundle = new Bundle();
                // FansActivity receives type 5 from this count and type 4 from the fans count
                // below. Both cases pass the user id and nickname.
                bundle.putInt("type", 5);
                bundle.putString("targetID", info.getUserId());
                bundle.putString("nickname", info.getNickName());
                ActivityJump.jumpActivity(PersonInfoActivity.this, FansActivity.class, bundle);
                break;
            case R.id.text_fansnumber:
                bundle = new Bundle();
                bundle.putInt("type", 4);
                bundle.putString("targetID", info.getUserId());
                bundle.putString("nickname", info.getNickName());
                ActivityJump.jumpActivity(PersonInfoActivity.this, FansActivity.class, bundle);
                break;
            case R.id.rl_desc:
                bundle = new Bundle();
                // Without an introduction the bundle is sent empty. loadinfoView normally makes
                // the row unclickable in that case.
                if (info != null) {
                    if (info.getIntroduction() != null) {
                        bundle.putString("intro", info.getIntroduction());
                    }
                }
                ActivityJump.jumpActivity(PersonInfoActivity.this, IntrodueceActivity.class, bundle);
                break;
            case R.id.ll_qa:
                bundle = new Bundle();
                bundle.putInt("state", 3);
                bundle.putString("targetUserID", info.getUserId());
                ActivityJump.jumpActivity(PersonInfoActivity.this, PersonQAActivity.class, bundle);
                break;
            case R.id.ll_think:
                bundle = new Bundle();
                bundle.putString("targetUserID", info.getUserId());
                ActivityJump.jumpActivity(PersonInfoActivity.this, PersonThinkActivity.class, bundle);
                break;
            case R.id.ll_share:
                bundle = new Bundle();
                bundle.putString("targetUserID", info.getUserId());
                ActivityJump.jumpActivity(PersonInfoActivity.this, PersonShareActivity.class, bundle);
                break;
            case R.id.img_head:
                HeadImageActivity.launch(this, imgHead, info.getUserIconUrl());
                break;
            case R.id.ll_pingfen:
                bundle = new Bundle();
                bundle.putString("targetUserID", info.getUserId());
                ActivityJump.jumpActivity(this, ExpertDetailActivity.class, bundle);
                break;
            case R.id.ll_sixin:
                if (LoginUtil.isLogin(this)) {
                    // For specialist or isThinkTankMember users, chat opens only when
                    // isCurUserHaveOrder() is true; otherwise a toast is shown. All other users
                    // open chat directly with their getTencentIdentifier() value.
                    if ((info.isThinkTankMember() || info.isSpecialist)) {
                        if (info.isCurUserHaveOrder()) {
                            ChatActivity.navToChat(this, info.getTencentIdentifier());
                        } else {
                            Toast.makeText(this, "该家长未开通私信功能", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ChatActivity.navToChat(this, info.getTencentIdentifier());
                    }
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
        }
    }

    private void Jump() {
        if (LoginUtil.isLogin(this)) {
            getUserInfo();
        } else {
            ActivityJump.jumpActivity(this, LoginActivity.class);
        }
    }

    /**
     * Fetches the logged-in user's record and branches on isWelfareMember. Members open
     * FriendDetailActivity for the viewed user; everyone else sees the membership dialog. A
     * failure shows the returned message.
     */
    private void getUserInfo() {

        new GetUserInfoService(this).GetUserInfo(0, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object result) {
                if (success) {
                    ginfo = (getUserInfo) result;
                    isWelfareMember = ginfo.getUser().isWelfareMember();
                    if (isWelfareMember) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", info.getUserId());
                        ActivityJump.jumpActivity(PersonInfoActivity.this, FriendDetailActivity.class, bundle);
                    } else {
                        showDialog();
                    }
                } else {
                    Toast.makeText(PersonInfoActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a dialog from dialog_xiaomi whose two buttons are handled by DialogOnClickListener.
     * show() runs first, so the window's attributes are read and written after it exists. The
     * custom view is then set directly on the window, replacing the builder's own content.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_xiaomi, null);//这里用自定义的布局
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        view.findViewById(R.id.imgclose).setOnClickListener(DialogOnClickListener);
        view.findViewById(R.id.btn).setOnClickListener(DialogOnClickListener);
        dialog = builder.create();
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(view);

    }

    /**
     * Created together with the activity, so it already exists when showDialog attaches it. It
     * reads the dialog field, which showDialog assigns before any button can be pressed.
     */
    View.OnClickListener DialogOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The dialog is dismissed before the request. BecameWelfareMemberService is then
                // called, and on success FriendDetailActivity opens for the viewed user, the same
                // destination getUserInfo uses for existing members.
                case R.id.btn:
                    dialog.dismiss();
                    LoadingUtil.showLoading(PersonInfoActivity.this);
                    new BecameWelfareMemberService().becameWelfareMemberService(new OnResultlistener() {
                        @Override
                        public void onResult(boolean success, int code, Object result) {
                            LoadingUtil.hidding();
                            if (success) {
                                Bundle bundle = new Bundle();
                                bundle.putString("userId", info.getUserId());
                                ActivityJump.jumpActivity(PersonInfoActivity.this, FriendDetailActivity.class, bundle);
                            } else {
                                LoadingUtil.hidding();
                                Toast.makeText(PersonInfoActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                case R.id.imgclose:
                    dialog.dismiss();
                    break;
            }
        }
    };

}
