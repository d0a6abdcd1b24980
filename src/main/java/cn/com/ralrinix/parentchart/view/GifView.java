/*
 * Decodes a GIF from a raw resource into a Movie and draws it frame by frame. setMovieResource
 * decodes the stream, resets the start time and asks for a new layout and a redraw. onMeasure asks
 * for the GIF's own pixel size when one is loaded. Each onDraw picks the frame from the time
 * elapsed since the first draw, centres and scales it to the view, and then schedules the next
 * draw.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF from a raw resource, over and over, scaled to fit the view.
 */
public class GifView extends View {

    /**
     * Null until a GIF is decoded, and also when Movie.decodeStream cannot read the resource; then
     * measuring falls back to View's default and nothing is drawn.
     */
    private Movie movie;
    /**
     * Uptime in ms of the first frame drawn; 0 means not started yet.
     */
    private long movieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts playing the GIF in the raw resource id. */
    public void setMovieResource(int id) {
        InputStream in = getResources().openRawResource(id);
        try {
            movie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // Nothing more to do if closing fails.
            }
        }
        // Reset so a newly set GIF starts from its first frame on the next draw.
        movieStart = 0;
        // Movie draws only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // resolveSize lets an exact spec win and caps wrap_content at the available space.
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A GIF that reports no duration is given 1000 ms, so the modulo below never divides by
        // zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        // E.g. duration 800 ms and 2100 ms since the start gives the frame at 500 ms.
        movie.setTime((int) ((now - movieStart) % duration));
        // The smaller ratio keeps the aspect: a 300×200 view and a 100×100 GIF give scale 2, drawn
        // 200×200 with a 50 px left offset.
        float scale = Math.min(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2f, (getHeight() - movie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Each draw schedules the next at the following frame, so the animation runs as long as
        // the view keeps drawing.
        postInvalidateOnAnimation();
    }
}
