/*
 * Turns vertical finger movement over one content child into two offsets: pullDownY, which is
 * never below 0 and opens the header, and pullUpY, which is never above 0 and opens the footer.
 * onLayout shifts the header, content and footer by the sum of the two offsets. As the offsets
 * cross refreshDist or loadmoreDist, the state field moves between idle, release-ready, refreshing
 * and loading, and setState keeps the bar texts in step. On lift, animateTo eases the offsets to a
 * resting position while the listener works, and refreshFinish or loadmoreFinish returns state to
 * INIT and closes the bar.
 */
package cn.com.ralrinix.parentchart.view.pullrefreshscrollview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one content view (its child in the layout, usually a PullableScrollView or XRecyclerView)
 * between a refresh header above it and a load-more footer below it. Pulling the content down at
 * its top past the refresh distance and letting go calls OnRefreshListener.onRefresh; pulling it
 * up at its bottom past the load distance calls onLoadMore, unless load-more is off or there is no
 * more data. The caller ends them with refreshFinish / loadmoreFinish.
 */
public class PullToRefreshLayout extends RelativeLayout {

    /**
     * Each call leaves the layout in REFRESHING or LOADING until refreshFinish or loadmoreFinish
     * is called; autoRefresh also calls onRefresh.
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** Told the pulled-down distance in px while the header is pulled. */
    public interface OnScrollListener {
        void onScroll(float scrollY);
    }

    /**
     * Any result other than SUCCEED is shown with the failure text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * A refresh and a load cannot start together, because each pull branch in dispatchTouchEvent
     * refuses to begin while the other's running state is set.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    /** The content follows the finger at half its travel. */
    private static final float RATIO = 2f;

    private int state = INIT;
    private OnRefreshListener refreshListener;
    private OnScrollListener scrollListener;
    /**
     * onLayout uses the sum pullDownY + pullUpY, so both offsets count toward where the content
     * sits.
     */
    private float pullDownY;
    private float pullUpY;
    /**
     * Y of the previous event, so each MOVE adds only the change since then.
     */
    private float lastY;
    /**
     * Set when a pointer goes down or up, so that the next MOVE, whose Y may jump to another
     * finger, is dropped.
     */
    private boolean multiTouch;
    /**
     * These are the thresholds in px. They are also the resting heights: the header rests at
     * refreshDist while refreshing and the footer at loadmoreDist while loading.
     */
    private float refreshDist;
    private float loadmoreDist;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    /**
     * With noData set the footer can still be pulled, but it never reaches RELEASE_TO_LOAD, so
     * onLoadMore is not called.
     */
    private boolean noData;
    /**
     * A new animateTo or an ACTION_DOWN cancels this animation, leaving the offsets wherever it
     * stopped them.
     */
    private ValueAnimator animator;

    private final TextView headerView;
    private final TextView footerView;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The defaults equal the bar heights set below, so a release triggers exactly when a bar
        // is fully shown.
        refreshDist = dp(60);
        loadmoreDist = dp(50);
        headerView = newBar(context, "下拉刷新");
        footerView = newBar(context, "上拉加载更多");
        // The bars are added in the constructor, ahead of any children inflated from XML; at rest
        // onLayout places them just outside the content.
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(60)));
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
    }

    private TextView newBar(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(0xff999999);
        tv.setText(text);
        return tv;
    }

    /**
     * Rounds to the nearest px: at density 2.75, 50 dp is 137.5 + 0.5, which gives 138.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns the first child that is neither bar. With no content, null makes both pull checks
     * false, and onLayout puts the footer directly under the header.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /** Whether pulling down refreshes. */
    public void setRefresh(boolean enable) {
        canRefresh = enable;
    }

    /** Whether pulling up loads more. */
    public void setLoaMore(boolean enable) {
        canLoadMore = enable;
    }

    /** With no more data, pulling up shows "没有更多了" and loads nothing. */
    public void setNodata(boolean nodata) {
        // While LOADING the footer keeps its loading text; the next setState(INIT) with a closed
        // footer applies the new text.
        noData = nodata;
        if (state != LOADING) {
            footerView.setText(nodata ? "没有更多了" : "上拉加载更多");
        }
    }

    public void setNoData() {
        setNodata(true);
    }

    /** The pulled-down distance in px past which a release refreshes. */
    public void setPullRefreshHeight(int height) {
        refreshDist = height;
    }

    /** Text of the refresh header. */
    public void setText(String text) {
        headerView.setText(text);
    }

    public void setRefreshVisi() {
        headerView.setVisibility(View.VISIBLE);
    }

    public void setRefreshGon() {
        headerView.setVisibility(View.GONE);
    }

    /** Opens the header and refreshes as if the user had pulled. */
    public void autoRefresh() {
        // The state is set first, so the header shows its refreshing text while it opens. The
        // listener runs at once, before the 200 ms animation ends.
        setState(REFRESHING);
        animateTo(refreshDist, 0);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Ends a refresh; result is SUCCEED or FAIL. */
    public void refreshFinish(int result) {
        // The result text is shown only if a refresh was running; it stays visible while the
        // header animates shut.
        if (state == REFRESHING) {
            headerView.setText(result == SUCCEED ? "刷新成功" : "刷新失败");
        }
        setState(INIT);
        // Closes only the header; the footer's offset is kept as it is.
        animateTo(0, pullUpY);
    }

    /** Ends a load; result is SUCCEED or FAIL. */
    public void loadmoreFinish(int result) {
        if (state == LOADING) {
            footerView.setText(result == SUCCEED ? "加载成功" : "加载失败");
        }
        setState(INIT);
        animateTo(pullDownY, 0);
    }

    /**
     * INIT resets a bar's text only once that bar is closed, so result text stays visible during
     * closing; the animation's last frame calls this again to reset it.
     */
    private void setState(int newState) {
        state = newState;
        switch (newState) {
            case INIT:
                if (pullDownY == 0) {
                    headerView.setText("下拉刷新");
                }
                if (pullUpY == 0) {
                    footerView.setText(noData ? "没有更多了" : "上拉加载更多");
                }
                break;
            case RELEASE_TO_REFRESH:
                headerView.setText("释放立即刷新");
                break;
            case REFRESHING:
                headerView.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                footerView.setText("释放立即加载");
                break;
            case LOADING:
                footerView.setText("正在加载...");
                break;
        }
    }

    /**
     * Eases both offsets from their current values to (down, up) over 200 ms. For example, from
     * pullDownY 180 toward 165, an animated fraction of 0.5 gives 172.5.
     */
    private void animateTo(final float down, final float up) {
        if (animator != null) {
            animator.cancel();
        }
        // Start values are read now, so the partial offsets of a cancelled animation become the
        // new start.
        final float fromDown = pullDownY;
        final float fromUp = pullUpY;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                pullDownY = fromDown + (down - fromDown) * f;
                pullUpY = fromUp + (up - fromUp) * f;
                // On the final frame, if no refresh or load began meanwhile, INIT is applied again
                // now that the offsets have reached their targets.
                if (f == 1f && state == INIT) {
                    setState(INIT);
                }
                requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Pullable content decides for itself; any other content can be pulled down once it cannot
     * scroll further up.
     */
    private boolean canPullDown() {
        View content = getContent();
        if (content instanceof Pullable) {
            return ((Pullable) content).canPullDown();
        }
        return content != null && !content.canScrollVertically(-1);
    }

    /**
     * Checked only when an up pull starts; once the footer is open, moves go to it without asking
     * again.
     */
    private boolean canPullUp() {
        View content = getContent();
        if (content instanceof Pullable) {
            return ((Pullable) content).canPullUp();
        }
        return content != null && !content.canScrollVertically(1);
    }

    /**
     * Handling events in dispatch means every event passes here before any child can take it.
     * Returning true keeps the rest of the gesture coming here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                multiTouch = false;
                // A touch stops any settle animation, so the finger picks up the bars where they
                // are.
                if (animator != null) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved down.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (multiTouch) {
                    // Skips the jump of a finger being added or lifted.
                    multiTouch = false;
                    break;
                }
                boolean pulling = false;
                // An open header takes moves in either direction until it closes, so pushing back
                // up shrinks it first. A new down pull needs refresh enabled, no load running and
                // content at its top.
                if (pullDownY > 0 || (dy > 0 && canRefresh && state != LOADING && canPullDown())) {
                    // Half the finger's move: a 40 px drag adds 20 px. The max stops it at 0, and
                    // the rest of that upward move is dropped.
                    pullDownY = Math.max(0, pullDownY + dy / RATIO);
                    pulling = true;
                    // During a refresh the state stays REFRESHING, so pulling further or pushing
                    // back neither restarts nor cancels it.
                    if (state != REFRESHING) {
                        // With refreshDist 165, pullDownY 170 gives RELEASE_TO_REFRESH; dragging
                        // back to 160 returns to INIT, so a release then does nothing.
                        setState(pullDownY >= refreshDist ? RELEASE_TO_REFRESH : INIT);
                    }
                    if (scrollListener != null) {
                        scrollListener.onScroll(pullDownY);
                    }
                } else if (pullUpY < 0 || (dy < 0 && canLoadMore && state != REFRESHING && canPullUp())) {
                    // Same half speed, but negative: a 30 px drag up moves the footer to -15.
                    pullUpY = Math.min(0, pullUpY + dy / RATIO);
                    pulling = true;
                    if (state != LOADING) {
                        // -pullUpY is the footer's exposed height; with noData it never yields
                        // RELEASE_TO_LOAD, however far the footer is pulled.
                        setState(-pullUpY >= loadmoreDist && !noData ? RELEASE_TO_LOAD : INIT);
                    }
                }
                // When neither branch applies, the move reaches the content unchanged.
                if (pulling) {
                    requestLayout();
                    // The content must not also scroll or take a click from this gesture.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A parent's cancel commits a passed threshold just as a lift does. The state
                // changes before the listener, so a finish called inside it still finds REFRESHING
                // or LOADING.
                if (state == RELEASE_TO_REFRESH) {
                    setState(REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    setState(LOADING);
                    if (refreshListener != null) {
                        refreshListener.onLoadMore(this);
                    }
                }
                // Settles the bars: the header opens to refreshDist while refreshing, the footer
                // to -loadmoreDist while loading, otherwise both close. Released at 120 with
                // refreshDist 165, the state is INIT, so the header animates to 0.
                if (pullDownY != 0 || pullUpY != 0) {
                    animateTo(state == REFRESHING ? refreshDist : 0, state == LOADING ? -loadmoreDist : 0);
                }
                break;
        }
        // Children get the event only after the handling above, so a move claimed by a pull
        // reaches them as a cancel.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Ignores RelativeLayout rules and stacks the three views at x 0. For example, with header
     * height 165 and pullDownY 100, the header spans -65 to 100 and the content starts at 100.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        // The cast truncates, so 100.7 becomes 100.
        int offset = (int) (pullDownY + pullUpY);
        headerView.layout(0, offset - headerView.getMeasuredHeight(), headerView.getMeasuredWidth(), offset);
        int bottom = offset;
        if (content != null) {
            content.layout(0, offset, content.getMeasuredWidth(), offset + content.getMeasuredHeight());
            bottom = offset + content.getMeasuredHeight();
        }
        // With pullUpY -138 and content height 1000, the content spans -138 to 862 and the footer
        // spans 862 to 1000.
        footerView.layout(0, bottom, footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
    }
}
