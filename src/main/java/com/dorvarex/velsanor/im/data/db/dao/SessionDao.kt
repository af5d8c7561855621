/*
 * Runs Room queries over the Session table that back conversation lists, lookups by sessionUid and
 * unread totals. Most reads that return SessionWithUsers run under @Transaction, so Room loads the
 * related rows together with each session. These come as plain lists or as PagingSources that
 * invalidate when the table changes. Orderings sort columns such as isOfficial, isFlipped,
 * isSpecialFate and isTop descending, so a row with 1 comes before one with 0, before falling back
 * to updateTime or intimateValue. Unread totals are Flows that re-emit on each Session change.
 */
package com.dorvarex.velsanor.im.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Session

import kotlinx.coroutines.flow.Flow

/**
 * Room generates every method. Plain calls block the calling thread, while the Flow and
 * PagingSource queries are run by Room asynchronously.
 */
@Dao
abstract class SessionDao {
    /**
     * Replace-on-conflict: a session whose key is already stored overwrites that row, so this call
     * also serves as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg sessions: Session)

    /**
     * Rows are matched by primary key. Sessions not yet stored are skipped rather than inserted,
     * so new sessions must go through insert.
     */
    @Update
    abstract fun updateSession(vararg sessions: Session)

    /**
     * Deletes by primary key; unknown sessions are ignored.
     */
    @Delete
    abstract fun delete(vararg session: Session)

    /**
     * 获取会话列表
     */
    @Query("Select * from Session ORDER BY updateTime DESC")
    @Transaction
    abstract fun fetchSessionWithUsers(): List<SessionWithUsers>

    /**
     * 获取亲密度不低于指定值的会话列表
     */
    @Query("SELECT * FROM Session WHERE intimateValue >= :intimateValue ORDER BY isFlipped DESC,isTop DESC, updateTime DESC")
    @Transaction
    abstract fun getIntimateSessionList(intimateValue: Int): List<SessionWithUsers>

    /**
     * 获取亲密度不低于指定值的会话列表数量
     */
    @Query("SELECT COUNT(*) FROM Session WHERE intimateValue >= :intimateValue")
    @Transaction
    abstract fun getIntimateSessionListCount(intimateValue: Int): Int

    /**
     * 获取普通会话列表
     */
    @Query("SELECT * FROM Session WHERE unReadNum > :unReadNum ORDER BY isOfficial DESC, isFlipped DESC, isSpecialFate DESC, isTop DESC, updateTime DESC")
    @Transaction
    abstract fun getSessionPagerList(unReadNum: Int): PagingSource<Int, SessionWithUsers>

    /**
     * 获取普通会话列表根据hasReply
     */
    @Query("SELECT * FROM Session WHERE hasReply =:hasReply and updateTime >:lastUpdateTime ORDER BY updateTime DESC")
    abstract fun getSessionListByHasReply(hasReply: Int = 0, lastUpdateTime: Long): List<SessionWithUsers>

    /**
     * 获取普通会话列表
     * 根据是否收到回复和未读数
     */
    @Query("SELECT * FROM Session WHERE hasRecieveReply=:hasRecieveReply AND unReadNum > :unReadNum ORDER BY isOfficial DESC, isSpecialFate DESC, isFlipped DESC, isTop DESC, updateTime DESC")
    @Transaction
    abstract fun getSessionPagerListByRecieveReply(hasRecieveReply: Int, unReadNum: Int): PagingSource<Int, SessionWithUsers>


    /**
     * 获取 亲密度列表 分页数据
     */
    @Query("SELECT * FROM Session WHERE intimateValue >= :intimateValue ORDER BY isFlipped DESC, isSpecialFate DESC, isTop DESC, updateTime DESC")
    @Transaction
    abstract fun getIntimateSessionPagerList(intimateValue: Int): PagingSource<Int, SessionWithUsers>

    /**
     * 获取 亲密度列表 分页数据
     */
    @Query("SELECT * FROM Session WHERE intimateValue >= :intimateValue ORDER BY isFlipped DESC, isSpecialFate DESC, isTop DESC, intimateValue DESC")
    @Transaction
    abstract fun getIntimateSessionPagerListOrderByIntimate(intimateValue: Int): PagingSource<Int, SessionWithUsers>

    /**
     * 获取 有效会话列表
     */
    @Query("SELECT * FROM Session WHERE hasRecieveReply =:hasRecieveReply")
    abstract fun getSessionListByRecieveReply(hasRecieveReply: Int = 0): List<Session>

    /**
     * 获取指定uid的会话
     */
    @Query("SELECT * FROM Session WHERE sessionUid= :uid")
    abstract fun getSessionByUid(uid: Long): Session?

    /**
     * 获取指定uid的会话
     */
    @Query("SELECT * FROM Session WHERE sessionUid in (:uids)")
    abstract fun getSessionByUids(uids: Array<Long>): List<Session>

    /**
     * 获取指定uid的会话
     */
    @Query("SELECT * FROM Session WHERE sessionUid= :uid")
    @Transaction
    abstract fun getSessionFlowByUid(uid: Long): Flow<SessionWithUsers>?

    /**
     * 获取指定uid的会话（uid列表）
     */
    @Query("SELECT * FROM Session WHERE sessionUid in (:uids)")
    abstract fun batchGetSessionByUids(uids: Array<Long>): List<SessionWithUsers>

    /**
     * Emits the total of unReadNum across all sessions whenever Session changes. For example,
     * sessions with 2 and 3 unread give 5. SUM over an empty table yields NULL, which is why the
     * element type is Int?.
     */
    @Query("SELECT SUM(unReadNum) FROM Session")
    abstract fun getSessionUnreadCountData(): Flow<Int?>


    /**
     * Same total, limited to sessions at or above the intimateValue threshold. With threshold 10
     * and rows valued 5 and 12, only the row with 12 is summed; when no row qualifies, the Flow
     * emits null.
     */
    @Query("SELECT SUM(unReadNum) FROM Session WHERE intimateValue >= :intimateValue")
    abstract fun getIntimateSessionUnreadCountData(intimateValue: Int): Flow<Int?>


    /**
     * 获取超时没回复会话
     */
    @Query("SELECT * FROM Session WHERE sendMsgNum = 0 and intimateValue <= 0 and updateTime <:deadLineTime and isOfficial = 0 ORDER BY updateTime DESC")
    @Transaction
    abstract fun getTimeoutSessions(deadLineTime: Long): List<Session>


    /**
     * 获取指定时间后有未读消息的非官方会话列表
     */
    @Query("SELECT * FROM Session WHERE unReadNum >0 and updateTime >:lastUpdateTime and isOfficial = 0 ORDER BY isOfficial DESC, isFlipped DESC, isTop DESC, updateTime DESC LIMIT :limitNum")
    @Transaction
    abstract fun getUnreadSessionListWithUsers(lastUpdateTime: Long, limitNum: Int): List<SessionWithUsers>


    /**
     * 获取当前有未读消息的会话列表
     */
    @Query("SELECT * FROM Session WHERE unReadNum >0")
    abstract fun getUnreadSessionList(): List<Session>


    /**
     * 获取当前有未读消息的非官方会话列表
     */
    @Query("SELECT * FROM Session WHERE unReadNum >0 and isOfficial = 0")
    abstract fun getUnreadUserSessionList(): List<Session>


    /**
     * 获取已被扔回会话列表
     */
    @Query("SELECT * FROM Session WHERE isFlipped =:isFlipped")
    abstract fun getFlippedSessionList(isFlipped: Boolean = true): List<Session>

}
