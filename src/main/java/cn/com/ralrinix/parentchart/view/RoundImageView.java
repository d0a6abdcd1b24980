package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image: an ImageView clipped to a circle, as CircleImageView.
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
