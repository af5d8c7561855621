package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtil {

    /**
     * Content drawn under a transparent status bar.
     */
    @JvmStatic
    fun applyImmersive(activity: Activity) = com.dorvarex.velsanor.framework.util.applyImmersive(activity)

    @JvmStatic
    fun setTranslucent(activity: Activity) = applyImmersive(activity)

    @JvmStatic
    fun setStatusBar(activity: Activity) = applyImmersive(activity)

    /**
     * Dark status bar icons, for a light background.
     */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity) = setDarkIcons(activity, true)

    /**
     * Light status bar icons, for a dark background.
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) = setDarkIcons(activity, false)

    /**
     * The system's light status bar mode: dark icons.
     */
    @JvmStatic
    fun setLightMode(activity: Activity) = setDarkIcons(activity, true)

    @JvmStatic
    fun applyLight(activity: Activity) = setDarkIcons(activity, true)

    private fun setDarkIcons(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
