/*
 * Draws a ring as a full background circle in roundColor, then overlays consecutive coloured arcs,
 * one per non-zero entry of the array passed to setProgress, each sized as its share of max. The
 * array is kept by reference, and onDraw rebuilds the running total from it on every pass, so the
 * arcs always reflect its current contents. Text size and colour are only stored and returned.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

public class RoundColorProgressBar extends View {

    private Paint paint;
    private int roundColor;


    private float textSize;
    private int textColor;
    private double progress;
    private int max, colors[];
    /**
     * Stroke width in pixels; it defaults to DpToPxUTil.dip2px for 4 * 2.
     */
    private float roundWidth;  //圆环的宽度

    /**
     * Segment values in the same units as max, drawn in array order; null means only the
     * background ring is drawn.
     */
    private double progressArray[];


    public RoundColorProgressBar(Context context) {
        this(context, null);
    }

    public RoundColorProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        max = 100;
        roundWidth = DpToPxUTil.dip2px(context, 4 * 2);

        // Segment colours, reused cyclically when there are more segments than colours.
        colors = getResources().getIntArray(R.array.array_color_progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centre = getWidth() / 2; //获取圆心的x坐标
        // Pulls the radius in by half the stroke so the stroke stays inside the view; e.g. width
        // 200 px and stroke 16 px give centre 100 and radius 92. Both x and y use centre, so the
        // circle is sized by width alone.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        if (progressArray == null) return;

        paint.setStrokeWidth(roundWidth);
        final RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

        // Reset so earlier draws don't shift where the first arc starts.
        progress = 0;
        for (int i = 0; i < progressArray.length; i++) {

            if (progressArray[i] == 0) {
                continue;
            }

            paint.setColor(colors[i % colors.length]);
            // Subtracting 90 starts at twelve o'clock; with max 100 and earlier segments summing
            // to 25, the arc starts at 90 - 90 = 0 degrees.
            int startAngle = (int) (progress * 360 / max) - 90;
            // The extra degree makes each arc reach past the truncated start of the next one; a
            // segment of 25 with max 100 sweeps 91 degrees. Skipping zero entries above keeps this
            // extra degree from drawing a one-degree sliver.
            int sweepAngle = (int) (progressArray[i] * 360 / max) + 1;
            canvas.drawArc(oval, startAngle, sweepAngle, false, paint);  //根据进度画圆弧

            progress += progressArray[i];
        }

    }

    public void setProgress(double[] progressArray) {
        this.progressArray = progressArray;
        // Schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        // Takes effect on the next draw.
        this.max = max;
    }


    public int getCircleColor() {
        return roundColor;
    }

    public void setCircleColor(int roundColor) {
        this.roundColor = roundColor;
    }


    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
