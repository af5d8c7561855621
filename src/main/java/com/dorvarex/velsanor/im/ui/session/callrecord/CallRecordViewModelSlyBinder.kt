/*
 * Routes SlyBus messages to a CallRecordViewModel. messages() declares the two event types it
 * accepts, and handlerMessage checks the type of the message payload and calls the matching
 * handler on the model.
 */
package com.dorvarex.velsanor.im.ui.session.callrecord

import android.os.Message
import com.duowan.voice.videochat.api.VoiceVideoChatEndEvent
import tv.athena.auth.api.event.LoginEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `CallRecordViewModel$$SlyBinder` internal constructor(
    model: CallRecordViewModel,
    messageDispatcher: SlyBridge
): SlyBridge.IMessageHandler {

    private val messageDispatcher = messageDispatcher

    /**
     * The model is held weakly so the binder does not keep it alive; once the model is collected,
     * handlerMessage returns without dispatching.
     */
    private var target: WeakReference<CallRecordViewModel> = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageOption> = arrayListOf<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(LoginEvent::class.java, true, false, 0L))
            add(SlyBridge.MessageOption(VoiceVideoChatEndEvent::class.java, true, false, 0L))
    }

    override fun handlerMessage(mesage: Message) {
        val target = target.get() ?: return

        if (mesage.obj is LoginEvent) {
            target.onLoginEvent(mesage.obj as LoginEvent)
        }

        if (mesage.obj is VoiceVideoChatEndEvent) {
            target.`on1v1ChatEndEvent`(mesage.obj as VoiceVideoChatEndEvent)
        }
    }
}
