/*
 * A GLSurfaceView that turns raw touches into two listener calls: a single tap, and a pinch's
 * scale factor. Each touch goes first to a GestureDetector. Only events it does not report as
 * handled reach the ScaleGestureDetector. Both detectors are built in initialize from either
 * constructor. The listener may be set at any time or left null.
 */
package cn.com.ralrinix.parentchart.live.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The camera preview the host's stream is drawn into. It reports a single tap and a pinch to the
 * listener; the pinch as a zoom factor (above 1 to zoom in, below 1 to zoom out).
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public interface Listener {
        boolean onSingleTapUp(MotionEvent event);

        boolean onZoomValueChanged(float factor);
    }

    private Listener mListener;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public CameraPreviewFrameView(Context context) {
        super(context);
        initialize(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the gesture detector reports the event handled, the scale detector never sees it
        // and the view returns false.
        if (!mGestureDetector.onTouchEvent(event)) {
            return mScaleDetector.onTouchEvent(event);
        }
        return false;
    }

    private void initialize(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleTapUp(e);
                }
                return false;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last handled scale event, e.g. 1.1 when the
                // fingers spread by a tenth. Returning false, as happens with no listener, makes
                // the detector keep accumulating movement instead of resetting its base span.
                return mListener != null && mListener.onZoomValueChanged(detector.getScaleFactor());
            }
        });
    }
}
