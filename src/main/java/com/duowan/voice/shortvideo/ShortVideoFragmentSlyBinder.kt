/*
 * Connects SlyBridge to a ShortVideoFragment. messages() declares one MessageConfig, for
 * LogoutEvent, and handlerMessage forwards any LogoutEvent payload to the fragment's
 * onLogoutEvent.
 */
package com.duowan.voice.shortvideo

import android.os.Message
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `ShortVideoFragment$$SlyBinder`(fragment: ShortVideoFragment, messageDispatcher: SlyBridge) :
        SlyBridge.IMessageHandler {

    private var messageDispatcher: SlyBridge? = null

    /**
     * Held weakly so the binder does not keep the fragment alive.
     */
    private var target: WeakReference<ShortVideoFragment>? = null

    init {
        this.messageDispatcher = messageDispatcher
        this.target = WeakReference(fragment)
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        var messageConfigs: ArrayList<SlyBridge.MessageConfig> = ArrayList<SlyBridge.MessageConfig>()
        var config : SlyBridge.MessageConfig? = null
        config = SlyBridge.MessageConfig(LogoutEvent::class.java, true, false, 0)
        config.let {  messageConfigs.add(it) }
        return messageConfigs
    }

    override fun handlerMessage(message: Message) {
        // Once the fragment has been collected, incoming messages are dropped silently.
        val bindTarget = target?.get() ?: return
        when(message.obj){
             is LogoutEvent -> bindTarget.onLogoutEvent(message.obj as LogoutEvent)
        }
    }

}
