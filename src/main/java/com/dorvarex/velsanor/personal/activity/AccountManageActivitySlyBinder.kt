/*
 * Routes SlyBus messages to AccountManageActivity. messages() declares BindPhoneSuccessEvent as
 * the only message type, and handlerMessage forwards matching objects to onBindPhoneSuccessEvent.
 * The activity is held weakly; after it is collected, incoming messages are dropped.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Message
import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `AccountManageActivity$$SlyBinder`(
    mActivity: AccountManageActivity,
    messageDispatcher: SlyBridge
):SlyBridge.IMessageHandler{

    private val target = WeakReference<AccountManageActivity>(mActivity)
    private val messageDispatcher = messageDispatcher

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
     val messageOptions = ArrayList<SlyBridge.MessageOption>()
         val messageOption1 = SlyBridge.MessageOption(BindPhoneSuccessEvent::class.java, true, false, 0)
        messageOptions.add(messageOption1)
        return messageOptions
    }

    override fun handlerMessage(message: Message) {

        val _target = target.get()
        if (_target == null) {
            return
        }

        // Message objects of any other type are ignored.
        if (message.obj is BindPhoneSuccessEvent){
            _target.onBindPhoneSuccessEvent(message.obj as BindPhoneSuccessEvent)
        }
    }

}
