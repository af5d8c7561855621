/*
 * Connects SlyBus to AllSessionFragment. It declares interest in IMOpenStatusEvent and hands each
 * such message to onIMOpenEvent.
 */
package com.dorvarex.velsanor.im.ui.session.sessionandintimate

import android.os.Message
import com.dorvarex.velsanor.im.event.IMOpenStatusEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

open class `AllSessionFragment$$SlyBinder` internal constructor(fragment: AllSessionFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
	/**
	 * Held weakly, so a fragment that has been collected drops the message instead of being kept
	 * alive.
	 */
	private val target = WeakReference<AllSessionFragment>(fragment)
	
	override fun messages(): ArrayList<SlyBridge.MessageOption> {
		val options = ArrayList<SlyBridge.MessageOption>()
		options.add(SlyBridge.MessageOption(IMOpenStatusEvent::class.java, true, false, 0L))
		return options
	}
	 override fun handlerMessage(msg: Message) {		
		val owner = target.get()
		owner ?: return
		when (msg.obj) {
			is IMOpenStatusEvent -> {
				owner.onIMOpenEvent(msg.obj as IMOpenStatusEvent)
			}
		}
	 }
 }
