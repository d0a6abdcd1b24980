/*
 * Shows a web page in a WebView and connects it to native features: user credentials on the app's
 * own pages, custom-scheme links that open activities or the login screen, image picking for page
 * file inputs, and sharing through the Umeng library. onCreate reads the intent extras, then
 * initView configures the WebView and its two clients and loads the page. When a page finishes,
 * injected scripts return the first image URL and the meta description to fields that share()
 * reads later. A login event from EventBus reloads the page, and a successful share is reported
 * back to the page's JavaScript.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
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
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MD5Util;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.ShareService;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 特殊web跳转
 */

public class SpecialWebViewActivity extends BaseActivity {

    /**
     * Request code that links onActivityResult to the chooser started by openImageChooserActivity.
     * Results with any other code are ignored.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 100000;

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
     * Pending callbacks from the page's file input, one per WebView callback style. Each is
     * cleared after it receives a value, so the page is answered only once.
     */
    private ValueCallback<Uri> uploadMessage; // for <5.0
    private ValueCallback<Uri[]> uploadMessageAboveL;// for >=5.0
    /**
     * from, when it equals "advert", makes back navigation open MainActivity before finishing.
     */
    private String url, from;
    private String title, description, uuid, pictureurl, urltitle;
    private PopupWindow popupWindow;
    /**
     * Set only when this activity hid the app's floating view, so the dismiss listener restores
     * the view only in that case.
     */
    private boolean isPlay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_member);
        ButterKnife.bind(this);
        // The loading indicator stays up until onPageFinished hides it.
        WhitwLoadingUtil.showLoading(this);
        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setImageResource(R.mipmap.sandian);

        // getExtras() is used without a null check, so the launching intent must carry extras that
        // include "url".
        url = getIntent().getExtras().getString("url");
        // A title extra takes priority over the page title; onReceivedTitle checks the same extra
        // before overwriting the text.
        if (getIntent().getExtras().getString("title") != null) {
            title = getIntent().getExtras().getString("title");
            textTitle.setText(title);
        }
        if (getIntent().getExtras().getString("from") != null) {
            from = getIntent().getExtras().getString("from");
        } else {
            from = null;
        }
        // Must run after ButterKnife.bind, because initView uses the bound webview.
        initView();

        // Lets onEventMainThread receive login events; onDestroy undoes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // A null or empty from just closes the activity. "advert" also opens MainActivity first,
        // and any other value only finishes. This matches the back icon in onClick.
        if (from == null || TextUtils.isEmpty(from)) {
            finish();
            return;
        }
        if (from.equals("advert")) {
            ActivityJump.jumpActivity(this, MainActivity.class);
        }
        finish();
    }

    /**
     * Also runs again after login, which rebuilds both clients and reloads the page so the
     * credentials get appended.
     */
    private void initView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //设置编码
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Makes this activity's @JavascriptInterface methods callable from page scripts as
        // window.nativeMetod; showDescription is the only one here.
        webview.addJavascriptInterface(this, "nativeMetod");

        // The user id and token are appended only for a logged-in user on an own page. For
        // example, "page?a=1" with id 7 and token t becomes "page?a=1&extra=7&extras=t". Without a
        // '?', the first separator is '?' instead.
        if (LoginUtil.isLogin(this) && Config.isOwnPage(url)) {
            if (url.contains("?")) {
                webview.loadUrl(url + "&extra=" + BTPreferences.getInstance(this).getmUser().getUserId() +
                        "&extras=" + BTPreferences.getInstance(this).getmUser().getToken());
            } else {
                webview.loadUrl(url + "?extra=" + BTPreferences.getInstance(this).getmUser().getUserId() +
                        "&extras=" + BTPreferences.getInstance(this).getmUser().getToken());
            }
        } else {
            webview.loadUrl(url);
        }
        webview.setWebViewClient(new myWebViewClient());
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {//当网页title改变时会回调该方法
                super.onReceivedTitle(view, title);
                // Stored as the share title, whether or not it is shown in the header.
                urltitle = title;
                if (getIntent().getExtras().getString("title") == null) {
                    textTitle.setText(title);
                }
            }

            // 5.0以下版本的文件选择
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                // Each overload keeps the single-URI callback and opens the same image chooser.
                // onActivityResult later delivers one Uri, or null.
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            /**
             * For Android >= 5.0
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams
                    fileChooserParams) {
                // Returning true tells the WebView that the callback will be answered.
                // onActivityResultAboveL answers it, even with null on cancel.
                uploadMessageAboveL = valueCallback;
                openImageChooserActivity();
                return true;
            }
        };
        webview.setWebChromeClient(client);

    }

    /**
     * 打开图片选择activity
     */
    private void openImageChooserActivity() {
        // Opens any app that can return an openable image. The result comes back to
        // onActivityResult under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is waiting for a file, so the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            // null when the user cancels or no intent comes back. This value is used only for the
            // single-URI callback.
            Uri result = intent == null || resultCode != android.app.Activity.RESULT_OK ? null : intent.getData();
            // When both callbacks are set, the array-style callback takes priority.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * web回调文件上传接口5.0及以上版本的回调方法
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        // results stays null on cancel or when no intent returns, and the callback receives that
        // null as "no file".
        Uri[] results = null;
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Clip data holds one Uri per item when several images are picked.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any array built from the clip data, so the
                // callback then gets a one-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    class myWebViewClient extends WebViewClient {//webview内打开

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching runs on the decoded URL. If decoding fails, the raw URL is used.
            String decode;
            try {
                decode = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                decode = url;
            }
            if (decode.startsWith("img://")) {
                pictureurl = decode.replace("img://", "");
                return true;
            } else if (decode.contains("obravex://normal/")) {
                // Native-link schemes are honoured only while the current page is an own page;
                // elsewhere the link is swallowed.
                if (!Config.isOwnPage(view.getUrl())) {
                    return true;
                }
                Bundle bundle = new Bundle();
                String packageName = "cn.com.ralrinix.parentchart";
                // When the ArticleDetailViewController prefix is absent, replace changes nothing,
                // so articleID then holds the whole decoded URL.
                bundle.putString("articleID", decode.replace("obravex://normal/" +
                        "ArticleDetailViewController?articleID=", ""));
                int queryIndex = decode.indexOf("?");
                String className = packageName + decode.substring(decode.lastIndexOf("/") + 1,
                        queryIndex < 0 ? decode.length() : queryIndex);
                // Query slicing expects one or two pairs. For "?a=1&b=2", key "a" runs from after
                // the last '?' to the first '=', and value "1" runs to the first '&'. Key "b" runs
                // from after the first '&' to the last '=', with value "2".
                if (decode.contains("=")) {
                    if (decode.substring(decode.lastIndexOf("?") + 1, decode.length()).contains("&")) {
                        bundle.putString(decode.substring(decode.lastIndexOf("?") + 1, decode.indexOf("=")), decode
                                .substring(decode.indexOf("=") + 1, decode.indexOf("&")));
                        bundle.putString(decode.substring(decode.indexOf("&") + 1, decode.lastIndexOf("=")), decode
                                .substring(decode.lastIndexOf("=") + 1, decode.length()));

                    } else {
                        bundle.putString(decode.substring(decode.lastIndexOf("?") + 1, decode.indexOf("=")), decode
                                .substring(decode.lastIndexOf("=") + 1, decode.length()));
                    }
                }
                // MainActivity also gets the last value as an int under the same key, which
                // replaces the string in the Bundle. For example, "tab=2" gives putInt("tab", 2),
                // and a non-numeric value is only logged.
                if (className.contains(".activity.MainActivity")) {
                    try {
                        bundle.putInt(decode.substring(decode.lastIndexOf("?") + 1, decode.indexOf("=")), Integer
                                .parseInt(decode.substring(decode.lastIndexOf("=") + 1, decode.length())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // An unknown class is logged and nothing opens, but the link is still treated
                    // as handled.
                    ActivityJump.jumpActivity(SpecialWebViewActivity.this, Class.forName(className), bundle);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (decode.contains("parentschatvote://voteAction")) {
                // Vote links open the login screen only for logged-out users. The link is consumed
                // either way.
                if (!LoginUtil.isLogin(SpecialWebViewActivity.this)) {
                    ActivityJump.jumpActivity(SpecialWebViewActivity.this, LoginActivity.class);
                }
            } else {
                // Any other URL loads normally inside the WebView.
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
            view.loadUrl("JavaScript:window.location" +
                    ".assign('img://'+document.getElementsByTagName('img')[0].src)");
            view.loadUrl("javascript:window.nativeMetod.showDescription(document.querySelector('meta[name=" +
                    "\"description\"]').getAttribute('content'));");
            // Hides the indicator shown in onCreate. This runs on every page finish, including
            // pages reached by links.
            WhitwLoadingUtil.hidding();
            super.onPageFinished(view, url);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    public void onEventMainThread(AnyEventBus event) {
        String eventTag = event.getDiscribe();
        if (eventTag != null && eventTag.equals("loginsuccess")) {
            // With no url there is nothing to reload. Otherwise initView reloads the page so it
            // carries the new user id and token.
            if (url == null || TextUtils.isEmpty(url)) {
                return;
            }
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.img_back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (from == null || TextUtils.isEmpty(from)) {
                    finish();
                    return;
                }
                if (from.equals("advert")) {
                    ActivityJump.jumpActivity(this, MainActivity.class);
                }
                finish();
                break;
            case R.id.img_search:
                // The uuid is an MD5 of the current time in milliseconds. The same value goes to
                // the server share call and into the shared link as uniqueToken, which pairs the
                // two.
                uuid = MD5Util.Md5((System.currentTimeMillis() + ""));
                // Logged-in users see the share panel only after the server call succeeds; on
                // failure, msg is shown as a toast. Logged-out users get the panel directly.
                if (LoginUtil.isLogin(this)) {
                    ShareService service = new ShareService();
                    service.share("RecommandBonusCoupon", 8, uuid, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int erroCode, Object msg) {
                            if (isSuccess) {
                                showSharePopu();
                            } else {
                                Toast.makeText(SpecialWebViewActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    showSharePopu();
                }
                break;
        }
    }

    private void showSharePopu() {
        // Hides the floating view while the panel is open and records this in isPlay, so the
        // dismiss listener can restore it.
        if (App.instance.isShowFloatingView) {
            isPlay = true;
            App.instance.isShowFloatingView = false;
            ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
        }

        // llBg is the dimmed backdrop. It fades in here and fades out in onDismiss.
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The Back key inside the panel dismisses it. Returning false still lets the key
                // event propagate.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        view.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        view.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        // Kept in a field so the key listener and clickListener can dismiss this panel.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, view, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation
                        (SpecialWebViewActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    // The two message flags are combined with bitwise OR, so one broadcast both
                    // shows the view and starts its rotation.
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The panel closes before sharing starts. Choices 0 and 1 map to the two share targets
            // in share().
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.ll_friend: //微信好友
                    share(0);
                    break;
                case R.id.ll_friendquan://朋友圈
                    share(1);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享回调
            String userid = "";
            // The page's share function gets "userId&token" when the user is logged in on an own
            // page, and an empty string otherwise.
            if (LoginUtil.isLogin(SpecialWebViewActivity.this) && Config.isOwnPage(webview.getUrl())) {
                userid = BTPreferences.getInstance(SpecialWebViewActivity.this).getmUser().getUserId() + "&" +
                        BTPreferences.getInstance(SpecialWebViewActivity.this).getmUser().getToken();
            }
            sendInfoToJs(userid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void share(int which) {
        UMWeb web;
        // The link is built from the url given at launch, not the page currently shown. For
        // example, "page?a=1" becomes "page?a=1&uniqueToken=" followed by the uuid.
        if (url.contains("?")) {
            web = new UMWeb(url + "&uniqueToken=" + uuid);
        } else {
            web = new UMWeb(url + "?uniqueToken=" + uuid);
        }
        web.setTitle(urltitle);//标题
        // A null or empty description is replaced by a string of spaces rather than sent empty.
        if (description == null || TextUtils.isEmpty(description)) {
            web.setDescription("    ");//描述
        } else {
            web.setDescription(description);
        }
        // With no captured image, a fixed logo image is used as the thumbnail.
        if (pictureurl == null || TextUtils.isEmpty(pictureurl)) {
            web.setThumb(new UMImage(this, "https://images.app.example/logo_transparent.png"));
        } else {
            web.setThumb(new UMImage(this, pictureurl));
        }
        // 0 shares to the WEIXIN target and any other value to WEIXIN_CIRCLE; both report to
        // shareListener.
        if (which == 0) {
            new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else {
            new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
        }
    }

    /**
     * 发消息给JS
     */

    public void sendInfoToJs(final String info) {
        // Posting moves the loadUrl call onto the WebView's UI thread, where WebView methods must
        // run.
        webview.post(new Runnable() {
            @Override
            public void run() {
                // Calls the page's global share function with info as a single-quoted string
                // argument.
                webview.loadUrl("javascript:share('" + info + "')");
            }
        });
    }

    /**
     * js调用原生方法
     */
    @JavascriptInterface
    public void showDescription(String description) {
        // Called by the script injected in onPageFinished. The stored text becomes the share
        // description in share().
        this.description = description;
    }
}
