/*
 * Background state read straight from BasicConfig.isBackground, for callers using this name.
 */
package com.dorvarex.velsanor.framework.util

object AppForegroundUtil {

    @JvmStatic
    fun isBackground(): Boolean = BasicConfig.isBackground()
}
