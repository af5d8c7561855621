/*
 * Bridges IDataCallback to a coroutine. Loaded UserInfo goes through covertFromUserInfo and
 * resumes as a User. Any failure resumes with null, and errorCode and desc are dropped.
 */
package com.dorvarex.velsanor.im.data.remote

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.im.data.entity.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetUserCallback(private val continuation: Continuation<User?>) : IDataCallback<VelsanorUser.UserInfo> {
    override fun onDataLoaded(result: VelsanorUser.UserInfo) {
        val user = User().covertFromUserInfo(result)
        continuation.resume(user)
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        continuation.resume(null)
    }
}
