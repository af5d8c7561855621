/*
 * Connects BeautyPreviewActivity to SlyBridge. messages() asks for only one event type,
 * AppBackgroundForegroundEvent, and handlerMessage forwards each such message to the activity's
 * onAppBackgroundForegroundEvent. The activity is held weakly, so messages that arrive after it
 * has been collected are dropped instead of keeping it alive.
 */
package com.dorvarex.velsanor.videobeauty.ui

import android.os.Message
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `BeautyPreviewActivity$$SlyBinder` internal constructor(activity: BeautyPreviewActivity, messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {

    /**
     * 弱引用防止强引用持有Actiivty导致的内存泄露
     */
    private val target: WeakReference<BeautyPreviewActivity> = WeakReference(activity)

    /**
     * 消息转发者
     */
    private val messageDispatcher: SlyBridge

    /**
     * 维度监听到的事件
     *
     * @return 监听的事件列表
     */
    override fun messages(): java.util.ArrayList<SlyBridge.MessageOption> {
        // The list holds a single option for AppBackgroundForegroundEvent, with its flags and 0L
        // passed as they are.
        var options = java.util.ArrayList<SlyBridge.MessageOption>()
        options.add(
            SlyBridge.MessageOption(
                AppBackgroundForegroundEvent::class.java,
                true,
                false,
                0L
            )
        )

        return options
    }

    /**
     * 具体的处理每个事件
     *
     * @param message 事件信息
     */
    override fun handlerMessage(message: Message) {
        // Returns early when the activity has already been garbage collected.
        val targetObject = target.get() ?: return
        // Any other message object falls into the empty branch and is ignored.
        when (message.obj) {
            is AppBackgroundForegroundEvent -> targetObject.onAppBackgroundForegroundEvent(message.obj as AppBackgroundForegroundEvent)

            else -> {
            }
        }
    }

    init {
        this.messageDispatcher = messageDispatcher

    }
}
