/*
 * Subscribes UploadVideoService to service unicast, video status refresh and network connect
 * events. The unicast and the refresh event both go to methods named onServiceUnicastEvent, and
 * the compiler picks the overload by each event's type. Network events go to networkConnect. The
 * service is held weakly, so events are dropped once it is collected.
 */
package com.duowan.voice.shortvideo.upload

import android.os.Message
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.duowan.voice.shortvideo.upload.event.VideoStatusRefreshEvent
import tv.athena.service.api.event.ServiceUnicastEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to UploadVideoService's @MessageBinding handlers; holds it weakly.
 */
class `UploadVideoService$$SlyBinder` internal constructor(target: UploadVideoService, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<UploadVideoService> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(ServiceUnicastEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(VideoStatusRefreshEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(NetworkConnectEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Returns when the service has already been garbage-collected.
        val realTarget: UploadVideoService = target.get() ?: return
        if (msg.obj is ServiceUnicastEvent) {
            realTarget.onServiceUnicastEvent(msg.obj as ServiceUnicastEvent)
        }
        if (msg.obj is VideoStatusRefreshEvent) {
            // The cast to VideoStatusRefreshEvent fixes which onServiceUnicastEvent overload is
            // called.
            realTarget.onServiceUnicastEvent(msg.obj as VideoStatusRefreshEvent)
        }
        if (msg.obj is NetworkConnectEvent) {
            realTarget.networkConnect(msg.obj as NetworkConnectEvent)
        }
    }
}
