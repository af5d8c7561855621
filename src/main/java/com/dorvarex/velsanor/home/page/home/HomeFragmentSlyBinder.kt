/*
 * Connects SlyBridge messages to HomeFragment: it declares PersonalDataMissionMessage as the one
 * handled type and forwards each such message to onProfileMissionEvent. The fragment is held
 * through a WeakReference, so messages that arrive after it has been collected are dropped.
 */
package com.dorvarex.velsanor.home.page.home

import android.os.Message
import com.dorvarex.velsanor.profile.api.PersonalDataMissionMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class HomeFragmentSlyBinder(fragment: HomeFragment, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    private val messageDispatcher: SlyBridge = messageDispatcher
    private val target: WeakReference<HomeFragment> = WeakReference<HomeFragment>(fragment)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return ArrayList<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(PersonalDataMissionMessage::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        target.get()?.run {
            when (val msgObj = message.obj) {
                is PersonalDataMissionMessage -> this.onProfileMissionEvent(msgObj)
            }
        }
    }


}
