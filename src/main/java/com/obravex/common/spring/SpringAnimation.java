package com.obravex.common.spring;

import android.view.View;

/**
 * Animates a view property with a spring (see SpringForce) towards finalPosition, from the start
 * value or the property's current value, and ends exactly at finalPosition once settled.
 */
public class SpringAnimation extends DynamicAnimation {

    private final SpringForce mSpring;
    private final float[] mState = new float[2];

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        mSpring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return mSpring;
    }

    @Override
    boolean updateValueAndVelocity(long deltaMillis) {
        mState[0] = mValue;
        mState[1] = mVelocity;
        mSpring.update(mState, deltaMillis);
        mValue = mState[0];
        mVelocity = mState[1];
        if (mSpring.isAtEquilibrium(mValue, mVelocity)) {
            mValue = mSpring.getFinalPosition();
            mVelocity = 0;
            return true;
        }
        return false;
    }
}
