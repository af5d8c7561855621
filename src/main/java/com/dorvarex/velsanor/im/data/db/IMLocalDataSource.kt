/*
 * Implements the IM data source on top of a local database, handing each read or write for
 * messages, sessions, users, online notices and invisible records to a DAO from the IMDatabase
 * singleton. Most methods pass calls straight through. Observable counts and sessions are wrapped
 * so repeated equal values are dropped and upstream work runs on the IO dispatcher. A few methods
 * add logic of their own: login checks before storing users or sessions, fixing a session's last
 * message after a delete, capping stored notices, and a gender-based intimacy threshold for the
 * intimate session queries.
 */
package com.dorvarex.velsanor.im.data.db

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.im.config.IntimateListConfig
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.IMDataSource
import com.dorvarex.velsanor.im.data.db.dao.InvisibleRecordDao
import com.dorvarex.velsanor.im.data.db.dao.MsgDao
import com.dorvarex.velsanor.im.data.db.dao.OnlineNoticeDao
import com.dorvarex.velsanor.im.data.db.dao.SessionDao
import com.dorvarex.velsanor.im.data.db.dao.UserDao
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.OnlineNotice
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.profile.api.IUserService
import com.syroren.im.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import com.dorvarex.velsanor.im.data.getCanShowMsgTypeArray

/**
 * Holds no DAO references. Each helper asks IMDatabase.getInstance() again on every call, so the
 * class relies on that singleton for its database and keeps only the intimacy threshold as state.
 */
class IMLocalDataSource : IMDataSource {
    
    private val TAG = "IMLocalDataSource"

    /**
     * Paging settings: 20 items per page, the next load starts when 4 items remain, and no
     * placeholders. getMsgsPagerByUid builds its own PagingConfig with the same three values.
     */
    var defaultPagerConfig = PagingConfig(
        pageSize = 20,
        prefetchDistance = 4,
        enablePlaceholders = false
    )

    private fun getMsgDao(): MsgDao {
        return IMDatabase.getInstance().msgDao()
    }

    private fun getUserDao(): UserDao {
        return IMDatabase.getInstance().userDao()
    }

    private fun getSessionDao(): SessionDao {
        return IMDatabase.getInstance().sessionDao()
    }

    private fun getOnlineNoticeDao(): OnlineNoticeDao {
        return IMDatabase.getInstance().onlineNoticeDao()
    }

    private fun getInvisibleRecordDao(): InvisibleRecordDao {
        return IMDatabase.getInstance().invisibleRecordDao()
    }


    /**
     * Stores the threshold last computed by getIntimateValue, with -1 before the first
     * computation. Every caller still goes through getIntimateValue, so a config change takes
     * effect on the next query.
     */
    private var intimateValue: Int = -1

    // 默认亲密度筛选值
    private fun getIntimateValue(): Int {
        // The service lookup may return null, and the safe call then gives null. Since null is not
        // true, a missing service falls into the female branch.
        val userService = Axis.getService(IUserService::class.java)
        // The male branch uses intimacyNeedShowValueMale, falling back to 2. The other branch uses
        // intimacyNeedShowValueFemale, falling back to 15. The fallback also applies when
        // INTIMACY_LIST_CONFIG cannot be read as an IntimateListConfig.
        val value = if (userService?.currentIsMale() == true) {
            (AppConfigV2.getObject(
                AppConfigKey.INTIMACY_LIST_CONFIG,
                IntimateListConfig::class.java
            )?.intimacyNeedShowValueMale ?: 2)
        } else {
            (AppConfigV2.getObject(
                AppConfigKey.INTIMACY_LIST_CONFIG,
                IntimateListConfig::class.java
            )?.intimacyNeedShowValueFemale ?: 15)
        }
        intimateValue = value
        return intimateValue
    }

    override fun getMsgByUuid(uuid: String): Msg? {
        return getMsgDao().getMsgByUuid(uuid)
    }

    override fun getSessionMsgs(uid: Long): MutableList<Msg> {
        return getMsgDao().getSessionMsgs(uid).toMutableList()
    }

    override fun getSessionRecieveMsgCountFlow(uid: Long, msgTypes: List<String>): Flow<Int> {
        return getMsgDao().getSessionRecieveMsgCountFlow(uid, msgTypes).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    override fun getSessionRecieveMsgCount(uid: Long): Int {
        return getMsgDao().getSessionRecieveMsgCount(uid)
    }

    override fun getSessionSendMsgCountFlow(sessionUid: Long): Flow<Int>? {
        // The sent count is scoped to the logged-in account by passing AuthModelHolder.getUid() as
        // the sender. The DAO may return null, so the chain uses safe calls and the caller may get
        // a null Flow.
        return getMsgDao().getSessionSendMsgCountFlow(sessionUid, AuthModelHolder.getUid())?.distinctUntilChanged()?.flowOn(Dispatchers.IO)
    }

    override suspend fun getSessionSendMsgCount(sessionUid: Long): Int? {
        return getMsgDao().getSessionSendMsgCount(sessionUid, AuthModelHolder.getUid())
    }

    override fun getSessionAllMsgCount(sessionUid: Long): Int {
        return getMsgDao().getSessionAllMsgCount(sessionUid)
    }

    override fun getMsgsPagerByUid(uid: Long): Flow<PagingData<MsgWithUser>> {
        KLog.i(TAG, "getMsgsByUid $uid")
        // The pagingSourceFactory lambda runs each time Paging needs a new source, such as after
        // an invalidation. It must build a fresh DAO source every time and not reuse an old one.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 4,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { getMsgDao().getMsgsByUid(uid) }
        ).flow.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    override fun insertUser(vararg user: User): List<Long> {
        KLog.i(TAG, "insert user${user.size}")
        // Users are only written while a session is logged in. Otherwise nothing is stored, and
        // the caller gets an empty id list instead of the row ids the DAO would return.
        if (AuthModelHolder.isLogin()) {
            return getUserDao().insert(*user)
        } else {
            KLog.i(TAG, "insert user not login")
        }
        return listOf()
    }

    override fun insertSession(vararg session: Session) {
        KLog.i(TAG, "insert session${session.size}")
        // Same login gate as insertUser: session rows are dropped with only a log line when no
        // user is logged in.
        if (AuthModelHolder.isLogin()) {
            getSessionDao().insert(*session)
        } else {
            KLog.i(TAG, "insert session not login")
        }
    }

    override fun insertInvisibleRecord(vararg invisibleRecords: InvisibleRecord) {
        KLog.i(TAG, "insertInvisibleRecord $invisibleRecords")
        // Unlike users and sessions, invisible records are inserted with no login check.
        getInvisibleRecordDao().insert(*invisibleRecords)
    }

    override fun updateMsgList(msgs: Array<Msg>) {
        KLog.i(TAG, "updateMsgList ${msgs.size}")
        getMsgDao().update(msgs)
    }

    override fun getAvailableLastMsg(uid: Long, msgTypes: List<String>): MutableList<Msg> {
        return getMsgDao().getAvailableLastMsg(uid, msgTypes).toMutableList()
    }

    override suspend fun getUser(
        uid: Long,
        type: IUserService.DataType
    ): User? = withContext(Dispatchers.IO) {
        getUserDao().getUser(uid)
    }

    override suspend fun getValidAndUnReceivedGiftMsgs(uid: Long): List<Msg> = withContext(
        Dispatchers.IO
    ) { getMsgDao().getValidAndUnReceivedGiftMsgs(uid) }

    override suspend fun getUnReceivedIncomeMsgs(uid: Long): List<Msg>? = withContext(
        Dispatchers.IO
    ) { getMsgDao().getUnReceivedIncomeMsgs(uid) }

    override fun getTextRecordMsgs(uid: Long): List<Msg> {
        return getMsgDao().getTextRecordMsgs(uid)
    }

    override suspend fun getSessionHistoryMsgs(
        uid: Long,
        msgTypes: List<String>,
        limitNum: Int
    ): List<Msg> = withContext(Dispatchers.IO) {
        getMsgDao().getSessionHistoryMsgs(uid, msgTypes, limitNum)
    }

    override fun sendMsg(
        msg: Msg,
        session: Session?,
        sucessCallback: ((Msg) -> Unit)?,
        failCallback: ((Error) -> Unit)?
    ): Long {
        // A non-zero msgId marks a message that already has a row, so it is updated in place and
        // keeps its id. A msgId of 0 means a new message, and the id returned is the one the DAO
        // insert produces. Neither callback is invoked here.
        if (msg.msgId != 0L) {
            getMsgDao().update(msg)
            KLog.i(TAG, "sendMsg update:$msg")
            return msg.msgId
        } else {
            KLog.i(TAG, "sendMsg insert:$msg")
            return getMsgDao().insert(msg)
        }
    }

    override fun fetchSessionWithUsers(): List<SessionWithUsers> {
        return getSessionDao().fetchSessionWithUsers()
    }

    override fun deleteMsg(vararg msgs: Msg) {
        KLog.i(TAG, "deleteMsg ${msgs.size}")
        getMsgDao().delete(*msgs)
        // The session's last-message pointer is only repaired for a single deletion. In a batch
        // delete, a session whose lastMsgId pointed at one of the removed rows keeps that id.
        if (msgs.size == 1) {
            val session = getSessionByUid(msgs[0].sessionUid)
            if (session != null && session.lastMsgId == msgs[0].msgId) {
                val sessionUid = session.sessionUid
                // The replacement last message is chosen only among types allowed by
                // getCanShowMsgTypeArray, so hidden message types never become the session
                // preview.
                val msgTypes = IMDataRepository.getCanShowMsgTypeArray().map { it.value }
                val msg = getAvailableLastMsg(sessionUid, msgTypes)
                if (msg != null) {
                    // If no displayable message is left, lastMsgId becomes -1. Otherwise it takes
                    // the msgId of the first row getAvailableLastMsg returns. The session row is
                    // then saved with updateSession.
                    if (msg.isEmpty()) {
                        session.lastMsgId = -1
                    } else {
                        session.lastMsgId = msg[0].msgId
                    }
                    updateSession(session)
                }
            }
        }
    }

    override fun insertMsgs(msgs: List<Msg>): List<Long> {
        KLog.i(TAG, "insertMsgs ${msgs.size}")
        return getMsgDao().insertMsgs(msgs)
    }

    override fun deleteSession(vararg session: Session) {
        KLog.i(TAG, "deleteSession ${session.size}")
        getSessionDao().delete(*session)
    }

    override fun getSessionByUid(uid: Long): Session? {
        return getSessionDao().getSessionByUid(uid)
    }

    override fun getSessionFlowByUid(uid: Long) =
        getSessionDao().getSessionFlowByUid(uid)?.distinctUntilChanged()?.flowOn(
            Dispatchers.IO
        )

    override fun getSessionUnreadCountData() =
        getSessionDao().getSessionUnreadCountData()?.distinctUntilChanged()?.flowOn(
            Dispatchers.IO
        )

    override fun getIntimateSessionUnreadCountData() =
        getSessionDao().getIntimateSessionUnreadCountData(getIntimateValue())?.distinctUntilChanged()?.flowOn(
            Dispatchers.IO
        )

    override fun getUnreadSessionList(): List<Session> {
        return getSessionDao().getUnreadSessionList()
    }

    override fun getUnreadUserSessionList(): List<Session> {
        return getSessionDao().getUnreadUserSessionList()
    }

    override fun getUnreadSessionListWithUsers(
        lastUpdateTime: Long,
        limitNum: Int
    ): List<SessionWithUsers> {
        return getSessionDao().getUnreadSessionListWithUsers(lastUpdateTime, limitNum)
    }

    override fun getSessionListByRecieveReply(hasRecieveReply: Boolean): List<Session> {
        // The DAO takes the flag as an int: true becomes 1 and false becomes 0.
        return getSessionDao().getSessionListByRecieveReply(if (hasRecieveReply) 1 else 0)
    }

    override fun getSessionListByHasReply(
        hasReply: Boolean,
        lastUpdateTime: Long
    ): List<SessionWithUsers> {
        return getSessionDao().getSessionListByHasReply(if (hasReply) 1 else 0, lastUpdateTime)
    }

    override fun updateSession(vararg sessions: Session) {
        KLog.i(TAG, "updateSession session${sessions.size}")
        return getSessionDao().updateSession(*sessions)
    }

    override fun getIntimateSessionList(): List<SessionWithUsers> {
        // getIntimateValue is called twice here, once for the log and once for the query. Each
        // call rereads the config and overwrites intimateValue.
        KLog.i(TAG, "getIntimateSessionList intimateValue: ${getIntimateValue()}")
        return getSessionDao().getIntimateSessionList(getIntimateValue())
    }

    override fun getIntimateSessionListCount(): Int {
        KLog.i(TAG, "getIntimateSessionListCount intimateValue: ${getIntimateValue()}")
        return getSessionDao().getIntimateSessionListCount(getIntimateValue())
    }

    override fun getTimeoutSessions(minute: Int): List<Session> {
        // A zero or negative window returns an empty list without querying.
        if (minute <= 0) {
            return mutableListOf()
        }
        // The cutoff is now minus the window in milliseconds. For example, minute = 30 subtracts
        // 30 × 60 × 1000 = 1,800,000 ms, and the DAO receives that timestamp.
        val timeCriticalValue = System.currentTimeMillis() - minute * 60 * 1000
        return getSessionDao().getTimeoutSessions(timeCriticalValue)
    }

    override fun getSessionPagerList(unReadOnly: Boolean): PagingSource<Int, SessionWithUsers> {
        KLog.i(TAG, "getSessionPagerList start unReadOnly$unReadOnly")
        // The DAO receives an int instead of the boolean: 0 when unReadOnly is true and -1 when it
        // is false.
        return getSessionDao().getSessionPagerList(if (unReadOnly) 0 else -1)
    }

    override fun getSessionPagerListByRecieveReply(
        hasRecieveReply: Boolean,
        unReadOnly: Boolean
    ): PagingSource<Int, SessionWithUsers> {
        KLog.i(TAG, "getSessionPagerListByRecieveReply start hasRecieveReply$hasRecieveReply unReadOnly$unReadOnly")
        // Both booleans are turned into ints: hasRecieveReply becomes 1 or 0, and unReadOnly
        // becomes 0 or -1 as in getSessionPagerList.
        return getSessionDao().getSessionPagerListByRecieveReply(
            if (hasRecieveReply) 1 else 0,
            if (unReadOnly) 0 else -1
        )
    }

    override fun getIntimateSessionPagerList(): PagingSource<Int, SessionWithUsers> {
        return getSessionDao().getIntimateSessionPagerList(getIntimateValue())
    }

    override fun getIntimateSessionPagerListOrderByIntimate(): PagingSource<Int, SessionWithUsers> {
        return getSessionDao().getIntimateSessionPagerListOrderByIntimate(getIntimateValue())
    }

    override suspend fun getFlippedSessionList(): List<Session>? = withContext(Dispatchers.IO) {
        getSessionDao().getFlippedSessionList()
    }

    override fun getOnlineNoticeList(): MutableList<OnlineNotice> {
        return getOnlineNoticeDao().getOnlineNoticeList().toMutableList()
    }

    override fun getUnreadNoticeCount() =
        getOnlineNoticeDao().getUnreadNoticeCount(0).distinctUntilChanged().flowOn(
            Dispatchers.IO
        )

    override fun insertOnlineNotice(vararg onlineNotice: OnlineNotice) {
        val list: List<OnlineNotice> = getOnlineNoticeList()
        // Trimming only happens when more than 200 notices are stored. subList(101, 200) covers
        // indices 101 through 199, so with 250 stored notices, 99 rows are deleted and indices
        // 0–100 and 200 onward remain. Which notices sit at those positions depends on the order
        // getOnlineNoticeList returns.
        if (list != null && list.size > 200) {
            KLog.i(TAG, "deleteOnlineNoticeList")
            val deleteList = list.subList(101, 200)
            getOnlineNoticeDao().deleteOnlineNoticeList(deleteList)
        }
        KLog.i(TAG, "insert() onlineNotice: $onlineNotice")
        // The new notices are inserted after any trimming, so the size check does not count them.
        getOnlineNoticeDao().insert(*onlineNotice)
    }

    override fun updateOnlineNotice(vararg onlineNotice: OnlineNotice) {
        KLog.i(TAG, "updateOnlineNoticeList ${onlineNotice.size}")
        getOnlineNoticeDao().updateOnlineNoticeList(onlineNotice.asList())
    }

    override fun getMsgsByStatus(
        senderUid: Long,
        sessionUid: Long,
        status: MsgStatus,
        senderLastMsgTimeStamp: Long,
        msgTypes: List<String>
    ): Array<Msg> {
        // MsgStatus is passed to the DAO as its value field. The timestamp and type list are
        // passed through unchanged.
        return getMsgDao().getMsgByStatus(
            senderUid,
            sessionUid,
            status.value,
            senderLastMsgTimeStamp,
            msgTypes
        )
    }

    override fun insertInvisibleRecords(vararg invisibleRecords: InvisibleRecord) {
        KLog.i(TAG, "insertInvisibleRecords ${invisibleRecords.size}")
        getInvisibleRecordDao().insert(*invisibleRecords)
    }

    override fun getInvisibleRelations(relativeUids: List<Long>): List<InvisibleRecord> =
        getInvisibleRecordDao().getInvisibleRelations(relativeUids)

    override fun getInvisibleRelation(relativeUid: Long) =
        getInvisibleRecordDao().getInvisibleRelation(relativeUid)

    override fun getInvisible2MeUids(): List<InvisibleRecord> =
        getInvisibleRecordDao().getInvisible2MeUids()

    override fun getMyInvisibleUids(): List<InvisibleRecord> =
        getInvisibleRecordDao().getMyInvisibleUids()

    override fun getSessions(uids: List<Long>): List<Session> {
        // The DAO takes an array, so the uid list is copied into a typed array first.
        return getSessionDao().getSessionByUids(uids.toTypedArray())
    }

}
