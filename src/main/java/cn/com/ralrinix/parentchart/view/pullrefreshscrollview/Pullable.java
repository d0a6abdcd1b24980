package cn.com.ralrinix.parentchart.view.pullrefreshscrollview;

/**
 * A content view of PullToRefreshLayout that says when it may be pulled: down only at its top,
 * up only at its bottom.
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
