/*
 * After the delay, stops the chat if the activity still exists and the component's rechargeDone is
 * false.
 */
package com.duowan.voice.videochat.link

class UnlockVideoChatRunnable(private val outer: UnlockVideoChatLambda) : Runnable {
    override fun run() {
        if (outer.activity != null && !outer.activity.isDestroyed && !outer.component.rechargeDone) {
            outer.component.stopChat(true)
        }
    }
}
