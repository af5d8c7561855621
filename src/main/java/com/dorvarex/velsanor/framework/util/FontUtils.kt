package com.dorvarex.velsanor.framework.util

import android.graphics.Typeface

object FontUtils {
    /**
     * Typeface of an asset font, cached by FontCache.
     */
    @JvmStatic
    fun getTypeface(fontName: String): Typeface? = FontCache.getTypeface(fontName)
}
