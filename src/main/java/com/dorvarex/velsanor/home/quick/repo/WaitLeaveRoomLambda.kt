/*
 * Leaves the current room on the main dispatcher, then collects the matching flow. When a value is
 * true or no time remains, it resumes the caller's continuation and cancels the job held in ref.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.dorvarex.velsanor.FlowSource
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * 先在主线程执行，之后在流返回 true 或剩余时间为 0 时恢复 continuation（只恢复一次），并取消 ref 中的任务
 */
internal suspend fun waitLeaveRoomLambda(
    continuation: CancellableContinuation<Unit>,
    repo: VQuickMatchFemaleRepo,
    ref: AtomicReference<Job>
) {
    // Main.immediate skips the re-dispatch when the caller is already on the main thread.
    withContext(Dispatchers.Main.immediate) {
        leaveCurrentRoom()
    }
    val isResumed = AtomicBoolean()
    FlowSource.matchingFlow().collect {
        if (it || FlowSource.remainingMillis() == 0L) {
            // getAndSet makes the resume happen once, even when later emissions also match; the
            // cancel still runs on every matching emission.
            if (!isResumed.getAndSet(true)) {
                continuation.resume(Unit, null)
            }
            ref.get()?.cancel()
        }
    }
}
