/*
 * Draws a score ring from two strokes on one shared paint: a full circle, then an arc over it,
 * both sized from the view's smaller side. Each setter stores its value and invalidates, so the
 * next onDraw shows it.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Score ring: a circle in the circle colour with an arc in the progress colour, clockwise from
 * the top, covering progress out of 100.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int circleColor = 0xffe5e5e5;
    private int circleProgressColor = 0xff3399ff;
    private int progress;
    private final int max = 100;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        circleProgressColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, so -5 becomes 0 and 130 becomes 100, and the arc never sweeps past a
        // full turn.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke is a twelfth of the smaller side, at least 2 px; a 120×90 view gives 90 / 12 =
        // 7.5.
        float ringWidth = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        // Pulled in by half the stroke so the stroke stays inside the view; for 90 px that is 45 -
        // 3.75 = 41.25.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(circleProgressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A start of -90 degrees is twelve o'clock; progress 25 sweeps 360 × 25 / 100 = 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        // Puts back the default cap so the shared paint starts the next frame as it was.
        paint.setStrokeCap(Paint.Cap.BUTT);
    }
}
