/*
 * Routes message-bus deliveries to a VideoChatActivity. messages() subscribes only to
 * VCCancelInviteEvent, and handlerMessage passes a matching message payload to cancelInviteEvent.
 * The activity is held through a WeakReference, so messages that arrive after it has been
 * collected are silently dropped.
 */
package com.duowan.voice.videochat

import android.os.Message

import java.lang.ref.WeakReference
import java.util.ArrayList

import tv.athena.core.sly.SlyBridge

class `VideoChatActivity$$SlyBinder`(
        activity: VideoChatActivity,
        private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    private val target: WeakReference<VideoChatActivity> = WeakReference<VideoChatActivity>(activity)
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list = ArrayList<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(com.duowan.voice.videochat.event.VCCancelInviteEvent::class.java, true, false, 0L))
        return list
    }

    override fun handlerMessage(message: Message) {
        val activity = target.get() ?: return
        val data = message.obj
        when (data) {
            is com.duowan.voice.videochat.event.VCCancelInviteEvent -> activity.cancelInviteEvent(data)
        }
    }
}
