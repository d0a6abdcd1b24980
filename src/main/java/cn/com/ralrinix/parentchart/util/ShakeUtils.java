/*
 * Detects shakes from the accelerometer. onResume registers this object with SensorManager and
 * onPause unregisters it, so events only arrive between the two. onSensorChanged tests each axis
 * against a threshold, drops shakes that come too soon after the last accepted one, and then calls
 * the listener.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells a listener when the phone is shaken, between onResume and onPause of the screen.
 */
public class ShakeUtils implements SensorEventListener {
    /** An acceleration on any axis above this (m/s²) counts as a shake. */
    private static final float SHAKE_THRESHOLD = 19f;
    /** Shakes closer together than this (ms) count once. */
    private static final long MIN_INTERVAL = 1000;

    private final SensorManager mSensorManager;
    private OnShakeListener mOnShakeListener;
    private long lastShake;

    public ShakeUtils(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        mOnShakeListener = onShakeListener;
    }

    public void onResume() {
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // A device without an accelerometer registers nothing and never reports a shake.
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onPause() {
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] values = event.values;
        // At rest, gravity puts about 9.8 on the axis pointing down, so the threshold needs
        // roughly twice that.
        if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD
                || Math.abs(values[2]) > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            // lastShake starts at 0, so the first shake passes. Shakes at 5000 and 5600 ms: the
            // second is dropped and lastShake stays 5000, so one at 6100 ms passes.
            if (now - lastShake < MIN_INTERVAL) {
                return;
            }
            lastShake = now;
            // With no listener set, a shake still starts the one-second interval.
            if (mOnShakeListener != null) {
                mOnShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
