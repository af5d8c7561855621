/*
 * String lookup forwarded to ResourceUtils.getString, under this name.
 */
package com.dorvarex.velsanor.framework.util

object ResUtils {
    @JvmStatic
    fun getStringResource(id: Int): String = ResourceUtils.getString(id)
}
