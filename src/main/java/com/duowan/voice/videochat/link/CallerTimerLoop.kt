@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.duowan.voice.videochat.link

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil

import tv.athena.klog.api.KLog

/** Coroutine suspend block from [LinkDataSource.startCallerTimer]. */
internal class CallerTimerLoop(
    private val linkDataSource: LinkDataSource,
    private val waitSeconds: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The timer body runs on the launching coroutine's continuation and resumes it when done.
        return suspend {
            // waitSeconds is in seconds. For example, 30 waits 30000 ms before the timeout
            // handling runs.
            delay(waitSeconds * 1000L)
            KLog.info("LinkDataSource", "startCallerTimer() timer end, thread: ${Thread.currentThread()}")
            // The toast, the message and the state changes all run on Dispatchers.Main,
            // after the delay ends.
            withContext(Dispatchers.Main) {
                ToastUtil.showToast(ContextHolder.resHelper.getString(R.string.link_call_timeout_toast))
                linkDataSource.send1v1Message(
                    3,
                    ContextHolder.resHelper.getString(R.string.link_call_timeout_content),
                )
                // The timeout state is set before stopChat runs.
                linkDataSource.operateData.value = LinkDataSource.LinkOperate.TIMEOUT_CALLER
                linkDataSource.stopChat(true)
            }
        }.startCoroutineUninterceptedOrReturn(completion!!)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CallerTimerLoop(linkDataSource, waitSeconds, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Continuation<Unit>?): Any? {
        // Each invoke builds a fresh copy with the same waitSeconds and starts it at once.
        return (create(value, completion!!) as CallerTimerLoop).invokeSuspend(Result.success(Unit))
    }
}
