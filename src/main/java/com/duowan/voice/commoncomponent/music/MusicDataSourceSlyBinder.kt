/*
 * Forwards KtvNextSongEvent messages from a SlyBridge to a MusicDataSource. messages() declares
 * the single event type to listen for, and handlerMessage passes each matching message object on
 * to onKtvNextSongEvent.
 */
package com.duowan.voice.commoncomponent.music

import android.os.Message

import java.lang.ref.WeakReference

import com.dorvarex.velsanor.ktv.event.KtvNextSongEvent
import tv.athena.core.sly.SlyBridge

class MusicDataSourceSlyBinder(target: MusicDataSource, private val messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {
    /**
     * Held weakly so the binder does not keep the data source alive; once it has been collected,
     * incoming messages are dropped.
     */
    private val target: WeakReference<MusicDataSource?>
    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val listenTypes = ArrayList<SlyBridge.MessageDef>()
        listenTypes.add(SlyBridge.MessageDef(KtvNextSongEvent::class.java, true, false, 0L))
        return listenTypes
    }

    override fun handlerMessage(msg: Message) {
        val musicDataSource = target.get() ?: return
        val msgObj = msg.obj
        // Message objects of any other type fall through and are ignored.
        when (msgObj) {
            is KtvNextSongEvent -> {
                musicDataSource.onKtvNextSongEvent(msgObj)
            }
        }
    }

    init {
        this.target = WeakReference(target)
    }
}
