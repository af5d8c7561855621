/*
 * Acts as the app-wide data layer for instant messaging: callers go through this singleton, and it
 * serves reads from the local database or from the remote source. Writes are wrapped as tasks in a
 * single priority queue. The `canPoll` flag admits only one draining coroutine at a time, and
 * `cancelTimeOutJobAndPollNextTask` reopens it so the next task can run. `insertMsg` is the
 * central write path: it fills in sender, session and time, updates the session's counters, sends
 * remotely when asked, then stores message, user and session in one transaction. Event handlers
 * registered with `Sly` at construction refresh user data and reset free-message state.
 */
package com.dorvarex.velsanor.im.data

import android.text.TextUtils
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.room.withTransaction
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.db.IMLocalDataSource
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.ChatRecordInfo
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.OnlineNotice
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.data.remote.IMRemoteDataSource
import com.dorvarex.velsanor.im.data.task.RoomBaseTask
import com.dorvarex.velsanor.im.data.task.RoomMsgStatusTask
import com.dorvarex.velsanor.im.data.task.RoomMsgTask
import com.dorvarex.velsanor.im.data.task.RoomOnlineNoticeTask
import com.dorvarex.velsanor.im.data.task.RoomSessionTask
import com.dorvarex.velsanor.im.data.task.RoomUserTask
import com.dorvarex.velsanor.im.data.task.TaskType
import com.dorvarex.velsanor.im.data.task.getTaskType
import com.dorvarex.velsanor.im.data.task.priority
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UidMessage
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.vip.VipLevelChecker
import com.syroren.im.Error
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.LoginEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog
import tv.athena.live.utils.ThreadUtil
import tv.athena.util.RuntimeInfo

object IMDataRepository {

    internal val TAG = "IMDataRepository"
    /**
     * Created on first access, so the free-message repository exists only once something reads it
     * or a login event arrives.
     */
    val mFreeMessageRepository by lazy { FreeMessageRepository() }

    init {
        // Registers the singleton so its `@MessageBinding` handlers below receive user-update and
        // login events; this runs once, when the object is first touched.
        Sly.subscribe(this)
    }

    // 当前会话uid
    private var currentSessionUid: Long = 0L

    /**
     * Declared as `var` and typed by the interface, but `getIMLocalDataSource` casts it back to
     * `IMLocalDataSource`, so any replacement must still be that class or the cast throws.
     */
    internal var localDataSouce: IMDataSource = IMLocalDataSource()

    /**
     * Stays null until `initRemoteDataSouce` runs; every remote call below uses `?.`, so before
     * then remote lookups yield null and remote sends are skipped.
     */
    internal var remotelDataSouce: IMDataSource? = null

    /**
     * Idempotent: a second call only logs, so the same remote source and its callback are kept for
     * the life of the process.
     */
    fun initRemoteDataSouce() {
        if (remotelDataSouce == null) {
            KLog.i(TAG, "initRemoteDataSouce")
            remotelDataSouce = IMRemoteDataSource(RemoteMsgCallback())
        } else {
            KLog.i(TAG, "initRemoteDataSouce already")
        }
    }



    /**
     * Gate for the single queue worker: true means no worker is running. `pollTask` flips it to
     * false before launching one, and `cancelTimeOutJobAndPollNextTask` sets it back to true.
     */
    internal val canPoll = AtomicBoolean(true)

    /*
    * 开放给用户模块可展示的msgType
    * */
    var canShowMsgTypeArray = arrayOf(
        MsgType.TEXT,
        MsgType.AUDIO,
        MsgType.VIDEO,
        MsgType.IMAGE,
        MsgType.GIFT,
        MsgType.FLIPPED_INVITE,
        MsgType.PHOTO_TEXT,
        MsgType.RICH_TEXT,
        MsgType.UNBLOCK_VIDEO,
        MsgType.SHAREROOM,
        MsgType.VIDEO_CHAT,
        MsgType.HIGHLIGHT,
        MsgType.DYNAMIC_MSG,
        MsgType.SWEET_KISS,
        MsgType.IM_GAME,
        MsgType.SYSTEM_MSG,
        MsgType.GIFT_INVITE,
        MsgType.GUARD_INVITE
    )

    /**
     * The wider set of types accepted from the remote side, a superset of the displayable list
     * above.
     */
    var remoteMsgTypeArray = arrayOf(
        MsgType.TEXT,
        MsgType.AUDIO,
        MsgType.VIDEO,
        MsgType.IMAGE,
        MsgType.GIFT,
        MsgType.CHAT_RECORD,
        MsgType.DYNAMIC_IMG,
        MsgType.FLIPPED_INVITE,
        MsgType.PHOTO_TEXT,
        MsgType.RICH_TEXT,
        MsgType.UNBLOCK_VIDEO,
        MsgType.SHAREROOM,
        MsgType.VIDEO_CHAT,
        MsgType.INCOME,
        MsgType.HIGHLIGHT,
        MsgType.DYNAMIC_MSG,
        MsgType.SYSTEM_MSG,
        MsgType.SWEET_KISS,
        MsgType.IM_GAME,
        MsgType.GIFT_INVITE,
        MsgType.GUARD_INVITE
    )

    /**
     * Types that count as readable. They filter received-message counts, select which sent
     * messages `changeMutilMsgStatusRead` marks READ, and decide whether a first reply advances
     * `session.round` in `insertMsg`.
     */
    var canReadTypeArray = arrayOf(
        MsgType.TEXT,
        MsgType.AUDIO,
        MsgType.VIDEO,
        MsgType.IMAGE,
        MsgType.GIFT,
        MsgType.FLIPPED_INVITE,
        MsgType.UNBLOCK_VIDEO,
        MsgType.SWEET_KISS,
        MsgType.IM_GAME,
        MsgType.GIFT_INVITE
    )

    /**
     * Message types whose withdrawal is offered.
     */
    var canWithdrawTypeArray = arrayOf(
        MsgType.TEXT,
        MsgType.AUDIO,
        MsgType.VIDEO,
        MsgType.IMAGE,
        MsgType.IM_GAME,
        MsgType.GIFT_INVITE
    )


    /**
     * Orders the queue head-first: fewer retries wins before anything else, then higher task-type
     * priority, then the older `updateTime`. Example: A has 0 retries and priority 1, B has 1
     * retry and priority 9, so A runs first because retries are compared before priority. When all
     * three keys tie, the comparator returns 1 rather than 0.
     */
    private val comparator = Comparator { task1: RoomBaseTask, task2: RoomBaseTask ->
        when {
            task1.retryTimes < task2.retryTimes -> -1
            task1.retryTimes > task2.retryTimes -> 1
            task1.getTaskType().priority < task2.getTaskType().priority -> 1
            task1.getTaskType().priority > task2.getTaskType().priority -> -1
            task1.updateTime < task2.updateTime -> -1
            else -> 1
        }
    }

    /**
     * Starts with capacity 10 but grows without bound; `PriorityBlockingQueue` is thread-safe, so
     * tasks may be offered from any thread.
     */
    var taskPriorityQueue: PriorityBlockingQueue<RoomBaseTask> = PriorityBlockingQueue(
        10, comparator
    )



    fun offerTask(roomMsgTask: RoomBaseTask) {
        KLog.i(TAG, "offerTask $roomMsgTask")
        // Overwrites any `updateTime` given to the task's constructor, so queue order among
        // equal-priority tasks reflects the moment of enqueueing.
        roomMsgTask.updateTime = System.currentTimeMillis()
        taskPriorityQueue.offer(roomMsgTask)
        // Only tries to start a worker when the gate looks open; if a worker is already running,
        // the task simply waits in the queue for it.
        if (canPoll.get()) {
            pollTask()
        } else {
            KLog.i(TAG, "offerTask can not Poll $roomMsgTask")
        }
    }

    fun pollTask() {
        KLog.i(TAG, "pollTask start")
        try {
            // `compareAndSet` ensures that, of several threads calling at once, only one launches
            // the IO worker; the rest just log.
            if (canPoll.compareAndSet(true, false)) {

                GlobalScope.launch(Dispatchers.IO) {
                    pollTaskBody()
                }
            } else {
                KLog.i(TAG, "pollTask canPoll false")
            }
        } catch (e: Exception) {
            // If starting the worker throws, the gate is reopened and polling is retried at once,
            // so a launch failure does not leave the queue stalled with the flag stuck at false.
            KLog.i(TAG, "pollTask error:$e")
            canPoll.set(true)
            pollTask()
        }
    }



    /*
    * 如果是远程，直接发送消息
    * 如果是vip，本地消息修改状态为已读
    * */
    internal fun changeSingleMsgStatusRead(msgStatusTask: RoomMsgStatusTask) {
        KLog.i(TAG, "RoomMsgStatusTask changeSingleMsgStatusRead $msgStatusTask")
        // A remote task only forwards the status messages to the partner; the local copy is not
        // touched on this path.
        if (msgStatusTask.isRemote) {
            sendRemoteChangeStatusMsg(msgStatusTask.msgs)
        } else {
            // Local read status is applied only for users at SENIOR VIP level; everyone else just
            // gets a log line.
            if (VipLevelChecker.isUserVipLevel(UserVipLevel.SENIOR)) {
                // Only the first message's `statusChange` is used. Its `changeMsgUuid` locates the
                // stored message, which is set to READ and written back through `sendMsg`. A
                // missing uuid or message leaves nothing to do.
                msgStatusTask.msgs.firstOrNull()?.statusChange?.let {
                    localDataSouce.getMsgByUuid(it.changeMsgUuid)?.run {
                        status = MsgStatus.READ
                        localDataSouce.sendMsg(this)
                        KLog.i(TAG, "RoomMsgStatusTask changeSingleMsgStatusRead insert msg$this")
                    }
                }
            } else {
                KLog.i(TAG, "RoomMsgStatusTask changeSingleMsgStatusRead isVipWithLevel false")
            }
        }
    }


    /*
    * 如果是远程，直接发送消息
    * 本地消息修改状态为撤回
    *
    * */
    internal fun changeSingleMsgStatusWithdraw(msgStatusTask: RoomMsgStatusTask) {
        KLog.i(TAG, "RoomMsgStatusTask changeSingleMsgStatusWithdraw $msgStatusTask")
        // Unlike the read path, a remote withdraw also falls through to the local update below, so
        // the sender's own copy is marked WITHDRAW as well.
        if (msgStatusTask.isRemote) {
            sendRemoteChangeStatusMsg(msgStatusTask.msgs)/// 主动通知对方
        }
        // As with reads, only the first message's `changeMsgUuid` is acted on, and the write-back
        // goes through `localDataSouce.sendMsg`.
        msgStatusTask.msgs.firstOrNull()?.statusChange?.let {
            localDataSouce.getMsgByUuid(it.changeMsgUuid)?.run {
                status = MsgStatus.WITHDRAW
                localDataSouce.sendMsg(this)  // 本地判断撤回
            }
        }
    }


    /*
    * vip,多个一键已读
    * 客户端已读
    * 远端通知读
    * */
    suspend fun changeMutilMsgStatusRead(msgStatusTask: RoomMsgStatusTask) {
        KLog.i(TAG, "RoomMsgStatusTask changeMutilMsgStatusRead $msgStatusTask")
        // The remote branch always notifies the partner and never changes local rows; local bulk
        // marking only happens for non-remote tasks.
        if (msgStatusTask.isRemote) {
            sendRemoteChangeStatusMsg(msgStatusTask.msgs)  // 告诉别人我已读  一直做
        } else {
            if (!VipLevelChecker.isUserVipLevel(UserVipLevel.SENIOR)) {
                KLog.i(TAG, "RoomMsgStatusTask changeMutilMsgStatusRead isVipWithLevel false")
                return
            }
            // Uses the last message as the cut-off. Its `statusChange` must be non-null, or `!!`
            // throws. The query picks messages sent by the current user in that session that are
            // still SUCCESS, up to `changeLastMsgTimeStamp`, and only of readable types.
            msgStatusTask.msgs.lastOrNull()?.let {
                val msgs = localDataSouce.getMsgsByStatus(
                    senderUid = AuthModelHolder.getUid(),
                    sessionUid = it.sessionUid,
                    status = MsgStatus.SUCCESS,
                    senderLastMsgTimeStamp = it.statusChange!!.changeLastMsgTimeStamp,
                    msgTypes = canReadTypeArray.map { it.value }
                )
                msgs?.let {
                    // Every matched message becomes READ and is re-inserted in one `insertMsgs`
                    // call on IO; a null query result skips this step.
                    it.forEach { it.status = MsgStatus.READ }
                    insertMsgs(it)  // 客户端已读，对方不知道
                    KLog.i(TAG, "RoomMsgStatusTask changeMutilMsgStatusRead insert msg size${msgs.size}")
                }
            }
        }
    }

    internal fun sendRemoteChangeStatusMsg(msgs: List<Msg>) {
        KLog.i(TAG, "sendRemoteChangeStatusMsg size${msgs.size}")
        // An empty list returns without launching anything; otherwise the send runs on a
        // fire-and-forget IO coroutine, so callers never wait for it.
        if (msgs.size > 0) {
            GlobalScope.launch(Dispatchers.IO) {
                sendRemoteChangeStatusMsgBody(msgs)
            }
        }
    }



    /**
     * The order matters: the gate is reopened before `pollTask` runs, otherwise its
     * `compareAndSet` would fail and the next queued task would not start.
     */
    fun cancelTimeOutJobAndPollNextTask(taskTimeOutJob: Job) {
        canPoll.set(true)
        taskTimeOutJob.cancel()
        pollTask()
    }

    fun getSessionRecieveMsgCountFlow(uid: Long): Flow<Int>? {
        KLog.i(TAG, "getSessionRecieveMsgCountFlow")
        // Counts received messages only of the readable types, by passing their raw `value`s to
        // the local source.
        return localDataSouce.getSessionRecieveMsgCountFlow(uid, canReadTypeArray.map { it.value })
    }


    suspend fun fetchUnreadSessionListWithUsers(
        lastUpdateTime: Long,
        limitNum: Int = 1000
    ): List<SessionWithUsers>? {
        // Each of these `withContext(Dispatchers.IO)` wrappers moves the database work off the
        // caller's thread and suspends until the result is ready.
        return withContext(Dispatchers.IO) {
            fetchUnreadSessionListWithUsersBody(lastUpdateTime, limitNum)
        }
    }

    /**
     * Unchecked cast of the current local source; throws `ClassCastException` if `localDataSouce`
     * was replaced by another implementation.
     */
    fun getIMLocalDataSource() = localDataSouce as IMLocalDataSource




    suspend fun fetchSessionNotBeenReplied(
        lastUpdateTime: Long
    ): List<SessionWithUsers>? {
        return withContext(Dispatchers.IO) {
            fetchSessionNotBeenRepliedBody(lastUpdateTime)
        }
    }

    suspend fun getSessionRecieveMsgCount(uid: Long): Int? {
        return withContext(Dispatchers.IO) {
            getSessionRecieveMsgCountBody(uid)
        }
    }

    fun getSessionSendMsgCountFlow(uid: Long): Flow<Int>? {
        KLog.i(TAG, "getSessionSendMsgCountFlow $uid")
        return localDataSouce.getSessionSendMsgCountFlow(uid)
    }

    /**
     * Unlike most suspend getters here, this one does not switch to IO, so it runs on whatever
     * dispatcher the caller uses.
     */
    suspend fun getSessionSendMsgCount(uid: Long): Int? {
        KLog.i(TAG, "getSessionSendMsgCount $uid")
        return localDataSouce.getSessionSendMsgCount(uid)
    }


    fun getMsgsPagerByUid(uid: Long): Flow<PagingData<MsgWithUser>>? {
        KLog.i(TAG, "getMsgsPagerByUid $uid")
        // Side effect: opening a chat's pager records that uid as the current session.
        currentSessionUid = uid
        return localDataSouce.getMsgsPagerByUid(uid)
    }

    suspend fun getSessionByUid(uid: Long): Session? {
        return withContext(Dispatchers.IO) {
            getSessionByUidBody(uid)
        }
    }

    suspend fun getSessionListByRecieveReply(hasRecieveReply: Boolean): List<Session>? {
        return withContext(Dispatchers.IO) {
            getSessionListByRecieveReplyBody(hasRecieveReply)
        }
    }

    fun getSessionFlowByUid(uid: Long): Flow<SessionWithUsers>? {
        KLog.i(TAG, "getSessionFlowByUid $uid")
        return localDataSouce.getSessionFlowByUid(uid)
    }

    fun getSessionUnreadCountData(): Flow<Int?>? {
        KLog.i(TAG, "getSessionUnReadCount")
        return localDataSouce.getSessionUnreadCountData()
    }

    fun getIntimateSessionUnreadCountData(): Flow<Int?>? {
        return localDataSouce.getIntimateSessionUnreadCountData()
    }

    fun updateSessions(sessions: Array<Session>) {
        KLog.i(TAG, "updateSession")
        // Session updates go through the task queue rather than straight to the database, so they
        // are applied in queue order relative to other writes.
        offerTask(
            RoomSessionTask(
                sessions = sessions,
                taskType = TaskType.UPDATE,
                updateTime = System.currentTimeMillis()
            )
        )
    }

    /**
     * Runs on a fire-and-forget IO coroutine; callers get no completion signal.
     */
    fun readMsgAndReceipt(vararg sessions: SessionWithUsers) {
        KLog.i(TAG, "readMsgAndReceipt sessions${sessions.size}")
        GlobalScope.launch(Dispatchers.IO) {
            readMsgAndReceiptBody(sessions)
        }
    }

    fun updateSessionColumn(
        session: Session,
        updateColumnName: Array<String>,
        updateValue: Array<Any>
    ) {
        KLog.i(TAG, "updateSession $updateColumnName $updateValue")
        // A column update carries parallel arrays of names and values, meant to match index for
        // index.
        offerTask(
            RoomSessionTask(
                sessions = arrayOf(session),
                taskType = TaskType.UPDATECOLUMN,
                updateTime = System.currentTimeMillis(),
                updateColunmeName = updateColumnName,
                updateValue = updateValue
            )
        )
    }

    fun updateMsgColumn(
        msg: Msg,
        updateColumnName: String,
        updateValue: Any
    ) {
        KLog.i(TAG, "updateMsgColunme  $updateColumnName $updateValue")
        offerTask(
            RoomMsgTask(
                msgs = arrayOf(msg),
                taskType = TaskType.UPDATECOLUMN,
                isRemote = false,
                updateColunmeName = updateColumnName,
                updateValue = updateValue
            )
        )
    }


    fun getSessionPagerList(unReadOnly: Boolean): PagingSource<Int, SessionWithUsers> {
        KLog.i(TAG, "getSessionPagerList")
        return localDataSouce.getSessionPagerList(unReadOnly)
    }

    fun getAllUnreadUserSession(): List<Session> {
        KLog.i(TAG, "getAllUnreadUserSession")
        return localDataSouce.getUnreadUserSessionList()
    }

    fun getSessionPagerListByRecieveReply(hasRecieveReply: Boolean, unReadOnly: Boolean = false): PagingSource<Int, SessionWithUsers> {
        KLog.i(TAG, "getSessionPagerListByRecieveReply")
        return localDataSouce.getSessionPagerListByRecieveReply(hasRecieveReply, unReadOnly)
    }

    fun getIntimateSessionPagerList(): PagingSource<Int, SessionWithUsers> {
        return localDataSouce.getIntimateSessionPagerList()
    }

    fun getIntimateSessionPagerListOrderByIntimate(): PagingSource<Int, SessionWithUsers> {
        return localDataSouce.getIntimateSessionPagerListOrderByIntimate()
    }

    suspend fun getIntimateSessionList(): List<SessionWithUsers> {
        return withContext(Dispatchers.IO) {
            getIntimateSessionListBody()
        }
    }

    suspend fun getIntimateSessionListCount(): Int? {
        return withContext(Dispatchers.IO) {
            getIntimateSessionListCountBody()
        }
    }

    suspend fun getTimeoutSessions(minute: Int): List<Session>? {
        return withContext(Dispatchers.IO) {
            getTimeoutSessionsBody(minute)
        }
    }

    suspend fun updateFlippedSession() {
        KLog.i(TAG, "updateFlippedSession")
        KLog.i(TAG, "updateFlippedSession isMain" + ThreadUtil.isMainThread())
        // Starts from every locally flipped session, or an empty list, and clears each flag first.
        // Any session the remote list no longer reports thus ends up unflipped.
        val localFlippedSessionList = localDataSouce.getFlippedSessionList()?.toMutableList() ?: mutableListOf()
        val remoteFlippedSessionList = remotelDataSouce?.getFlippedSessionList()
        localFlippedSessionList.forEach {
            it.isFlipped = false
        }
        // `run { isFlipped = true }` returns Unit, which is non-null, so the elvis branch runs
        // only when no local match exists. That branch loads the session by uid and adds it
        // flipped. Example: local {1,2}, remote {2,3}, with 3 stored locally, gives 1=false,
        // 2=true, 3=true. A remote uid with no local session is skipped.
        remoteFlippedSessionList?.forEach { newSession ->
            localFlippedSessionList.firstOrNull { it.sessionUid == newSession.sessionUid }
                ?.run {
                    isFlipped = true
                } ?: run {
                localDataSouce.getSessionByUid(newSession.sessionUid)?.run {
                    isFlipped = true
                    localFlippedSessionList.add(this)
                }
            }
        }
        KLog.i(TAG, "updateFlippedSession localFlippedSessionList:${localFlippedSessionList.size} remoteFlippedSessionList:${remoteFlippedSessionList?.size}")
        // Submits all changed sessions as one queued UPDATE task; when the remote source is
        // missing, this simply unflips every local session.
        updateSessions(localFlippedSessionList.toTypedArray())
    }




    /*
    * 本地room操作
    * */
    fun insertUser(
        users: Array<User>,
        callback: ((List<User>) -> Unit)? = null
    ) {
        KLog.i(TAG, "insertUser $users")
        // The optional callback travels with the task and is handed the inserted users.
        offerTask(RoomUserTask(users, TaskType.INSERT, callback))
    }

    fun insertSession(vararg session: Session) {
        KLog.i(TAG, "insert session ${session.size}")
        // Copies the varargs into a new array so the task owns its own array.
        offerTask(
            RoomSessionTask(
                arrayOf(*session), TaskType.INSERT, System.currentTimeMillis()
            )
        )
    }

    fun deleteMsg(msgs: Array<Msg>) {
        KLog.i(TAG, "delete msg $msgs")
        offerTask(RoomMsgTask(msgs, TaskType.DELETE))
    }

    /**
     * Unlike `deleteMsg`, which only enqueues, this suspends until the deletion work on IO has
     * finished.
     */
    suspend fun deleteMsgs(msgs: Array<Msg>) {
        withContext(Dispatchers.IO) {
            deleteMsgsBody(msgs)
        }
    }

    suspend fun insertMsgs(msgs: Array<Msg>): List<Long>? {
        return withContext(Dispatchers.IO) {
            insertMsgsBody(msgs)
        }
    }


    fun deleteSession(
        session: Session,
        deleteType: TaskType = TaskType.DELETE
    ) {
        KLog.i(TAG, "delete session $session")
        offerTask(
            RoomSessionTask(
                sessions = arrayOf(session),
                taskType = deleteType
            )
        )
    }

    fun deleteSessions(
        sessions: Array<Session>,
        deleteType: TaskType = TaskType.DELETE,
        successCallback: (() -> Unit)? = null
    ) {
        // Logs the whole array only in non-production builds; production logs just its size.
        if (EnvSetting.isNonProduction()) {
            KLog.i(TAG, "delete session $sessions")
        } else {
            KLog.i(TAG, "delete session.size ${sessions.size}")
        }
        offerTask(
            RoomSessionTask(
                sessions = sessions,
                taskType = deleteType,
                callback = successCallback
            )
        )
    }

    fun updateMsgList(msgs: Array<Msg>) {
        KLog.i(TAG, "updateMsgList $msgs")
        offerTask(RoomMsgTask(msgs, TaskType.UPDATE))
    }

    suspend fun getUser(uid: Long): User? {
        KLog.i(TAG, "getUser $uid")
        // Cache-first lookup: a local hit returns immediately. On a miss the remote user is
        // fetched and stored locally so later calls hit the cache. The result is null when both
        // sides miss or the remote source is not yet initialized.
        val localUser = localDataSouce.getUser(uid)
        if (localUser != null) {
            KLog.i(TAG, "getUser localUser $localUser")
            return localUser
        } else {
            KLog.i(TAG, "getUser local $uid is null")
            val remoteUser = remotelDataSouce?.getUser(uid)
            remoteUser?.let {
                localDataSouce.insertUser(remoteUser)
            }
            KLog.i(TAG, "getUser remoteUser $remoteUser")
            return remoteUser
        }
    }

    suspend fun updateUser(
        uid: Long,
        type: IUserService.DataType = IUserService.DataType.BASE_VIP_INFO,
        callback: ((User) -> Unit)? = null
    ) {
        KLog.i(TAG, "getUser $uid")
        // Always asks the remote side, even when a local user exists, because the aim is to
        // refresh the stored record.
        val oldUser = localDataSouce.getUser(uid)
        KLog.i(TAG, "getUser localUser $oldUser")
        val remoteUser = remotelDataSouce?.getUser(uid, type)
        remoteUser?.let {
            // Copies the locally held avatar and bubble privileges onto the fresh remote user, so
            // the overwrite does not reset them.
            oldUser?.let {
                remoteUser.privilegeAvatar = oldUser.privilegeAvatar
                remoteUser.privilegeBubble = oldUser.privilegeBubble
            }
            // Stores the refreshed user through the queue; `UpdateUserCallback` wraps the caller's
            // callback along with the new user.
            offerTask(RoomUserTask(arrayOf(remoteUser), TaskType.INSERT, UpdateUserCallback(callback, remoteUser)))
        }
        KLog.i(TAG, "getUser remoteUser $remoteUser")
    }

    suspend fun getValidAndUnReceivedGiftMsgs(uid: Long): List<Msg>? {
        return withContext(Dispatchers.IO) {
            getValidAndUnReceivedGiftMsgsBody(uid)
        }
    }

    suspend fun getUnReceivedIncomeMsgs(uid: Long): List<Msg>? {
        return withContext(Dispatchers.IO) {
            getUnReceivedIncomeMsgsBody(uid)
        }
    }

    private fun getTextRecordMsgs(uid: Long): List<Msg>? {
        KLog.i(TAG, "getTextRecordMsgs $uid")
        val textRecordMsgList = localDataSouce.getTextRecordMsgs(uid)
        // Treats an empty result like a missing one, so callers only check for null.
        return if (textRecordMsgList.isNullOrEmpty()) null else textRecordMsgList
    }

    suspend fun getSessionHistoryMsgs(uid: Long, limitNum: Int): List<Msg>? {
        return withContext(Dispatchers.IO) {
            getSessionHistoryMsgsBody(uid, limitNum)
        }
    }

    suspend fun getOnlineNoticeList(): List<OnlineNotice>? {
        return withContext(Dispatchers.IO) {
            getOnlineNoticeListBody()
        }
    }

    suspend fun getUnreadNoticeCount(): Flow<Int>? {
        return withContext(Dispatchers.IO) {
            getUnreadNoticeCountBody()
        }
    }

    /**
     * Both notice writes convert the list to an array and go through the queue, as INSERT and
     * UPDATE tasks respectively.
     */
    fun insertOnlineNotice(onlineNotice: List<OnlineNotice>) {
        offerTask(RoomOnlineNoticeTask(onlineNotice.toTypedArray(), TaskType.INSERT))
    }

    fun updateOnlineNotice(onlineNotice: List<OnlineNotice>) {
        offerTask(RoomOnlineNoticeTask(onlineNotice.toTypedArray(), TaskType.UPDATE))
    }

    suspend fun getInvisibleRelations(relativeUids: List<Long>): List<InvisibleRecord>? {
        return localDataSouce.getInvisibleRelations(relativeUids)
    }

    suspend fun getInvisibleRelation(relativeUid: Long): InvisibleRecord? {
        return localDataSouce.getInvisibleRelation(relativeUid)
    }

    suspend fun getInvisible2MeUids(): List<InvisibleRecord> {
        return localDataSouce.getInvisible2MeUids()
    }

    suspend fun getMyInvisibleUids(): List<InvisibleRecord> {
        return localDataSouce.getMyInvisibleUids()
    }

    fun sendMsg(
        msg: Msg,
        isRemote: Boolean? = false,
        sucessCallback: ((Msg) -> Unit)? = null,
        failCallback: ((Error) -> Unit)? = null
    ) {
        KLog.i(TAG, "sendMsg isRemote$isRemote $msg")
        // Only enqueues an INSERT task; the task carries `isRemote` and both callbacks on to the
        // code that performs the insert.
        offerTask(
            RoomMsgTask(
                msgs = arrayOf(msg),
                taskType = TaskType.INSERT,
                isRemote = isRemote,
                sucessCallback = sucessCallback,
                failCallback = failCallback
            )
        )
    }

    /*
    * 发送远程消息
    * 本地插session
    * 本地插msg
    * */

    suspend fun insertMsg(
        msg: Msg,
        isRemote: Boolean? = false,
        sucessCallback: ((Msg) -> Unit)? = null,
        failCallback: ((Error) -> Unit)? = null
    ) {
        try {
            KLog.i(TAG, "isRemote:$isRemote insertMsg ${msg.toString()}")
            // A message not addressed to the current user counts as outgoing: the sender becomes
            // the current user, and a zero `sessionUid` defaults to the recipient. Incoming
            // messages keep their sender and session as given.
            if (msg.recieveUid != AuthModelHolder.getUid()) {
                msg.senderUid = AuthModelHolder.getUid()
                if (msg.sessionUid == 0L) {
                    msg.sessionUid = msg.recieveUid
                }
            }

            // The peer is looked up locally, then remotely. `localUser == null` is remembered for
            // the transaction below, so a user found only remotely gets stored alongside the
            // message.
            val localUser = localDataSouce.getUser(msg.sessionUid)
            val finalUser = localUser ?: remotelDataSouce?.getUser(msg.sessionUid)
            if (finalUser != null) {
                // Reuses the stored session or builds a new one. A new session is flagged official
                // when the peer's `userType` is 2 and gets an `InvisibleRecord` inserted straight
                // away, before the transaction.
                var session =
                    localDataSouce.getSessionByUid(msg.sessionUid) ?: Session(
                        sessionUid = msg.sessionUid
                    ).apply {
                        if (finalUser.userType == 2) {
                            isOfficial = 1
                        }
                        localDataSouce.insertInvisibleRecord(InvisibleRecord(msg.sessionUid))
                        KLog.i(TAG, "session is null insert new $this")
                    }
                // A non-zero `insertTime`, such as one set by the server, is kept; only a zero
                // time is filled from `IUserService.getNowTime()`. If that service is missing,
                // `!!` throws and the catch below reports the failure.
                if (msg.insertTime == 0L)  //保留发送服务器时间
                {
                    msg.insertTime = tv.athena.core.axis.Axis.getService(IUserService::class.java)!!.getNowTime()
                    KLog.i(TAG, "sendMsg new msg")
                }
                // Remote video messages start as SENDING; other types keep the status they came
                // with.
                if (msg.msgType == MsgType.VIDEO && isRemote == true)            //消息自定义的status
                {
                    msg.status = MsgStatus.SENDING
                }
                // Remote sends and gift messages count as the current user sending. `round`
                // advances only on the first reply after at least one received message in the
                // round, and only for readable types. Example: hasReply=false,
                // recieveMsgNumFromRound=3, TEXT, round 2 gives round 3 and hasReply=true; a
                // second reply leaves round at 3.
                if (isRemote == true || msg.msgType == MsgType.GIFT) {
                    session.sendMsgNum++
                    if (session.hasReply == false && session.recieveMsgNumFromRound > 0 && canReadTypeArray.contains(
                            msg.msgType
                        )
                    ) {
                        session.round++
                    }
                    session.hasReply = true
                    KLog.i(TAG, "sendMsg send remote hasReply:${session.hasReply} round：${session.round},recieveMsgNumFromRound: ${session.recieveMsgNumFromRound}")


                    // Passes the updated send count, so the free-message repository sees the
                    // number that includes this message.
                    mFreeMessageRepository.setSystemMsgTriggerType(msg, session.sendMsgNum)
                }

                // A message received from the partner is unread until his chat is open.
                if (msg.recieveUid == AuthModelHolder.getUid() && msg.senderUid == msg.sessionUid &&
                    Axis.getService(IIMChatService::class.java)?.getCurrentChatUid() != msg.sessionUid
                ) {
                    session.unReadNum++
                }

                // The remote send is issued before the local transaction. Its callbacks receive
                // the same `session` object that the transaction below also writes.
                if (isRemote == true) {
                    remotelDataSouce?.sendMsg(
                        msg,
                        session,
                        remoteSendSuccessCallback(msg, finalUser, session, sucessCallback),
                        remoteSendFailCallback(msg, session, failCallback)
                    )
                }

                KLog.i(TAG, "start transaction $msg")
                // The message, the peer user when it was not stored yet, and the session are
                // written together, so the session counters cannot be saved without the message.
                IMDatabase.getInstance().withTransaction {
                    insertMsgTransaction(msg, localUser == null, finalUser, session)
                }
                KLog.i(TAG, "insert session $session")

                // The local success callback runs on Main only when `isRemote` is exactly false.
                // With `isRemote` true, success is reported by the remote callback; with null,
                // neither callback fires here.
                if (isRemote == false) {
                    KLog.i(TAG, "sendMsg local insert lastMsgId" + msg.msgId)
                    withContext(Dispatchers.Main) {
                        insertMsgLocalCallback(sucessCallback, msg)
                    }
                }
            } else {
                KLog.i(TAG, "sendMsg but user is null ${msg.sessionUid}")
                // No user, local or remote, means nothing is stored; the failure callback runs on
                // Main.
                withContext(Dispatchers.Main) {
                    insertMsgUserNullCallback(failCallback)
                }
            }
        } catch (e: Exception) {
            // Any exception from the steps above is reported to the failure callback on Main
            // rather than thrown to the caller.
            withContext(Dispatchers.Main) {
                insertMsgFailCallback(failCallback, e)
            }
        }
    }


    /*
    * 首次回复时发送会话记录
    *
    * */
    internal fun sendChatRecordWhenFirstReply(user: User, session: Session) {
        // Runs only on the very first send in the session (`sendMsgNum == 1`) and only for a peer
        // with `gender` 0 and `userType` 4.
        if (session.sendMsgNum == 1
            && user.gender == 0
            && user.userType == 4
        ) {
            KLog.i(TAG, "sendMsg sendChatRecordWhenFirstReply hasReply: ${user.uid}")
            val textRecordMsgList = getTextRecordMsgs(user.uid)
            var lastMsgTime: Long = 0
            var content = ""
            var isHaveMessage = false
            // Builds one text line per stored text-record message: lines sent by the peer are
            // prefixed "我", all others the current user's nickname. `lastMsgTime` ends as the
            // `insertTime` of the last message iterated.
            textRecordMsgList?.forEach {
                if (it.senderUid == user.uid) {
                    content += "我" + ": ${it.textInfo?.content}" + "\n"
                    isHaveMessage = true
                } else {
                    content += (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.nickName ?: "") + ": " + it.textInfo?.content + "\n"
                }
                lastMsgTime = it.insertTime
            }
            // The record is sent only if the peer sent at least one of those messages; a
            // transcript made only of the current user's lines is dropped.
            if (!TextUtils.isEmpty(content) && isHaveMessage) {
                val msg4ChatRecord =
                    Msg(user.uid).apply {
                        chatRecordInfo = ChatRecordInfo(
                            chatRecord = content
                        )
                        chatRecordLastMsgTime = lastMsgTime
                    }
                remotelDataSouce?.sendMsg(msg4ChatRecord)
            }
            // This event is sent whenever the first-reply condition holds, whether or not a chat
            // record was sent.
            Axis.getService(IHiido::class.java)?.sendEvent("30103", "0001", user.uid.toString())
        }
    }


    fun recieveAllGift(
        uid: Long,
        callback: ((Int) -> Unit)? = null,
        recieveGiftFrom: String = "1"
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            recieveAllGiftBody(uid, callback, recieveGiftFrom)
        }
    }

    internal fun sendRecieveSupriseGiftMessageList(
        uid: Long,
        index: Int,
        msgs: List<Msg>
    ) {
        // Walks the list by index and ends once `index` reaches the size, so an empty list does
        // nothing. Each message must carry `giftInfo`, or `!!` throws.
        if (index < msgs.size) {
            val msg = msgs[index]
            val giftInfo = getCacheGiftList()[msg.giftInfo!!.propsId]
            val choiceInviteGift = getCacheGiftList()[msg.giftInfo!!.srcGiftId]
            // Acts only when both gifts are in the cache and the source gift's type is 15. Any
            // other message is skipped by recursing straight to `index + 1`. Example: size 3,
            // first message unmatched, so index 1 is tried next without sending anything.
            if (giftInfo != null && choiceInviteGift != null && choiceInviteGift.type == 15) {
                Axis.getService(IHiido::class.java)?.sendEvent("20608", "0001")
                val resString =
                    RuntimeInfo.getContext().getString(
                        R.string.im_session_list_recieve_success,
                        (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.nickName ?: ""),
                        choiceInviteGift.name,
                        giftInfo.name,
                        giftInfo.pricingList?.firstOrNull()?.currencyAmount?.toString() ?: ""
                    )
                val systemMsg = Msg(uid).apply {
                    systemMsgInfo = SystemMsgInfo (
                        content = resString,
                    )
                }
                // Sends the composed system message remotely; the success and failure callbacks
                // receive `uid`, `index` and the list.
                sendMsg(
                    systemMsg,
                    true,
                    SendRecieveSupriseGiftSuccess(uid, index, msgs),
                    SendRecieveSupriseGiftFailure(uid, index, msgs)
                )
            } else {
                sendRecieveSupriseGiftMessageList(uid, index + 1, msgs)
            }
        }
    }


    fun recieveImChatIncome(uid: Long, callback: ((Int) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            recieveImChatIncomeBody(uid, callback)
        }
    }


    private fun getCacheGiftList(): MutableMap<Int, GiftInfo> {
        // Returns a fresh empty map when the chat service is unavailable or its cache is empty;
        // otherwise the service's map is cast to `MutableMap<Int, GiftInfo>`.
        if (Axis.getService(IIMChatService::class.java)?.getImCacheGiftListMap().isNullOrEmpty()) return mutableMapOf()
        return Axis.getService(IIMChatService::class.java)?.getImCacheGiftListMap() as MutableMap<Int, GiftInfo>
    }


    /**
     * Synchronous and not moved to IO, so the caller must already be off the main thread if the
     * local source requires it.
     */
    fun getSessionAllMsgCount(uid: Long): Int {
        KLog.i(TAG, "getSessionAllMsgCount $uid")
        return localDataSouce.getSessionAllMsgCount(uid)
    }


    /*
    * 会话列表上墙更新
    * */

    fun upDataGuardStatus(ids: ArrayList<Long>,guard:Boolean = true) {
        // Fire-and-forget on IO; `guard` defaults to true.
        GlobalScope.launch(Dispatchers.IO) {
            upDataGuardStatusBody(ids,guard)
        }
    }

    @MessageBinding
    fun onUserInfoUpdateEvent(event: UidMessage) {
        KLog.i(TAG, "UserInfoUpdateEvent ${event.uid}")
        // Updates about the current user are ignored; only other users' records are refreshed, on
        // IO.
        if (event.uid != AuthModelHolder.getUid()) {
            GlobalScope.launch(Dispatchers.IO) {
                onUserInfoUpdateEventBody(event)
            }
        }
    }


    @MessageBinding
    fun onLoginEvent(event: LoginEvent) {
        KLog.i(TAG, "onLoginEvent")
        // Each login clears the free-message repository's data; this also creates that repository
        // if it was never used.
        mFreeMessageRepository.clearData()
    }
}
