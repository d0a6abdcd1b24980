/*
 * Status views are built lazily on their first show call, and the content children are snapshotted
 * once, just before the first status view is added, so a child added after that counts as neither
 * content nor status and is never hidden or shown by these calls.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the status-view library's MultipleStatusView: a layout whose own children (from the
 * layout file) are the content, with loading, empty and error views it builds in code. Each show
 * call shows one of them and hides the rest; a tap on the error view calls the retry listener.
 */
public class MultipleStatusView extends RelativeLayout {

    private static final String EMPTY_TEXT = "暂无数据";
    private static final String ERROR_TEXT = "加载失败，点击重试";

    private View loadingView;
    private View emptyView;
    private View errorView;
    private final List<View> contentViews = new ArrayList<>();
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showLoading() {
        if (loadingView == null) {
            FrameLayout frame = new FrameLayout(getContext());
            ProgressBar progressBar = new ProgressBar(getContext());
            frame.addView(progressBar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = addStatusView(frame);
        }
        showOnly(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStatusView(createText(EMPTY_TEXT));
        }
        showOnly(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addStatusView(createText(ERROR_TEXT));
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                }
            });
        }
        showOnly(errorView);
    }

    public void showContent() {
        showOnly(null);
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View addStatusView(View view) {
        collectContentViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * The children that are none of the status views are the content; they are taken once, before
     * the first status view is added.
     */
    private void collectContentViews() {
        if (loadingView != null || emptyView != null || errorView != null) {
            return;
        }
        contentViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    private void showOnly(View statusView) {
        collectContentViews();
        int contentVisibility = statusView == null ? View.VISIBLE : View.GONE;
        for (View content : contentViews) {
            content.setVisibility(contentVisibility);
        }
        for (View view : new View[]{loadingView, emptyView, errorView}) {
            if (view != null) {
                view.setVisibility(view == statusView ? View.VISIBLE : View.GONE);
            }
        }
    }
}
