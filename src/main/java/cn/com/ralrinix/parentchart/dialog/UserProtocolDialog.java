/*
 * Shows the user agreement and privacy notice as a full-screen translucent dialog with agree and
 * cancel buttons. The text is HTML whose links are rewritten so that a tap opens them in the app's
 * WebViewActivity instead of through the default URL handling. Agree reports WITCH_DEFINE, while
 * cancel and the back key both report WITCH_CANCEL; each then dismisses with state loss allowed.
 * Builder attaches the listener and an empty arguments Bundle, then shows the dialog at once.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.obravex.common.dialog.BaseFragmentDialog;
import com.obravex.common.listener.IUIEventListener;

/**
 * 用户协议
 */

public class UserProtocolDialog extends BaseFragmentDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    /** 点击了取消 **/
    public static final short WITCH_CANCEL = 1;

    /** 点击了同意 **/
    public static final short WITCH_DEFINE = 2;

    @Override
    protected void initCreate() {
        // The platform Theme_Translucent_NoTitleBar_Fullscreen gives a window with no title bar
        // and a see-through background.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registering the listener here routes key events, back included, to onKey below.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_protocol, null);
        view.findViewById(R.id.tv_define).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        // The HTML is parsed and its links are converted before the text reaches the TextView.
        CharSequence charSequence = getClickableHtml("<p>请您务必审慎阅读、充分理解“用户服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向您提供服务，我们需要收集您的部分个人信息。您可以在“设置”中查看、变更、删除个人信息并管理您的授权。</p><p>您可阅读<a href=\"https://m.company.example/agreement.html\">《用户服务协议》</a>和<a href=\"https://m.company.example/app/privacy.html\">《隐私政策》</a>了解详细信息。如您同意，请点击“同意”开始接受我们的服务。</p>");
        tvContent.setText(charSequence);
        // Without LinkMovementMethod, the ClickableSpans would be drawn but would never receive
        // taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mListener != null) {
                mListener.update(WITCH_CANCEL, null);
            }
            // Unlike dismiss(), dismissAllowingStateLoss does not throw if the host's state has
            // already been saved.
            dismissAllowingStateLoss();
            // Returning true consumes back, so only this handler acts on it.
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mListener != null) {
                    mListener.update(WITCH_CANCEL, null);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_define:
                if (mListener != null) {
                    mListener.update(WITCH_DEFINE, null);
                }
                dismissAllowingStateLoss();
                break;
        }
    }
    public static class Builder {
        private UserProtocolDialog dialog;
        private FragmentManager fm;
        private Bundle bundle;

        public Builder(FragmentManager fm){
            dialog = new UserProtocolDialog();
            bundle = new Bundle();
            this.fm = fm;
        }

        public Builder setOnButtonClickListener(IUIEventListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public UserProtocolDialog build() {
            // The Bundle is empty. setArguments has to come before show, because arguments can't
            // be set once the fragment is added.
            dialog.setArguments(bundle);
            dialog.show(fm);
            return dialog;
        }

    }
    /**
     * Html.fromHtml turns each <a href> into a URLSpan. Every URLSpan found across the whole text
     * is swapped for an in-app ClickableSpan, and the builder is returned as the text to display.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for(final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        // The new span covers the same start and end as the URLSpan it replaces.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                // Keeps the link colour applied by super but drops the underline.
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens WebViewActivity with the link target under "url" and isShare set to true.
                bundle.putString("url",urlSpan.getURL());
                bundle.putBoolean("isShare", true);
                ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Removing the URLSpan leaves this ClickableSpan as the only clickable span on the range,
        // so LinkMovementMethod cannot run the URLSpan's own click instead.
        clickableHtmlBuilder.removeSpan(urlSpan);
    }
}
