/*
 * Routes SlyBus messages to AuthBindService. It declares ConnectStatusMessage as its only handled
 * type and passes each such message object to serviceStateChange.
 */
package tv.athena.auth.impl.service

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ConnectStatusMessage

/**
 * 服务状态binder
 */
open class `AuthBindService$$SlyBinder` internal constructor(bindService: AuthBindService, private var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Held weakly, so once the service is collected, messages are silently dropped.
     */
    private var target: WeakReference<AuthBindService> = WeakReference(bindService)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val ret = ArrayList<SlyBridge.MessageOption>()
        ret.add(SlyBridge.MessageOption(ConnectStatusMessage::class.java, true, false, 0))
        return ret
    }

    override fun handlerMessage(message: Message) {
        val bindService = target.get() ?: return
        val obj = message.obj
        // Any other object in the message is ignored.
        if (obj is ConnectStatusMessage) {
            bindService.serviceStateChange(obj)
        }
    }
}
