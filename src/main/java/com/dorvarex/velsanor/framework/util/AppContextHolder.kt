/*
 * Every member forwards to BasicConfig; getCurrentActivity uses its not-destroyed lookup, while
 * the top-activity members do not.
 */
package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.content.Context

/**
 * Application context and activity stack kept by BasicConfig, under the names callers use.
 */
object AppContextHolder {

    @JvmStatic
    val appContext: Context
        /**
         * Renamed JVM getter: the default name getAppContext would clash with the getAppContext()
         * function below.
         */
        @JvmName("appContextValue") get() = BasicConfig.getAppContext()

    @JvmStatic
    val context: Context
        /**
         * Likewise, getContext would clash with getContext().
         */
        @JvmName("contextValue") get() = BasicConfig.getAppContext()

    @JvmStatic
    val sContext: Context
        get() = BasicConfig.getAppContext()

    @JvmStatic
    fun appContext(): Context = BasicConfig.getAppContext()

    @JvmStatic
    fun getAppContext(): Context = BasicConfig.getAppContext()

    @JvmStatic
    fun getContext(): Context = BasicConfig.getAppContext()

    @JvmStatic
    fun topActivity(): Activity? = BasicConfig.getTopActivity()

    @JvmStatic
    fun getTopActivity(): Activity? = BasicConfig.getTopActivity()

    @JvmStatic
    fun getCurrentActivity(): Activity? = BasicConfig.getNotDestroyedTopActivity()

    /**
     * Foreground is simply the negation of BasicConfig.isBackground().
     */
    @JvmStatic
    fun isForeground(): Boolean = !BasicConfig.isBackground()
}
