/*
 * Shows another user's profile and score bubbles, and lets the viewer collect score from the
 * bubbles, send sun, and open chat or related screens. onCreate binds the views, reads the target
 * id from the intent extras, sets the day or night background and the tip list, and then calls
 * getData. On success, getData has loadView fill in the header and place one bubble per ScoreInfo
 * at a spot taken from MatrixGen. Each bubble's view id is its index in scoreinfolist, which
 * imgOnClicelitener uses to find the entry to send to StealShineService. The back images and
 * system back leave through setFinis with result code 100.
 */
package cn.com.ralrinix.parentchart.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.XiaoMiActivityAdapter;
import cn.com.ralrinix.parentchart.bean.ScoreInfo;
import cn.com.ralrinix.parentchart.bean.XiaomiUserINfo;
import cn.com.ralrinix.parentchart.bean.XiaomiUserInfoAll;
import cn.com.ralrinix.parentchart.chart.ChatActivity;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.MatrixGen;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.GifView;
import cn.com.ralrinix.parentchart.view.MyScroView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.StealShineService;
import cn.com.ralrinix.parentchart.web.service.SunShineService;
import cn.com.ralrinix.parentchart.web.service.XiaomiUserInfoService;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 朋友的米粒小米详情  页  加点赞光
 */
public class FriendDetailActivity extends BaseActivity implements MyScroView.ScrollViewListenner {

    @Bind(R.id.img_xiaomi)
    ImageView imgXiaomi;
    @Bind(R.id.rl_add)
    RelativeLayout rlAdd;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;
    @Bind(R.id.ll_sun)
    LinearLayout llSun;
    @Bind(R.id.rl_bg)
    RelativeLayout rlBg;
    @Bind(R.id.img_userhead)
    CircleImageView imgUserhead;
    @Bind(R.id.text_userlevel)
    TextView textUserlevel;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.text_userName)
    TextView textUserName;
    @Bind(R.id.text_level1)
    TextView textLevel1;
    @Bind(R.id.text_h)
    TextView textH;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.list_collectrecords)
    NoScrollListView listCollectrecords;
    @Bind(R.id.text_lookmore)
    TextView textLookmore;
    @Bind(R.id.scroll)
    MyScroView scroll;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.img_back1)
    ImageView imgBack1;
    @Bind(R.id.rl_title1)
    RelativeLayout rlTitle1;
    @Bind(R.id.content_view)
    RelativeLayout contentView;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @Bind(R.id.img_sun)
    ImageView imgSun;
    /**
     * Created on the first getLocation call and reused for every later bubble, so all positions
     * come from one generator for the life of the activity.
     */
    private MatrixGen matrixGen;
    /**
     * Size in pixels of the area the bubbles are laid out in; set in intiData and read when
     * getLocation first builds matrixGen.
     */
    private int rlwidth;
    private int rlheight;
    /**
     * The user whose profile is shown; read from the userId extra and passed to each service call
     * and to the screens opened from onClick.
     */
    private String targetUserId;
    /**
     * Bubble entries in display order. Each entry's index is also the id of its bubble view, so
     * this list must stay the one used to build the bubbles for as long as they are clickable.
     */
    private List<ScoreInfo> scoreinfolist;
    private XiaomiUserInfoAll userinfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendrenxiaomi);
        ButterKnife.bind(this);
        targetUserId = this.getIntent().getExtras().getString("userId");
        // The loading state is shown before the fetch. intiData runs before getData so that
        // rlwidth and rlheight are set by the time loadView asks getLocation for positions.
        mainMultiplestatusview.showLoading();
        intiData();
        getData();
        // Retry puts the view back into loading and runs the same fetch; on success, loadView runs
        // again on the same views.
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
    }

    private void intiData() {
        // rlwidth is the screen width less dip2px(40), and rlheight is dip2px(155). With a 1080 px
        // screen and dip2px(40) = 120, rlwidth is 960.
        WindowManager wm = (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        rlwidth = width - DpToPxUTil.dip2px(this, 40);
        rlheight = DpToPxUTil.dip2px(this, 155);
        Long mills = DateUtil.getMills();
        // The hour comes back as two digits and a leading zero is dropped before parsing, so "07"
        // becomes 7. Hours 6 through 17 get the day background; any other hour, such as 18 or 5,
        // gets night.
        String s = DateUtil.millToData(mills, "HH");
        int i;
        if (s.startsWith("0")) {
            i = Integer.parseInt(s.substring(1));
        } else {
            i = Integer.parseInt(s);
        }
        if (i < 18 && i >= 6) {
            rlBg.setBackgroundResource(R.mipmap.xiaomibgday);
        } else {
            rlBg.setBackgroundResource(R.mipmap.xiaomibgnight);
        }
        // Seven tips that showPopu cycles through. list is created by its field initializer, which
        // runs before onCreate, so it is ready here.
        list.add("点赞也可以加阳光，一般人我不告诉他");
        list.add("分享分享，助我快快成长");
        list.add("别看我身材小，一平米能节约0.75吨水哦~");
        list.add("完善个人资料，让别人更了解你");
        list.add("什么？回答问题可以+20h阳光？？？");
        list.add("每发表一条想法，我就长大一点点哦~");
        list.add("没有阳光怎么办？偷！");
    }

    private void getData() {
        XiaomiUserInfoService xiaomiUserInfoService = new XiaomiUserInfoService();
        xiaomiUserInfoService.getUserInfo(targetUserId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int statusCode, Object obj) {
                // On success, the result object is cast to XiaomiUserInfoAll and stored before
                // loadView, which reads only userinfo. On failure, the status view shows its error
                // state, whose retry calls getData again.
                if (isSuccess) {
                    mainMultiplestatusview.showContent();
                    userinfo = (XiaomiUserInfoAll) obj;
                    FriendDetailActivity.this.loadView();
                } else {
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    /**
     * Returns {left, top} for the next bubble: loadView uses index 0 as leftMargin and index 1 as
     * topMargin. The ex_width and ex_height of 150 match the 150 by 150 size each bubble is given.
     */
    public int[] getLocation() {
        if (matrixGen == null) {
            matrixGen = new MatrixGen(rlwidth, rlheight);
            matrixGen.ex_height = 150;
            matrixGen.ex_width = 150;
        }
        return matrixGen.addRandomMatrix();
    }

    private void loadView() {
        // Scroll events reach onScrollChanged from here on, so the second title bar reacts only
        // once content is loaded.
        scroll.setScrollViewListenner(this);
        final XiaomiUserINfo userInfo = userinfo.getUserInfo();
        // The message entry is hidden only for a specialist or think-tank member with whom the
        // current user has no order; every other user shows it.
        if (userInfo.isSpecialist() || userInfo.isThinkTankMember()) {
            if (userInfo.isCurUserHaveOrder()) {
                llMessage.setVisibility(View.VISIBLE);
            } else {
                llMessage.setVisibility(View.GONE);
            }
        } else {
            llMessage.setVisibility(View.VISIBLE);
        }
        if (userinfo.getScoreActivityList() != null) {
            listCollectrecords.setAdapter(new XiaoMiActivityAdapter(FriendDetailActivity.this, userinfo.getScoreActivityList()));
            // More is offered only when exactly six activities come back; five or seven leaves it
            // hidden.
            if (userinfo.getScoreActivityList().size() == 6) {
                textLookmore.setVisibility(View.VISIBLE);
            } else {
                textLookmore.setVisibility(View.GONE);
            }
        }
        scoreinfolist = userinfo.getScoreList();
        if (userinfo.getScoreActivityList() != null) {
            listCollectrecords.setAdapter(new XiaoMiActivityAdapter(FriendDetailActivity.this, userinfo.getScoreActivityList()));
        }
        if (userInfo.getNickName() != null) {
            textUserName.setText(userInfo.getNickName());
        }
        if (userInfo.getUserIconUrl() != null) {
            Glide.with(App.instance).load(userInfo.getUserIconUrl()).into(imgUserhead);
        }
        if (userinfo.getLevelName() != null) {
            textLevel1.setText(userinfo.getLevelName());
        }
        // A zero score or level leaves the layout's existing text in place. A score of 120 shows
        // as 120h/3000h, and level 3 shows as L3.
        if (userinfo.getScoreValue() != 0) {
            textH.setText(userinfo.getScoreValue() + "h" + "/" + "3000h");
        }
        if (userinfo.getLevel() != 0) {
            textUserlevel.setText("L" + userinfo.getLevel());
        }

        if (userinfo.getMeUrl() != null) {
            Glide.with(FriendDetailActivity.this).load(userinfo.getMeUrl()).crossFade().into(imgXiaomi);
        }
        // Each ScoreInfo becomes one inflated bubble showing its value with an h suffix and its
        // action text, placed at the margins returned by getLocation.
        if ((scoreinfolist != null) && (scoreinfolist.size() != 0)) {
            for (int i = 0; i < scoreinfolist.size(); i++) {
                int[] ints = getLocation();
                final ScoreInfo info = scoreinfolist.get(i);
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_add, null);
                TextView text_add = (TextView) inflate.findViewById(R.id.text_add);
                GifView img_xiaomiicon = (GifView) inflate.findViewById(R.id.img_xiaomiicon);
                TextView text_action = (TextView) inflate.findViewById(R.id.text_action);
                RelativeLayout ll_add = (RelativeLayout) inflate.findViewById(R.id.ll_add);

                text_add.setText(info.getScoreValue() + "h");
                text_action.setText(info.getActionDesc());

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = 150;
                layoutParams.height = 150;
                layoutParams.topMargin = ints[1];
                layoutParams.leftMargin = ints[0];
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
                // Indices 0, 2, 4 and 8 use gif01 and all others use gif02, so five entries give
                // gif01, gif02, gif01, gif02, gif01.
                if (i == 0 || i == 2 || i == 4 || i == 8) {
                    img_xiaomiicon.setMovieResource(R.raw.gif01);
                } else {
                    img_xiaomiicon.setMovieResource(R.raw.gif02);
                }
                // The view id is the list index, so the shared click listener can map the tapped
                // bubble back to its ScoreInfo; ids start at 0.
                inflate.setId(i);
                inflate.setOnClickListener(imgOnClicelitener);
                // Non-stealable bubbles are dimmed to 0.3 and made unclickable. The listener is set
                // first, since setting one makes a view clickable.
                if (info.isStealable()) {
                    inflate.setClickable(true);
                    inflate.setAlpha(1f);
                } else {
                    inflate.setAlpha(0.3f);
                    inflate.setClickable(false);
                }
                //动画
                final View finalInflate = inflate;
                Handler handler = new Handler();
                // Entrance animations are staggered 300 ms apart by index, so the bubble at index
                // 3 starts its tran animation 900 ms after being posted.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation animation = AnimationUtils.loadAnimation(FriendDetailActivity.this, R.anim.tran);
                        finalInflate.startAnimation(animation);

                    }
                }, 300 * i);

                // Each bubble is added to rlAdd with its own 150 by 150 params, so its position
                // comes only from the margins.
                rlAdd.addView(inflate, layoutParams);

            }
        }

    }


    View.OnClickListener imgOnClicelitener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // v.getId() is the index set in loadView; the steal request carries that entry's
            // target user id and score id.
            ScoreInfo scoreInfo = scoreinfolist.get(v.getId());
            StealShineService stealShineService = new StealShineService();
            stealShineService.StealShine(scoreInfo.getTargetUserId(), scoreInfo.getScoreId(), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int statusCode, Object obj) {
                    if (isSuccess) {
                        // Success returns a double and failure returns a String message; these
                        // casts depend on StealShineService keeping that contract.
                        double content = (double) obj;
                        TextView textView = new TextView(FriendDetailActivity.this);
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setText("+" + content);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The +value label starts at the bubble's vertical midpoint, 30 px in from
                        // its left edge. A bubble with top 100, bottom 250 and left 40 puts the
                        // label at top 175, left 70.
                        layoutParams.topMargin = (v.getBottom() + v.getTop()) / 2;
                        layoutParams.leftMargin = v.getLeft() + 30;
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;
                        rlAdd.addView(textView, layoutParams);
                        AnimationSet animationSet = new AnimationSet(true);
                        // Over 1000 ms the label fades from 1 to 0 while rising by the bubble's
                        // height, and fillAfter holds it at the faded end state; the label stays a
                        // child of rlAdd.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -v.getHeight());
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                        animationSet.addAnimation(alphaAnimation);
                        animationSet.addAnimation(translateAnimation);
                        animationSet.setDuration(1000);
                        animationSet.setFillAfter(true);
                        textView.startAnimation(animationSet);
                        // The collected bubble is then dimmed and disabled, the same way loadView
                        // treats a bubble that is not stealable.
                        v.setAlpha(0.3f);
                        v.setClickable(false);
                    } else {
                        Toast.makeText(FriendDetailActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    @Override
    public void onScrollChanged(MyScroView scrollView, int x, int y, int oldx, int oldy) {
        // The second title bar appears once the scroll offset passes 10 px and hides again at 10
        // or less.
        if (y > 10) {
            rlTitle1.setVisibility(View.VISIBLE);
        } else {
            rlTitle1.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.img_xiaomi, R.id.img_back, R.id.img_userhead, R.id.img_back1, R.id.text_lookmore, R.id.ll_sun, R.id.ll_message})
    public void onClick(View view) {
        // A single handler for the seven bound views, told apart by id; both back images leave
        // through setFinis.
        switch (view.getId()) {
            case R.id.img_xiaomi:
                setAnimation();
                break;
            case R.id.ll_sun:
                showSunAnimation();
                break;
            case R.id.img_back:
                setFinis();
                break;
            case R.id.img_back1:
                setFinis();
                break;
            case R.id.text_lookmore:
                Bundle bundle = new Bundle();
                bundle.putString("targetUserId", targetUserId);
                ActivityJump.jumpActivity(FriendDetailActivity.this, MilletFriendsActionActivity.class, bundle);
                break;
            case R.id.img_userhead:
                // PersonInfoActivity receives the id under the key targetUserID, spelled
                // differently from the targetUserId key used for the activity list above.
                Bundle bundle1 = new Bundle();
                bundle1.putString("targetUserID", targetUserId);
                ActivityJump.jumpActivity(FriendDetailActivity.this, PersonInfoActivity.class, bundle1);
                break;
            case R.id.ll_message:
                ChatActivity.navToChat(FriendDetailActivity.this, userinfo.getUserInfo().getTencentIdentifier());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back is routed through setFinis, so the caller gets result code 100, the same as
        // with the on-screen back images.
        setFinis();
    }

    private void setFinis() {
        FriendDetailActivity.this.setResult(100);
        FriendDetailActivity.this.finish();
    }

    private void setAnimation() {
        // The popup is shown only when the scale animation ends, so a tap on imgXiaomi plays the
        // animation first and then shows the tip.
        Animation animation = AnimationUtils.loadAnimation(FriendDetailActivity.this, R.anim.img_scale);
        imgXiaomi.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showPopu();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Tip texts, filled in by intiData and read by showPopu.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Counts shown popups so the tips rotate in order; it is a field separate from the loop index
     * in loadView. At i = 8 the tip shown is 8 % 7 = 1, the second one.
     */
    private int i = 0;

    private void showPopu() {
        View xiaomi = LayoutInflater.from(this).inflate(R.layout.popu_xiaomi, null);
        final PopupWindow popupWindow = new PopupWindow(xiaomi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with 0 for both specs, which is UNSPECIFIED, gives the popup's natural size
        // before it is shown; that size is needed to centre it.
        xiaomi.measure(0, 0);
        TextView text_popu = (TextView) xiaomi.findViewById(R.id.text_popu);
        text_popu.setText(list.get(i % (list.size())));
        i++;
        int width = xiaomi.getMeasuredWidth();
        int height = xiaomi.getMeasuredHeight();
        int[] location = new int[2];
        imgXiaomi.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // The popup is centred over imgXiaomi and sits just above it. With the image at screen
        // position (200, 500), a width of 300 and a 240 by 80 popup, x is 200 + 150 - 120 = 230
        // and y is 500 - 80 = 420.
        popupWindow.showAtLocation(imgXiaomi, Gravity.NO_GRAVITY, (location[0] + imgXiaomi.getWidth() / 2) - width / 2, location[1] - height);
        // A popup that is showing dismisses itself after 2000 ms.
        if (popupWindow.isShowing()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 2000);
        }
    }

    private void showSunAnimation() {
        SunShineService sunShineService = new SunShineService();
        sunShineService.sunShine(targetUserId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int statusCode, final Object obj) {
                if (isSuccess) {
                    // imgSun's drawable must be an AnimationDrawable for this cast; the image is
                    // shown, played, and hidden again 480 ms later.
                    imgSun.setVisibility(View.VISIBLE);
                    AnimationDrawable animationDrawable = (AnimationDrawable) imgSun.getDrawable();
                    animationDrawable.start();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imgSun.setVisibility(View.GONE);
                        }
                    }, 480);
                } else {
                    // On failure, obj is the message text for the toast.
                    Toast.makeText(FriendDetailActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
