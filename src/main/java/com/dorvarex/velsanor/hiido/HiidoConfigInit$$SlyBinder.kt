/*
 * Routes SlyBridge messages to a weakly held HiidoConfigInit: messages() subscribes to
 * ConfigChangedEvent only, and handlerMessage passes each such event on to notifyChangedConfig.
 */
package com.dorvarex.velsanor.hiido

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.config.manager.event.ConfigChangedEvent
import tv.athena.core.sly.SlyBridge

/**
 * [HiidoConfigInit]方法处理的侦听器
 *
 */
class `HiidoConfigInit$$SlyBinder` internal constructor(init: HiidoConfigInit, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Holds the target weakly; when get() returns null, handlerMessage returns without acting.
     */
    private val target = WeakReference<HiidoConfigInit>(init)
    private val messageDispatcher = messageDispatcher

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(ConfigChangedEvent::class.java, false, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        val target = target.get() ?: return
        // Any message whose obj is not a ConfigChangedEvent is dropped.
        if (message.obj is ConfigChangedEvent) {
            target.notifyChangedConfig(message.obj as ConfigChangedEvent)
        }
    }
}
