/*
 * A custom view that draws a round record and play control and times itself by posting itself as a
 * Runnable. startRecordProgress starts a once-per-second countdown in run(), reporting each
 * remaining value to the OnProgressListener, while onDraw redraws expanding ripple rings every 50
 * ms. startPlayProgress instead advances currentPlayProgress in delayMillis steps, and onDraw
 * sweeps an arc in proportion to it. Status values are sums of the constants, and 0 means idle;
 * release returns to idle and cancels pending ticks.
 */
package cn.com.ralrinix.parentchart.mp3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.utils.LogUtil;

/**
 * 语音波动
 */

public class Mp3PlayControlView extends View implements Runnable {
    /**
     * Length of the recording countdown: run() reports 120 down to 1, one per second, and then
     * stops recording.
     */
    private int maxProgress = 120;
    private int progress = 0;
    /**
     * Treated as milliseconds, because a 360th of it becomes the postDelayed interval.
     */
    private long duration;
    private long currentPlayProgress = 0;

    /**
     * Ring count and spacing set the margin around the centre circle: 3 rings of 12 dp put the
     * circle 36 dp in from each edge.
     */
    private int mRippleCount = 3;
    private int mRippleSpacing = dp2Px(12);  //扩散球之间的间隔
    private int centerCircleRadius = dp2Px(34);  //中间按钮的半径
    /**
     * One width per ripple ring; a negative width is a ring that has not appeared yet.
     */
    private int[] mStrokeWidthArr;

    /**
     * Statuses are added together: 5 is recording, 9 is playing, 6 is a finished recording, 10 is
     * finished playback, and 0 is idle.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_END = 2;
    public static final int STATUS_RECORD = 4;
    public static final int STATUS_PLAY = 8;
    private int currentStatus;
    private long delayMillis;

    public Mp3PlayControlView(Context context) {
        super(context);
    }

    public Mp3PlayControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Mp3PlayControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The desired size is (34 + 12 * 3) * 2 = 140 dp, converted to pixels; resolveSize lets the
     * parent's limits override it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (centerCircleRadius + mRippleSpacing * mRippleCount) * 2;
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * A single ring starting at minus one spacing, so the first ripple appears only after
     * drawRipple has grown it past zero in 4 px steps.
     */
    private void initArray() {
        mStrokeWidthArr = new int[1];
        mStrokeWidthArr[0] = -mRippleSpacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (currentStatus == 0) {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.outWidth = centerCircleRadius * 2;
            option.outHeight = centerCircleRadius * 2;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mp3_default, option);
            canvas.drawBitmap(bitmap, mRippleSpacing * mRippleCount, mRippleSpacing * mRippleCount, paint);
        }
        // The 50 ms redraw loop stops by itself once stopRecordProgress or release changes the
        // status.
        if (isRecord()) {
            //绘制扩散波纹
            drawRipple(canvas);
            //每隔一段时间刷新界面
            postInvalidateDelayed(50);
        } else {
            paint.setStrokeWidth(dp2Px(1));
            paint.setStyle(Paint.Style.STROKE);
            // At 140 dp, left and top are 2 * 12 = 24 dp and right and bottom are 116 dp, giving a
            // 46 dp radius, one spacing outside the centre circle.
            int left = (mRippleCount - 1) * mRippleSpacing;
            int right = (centerCircleRadius + mRippleSpacing * mRippleCount) * 2 - left;
            int top = (mRippleCount - 1) * mRippleSpacing;
            int bottom = (centerCircleRadius + mRippleSpacing * mRippleCount) * 2 - top;
            RectF oval = new RectF(left, top, right, bottom);
            paint.setColor(Color.parseColor("#F5F5F5"));
            canvas.drawArc(oval, 0, 360, false, paint);

            if (isPlaying() && duration != 0) {
                paint.setStrokeWidth(dp2Px(2));
                paint.setColor(Color.parseColor("#F76548"));
                LogUtil.e(currentPlayProgress + "   ####   " + duration);
                // The arc starts at the top (-90 degrees) and sweeps clockwise by progress * 360 /
                // duration, so at half the duration it covers 180 degrees.
                canvas.drawArc(oval, -90, currentPlayProgress * 360 * 1.0f / duration, false, paint);
            }
        }
        // A pause icon shows while playing or recording, and a play icon shows for the finished
        // statuses; when idle, only the default icon drawn above appears.
        if (isPlaying() || isRecord()) {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.outWidth = centerCircleRadius * 2;
            option.outHeight = centerCircleRadius * 2;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mp3_pause, option);
            canvas.drawBitmap(bitmap, mRippleSpacing * mRippleCount, mRippleSpacing * mRippleCount, paint);
        } else {
            if (currentStatus != 0) {
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.outWidth = centerCircleRadius * 2;
                option.outHeight = centerCircleRadius * 2;
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mp3_play, option);
                canvas.drawBitmap(bitmap, mRippleSpacing * mRippleCount, mRippleSpacing * mRippleCount, paint);
            }
        }
    }

    /**
     * 绘制扩散波纹
     *
     * @param canvas
     */
    private void drawRipple(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FADBD3"));

        paint.setStyle(Paint.Style.STROKE);
        // 计算最新需要绘制的波纹宽度
        if (mStrokeWidthArr.length < 3) {  //当数组某一位符合条件时，扩张数组容量
            if (mStrokeWidthArr.length == 1 && mStrokeWidthArr[0] >= 0) {
                mStrokeWidthArr = new int[2];
                for (int i = 0; i < mStrokeWidthArr.length; i++)
                    mStrokeWidthArr[i] = -(mRippleSpacing) * i;
            } else if (mStrokeWidthArr.length == 2 && mStrokeWidthArr[1] >= 0) {
                mStrokeWidthArr = new int[3];
                for (int i = 0; i < mStrokeWidthArr.length; i++)
                    mStrokeWidthArr[i] = -(mRippleSpacing) * (i - 1);
            }
        }

        // 依次遍历每层波纹的宽度，绘制对应的波纹
        for (int strokeWidth : mStrokeWidthArr) {
            if (strokeWidth >= 0) {
                paint.setStrokeWidth(strokeWidth); //波纹宽度在逐渐变大
                // Fades linearly from 255 at width 0 to 0 at the full margin: a width of 18 out of
                // 36 gives 255 - 127 = 128.
                paint.setAlpha(255 - (strokeWidth * 255 / (mRippleSpacing * mRippleCount)));
                // The radius grows by half the stroke, so the stroke's inner edge stays on the
                // centre circle.
                canvas.drawCircle(centerCircleRadius + mRippleSpacing * mRippleCount, centerCircleRadius + mRippleSpacing * mRippleCount, centerCircleRadius + strokeWidth / 2, paint);
            }
        }

        // 宽度逐步增加
        for (int i = 0; i < mStrokeWidthArr.length; i++) {
            // Each frame widens every ring by 4 px, and a ring that passes the margin restarts at
            // 0.
            mStrokeWidthArr[i] += 4;
            if (mStrokeWidthArr[i] > (mRippleSpacing * mRippleCount))
                //如果宽度已经超出范围，从零重新开始
                mStrokeWidthArr[i] = 0;
        }
    }

    public void release() {
        currentStatus = 0;
        removeCallbacks(this);
        postInvalidate();
    }

    public boolean isRecord() {
        return currentStatus == (STATUS_RECORD + STATUS_START);
    }

    public boolean isPlaying() {
        return currentStatus == (STATUS_PLAY + STATUS_START);
    }

    /**
     * post(this) runs the first tick at once, so the listener receives 120 right after
     * onStartRecord.
     */
    public void startRecordProgress() {
        currentStatus = STATUS_RECORD + STATUS_START;
        progress = maxProgress;
        initArray();
        postInvalidate();
        if (listener != null) {
            listener.onStartRecord();
        }
        post(this);
    }

    /**
     * Does nothing unless recording; the finished status swaps the pause icon for the play icon.
     */
    public void stopRecordProgress() {
        if (isRecord()) {
            currentStatus = STATUS_END + STATUS_RECORD;
            postInvalidate();
            removeCallbacks(this);
            if (listener != null) {
                listener.onEndRecord();
            }
        }
    }

    /**
     * Each tick is about one degree of arc, with a floor of 50 ms: 36000 ms gives 100 ms ticks,
     * while 9000 ms gives 25, raised to 50, so there are 180 ticks of 2 degrees each.
     */
    public void startPlayProgress(long duration) {
        this.duration = duration;
        currentStatus = STATUS_PLAY + STATUS_START;
        currentPlayProgress = 0;
        postInvalidate();
        delayMillis = Math.round(duration * 1.0f / 360);
        if (delayMillis < 50) delayMillis = 50;
        postDelayed(this, delayMillis);
    }

    public void stopPlayProgress() {
        if (isPlaying()) {
            currentStatus = STATUS_END + STATUS_PLAY;
            postInvalidate();
            removeCallbacks(this);
        }
    }

    /**
     * dp转px
     */
    private int dp2Px(int dp) {
        // Uses the system display density rather than the view's own resources, and adds 0.5 so
        // the cast rounds to the nearest pixel.
        double px = Resources.getSystem().getDisplayMetrics().density * dp;
        return (int) (px + 0.5);
    }

    @Override
    public void run() {
        // Progress is clamped to duration; the tick after it reaches the end calls
        // stopPlayProgress instead of posting again.
        if (isPlaying()) {
            if (currentPlayProgress < duration) {
                currentPlayProgress = currentPlayProgress + delayMillis;
                if (currentPlayProgress >= duration)
                    currentPlayProgress = duration;
                postInvalidate();
                postDelayed(this, delayMillis);
            } else {
                stopPlayProgress();
            }
        } else {
            // The value is reported before the decrement, so the listener sees 120 through 1, and
            // stopRecordProgress runs at 0.
            if (progress > 0) {
                if (listener != null)
                    listener.onProgress(progress);
                progress--;
                postDelayed(this, 1000);
            } else {
                stopRecordProgress();
            }
        }
    }

    /**
     * Optional: every call is null-checked, and removeProgressListener clears it.
     */
    private OnProgressListener listener;

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void removeProgressListener() {
        listener = null;
    }

    public interface OnProgressListener {
        void onEndRecord();

        void onProgress(int progress);

        void onStartRecord();
    }
}
