package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll to its ScrollViewListenner.
 */
public class MyScroView extends ScrollView {

    public interface ScrollViewListenner {
        void onScrollChanged(MyScroView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListenner scrollViewListenner;

    public MyScroView(Context context) {
        super(context);
    }

    public MyScroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListenner(ScrollViewListenner listener) {
        scrollViewListenner = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListenner != null) {
            scrollViewListenner.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
