/*
 * Holds the resume state of call. Each resume stores the result, sets the sign bit of label, and
 * re-enters call with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.duowan.voice.videochat.link

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine state machine for [LinkDataSource.call]. */
internal class LinkDataSourceCallContinuation(
    private val linkDataSource: LinkDataSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedSource: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return linkDataSource.call(this)
    }
}
