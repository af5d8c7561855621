/*
 * Connects SlyBus messages to ChoseSongDetailFragment: messages() declares the MusicIdMessage and
 * ClearSongMessage types, and handlerMessage passes each message's obj to recoverChoseMusic or
 * choseSongFree by its type.
 */
package com.dorvarex.velsanor.ktv.fragment

import android.os.Message
import com.dorvarex.velsanor.ktv.components.song.event.ClearSongMessage
import com.dorvarex.velsanor.ktv.components.song.event.MusicIdMessage
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `ChoseSongDetailFragment$$SlyBinder` internal constructor(
    fragment: ChoseSongDetailFragment,
    private var messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    /**
     * A WeakReference is used so that this binder does not keep the fragment alive.
     */
    private var target: WeakReference<ChoseSongDetailFragment> = WeakReference(fragment)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return ArrayList<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(MusicIdMessage::class.java, true, false, 0L))
            add(SlyBridge.MessageOption(ClearSongMessage::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        // Once the fragment has been collected, or the message has no obj, the message is ignored.
        target.get()?.let {
            message.obj?.let { obj ->
                if (obj is MusicIdMessage) {
                    it.recoverChoseMusic(obj)
                }
                if (obj is ClearSongMessage) {
                    it.choseSongFree(obj)
                }
            }
        }
    }
}
