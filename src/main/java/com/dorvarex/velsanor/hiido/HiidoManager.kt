/*
 * Starts the analytics SDK: init builds a HiidoConfig from the app key and the install channel,
 * adds a listener that reads the signed-in uid on each call, and hands the config to the
 * IHiidoService found through Axis.
 */
package com.dorvarex.velsanor.hiido

import android.content.Context
import com.dorvarex.velsanor.channel.AppChannel
import com.yy.hiidostatis.api.OnStatisListener
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.hiido.api.HiidoConfig
import tv.athena.hiido.api.IHiidoService

/**
 * Starts the analytics SDK with the app's key and channel; events carry the signed-in uid.
 */
object HiidoManager {

    const val appKey = "YOUR_HIIDO_APP_KEY"

    fun init(context: Context) {
        val config = HiidoConfig().apply {
            appKey = HiidoManager.appKey
            from = AppChannel.getChannel()
            statisListener = object : OnStatisListener {
                override fun getCurrentUid(): Long = AuthModelHolder.getUid()
            }
        }
        // If no IHiidoService is registered, nothing is started and no error is raised.
        Axis.getService(IHiidoService::class.java)?.init(context, config)
    }
}
