/*
 * Holds process-wide SDK settings and is where A/B test setup begins. createBuilder records the
 * app id and returns an AbTestInitBuilder, and handleArgs forwards launch arguments to
 * KindArgsHandler.
 */
package com.duowan.mobile.main.kinds

import android.content.Context
import com.duowan.mobile.main.kinds.abtest.AbTestInitBuilder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object KindSdk {
    private var serializationService: SerializationService? = null
    @JvmField
    var appId = ""
    private var enabled = true

    @JvmStatic
    fun setSerializationService(service: SerializationService?) {
        serializationService = service
    }

    fun setEnabled(enabled: Boolean) {
        KindSdk.enabled = enabled
    }

    @JvmStatic
    fun createBuilder(
        context: Context,
        appKey: String,
        appId: String
    ): AbTestInitBuilder {
        // A later call replaces the id stored by an earlier one, since there is only one shared
        // field.
        KindSdk.appId = appId
        return AbTestInitBuilder(context, appKey, appId)
    }

    @JvmStatic
    fun handleArgs(args: Array<String>?) {
        KindArgsHandler.handleArgs(args)
    }
}
