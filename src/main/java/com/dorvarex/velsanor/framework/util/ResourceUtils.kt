package com.dorvarex.velsanor.framework.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Resources of the application context.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(id: Int): String = BasicConfig.getAppContext().getString(id)

    /**
     * formatArgs fill the string's format placeholders; for example, "%1$d items" with 3 gives "3
     * items".
     */
    @JvmStatic
    fun getString(id: Int, vararg formatArgs: Any?): String =
        BasicConfig.getAppContext().getString(id, *formatArgs)

    /**
     * ContextCompat picks the themed or legacy lookup by API level; a missing id throws
     * Resources.NotFoundException.
     */
    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(BasicConfig.getAppContext(), id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(BasicConfig.getAppContext(), id)
}
