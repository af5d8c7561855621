/*
 * Looks up string resources through the app context that BasicConfig holds.
 */
package com.dorvarex.velsanor.commonresource.util

import com.dorvarex.velsanor.framework.util.BasicConfig

object ResUtil {
    @JvmStatic
    fun getString(id: Int): String = BasicConfig.getAppContext().getString(id)
}
