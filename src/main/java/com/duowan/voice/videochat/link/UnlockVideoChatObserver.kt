/*
 * Observes a String LiveData and passes each value, with the target uid and chat type, to the IM
 * chat service's unlock video chat dialog. The dialog's Boolean result decides when
 * component.getMediaTypeValue() runs: after a 3000 ms delay on a LifecycleHandler bound to the
 * activity when true, immediately when false.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.framework.util.lifecycle.LifecycleHandler
import com.dorvarex.velsanor.im.IIMChatService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

private class UnlockVideoChatObserver<T>(val activity: FragmentActivity, val component: LinkComponent) : Observer<String> {
        override fun onChanged(t: String) {
            showUnlockVideoChatMessage(t)
        }
                
        /**
         * s!! throws NullPointerException if this method is called directly with null.
         */
        fun showUnlockVideoChatMessage(s: String?) {
            KLog.i(TAG, "showUnlockVideoChatMessage")
            Axis.getService(IIMChatService::class.java)?.showUnlockVideoChatDialog(
                activity,
                component.getTargetUid(),
                component.getChatType().value,
                s!!
            ) {
                if (it) {
                    LifecycleHandler(activity).postDelayed(
                        { component.getMediaTypeValue() }, 3000L
                    )
                } else {
                    component.getMediaTypeValue()
                }
            }
        }
                
    }
