/*
 * Shows text in a TextView, optionally followed by a chevron that is drawn inline. With the arrow,
 * setData appends a space and a zero-width space, then puts an ImageSpan over that last character.
 * The span holds an ArrowDrawable whose bounds are a square the size of the text and whose colour
 * is the text colour at the time of the call. A later change of text colour or size does not reach
 * the arrow until setData is called again.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text may end with a small link arrow, drawn inline after the last word.
 */
public class ImgTextView extends TextView {

    public ImgTextView(Context context) {
        super(context);
    }

    public ImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows text, followed by the arrow when showImg is true. */
    public void setData(String text, boolean showImg) {
        if (text == null) {
            text = "";
        }
        if (!showImg) {
            setText(text);
            return;
        }
        // The space separates the arrow from the last word. The zero-width space is the one
        // character the ImageSpan replaces, so no visible glyph is hidden.
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(" \u200b");
        // Text size in pixels, truncated: 42.5 px text gives 42×42 bounds.
        int size = (int) getTextSize();
        Drawable arrow = new ArrowDrawable(getCurrentTextColor());
        arrow.setBounds(0, 0, size, size);
        // The span covers only the final character (length - 1 to length). ALIGN_BASELINE sets the
        // square's bottom on the text baseline.
        builder.setSpan(new ImageSpan(arrow, ImageSpan.ALIGN_BASELINE), builder.length() - 1, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    /** A right-pointing chevron in the text colour. */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            // The stroke is a tenth of the width, at least 1 px: 42 px bounds give 4.2 px.
            paint.setStrokeWidth(Math.max(1f, w / 10f));
            path.reset();
            // The three points of the chevron for 42×42 bounds are (14.7, 8.4), (29.4, 21) and
            // (14.7, 33.6), pointing right.
            path.moveTo(w * 0.35f, h * 0.2f);
            path.lineTo(w * 0.7f, h * 0.5f);
            path.lineTo(w * 0.35f, h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the stroke is painted, and the rest of the bounds stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
