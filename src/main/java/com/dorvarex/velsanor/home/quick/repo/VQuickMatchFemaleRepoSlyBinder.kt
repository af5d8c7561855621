/*
 * Passes VoiceVideoChatEndEvent messages from SlyBridge to the repo's registerTime, and holds the
 * repo only weakly.
 */
package com.dorvarex.velsanor.home.quick.repo

import android.os.Message
import com.duowan.voice.videochat.api.VoiceVideoChatEndEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

/**
 * 将 VoiceVideoChatEndEvent 分发给 VQuickMatchFemaleRepo
 */
class `VQuickMatchFemaleRepo$$SlyBinder` internal constructor(repo: VQuickMatchFemaleRepo, private val messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {

    /**
     * The weak reference lets the repo be collected while this binder is still registered; after
     * that, incoming messages are dropped.
     */
    private val target: WeakReference<VQuickMatchFemaleRepo> = WeakReference(repo)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(VoiceVideoChatEndEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(message: Message?) {
        val repo = target.get()
        if (repo != null) {
            // While the repo is alive, a null message makes !! throw; payloads of other types are
            // ignored.
            val obj = message!!.obj
            if (obj is VoiceVideoChatEndEvent) {
                repo.registerTime(obj)
            }
        }
    }

}
