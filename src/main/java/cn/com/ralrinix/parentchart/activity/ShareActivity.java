/*
 * Shows the user's card page and shares its link. onCreate loads the "url" extra into a
 * JavaScript-enabled WebView and wires the back, edit and two share buttons. share builds a web
 * card for WeChat friends or moments. The shared listener reports only finished or failed shares,
 * as toasts.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * The user's business card (the page at "url"), to share with WeChat friends or moments. "Edit"
 * closes the screen with result code 10, on which the caller opens the user's info.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The card page's address from the intent. When it is absent nothing loads and both share
     * buttons do nothing.
     */
    private String url;

    /**
     * Started and cancelled shares give no feedback; only a finished or failed share shows a
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share);
        url = getIntent().getStringExtra("url");
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opened inside this WebView instead of handing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.text_edit).setOnClickListener(this);
        findViewById(R.id.ll_wechat).setOnClickListener(this);
        findViewById(R.id.ll_circle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_edit:
                // Result 10 carries no data. Leaving by the back image keeps the default result,
                // which is cancelled.
                setResult(10);
                finish();
                break;
            case R.id.ll_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        if (url == null) {
            return;
        }
        UMWeb web = new UMWeb(url);
        // The card's title is the stored user's nickname followed by "的名片", and its description is
        // only spaces.
        web.setTitle(BTPreferences.getInstance(this).getmUser().getNickName() + "的名片");
        web.setDescription("    ");
        new ShareAction(this).withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }
}
