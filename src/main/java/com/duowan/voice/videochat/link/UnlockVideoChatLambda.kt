/*
 * Handles the answer to the unlock prompt. Declining stops the chat at once. Confirming schedules
 * UnlockVideoChatRunnable to check again after 3000 ms.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.lifecycle.LifecycleHandler

class UnlockVideoChatLambda(val activity: FragmentActivity, val component: LinkComponent, private val content: String) : Function1<Boolean, Unit> {
    override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
            LifecycleHandler(activity).postDelayed(UnlockVideoChatRunnable(this), 3000L)
        } else {
            component.stopChat(true)
        }
    }
}
