/*
 * Routes NetworkConnectEvent messages from the SlyBridge to a MusicComponent's onNetworkChange. It
 * holds the component only through a weak reference, so the binder does not keep it alive.
 */
package com.duowan.voice.commoncomponent.music

import android.os.Message
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class MusicComponentSlyBinder(component: MusicComponent, private var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private var target: WeakReference<MusicComponent> = WeakReference(component)
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val msgs = arrayListOf<SlyBridge.MessageOption>()
        msgs.add(SlyBridge.MessageOption(NetworkConnectEvent::class.java, true, false, 0L))
        return msgs
    }

    override fun handlerMessage(message: Message?) {
        // Messages that arrive after the component has been collected are dropped.
        val target = target.get() ?: return
        if (message?.obj is NetworkConnectEvent) target.onNetworkChange(message.obj as NetworkConnectEvent)
    }
}
