/*
 * Lazily created singleton that registers itself for magnetic field, accelerometer, gyroscope,
 * step detector and light sensors on the first registerSensors call. It forwards readings to the
 * native DwItna.x1 with one code per kind: 16 for the accelerometer gesture summary, 17 for
 * gyroscope rates with the time gap, 18 for orientation from accelerometer plus magnetic field, 19
 * for step detector and 20 for light. Payloads are double arrays, fixed at length 10 with unused
 * slots left 0 except for steps and light. Nothing here unregisters the listeners.
 */
package com.dw.android.itna;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

class SensorCollector implements SensorEventListener {

    private static SensorCollector instance;
    private SensorManager sensorManager;
    private Sensor magneticSensor, accelerometer, gyroSensor, stepSensor, lightSensor;
    private Context context;
    /**
     * gravity and geomagnetic start as zero arrays and are later replaced by the arrays of
     * incoming events.
     */
    private float[] gravity, geomagnetic;
    private float[] orientation, rotationMatrix;
    private int sampleCount = 0;
    private int lastState = 0;
    private long lastGyroTimestamp = 0;
    private long lastEventTime;
    /**
     * The previous accelerometer reading, kept for the difference in detectGesture; threshold is
     * the minimum x or y magnitude for a directional state.
     */
    float lastX = 0, lastY = 0, lastZ = 0;
    float threshold = 1.0f;

    @YYDTCProtect
    public static SensorCollector getInstance() {
        if (null == instance) {
            synchronized (SensorCollector.class) {
                if (null == instance) {
                    instance = new SensorCollector();
                }
            }
        }
        return instance;
    }

    @YYDTCProtect
    public void registerSensors(Context context) {
        // A non-null context means registration already happened, so repeat calls, including the
        // one inside each runItna, return here.
        if (null != this.context) {
            return;
        }
        this.context = context;

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        gravity = new float[3];
        rotationMatrix = new float[9];
        geomagnetic = new float[3];
        orientation = new float[3];

        // getDefaultSensor gives null on devices without that sensor, and such sensors are
        // skipped.
        if (null != magneticSensor) {
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (null != accelerometer) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (null != gyroSensor) {
            sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (null != stepSensor) {
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (null != lightSensor) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @YYDTCProtect
    public int detectGesture(SensorEvent event) {
        // 👉 最小间隔 200ms
        long currentTime = System.currentTimeMillis();
        long dt = currentTime - lastEventTime;
        // Events less than 200 ms after the last accepted one return 0 and change no state.
        // lastEventTime starts at 0, so the first event passes.
        if (dt < 200) return 0;
        if(event.values.length <3) return 0;
        lastEventTime = currentTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        int state = -1;

        float absX = Math.abs(x);
        float absY = Math.abs(y);
        float absZ = Math.abs(z);

// 判断主导轴
        if (absX > absY && absX > absZ) {
            if (x > threshold) {
                state = 1;
            } else if (x < -threshold) {
                state = 2;
            } else {
                state = -1; // stable or ambiguous
            }
        } else if (absY > absX && absY > absZ) {
            if (y > threshold) {
                state = 3;
            } else if (y < -threshold) {
                state = 4;
            } else {
                state = -1;
            }
        } else if (absZ > absX && absZ > absY) {
            if (z > 0) { // 检测方向：正=正面，负=反面
                state = 5;
            } else {
                state = 6;
            }
        } else {
            state = -1; // 模糊或稳定
        }

        // 👉 与上次读数的差分
        float dX = x - lastX;
        float dY = y - lastY;
        float dZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;

        // This is the distance between successive readings divided by elapsed ms, times 10000. A
        // change of (3,4,0) over 250 ms gives 5/250*10000 = 200. dt is at least 200 here, and the
        // first reading is compared against zeros.
        float resultantSpeed = (float)Math.sqrt(dX * dX + dY * dY + dZ * dZ) / dt * 10000;

        // Slots 1, 2 and 7 to 9 stay 0; slots 4 to 6 hold the current reading because lastX, lastY
        // and lastZ were just updated.
        double[] arrayData = new double[10];
        arrayData[0] = state;
        arrayData[3] = resultantSpeed;
        arrayData[4] = lastX;
        arrayData[5] = lastY;
        arrayData[6] = lastZ;

        // The native result is returned, but handleEvent ignores it.
        int code = DwItna.x1(16, arrayData);

        return code;
    }


    @YYDTCProtect
    private void handleEvent(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values;
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 加速度计——方法也作为判断手机姿态方法的参数
            detectGesture(event);
            gravity = event.values;
            // Orientation is recomputed only on accelerometer events, using the latest stored
            // magnetic values.
            updateOrientation();
        }else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            if (lastGyroTimestamp != 0) {
                // A short event returns before the timestamp is stored, so the next gap is
                // measured from the last valid event.
                if(event.values.length <3){
                    return;
                }
                // Timestamps are in nanoseconds; events 20,000,000 ns apart give dt = 0.02 s.
                float dt = (event.timestamp - lastGyroTimestamp) * 1e-9f;

                // 陀螺仪数据，首位为与上次事件的时间间隔（秒）
                double[] arrayData = new double[10];
                arrayData[0] = dt;
                arrayData[1] = event.values[0];
                arrayData[2] = event.values[1];
                arrayData[3] = event.values[2];

                DwItna.x1(17, arrayData);

            }
            lastGyroTimestamp = event.timestamp;
        }else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            // 步数检测数据
            double[] arrayData = new double[event.values.length];
            for (int i = 0; i < event.values.length; i++) {
                arrayData[i] = event.values[i];
            }
            DwItna.x1(19, arrayData);
        } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // 更新环境光强度数据

            double[] arrayData = new double[event.values.length];
            for (int i = 0; i < event.values.length; i++) {
                arrayData[i] = event.values[i];
            }
            DwItna.x1(20, arrayData);
        }
    }

    @Override
    @YYDTCProtect
    public void onSensorChanged(SensorEvent event) {
        try {
            // Any exception, including from native calls, is logged under tag x1 and does not
            // propagate out of the sensor callback.
            handleEvent(event);
        } catch (Throwable e) {
            Log.i("x1", e.toString());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @YYDTCProtect
    public void updateOrientation() {
        // The boolean result is ignored, so getOrientation reads whatever rotationMatrix holds at
        // that point.
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // 方向角数据
        double[] arrayData = new double[10];
        // Orientation fills slots 0 to 2 with azimuth, pitch and roll in radians; the other slots
        // stay 0.
        for (int i = 0; i < orientation.length; i++) {
            arrayData[i] = orientation[i];
        }

        DwItna.x1(18, arrayData);
    }
}
