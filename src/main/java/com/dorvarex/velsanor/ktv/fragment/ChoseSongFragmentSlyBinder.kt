/*
 * Routes each ClearSongMessage from the bus bridge to ChoseSongFragment.choseSongFree. It holds
 * the fragment through a WeakReference, so the bridge does not keep a destroyed fragment alive.
 * messages() declares the one subscribed type, and handlerMessage unpacks message.obj.
 */
package com.dorvarex.velsanor.ktv.fragment

import android.os.Message
import com.dorvarex.velsanor.ktv.components.song.event.ClearSongMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class ChoseSongFragmentSlyBinder(target: ChoseSongFragment, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler{

    private val target: WeakReference<ChoseSongFragment>
    private var messageDispatcher: SlyBridge? = null

    init {
        this.target = WeakReference(target)
        this.messageDispatcher = messageDispatcher
    }

    override fun messages(): java.util.ArrayList<SlyBridge.MessageOption> {
        val list = ArrayList<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(ClearSongMessage::class.java, true, false, 0))
        return list
    }

    override fun handlerMessage(message: Message) {
        // Drops the message once the fragment has been garbage collected.
        val t = target.get()?: return

        val obj = message.obj
        when(obj) {
            is ClearSongMessage -> {
                t.choseSongFree(obj)
            }

        }
    }

}
