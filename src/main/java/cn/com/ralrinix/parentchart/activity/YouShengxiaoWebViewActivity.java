/*
 * Shows the service-package page in a WebView and lets that page drive native actions through
 * custom URL schemes caught in shouldOverrideUrlLoading: ordering and paying, recording audio,
 * opening in-app screens, calling, and reporting its first image. After each page loads, injected
 * JavaScript sends back the thumbnail URL and meta description, which share later combines with
 * the page title into a share card. Payment runs as getOrderIfo creating an order and opening a
 * PayDialog; a "paySuccess" EventBus event then triggers sendApi, which checks the order and calls
 * the page's paySuccess(). File-chooser requests from the page go to a system image picker and
 * come back through onActivityResult.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CommitProductId;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.dialog.PayDialog;
import cn.com.ralrinix.parentchart.mp3.Mp3RecordFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesServiceWrapinfo;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MD5Util;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.WhriteOrderService;

import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载服务包页面的WebView页面，支持分享、下单支付和录音
 */

public class YouShengxiaoWebViewActivity extends BaseActivity implements IUIEventListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.ll_title)
    RelativeLayout llTitle;
    private String pictureurl;
    private PopupWindow popupWindow;
    private String urltitle;
    private String uuid;
    private boolean isPlay;
    private String questionId;
    private PayDialog payDialog;
    private OrderInfo orderinfo;
    private String productId;
    /**
     * Reused for every order: getOrderIfo clears it and puts in exactly one product before each
     * request.
     */
    List<CommitProductId> CommitProductIdliststo = new ArrayList<CommitProductId>();
    private ServiceWrapConfig configinfo;
    /**
     * Pending file-chooser callback from the single-Uri chooser path; onActivityResult answers it
     * once and then nulls it.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Pending callback from onShowFileChooser, which wants an array of Uris; only one of the two
     * callbacks is expected to be set at a time.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * After a share is reported as done, the page's JavaScript share() receives "userId&token"
     * when logged in, or an empty string when not.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String tokenString="";
            if (LoginUtil.isLogin(YouShengxiaoWebViewActivity.this)) {
                tokenString = BTPreferences.getInstance(YouShengxiaoWebViewActivity.this).getmUser().getUserId() + "&" + BTPreferences.getInstance(YouShengxiaoWebViewActivity.this).getmUser().getToken();
            }
            sendInfoToJs(tokenString);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    private String description;
    /**
     * Order category passed both to the order service and to PayDialog as "category", so both see
     * the same value.
     */
    private int catogary=6;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_youshengxiao);
        ButterKnife.bind(this);
        // configinfo must be read before initView, which takes the content URL from it; the
        // loading spinner shown next is hidden in onPageFinished.
        configinfo= BTPreferencesServiceWrapinfo.getInstance(this).getInfo();
        LoadingUtil.showLoading(this);
        initView();
//注册EventBus
        EventBus.getDefault().register(this);
    }
    private void initView() {

        WebSettings webSettings=webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Exposes this activity to page script as window.nativeMetod; onPageFinished calls
        // showDescription through this name.
        webview.addJavascriptInterface(this,"nativeMetod");
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // When logged in, the user id and token go to the content URL as extra and extras, joined
        // with "&" if the URL already has a query and "?" otherwise; e.g. "…/pkg?a=1" becomes
        // "…/pkg?a=1&extra=<id>&extras=<token>".
        if (LoginUtil.isLogin(this)) {
            if (configinfo.getServiceWrapContentUrl().contains("?")) {
                webview.loadUrl(configinfo.getServiceWrapContentUrl()+"&extra="+BTPreferences.getInstance(this).getmUser().getUserId()+"&extras="+BTPreferences.getInstance(this).getmUser().getToken());
            } else {
                webview.loadUrl(configinfo.getServiceWrapContentUrl()+"?extra="+BTPreferences.getInstance(this).getmUser().getUserId()+"&extras="+BTPreferences.getInstance(this).getmUser().getToken());
            }

        } else {
            webview.loadUrl(configinfo.getServiceWrapContentUrl());
        }
        webview.setWebViewClient(new myWebViewClient());
        WebChromeClient webChromeClient=new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The last title the page reports becomes the share card's title in share().
                urltitle=title;
            }

            // The openFileChooser overloads have no @Override; older WebViews look them up by
            // name, while onShowFileChooser serves API 21 and above.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true tells the WebView the request is handled here and that the stored
                // callback will be answered later.
                return true;
            }
        };
        webview.setWebChromeClient(webChromeClient);

    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores results from other requests, and does nothing if no array callback is waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel or empty result, which tells the WebView that no file was picked.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI, when present, replaces any list built from ClipData.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so a later result cannot reach a callback that has already been answered.
        uploadMessageAboveL = null;
    }


    /**
     * Delivered on the main thread by EventBus because of the onEventMainThread name, so the
     * webview can be touched directly.
     */
    public void onEventMainThread(AnyEventBus event) {
        if (!(event == null || event.getDiscribe() == null)) {
            String discribe = event.getDiscribe();
            if (discribe.equals("loginsuccess")) {

            } else if (discribe.equals("mp3Url")) {
                String tag = (String) event.getContent();
                //把录音地址回传给网页
                webview.loadUrl("javascript:receiveRecord('"+questionId+"','"+tag+"')");

            }
        }
        if (event.getDiscribe().equals("paySuccess")) {
            // sendApi reads orderinfo, which getOrderIfo fills when the order is created before
            // the pay dialog opens.
            sendApi();


        }

    }

    @OnClick({R.id.img_back, R.id.img_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();

                break;
            case R.id.img_share:
                // Stores an MD5 of the current time in milliseconds in uuid before the share popup
                // opens.
                uuid = MD5Util.Md5(System.currentTimeMillis() + "");
                showSharePopu();

                break;

        }
    }

    public void sendInfoToJs(final String userId) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:share('" + userId + "')");

            }
        });

    }

    //显示分享的popu
    private void showSharePopu() {
        // When the floating audio view is showing it is hidden during sharing, and isPlay records
        // this so the dismiss listener brings it back.
        if (App.instance.isShowFloatingView) {
            isPlay = true;
            App.instance.isShowFloatingView = false;
            ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);

        }
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(animation);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Returning false lets the back key go on to its normal handling after the popup
                // is dismissed.
                return false;
            }
        });
        layout.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        layout.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        layout.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        // llBg serves as the dimmed backdrop faded in above and as the popup's anchor; the dismiss
        // listener fades it out again.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, layout, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(YouShengxiaoWebViewActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }

            }
        });

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing first runs the dismiss listener, so the backdrop and floating view are
            // restored before sharing starts.
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    share(1);

                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;

            }
        }
    };

    // type为0时分享给微信好友，否则分享到朋友圈
    private void share(int type) {
        // Nothing is shared until the WebView has a URL.
        if (TextUtils.isEmpty(webview.getUrl())){
            return;
        }
        UMWeb web;
        if (configinfo.getServiceWrapLandingUrl().contains("?")) {
            // The shared link is the landing URL, not the page being viewed, tagged with the user
            // id and a fixed adcode; the same "?"/"&" rule as initView applies.
            web = new UMWeb(configinfo.getServiceWrapLandingUrl()+"&extra="+ BTPreferences.getInstance(this).getmUser().getUserId()+"&adcode=servicewrapcode-android");
        } else {
            web = new UMWeb(configinfo.getServiceWrapLandingUrl()+"?extra="+BTPreferences.getInstance(this).getmUser().getUserId()+"&adcode=servicewrapcode-android");
        }
        web.setTitle(urltitle);//标题
        if (description!=null&&!TextUtils.isEmpty(description)){
            web.setDescription(description);
        }else {
            // A blank description of spaces is sent when the page gave none.
            web.setDescription("    ");
        }

        if (pictureurl!=null&&!TextUtils.isEmpty(pictureurl)){
            UMImage image = new UMImage(this, pictureurl);//网络图片
            web.setThumb(image);
        }else {
            UMImage image = new UMImage(this,"https://images.app.example/default_thumb.png");//网络图片
            web.setThumb(image);
        }

        // Type 0 shares to SHARE_MEDIA.WEIXIN; any other value shares to WEIXIN_CIRCLE.
        if (type == 0) {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        } else {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Called from page script via the nativeMetod bridge; the annotation is what makes it
     * reachable from JavaScript.
     */
    @JavascriptInterface
    public void showDescription(String strs){
        description=strs;
    }
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String decodeUrl = url;
            try {
                // Matching runs on the decoded URL, so encoded scheme markers are found too; if
                // decoding fails, the raw URL is used.
                decodeUrl= URLDecoder.decode(url,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (decodeUrl.startsWith("tel:")) {
                //判断是否为调起电话
                Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodeUrl));
                startActivity(callIntent);
                return true;
            } else if (decodeUrl.startsWith("img://")) {//通过shouldOverrideUrlLoading 方法拦截
                pictureurl = decodeUrl.replace("img://", "");
                return true;
            } else if (decodeUrl.contains("parentschatservicewrap://payAction")) {
                // Takes everything after "productId=", whose 10 characters are skipped;
                // "…payAction?productId=42" gives "42".
                productId = decodeUrl.substring(decodeUrl.indexOf("productId=")+10, decodeUrl.length());
                getOrderIfo(productId);
                return true;
            } else if (decodeUrl.contains("obravex://normal/")) {
                // In-app navigation is allowed only from pages that Config.isOwnPage accepts;
                // other pages have the link swallowed.
                if (!Config.isOwnPage(view.getUrl())) {
                    return true;
                }
                Bundle bundle = new Bundle();
                //文章详情页需要的articleID
                bundle.putString("articleID", decodeUrl.replace("obravex://normal/ArticleDetailViewController?articleID=", ""));
                int queryIndex = decodeUrl.indexOf("?");
                String classname = "cn.com.ralrinix.parentchart" + decodeUrl.substring(decodeUrl.lastIndexOf("/") + 1, queryIndex < 0 ? decodeUrl.length() : queryIndex);
                // Parsing handles at most two query parameters: keys and values are cut at the
                // first and last "=" and at the first "&".
                if (decodeUrl.contains("=")) {
                    if (decodeUrl.substring(decodeUrl.lastIndexOf("?") + 1, decodeUrl.length()).contains("&")) {
                        //下面这个处理的意思是，比如“obravex://normal/ArticleDetailViewController?type=2&statsSourceId=15”有两个参数。
                        //首先记录第一个参数type和2
                        bundle.putString(decodeUrl.substring(decodeUrl.lastIndexOf("?") + 1, decodeUrl.indexOf("=")), decodeUrl.substring(decodeUrl.indexOf("=") + 1, decodeUrl.indexOf("&")));

                        //再记录第二个参数statsSourceId和15
                        bundle.putString(decodeUrl.substring(decodeUrl.indexOf("&")+1, decodeUrl.lastIndexOf("=")), decodeUrl.substring(decodeUrl.lastIndexOf("=") + 1, decodeUrl.length()));

                    } else {
                        bundle.putString(decodeUrl.substring(decodeUrl.lastIndexOf("?") + 1, decodeUrl.indexOf("=")), decodeUrl.substring(decodeUrl.lastIndexOf("=") + 1, decodeUrl.length()));

                    }
                }
                if (classname.contains(".activity.MainActivity")){
                    // MainActivity also receives the value as an int under the same key; "?tab=2"
                    // puts the string "2" above and the int 2 here.
                    bundle.putInt(decodeUrl.substring(decodeUrl.lastIndexOf("?") + 1, decodeUrl.indexOf("=")), Integer.parseInt(decodeUrl.substring(decodeUrl.lastIndexOf("=") + 1, decodeUrl.length())));
                }
                try {
                    ActivityJump.jumpActivity(YouShengxiaoWebViewActivity.this, Class.forName(classname), bundle);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                return true;
            } else if (decodeUrl.contains("parentschatvote://voteAction")){
                // Voting needs a login; when logged in the link is simply consumed.
                if (!LoginUtil.isLogin(YouShengxiaoWebViewActivity.this)) {
                    ActivityJump.jumpActivity(YouShengxiaoWebViewActivity.this, LoginActivity.class);
                }
                return true;
            } else if (decodeUrl.contains("parentschatyingyan://recordAction")) {
                if (!LoginUtil.isLogin(YouShengxiaoWebViewActivity.this)) {
                    ActivityJump.jumpActivity(YouShengxiaoWebViewActivity.this, LoginActivity.class);

                } else {
                    questionId = decodeUrl.replace("parentschatyingyan://recordAction?questionId=", "");
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // The recording fragment replaces whatever is in R.id.fragment; source 1 and
                    // the question id go with it, and the recorded URL comes back as an "mp3Url"
                    // event.
                    Mp3RecordFragment fragment = new Mp3RecordFragment("");
                    Bundle bundle = new Bundle();
                    bundle.putShort("source", (short) 1);
                    bundle.putString("question_id", questionId);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.fragment, fragment);
                    // commitAllowingStateLoss lets the swap go ahead even if the activity state
                    // has already been saved.
                    transaction.commitAllowingStateLoss();

                }
                return true;
            }else {
                return false;
            }


        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            LoadingUtil.hidding();
            view.loadUrl("JavaScript:window.location.assign('img://'+document.getElementsByTagName('img')[0].src)");
            // Sends the page's meta description to showDescription through the nativeMetod bridge.
            view.loadUrl("javascript:window.nativeMetod.showDescription(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
            //只有服务包内容页显示标题栏
            if (!TextUtils.isEmpty(url)) {
                // The title bar, with its back and share buttons, shows only while the URL
                // contains the configured content URL.
                if (url.contains(configinfo.getServiceWrapContentUrl())) {
                    llTitle.setVisibility(View.VISIBLE);
                } else {
                    llTitle.setVisibility(View.GONE);
                }
            }
            super.onPageFinished(view, url);

        }


        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);


        }
    }
    private void getOrderIfo(String productId) {
        if (CommitProductIdliststo != null) {
            CommitProductIdliststo.clear();
        }
        CommitProductId commitProductId = new CommitProductId();
        commitProductId.setProductId(productId);
        commitProductId.setItemCount(1);
        // One order line: the product from the payAction URL with a quantity of 1.
        CommitProductIdliststo.add(commitProductId);

        WhriteOrderService service = new WhriteOrderService();
        service.whriteOrder(null, CommitProductIdliststo, catogary,null, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object result) {
                // The spinner is hidden here whether the order succeeds or fails.
                LoadingUtil.hidding();
                if (success) {
                    orderinfo = (OrderInfo) result;
                    payDialog = new PayDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("category", catogary);
                    bundle.putSerializable("order_id", orderinfo.getOrderId());
                    bundle.putSerializable("actual_amount", orderinfo.getActuralAmount());
                    bundle.putSerializable("total_amount", orderinfo.getTotalAmount());
                    bundle.putSerializable("valid_note_count", orderinfo.getValidNoteCount());
                    bundle.putBoolean("timer", true);
                    payDialog.setArguments(bundle);
                    // PayDialog reports back through update(); a back-key report sends the user to
                    // their orders.
                    payDialog.setListener(YouShengxiaoWebViewActivity.this);
                    payDialog.show(getSupportFragmentManager());
                } else {

                    // On failure, the result is taken to be a message string and shown as a toast.
                    Toast.makeText(YouShengxiaoWebViewActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }


            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A chooser result with no waiting callback is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }


        // Every activity result is also passed to the open PayDialog so it can handle results from
        // its own payment flow.
        if (payDialog != null) {
            payDialog.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void sendApi() {
        LoadingUtil.showLoading(this);
        // Checks the order created in getOrderIfo; only a confirmed payment calls the page's
        // paySuccess().
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean success, int resultCode, Object re) {

                LoadingUtil.hidding();
                if (success) {
                    webview.loadUrl("javascript:paySuccess()");
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        LoadingUtil.hidding();
        // Matches the register in onCreate, so no more events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (payDialog != null) {
            payDialog.dismissAllowingStateLoss();

        }
        if (webview!=null) {
            // Loading about:blank stops the current page and its scripts as the activity goes
            // away.
            webview.loadUrl("about:blank");
        }
        super.onDestroy();

    }

    @Override
    public void update(short what, Object arg) {
        // The dialog's back-key signal closes it and opens MyOrderActivity with state 1; other
        // signals are ignored.
        if (what == PayDialog.TYPE_KEYCODE_BACK) {
            if (payDialog != null) {
                payDialog.dismissAllowingStateLoss();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("state", 1);
            ActivityJump.jumpActivity(this, MyOrderActivity.class, bundle);
        }
    }




}
