/*
 * Displays one page bitmap, centred or scrolled within the view, or a red X when the page failed.
 * setBitmap and setError replace the current bitmap and recycle the old one, so the view takes
 * over any bitmap passed in. onDraw advances the Scroller and clamps the scroll offsets to the
 * bitmap's overhang on each axis. Subclasses can drive scrolling through the protected scroller
 * and scroll fields.
 */
package cn.com.ralrinix.parentchart.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

public class PDFPageView extends View {

    protected Scroller scroller;

    protected Bitmap bitmap;

    /**
     * How far the bitmap is shifted left/up, clamped in onDraw to 0 up to bitmap size minus canvas
     * size.
     */
    protected int scrollX, scrollY;

    protected int canvasW, canvasH;

    protected int bitmapW, bitmapH;

    protected boolean error;

    protected Path errorPath;

    protected Paint errorPaint;

    public PDFPageView(Context context) {
        this(context, null);
    }

    public PDFPageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);

        errorPaint = new Paint();
        errorPaint.setARGB(255, 255, 80, 80);
        errorPaint.setStrokeWidth(5);
        errorPaint.setStyle(Paint.Style.STROKE);

        // An X spanning a 200px square centred on the origin; onDraw translates it to the view
        // centre.
        errorPath = new Path();
        errorPath.moveTo(-100, -100);
        errorPath.lineTo(100, 100);
        errorPath.moveTo(100, -100);
        errorPath.lineTo(-100, 100);
    }

    public void setError() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        error = true;
        bitmap = null;
        invalidate();
    }

    /**
     * A null argument throws at getWidth. forceFinished stops any running fling so it does not
     * carry into the new page. The old scroll offsets are kept but re-clamped on the next draw.
     */
    public void setBitmap(Bitmap bitmap) {
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }
        error = false;
        this.bitmap = bitmap;
        bitmapW = this.bitmap.getWidth();
        bitmapH = this.bitmap.getHeight();
        scroller.forceFinished(true);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        canvasW = w;
        canvasH = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            if (error) {
                canvas.translate(canvasW / 2, canvasH / 2);
                canvas.drawPath(errorPath, errorPaint);
            }
            return;
        }
        // While a fling or scroll runs, copy its position and invalidate to request the next
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
            scrollY = scroller.getCurrY();
            invalidate();
        }
        int left;
        // A narrower bitmap is centred: width 600 on a 1000 canvas gives left 200. A wider one is
        // clamped: width 1500, canvas 1000, scrollX 700 becomes 500, so left is -500.
        if (bitmapW <= canvasW) {
            scrollX = 0;
            left = (canvasW - bitmapW) / 2;
        } else {
            if (this.scrollX < 0) {
                scrollX = 0;
            }
            if (scrollX > bitmapW - canvasW) {
                scrollX = bitmapW - canvasW;
            }
            left = -scrollX;
        }
        int top;
        if (bitmapH <= canvasH) {
            scrollY = 0;
            top = (canvasH - bitmapH) / 2;
        } else {
            if (scrollY < 0) {
                scrollY = 0;
            }
            if (scrollY > bitmapH - canvasH) {
                scrollY = bitmapH - canvasH;
            }
            top = -scrollY;
        }
        canvas.translate(left, top);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

}
