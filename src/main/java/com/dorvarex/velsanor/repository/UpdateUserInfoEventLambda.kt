/*
 * Decodes a unicast payload as a user info update on whatever thread calls invoke, then hands
 * matching updates to UpdateUserInfoRunnable.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import io.reactivex.android.schedulers.AndroidSchedulers
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

class UpdateUserInfoEventLambda(private val event: UnicastMessage): () -> Unit {
    override fun invoke() {
        // A malformed payload makes parseFrom throw, and nothing here catches it.
        val data = VelsanorUser.UpdateUserInfoUnicast.parseFrom(event.data)
        KLog.info(UserRepository.TAG, "onUpdateUserInfoEvent, event: $event, thread: ${Thread.currentThread()}, data: $data")
        // Only updates for the logged-in user are applied, on the main thread
        data.userInfo?.let {
            if(it.uid == AuthModelHolder.getUid()) {
                AndroidSchedulers.mainThread().scheduleDirect(UpdateUserInfoRunnable(data))
            }
        }
    }
}
