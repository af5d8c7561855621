/*
 * Always returns the fixed code "zh", whatever the device locale is.
 */
package com.dorvarex.velsanor.framework.util

object LanguageUtil {

    @JvmStatic
    fun getLanguage(): String {
        return "zh"
    }
}
