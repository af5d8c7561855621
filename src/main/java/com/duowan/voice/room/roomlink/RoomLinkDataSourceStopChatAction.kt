/*
 * Tears down an active room link through the given RoomLinkDataSource: it reports and records the
 * close synchronously, then a coroutine stops the broadcast on the main thread and leaves the room
 * on the IO thread. The callback gets 0 only after the room is left and the link state is reset.
 */
package com.duowan.voice.room.roomlink

import com.duowan.voice.room.RoomStatReporter
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.isTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

class RoomLinkDataSourceStopChatAction(val source:RoomLinkDataSource, val callback: IDataCallback<Int>?):()->Unit {

    override fun invoke() {
        KLog.info("LinkDataSource", "stopChat removeVideo sid:${source.getSid()} targetUid:${source.getTargetUid()}")

        // The second argument is "2" when the mic is on and "3" otherwise, and it is read before
        // any state is reset.
        RoomStatReporter.reportCloseLink("1", if(source.micOn.value.isTrue()) "2" else "3", "1")
        source.setLinkingState(false)
        val uid = AuthModelHolder.getUid()
        source.getLinkMicApi()?.closeLiveInterconnectReq(uid, source.linkSid.value, RoomLinkDataSourceStopChatCallback())
        // Assigns END only when the status differs, so an already ended link is not set again.
        if(source.linkStatus.value != LinkStatus.END)
            source.linkStatus.value = LinkStatus.END

        GlobalScope.launch(Dispatchers.Main) {
            KLog.info("LinkDataSource", "leaveCurrentRoom in launch")
            TryCatchUtils.instance.tryCatch({
                                                    source.getBroadcastApi()?.stopLive()
                                                },
                                                 RoomLinkDataSourceStopChatErrorHandler())
            withContext(Dispatchers.IO) {

                // Falls back to the last login uid when the user is logged out or the current uid
                // is 0.
                if (AuthModelHolder.getUid() != 0L && AuthModelHolder.isLogin()) {
                    source.liveRoomManager?.leaveRoom(AuthModelHolder.getUid(), source.getSid())
                } else {
                    source.liveRoomManager?.leaveRoom(AuthModelHolder.getLastLoginUid(), source.getSid())
                }

                // Clears the shared view model's sid once the room has been left.
                source.liveRoomManager?.commonViewModel?.sid = 0L
                KLog.info("LinkDataSource", "leaveCurrentRoom leaveRoom complete")
                source.resetLinkState()
                // This runs inside the IO context, so the callback is invoked off the main thread.
                callback?.onDataLoaded(0)
            }
        }
    }


}
