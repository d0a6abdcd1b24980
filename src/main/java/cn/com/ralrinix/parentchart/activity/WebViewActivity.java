/*
 * Shows a web page in a WebView and bridges it to native features. The page comes from the
 * intent's "url" extra, and for the app's own pages the logged-in user's id, token and city are
 * added to it. shouldOverrideUrlLoading catches custom-scheme navigations to start a payment, open
 * a native screen, require login or show a recorder fragment. Results go back to the page as
 * JavaScript calls: receiveRecord after an "mp3Url" EventBus event, paySuccess after a
 * "paySuccess" event and a server check, and share after a share completes. Each finished page
 * reports its first image and meta description, which join the received title and a fresh uuid to
 * build the share card.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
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
import cn.com.ralrinix.parentchart.bean.CommitProductId;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.dialog.PayDialog;
import cn.com.ralrinix.parentchart.mp3.Mp3RecordFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MD5Util;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.ShareService;
import cn.com.ralrinix.parentchart.web.service.WhriteOrderService;

import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.LogUtil;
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

public class WebViewActivity extends BaseActivity implements IUIEventListener {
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
    private String url;
    private String pictureurl;
    private String title;
    /**
     * Set by the page through showDescription after each load. When it is null or empty, share
     * falls back to a blank description.
     */
    private String description;
    private PopupWindow popupWindow;
    /**
     * Only one of these two callbacks is pending per chooser request. The openFileChooser
     * overloads fill uploadMessage and onShowFileChooser fills uploadMessageAboveL; each is
     * cleared once it has received its value.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private boolean isShare;
    private String shareUrl;
    /**
     * Records that showSharePopu hid the floating audio view, so the popup's dismiss listener
     * shows it again only in that case.
     */
    private boolean isPlay;
    /**
     * The value "advert" makes back navigation open MainActivity before this activity finishes.
     */
    private String from;
    private boolean isNeedUserInfo = true;
    /**
     * Regenerated on every share-icon tap and appended to the shared page URL as uniqueToken.
     */
    private String uuid; //用户分享唯一标识
    /**
     * productId and catogary come from a payAction URL. When that URL lacks '?' or '&',
     * getOrderIfo reuses the previous productId, and catogary keeps its previous value or 6.
     */
    private String productId;
    private OrderInfo orderinfo;
    private PayDialog payDialog;
    private int catogary = 6;
    /**
     * Set by a recordAction navigation and sent back with the recording in receiveRecord.
     */
    private String questionId;

    /**
     * Request code shared by both chooser paths. onActivityResult also passes results to
     * payDialog.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_member);
        ButterKnife.bind(this);
        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setImageResource(R.mipmap.shareblack);
        // url is dereferenced just below, so the intent must carry extras with a "url" string.
        url = getIntent().getExtras().getString("url");
        isShare = getIntent().getExtras().getBoolean("isShare", false);
        shareUrl = getIntent().getExtras().getString("shareUrl");
        isNeedUserInfo = getIntent().getExtras().getBoolean("isNeedUserInfo", true);
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "http://" + url;
        }
        if (getIntent().getExtras().getString("title") != null) {
            title = getIntent().getExtras().getString("title");
            textTitle.setText(title);
        }
        if (getIntent().getExtras().getString("from") != null) {
            from = getIntent().getExtras().getString("from");
        } else {
            from = null;
        }
        // isShare hides the share icon that was just made visible.
        if (isShare) {
            imgSearch.setVisibility(View.GONE);
        }
        // onPageFinished hides this indicator once the first page loads.
        LoadingUtil.showLoading(this);
        initView();
        // Registration is what makes onEventMainThread receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon in onClick: "advert" first opens MainActivity, and every
        // other case only finishes.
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
     * Configures the WebView and loads the page. A "loginsuccess" event calls this again, so the
     * reload can carry the user parameters.
     */
    private void initView() {
        WebSettings settings = webview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);// 解决图片不显示
        settings.setDefaultTextEncodingName("utf-8");
        // Exposes this activity to page scripts as window.nativeMetod. On API 17 and later only
        // methods annotated @JavascriptInterface are reachable, which here means showDescription.
        webview.addJavascriptInterface(this, "nativeMetod");
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, compatibility mode lets an https page load some http
            // subresources, such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new myWebViewClient());
        // The title reported by the page is always kept in urltitle for the share card. It is
        // shown in the header only when the intent supplied no title.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                urltitle = title;
                if (getIntent().getExtras().getString("title") == null) {
                    textTitle.setText(title);

                }

            }

            // These overloads carry no @Override because older WebViews find them by signature, so
            // their parameter lists must stay as they are.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String
                    acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String
                    acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Returning true commits to calling filePathCallback later; onActivityResultAboveL
            // does that exactly once.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                    filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        };
        webview.setWebChromeClient(webChromeClient);
        // The extra, extras and city parameters are appended only when the user is logged in,
        // isNeedUserInfo is true and Config.isOwnPage accepts the URL. For example, "p?x=1"
        // becomes "p?x=1&extra=<id>&extras=<token>&city=<city>", and a URL with no '?' starts the
        // list with '?'.
        if(LoginUtil.isLogin(this)&&isNeedUserInfo&&Config.isOwnPage(url)){
            if(url.contains("?")){
                webview.loadUrl(url+"&extra="+BTPreferences.getInstance(this).getmUser().getUserId()+"&extras="+BTPreferences.getInstance(this).getmUser().getToken()+"&city="+CommonPreference.getCity());
            }else{
                webview.loadUrl(url+"?extra="+BTPreferences.getInstance(this).getmUser().getUserId()+"&extras="+BTPreferences.getInstance(this).getmUser().getToken()+"&city="+CommonPreference.getCity());
            }
        }else{
            webview.loadUrl(url);
        }
    }

    /**
     * Asks for any openable image through a system chooser; the result returns to
     * onActivityResult.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(
                Intent.createChooser(i,"Image Chooser"),
                FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Returns early when no chooser callback is pending. For this request code, that also
            // skips forwarding to payDialog.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // result is null on cancel or missing data. Delivering null still completes the page's
            // pending request.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The array-based path takes precedence when both callbacks are set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        // Payment screens also report through onActivityResult, so results reaching this point go
        // to the dialog while it exists.
        if(payDialog!=null){
            payDialog.onActivityResult(requestCode,resultCode,intent);
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // results stays null on cancel or a missing intent; the callback still receives that null.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData carries multiple selections, one URI per item. A non-null data string
                // then takes precedence, and the result becomes that single URI.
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
        // Cleared so this callback is not called twice and the next chooser request stores a fresh
        // one.
        uploadMessageAboveL = null;
    }
    /**
     * EventBus calls this on the main thread for each AnyEventBus posted while registered.
     * "loginsuccess" reruns initView so the user parameters are added. "mp3Url" hands the
     * recording to the page. "paySuccess" confirms the order with the server.
     */
    public void onEventMainThread(AnyEventBus anyEventBus) {
        String discribe = anyEventBus.getDiscribe();
        if(discribe!=null){
            if (discribe.equals("loginsuccess")) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    initView();
                }
            }else if(discribe.equals("mp3Url")){
                String s = (String) anyEventBus.getContent();
                // With questionId "42" and content "r.mp3", this runs
                // javascript:receiveRecord('42','r.mp3').
                webview.loadUrl("javascript:receiveRecord('"+questionId+"','"+s+"')");
            }
        }

        if(discribe!=null&&discribe.equals("paySuccess")){
            sendApi();
        }
    }

    /**
     * Relies on orderinfo stored by a successful getOrderIfo. The page's paySuccess runs with the
     * order id only after the server confirms the payment; otherwise only the loading indicator
     * hides.
     */
    private void sendApi() {
        LoadingUtil.showLoading(this);
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int responseCode, Object object) {
                LoadingUtil.hidding();
                if(isSuccess){
                    webview.loadUrl("javascript:paySuccess(\"" + orderinfo.getOrderId() + "\")");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Loading a blank page stops the current page's activity before the activity is torn
            // down.
            webview.loadUrl("about:blank");
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes page navigations to native actions. shouldOverrideUrlLoading returns true on every
     * path, so the WebView never navigates on its own, and ordinary links are reloaded explicitly.
     */
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("Tag", "url==" + url);
            // Decoding turns %xx sequences into characters, so the original encoded form is kept
            // for plain navigations.
            String rawUrl = url;
            try {
                // If decoding throws, url stays undecoded and dispatch continues with it.
                url = URLDecoder.decode(url,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
                // Reads the first two query pairs in either order, with the non-productId pair
                // taken as the integer category. "payAction?productId=P1&type=3" and
                // "payAction?type=3&productId=P1" both give productId "P1" and catogary 3.
                if(url.contains("parentschatservicewrap://payAction")){
                    if(url.contains("&")&&url.contains("?")){
                        String[] split = url.split("\\?");
                        String[]  data=split[1].split("&");
                        if(data[0].contains("productId=")){
                            productId=data[0].split("=")[1];
                            catogary=Integer.parseInt(data[1].split("=")[1]);
                        }else{
                            productId=data[1].split("=")[1];
                            catogary=Integer.parseInt(data[0].split("=")[1]);
                        }
                    }
                    getOrderIfo(productId);
                    return true;
                }else if(url.startsWith("img://")){
                    pictureurl=url.replace("img://","");
                }else if(url.contains("obravex://normal/")){
                    // In-app navigation is ignored unless the current page shares the starting
                    // URL's host and Config.isOwnPage accepts it.
                    if(!isStartHost(view.getUrl())||!Config.isOwnPage(view.getUrl())){
                        return true;
                    }
                    Bundle bundle=new Bundle();
                    // Takes the text after the last '/' up to the first '?'.
                    // ".../normal/ArticleDetailViewController?articleID=9" gives
                    // "ArticleDetailViewController".
                    String viewController = url.substring(url.lastIndexOf("/") + 1, url.indexOf("?") >= 0 ? url.indexOf("?") : url.length());
                    String  firstparams=null;
                    String fristValue=null;
                    String lastparams=null;
                    String lastValue=null;
                    // Added for every route. When the article prefix is absent, replace finds
                    // nothing and the value is the whole URL, unless a parsed parameter of the
                    // same name overwrites it below.
                    bundle.putString("articleID",url.replace("obravex://normal/ArticleDetailViewController?articleID=",""));
                    // The route segment is appended directly to the package name. A segment
                    // ".activity.MainActivity" therefore names
                    // "cn.com.ralrinix.parentchart.activity.MainActivity".
                    String className="cn.com.ralrinix.parentchart";
                    if(url.contains("=")){
                        // Two pairs are read. The first name runs up to the first '=' and its
                        // value up to the first '&'; the second name runs up to the last '=' and
                        // its value to the end. "?a=1&b=2" puts a="1" and b="2".
                        if(url.substring(url.lastIndexOf("?") + 1, url.length()).contains("&")) {
                            firstparams = url.substring(url.lastIndexOf("?") + 1, url.indexOf("="));
                            fristValue = url.substring(url.indexOf("=") + 1, url.indexOf("&"));
                            lastparams = url.substring(url.indexOf("&") + 1, url.lastIndexOf("="));
                            lastValue = url.substring(url.lastIndexOf("=") + 1, url.length());
                            bundle.putString(firstparams, fristValue);
                            bundle.putString(lastparams, lastValue);
                            className+=viewController;
                        }else{
                            // One pair: "?a=1" puts a="1".
                            firstparams = url.substring(url.lastIndexOf("?") + 1, url.indexOf("="));
                            fristValue = url.substring(url.lastIndexOf("=") + 1, url.length());
                            bundle.putString(firstparams, fristValue);
                            className+=viewController;
                        }
                    }else{
                        className+=viewController;
                    }
                    // MainActivity takes its first parameter as an int parsed after the last '=';
                    // "?tab=2" replaces tab with the int 2.
                    if(className.contains(".activity.MainActivity")){
                        bundle.putInt(firstparams,Integer.parseInt(url.substring(url.lastIndexOf("=") + 1, url.length())));
                    }
                     try {
                        // A missing class only logs the exception, and the navigation is still
                        // consumed.
                        Class<?> aClass = Class.forName(className);
                        ActivityJump.jumpActivity(WebViewActivity.this,aClass,bundle);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.contains("parentschatvote://voteAction")) {
                    // Logged-out users are sent to login; for logged-in users the vote navigation
                    // does nothing natively.
                    if(!LoginUtil.isLogin(WebViewActivity.this))
                        ActivityJump.jumpActivity(WebViewActivity.this, LoginActivity.class);
                    return true;
                }else if(url.contains("parentschatyingyan://recordAction")){
                    if(!LoginUtil.isLogin(WebViewActivity.this))
                        ActivityJump.jumpActivity(WebViewActivity.this, LoginActivity.class);
                    else{
                         // The id is the text after "?questionId=". The fragment later reports the
                         // recording as an "mp3Url" event, which onEventMainThread sends back with
                         // this id.
                         questionId = url.replace("parentschatyingyan://recordAction?questionId=", "");
                        FragmentManager supportFragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        Mp3RecordFragment tasksTodayFragment=new Mp3RecordFragment("");
                        Bundle bundle=new Bundle();
                        bundle.putShort("source", (short) 1);
                        bundle.putString("question_id",questionId);
                        tasksTodayFragment.setArguments(bundle);
                        fragmentTransaction.replace(R.id.fragment,tasksTodayFragment);
                        // commitAllowingStateLoss lets the transaction proceed even after the
                        // activity saved its state, at the cost of it not being restored.
                        fragmentTransaction.commitAllowingStateLoss();

                    }
                    return true;
                }else{
                    // Any other URL loads in this same WebView in its original encoded form.
                    webview.loadUrl(rawUrl);
                }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LoadingUtil.hidding();
            view.loadUrl("JavaScript:window.location.assign('img://'+document.getElementsByTagName('img')[0].src)");
            view.loadUrl("javascript:window.nativeMetod" +
                    ".showDescription(document.querySelector('meta[name=\"description\"]')" +
                    ".getAttribute('content'));");
            super.onPageFinished(view, url);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling cancels the load on an SSL error; the error is only logged
            // here.
            super.onReceivedSslError(view, handler, error);
            LogUtil.e(error.toString());
        }
    }

    /**
     * The back icon follows the onBackPressed rule. The share icon creates a new uuid; logged-in
     * users register it with ShareService and see the popup only on success, while logged-out
     * users see it directly.
     */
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
                // uuid is the MD5 of the current millisecond timestamp as text.
                uuid= MD5Util.Md5(System.currentTimeMillis()+"");
                if(LoginUtil.isLogin(this)){
                    new ShareService().share("RecommandBonusCoupon",8,uuid, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int responseCode, Object object) {
                            if(isSuccess){
                                showSharePopu();
                            }else{
                                // On failure the result object is cast to String, so the service
                                // must report failures as a message string.
                                Toast.makeText(WebViewActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    showSharePopu();
                }
                break;
        }
    }

    /**
     * Posting runs loadUrl on the WebView's thread. A userId of "7&abc" runs
     * javascript:share('7&abc').
     */
    public void sendInfoToJs(final String userId) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:share('" + userId + "')");
            }
        });

    }

    /**
     * Returns true only when both URLs parse to the same non-null host; scheme and path are
     * ignored.
     */
    private boolean isStartHost(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    private void showSharePopu() {
        // The floating audio view is hidden while the popup shows, and isPlay records this so
        // dismiss can restore it.
        if (App.instance.isShowFloatingView) {
            isPlay = true;
            App.instance.isShowFloatingView = false;
            ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
        }
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation anim = (AlphaAnimation) AnimationUtils.loadAnimation(this,
                R.anim.alphapopu);
        llBg.startAnimation(anim);
        LinearLayout ll_popu = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.popu_share, null);
        ll_popu.setFocusable(true);
        ll_popu.setFocusableInTouchMode(true);
        ll_popu.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup. Returning false lets the key event continue to other
                // handlers.
                if (keyCode == event.KEYCODE_BACK && popupWindow != null) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        ll_popu.findViewById(R.id.ll_friend).setOnClickListener(
                clickListener);
        ll_popu.findViewById(R.id.ll_friendquan).setOnClickListener(
                clickListener);
        ll_popu.findViewById(R.id.text_cancle).setOnClickListener(
                clickListener);

        popupWindow = MyPopupWindow.createPopupWindowTo(this, ll_popu, llBg);
        // Dismissal fades the dim layer out and, if isPlay is set, shows the floating view again.
        // The show and rotate flags are combined with bitwise OR into a single broadcast.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation anim1 = (AlphaAnimation) AnimationUtils.loadAnimation(WebViewActivity.this,
                        R.anim.alphapopuout);
                llBg.startAnimation(anim1);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }

            }
        });
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // After a successful share, the page's share function gets "userId&token" when the user is
        // logged in and on an own page of the starting host. Otherwise it gets an empty string;
        // for id 7 and token abc it gets "7&abc".
        @Override
        public void onResult(SHARE_MEDIA platform) {
            String user = "";
            if (LoginUtil.isLogin(WebViewActivity.this) && isStartHost(webview.getUrl()) && Config.isOwnPage(webview.getUrl())) {
                user = BTPreferences.getInstance(WebViewActivity.this).getmUser().getUserId() + "&" + BTPreferences.getInstance(WebViewActivity.this).getmUser().getToken();
            }
            sendInfoToJs(user);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The popup closes before dispatch, so every choice, including cancel, dismisses it.
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.ll_friend:
                    // 0 shares to SHARE_MEDIA.WEIXIN; any other value, here 1, uses WEIXIN_CIRCLE.
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    private String urltitle;

    /**
     * Nothing is shared while the WebView has no URL. A non-empty shareUrl from the intent wins;
     * otherwise the current page URL gets uniqueToken=uuid, joined with '&' when it already has
     * '?'.
     */
    private void share(int type) {
        if (TextUtils.isEmpty(webview.getUrl())) {
            return;
        }
        UMWeb web;
        if(shareUrl!=null&&!TextUtils.isEmpty(shareUrl)){
            web = new UMWeb(shareUrl);
        }else{
            if(webview.getUrl().contains("?")){
                web = new UMWeb(webview.getUrl() + "&uniqueToken=" + uuid);
            }else{
                web = new UMWeb(webview.getUrl() + "?uniqueToken=" + uuid);
            }
        }
        // urltitle comes from onReceivedTitle and is null until a page reports a title.
        web.setTitle(urltitle);
        if (description != null&&!TextUtils.isEmpty(description)) {
            web.setDescription(description);
        }else{
            // Falls back to four spaces when the page reported no description.
            web.setDescription("    ");
        }
        if (pictureurl != null&&!TextUtils.isEmpty(pictureurl)) {
            web.setThumb(new UMImage(this, pictureurl));
        } else {
            web.setThumb(new UMImage(this, "https://images.obravex.com/parentspoketfortransparent.png"));
        }
        if (type == 0) {
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        } else {
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .share();
        }
    }

    @JavascriptInterface
    public void showDescription(String str) {
        description = str;
        Log.e("Tag", "description==" + description);
    }

    @Override
    public void update(short code, Object control) {
        if(code==PayDialog.TYPE_KEYCODE_BACK){
            if(payDialog!=null){
                payDialog.dismissAllowingStateLoss();
            }
            Bundle bundle=new Bundle();
            bundle.putInt("state",1);
            ActivityJump.jumpActivity(this,MyOrderActivity.class,bundle);
        }
    }
    /**
     * Builds a one-item order with item count 1 for productId under catogary. On success it stores
     * orderinfo, which sendApi needs later, and opens PayDialog with the order's id and amounts,
     * the timer flag and this activity as listener.
     */
    private void getOrderIfo(String productId) {
        if (CommitProductIdliststo != null) {
            // The shared list is cleared so each order carries only the current product.
            CommitProductIdliststo.clear();
        }
        CommitProductId commitProductId = new CommitProductId();
        commitProductId.setProductId(productId);
        commitProductId.setItemCount(1);
        CommitProductIdliststo.add(commitProductId);
        new WhriteOrderService().whriteOrder(null,
                CommitProductIdliststo, catogary, null, new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int responseCode, Object object) {
                        LoadingUtil.hidding();
                        if (isSuccess) {
                            orderinfo = (OrderInfo) object;
                            payDialog = new PayDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("category", catogary);
                            bundle.putSerializable("order_id", orderinfo.getOrderId());
                            bundle.putSerializable("actual_amount", orderinfo.getActuralAmount());
                            bundle.putSerializable("total_amount", orderinfo.getTotalAmount());
                            bundle.putSerializable("valid_note_count", orderinfo.getValidNoteCount());
                            bundle.putBoolean("timer", true);
                            payDialog.setArguments(bundle);
                            payDialog.setListener(WebViewActivity.this);
                            payDialog.show(getSupportFragmentManager());
                        } else {
                            Toast.makeText(WebViewActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Reused across getOrderIfo calls rather than built per order.
     */
    List<CommitProductId> CommitProductIdliststo = new ArrayList<>();
}
