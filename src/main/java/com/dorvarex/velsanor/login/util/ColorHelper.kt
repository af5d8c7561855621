package com.dorvarex.velsanor.login.util

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import tv.athena.util.RuntimeInfo

/**
 * A color of the app's resources.
 */
object ColorHelper {
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(RuntimeInfo.sAppContext, id)
}
