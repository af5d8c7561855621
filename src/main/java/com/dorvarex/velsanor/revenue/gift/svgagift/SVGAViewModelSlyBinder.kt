/*
 * Connects SlyBus delivery to SVGAViewModel: messages() lists the six event classes the view model
 * handles, and handlerMessage checks the runtime class of each Message's obj and calls the
 * matching @MessageBinding method. The view model is held through a WeakReference, so the binder
 * does not keep it alive, and messages arriving after it has been collected are dropped.
 */
package com.dorvarex.velsanor.revenue.gift.svgagift

import android.os.Message
import com.dorvarex.velsanor.revenue.api.gift.IMGiftListInfo
import com.dorvarex.velsanor.revenue.api.gift.IMGiftSvgaInfo
import com.dorvarex.velsanor.revenue.api.gift.VipEntranceInfo
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.data.GiftBroadcastInfoEvent
import tv.athena.revenue.api.data.MultiGiftBroadcastEvent
import tv.athena.service.api.data.BroadcastMessage

class `SVGAViewModel$$SlyBinder` : SlyBridge.IMessageHandler {
    private var target: WeakReference<SVGAViewModel>
    private var messageDispatcher: SlyBridge

    constructor(model: SVGAViewModel, messageDispatcher: SlyBridge) {
        this.target = WeakReference(model)
        this.messageDispatcher = messageDispatcher
    }

    /**
     * Each class listed here has a matching branch in handlerMessage; GiftBroadcastInfoEvent and
     * MultiGiftBroadcastEvent both route to overloads named giftBroadcastInfo.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val ui = ArrayList<SlyBridge.MessageOption>()
        ui.add(SlyBridge.MessageOption(GiftBroadcastInfoEvent::class.java, true, false, 0L))
        ui.add(SlyBridge.MessageOption(IMGiftListInfo::class.java, true, false, 0L))
        ui.add(SlyBridge.MessageOption(MultiGiftBroadcastEvent::class.java, true, false, 0L))
        ui.add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L))
        ui.add(SlyBridge.MessageOption(VipEntranceInfo::class.java, true, false, 0L))
        ui.add(SlyBridge.MessageOption(IMGiftSvgaInfo::class.java, true, false, 0L))
        return ui
    }

    override fun handlerMessage(message: Message) {
        val uiRef = target.get()
        uiRef ?: return
        // The checks are independent ifs rather than a chain; an obj matching none of the six
        // classes is ignored.
        if (message.obj is GiftBroadcastInfoEvent) {
            uiRef.giftBroadcastInfo(message.obj as GiftBroadcastInfoEvent)
        }
        if (message.obj is IMGiftListInfo) {
            uiRef.giftIMGiftListInfo(message.obj as IMGiftListInfo)
        }
        if (message.obj is MultiGiftBroadcastEvent) {
            uiRef.giftBroadcastInfo(message.obj as MultiGiftBroadcastEvent)
        }
        if (message.obj is BroadcastMessage) {
            uiRef.commonBroadcastEvent(message.obj as BroadcastMessage)
        }
        if (message.obj is VipEntranceInfo) {
            uiRef.showVipEntrance(message.obj as VipEntranceInfo)
        }
        if (message.obj is IMGiftSvgaInfo) {
            uiRef.giftIMGiftSvgaInfo(message.obj as IMGiftSvgaInfo)
        }
    }
}
