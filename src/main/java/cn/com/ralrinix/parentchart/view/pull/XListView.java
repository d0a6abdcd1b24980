/*
 * Pull distances live in layout params: the header's pull is mHeaderView's LayoutParams height,
 * the footer's is mFooterHint's bottom margin. onTouchEvent turns each move into a change of one
 * of these, divided by OFFSET_RATIO. On release it compares them with mRefreshHeight and
 * mLoadMoreDelta to call startRefresh or startLoadMore, or to collapse them. mPullRefreshing and
 * mPullLoading block repeat callbacks until stopRefresh or stopLoadMore, and load-more is refused
 * while refreshing.
 */
package cn.com.ralrinix.parentchart.view.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header (row 0) and a load-more footer. Pulling the top of the
 * list down past the header's height and letting go calls IXListViewListener.onRefresh; pulling
 * the bottom up past a small distance, or tapping the footer, calls onLoadMore while load-more is
 * enabled. The caller ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The header and footer follow the finger at 1 / 1.8 of its travel. */
    private static final float OFFSET_RATIO = 1.8f;

    /**
     * -1 means no previous y: set on down, cleared on any release.
     */
    private float mLastY = -1;
    private IXListViewListener mListener;

    private LinearLayout mHeaderView;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /** Pulled height past which a release refreshes. */
    private int mRefreshHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;

    private LinearLayout mFooterView;
    private TextView mFooterHint;
    /** Pull-up distance past which a release loads more. */
    private int mLoadMoreDelta;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    /**
     * Shown whenever the footer is idle; also put back after each load.
     */
    private String mFooterText = "加载更多";

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 60 dp; at density 2 that is 120 px of header before a release refreshes.
        mRefreshHeight = dp(60);
        mLoadMoreDelta = dp(50);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // a list measures its rows unbounded: the header's height holds only inside a container of its own
        mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderHint = newText(context, "下拉刷新");
        mHeaderTime = newText(context, "");
        mHeaderTime.setVisibility(View.GONE);
        mHeaderView.addView(mHeaderHint);
        mHeaderView.addView(mHeaderTime);
        LinearLayout header = new LinearLayout(context);
        header.addView(mHeaderView);
        // Added as a non-selectable row, so list position 0 is always the header and adapter rows
        // start at 1.
        addHeaderView(header, null, false);

        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterHint = newText(context, mFooterText);
        mFooterHint.setPadding(0, dp(12), 0, dp(12));
        mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer stays hidden until setPullLoadEnable(true) or setshowfoot.
        mFooterHint.setVisibility(View.GONE);
        addFooterView(mFooterView, null, false);
    }

    private TextView newText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(0xff999999);
        tv.setText(text);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 50 dp at density 1.5 is 75.5, giving 75.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Disabling also closes a header left partly pulled.
            setHeaderHeight(0);
        }
    }

    /** Turns pull-up and footer-tap loading on or off; turning it on also shows the footer. */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling clears a load in progress without calling onLoadMore.
            mPullLoading = false;
            mFooterHint.setText(mFooterText);
            setshowfoot();
        }
    }

    /** The footer's text while it is not loading, e.g. "加载更多" or "没有更多了". */
    public void setfootText(String text) {
        mFooterText = text;
        // While loading, the new text is only stored; stopLoadMore shows it.
        if (!mPullLoading) {
            mFooterHint.setText(text);
        }
    }

    public void sethidefoot() {
        mFooterHint.setVisibility(View.GONE);
    }

    public void setshowfoot() {
        mFooterHint.setVisibility(View.VISIBLE);
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
        mHeaderTime.setVisibility(View.VISIBLE);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHint.setText("下拉刷新");
        }
        // Collapses the header even when no refresh was running.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText(mFooterText);
        }
        setFooterPull(0);
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Negative heights clamp to 0, so pushing up past closed leaves the header closed.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private int getFooterPull() {
        return ((LinearLayout.LayoutParams) mFooterHint.getLayoutParams()).bottomMargin;
    }

    private void setFooterPull(int pull) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterHint.getLayoutParams();
        lp.bottomMargin = Math.max(0, pull);
        mFooterHint.setLayoutParams(lp);
    }

    private void startRefresh() {
        if (mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        mHeaderHint.setText("正在刷新...");
        // The header is held open at exactly the trigger height while refreshing.
        setHeaderHeight(mRefreshHeight);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private boolean atTop() {
        // Position 0 is the header container, so this is true once the header row is on screen.
        return getFirstVisiblePosition() == 0;
    }

    private boolean atBottom() {
        // The last position is the footer, so this is true once the footer row is on screen.
        return getLastVisiblePosition() == getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The refresh branch wins when both could run; at the top a downward move of 36 px
                // grows the header by 20 px.
                if (mEnablePullRefresh && !mPullRefreshing && atTop() && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RATIO));
                    mHeaderHint.setText(getHeaderHeight() > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
                    // Pins the list to the top so the finger grows the header instead of scrolling
                    // the list.
                    setSelection(0);
                } else if (mEnablePullLoad && !mPullLoading && atBottom() && (getFooterPull() > 0 || deltaY < 0)) {
                    // Pulling up gives a negative deltaY, so the margin grows: -18 px adds 10.
                    setFooterPull((int) (getFooterPull() - deltaY / OFFSET_RATIO));
                    mFooterHint.setText(getFooterPull() > mLoadMoreDelta ? "松开载入更多" : mFooterText);
                }
                break;
            default:
                // Up, cancel and any other action, including a second finger going down or up, are
                // handled as a release.
                mLastY = -1;
                // While a refresh runs the header stays at its refresh height.
                if (!mPullRefreshing) {
                    if (mEnablePullRefresh && getHeaderHeight() > mRefreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                        mHeaderHint.setText("下拉刷新");
                    }
                }
                if (getFooterPull() > 0) {
                    // Decided before the margin is reset; only a release past the threshold loads.
                    boolean load = getFooterPull() > mLoadMoreDelta;
                    setFooterPull(0);
                    mFooterHint.setText(mFooterText);
                    if (load) {
                        startLoadMore();
                    }
                }
                break;
        }
        // Every event still reaches ListView, so ordinary scrolling and taps keep working.
        return super.onTouchEvent(ev);
    }
}
