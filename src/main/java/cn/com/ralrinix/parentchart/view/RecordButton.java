package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round record button: a long press starts recording (onRecordStart), lifting the finger stops it
 * (onRecordStop), and sliding up while recording zooms (onZoom, 0 to 1 of the distance to the
 * top of the screen). setCanceledLongClick(true) blocks starting; reset returns it to idle
 * without a callback.
 */
public class RecordButton extends View {

    public interface OnRecordStateChangedListener {
        void onRecordStart();

        void onRecordStop();

        void onZoom(float percentage);
    }

    private OnRecordStateChangedListener listener;
    private boolean canceledLongClick;
    private boolean recording;
    private float downRawY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(true);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (canceledLongClick || recording) {
                    return false;
                }
                recording = true;
                invalidate();
                if (listener != null) {
                    listener.onRecordStart();
                }
                return true;
            }
        });
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        this.listener = listener;
    }

    public void setCanceledLongClick(boolean canceled) {
        canceledLongClick = canceled;
    }

    public void reset() {
        recording = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording && listener != null && downRawY > 0) {
                    float up = downRawY - event.getRawY();
                    listener.onZoom(Math.max(0f, Math.min(1f, up / downRawY)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    invalidate();
                    if (listener != null) {
                        listener.onRecordStop();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(0xffffffff);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xffff4040);
        canvas.drawCircle(cx, cy, radius * (recording ? 0.5f : 0.8f), paint);
    }
}
