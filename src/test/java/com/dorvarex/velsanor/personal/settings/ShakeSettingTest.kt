/*
 * Checks that, once the process is flagged debuggable and the shake setting is installed on a
 * resumed FragmentActivity, a single accelerometer reading sent to the sensor listeners leaves a
 * ShakeSettingFragment tagged "ShakeSettingFragment" in that activity. The debuggable flag is
 * process-wide and the install goes through a service taken from Axis, so the teardown uninstalls
 * it, destroys the activity and puts the flag back.
 */
package com.dorvarex.velsanor.personal.settings

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.setting.api.ISettingService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/** M14: in a debuggable build, a firm sideways shake opens the debug settings panel. */
@RunWith(RobolectricTestRunner::class)
class ShakeSettingTest {

    /**
     * Read when the test instance is built, before the test sets the flag, so restore can put back
     * the value later tests expect.
     */
    private val wasDebuggable = RuntimeInfo.isDebuggable
    private var host: ActivityController<FragmentActivity>? = null

    @After
    fun restore() {
        // Uninstalls before destroy, while the activity still exists; host?.get() passes null if
        // the test failed before building it.
        Axis.getService(ISettingService::class.java)!!.unInstallShakeSetting(host?.get())
        host?.destroy()
        RuntimeInfo.setDebuggable(wasDebuggable)
    }

    @Test
    fun shakeOpensDebugPanel() {
        RuntimeInfo.setDebuggable(true)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val act = host!!.get()
        val sensors = act.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The sensor is added to the shadow SensorManager before the install, and the reading is
        // sent only after it.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        Axis.getService(ISettingService::class.java)!!.installShakeSetting(act)

        // Values are x, y, z: 20 along x with 9.8 on z, a firm sideways push on top of gravity.
        val shake = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 9.8f)).build()
        shadowOf(sensors).sendSensorEventToListeners(shake)
        // Runs the main-looper work queued by the listener, such as a fragment transaction, before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(act.supportFragmentManager.findFragmentByTag("ShakeSettingFragment") is ShakeSettingFragment)
    }
}
