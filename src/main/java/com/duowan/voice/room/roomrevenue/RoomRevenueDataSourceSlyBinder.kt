/*
 * Routes SlyBus messages to RoomRevenueDataSource. messages() declares the five event classes it
 * accepts, and handlerMessage checks the message object's type and calls the matching handler. The
 * data source is held through a WeakReference, so this binder does not keep it alive, and once it
 * has been collected incoming messages are dropped silently.
 */
package com.duowan.voice.room.roomrevenue

import android.os.Message
import com.dorvarex.velsanor.revenue.api.gift.ComboHitEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.event.GiftBroadcastEvent
import tv.athena.revenue.api.event.GiftComboFinishEvent
import tv.athena.revenue.api.event.MultiGiftEvent
import tv.athena.service.api.event.BroadcastMessage

class `RoomRevenueDataSource$$SlyBinder` internal constructor(source: RoomRevenueDataSource, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    private val target: WeakReference<RoomRevenueDataSource> = WeakReference(source)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list = arrayListOf<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(MultiGiftEvent::class.java, true, false, 0L))
        list.add(SlyBridge.MessageOption(ComboHitEvent::class.java, true, false, 0L))//连送消息
        list.add(SlyBridge.MessageOption(GiftBroadcastEvent::class.java, true, false, 0L))
        list.add(SlyBridge.MessageOption(GiftComboFinishEvent::class.java, true, false, 0L))
        list.add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L))//接收积分
        return list
    }

    override fun handlerMessage(msg: Message) {
        // Each type check is independent rather than else-if, so an object matching more than one
        // listed class would reach every matching handler.
        target.get()?.apply {
            if (msg.obj is MultiGiftEvent) {
                multiGiftBroadcastInfo(msg.obj as MultiGiftEvent)
            }
            if (msg.obj is ComboHitEvent) {
                giftSendSuccess(msg.obj as ComboHitEvent)
            }
            if (msg.obj is GiftBroadcastEvent) {
                giftBroadcastInfo(msg.obj as GiftBroadcastEvent)
            }
            if (msg.obj is GiftComboFinishEvent) {
                giftComboFinishInfoEvent(msg.obj as GiftComboFinishEvent)
            }
            if (msg.obj is BroadcastMessage) {
                receivedRevennueBroadcast(msg.obj as BroadcastMessage)
            }
        }

    }
}
