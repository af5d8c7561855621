/*
 * Adapter between the SlyBridge dispatcher and a RevenueSource. messages() registers for
 * UnicastMessage, and handlerMessage forwards each matching Message.obj to onIncomeUnicast.
 */
package com.duowan.voice.videochat.revenue

import android.os.Message
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to RevenueSource's @MessageBinding handlers; holds it weakly.
 */
class `RevenueSource$$SlyBinder` internal constructor(target: RevenueSource, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<RevenueSource> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // A collected target ends delivery quietly. Because the reference is weak, the dispatcher
        // does not keep the source alive.
        val realTarget: RevenueSource = target.get() ?: return
        if (msg.obj is UnicastMessage) {
            realTarget.onIncomeUnicast(msg.obj as UnicastMessage)
        }
    }
}
