/*
 * Subscribes KtvChoseSongService to MusicIdMessage on the SlyBus and passes each one to its
 * switchNextMusicBroadCast handler.
 */
package com.dorvarex.velsanor.ktv.components.song

import android.os.Message
import com.dorvarex.velsanor.ktv.components.song.event.MusicIdMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to KtvChoseSongService's @MessageBinding handlers; holds it weakly.
 */
class `KtvChoseSongService$$SlyBinder` internal constructor(target: KtvChoseSongService, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<KtvChoseSongService> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(MusicIdMessage::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Once the service has been collected, the message is dropped, because the weak reference
        // no longer leads to a listener.
        val realTarget: KtvChoseSongService = target.get() ?: return
        // Only MusicIdMessage is handled; any other object on the message is ignored.
        if (msg.obj is MusicIdMessage) {
            realTarget.switchNextMusicBroadCast(msg.obj as MusicIdMessage)
        }
    }
}
