/*
 * Connects Sly dispatch to FaceIdentifyViewModel: it declares IdentifyResultEvent as its single
 * handled message and hands each matching message object to onIdentifyResultEvent.
 */
package com.dorvarex.velsanor.faceidentify

import android.os.Message
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

/**
 * Routes Sly messages to [FaceIdentifyViewModel].
 */
internal class FaceIdentifyViewModelSlyBinder(model: FaceIdentifyViewModel, private val messageDispatcher: SlyBridge): SlyBridge.IMessageHandler{

    /**
     * Weak, so this binder does not keep a cleared model alive.
     */
    private val target = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageEntry>{
        val list = arrayListOf<SlyBridge.MessageEntry>()
        list.add(SlyBridge.MessageEntry(IdentifyResultEvent::class.java, true, false, 0L))
        return list
    }

    override fun handlerMessage(message: Message) {
        // Once the model is collected, messages are dropped.
        val target = target.get() ?: return
        when(message.obj){
            is IdentifyResultEvent ->{ target.onIdentifyResultEvent(message.obj as IdentifyResultEvent) }
        }
    }
}
