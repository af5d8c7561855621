package com.duowan.voice.room

import android.os.Message
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to KeepAliveRoom's @MessageBinding handlers; holds it weakly.
 */
class `KeepAliveRoom$$SlyBinder` internal constructor(target: KeepAliveRoom, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<KeepAliveRoom> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(AppBackgroundForegroundEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        val realTarget: KeepAliveRoom = target.get() ?: return
        if (msg.obj is AppBackgroundForegroundEvent) {
            realTarget.onAppBackgroundForegroundEvent(msg.obj as AppBackgroundForegroundEvent)
        }
    }
}
