package com.dorvarex.velsanor.personal.settings

import android.app.Activity

/**
 * Debug shake panel of one activity: listens to the accelerometer while installed.
 */
class ShakeSetting(activity: Activity) {

    private val detector = ShakeDetector(activity)

    fun install(act: Activity?) {
        detector.register(act)
    }

    fun uninstall(act: Activity?) {
        detector.unregister(act)
    }
}
