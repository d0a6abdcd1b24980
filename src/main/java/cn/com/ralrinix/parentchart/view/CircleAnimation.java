package cn.com.ralrinix.parentchart.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view once around a circle of the given radius (px) per run, starting and ending where
 * it stands.
 */
public class CircleAnimation extends Animation {

    private final int radius;

    public CircleAnimation(int radius) {
        this.radius = radius;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double angle = 2 * Math.PI * interpolatedTime;
        float dx = (float) (radius * Math.sin(angle));
        float dy = (float) (radius * (1 - Math.cos(angle)));
        t.getMatrix().setTranslate(dx, -dy);
    }
}
