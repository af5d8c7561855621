/*
 * Subscribes a VideoChatServiceImpl to three SlyBridge message types and forwards each received
 * event to the matching method on that service. The service is held only through a weak reference,
 * so once it has been collected, incoming messages are dropped without any handling and the binder
 * does not keep it alive.
 */
package com.duowan.voice.videochat

import android.os.Message
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.home.event.VCInviteDialogEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class VideoChatServiceImplSlyBinder internal constructor(impl: VideoChatServiceImpl, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    private val target = WeakReference<VideoChatServiceImpl>(impl)

    /**
     * A new list is built on each call.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val optionList = ArrayList<SlyBridge.MessageOption>()
        optionList.add(SlyBridge.MessageOption(VCInviteDialogEvent::class.java, true, false, 0L))
        optionList.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        optionList.add(SlyBridge.MessageOption(AppBackgroundForegroundEvent::class.java, true, false, 0L))
        return optionList
    }

    override fun handlerMessage(msg: Message) {
        val impl = target.get() ?: return

        // The checks are separate ifs rather than else-ifs, and an object matching none of the
        // three types is ignored.
        if (msg.obj is VCInviteDialogEvent) {
            impl.handleVCInviteDialogEvent(msg.obj as VCInviteDialogEvent)
        }
        if (msg.obj is UnicastMessage) {
            impl.registerUnicast(msg.obj as UnicastMessage)
        }
        if (msg.obj is AppBackgroundForegroundEvent){
            impl.onAppBackgroundForegroundEvent(msg.obj as AppBackgroundForegroundEvent)
        }
    }

}
