/*
 * Bridges Sly messages to AppConfigV2: it registers interest in ConfigChangedEvent and forwards
 * each such message to notifyChangedConfig.
 */
package com.dorvarex.velsanor.framework.appconfig

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.config.manager.event.ConfigChangedEvent
import tv.athena.core.sly.SlyBridge

/**
 * 接收AppConfig模块通知消息
 */
class `AppConfigV2$$SlyBinder` constructor(v: AppConfigV2, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    private var target: WeakReference<AppConfigV2>? = WeakReference(v)
    private var messageDispatcher: SlyBridge? = messageDispatcher

    override fun messages(): java.util.ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        // Subscribes only to ConfigChangedEvent messages.
        options.add(SlyBridge.MessageOption(ConfigChangedEvent::class.java, false, false, 0L))
        return options
    }

    override fun handlerMessage(msg: Message) {
        // The target is held weakly; once it has been collected, messages are dropped silently.
        val v = target?.get() ?: return
        val objContent = msg.obj
        // Messages whose obj is not a ConfigChangedEvent are ignored.
        if (objContent is ConfigChangedEvent) {
            v.notifyChangedConfig(objContent)
        }
    }
}
