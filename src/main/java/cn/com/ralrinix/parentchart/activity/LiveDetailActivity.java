/*
 * Shows the detail page of one live course product. The startMe helpers put productId, and
 * optionally classShowId, into the Intent; onCreate binds the views and calls getData; and
 * loadView fills the price, title, anchor and session views from the loaded CourseProductinfo. A
 * three-tab strip stays in step with the scroll position: tapping a tab scrolls to its section,
 * and onScroll moves the underline as the user scrolls, both sharing the select field and changBg.
 * The pay button and the session list pick the next screen from classShowOrderState, and states 2
 * and 4 first check that the class has started, then fetch a pull room and open the player.
 * EventBus pay and sign-up events reload the data, and a share popup hides the floating audio view
 * while it is open.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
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
import cn.com.ralrinix.parentchart.adapter.AnchorAdapter;
import cn.com.ralrinix.parentchart.adapter.LiveAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CourseProductinfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.live.PlayerActivity;
import cn.com.ralrinix.parentchart.live.model.LiveRoomListModel;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.CourseProductDetailService;
import cn.com.ralrinix.parentchart.web.service.IsClassShowStartService;
import cn.com.ralrinix.parentchart.web.service.LiveService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

/**
 * Implements the scroll view's listener, so every scroll position arrives in onScroll(top).
 */
public class LiveDetailActivity extends BaseActivity implements PullableScrollView.OnScrollListener {

    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.text_title01)
    TextView textTitle01;
    @Bind(R.id.img_titleline)
    ImageView imgTitleline;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_starttime)
    TextView textStarttime;
    @Bind(R.id.text_classhuour)
    TextView textClasshuour;
    @Bind(R.id.text_anchorname)
    TextView textAnchorname;
    @Bind(R.id.textclick01)
    TextView textclick01;
    @Bind(R.id.textclick02)
    TextView textclick02;
    @Bind(R.id.textclick03)
    TextView textclick03;
    @Bind(R.id.iv_tab_bottom_img)
    ImageView ivTabBottomImg;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.live_list)
    NoScrollListView liveList;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.text_anchornum)
    TextView textAnchornum;
    @Bind(R.id.anchorlist)
    NoScrollListView anchorlist;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.text_youhui)
    TextView textYouhui;
    @Bind(R.id.ll_youhui)
    LinearLayout llYouhui;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_paynum)
    TextView textPaynum;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.text_pay)
    TextView textPay;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.text_introduce)
    TextView textIntroduce;
    @Bind(R.id.ll_anchorintroduce)
    LinearLayout llAnchorintroduce;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.text_fuhao)
    TextView textFuhao;
    @Bind(R.id.img_line_bg)
    ImageView imgLineBg;
    @Bind(R.id.tv_yuan_symbol)
    TextView tvYuanSymbol;
    /**
     * Set only by a successful getData. The list listeners are attached inside loadView, after
     * info is assigned, so they always see a value; the pay button checks for null because it can
     * be tapped before the first load finishes.
     */
    private CourseProductinfo info;
    /**
     * classShowId is null when the page was started through the one-argument startMe, and it is
     * passed on to getDetail as is.
     */
    private String productId,classShowId;
    private int screenW;
    /**
     * These are the underline's translationX targets for tabs 1 to 3. initImageView computes them
     * once from the screen width.
     */
    private int offset1, offset2, offset3;
    /**
     * The current tab, from 1 to 3, starting at 1 to match initImageView. onScroll returns early
     * when select already equals the section's tab, so the underline only animates on a real
     * change.
     */
    private int select = 1;
    private PopupWindow sharepopupWindow;
    private LiveService liveService;
    /**
     * True only while the share popup has hidden the floating audio view. The dismiss listener
     * restores the view only when this is set, then clears it.
     */
    private boolean isPlay;
    private boolean isShow;
    /**
     * Set in onDestroy. getData's callback checks it after hiding the loading dialog, so a reply
     * that arrives late does not touch the views.
     */
    private boolean destroyed;

    /**
     * The keys "productId" and "classShowId" must match the keys onCreate reads back.
     */
    public static void startMe(Context context, String productID, String classShowId) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", productID);
        bundle.putString("classShowId", classShowId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Omits classShowId, so onCreate reads null for it.
     */
    public static void startMe(Context context, String productID) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", productID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // inject is called ahead of super.onCreate and setContentView, so it is in place before
        // the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_livedetail);
        // getData's callback hides this loading dialog on both success and failure.
        LoadingUtil.showLoading(this);
        // getExtras() is non-null here when the page was started through either startMe, because
        // both always attach a Bundle.
        productId = getIntent().getExtras().getString("productId");
        classShowId = getIntent().getExtras().getString("classShowId");
        // Registers for EventBus before any data arrives; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Binding must follow setContentView, because the finder searches the inflated layout. The
        // scroll listener and initImageView use bound views, so both come after it.
        ButterKnife.bind(this);
        scroll.setOnScrollListener(this);
        initImageView();
        getData();
    }

    /**
     * Runs at startup and again on each pay or sign-up event. Each successful reply replaces info
     * and reruns loadView, which sets new adapters and listeners.
     */
    private void getData() {
        new CourseProductDetailService().getDetail(productId, classShowId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSucceed, int errorCode, Object data) {
                // The dialog is hidden before the destroyed check, so it is dismissed even when
                // the activity is gone. On failure, data carries the error message as a String.
                LoadingUtil.hidding();
                if (destroyed) return;
                if (isSucceed) {
                    info = (CourseProductinfo) data;
                    loadView();
                } else {
                    Toast.makeText(LiveDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * textPaynum is shown only when more than five have been sold. With soldCount 6 the count
     * label appears; with 5 it is hidden, although its text is still set below.
     */
    private void loadView() {
        if (info.getSoldCount() > 5)
            textPaynum.setVisibility(View.VISIBLE);
        else
            textPaynum.setVisibility(View.GONE);

        if (info.isFree()) {
            textPay.setTextColor(getResources().getColor(R.color.white));
            textPaynum.setText(info.getSoldCount() + "人已预约");
            textMoney.setText("免费");
            textFuhao.setVisibility(View.GONE);
            tvYuanSymbol.setVisibility(View.GONE);
        } else {
            // textMoney always shows the minimum child price, and textFuhao is shown only when the
            // prices differ. With min 99 and max 199 the page shows 99 with textFuhao visible;
            // with min = max = 99, textFuhao is hidden.
            if (info.getMinChildrenProductPrice() != info.getMaxChildrenProductPrice()) {
                textFuhao.setVisibility(View.VISIBLE);
            } else {
                textFuhao.setVisibility(View.GONE);
            }
            tvYuanSymbol.setVisibility(View.VISIBLE);
            textMoney.setText(info.getMinChildrenProductPrice() + "");
            textPaynum.setText(info.getSoldCount() + "人已购");
        }

        // Only states 1 to 5 set a label. Any other value leaves whatever text the layout or an
        // earlier load put on the button.
        if (info.getClassShowOrderState() == 1) {
            textPay.setText("立即购买");
        } else if (info.getClassShowOrderState() == 2) {
            textPay.setText("进入直播间");
        } else if (info.getClassShowOrderState() == 3) {
            textPay.setText("查看回顾");
        } else if (info.getClassShowOrderState() == 4) {
            textPay.setText("免费观看");
        } else if (info.getClassShowOrderState() == 5) {
            textPay.setText("立即报名");
        }
        textTitle.setText(info.getProductName());
        textTitle01.setText(info.getProductName());
        // Only the first list image is loaded. A null or empty list leaves imgMain as it is.
        if (info.getListImages()!=null&&info.getListImages().size() != 0) {
            Glide.with(this).load(info.getListImages().get(0).getImageUrl()).into(imgMain);
        }
        textStarttime.setText(info.getClassStartDate());
        textClasshuour.setText(info.getClassShowCount() + "课时");
        String anchorname = "";

        // Joins the names with "、" between them and none after the last one, so ["A","B","C"]
        // becomes "A、B、C". A null or empty list leaves anchorname as "".
        if(info.getAnchorNameList()!=null&&info.getAnchorNameList().size()!=0) {
            for (int i = 0; i < info.getAnchorNameList().size(); i++) {
                if (i == info.getAnchorNameList().size() - 1)
                    anchorname += info.getAnchorNameList().get(i);
                else
                    anchorname += info.getAnchorNameList().get(i) + "、";
            }
        }
        // textAnchornum shows the count followed by "位", and is set only when the anchor list is
        // non-null.
        if(info.getAnchorList()!=null) {
            textAnchornum.setText(info.getAnchorList().size() + "位");
        }
        textAnchorname.setText(anchorname);
        liveList.setAdapter(new LiveAdapter(this, info.getListChildrenProducts()));
        initWebView(info.getProductDescriptionUrl());
        anchorlist.setAdapter(new AnchorAdapter(this, info.getAnchorList()));

        // position indexes info.getAnchorList() directly, the same list given to AnchorAdapter,
        // and passes that anchor's user id to PersonInfoActivity.
        anchorlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("targetUserID", info.getAnchorList().get(position).getUserId());
                ActivityJump.jumpActivity(LiveDetailActivity.this, PersonInfoActivity.class, bundle);
            }
        });

        // Every session row takes the same action as the pay button for the current state, and the
        // clicked position is not used. State 3 opens the review for the class of the first child
        // product, whichever row was tapped.
        liveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (info.getClassShowOrderState() == 1)
                    LivePayActivity.startMe(LiveDetailActivity.this, info.getProductId());
                else if (info.getClassShowOrderState() == 3) {
                    LiveReviewActivity.startMe(LiveDetailActivity.this, info.getListChildrenProducts().get(0).getRefClass().getClassId());
                } else if (info.getClassShowOrderState() == 2 || info.getClassShowOrderState() == 4) {
                    getIsClassShowStart();
                } else if (info.getClassShowOrderState() == 5)
                    LiveSignUpActivity.startMe(LiveDetailActivity.this, info.getProductId());
            }
        });

    }

    /**
     * Cancels any earlier room request before starting a new one, so at most one is held in
     * liveService, and onDestroy cancels whichever is left. The reply is a JSON string whose
     * "pull" member is parsed again into the room model handed to PlayerActivity.
     */
    private void getRoomInfo(int classID) {
        LoadingUtil.showLoading(this);
        if (liveService != null) {
            liveService.cancel();
            liveService = null;
        }
        liveService = new LiveService("Community/live-pull-room");
        liveService.getRoom(classID, new OnResultListener() {
            @Override
            public void onResult(boolean isSucceed, int errorCode, Object data) {
                LoadingUtil.hidding();
                if (isSucceed) {
                    JSONObject object = JSON.parseObject((String) data);
                    LiveRoomListModel roomListModel = JSON.parseObject(object.getString("pull"), LiveRoomListModel.class);
                    PlayerActivity.startMe(LiveDetailActivity.this, roomListModel);
                } else {
                    Toast.makeText(LiveDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reconfigures the settings and loads url into the WebView each time loadView runs.
     */
    private void initWebView(String url) {
        WebSettings settings = web.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport with zoom supported but the on-screen zoom buttons hidden allows pinch
        // zoom without showing the controls.
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        // JavaScript is enabled so scripts in the description page run inside the WebView.
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // app deep links are swallowed instead of being loaded in the page
                if (url.contains("parentspocket://S") || url.contains("parentspocket://Z"))
                    return true;
                else
                    return false;
            }


        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Worked example: with screenW 1080 and dip2px(12) returning 36, offset1 = (360 - 36) / 2 =
     * 162, offset2 = 360 + 162 = 522 and offset3 = 360 + 522 = 882. Each offset centres an element
     * 12dp wide within its third of the screen.
     */
    private void initImageView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        offset1 = (screenW / 3 - DpToPxUTil.dip2px(this, 12)) / 2;
        offset2 = (screenW / 3 + offset1);
        offset3 = (screenW / 3 + offset2);
        // A zero-duration animator jumps the underline to offset1 with no visible motion, matching
        // the initial select = 1.
        android.animation.ObjectAnimator oa2 = android.animation.ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", 0, offset1);
        oa2.setDuration(0);//设置动画时间
        oa2.start();//启动动画
        ChanSelect(select);
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.textclick01, R.id.textclick02, R.id.textclick03, R.id.text_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // Opening the share sheet hides the floating audio view (the hide flag). isPlay
                // records this so the dismiss listener can restore the view and its rotation, and only
                // when it was showing before.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showSharePopu();
                break;
            case R.id.textclick01:
                select = 1;
                // Each tab case does the same four things. It animates the underline from its
                // current translation over 200 ms, scrolls so the section's top lands 94dp from
                // the top (the same offset onScroll uses for its boundaries), moves llContent into
                // ll1 at once, and redraws the labels.
                android.animation.ObjectAnimator oa2 = android.animation.ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset1);
                oa2.setDuration(200);//设置动画时间
                oa2.start();//启动动画
                scroll.smoothScrollTo(0, liveList.getTop() - DpToPxUTil.dip2px(this, 94));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                    imgLineBg.setVisibility(View.VISIBLE);
                }
                ChanSelect(select);
                // changBg gets the target scroll position rather than the current one, so the
                // header icons, alpha and strip placement take their end state as soon as the
                // smooth scroll starts.
                changBg(liveList.getTop() - DpToPxUTil.dip2px(this, 94));
                break;
            case R.id.textclick02:
                select = 2;
                android.animation.ObjectAnimator oa = android.animation.ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
                oa.setDuration(200);//设置动画时间
                oa.start();//启动动画
                scroll.smoothScrollTo(0, textIntroduce.getTop() - DpToPxUTil.dip2px(this, 94));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                    imgLineBg.setVisibility(View.VISIBLE);
                }
                ChanSelect(select);
                changBg(textIntroduce.getTop() - DpToPxUTil.dip2px(this, 94));
                break;
            case R.id.textclick03:
                select = 3;
                android.animation.ObjectAnimator oa3 = android.animation.ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset3);
                oa3.setDuration(200);//设置动画时间
                oa3.start();//启动动画
                scroll.smoothScrollTo(0, llAnchorintroduce.getTop() - DpToPxUTil.dip2px(this, 94));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                    imgLineBg.setVisibility(View.VISIBLE);
                }
                ChanSelect(select);
                changBg(llAnchorintroduce.getTop() - DpToPxUTil.dip2px(this, 94));
                break;
            case R.id.text_pay:
                // The button can be tapped before getData returns, and nothing happens until info
                // is set. The state table matches the session list: 1 opens LivePayActivity, 3 the
                // review, 2 or 4 the start check, and 5 LiveSignUpActivity.
                if (info == null) break;
                if (info.getClassShowOrderState() == 1)
                    LivePayActivity.startMe(LiveDetailActivity.this, info.getProductId());
                else if (info.getClassShowOrderState() == 3) {
                    LiveReviewActivity.startMe(LiveDetailActivity.this, info.getListChildrenProducts().get(0).getRefClass().getClassId());
                } else if (info.getClassShowOrderState() == 2 || info.getClassShowOrderState() == 4) {
                    getIsClassShowStart();
                } else if (info.getClassShowOrderState() == 5)
                    LiveSignUpActivity.startMe(LiveDetailActivity.this, info.getProductId());
                break;
        }
    }

    /**
     * Asks the server whether the product's class show has begun; on success, data is a boolean. A
     * true answer fetches the room for the first child product's class, a false one shows a toast,
     * and a failed request shows nothing.
     */
    private void getIsClassShowStart() {
        new IsClassShowStartService().isShow(info.getProductId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSucceed, int errorCode, Object data) {
                if (isSucceed) {
                    isShow = ((boolean) data);
                    if (isShow) {
                        getRoomInfo(info.getListChildrenProducts().get(0).getRefClass().getClassId());
                    } else {
                        Toast.makeText(LiveDetailActivity.this,"直播还未开始，请稍等",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Because && binds tighter than ||, this reloads for the description "LivePay" with content
     * "paySuccess", or for the description "signUp" with any content.
     */
    public void onEventMainThread(AnyEventBus eventBus) {
        if (eventBus.getDiscribe().equals("LivePay") && eventBus.getContent().equals("paySuccess") || eventBus.getDiscribe().equals("signUp")) {
            getData();
        }
    }

    /**
     * Every tap first dismisses the popup, which also runs its dismiss listener. ll_friend then
     * shares with type 0 and ll_friendquan with type 1.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sharepopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.text_cancle:
                    sharepopupWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Fades in the llBg dim layer and builds a new PopupWindow from popu_share on every call,
     * placed through MyPopupWindow with ll1.
     */
    private void showSharePopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(LiveDetailActivity.this, R.anim.alphapopu);
        llBg.startAnimation(animation);
        LinearLayout popuview = (LinearLayout) LayoutInflater.from(LiveDetailActivity.this).inflate(R.layout.popu_share, null);

        // The popup view takes focus so that its key listener receives the Back key.
        popuview.setFocusable(true);
        popuview.setFocusableInTouchMode(true);
        popuview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (sharepopupWindow != null)
                        sharepopupWindow.dismiss();
                }
                // Returning false lets the Back event go on being handled after the popup is
                // dismissed.
                return false;
            }
        });
        popuview.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        popuview.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        popuview.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        sharepopupWindow = MyPopupWindow.createPopupWindowTo(LiveDetailActivity.this, popuview, ll1);
        sharepopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the dim layer and starts the fade-out on it, whichever way the popup was
                // closed.
                llBg.setVisibility(View.GONE);
                AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(LiveDetailActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(animation);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    // The two flags are combined with |, so a single broadcast both shows the
                    // floating view and restarts its rotation.
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });

    }


    /**
     * Builds a web card with the landing page URL, the product name as title and the share title
     * as description. The thumbnail is the first list image, or a fixed image URL when there is
     * none. type 0 shares to SHARE_MEDIA.WEIXIN and any other value to WEIXIN_CIRCLE.
     */
    private void share(int type) {
        if (info == null) return;
        UMWeb web = new UMWeb(info.getProductLandingPageUrl());
        web.setTitle(info.getProductName());
        web.setDescription(info.getShareTitle());
        if (info.getListImages()!=null && info.getListImages().size() != 0)
            web.setThumb(new UMImage(LiveDetailActivity.this, info.getListImages().get(0).getImageUrl()));
        else
            web.setThumb(new UMImage(LiveDetailActivity.this, "https://images.sharehost.example/share_thumb.png"));
        if (type == 0) {
            new ShareAction(LiveDetailActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else {
            new ShareAction(LiveDetailActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (!LoginUtil.isLogin(App.instance))
                return;
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Section boundaries are the section tops minus 94dp. Below liveList's boundary selects tab 1,
     * strictly between the textIntroduce and llAnchorintroduce boundaries selects tab 2, and above
     * llAnchorintroduce's boundary selects tab 3. With boundaries 600, 1400 and 2200, top 300
     * gives 1 and top 1800 gives 2, while top 1000 (or exactly 1400) keeps the current tab.
     */
    @Override
    public void onScroll(int top) {
        // changBg runs on every scroll callback, before any of the early returns below.
        changBg(top);
        if (top < liveList.getTop() - DpToPxUTil.dip2px(this, 94)) {
            if (select == 1) return;
            select = 1;
            android.animation.ObjectAnimator oa2 = android.animation.ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset1);
            oa2.setDuration(200);//设置动画时间
            oa2.start();//启动动画
            ChanSelect(select);
        } else if (top > textIntroduce.getTop() - DpToPxUTil.dip2px(this, 94) && top < llAnchorintroduce.getTop() - DpToPxUTil.dip2px(this, 94)) {
            if (select == 2) return;
            select = 2;
            android.animation.ObjectAnimator oa = android.animation.ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
            oa.setDuration(200);//设置动画时间
            oa.start();//启动动画
            ChanSelect(select);
        } else if (top > llAnchorintroduce.getTop() - DpToPxUTil.dip2px(this, 94)) {
            if (select == 3) return;
            select = 3;
            android.animation.ObjectAnimator oa3 = android.animation.ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset3);
            oa3.setDuration(200);//设置动画时间
            oa3.start();//启动动画
            ChanSelect(select);
        }
    }

    /**
     * Past half of imgMain's height, the back and share icons switch to their black set. The alpha
     * of imgBg and textTitle01 becomes top divided by imgMain's height: with height 600 and top
     * 150 it is 0.25, and a top above 600 gives a ratio above 1. The division is in float, so a
     * zero height does not throw.
     */
    private void changBg(int top) {
        if (top > imgMain.getHeight() / 2) {
            imgBack.setImageResource(R.mipmap.newbackblack02);
            imgShare.setImageResource(R.mipmap.share_title_black);
        } else {
            imgBack.setImageResource(R.mipmap.liveback);
            imgShare.setImageResource(R.mipmap.liveshare);
        }
        android.animation.ObjectAnimator alpha = android.animation.ObjectAnimator.ofFloat(imgBg, "alpha", imgBg.getAlpha(), (float) top / imgMain.getHeight());
        alpha.setDuration(0);//设置动画时间
        alpha.start();

        android.animation.ObjectAnimator alpha2 = android.animation.ObjectAnimator.ofFloat(textTitle01, "alpha", textTitle01.getAlpha(), (float) top / imgMain.getHeight());
        alpha2.setDuration(0);//设置动画时间
        alpha2.start();
        // Once top reaches 44dp above ll2's top, llContent moves from ll2 into ll1 and the line
        // views appear; scrolling back above that point reverses the move. The parent checks keep
        // each move from repeating while top stays on one side.
        if (top >= ll2.getTop() - DpToPxUTil.dip2px(this, 44)) {
            if (llContent.getParent() != ll1) {
                ll2.removeView(llContent);
                ll1.addView(llContent);
                ll1.setVisibility(View.VISIBLE);
                imgTitleline.setVisibility(View.VISIBLE);
                imgLineBg.setVisibility(View.VISIBLE);
            }
        } else {
            if (llContent.getParent() != ll2) {
                ll1.removeView(llContent);
                ll2.addView(llContent);
                ll1.setVisibility(View.GONE);
                imgTitleline.setVisibility(View.GONE);
                imgLineBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colours the chosen label with color2E and fake bold, and the other two with color6B at
     * normal weight. A checkId outside 1 to 3 changes nothing.
     */
    public void ChanSelect(int checkId) {
        TextPaint paint1 = textclick01.getPaint();
        TextPaint paint2 = textclick02.getPaint();
        TextPaint paint3 = textclick03.getPaint();
        switch (checkId) {
            case 1:
                textclick01.setTextColor(getResources().getColor(R.color.color2E));
                textclick02.setTextColor(getResources().getColor(R.color.color6B));
                textclick03.setTextColor(getResources().getColor(R.color.color6B));
                paint1.setFakeBoldText(true);
                paint2.setFakeBoldText(false);
                paint3.setFakeBoldText(false);
                break;
            case 2:
                textclick01.setTextColor(getResources().getColor(R.color.color6B));
                textclick02.setTextColor(getResources().getColor(R.color.color2E));
                textclick03.setTextColor(getResources().getColor(R.color.color6B));
                paint1.setFakeBoldText(false);
                paint2.setFakeBoldText(true);
                paint3.setFakeBoldText(false);
                break;
            case 3:
                textclick01.setTextColor(getResources().getColor(R.color.color6B));
                textclick02.setTextColor(getResources().getColor(R.color.color6B));
                textclick03.setTextColor(getResources().getColor(R.color.color2E));
                paint1.setFakeBoldText(false);
                paint2.setFakeBoldText(false);
                paint3.setFakeBoldText(true);
                break;
        }
    }

    /**
     * destroyed is set before super.onDestroy so that a detail reply arriving later is ignored.
     * Any pending room request is cancelled afterwards.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        destroyed = true;
        super.onDestroy();
        if (liveService != null) {
            liveService.cancel();
            liveService = null;
        }
    }
}
