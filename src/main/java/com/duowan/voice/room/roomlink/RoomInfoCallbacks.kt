/*
 * Registers six room info handlers on a listener. Each handler gets this object, so all of them
 * reach the same room-link component through roomLink. A new handler instance is created on every
 * invoke.
 */
package com.duowan.voice.room.roomlink

import tv.athena.live.api.wath.RoomInfoV2Listener

internal class RoomInfoCallbacks(roomLink: RoomLinkComponentImpl) : Function1<RoomInfoV2Listener, Unit> {
    val roomLink: RoomLinkComponentImpl = roomLink

    override fun invoke(roomInfoListener: RoomInfoV2Listener) {
        roomInfoListener.onLiveModeChange(LiveModeChangeAction(this))
        roomInfoListener.onLiveBzTypeChange(LiveBzTypeChangeAction(this))
        roomInfoListener.onChannelInfoChange(ChannelInfoChangeAction(this))
        roomInfoListener.onChannelCloseChange(ChannelCloseChangeAction(this))
        roomInfoListener.onLiveStatusChange(LiveStatusChangeAction(this))
        roomInfoListener.onOwUserInfoChange(OwUserInfoChangeAction(this))
    }
}
