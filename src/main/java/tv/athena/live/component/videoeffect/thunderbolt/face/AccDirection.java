/*
 * start registers this object for accelerometer events at the normal rate, and stop unregisters
 * it. onSensorChanged rewrites the volatile direction, which getDirection reads from any thread.
 * With no sensor service or no accelerometer, start does nothing and the direction stays 0.
 */
package tv.athena.live.component.videoeffect.thunderbolt.face;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device's direction from the accelerometer, in quarter turns: 0 upright, 1 turned left,
 * 2 upside down, 3 turned right. It reads 0 until a sensor value arrives.
 */
public class AccDirection implements SensorEventListener {

    private final SensorManager mSensorManager;

    private volatile int mDirection = 0;

    public AccDirection(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public int getDirection() {
        return mDirection;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // The axis with the larger magnitude decides: x=9.8, y=0.5 gives 1, and x=0.2, y=-9.8
        // gives 2. A tie goes to the y branch, so 0,0 gives 2, because y > 0 is false.
        if (Math.abs(x) > Math.abs(y)) {
            mDirection = x > 0 ? 1 : 3;
        } else {
            mDirection = y > 0 ? 0 : 2;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
