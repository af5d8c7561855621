/*
 * Logs a throwable raised while parsing a room update broadcast, under the RevenueImpl tag.
 */
package com.dorvarex.velsanor.revenui

import tv.athena.klog.api.KLog

object RevenueImplReceivedBroadcastErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        KLog.e("RevenueImpl", "parse RoomUpdateBroadcast fail", throwable)
    }
}
