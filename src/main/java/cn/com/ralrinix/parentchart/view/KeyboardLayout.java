package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of a screen that resizes for the soft keyboard: shrinking means the keyboard was
 * shown (KEYBOARD_STATE_SHOW), growing back means it was hidden (KEYBOARD_STATE_HIDE).
 */
public class KeyboardLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    public interface OnKeyboardChangeListener {
        void onKeyBoardStateChange(int keyBoardState);
    }

    private OnKeyboardChangeListener listener;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null || oldh == 0 || h == oldh) {
            return;
        }
        listener.onKeyBoardStateChange(h < oldh ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
    }
}
