package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu panorama SDK's street view (a renderer, not rebuilt here): a grey area,
 * its label built in code, naming the place asked for. setPanorama reports to the listener, on the
 * main thread after the call returns, onLoadPanoramaBegin and then onLoadPanoramaEnd, as a loaded
 * panorama would; after destroy nothing is reported.
 */
public class PanoramaView extends FrameLayout {

    public enum ImageDefinition {
        ImageDefinitionMiddle
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private ImageDefinition imageLevel;
    private PanoramaViewListener listener;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** As the SDK's renderer surface does, the view takes the space its parent offers, not its label's. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(getDefaultSize(0, widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getDefaultSize(0, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    public void setPanoramaImageLevel(ImageDefinition level) {
        this.imageLevel = level;
    }

    /** Shows the panorama at longitude lon, latitude lat (BD-09). */
    public void setPanorama(final double lon, final double lat) {
        label.setText(lon + ", " + lat);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadPanoramaBegin();
                    listener.onLoadPanoramaEnd(lon + "," + lat);
                }
            }
        });
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
