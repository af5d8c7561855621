/*
 * Routes Sly messages to an AutoHideStickerTipView. messages() declares HideTipsEvent as the only
 * accepted type, and handlerMessage() casts a matching message object and passes it to the view's
 * onDismissEvent.
 */
package com.dorvarex.velsanor.bottombar.ui

import android.os.Message
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

/*
 * 将 Sly 消息分发给 AutoHideStickerTipView 的 @MessageBinding 方法
 */
class `AutoHideStickerTipView$$SlyBinder`(
    target: AutoHideStickerTipView,
    private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    /**
     * Held weakly so the binder does not keep the view reachable. Once the view is collected,
     * handlerMessage returns early and the message is dropped.
     */
    private val WeakTarget = WeakReference<AutoHideStickerTipView>(target)

    override fun messages(): java.util.ArrayList<SlyBridge.MessageOption> {
        val list = ArrayList<SlyBridge.MessageOption>()
        list.add(
            SlyBridge.MessageOption(
                AutoHideStickerTipView.HideTipsEvent::class.java,
                true,
                false,
                0
            )
        )

        return list
    }

    override fun handlerMessage(message: Message) {
        val view = WeakTarget.get() ?: return

        when (message.obj) {
            is AutoHideStickerTipView.HideTipsEvent -> (view as AutoHideStickerTipView).onDismissEvent(
                message.obj as AutoHideStickerTipView.HideTipsEvent
            )
        }
    }

}
