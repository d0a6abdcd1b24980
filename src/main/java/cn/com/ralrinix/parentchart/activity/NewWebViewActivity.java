/*
 * Shows a web page in a WebView and links it to native screens. The URL, optional title and from
 * marker come from the intent extras, and a logged-in user on a page Config.isOwnPage accepts gets
 * the user id and token appended as query parameters. The WebViewClient intercepts custom-scheme
 * links to open native activities, the login screen or a recording fragment. After each page load
 * it injects scripts that report the first image and the description meta back, which share()
 * combines with the page title. Page file inputs go through an image chooser, and EventBus events
 * either reload after login or pass a finished recording to the page.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.mp3.Mp3RecordFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MD5Util;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.ShareService;

import com.obravex.common.dialog.LoadingUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 网页的加载
 */
public class NewWebViewActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * Base URL from the extras, without the appended user parameters, and also the link that gets
     * shared.
     */
    private String url;
    private String title;
    /**
     * Pending file-input callback for the single-Uri chooser path. It is cleared after it is
     * answered once.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser. When set, it takes precedence over uploadMessage in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Last title reported by the page, used as the share title even when a fixed title is shown in
     * the header.
     */
    private String urltitle;
    private boolean isShare;
    private String description;
    private PopupWindow popupWindow;
    private String uuid;
    /**
     * Set by the recordAction link and sent back to the page together with the recording URL on
     * the mp3Url event.
     */
    private String questionId;
    /**
     * Marker from the extras. The value "advert" makes back navigation open MainActivity before
     * finishing.
     */
    private String from;
    private String pictureurl;
    /**
     * Records that showSharePopu hid the floating audio view, so the dismiss listener knows to
     * show it again.
     */
    private boolean isPlay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_member);
        ButterKnife.bind(this);
        // The loading indicator stays up until onPageFinished hides it.
        LoadingUtil.showLoading(this);

        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setImageResource(R.mipmap.shareblack);

        // getExtras() is dereferenced without a check, so the activity must be started with
        // extras.
        url = getIntent().getExtras().getString("url");
        isShare = getIntent().getExtras().getBoolean("isShare", false);

        if (getIntent().getExtras().getString("title") != null) {
            title = getIntent().getExtras().getString("title");
            textTitle.setText(title);
        }

        if (getIntent().getExtras().getString("from") != null) {
            from = getIntent().getExtras().getString("from");
        } else {
            from = null;
        }

        // A true isShare extra hides the share button that was just made visible.
        if (isShare) {

            imgSearch.setVisibility(View.GONE);

        }

        initView();
        // Registration happens after initView, so login and recording events can only arrive once
        // the WebView is set up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // Same back behaviour as the back image in onClick: an "advert" origin opens MainActivity
        // first, and any origin then finishes.
        if (from != null && !TextUtils.isEmpty(from)) {
            if (from.equals("advert")) {
                ActivityJump.jumpActivity(this, MainActivity.class);
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * Also re-run on a loginsuccess event, so it reapplies the settings and clients and reloads
     * the URL, now with the user parameters.
     */
    private void initView() {
        // WebView设置缓存
        WebSettings settings = webview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // 设置编码
        settings.setDefaultTextEncodingName("utf-8");
        // Exposes this activity to page scripts as window.nativeMetod. The description script in
        // onPageFinished calls showDescription through it.
        webview.addJavascriptInterface(this, "nativeMetod");
        // 支持请求Https中的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content such as images on API 21 and later.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (LoginUtil.isLogin(this) && Config.isOwnPage(url)) {
            // Picks the separator from whether the URL already has a query. For example page?a=1
            // becomes page?a=1&extra=<userId>&extras=<token>, and page becomes
            // page?extra=<userId>&extras=<token>.
            if (url.contains("?")) {
                webview.loadUrl(url + "&extra=" + BTPreferences.getInstance(this).getmUser().getUserId()
                        + "&extras=" + BTPreferences.getInstance(this).getmUser().getToken());
            } else {
                webview.loadUrl(url + "?extra=" + BTPreferences.getInstance(this).getmUser().getUserId()
                        + "&extras=" + BTPreferences.getInstance(this).getmUser().getToken());
            }
        } else {
            webview.loadUrl(url);
        }
        webview.setWebViewClient(new myWebViewClient());

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String titlestr) {
                super.onReceivedTitle(view, titlestr);
                urltitle = titlestr;
                if (getIntent().getExtras().getString("title") == null) {
                    textTitle.setText(titlestr);
                }
            }

            // These openFileChooser overloads carry no @Override because they are not part of the
            // public WebChromeClient API. Each stores the single-Uri callback and opens the
            // chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;

                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // Returning true tells the WebView this callback will be answered, which
                // onActivityResultAboveL does with a result or with null.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();

                return true;
            }
        };
        webview.setWebChromeClient(webChromeClient);
    }

    /**
     * Limits the picker to openable image content. The request code lets onActivityResult tell
     * this result apart from others.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is pending, for example after a result was already delivered, so there is
            // nothing to answer.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or a missing intent yields null, which tells the page no file was
            // chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (uploadMessageAboveL != null) {

                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared so a later result cannot reach a callback that was already answered.
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null when the user cancels, and the callback is still invoked with null so the
        // page's file request completes.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result fills one array slot per clip item. If a single data URI
                // is also present, the check below replaces the array with just that URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Decides which link navigations the WebView handles itself (return false) and which the app
     * consumes (return true), and injects the image and description scripts after each load.
     */
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String parsedUrl = null;
            // Decoding first lets the prefix and query checks work on percent-encoded links. A
            // malformed escape throws IllegalArgumentException, and the raw URL is then used
            // unchanged.
            try {
                parsedUrl = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                parsedUrl = url;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                parsedUrl = url;
            }
            // Intercepts the navigation that onPageFinished triggers, keeping the image address
            // and cancelling the load so the page stays where it is.
            if (parsedUrl.startsWith("img://")) {
                Log.e("Tag", "url===" + parsedUrl);
                pictureurl = parsedUrl.replace("img://", "");
                return true;
            }
            //判断请求是否是原生页面的跳转
            if (parsedUrl.contains("obravex://normal/")) {
                // Native jumps are only honoured from a page Config.isOwnPage accepts. From any
                // other page the link is swallowed.
                if (!Config.isOwnPage(view.getUrl())) {
                    return true;
                }
                //跳转页面
                Bundle mBundle = new Bundle();
                // Holds the text after the article-detail prefix, or the whole decoded link when
                // that prefix is absent.
                mBundle.putString("articleID", parsedUrl.replace("obravex://normal/ArticleDetailViewController?articleID=", ""));
                int queryIndex = parsedUrl.indexOf("?") < 0 ? parsedUrl.length() : parsedUrl.indexOf("?");
                // The last path segment up to the query is appended straight to the package name,
                // so it must start with a dot. For example
                // ".../normal/.activity.MainActivity?tab=2" gives
                // "cn.com.ralrinix.parentchart.activity.MainActivity".
                String jumpUrl = "cn.com.ralrinix.parentchart" + parsedUrl.substring(parsedUrl.lastIndexOf("/") + 1, queryIndex);
                if (parsedUrl.contains("=")){
                    // Reads at most two query pairs. For "?a=1&b=2", the first key runs from "?"
                    // to the first "=" ("a") and its value to the first "&" ("1"); the second key
                    // runs from "&" to the last "=" ("b") and its value from there to the end
                    // ("2").
                    if (parsedUrl.substring(parsedUrl.lastIndexOf("?")+1, parsedUrl.length()).contains("&")){
                        mBundle.putString(parsedUrl.substring(parsedUrl.lastIndexOf("?")+1,parsedUrl.indexOf("=")), parsedUrl.substring(parsedUrl.indexOf("=")+1,parsedUrl.indexOf("&")));
                        mBundle.putString(parsedUrl.substring(parsedUrl.indexOf("&")+1,parsedUrl.lastIndexOf("=")),parsedUrl.substring(parsedUrl.lastIndexOf("=")+1,parsedUrl.length()));

                    }else{
                    // With a single pair such as "?id=5", this stores "id" mapped to "5".
                    mBundle.putString(parsedUrl.substring(parsedUrl.lastIndexOf("?")+1,parsedUrl.indexOf("=")), parsedUrl.substring(parsedUrl.lastIndexOf("=")+1,parsedUrl.length()));
                }}
                if (jumpUrl.contains(".activity.MainActivity")){
                    // MainActivity gets the value as an int under the same key, which replaces the
                    // String stored above. For example "?tab=2" becomes putInt("tab", 2).
                    mBundle.putInt(parsedUrl.substring(parsedUrl.lastIndexOf("?")+1,parsedUrl.indexOf("=")), Integer.parseInt(parsedUrl.substring(parsedUrl.lastIndexOf("=")+1,parsedUrl.length())));
                }
                try {
                    // The class is resolved by name at run time. An unknown name is only logged,
                    // and the link is still consumed.
                    ActivityJump.jumpActivity(NewWebViewActivity.this, Class.forName(jumpUrl), mBundle);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (parsedUrl.contains("parentschatvote://voteAction")) {
                // The vote link is always consumed; the only native action is sending a logged-out
                // user to login.
                if (!LoginUtil.isLogin(NewWebViewActivity.this)){
                    ActivityJump.jumpActivity(NewWebViewActivity.this, LoginActivity.class);
                }
            } else if (parsedUrl.contains("parentschatyingyan://recordAction")) {  //	跳转原生录音
                if (!LoginUtil.isLogin(NewWebViewActivity.this)){
                    ActivityJump.jumpActivity(NewWebViewActivity.this, LoginActivity.class);
                }else {
                    // Whatever follows the recordAction prefix is kept as the question id and sent
                    // back later with the recording URL.
                    questionId = parsedUrl.replace("parentschatyingyan://recordAction?questionId=", "");
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();  // 开启Fragment事务
                    Mp3RecordFragment fragment = new Mp3RecordFragment("");
                    Bundle bundle = new Bundle();
                    // The fragment receives a source flag and the question id as arguments, and
                    // replaces whatever is in R.id.fragment.
                    bundle.putShort("source", (short) 1);
                    bundle.putString("question_id", questionId);
                    fragment.setArguments(bundle);
                    ft.replace(R.id.fragment, fragment);
                    // Allowing state loss lets the commit go through even if the activity state
                    // has already been saved.
                    ft.commitAllowingStateLoss();
                }
            } else {
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished load and hides the indicator shown in onCreate.
            LoadingUtil.hidding();
            //自定义需要调用的js函数
            view.loadUrl("JavaScript:window.location.assign('img://'+document.getElementsByTagName('img')[0].src)");
            // Sends the page's description meta content to showDescription through the nativeMetod
            // bridge.
            view.loadUrl("javascript:window.nativeMetod.showDescription(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
            super.onPageFinished(view, url);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    /**
     * EventBus delivers events to methods with this name on the main thread, so the WebView can be
     * touched here directly.
     */
    public void onEventMainThread(AnyEventBus event) {
        String EVENT = event.getDiscribe();
        if (EVENT != null) {
            if (EVENT.equals("loginsuccess")) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    initView();
                }
            } else if (EVENT.equals("mp3Url")) {
                // Combines the recording URL with the questionId stored by the recordAction link
                // and hands both to the page's receiveRecord function.
                String mp3Url = (String) event.getContent();
                webview.loadUrl("javascript:receiveRecord('" + questionId + "','" + mp3Url + "')");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Loading a blank page before super.onDestroy stops the current page's content.
            webview.loadUrl("about:blank");
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.img_back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (from != null && !TextUtils.isEmpty(from)) {
                    if (from.equals("advert")) {
                        ActivityJump.jumpActivity(this, MainActivity.class);
                    }
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.img_search:
                // Builds a fresh token from the current time's MD5 hash on every press of the
                // share button.
                uuid = MD5Util.Md5(System.currentTimeMillis() + "");
                //是否登录过
                if (LoginUtil.isLogin(this)) {
                    // A logged-in user first goes through ShareService; the popup opens only on
                    // success, and otherwise the returned message is shown as a toast.
                    new ShareService().share("RecommandBonusCoupon", 8, uuid, new OnResultlistener() {
                        @Override
                        public void onResult(boolean result, int code, Object message) {
                            if (result) {
                                showSharePopu();
                            } else {
                                Toast.makeText(NewWebViewActivity.this, (String) message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    showSharePopu();
                }
                break;
        }
    }

    public void sendInfoToJs(final String uuid) {
        // Posting puts the loadUrl call on the WebView's UI thread no matter which thread calls
        // this method.
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:share('" + uuid + "')");
            }
        });
    }

    //分享的弹框
    private void showSharePopu() {
        // While the share popup is open, a visible floating audio view is hidden. isPlay remembers
        // this so the dismiss listener can show it again.
        if (App.instance.isShowFloatingView) {
            isPlay = true;
            App.instance.isShowFloatingView = false;
            ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
        }

        // llBg is a background that fades in under the popup and fades out again in the dismiss
        // listener.
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this,
                R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        //设置焦点
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        //设置监听
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back dismisses the popup. Returning false still lets other handlers see the key
                // event.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });

        contentView.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        contentView.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        contentView.findViewById(R.id.text_cancle).setOnClickListener(clickListener);

        popupWindow = MyPopupWindow.createPopupWindowTo(NewWebViewActivity.this, contentView, llBg);
        //关闭的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(NewWebViewActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);

                // Only restores the floating view if this popup was the one that hid it, then
                // clears the flag for the next popup.
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    //分享朋友圈的点击监听
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The popup is closed before any share starts, so the cancel case needs no further
            // work.
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.ll_friend:
                    // 0 selects the WEIXIN platform and 1 selects WEIXIN_CIRCLE in share().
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

    /**
     * Only a successful share does anything: it tells the page via sendInfoToJs. Start, error and
     * cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            String uuid = "";
            // The page receives "userId&token" only when the user is logged in and the current
            // page passes Config.isOwnPage; otherwise it receives an empty string.
            if (LoginUtil.isLogin(NewWebViewActivity.this) && Config.isOwnPage(webview.getUrl())) {
                uuid = BTPreferences.getInstance(NewWebViewActivity.this).getmUser().getUserId() + "&" + BTPreferences.getInstance(NewWebViewActivity.this).getmUser().getToken();
            } else {
                uuid = "";
            }
            sendInfoToJs(uuid);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    private void share(int toFriend) {
        // Nothing is shared until the WebView has a current URL.
        if (TextUtils.isEmpty(webview.getUrl())) {
            return;
        }

        // Shares the base URL from the extras, without the user parameters added in initView,
        // titled with the last page title.
        UMWeb web = new UMWeb(url);
        web.setTitle(urltitle);//标题
        Log.e("Tag", "pictureurl==" + pictureurl);
        if (description != null && !TextUtils.isEmpty(description)) {
            web.setDescription(description);//描述
        } else {
            // When the page gave no description, a few spaces are used instead of leaving the
            // description empty.
            web.setDescription("    ");//描述
        }
        // Falls back to a fixed thumbnail when no first image was captured from the page.
        if (pictureurl != null && !TextUtils.isEmpty(pictureurl)) {
            web.setThumb(new UMImage(NewWebViewActivity.this, pictureurl));
        } else {
            web.setThumb(new UMImage(NewWebViewActivity.this, "https://images.obravex.com/parentspoketfortransparent.png"));
        }
        if (toFriend == 0) {
            new ShareAction(NewWebViewActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else {
            new ShareAction(NewWebViewActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        }

    }

    /**
     * Called from page script through the nativeMetod bridge. The stored description becomes the
     * share text in share().
     */
    @JavascriptInterface
    public void showDescription(String des) {
        description = des;
        Log.e("Tag", "description==" + description);
    }
}
