/*
 * Runs as a delayed watchdog for one queued task: after waiting, it sets the repository's canPoll
 * flag back to true if it was left false, then either offers a remote message task again or shows
 * a restart dialog that cannot be cancelled. The task arrives in a Ref.ObjectRef, so the element
 * read after the delay is whatever the holder points to at that moment.
 */
package com.dorvarex.velsanor.im.data

import android.content.Context
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.im.data.task.RoomBaseTask
import com.dorvarex.velsanor.im.data.task.RoomMsgTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import tv.athena.klog.api.KLog

/**
 * 等待 15 秒后检测任务是否超时，超时的话：
 * - 如果是远端消息，则重新入队重试，重试次数用完后继续轮询任务
 * - 如果是其他任务，则弹框提示用户数据库异常，引导用户重启
 */
internal suspend fun checkTaskTimeOut(task: Ref.ObjectRef<RoomBaseTask>) {
    // Suspends for 15000 ms; if the coroutine is cancelled during this delay, none of the checks
    // below run.
    delay(15000L)
    if (!com.dorvarex.velsanor.im.data.IMDataRepository.canPoll.get()) {
        KLog.info(com.dorvarex.velsanor.im.data.IMDataRepository.TAG, "pollTask checkOutTime canPoll false")
        com.dorvarex.velsanor.im.data.IMDataRepository.canPoll.set(true)
    }

    if (task.element is RoomMsgTask && (task.element as RoomMsgTask).isRemote == true) {
        // 重试两次
        if (task.element.retryTimes < 2) {
            task.element.retryTimes += 1
            com.dorvarex.velsanor.im.data.IMDataRepository.offerTask(task.element)
        } else {
            com.dorvarex.velsanor.im.data.IMDataRepository.pollTask()
        }
    } else {
        KLog.info(com.dorvarex.velsanor.im.data.IMDataRepository.TAG, "taskTimeOutJob 数据库异常 ${com.dorvarex.velsanor.im.data.IMDataRepository.taskPriorityQueue?.size}")
        CommonDialog.Builder()
            .setTitle("数据库异常")
            .setContent("聊天数据库出现异常，可能会影响消息收发。请重启app，如果仍然不行，您可以进行联系客服")
            .hideCancel(true)
            .setConfirmText("重启")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setOnConfirmListener(TaskTimeOutConfirmListener())
            .build()
            .show(BasicConfig.notDestroyedTopActivity as Context?)
    }
}
