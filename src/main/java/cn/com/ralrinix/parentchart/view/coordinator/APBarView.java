/*
 * Makes a title bar fade in as the APHeaderView that holds it scrolls. When it is attached to a
 * window, the bar registers a weakly referenced listener with its parent header. It removes that
 * listener when it is detached. Each offset change moves the bar through ATViewOffsetHelper. The
 * same change also sets a white background alpha and picks dark or light icons and title
 * visibility from how far the header has moved.
 */
package cn.com.ralrinix.parentchart.view.coordinator;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.behavior.weiget.support.ATMathUtils;
import com.obravex.common.behavior.weiget.support.ATViewOffsetHelper;
import com.obravex.common.utils.LogUtil;

import java.lang.ref.WeakReference;

public class APBarView extends FrameLayout {

    private View mView;

    private APHeaderView.OnOffsetChangeListener mOnOffsetChangeListener;

    private ATViewOffsetHelper mOffsetHelper;

    private ImageView imgShare;
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvAttention;
    private View viewLine;

    public APBarView(@NonNull Context context) {
        super(context);
    }

    public APBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public APBarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bar must have at least one child, and that first child must contain img_share,
        // img_back, tv_title, tv_attention and view_line, because offset() uses all five.
        mView = getChildAt(0);
        imgShare = (ImageView) mView.findViewById(R.id.img_share);
        imgBack= (ImageView) mView.findViewById(R.id.img_back);
        tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        tvAttention=(TextView)mView.findViewById(R.id.tv_attention);
        viewLine=mView.findViewById(R.id.view_line);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The helper exists only after the first attach, so layouts before that skip this call.
        if (null != mOffsetHelper) {
            mOffsetHelper.onViewLayout();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The helper and the listener are created once and reused on every reattach, so the
        // instance removed on detach is the same one that was added.
        if (null == mOffsetHelper) {
            mOffsetHelper = new ATViewOffsetHelper(this);
        }

        ViewParent parent = getParent();
        // Registration happens only when the direct parent is an APHeaderView; otherwise offset()
        // is never driven.
        if (null != parent && parent instanceof APHeaderView) {
            APHeaderView headerView = (APHeaderView) parent;
            if (null == mOnOffsetChangeListener) {
                mOnOffsetChangeListener = new OffsetChangeListener(this);
            }
            headerView.addOnOffsetChangeListener(mOnOffsetChangeListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewParent parent = getParent();
        if (null != parent && parent instanceof APHeaderView) {
            APHeaderView headerView = (APHeaderView) parent;
            if (null != mOnOffsetChangeListener) {
                headerView.removeOnOffsetChangeListener(mOnOffsetChangeListener);
            }
        }
    }
    /**
     * 头部变化时同步视图变化
     */
    void offset(int verticalOffset) {
        LogUtil.e("offset = " + verticalOffset);

        // The bar is shifted by the negated header offset.
        mOffsetHelper.setTopAndBottomOffset(-verticalOffset);

        // 104dp converted to pixels; at density 3 this is 312px.
        float toolbarHeight = APBarView.this.getResources().getDisplayMetrics().density * 104;
        float constrainedPercent = ATMathUtils.constrain(1 - Math.abs(verticalOffset) * 1.0f / toolbarHeight, 0, 1);
        // Alpha stays 0 until the header has moved half of toolbarHeight, then rises linearly to
        // 1. At 312px, an offset of -234 gives percent 0.25 and alpha 0.5, and -312 gives alpha 1.
        float alpha = 1.0f - Math.min(1f, constrainedPercent / 0.5f);
        // Exactly 0.5 still counts as the light state, so the dark icons and the title appear only
        // past that point.
        if (alpha > 0.5) {
            imgShare.setImageResource(R.mipmap.share_title_black);
            imgBack.setImageResource(R.mipmap.newbackblack);
            tvAttention.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            imgShare.setImageResource(R.mipmap.share_title_white);
            imgBack.setImageResource(R.mipmap.newbackwhite);
            tvTitle.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
		// Alpha is scaled to 0..255 over an opaque white colour, so 0 is fully transparent and 1
		// is solid white.
		mView.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
    }
    /**
     * 偏移监听，弱引用防止内存泄露
     */
    private static class OffsetChangeListener implements APHeaderView.OnOffsetChangeListener {
        /**
         * The weak reference lets the header's listener list avoid keeping a detached bar alive;
         * offsets that arrive after the bar has been collected are ignored.
         */
        private WeakReference<APBarView> mSnapViewRef;

        public OffsetChangeListener(APBarView snapView) {
            mSnapViewRef = new WeakReference<APBarView>(snapView);
        }

        @Override
        public void onOffsetChanged(APHeaderView headerView, int verticalOffset) {
            APBarView snapView = mSnapViewRef.get();
            if (null != snapView) {
                snapView.offset(verticalOffset);
            }
        }
    }
}
