/*
 * Listens to accelerometer readings and shows the shake settings dialog on the top activity when
 * the sideways acceleration is strong enough. Callers pair register and unregister on the same
 * instance, so the sensor service stops delivering events to it.
 */
package com.dorvarex.velsanor.personal.settings

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.BasicConfig

/**
 * Opens the shake settings dialog when the device is shaken along the x axis.
 */
class ShakeDetector(activity: Activity) : SensorEventListener {

    /**
     * Compared with the absolute x reading in m/s²: a reading of -18 passes, while about 9.8 from
     * gravity alone does not.
     */
    private val shakeThreshold = 17
    private val TAG = "ShakeSettingUtil"

    override fun onSensorChanged(event: SensorEvent?) {

        if (event != null) {
            val sensor = event.sensor
            if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val x = event.values[0]
                if (Math.abs(x) > shakeThreshold) {
                    // The dialog goes to the top activity from BasicConfig, not the one passed to
                    // register, and is skipped unless that activity is a FragmentActivity.
                    var activity = BasicConfig.getTopActivity()
                    if (activity != null && activity is FragmentActivity) {
                        // Every reading above the threshold shows a new fragment instance.
                        ShakeSettingFragment.newInstance().showAllowingStateLoss(activity, "ShakeSettingFragment")
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    fun register(activity: Activity?) {
        // The activity must be non-null, because the cast throws on null.
        val sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(
            Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
    }

    fun unregister(activity: Activity?) {
        val sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(this)
    }
}
