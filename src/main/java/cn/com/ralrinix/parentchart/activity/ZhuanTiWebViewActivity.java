/*
 * Shows a web page whose URL comes from the intent extras. The title bar shows the title extra if
 * one is given, otherwise the page's own title. Links with custom schemes are intercepted: article
 * links open ArticleDetailActivity with the article id, and vote links send users who are not
 * logged in to LoginActivity. The activity listens on the default EventBus between onCreate and
 * onDestroy. A "loginsuccess" event appends the user id and token to the URL and reloads it
 * through initView. The back key and the back image use the same exit rule, which opens
 * MainActivity first when the screen was launched from an advert.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;

import de.greenrobot.event.EventBus;

public class ZhuanTiWebViewActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.text_title)
    TextView textTitle;
    private String url;
    private String title;
    private String from;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_member);
        ButterKnife.bind(this);
        // The launching intent must carry extras, or getExtras() returns null and these reads
        // throw.
        url = getIntent().getExtras().getString("url");
        if(getIntent().getExtras().getString("title") != null) {
            title = getIntent().getExtras().getString("title");
            textTitle.setText(title);
        }
        // The else branch leaves from as null when the extra is absent, which the exit logic
        // treats as a plain finish.
        if(getIntent().getExtras().getString("from") != null){
            from = getIntent().getExtras().getString("from");
        }else{
            from = null;
        }
        initView();
        // Registering enables the onEventMainThread handler, which greenrobot EventBus finds by
        // its method name and runs on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed(){
        // An empty from also just finishes. The value "advert" opens MainActivity before
        // finishing, and any other value just finishes.
        if(from!= null && !TextUtils.isEmpty(from)){
            if(from.equals("advert")){
                ActivityJump.jumpActivity(this, MainActivity.class);
            }
            finish();
        }else{
            finish();
        }
    }

    private void initView() {
        WebSettings webSettings =webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Page scripts can reach this activity object under the name nativeMetod.
        webview.addJavascriptInterface(this,"nativeMetod");
        webview.loadUrl(url);
        webview.setWebViewClient(new myWebViewClient());
        WebChromeClient webChromeClient =new WebChromeClient (){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The extras are checked each time a title arrives, so the page title is shown
                // only when no title extra was given.
                if(getIntent().getExtras().getString("title") == null){
                    textTitle.setText(title);
                }
            }
        };
        webview.setWebChromeClient(webChromeClient);
    }

    //登录成功重新加载地址
    public void onEventMainThread(final AnyEventBus evnt) {
        // Only an event whose description equals "loginsuccess" acts, and only when a non-empty
        // URL is held.
        String msg = evnt.getDiscribe();
        if(msg != null &&  msg.equals("loginsuccess")) {
            if(url != null && !TextUtils.isEmpty(url)) {
                User user = BTPreferences.getInstance(this).getmUser();
                // The parameters are appended with '&', which assumes the URL already has a query.
                // For example, "...?id=5" becomes "...?id=5&extra=<userId>&extras=<token>". Each
                // further login event appends them again.
                url = url + "&extra=" + user.getUserId() + "&extras="+user.getToken();
                // Calling initView again re-applies the settings, re-adds the script interface and
                // loads the updated URL with new clients.
                initView();
            }
        }
    }

  /**
   * Returning true from shouldOverrideUrlLoading tells the WebView the app has handled the link,
   * so the WebView does not navigate to it. Returning false lets the WebView load the link.
   */
  class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean falge = false;
            Log.e("Tag",url);
           // The article id is whatever follows the fixed prefix. For example, the prefix followed
           // by "42" sends articleID "42".
           if(url.startsWith("obravex://normal/ArticleDetailViewController?articleID=")){
               falge = true;
                Bundle bun = new Bundle();
               Log.e("Tag", "sid====" + url.replace("obravex://normal/ArticleDetailViewController?articleID=", ""));
                bun.putString("articleID", url.replace("obravex://normal/ArticleDetailViewController?articleID=", ""));
              ActivityJump.jumpActivity(ZhuanTiWebViewActivity.this, ArticleDetailActivity.class, bun);
           }else if(url.contains("parentschatvote://voteAction")){
               falge = true;
               if (!LoginUtil.isLogin(ZhuanTiWebViewActivity.this)) {
                   ActivityJump.jumpActivity(ZhuanTiWebViewActivity.this, LoginActivity.class);
               }
           }
            return falge;
        }

        /**
         * These three overrides only call the base class.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

    }
    /**
     * Unregistering matches the register call in onCreate, so events stop reaching this activity
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies the same exit rule as onBackPressed, and the binder's debouncing listener invokes
     * it.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        if(from!= null && !TextUtils.isEmpty(from)){
            if(from.equals("advert")){
                ActivityJump.jumpActivity(this, MainActivity.class);
            }
            finish();
        }else{
            finish();
        }
    }
}
