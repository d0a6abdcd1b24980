/*
 * Shows a product's content page in a WebView. onCreate reads a productId extra and fetches the
 * product record, and initView then loads the record's content URL with location parameters, plus
 * account parameters for logged-in users. The inner WebViewClient intercepts parentschatproduct
 * scheme URLs and turns them into native actions such as opening a map, buyer list, order, login
 * screen or share popup. After each page load the page reports its description through a
 * JavaScript bridge, and that description, the page title and productinfo build the share card. A
 * login event from EventBus reloads the page with the account parameters.
 */
package cn.com.ralrinix.parentchart.activity;

import android.graphics.Bitmap;
import android.os.Build;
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
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.ShareSuccessUtil;
import cn.com.ralrinix.parentchart.web.service.GetSimpleProdductService;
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

public class ProductActivity extends BaseActivity {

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
     * Content page URL taken from the product record in initView; the login event handler checks
     * it to decide whether a reload is possible.
     */
    private String url;
    private String productId;
    /**
     * Record from the latest successful fetch; it must be set before the URL actions and the share
     * code run, since they dereference it directly.
     */
    private SimpleProduct productinfo;
    /**
     * Current share popup, kept so the back-key handler and the share buttons can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Meta description the page reports through the JavaScript bridge; used as the share card
     * text.
     */
    private String description;
    /**
     * Latest page title from the WebChromeClient; used as the share card title.
     */
    private String urltitle;
    /**
     * Set when opening the share popup hid the floating audio view, so the dismiss listener knows
     * to show it again.
     */
    private boolean isPlay;
    /**
     * Set by the page's go-back action; back presses step through WebView history only while this
     * is true, and each such step clears it.
     */
    private boolean isgoBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_member);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // getExtras() is dereferenced directly, so the starting intent must carry a bundle that
        // holds productId.
        productId = getIntent().getExtras().getString("productId");
        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setImageResource(R.mipmap.shareblack);
        // The share icon is configured but left hidden; sharing starts from the page's share
        // action instead.
        imgSearch.setVisibility(View.GONE);
        // The loader stays up until the fetch fails or a page finishes loading in onPageFinished.
        LoadingUtil.showLoading(this);
        getData();
    }


    private void getData() {
        // Asynchronous fetch: on success initView builds and loads the page; on failure the loader
        // is hidden and data is shown as the error string.
        new GetSimpleProdductService().getProcuct(productId, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object data) {
                if (result) {
                    productinfo = (SimpleProduct) data;
                    initView();
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(ProductActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Configures the WebView and loads the content URL. It runs again after a login event,
     * re-applying the settings, replacing both clients and reloading with the new query
     * parameters.
     */
    private void initView() {
        url = productinfo.getProductContentPageUrl();
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        // JavaScript is needed for the description script injected in onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode exists only from API 21, so older versions skip it. Compatibility
            // mode lets an HTTPS page load some HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置编码格式
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        //javascript起作用
        webview.addJavascriptInterface(this, "nativeMetod");
        double gpsy;
        double gpsx;
        // Coordinates come from the stored user. getmUser() is called without a null check, so a
        // stored user object is expected even when logged out.
        gpsy = BTPreferences.getInstance(ProductActivity.this).getmUser().getGPSY();
        gpsx = BTPreferences.getInstance(ProductActivity.this).getmUser().getGPSX();
        if (LoginUtil.isLogin(this)) {
            if (url.contains("?")) {
                webview.loadUrl(url + "&extra=" + BTPreferences.getInstance(ProductActivity.this).getmUser().getUserId() + "&" +
                        "extras=" + BTPreferences.getInstance(ProductActivity.this).getmUser().getToken() + "&gpsx=" + gpsx + "&gpsy=" + gpsy);
            } else {
                webview.loadUrl(url + "?extra=" + BTPreferences.getInstance(ProductActivity.this).getmUser().getUserId() + "&" +
                        "extras=" + BTPreferences.getInstance(ProductActivity.this).getmUser().getToken() + "&gpsx=" + gpsx + "&gpsy=" + gpsy);
            }
        } else {
            if (url.contains("?")) {
                webview.loadUrl(url + "&gpsx=" + gpsx + "&gpsy=" + gpsy);
            } else {
                webview.loadUrl(url + "?&gpsx=" + gpsx + "&gpsy=" + gpsy);
            }
        }
        webview.setWebViewClient(new myWebViewClient());
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Stored for the share title and also shown in the header bar.
                urltitle = title;
                ProductActivity.this.textTitle.setText(title);
            }
        };
        webview.setWebChromeClient(webChromeClient);
    }

    /**
     * Because of the onEventMainThread name, EventBus delivers this on the main thread. Only a
     * "loginsuccess" description triggers a reload, and only once a completed fetch has set url.
     */
    public void onEventMainThread(AnyEventBus eventBus) {
        String describe = eventBus.getDiscribe();
        if (describe != null) {
            if (describe.equals("loginsuccess")) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    initView();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps parentschatproduct scheme URLs to native actions. Returning true stops the WebView from
     * navigating; returning false lets it load the URL itself.
     */
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Decoding first lets the matches and the extracted ids work on escaped URLs; if
                // decoding fails, the original string is kept.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (url.contains("parentschatproduct://gobackAction")) {
                // Records that the page asked for back navigation, so the next back press steps
                // through WebView history instead of closing.
                isgoBack = true;
                return true;
            } else if (url.contains("parentschatproduct://changeProductAction?productId=")) {
                LoadingUtil.showLoading(ProductActivity.this);
                // The id is everything after the prefix, for example
                // "...changeProductAction?productId=42" gives "42". The fetched record replaces
                // productinfo for later actions and sharing; the page itself is not reloaded here.
                productId = url.replace("parentschatproduct://changeProductAction?productId=", "");
                new GetSimpleProdductService().getProcuct(productId, new OnResultlistener() {
                    @Override
                    public void onResult(boolean result, int code, Object data) {
                        LoadingUtil.hidding();
                        if (result) {
                            productinfo = (SimpleProduct) data;
                        } else {
                            Toast.makeText(ProductActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return true;
            } else if (url.contains("parentschatproduct://locationAction")) {
                Bundle bundle = new Bundle();
                // The location screen gets gpsy as latitude and gpsx as longitude, along with the
                // address, the name and from=1.
                bundle.putDouble("mlatitude", productinfo.getGpsy());
                bundle.putDouble("mlongitude", productinfo.getGpsx());
                bundle.putString("address", productinfo.getProductLocation());
                bundle.putString("name", productinfo.getProductName());
                bundle.putInt("from", 1);
                ActivityJump.jumpActivity(ProductActivity.this, ShcoolAddressActivity.class, bundle);
                return true;
            } else if (url.contains("parentschatproduct://userAction")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 8);
                bundle.putString("targetID", productinfo.getProductId());
                bundle.putString("nickname", "已购买用户");
                ActivityJump.jumpActivity(ProductActivity.this, FansActivity.class, bundle);
                return true;
            } else if (url.contains("parentschatproduct://userAction")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 8);
                bundle.putString("targetID", productinfo.getProductId());
                bundle.putString("nickname", "已购买用户");
                ActivityJump.jumpActivity(ProductActivity.this, FansActivity.class, bundle);
                return true;
            } else if (url.equals("parentschatproduct://buyAction")) {
                if (LoginUtil.isLogin(ProductActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productinfo.getProductId());
                    ActivityJump.jumpActivity(ProductActivity.this, PayOrderActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(ProductActivity.this, LoginActivity.class);
                }
                return true;
            } else if (url.contains("parentschatproduct://buyChirldenAction?")) {
                if (LoginUtil.isLogin(ProductActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productinfo.getProductId());
                    bundle.putString("selectid", url.replace("parentschatproduct://buyChirldenAction?productId=", ""));
                    ActivityJump.jumpActivity(ProductActivity.this, PayOrderActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(ProductActivity.this, LoginActivity.class);
                }
                return true;
            } else if (url.equals("parentschatproduct://shareAction")) {
                // If the floating audio view is showing, it is hidden while the popup is open, and
                // isPlay remembers to restore it on dismiss.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showSharePopu();
                return true;
            } else if (url.equals("parentschatproduct://chatAction")) {
                // Consumed so the WebView does not try to load the custom scheme.
                return true;
            }
            // Any other URL, including ordinary links, loads inside this WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loader shown in onCreate or by a product change.
            LoadingUtil.hidding();
            // Runs page script that reads the content of the description meta tag and passes it to
            // showDescription through the nativeMetod bridge. If the page has no such tag, the
            // script throws inside the page and description keeps its old value.
            view.loadUrl("javascript:window.nativeMetod.showDescription(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
            super.onPageFinished(view, url);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    /**
     * Header back button; it follows the same rule as the system back key.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Steps back only when the page asked for it and history exists; otherwise the
                // activity closes.
                if (webview.canGoBack() && isgoBack) {
                    isgoBack = false;
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the default back behaviour, so the activity finishes unless a page-requested
     * go-back is pending.
     */
    @Override
    public void onBackPressed() {
        if (webview.canGoBack() && isgoBack) {
            isgoBack = false;
            webview.goBack();
        } else {
            finish();
        }
    }

    /**
     * Shows the dimmed background llBg with a fade-in, inflates the share layout and opens it
     * through MyPopupWindow anchored to llBg. On dismiss, the background fades out and the
     * floating audio view comes back if opening the popup hid it.
     */
    private void showSharePopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // The content view must be focusable in touch mode to receive key events, which lets the
        // back key dismiss the popup.
        linearLayout.setFocusable(true);
        linearLayout.setFocusableInTouchMode(true);
        linearLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                // Returns false so the key event is not consumed.
                return false;
            }
        });
        linearLayout.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        linearLayout.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        linearLayout.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        popupWindow = MyPopupWindow.createPopupWindowTo(this, linearLayout, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(ProductActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    /**
     * Handles the three buttons of the share layout; the popup is dismissed for every button
     * before the id is checked.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        public void onClick(View v) {
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_friend:
                    // Type 0 shares to WeChat chat and type 1 to WeChat Moments.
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

    /**
     * Builds a web share card from the product landing page, the page title, the bridge
     * description and the main image. It then sends the card to WeChat for type 0 and to Moments
     * for any other value.
     */
    private void share(int type) {
        UMWeb web = new UMWeb(productinfo.getProductLandingPageUrl());
        web.setTitle(urltitle);
        if (description != null && !TextUtils.isEmpty(description)) {
            web.setDescription(description);
        } else {
            // A blank placeholder description is used when the page reported none.
            web.setDescription("    ");
        }
        if (productinfo.getMainImageUrl() != null && !TextUtils.isEmpty(productinfo.getMainImageUrl())) {

            web.setThumb(new UMImage(this, productinfo.getMainImageUrl()));
        } else {
            // Fallback thumbnail used when the product has no main image.
            web.setThumb(new UMImage(this, "https://images.example/transparent.png"));
        }
        if (type == 0) {
            new ShareAction(ProductActivity.this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        } else {
            new ShareAction(ProductActivity.this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Only a successful share does further work: for a logged-in user, the share is reported to
     * the server with the fixed arguments 10 and null, and the reply shows either a success dialog
     * or the error text.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (!LoginUtil.isLogin(App.instance)) {
                return;
            }
            new ShareService().share(productinfo.getProductId(), 10, null, new OnResultlistener() {
                @Override
                public void onResult(boolean result, int code, Object data) {
                    if (result) {
                        ShareSuccessUtil.showLoading(ProductActivity.this);
                    } else {
                        Toast.makeText(ProductActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The WebView calls this from page script on its bridge thread, not the UI thread; it only
     * stores the string for the next share.
     */
    @JavascriptInterface
    public void showDescription(String messages) {
        description = messages;

    }

}
