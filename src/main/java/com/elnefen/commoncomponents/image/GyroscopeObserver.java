/*
 * Integrates gyroscope rotation rates into two angles about the X and Y axes, each clamped to plus
 * or minus a ninth of pi radians. start registers at the fastest sensor rate and resets both
 * angles and the time base. The first event after start only records its timestamp; each later
 * event adds rate times elapsed seconds. stop unregisters the listener.
 */
package com.elnefen.commoncomponents.image;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the gyroscope while started: integrates the rotation rates about the X and Y axes into
 * angles, each kept within +/- MAX_ROTATE_RADIAN, for the tilting cover images.
 */
public class GyroscopeObserver implements SensorEventListener {

    /**
     * Sensor event timestamps are in nanoseconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;
    /**
     * Pi over nine radians is 20 degrees.
     */
    private static final double MAX_ROTATE_RADIAN = Math.PI / 9;

    private SensorManager sensorManager;
    private long lastTimestamp;
    private double rotateRadianX;
    private double rotateRadianY;

    /**
     * Registers for gyroscope events. A device without a gyroscope is left alone.
     */
    public void start(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager == null) {
            return;
        }
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_FASTEST);
        }
        // A zero timestamp means no earlier event, so the first sample after start contributes no
        // angle.
        lastTimestamp = 0;
        rotateRadianX = 0;
        rotateRadianY = 0;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp == 0) {
            lastTimestamp = event.timestamp;
            return;
        }
        // Events 5,000,000 ns apart give dt = 0.005 s; a rate of 2 rad/s then adds 0.01 rad.
        float dt = (event.timestamp - lastTimestamp) * NS2S;
        lastTimestamp = event.timestamp;
        // values[0] and values[1] are rotation rates about the device's X and Y axes, in rad/s.
        rotateRadianX = clamp(rotateRadianX + event.values[0] * dt);
        rotateRadianY = clamp(rotateRadianY + event.values[1] * dt);
    }

    private static double clamp(double radian) {
        return Math.max(-MAX_ROTATE_RADIAN, Math.min(MAX_ROTATE_RADIAN, radian));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
