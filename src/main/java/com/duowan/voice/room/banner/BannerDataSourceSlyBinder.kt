/*
 * Forwards messages delivered through SlyBridge to the matching BannerDataSource handler: it
 * declares UnicastMessage and BroadcastMessage, and handlerMessage routes each message by its
 * type. The target is held only through a WeakReference, so the binder does not keep the data
 * source alive.
 */
package com.duowan.voice.room.banner

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage
import tv.athena.service.api.event.BroadcastMessage
import java.lang.ref.WeakReference

class `BannerDataSource$$SlyBinder`(
    target: BannerDataSource,
    private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    private val target: WeakReference<BannerDataSource> = WeakReference(target)
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val ops = ArrayList<SlyBridge.MessageOption>()
        ops.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0))
        ops.add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0))
        return ops
    }

    override fun handlerMessage(msg: Message) {
        // Drops messages that arrive after the data source has been garbage-collected.
        val target = target.get() ?: return
        val obj = msg.obj

        if (obj is UnicastMessage) {
            target.activityWindowListUnicast(obj)
        }

        if (obj is BroadcastMessage) {
            target.activityWindowListBroadcast(obj)
        }
    }
}
