/*
 * Forwards AppBackgroundForegroundEvent messages from SlyBridge to
 * KeepAliveRoom.Companion.onAppBackgroundForegroundEvent. messages() declares that one event type,
 * and handlerMessage unwraps each delivered Message and passes it on.
 */
package com.duowan.voice.room

import android.os.Message
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `KeepAliveRoom$Companion$$SlyBinder` internal constructor(target: KeepAliveRoom.Companion, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val messageDispatcher: SlyBridge
    private val target: WeakReference<KeepAliveRoom.Companion?>


    init {
        this.target = WeakReference(target)
        this.messageDispatcher = messageDispatcher
    }

    override fun messages(): ArrayList<SlyBridge.MessageInfo>? {
        val arrayList = ArrayList<SlyBridge.MessageInfo>()
        arrayList.add(SlyBridge.MessageInfo(AppBackgroundForegroundEvent::class.java, true, false, 0L))
        return arrayList
    }

    override fun handlerMessage(message: Message?) {
        // The companion is held weakly, so once it is collected, messages are dropped silently.
        val companionClass = target.get() ?: return
        // A null message throws here, and an obj of any other type is ignored.
        val msgObject = message!!.obj
        if (msgObject is AppBackgroundForegroundEvent) {
            companionClass.onAppBackgroundForegroundEvent(msgObject)
        }
    }
}
