/*
 * Connects a ChatFragment to the SlyBridge message system. messages() declares the nine event
 * classes this binder accepts, and handlerMessage() checks the runtime type of each incoming
 * android Message's obj and forwards it to the matching fragment method. The fragment is held only
 * through a WeakReference, so the binder does not keep a destroyed fragment alive, and messages
 * that arrive after it has been collected are dropped. messageDispatcher is stored but never read
 * in this class.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.os.Message
import com.dorvarex.velsanor.im.data.event.FlippedChatEvent
import com.dorvarex.velsanor.im.data.event.HideKeyBoardEvent
import com.dorvarex.velsanor.im.data.event.IMQueryFreeMsgNumEvent
import com.dorvarex.velsanor.im.data.event.ShowGiftBarEvent
import com.dorvarex.velsanor.im.data.event.ShowWebViewDialogEvent
import com.dorvarex.velsanor.im.data.event.SpanVideoChatEvent
import com.dorvarex.velsanor.im.data.event.SweetKissMsgClickEvent
import com.dorvarex.velsanor.im.data.event.WithdrawMsgClickEvent
import com.dorvarex.velsanor.im.event.IMOpenStatusEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `ChatFragment$$SlyBinder`(fragment: ChatFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * Weak reference, so the bridge's hold on this handler does not pin the fragment; get()
     * returns null once the fragment has been garbage-collected.
     */
    private val target = WeakReference<ChatFragment>(fragment)

    /**
     * Builds a new list on each call, with one MessageOption per event class and the same flag
     * values (true, false, 0) for every entry. Each class listed here has a matching branch in
     * handlerMessage, in the same order, so a new event needs an entry in both places.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = arrayListOf<SlyBridge.MessageOption>()
        options.add(SlyBridge.MessageOption(FlippedChatEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(IMQueryFreeMsgNumEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(SpanVideoChatEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(ShowGiftBarEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(HideKeyBoardEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(IMOpenStatusEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(SweetKissMsgClickEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(ShowWebViewDialogEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(WithdrawMsgClickEvent::class.java, true, false, 0))
        return options
    }

    override fun handlerMessage(message: Message) {
        // If the fragment is gone, the message is ignored and nothing is forwarded.
        val chatFragment = target.get()?:return
        // Dispatch goes by the runtime type of message.obj. A null obj, or any type not listed,
        // matches no branch and is silently ignored.
        when (message.obj) {
            is FlippedChatEvent -> {
                chatFragment.openFlippedChatEvent(message.obj as FlippedChatEvent)
            }
            is IMQueryFreeMsgNumEvent -> {
                chatFragment.onIMQueryFreeMsgNumEvent(message.obj as IMQueryFreeMsgNumEvent)
            }
            is SpanVideoChatEvent -> {
                chatFragment.spanVideoChatEvent(message.obj as SpanVideoChatEvent)
            }
            is ShowGiftBarEvent -> {
                chatFragment.showGiftBarByMessage(message.obj as ShowGiftBarEvent)
            }
            is HideKeyBoardEvent -> {
                chatFragment.hideKeyBoardEvent(message.obj as HideKeyBoardEvent)
            }
            is IMOpenStatusEvent -> {
                chatFragment.onIMOpenEvent(message.obj as IMOpenStatusEvent)
            }
            is SweetKissMsgClickEvent -> {
                chatFragment.onSweetKissMsgClickEvent(message.obj as SweetKissMsgClickEvent)
            }
            is ShowWebViewDialogEvent -> {
                chatFragment.showGiftBarByMessage(message.obj as ShowWebViewDialogEvent)
            }
            is WithdrawMsgClickEvent -> {
                chatFragment.onWithdrawMsgClickEvent(message.obj as WithdrawMsgClickEvent)
            }
        }
    }
}
