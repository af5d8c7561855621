/*
 * When run as a coroutine, writes the stored original intimacy to intimacyData and treats -1 as no
 * value. An originIntimacy of 25 publishes 25, and one of -1 publishes 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.duowan.voice.videochat.link

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Coroutine lambda from [LinkDataSource.getIntimacyBefore] that publishes the original intimacy value. */
internal class IntimacyBeforeUpdateLambda(
    private val linkDataSource: LinkDataSource,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The body never suspends, so invokeSuspend returns Unit at once and the coroutine
        // finishes in one step.
        linkDataSource.intimacyData.value = if (linkDataSource.originIntimacy != -1L) {
            linkDataSource.originIntimacy
        } else {
            0L
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return IntimacyBeforeUpdateLambda(linkDataSource, completion as Continuation<Any?>)
    }

    /**
     * The value argument is ignored. A fresh instance bound to the same LinkDataSource is built
     * and run directly with a successful Unit result.
     */
    override fun invoke(value: Any?, completion: Continuation<Unit>?): Any? {
        return (create(value, completion!!) as IntimacyBeforeUpdateLambda).invokeSuspend(Result.success(Unit))
    }
}
