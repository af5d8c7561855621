/*
 * Builds a map once, holding the channel read from the IHiido service, and exposes it read-only.
 */
package com.dorvarex.velsanor.revenue

import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

private val revenueExpandMap = mutableMapOf<String, Any>().apply {
    val hiido = Axis.getService(IHiido::class.java)!!
    put("channelPackageName", hiido.getChannel())
}

fun getRevenueExpandMap(): Map<String, Any> = revenueExpandMap
