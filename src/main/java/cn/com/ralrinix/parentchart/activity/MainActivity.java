/*
 * Hosts a four-tab main screen: a FrameLayout showing one of four fragments, a bottom bar marking
 * the current tab, a push-message banner and a web service entry. onCreate reads an optional
 * incoming link, which may pick a tab or start another screen, then requests service config and
 * advert data, registers with EventBus and builds the tabs. The static position holds the tab
 * index 0 to 3 and drives changFragment, which swaps fragments, and changbottom, which restyles
 * the bar; onClick updates all three together. EventBus messages and onResume toggle the banner
 * and badges.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AdvertInfo;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.bean.XiaomiEventBus;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.fragment.HomeFragment;
import cn.com.ralrinix.parentchart.fragment.ParentsSayFragment;
import cn.com.ralrinix.parentchart.fragment.PreferredFragment;
import cn.com.ralrinix.parentchart.fragment.UserFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencesAdinfo;
import cn.com.ralrinix.parentchart.util.BTPreferencesJpush;
import cn.com.ralrinix.parentchart.util.BTPreferencesServiceWrapinfo;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.web.service.GetAdpageService;
import cn.com.ralrinix.parentchart.web.service.GetServiceWrapConfigService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.noober.background.BackgroundLibrary;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {
    public static final int MESSAGE_HIDE_VIEW = 1;
    public static final int MESSAGE_SHOW_VIEW = 16;
    public static final int MESSAGE_START_ROTATE_VIEW = 256;
    public static final int MESSAGE_STOP_ROTATE_VIEW = 4096;
    //主页
    @Bind(R.id.bottom_ll_homepage)
    LinearLayout bottomLlHomepage;
    @Bind(R.id.bottom_ll_user)
    LinearLayout bottomLlUser;
    @Bind(R.id.bottom_image_user)
    ImageView bottomImageUser;
    @Bind(R.id.bottom_text_user)
    TextView bottomTextUser;
    @Bind(R.id.text_push)
    TextView textPush;
    @Bind(R.id.ll_jpush)
    LinearLayout llJpush;
    @Bind(R.id.fragment)
    FrameLayout fragment;
    @Bind(R.id.bottom_image_homepage)
    ImageView bottomImageHomepage;
    @Bind(R.id.bottom_text_homepage)
    TextView bottomTextHomepage;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @Bind(R.id.toot)
    LinearLayout toot;
    @Bind(R.id.bottom_image_question)
    ImageView bottomImageQuestion;
    @Bind(R.id.bottom_text_question)
    TextView bottomTextQuestion;
    @Bind(R.id.bottom_ll_question)
    LinearLayout bottomLlQuestion;
    @Bind(R.id.bottom_image_preferred)
    ImageView bottomImagePreferred;
    @Bind(R.id.bottom_text_preferred)
    TextView bottomTextPreferred;
    @Bind(R.id.bottom_ll_preferred)
    LinearLayout bottomLlPreferred;
    @Bind(R.id.img_point)
    RelativeLayout imgPoint;
    /**
     * Parallel arrays indexed by tab: 0 home, 1 question, 2 preferred, 3 user. This is the same
     * numbering changFragment uses for position.
     */
    private TextView[] bottom_texts;
    private ImageView[] bottom_images;
    /**
     * Set in onDestroy and checked by loadView, so a service-config result arriving after
     * destruction leaves the views alone.
     */
    private boolean destroyed;
    @Bind(R.id.rl_havemission)
    RelativeLayout rlHavemission;
    @Bind(R.id.img)
    CircleImageView img;
    @Bind(R.id.bottom_ll_web)
    LinearLayout bottomLlWeb;
    /**
     * Same view as llBottom, since both come from R.id.ll_bottom, but looked up again in initView.
     * SetBottomGone and SetBottomVisibity use this copy, so they need initView to have run.
     */
    private LinearLayout ll_bottom;
    /**
     * Begun and committed by changFragment around each switch. The fragment changes themselves run
     * in switchContent's own transactions.
     */
    private FragmentTransaction trans;
    /**
     * Static so other code can reach this activity's fragment manager. onDestroy clears it only if
     * it still belongs to this instance.
     */
    public static FragmentManager fm;
    /**
     * The fragment currently shown in the container. It is null until the first switchContent,
     * which then adds instead of hiding.
     */
    private Fragment mContent;

    /**
     * Each tab's fragment is created on its first visit and reused afterwards, so its state
     * survives tab switches while hidden.
     */
    private HomeFragment mPagefm;
    private ParentsSayFragment mQuestionfm;
    private PreferredFragment mPreferredFm;
    private UserFragment mUserfm;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0.
     */
    private long backTime;

    /**
     * The screens a link obravex://normal/&lt;path&gt;?key=value may open, by path: those that no other screen
     * of the app starts. A link naming any other screen opens nothing.
     */
    private static final List<String> LINK_SCREENS = Arrays.asList(
            ".activity.ActivitiesActivity", ".activity.ActivitiesCommentDetaiActivity", ".activity.AnswerDetalActivity",
            ".activity.BigViewPagerActivity", ".activity.CommentDetaiActivity", ".activity.CommitActivity",
            ".activity.ExpertListActivity", ".activity.ExpertNoMatchingActivity", ".activity.HotTopicActivity",
            ".activity.IntSchoolMoneyDetail", ".activity.LoactionActivity", ".activity.MatchingExpertActivity",
            ".activity.MerChantRecommentValueActivity", ".activity.NewWebViewActivity", ".activity.PhoneLoginActivity",
            ".activity.PocketAuthenticationActivity", ".activity.ProductListActivity", ".activity.QAndAActivity",
            ".activity.RegisterWriteNameActivity", ".activity.SchoolDescActivity", ".activity.SearchActivituy",
            ".activity.SearchSchoolActivity", ".activity.SetingBaseInfoActivity", ".activity.ShengXueActivity",
            ".activity.SunActivity", ".activity.TestActivity", ".activity.TopicAnswerActivity", ".activity.UserActivitys",
            ".activity.VideoPlayActivity", ".activity.ZeXiaoActivity", ".activity.knowZexiaoActivity",
            ".mp3.Mp3Activity", ".live.StreamingActivity");

    /**
     * Current tab index. It is static and so shared by all instances; onCreate resets it before
     * the link and extras choose a tab.
     */
    public static int position = 0;

    private AdvertInfo info;

    /**
     * Listeners fed every touch by dispatchTouchEvent; 10 is only the initial capacity, not a
     * limit.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(10);

    /**
     * Receives raw touch events before the view hierarchy does; dispatchTouchEvent ignores the
     * boolean result.
     */
    public interface MyOnTouchListener {
        public boolean onTouch(MotionEvent ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before setContentView, so it is in place when the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the generated binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        position = 0;

        Intent i = getIntent();
        if (i != null) {
            Uri uri = i.getData();
            if (null != uri) {
                // The path with all slashes removed becomes a class-name suffix. For example,
                // /.activity.SunActivity gives .activity.SunActivity and the class
                // cn.com.ralrinix.parentchart.activity.SunActivity.
                String pageName = "cn.com.ralrinix.parentchart" + uri.getPath().replace("/", "");
                // A link naming this activity itself opens the tab at index 2, the preferred
                // fragment, instead of starting a screen.
                if (pageName.contains(".activity.MainActivity")) {
                    position = 2;
                } else if (LINK_SCREENS.contains(uri.getPath().replace("/", ""))) {
                    Bundle bundle = new Bundle();
                    // The query becomes string extras. id=5 gives key id with value 5. With an
                    // ampersand, id=5&type=2 gives id with 5, read before the first ampersand, and
                    // type with 2, read around the last equals sign.
                    if (uri.getQuery() != null && !TextUtils.isEmpty(uri.getQuery())) {
                        String http = uri.getQuery();
                        try {
                            if (http.contains("&")) {
                                bundle.putString(http.substring(0, http.indexOf("=")), http.substring(http.indexOf("=") + 1, http.indexOf("&")));

                                bundle.putString(http.substring(http.indexOf("&") + 1, http.lastIndexOf("=")), http.substring(http.lastIndexOf("=") + 1, http.length()));
                            } else {

                                bundle.putString(http.substring(0, http.indexOf("=")), http.substring(http.indexOf("=") + 1, http.length()));
                            }
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }

                    // Class.forName resolves the built name. If the class cannot be loaded, the
                    // error is logged and no screen opens.
                    try {
                        ActivityJump.jumpActivity(this, Class.forName(pageName), bundle);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // Both requests start before initView and report back through callbacks; loadView then
        // uses the bound bottomLlWeb and img.
        getSerViceConfig();
        getAdData();
        // Registering enables the onEventMainThread methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // A nonzero position extra overrides both the reset and the link's choice. A 0 extra can't
        // be told apart from a missing one, so it never overrides a link's 2.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("position") != 0) {
            position = getIntent().getExtras().getInt("position");
        }


        // Runs last so that position is settled before the first fragment and bar state are built.
        initView();
    }

    private void getSerViceConfig(){
        GetServiceWrapConfigService getServiceWrapConfigService = new GetServiceWrapConfigService();
        // On success the config is saved to preferences before loadView reads it back. On failure
        // loadView still runs, using any config saved earlier.
        getServiceWrapConfigService.getServiceWrapconfig(new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorCode, Object obj) {

                if (success){
                    BTPreferencesServiceWrapinfo.getInstance(MainActivity.this).setInfo((ServiceWrapConfig)obj);
                    loadView();
                } else {
                    loadView();
                }
            }
        });
    }

    private void loadView(){
        if (destroyed) {
            return;
        }
        // The web entry shows only while a saved config exists, and Glide loads its icon URL into
        // img. With no saved config the entry is removed from the layout.
        if (BTPreferencesServiceWrapinfo.getInstance(this).getInfo() != null) {
            bottomLlWeb.setVisibility(View.VISIBLE);
            ServiceWrapConfig config = BTPreferencesServiceWrapinfo.getInstance(this).getInfo();
            Glide.with(this).load(config.getServiceWrapIconUrl()).into(img);
        } else {
            bottomLlWeb.setVisibility(View.GONE);
        }
    }



    /**
     * A nonempty description is stored as the push text and the banner shows at once; onResume
     * later reads the same stored text. A null or empty description changes nothing.
     */
    public void onEventMainThread(XiaomiEventBus xiaomiEventBus) {
        if (null != xiaomiEventBus.getDiscribe() && !TextUtils.isEmpty(xiaomiEventBus.getDiscribe())) {
            BTPreferencesJpush.getInstance(this).setJpush(xiaomiEventBus.getDiscribe());
            llJpush.setVisibility(View.VISIBLE);
            textPush.setText(BTPreferencesJpush.getInstance(this).getJpuSh());
        }
    }

    /**
     * Toggles the new-product dot and the new-mission marker by exact description. Other
     * descriptions, including the onTouch one posted by dispatchTouchEvent, change nothing.
     */
    public void onEventMainThread(AnyEventBus anyEventBus) {
        if (anyEventBus.getDiscribe().equals("havenewproduct")) {
            imgPoint.setVisibility(View.VISIBLE);
        } else if (anyEventBus.getDiscribe().equals("nonewproduct")) {
            imgPoint.setVisibility(View.GONE);
        } else if (anyEventBus.getDiscribe().equals("havenewmission")) {
            rlHavemission.setVisibility(View.VISIBLE);
        } else if (anyEventBus.getDiscribe().equals("nonewmission")) {
            rlHavemission.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Iterates a copy, so a listener may register or unregister during its callback without
        // disturbing the loop. Listener results are ignored and super always dispatches.
        for (MyOnTouchListener listener : new ArrayList<MyOnTouchListener>(onTouchListeners)) {
            listener.onTouch(ev);
        }
        // Posted for every touch event, so subscribers get one per down, move and up.
        EventBus.getDefault().post(new AnyEventBus("onTouch"));
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The banner shows only when logged in and the stored push text is nonempty. After onClick
        // clears that text, the next resume hides the banner.
        if (LoginUtil.isLogin(MainActivity.this)) {
            if (BTPreferencesJpush.getInstance(this).getJpuSh() != null && !TextUtils.isEmpty(BTPreferencesJpush.getInstance(this).getJpuSh())) {
                textPush.setText(BTPreferencesJpush.getInstance(this).getJpuSh());
                llJpush.setVisibility(View.VISIBLE);
            } else {
                llJpush.setVisibility(View.GONE);
            }
        } else {
            llJpush.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // A newer MainActivity may already have replaced the static manager; only this instance's
        // own manager is cleared.
        if (fm == getSupportFragmentManager()) {
            fm = null;
        }
        EventBus.getDefault().unregister(this);
        stopPlayerService();
    }

    /**
     * 获取开机广告数据
     */
    private void getAdData() {
        GetAdpageService getAdpageService = new GetAdpageService();
        // A successful advert result is kept in info and saved to preferences; a failure leaves
        // both unchanged.
        getAdpageService.getAdvert(new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorCode, Object obj) {
                if (success) {
                    info = (AdvertInfo) obj;
                    BTPreferencesAdinfo.getInstance(MainActivity.this).setInfo(info);
                }
            }
        });

    }

    /**
     * Every time when you want to listen to onTouch Event,
     * you have to register a listener here;
     *
     * @param listener
     */
    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        // Duplicates are allowed, and a listener added twice is called twice per touch.
        // Unregistering removes one occurrence.
        onTouchListeners.add(listener);
    }

    /**
     * unregister
     *
     * @param listener
     */
    public void unregisterMyOnTouchListener(MyOnTouchListener listener) {
        onTouchListeners.remove(listener);
    }


    public void SetBottomGone() {
        // Requires initView to have run, because ll_bottom is null until then.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.out_to_bottom);
        ll_bottom.startAnimation(animation);
        ll_bottom.setVisibility(View.GONE);
    }

    public void SetBottomVisibity() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.in_from_bottom);
        ll_bottom.startAnimation(animation);
        ll_bottom.setVisibility(View.VISIBLE);
    }

    private void initView() {
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        // Fills the static manager that changFragment uses for its transaction.
        fm = getSupportFragmentManager();

        // The array order must match changFragment's tab numbering, since both are indexed by
        // position.
        bottom_images = new ImageView[4];
        bottom_images[0] = (ImageView) findViewById(R.id.bottom_image_homepage);
        bottom_images[1] = (ImageView) findViewById(R.id.bottom_image_question);

        bottom_images[2] = (ImageView) findViewById(R.id.bottom_image_preferred);
        bottom_images[3] = (ImageView) findViewById(R.id.bottom_image_user);

        bottom_texts = new TextView[4];
        bottom_texts[0] = (TextView) findViewById(R.id.bottom_text_homepage);
        bottom_texts[1] = (TextView) findViewById(R.id.bottom_text_question);
        bottom_texts[2] = (TextView) findViewById(R.id.bottom_text_preferred);
        bottom_texts[3] = (TextView) findViewById(R.id.bottom_text_user);
        // position is 0, 2 or the extra's value here, so the first fragment shown and the
        // highlighted icon agree.
        changFragment(position);
        changbottom(position);
    }

    @Override
    public void onBackPressed() {
        long backTimeInter = System.currentTimeMillis();
        // A second press within 2000 ms of the one that showed the toast ends the process. Presses
        // at 10000 and 11500 ms differ by 1500 and exit. While backTime is still 0, the first
        // press always shows the toast.
        if (backTimeInter - backTime < 2000) {
            System.exit(0);
            int myPid = android.os.Process.myPid();
            android.os.Process.killProcess(myPid);
        } else {
            backTime = backTimeInter;
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps index 0 to 3 to its fragment, creating the fragment on first use. Any other index
     * switches nothing.
     */
    public void changFragment(int position) {
        trans = fm.beginTransaction();

        if (position == 0) {

            if (mPagefm == null) {
                mPagefm = new HomeFragment();
            }
            switchContent(mPagefm);

        } else if (position == 1) {
            if (mQuestionfm == null) {
                mQuestionfm = new ParentsSayFragment();
            }
            switchContent(mQuestionfm);

        } else if (position == 2) {
            if (mPreferredFm == null) {
                mPreferredFm = new PreferredFragment();
            }
            // Opening the preferred tab hides the new-product dot that a havenewproduct event
            // shows.
            imgPoint.setVisibility(View.GONE);
            switchContent(mPreferredFm);
        } else if (position == 3) {
            if (mUserfm == null) {
                mUserfm = new UserFragment();
            }
            switchContent(mUserfm);
        }
        trans.commit();
    }

    public void switchContent(Fragment to) {

        // The first fragment is added straight into the container. After that, the current
        // fragment is hidden and the target is either added on its first visit or shown again, so
        // tabs keep their views. Asking for the current fragment does nothing.
        if (mContent == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, to).commit();
            mContent = to;
        } else {
            if (mContent != to) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {
                    transaction.hide(mContent).add(R.id.fragment, to).commit();
                } else {
                    transaction.hide(mContent).show(to).commit();
                    if (mPagefm instanceof HomeFragment) {


                    }
                }
                mContent = to;
            }
        }
    }

    public void changbottom(int number) {
        // Marks the matching label selected and the others not. position changes only when number
        // is 0 to 3, so an out-of-range number keeps the previous tab's icons and animation.
        for (int i = 0; i < bottom_images.length; i++) {
            if (i == number) {
                bottom_texts[i].setSelected(true);
                position = number;
            } else {
                bottom_texts[i].setSelected(false);
            }
        }


        // Exactly one icon gets its select image, chosen by position.
        if (position == 0) {
            //主页
            bottom_images[0].setImageResource(R.mipmap.index_01select);
            //问题
            bottom_images[1].setImageResource(R.mipmap.index_02);

            //优选
            bottom_images[2].setImageResource(R.mipmap.index_03);

            //个人
            bottom_images[3].setImageResource(R.mipmap.index_04);

        } else if (position == 1) {
            //主页
            bottom_images[0].setImageResource(R.mipmap.index_01);
            //问题
            bottom_images[1].setImageResource(R.mipmap.index_02select);
            //优选

            bottom_images[2].setImageResource(R.mipmap.index_03);
            //个人

            bottom_images[3].setImageResource(R.mipmap.index_04);
        } else if (position == 2) {
            //主页
            bottom_images[0].setImageResource(R.mipmap.index_01);
            //问题
            bottom_images[1].setImageResource(R.mipmap.index_02);
            //优选

            bottom_images[2].setImageResource(R.mipmap.index_03select);

            //个人

            bottom_images[3].setImageResource(R.mipmap.index_04);

        } else if (position == 3) {
            //主页
            bottom_images[0].setImageResource(R.mipmap.index_01);
            //问题
            bottom_images[1].setImageResource(R.mipmap.index_02);

            //优选
            bottom_images[2].setImageResource(R.mipmap.index_03);

            //个人
            bottom_images[3].setImageResource(R.mipmap.index_04select);
        }

        // The new tab's icon pops from 80% size to full size on both axes.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(bottom_images[position], "scaleX",
                0.8f,
                1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(bottom_images[position], "scaleY",
                0.8f,
                1f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        // An elastic ease-out. At v 0 it gives 1 times sin(-π/2) plus 1, which is 0. At v 0.25 it
        // gives about 0.177 plus 1, which is 1.177, so the scale overshoots to about 0.8 + 0.2 ×
        // 1.177 ≈ 1.035. At v 1 it is about 0.999, settling at full size.
        set.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                float t = 0.5f;
                float s = t / 4.0f;
                return (float) (Math.pow(2, -10 * v) * Math.sin((v - s) * (2 * Math.PI) / t) + 1);
            }
        });
        set.playTogether(animator1, animator2);
        set.start();
    }

    @OnClick({R.id.ll_jpush, R.id.bottom_ll_homepage, R.id.bottom_ll_user, R.id.bottom_ll_question, R.id.bottom_ll_preferred, R.id.bottom_ll_web})
    public void onClick(View view) {
        // Tab buttons return early when their tab is already current, so no transaction or
        // animation runs. Otherwise position, fragment and bar change together.
        switch (view.getId()) {
            case R.id.ll_jpush:
                // Clearing the stored push text before opening Renxiaomiactivity makes onResume
                // hide the banner on return.
                BTPreferencesJpush.getInstance(this).setJpush("");
                ActivityJump.jumpActivity(this, Renxiaomiactivity.class);
                break;
            case R.id.bottom_ll_homepage:
                //-----直接return。不执行任何操作
                if (position == 0) {
                    return;
                }
                position = 0;
                changFragment(position);
                changbottom(position);
                break;
            case R.id.bottom_ll_question:
                if (position == 1) {
                    return;
                }
                position = 1;
                changFragment(position);
                changbottom(position);

                break;

            case R.id.bottom_ll_preferred:
                if (position == 2) {
                    return;
                }
                position = 2;
                changFragment(position);
                changbottom(position);
                break;
            case R.id.bottom_ll_user:
                if (position == 3) {
                    return;
                }
                position = 3;
                changFragment(position);
                changbottom(position);
                break;
            case R.id.bottom_ll_web:
                // This entry is visible only when loadView found a saved service config.
                ActivityJump.jumpActivity(this, YouShengxiaoWebViewActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the preferred and home fragments, and only once they
        // exist; the other tabs don't receive them here.
        if (mPreferredFm != null) {
            mPreferredFm.onActivityResult(requestCode, resultCode, data);
        }

        if (mPagefm != null) {
            mPagefm.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    /**
     * 关闭mp3播放器service
     */
    private void stopPlayerService() {
        // Clears the two App flags and pauses playback through the shared audio controller.
        App.instance.isShowFloatingView = false;
        App.instance.isPausePlay = false;
        ConnectionAudioController.instance().pauseMp3();
    }
}
