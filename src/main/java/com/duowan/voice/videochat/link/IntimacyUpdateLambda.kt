/*
 * Publishes an intimacy value held in a shared LongRef to intimacyData, mapping -1 to 0 and
 * passing any other value through, so 12 stays 12. Because the ref is shared and not copied, the
 * value read is what the ref holds when the body runs, not when the lambda was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.duowan.voice.videochat.link

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/** Coroutine lambda from [LinkDataSource.getIntimacy] that publishes the fetched intimacy value. */
internal class IntimacyUpdateLambda(
    private val linkDataSource: LinkDataSource,
    private val intimacyValue: Ref.LongRef,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        linkDataSource.intimacyData.value = if (intimacyValue.element != -1L) {
            intimacyValue.element
        } else {
            0L
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance keeps the same LongRef, so every instance reads the same element.
        return IntimacyUpdateLambda(linkDataSource, intimacyValue, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Continuation<Unit>?): Any? {
        return (create(value, completion!!) as IntimacyUpdateLambda).invokeSuspend(Result.success(Unit))
    }
}
