/*
 * Failure callback for a polled message task: it logs the error, forwards it to the task's
 * failCallback if one is set, and then passes the timeout job to the repository to cancel it and
 * poll the next task.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.task.RoomBaseTask
import com.dorvarex.velsanor.im.data.task.RoomMsgTask
import com.syroren.im.Error
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import tv.athena.klog.api.KLog

internal class PollTaskFailListener(
    private val msg: Ref.ObjectRef<Msg?>,
    private val task: Ref.ObjectRef<RoomBaseTask>,
    private val taskTimeOutJob: Ref.ObjectRef<Job>) : Function1<Error, Unit> {
    override fun invoke(error: Error) {
        KLog.info(com.dorvarex.velsanor.im.data.IMDataRepository.TAG, "pollTask failCallback msg:" + msg.element + " error:" + error)
        (task.element as RoomMsgTask).failCallback?.invoke(error)

        com.dorvarex.velsanor.im.data.IMDataRepository.cancelTimeOutJobAndPollNextTask(taskTimeOutJob.element)
    }
}
