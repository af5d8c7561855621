/*
 * Declares the storage contract for instant messaging: sessions with their users, messages, user
 * profiles, online notices and invisibility records. Plain functions return lists or single rows
 * at once, suspend functions must be called from a coroutine, and Flow or PagingSource results let
 * a UI observe counts or page through long lists. Several Flow results are nullable, so callers
 * must handle a missing stream as well as empty data.
 */
package com.dorvarex.velsanor.im.data

import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.OnlineNotice
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.coroutines.flow.Flow

interface IMDataSource {
    fun fetchSessionWithUsers(): List<SessionWithUsers>

    fun getIntimateSessionList(): List<SessionWithUsers>

    fun getIntimateSessionListCount(): Int

    /**
     * Returns null rather than an empty Flow in some cases, so callers null-check before
     * collecting.
     */
    fun getMsgsPagerByUid(uid: Long): Flow<PagingData<MsgWithUser>>?

    fun getSessionPagerList(unReadOnly: Boolean): PagingSource<Int, SessionWithUsers>

    /**
     * The session and both callbacks default to null, so a caller may pass only the message and
     * rely on the returned Long. Failures arrive as com.syroren.im.Error, not as a thrown
     * exception.
     */
    fun sendMsg(msg: Msg, session: Session? = null, sucessCallback: ((Msg) -> Unit)? = null, failCallback: ((com.syroren.im.Error) -> Unit)? = null): Long

    fun insertSession(vararg session: Session)

    fun getSessionByUid(uid: Long): Session?

    fun getSessionFlowByUid(uid: Long): Flow<SessionWithUsers>?

    fun getSessionUnreadCountData(): Flow<Int?>?

    fun getIntimateSessionUnreadCountData(): Flow<Int?>?

    fun getSessionPagerListByRecieveReply(hasRecieveReply: Boolean, unReadOnly: Boolean): PagingSource<Int, SessionWithUsers>

    /**
     * 获取会话中的Msg
     */
    fun getSessionMsgs(uid: Long): List<Msg>

    /**
     * IMTransferUtils goes through the repository with false to find sessions whose received-reply
     * flag still has to be set.
     */
    fun getSessionListByRecieveReply(hasRecieveReply: Boolean): List<Session>

    fun getSessionListByHasReply(hasReply: Boolean, lastUpdateTime: Long): List<SessionWithUsers>

    /**
     * Suspends and may return null, unlike the non-suspending getSessionAllMsgCount.
     */
    suspend fun getSessionSendMsgCount(sessionUid: Long): Int?

    fun getSessionSendMsgCountFlow(sessionUid: Long): Flow<Int>?

    fun updateSession(vararg sessions: Session)

    fun deleteSession(vararg session: Session)

    fun insertMsgs(msgs: List<Msg>): List<Long>

    /**
     * May return null as well as an empty list; getValidAndUnReceivedGiftMsgs below always returns
     * a list.
     */
    suspend fun getUnReceivedIncomeMsgs(uid: Long): List<Msg>?

    fun getMsgsByStatus(senderUid: Long, sessionUid: Long, status: MsgStatus, senderLastMsgTimeStamp: Long, msgTypes : List<String>): Array<Msg>

    /**
     * 获取用户信息
     *
     * @param type 数据类型type
     */
    suspend fun getUser(uid: Long, type: IUserService.DataType = IUserService.DataType.BASE_VIP_INFO): User?

    fun insertUser( vararg user: User): List<Long>



    /**
     * 获取Sessions
     */
    fun getSessions(uids: List<Long>): List<Session>

    suspend fun getFlippedSessionList(): List<Session>?

    fun updateMsgList(msgs: Array<Msg>)

    /**
     *  获取N分钟前的会话
     *  @param minute 相关的希望返回的分钟数
     */
    fun getTimeoutSessions(minute: Int): List<Session>

    /**
     * 获取未读会话列表
     */
    fun getUnreadSessionList() : List<Session>

    /**
     * Takes a lastUpdateTime and a limitNum, so results can be fetched in batches.
     */
    fun getUnreadSessionListWithUsers(lastUpdateTime: Long, limitNum: Int): List<SessionWithUsers>


    /**
     * 删除消息
     */
    fun deleteMsg(vararg msgs: Msg)

    /**
     * 获取消息
     */
    fun getMsgByUuid(msgId: String): Msg?

    /**
     * 获取最后一条可用消息
     */
    fun getAvailableLastMsg(uid: Long, msgTypes: List<String>): List<Msg>

    suspend fun getValidAndUnReceivedGiftMsgs(uid: Long): List<Msg>

    /**
     * 获取历史消息
     */
    suspend fun getSessionHistoryMsgs(uid: Long, msgTypes: List<String>, limitNum: Int): List<Msg>

    fun getUnreadUserSessionList(): List<Session>

    /**
     * IMTransferUtils treats a count above 0 as proof that the other side has replied.
     */
    fun getSessionRecieveMsgCount(uid: Long): Int

    /**
     * Unlike getSessionRecieveMsgCount, it filters by msgTypes and emits updates, and the Flow
     * itself may be null.
     */
    fun getSessionRecieveMsgCountFlow(uid: Long, msgTypes: List<String>): Flow<Int>?

    fun getSessionAllMsgCount(sessionUid: Long): Int

    /**
     * Nullable stream, so collectors check it before use.
     */
    fun getUnreadNoticeCount(): Flow<Int>?

    fun insertOnlineNotice(vararg onlineNotice: OnlineNotice)

    fun getOnlineNoticeList(): List<OnlineNotice>


    fun updateOnlineNotice(vararg onlineNotice: OnlineNotice)

    fun getTextRecordMsgs(uid: Long): List<Msg>

    fun insertInvisibleRecord(vararg invisibleRecords: InvisibleRecord)
    fun insertInvisibleRecords(vararg invisibleRecords: InvisibleRecord)

    fun getInvisible2MeUids(): List<InvisibleRecord>

    fun getMyInvisibleUids(): List<InvisibleRecord>

    /**
     * Returns null when there is no record for that uid; the list version takes many uids in one
     * call.
     */
    fun getInvisibleRelation(relativeUid: Long): InvisibleRecord?

    fun getInvisibleRelations(relativeUids: List<Long>): List<InvisibleRecord>

    fun getIntimateSessionPagerList(): PagingSource<Int, SessionWithUsers>

    /**
     * Same rows as getIntimateSessionPagerList, ordered by intimacy instead.
     */
    fun getIntimateSessionPagerListOrderByIntimate(): PagingSource<Int, SessionWithUsers>
}
