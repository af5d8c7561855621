/*
 * Delivers NetworkConnectEvent messages from the SlyBridge to PreloadManager.onNetworkChange.
 */
package com.duowan.voice.shortvideo.preload

import android.os.Message
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `PreloadManager$$SlyBinder` internal constructor(manager: PreloadManager, private var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    private var target: WeakReference<PreloadManager> = WeakReference(manager)

    override fun messages(): ArrayList<SlyBridge.MessageInfo> {
        val mList = ArrayList<SlyBridge.MessageInfo>()
        // This is the only message type this handler declares.
        mList.add(SlyBridge.MessageInfo(NetworkConnectEvent::class.java, true, false, 0L))
        return mList
    }

    override fun handlerMessage(msg: Message) {
        // The manager is held weakly, so messages that arrive after it is collected are dropped.
        val manager = target.get() ?: return
        if (msg.obj is NetworkConnectEvent) {
            manager.onNetworkChange(msg.obj as NetworkConnectEvent)
        }
    }

}
