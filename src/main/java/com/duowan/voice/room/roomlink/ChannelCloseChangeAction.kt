/*
 * When the channel-close flag is true, refreshes the signed-in user's link entry through the
 * shared room-link component. A false flag is only logged.
 */
package com.duowan.voice.room.roomlink

import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

internal class ChannelCloseChangeAction(callbacks: RoomInfoCallbacks) : Function1<Boolean, Unit> {
    private val callbacks: RoomInfoCallbacks = callbacks

    override fun invoke(closeChange: Boolean) {
        KLog.i(RoomLinkComponentImpl.TAG, "onChannelCloseChange ${closeChange}")
        if (closeChange) {
            callbacks.roomLink.updateLinkUser(AuthModelHolder.getUid(), true)
        }
    }
}
