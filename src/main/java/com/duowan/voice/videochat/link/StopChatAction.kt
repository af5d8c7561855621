/*
 * Tears down a video chat link and is run by calling the instance as a function. It can first
 * finish the chat screen, and then it releases the link once, guarded by the isVolumeSynced flag
 * on the shared LinkDataSource. That release removes the video, releases the mic and sets the
 * status to END. A coroutine on the main thread then stops the live broadcast, and on the IO
 * dispatcher it leaves the room and either reloads live data or destroys the data source.
 */
package com.duowan.voice.videochat.link

import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.MinimizeRoomEvent
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

/**
 * 停止聊天行为
 */
internal class StopChatAction(
    private val source: LinkDataSource,
    private val finishChatActivity: Boolean?
) : () -> Unit {

    /**
     * Exposes the data source so the close-interconnect callback, which receives this action, can
     * reach it.
     */
    internal val linkDataSource: LinkDataSource get() = source

    override fun invoke() {
        // A null finishChatActivity is treated the same as false.
        if (finishChatActivity.isTrue()) {
            val hasObserver = source.isLoading?.hasActiveObservers() ?: false
            KLog.i("LinkDataSource", "stopChat hasObserver $hasObserver")
            source.isLoading.value = true
            // Without an observer nobody closes the chat screen, so finish it here
            if (!hasObserver) {
                source.getVideoChatActivity()?.apply {
                    KLog.i("LinkDataSource", "found VideoChatActivity $this")
                    finish()
                }
            }
        }
        // A second call returns here, so release runs once until stopLive fails and clears the
        // flag again.
        if (source.isVolumeSynced) {
            KLog.i("LinkDataSource", "leaveCurrentRoom isInLeavingRoom or already leaved return")
            return
        }

        source.isVolumeSynced = true
        source.stopCallerTimer()
        KLog.i(
            "LinkDataSource",
            "stopChat removeVideo sid:${source.sid} targetUid:${source.targetUid}"
        )
        source.videoAreaApi?.removeVideo(source.sid.toString(), source.targetUid.toString())
        SlyBus.sendMessage(MinimizeRoomEvent(null, null, false))
        source.linkMicApi2?.run {
            // Falls back to 1 when watchApi or its room info is null.
            val liveBzType: Int = source.watchApi?.liveRoomInfo?.liveBzType ?: 1
            takeMic(AuthModelHolder.getUid().toString(), false, liveBzType, 3, null)
            closeLiveInterconnectReq(
                AuthModelHolder.getUid(),
                liveBzType,
                CloseLiveInterconnectCallback(this@StopChatAction)
            )
        }
        KLog.i("LinkDataSource", "status before:${source.linkStatus.value} ${source.isLinkConnected}")
        // LiveData notifies observers on every assignment, so this check avoids a repeated END
        // dispatch.
        if (source.linkStatus.value != LinkStatus.END) {
            source.linkStatus.value = LinkStatus.END
        }
        GlobalScope.launch(Dispatchers.Main) {
            KLog.i("LinkDataSource", "leaveCurrentRoom in launch")
            TryCatchUtils.instance.tryCatch({
                source.broadcastApi?.stopLive()
            }, {
                KLog.e("LinkDataSource", "stopLive exception")
                // Clearing the flag lets a later invoke run the whole release again.
                source.isVolumeSynced = false
                it.printStackTrace()
            })
            // The status is checked again because it may have changed before this coroutine ran.
            if (source.linkStatus.value == LinkStatus.END &&
                Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()
            ) {
                LinkRepository.getOne2oneUserAccountBalance()
            }
            withContext(Dispatchers.IO) {
                // A uid of 0 or a logged-out state falls back to the last logged-in uid, so the
                // room is still left.
                if (AuthModelHolder.getUid() == 0L || !AuthModelHolder.isLogin()) {
                    source.liveRoomManager?.leaveRoom(AuthModelHolder.getLastLoginUid(), source.sid);
                } else {
                    source.liveRoomManager?.leaveRoom(AuthModelHolder.getUid(), source.sid);
                }
                KLog.i(
                    "LinkDataSource",
                    "leaveCurrentRoom getLiveDataResp isConnected: ${source.isLinkConnected}"
                )
                // A still-connected link reloads live data, while a disconnected one has its data
                // source destroyed below.
                if (source.isLinkConnected) {
                    source.loadLiveData()
                }
                KLog.i("LinkDataSource", "leaveCurrentRoom leaveRoom complete")
                if (!source.isLinkConnected) {
                    source.destroyDataSource()
                }
                val service = Axis.getService(IVideoChatService::class.java)
                service?.clearInviteInfo()
            }
        }
    }
}
