/*
 * Routes bus messages to a RoomHeaderViewModel. It declares BroadcastMessage as the one type it
 * handles and forwards each such message to the model's broadcast method.
 */
package com.dorvarex.velsanor.components.roomheadercomponent

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.BroadcastMessage

class `RoomHeaderViewModel$$SlyBinder`(
    model: RoomHeaderViewModel,
    private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    /**
     * Held weakly so the bus does not keep a cleared view model alive; once the model is
     * collected, messages are dropped.
     */
    private val target: WeakReference<RoomHeaderViewModel> = WeakReference<RoomHeaderViewModel>(model)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val result = ArrayList<SlyBridge.MessageOption>()
        result.add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L))

        return result
    }

    override fun handlerMessage(message: Message) {
        val model = target.get() ?: return
        message.obj.let {
            when (it) {
                is BroadcastMessage -> {
                    model.roomDayRankAllScoreBroadcast(it)
                }

            }
        }
    }


}
