/*
 * Forwards string lookups to ResourceUtils, which reads the application context.
 */
package com.dorvarex.velsanor.framework.util

object ResourceHelper {
    @JvmStatic
    fun getString(id: Int): String = ResourceUtils.getString(id)
}
