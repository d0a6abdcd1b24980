package com.obravex.common.spring;

import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;

/**
 * Frame-by-frame animation of one property of a view. Each frame the subclass moves the value and
 * velocity on by the time passed; the value is set on the view and reported to the update
 * listeners, until the subclass says it has settled or cancel is called. Runs on the main thread.
 */
public abstract class DynamicAnimation implements Choreographer.FrameCallback {

    /**
     * A float property of a view that an animation can read and write.
     */
    public abstract static class ViewProperty {
        private final String name;

        ViewProperty(String name) {
            this.name = name;
        }

        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);

        @Override
        public String toString() {
            return name;
        }
    }

    public static final ViewProperty TRANSLATION_Y = new ViewProperty("translationY") {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationY();
        }
    };

    protected final View mView;
    protected final ViewProperty mProperty;
    protected float mValue;
    protected float mVelocity;
    private boolean mStartValueIsSet;
    private boolean mRunning;
    private long mLastFrameTimeNanos;
    private final ArrayList<OnAnimationUpdateListener> mUpdateListeners = new ArrayList<>();

    DynamicAnimation(View view, ViewProperty property) {
        mView = view;
        mProperty = property;
    }

    /**
     * The value the animation starts from. Without it the property's current value is used.
     */
    public DynamicAnimation setStartValue(float startValue) {
        mValue = startValue;
        mStartValueIsSet = true;
        return this;
    }

    public DynamicAnimation addUpdateListener(OnAnimationUpdateListener listener) {
        if (!mUpdateListeners.contains(listener)) {
            mUpdateListeners.add(listener);
        }
        return this;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void start() {
        if (mRunning) return;
        if (!mStartValueIsSet) {
            mValue = mProperty.getValue(mView);
        }
        mRunning = true;
        mLastFrameTimeNanos = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    /**
     * Stops where the value is now.
     */
    public void cancel() {
        if (!mRunning) return;
        mRunning = false;
        mStartValueIsSet = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!mRunning) return;
        boolean finished;
        if (mLastFrameTimeNanos == 0) {
            // The first frame shows the start value.
            finished = false;
        } else {
            long deltaMillis = (frameTimeNanos - mLastFrameTimeNanos) / 1000000L;
            finished = updateValueAndVelocity(Math.max(deltaMillis, 1));
        }
        mLastFrameTimeNanos = frameTimeNanos;
        mProperty.setValue(mView, mValue);
        for (int i = 0; i < mUpdateListeners.size(); i++) {
            mUpdateListeners.get(i).onAnimationUpdate(this, mValue, mVelocity);
        }
        if (finished) {
            mRunning = false;
            mStartValueIsSet = false;
        } else {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /**
     * Moves mValue and mVelocity on by deltaMillis. Returns true when the animation has settled.
     */
    abstract boolean updateValueAndVelocity(long deltaMillis);

    public interface OnAnimationUpdateListener {
        void onAnimationUpdate(DynamicAnimation animation, float value, float velocity);
    }
}
