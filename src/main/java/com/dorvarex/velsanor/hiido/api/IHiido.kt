/*
 * Declares the Hiido analytics service: SDK init, event and statistic reports, login and push
 * token reports, and lookups for the hdid, MAC, channel and app key.
 */
package com.dorvarex.velsanor.hiido.api

import android.content.Context
import com.yy.hiidostatis.api.StatisContent
import com.yy.hiidostatis.defs.obj.Property

interface IHiido {

    fun init(context: Context)

    /**
     * In HiidoImpl, each extra arg becomes a numbered property, key1, key2 and so on.
     */
    fun sendEvent(event: String, label: String, vararg args: String)

    fun sendEvent(event: String, label: String, properties: Property)

    fun reportLogin()

    fun reportStatisticContent(act: String, map: Map<String, String>)

    fun reportStatisticContent(act: String, statisContent: StatisContent)

    fun reportPushToken(token: String)

    fun getHiidoAppKey(): String
    /**
     * 直接获取，可能为空
     */
    fun getHdid(): String

    fun getChannel(): String

    /**
     * 不直接访问，异步
     */
    fun updateHdid(context: Context, callback: ((String) -> Unit)? = null)

    fun getMac(): String
}
