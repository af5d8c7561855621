/*
 * Connects SlyBridge to a VCInviteDialog. messages() subscribes to the single VCCancelInviteEvent
 * type, and handlerMessage passes each matching message object to cancelInviteEvent. The dialog is
 * held through a WeakReference, so the binder does not keep it alive.
 */
package com.duowan.voice.videochat.link.dialog

import android.os.Message
import com.duowan.voice.videochat.event.VCCancelInviteEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

/**
 * Forwards Sly messages to the @MessageBinding methods of [VCInviteDialog].
 */
open class `VCInviteDialog$$SlyBinder` internal constructor(dialog: VCInviteDialog, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<VCInviteDialog> = WeakReference(dialog)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        options.add(SlyBridge.MessageOption(VCCancelInviteEvent::class.java, true, false, 0L))
        return options
    }

    override fun handlerMessage(msg: Message) {
        // Once the dialog has been collected, incoming messages are dropped without any effect.
        val _ref = target.get() ?: return
        // MessageBinding type is "com.duowan.voice.videochat.event.VCCancelInviteEvent"
        if (msg.obj is VCCancelInviteEvent) {
            _ref.cancelInviteEvent(msg.obj as VCCancelInviteEvent)
        }
    }
}
