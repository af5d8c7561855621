/*
 * Reads the app's Resources and strings through BasicConfig's app context, so callers need no
 * Context of their own.
 */
package com.dorvarex.velsanor.commonresource.util

import android.content.res.Resources
import com.dorvarex.velsanor.framework.util.BasicConfig

object ResourceValues {

    @JvmStatic
    fun getResources(): Resources = BasicConfig.getAppContext().resources

    @JvmStatic
    fun getString(id: Int): String = BasicConfig.getAppContext().getString(id)
}
