/*
 * Runs one step of a worker over IMDataRepository's task priority queue. It takes the head task,
 * starts a timeout watcher for it on the IO dispatcher, and applies the task to the local data
 * source according to the task's class and its TaskType. It then cancels the watcher and asks the
 * repository to poll the next task. Message insert tasks return early and leave that
 * cancel-and-continue step to their insert listeners. When no task can be taken, the canPoll flag
 * is set back to true instead.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.task.RoomInvisibleTask
import com.dorvarex.velsanor.im.data.task.RoomMsgStatusTask
import com.dorvarex.velsanor.im.data.task.RoomMsgTask
import com.dorvarex.velsanor.im.data.task.RoomOnlineNoticeTask
import com.dorvarex.velsanor.im.data.task.RoomSessionTask
import com.dorvarex.velsanor.im.data.task.RoomUserTask
import com.dorvarex.velsanor.im.data.task.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

/**
 * The body must be called from a coroutine because the user branch switches to the main dispatcher
 * with withContext. poll removes the head task, and the safe calls send both a null queue and an
 * empty queue to the run block at the end.
 */
internal suspend fun pollTaskBody() {
    IMDataRepository.taskPriorityQueue?.poll()?.let { imDataTask ->

        val timeOutJob: Job = GlobalScope.launch(Dispatchers.IO) {
            // The watcher runs in GlobalScope, so cancelling the calling coroutine does not cancel
            // it. It is stopped either at the end of this function or by the insert listeners,
            // which receive timeOutJob through jobRef.
            checkTaskTimeOut(kotlin.jvm.internal.Ref.ObjectRef<com.dorvarex.velsanor.im.data.task.RoomBaseTask>().also { it.element = imDataTask })
        }

        // 插入任务由回调取消超时任务，不在此处继续下一个任务
        if (imDataTask is RoomMsgTask && imDataTask.taskType == TaskType.INSERT) {
            // Only the first message is inserted; the success and failure listeners pass the result
            // to the task's callbacks, then cancel the timeout and chain the next task.
            imDataTask.msgs.firstOrNull().let {
                // Because firstOrNull is not followed by a safe call, this log also runs for an
                // empty msgs array and prints null; in that case no insert is made.
                KLog.i(IMDataRepository.TAG, "pollTask msg insert $it")
                if (it != null) {
                    // Both listeners share the same task holder and job holder, so either outcome
                    // reaches the same task and the same timeout job.
                    val taskRef = kotlin.jvm.internal.Ref.ObjectRef<com.dorvarex.velsanor.im.data.task.RoomBaseTask>().also { ref -> ref.element = imDataTask }
                    val jobRef = kotlin.jvm.internal.Ref.ObjectRef<Job>().also { ref -> ref.element = timeOutJob }
                    // The failure listener also gets the message itself in its own holder, besides
                    // the task and job holders.
                    IMDataRepository.insertMsg(it, imDataTask.isRemote, PollTaskSuccessListener(taskRef, jobRef),
                        PollTaskFailListener(kotlin.jvm.internal.Ref.ObjectRef<com.dorvarex.velsanor.im.data.entity.Msg?>().also { ref -> ref.element = it }, taskRef, jobRef))
                }
            }
            KLog.i(IMDataRepository.TAG, "pollTask RoomMsgTask ${imDataTask.isRemote}  ${imDataTask.msgs}")
            return@let
        }

        // A task of any class not listed here changes nothing, but it still reaches the cancel and
        // next-poll call at the end.
        when (imDataTask) {
            is RoomMsgTask -> {
                KLog.i(IMDataRepository.TAG, "pollTask RoomMsgTask ${imDataTask.isRemote}  ${imDataTask.msgs} ${imDataTask.taskType} ${imDataTask.updateColunmeName} ${imDataTask.isRemote}")
                when (imDataTask.taskType) {
                    TaskType.DELETE -> {
                        IMDataRepository.localDataSouce.deleteMsg(*imDataTask.msgs)
                    }
                    TaskType.UPDATE -> {
                        IMDataRepository.localDataSouce.updateMsgList(imDataTask.msgs)
                    }
                    TaskType.UPDATECOLUMN ->{
                        // Only the first message's uuid is used. The stored row is reloaded, and
                        // the change is written to that stored copy rather than to the message
                        // object carried by the task.
                        imDataTask.msgs.firstOrNull()?.let {
                            var msg = IMDataRepository.localDataSouce.getMsgByUuid(it.uuid)
                            if (msg != null) {
                                // An unrecognised column name leaves msg unchanged, but msg is
                                // still written back below.
                                when (imDataTask.updateColunmeName) {
                                    "isPlayedAnimation" -> {
                                        // updateValue must hold an Int here, since the hard cast
                                        // throws otherwise. The session branch below falls back to
                                        // defaults instead of throwing.
                                        msg.imGameData?.isPlayedAnimation = imDataTask.updateValue as Int
                                    }
                                    "needShowVideoPaidFlag" -> {
                                        // Likewise, updateValue must be a Boolean for this cast.
                                        msg.paidVideoRecordData?.needShowVideoPaidFlag = imDataTask.updateValue as Boolean
                                    }
                                }

                                KLog.i(IMDataRepository.TAG, "UPDATECOLUMN  msg$msg")
                                IMDataRepository.localDataSouce.updateMsgList(arrayOf(msg))
                            }
                        }

                    }
                    else -> {}
                }
            }
            is RoomSessionTask -> {
                KLog.i(IMDataRepository.TAG, "pollTask RoomSessionTask ${imDataTask.sessions} ${imDataTask.taskType} ${imDataTask.updateColunmeName} ${imDataTask.updateValue}")
                when (imDataTask.taskType) {
                    TaskType.INSERT -> {
                        IMDataRepository.localDataSouce.insertSession(*imDataTask.sessions)
                    }
                    TaskType.DELETE -> {
                        IMDataRepository.localDataSouce.deleteSession(*imDataTask.sessions)
                        // The callback runs synchronously after deleteSession returns, and only
                        // for DELETE.
                        imDataTask.callback?.invoke()
                    }
                    TaskType.DELETEALL -> {
                        //删除所有 包括消息记录
                        IMDataRepository.localDataSouce.deleteSession(*imDataTask.sessions)
                        // Each session's stored messages are looked up by sessionUid and removed.
                        // For example, two sessions holding 3 and 5 messages lead to two deleteMsg
                        // calls, one with 3 messages and one with 5.
                        imDataTask.sessions.forEach {
                            IMDataRepository.localDataSouce.deleteMsg(
                                    *IMDataRepository.localDataSouce.getSessionMsgs(it.sessionUid).toTypedArray())
                        }
                        // Sessions are deleted both before and after their messages, using the
                        // same array.
                        IMDataRepository.localDataSouce.deleteSession(*imDataTask.sessions)
                    }
                    TaskType.UPDATE -> {
                        IMDataRepository.localDataSouce.updateSession(*imDataTask.sessions)
                    }
                    TaskType.UPDATECOLUMN ->{
                        // As in the message branch, only the first session's sessionUid is used,
                        // and the stored session is reloaded and changed.
                        imDataTask.sessions.firstOrNull()?.let {
                            var session = IMDataRepository.localDataSouce.getSessionByUid(it.sessionUid)
                            if (session != null) {
                                // Names and values are paired by index. For example, names
                                // ["unReadNum", "isFlipped"] with values [3, true] set unReadNum
                                // to 3 and isFlipped to true. A missing or wrongly typed value
                                // becomes 0 or false through getOrNull and as?. A null name list
                                // changes nothing, but the session is still written back.
                                imDataTask.updateColunmeName?.forEachIndexed { index, columnName ->
                                    when(columnName){
                                        "intimateValue" -> {
                                            session?.intimateValue = imDataTask.updateValue?.getOrNull(index) as? Int ?: 0
                                        }
                                        "isSpecialFate" -> {
                                            session?.isSpecialFate = imDataTask.updateValue?.getOrNull(index) as? Int ?: 0
                                        }

                                        "isSpecialFateLast" -> {
                                            // The as? Long cast fails on a boxed Int, so a value
                                            // given as 5 (an Int) stores 0 here.
                                            session?.isSpecialFateLast = imDataTask.updateValue?.getOrNull(index) as? Long ?: 0
                                        }

                                        "isFlipped" -> {
                                            session?.isFlipped = imDataTask.updateValue?.getOrNull(index) as? Boolean ?: false
                                        }
                                        "unReadNum" -> {
                                            session?.unReadNum = imDataTask.updateValue?.getOrNull(index) as? Int ?: 0
                                        }
                                    }

                                }

                                KLog.i(IMDataRepository.TAG, "updateSession session$session")
                                // The single reloaded session is written back, with every column
                                // handled above applied.
                                IMDataRepository.localDataSouce.updateSession(session)
                            }
                        }

                    }
                }
            }
            is RoomUserTask -> {
                KLog.i(IMDataRepository.TAG, "pollTask RoomUserTask ${imDataTask.users}${imDataTask.taskType}")
                when (imDataTask.taskType) {
                    TaskType.INSERT -> {
                        IMDataRepository.localDataSouce.insertUser(*imDataTask.users)
                    }
                    TaskType.UPDATE -> {
                    }
                    TaskType.DELETE -> {
                    }
                    else -> {}
                }
                // This suspends until the refresh finishes on the main thread. Every user is
                // refreshed in every service, so 2 users and 3 services give 6
                // refreshLocalUserInfo calls. This happens for every taskType, including UPDATE
                // and DELETE, which change nothing in the store.
                withContext(Dispatchers.Main) {
                    imDataTask.users.forEach { user ->
                        ServiceFactory.serviceList.forEach {
                            it.refreshLocalUserInfo(user.uid)
                            KLog.i(IMDataRepository.TAG, "服务${it.javaClass.simpleName}")
                        }
                    }
                }
                // The callback runs after the main-thread refresh has returned, back on the
                // dispatcher this body was called on.
                invokeUserCallback(kotlin.jvm.internal.Ref.ObjectRef<com.dorvarex.velsanor.im.data.task.RoomBaseTask>().also { it.element = imDataTask })
            }
            is RoomInvisibleTask -> {
                KLog.i(IMDataRepository.TAG, "pollTask RoomInvisibleTask ${imDataTask.records}${imDataTask.taskType}")
                when (imDataTask.taskType) {
                    TaskType.INSERT -> {
                        IMDataRepository.localDataSouce.insertInvisibleRecords(*imDataTask.records.toTypedArray())
                    }
                    TaskType.UPDATE -> {
                        // UPDATE goes through the same insertInvisibleRecords call as INSERT, with
                        // the records converted to an array.
                        IMDataRepository.localDataSouce.insertInvisibleRecords(*imDataTask.records.toTypedArray())
                    }
                    else -> {}
                }
            }
            is RoomOnlineNoticeTask -> {
                KLog.i(IMDataRepository.TAG, "pollTask RoomOnlineNoticeTask ${imDataTask.onlineNotices}${imDataTask.taskType}")
                when (imDataTask.taskType) {
                    TaskType.INSERT -> {
                        IMDataRepository.localDataSouce.insertOnlineNotice(*imDataTask.onlineNotices)
                    }
                    TaskType.UPDATE -> {
                        IMDataRepository.localDataSouce.updateOnlineNotice(*imDataTask.onlineNotices)
                    }
                    else -> {}
                }
            }
            is RoomMsgStatusTask -> {
                KLog.i(IMDataRepository.TAG, "pollTask RoomMsgStatusTask ${imDataTask.msgs}${imDataTask.isRemote}")
                // Only the first message's statusChange.changeType picks the branch. A null or
                // unlisted value does nothing before the final cancel and poll.
                when (imDataTask.msgs.firstOrNull()?.statusChange?.changeType) {
                    //单条已读
                    0 -> {
                        IMDataRepository.changeSingleMsgStatusRead(imDataTask)
                    }
                    //多条已读
                    1 -> {
                        IMDataRepository.changeMutilMsgStatusRead(imDataTask)
                    }
                    //撤回
                    2 -> {
                        IMDataRepository.changeSingleMsgStatusWithdraw(imDataTask)
                    }
                }
            }
        }
        // Every task except a message insert reaches this call, after its store work and any
        // callbacks have finished.
        IMDataRepository.cancelTimeOutJobAndPollNextTask(timeOutJob)

    }
        //当前队列没有消息需要执行
        ?: kotlin.run {
            KLog.i(IMDataRepository.TAG, "pollTask success msg is null")

            // No task was taken in this case, so nothing more is polled by this call.
            IMDataRepository.canPoll.set(true)
        }

}
