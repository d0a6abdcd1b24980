package com.obravex.common.spring;

/**
 * A damped spring pulling towards a final position, with unit mass. Stiffness is in 1/s^2; a
 * damping ratio below 1 overshoots and oscillates, 1 settles fastest without overshoot.
 */
public class SpringForce {

    /** Difference from the final position, and speed per second, under which it has settled. */
    private static final float VALUE_THRESHOLD = 0.5f;
    private static final float VELOCITY_THRESHOLD = 5f;
    /** Step of the integration, in seconds. */
    private static final double STEP = 0.001;

    private float mFinalPosition;
    private float mStiffness = 1500f;
    private float mDampingRatio = 0.5f;

    public SpringForce(float finalPosition) {
        mFinalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        mStiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        mDampingRatio = dampingRatio;
        return this;
    }

    public float getFinalPosition() {
        return mFinalPosition;
    }

    /**
     * Advances {value, velocity} by deltaMillis in 1 ms steps (semi-implicit Euler).
     */
    void update(float[] valueAndVelocity, long deltaMillis) {
        double x = valueAndVelocity[0] - mFinalPosition;
        double v = valueAndVelocity[1];
        double damping = 2 * mDampingRatio * Math.sqrt(mStiffness);
        int steps = (int) Math.round(deltaMillis / 1000.0 / STEP);
        for (int i = 0; i < steps; i++) {
            double a = -mStiffness * x - damping * v;
            v += a * STEP;
            x += v * STEP;
        }
        valueAndVelocity[0] = (float) (x + mFinalPosition);
        valueAndVelocity[1] = (float) v;
    }

    boolean isAtEquilibrium(float value, float velocity) {
        return Math.abs(velocity) < VELOCITY_THRESHOLD && Math.abs(value - mFinalPosition) < VALUE_THRESHOLD;
    }
}
