package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Playback bar of a voice answer: a rounded track filled to the played share. startPlayMedia runs
 * the fill on from the given position (ms) to the duration (ms); stopPlayMedia holds it;
 * resetPlayMedia empties it; setDuration shows a position without running.
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private long position;
    private long duration;
    private long startedAt;
    private long startPosition;
    private boolean playing;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startPlayMedia(long current, long duration) {
        this.duration = duration;
        this.startPosition = current;
        this.position = current;
        this.startedAt = SystemClock.uptimeMillis();
        playing = true;
        invalidate();
    }

    public void stopPlayMedia() {
        if (playing) {
            position = currentPosition();
            playing = false;
        }
        invalidate();
    }

    public void resetPlayMedia() {
        playing = false;
        position = 0;
        invalidate();
    }

    public void setDuration(long current, long duration) {
        playing = false;
        this.position = current;
        this.duration = duration;
        invalidate();
    }

    private long currentPosition() {
        long now = startPosition + SystemClock.uptimeMillis() - startedAt;
        return Math.min(now, duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (playing) {
            position = currentPosition();
            if (position >= duration) {
                playing = false;
            }
        }
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xffe5e5e5);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (duration > 0 && position > 0) {
            rect.right = getWidth() * Math.min(1f, position / (float) duration);
            paint.setColor(0xff3399ff);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (playing) {
            postInvalidateOnAnimation();
        }
    }
}
