/*
 * Routes bus messages to a ProfileActivity. messages() declares the two message classes it
 * accepts. handlerMessage casts each payload and calls the matching public method on the activity.
 */
package com.dorvarex.velsanor.profile

import android.os.Message
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.profile.api.UidMessage
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `ProfileActivity$$SlyBinder` internal constructor(target: ProfileActivity, private var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Held weakly so the binder does not keep a closed activity alive; handlerMessage drops the
     * message once the activity has been collected.
     */
    private var target : WeakReference<ProfileActivity>? = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        options.add(SlyBridge.MessageOption(UidMessage::class.java, true, false, 0))//用户信息更改
        options.add(SlyBridge.MessageOption(NetworkConnectEvent::class.java, true, false, 0))//网络信号改变

        return options
    }

    override fun handlerMessage(msg: Message) {
        val profileActivity = target?.get()?:return
        (msg.obj as? UidMessage?)?.run {
            profileActivity.onUserInfoUpdateEvent(this)

        }
        (msg.obj as? NetworkConnectEvent?)?.run {
            profileActivity.networkConnect(this)
        }
    }
}
