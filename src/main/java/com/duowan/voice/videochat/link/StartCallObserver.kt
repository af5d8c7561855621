/*
 * Observes a Boolean LiveData; on true it resets component.unlockVideo to false and launches a
 * GlobalScope coroutine that calls component.call() when component.isCall() holds.
 */
package com.duowan.voice.videochat.link

import androidx.lifecycle.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

private class StartCallObserver<T>(val component: LinkComponent) :
        Observer<Boolean> {

        override fun onChanged(t: Boolean) {
            onCallLiveDataChanged(t)

        }

        fun onCallLiveDataChanged(b: Boolean?) {
            KLog.i(TAG, "callLiveData $b")
            // Null and false do nothing.
            b?.run {
                if (b) {
                    component.unlockVideo.value = false
                    GlobalScope.launch {
                        // isCall() is read inside the coroutine, when it runs, not at the moment
                        // the value changed.
                        if (component.isCall()) {
                            component.call()
                        }
                    }
                }
            }
        }

    }
