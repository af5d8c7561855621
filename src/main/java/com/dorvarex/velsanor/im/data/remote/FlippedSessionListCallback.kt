/*
 * Resumes a suspended coroutine with one Session per FlippedChat, holding only its targetUid and
 * kept in input order. An empty input resumes with an empty list.
 */
package com.dorvarex.velsanor.im.data.remote

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.im.data.entity.Session
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FlippedSessionListCallback(private val continuation: Continuation<List<Session?>>) : Function1<List<FindYouPrivilege.FlippedChat>, Unit> {
    override fun invoke(p1: List<FindYouPrivilege.FlippedChat>) {
        val list = p1.map { it ->
            val session = Session(it.targetUid)
            return@map session
        }.toMutableList()
        continuation.resume(list)
    }
}
