/*
 * Lets the Sly message bridge hand VipChangeEvent messages to a VipFragment. messages() declares
 * the single subscribed type, and handlerMessage() unwraps each delivered Message and calls the
 * fragment's onVipChangeEvent.
 */
package com.dorvarex.velsanor.revenue.pay.vip

import android.os.Message
import com.dorvarex.velsanor.revenue.api.vip.VipChangeEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to VipFragment's @MessageBinding handlers; holds it weakly.
 */
class `VipFragment$$SlyBinder` internal constructor(target: VipFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<VipFragment> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(VipChangeEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Once the fragment has been collected, the message is dropped quietly, so the binder does
        // not keep the fragment alive.
        val realTarget: VipFragment = target.get() ?: return
        // A message whose obj is null or of any other type is ignored.
        if (msg.obj is VipChangeEvent) {
            realTarget.onVipChangeEvent(msg.obj as VipChangeEvent)
        }
    }
}
