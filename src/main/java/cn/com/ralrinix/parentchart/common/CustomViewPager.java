/*
 * ViewPager that reports programmatic page changes: after either setCurrentItem overload moves the
 * pager, the registered listener, if any, receives code 0 and the new item index.
 */
package cn.com.ralrinix.parentchart.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.obravex.common.listener.IUIEventListener;

public class CustomViewPager extends ViewPager {
    private IUIEventListener listener;
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        if (listener != null) {
            // Called after super has applied the change, so the listener sees the pager already on
            // item.
            listener.update((short)0, item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        if (listener != null) {
            listener.update((short)0, item);
        }
    }


    public void setListener(IUIEventListener listener) {
        this.listener = listener;
    }
}
