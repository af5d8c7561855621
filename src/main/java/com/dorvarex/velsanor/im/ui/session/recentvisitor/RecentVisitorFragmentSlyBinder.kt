/*
 * Connects RecentVisitorFragment to the SlyBus message bridge. messages() names the three event
 * classes the fragment listens for, and handlerMessage routes each incoming Message to the
 * matching fragment method by the runtime type of its obj.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import android.os.Message
import com.dorvarex.velsanor.im.data.event.InvisibleEvent
import com.dorvarex.velsanor.profile.api.UidMessage
import com.dorvarex.velsanor.revenue.api.vip.VipChangeEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `RecentVisitorFragment$$SlyBinder`(fragment: RecentVisitorFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * Held weakly so that the bridge does not keep a destroyed fragment alive.
     */
    private val target = WeakReference<RecentVisitorFragment>(fragment)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val ret = ArrayList<SlyBridge.MessageOption>()
        ret.add(SlyBridge.MessageOption(VipChangeEvent::class.java, true, false, 0L))
        ret.add(SlyBridge.MessageOption(InvisibleEvent::class.java, true, false, 0L))
        ret.add(SlyBridge.MessageOption(UidMessage::class.java, true, false, 0L))
        return ret
    }

    override fun handlerMessage(message: Message) {
        // Once the fragment has been garbage collected, incoming messages are dropped without any
        // handler running.
        val wrapperTarget = target.get() ?: return
        if (message.obj is VipChangeEvent) {
            wrapperTarget.onVipChangeEvent(message.obj as VipChangeEvent)
        }
        if (message.obj is InvisibleEvent) {
            wrapperTarget.handlerInvisibleEvent(message.obj as InvisibleEvent)
        }
        if (message.obj is UidMessage) {
            wrapperTarget.onUserInfoUpdateEvent(message.obj as UidMessage)
        }
    }
}
