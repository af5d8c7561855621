/*
 * Registers four mic info handlers on a listener. Each handler gets this object and so reaches the
 * same room-link component through roomLink. The connect id handler is a single shared object.
 */
package com.duowan.voice.room.roomlink

import tv.athena.live.api.wath.MicInfoListener

internal class MicInfoCallbacks(roomLink: RoomLinkComponentImpl) : Function1<MicInfoListener, Unit> {
    val roomLink: RoomLinkComponentImpl = roomLink

    override fun invoke(micInfoListener: MicInfoListener) {
        micInfoListener.onMicInfoChange(MicInfoChangeAction(this))
        micInfoListener.onConnectIdChange(ConnectIdChangeAction)
        micInfoListener.onMicLiveStatusChange(MicLiveStatusAction(this))
        micInfoListener.onStreamChange(StreamChangeAction(this))
    }
}
