package com.dorvarex.velsanor.framework.util

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Resource reads through ContextHolder, under the name some callers use.
 */
object ResHelper {

    @JvmStatic
    val context: Context
        get() = BasicConfig.getAppContext()

    @JvmStatic
    fun getString(id: Int): String = ContextHolder.getString(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextHolder.getColor(id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextHolder.getDrawable(id)
}
