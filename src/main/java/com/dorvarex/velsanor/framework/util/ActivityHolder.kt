/*
 * Object forwarding top-activity and application-context lookups to BasicConfig; the top activity
 * may be null.
 */
package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.content.Context

object ActivityHolder {

    @JvmStatic
    fun getTopActivity(): Activity? = BasicConfig.getTopActivity()

    @JvmStatic
    fun getApplicationContext(): Context = BasicConfig.getAppContext()
}
