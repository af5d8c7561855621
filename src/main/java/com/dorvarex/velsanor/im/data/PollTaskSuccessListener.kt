/*
 * Success callback for a polled message task: it logs the Msg and hands it to the task's
 * sucessCallback if one is set.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.task.RoomBaseTask
import com.dorvarex.velsanor.im.data.task.RoomMsgTask
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import tv.athena.klog.api.KLog

internal class PollTaskSuccessListener(
    private val task: Ref.ObjectRef<RoomBaseTask>,
    private val taskTimeOutJob: Ref.ObjectRef<Job>) : Function1<Msg, Unit> {
    override fun invoke(it: Msg) {
        KLog.info(com.dorvarex.velsanor.im.data.IMDataRepository.TAG, "pollTask success msg" + it)
        (task.element as RoomMsgTask).sucessCallback?.invoke(it)

        // taskTimeOutJob.element is read when this runs, so the job cancelled is the one the
        // holder points to now, not when the listener was built.
        com.dorvarex.velsanor.im.data.IMDataRepository.cancelTimeOutJobAndPollNextTask(taskTimeOutJob.element)
    }
}
