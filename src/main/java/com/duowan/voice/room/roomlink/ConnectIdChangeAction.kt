/*
 * Logs each connect id change with its seat position. It keeps no state and changes nothing.
 */
package com.duowan.voice.room.roomlink

import tv.athena.klog.api.KLog

internal object ConnectIdChangeAction : Function2<Int, Long, Unit> {
    override fun invoke(position: Int, connectId: Long) {
        KLog.i(RoomLinkComponentImpl.TAG, "onConnectIdChange position ${position} connectId:${connectId}")
    }
}
