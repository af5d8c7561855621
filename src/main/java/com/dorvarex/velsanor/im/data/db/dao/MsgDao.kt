/*
 * Runs Room queries over the Msg table, mostly scoped to one conversation through sessionUid and
 * ordered by insertTime. Writes replace on conflict. Reads come back as plain lists, single rows,
 * counts, Flow counts that re-emit when Msg changes, or a PagingSource of MsgWithUser whose extra
 * rows Room loads in the same transaction. Some reads filter msgType with an IN list of type
 * strings. Others use a LIKE substring match, so any type value that merely contains the given
 * string also matches.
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

import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType

import kotlinx.coroutines.flow.Flow

@Dao
abstract class MsgDao {

    /**
     * Returns the SQLite rowId of the written row. With REPLACE, a stored row with the same key is
     * deleted first, so the message is stored as a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(msg: Msg): Long

    /**
     * Returns one rowId per message, in input order; an empty list writes nothing and returns an
     * empty list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMsgs(msgs: List<Msg>): List<Long>

    /**
     * Matches the stored row by primary key; if no row matches, nothing is written and no error is
     * raised.
     */
    @Update
    abstract fun update(msg: Msg)

    /**
     * Same key-based update for several messages in a single call.
     */
    @Update
    abstract fun update(msg: Array<out Msg>)

    /**
     * Deletes by primary key; messages that are not stored are ignored.
     */
    @Delete
    abstract fun delete(vararg msg: Msg)

    /**
     * 获取指定会话最后一条可见消息
     */
    @Query(" select * FROM Msg WHERE sessionUid= :uid AND msgType IN (:msgTypes) ORDER BY insertTime DESC LIMIT 1")
    abstract fun getAvailableLastMsg(uid: Long, msgTypes: List<String>): List<Msg>

    /**
     * 获取指定消息
     */
    @Query("Select * from Msg WHERE msgId=:msgId")
    abstract fun getMsg(msgId: Long): Msg?

    /**
     * 获取UUid指定消息
     */
    @Query("Select * from Msg WHERE uuid =:uuid")
    abstract fun getMsgByUuid(uuid: String): Msg?


    @Query("Select * from Msg WHERE sessionUid= :uid ORDER BY insertTime DESC")
    @Transaction
    abstract fun getMsgsByUid(uid: Long): PagingSource<Int, MsgWithUser>

    /**
     * Unpaged counterpart to getMsgsByUid that loads every message of the session at once, newest
     * first, without user rows.
     */
    @Query("Select * from Msg WHERE sessionUid= :uid ORDER BY insertTime DESC")
    abstract fun getSessionMsgs(uid: Long): List<Msg>

    /**
     * 获取指定会话最近的历史消息
     */
    @Query("Select * from Msg WHERE sessionUid= :uid AND msgType IN (:msgTypes) ORDER BY insertTime DESC LIMIT :limitNum")
    abstract fun getSessionHistoryMsgs(uid: Long, msgTypes: List<String>, limitNum: Int): List<Msg>

    /**
     * 获取指定uid对方发送对方给自己的消息数量
     */
    @Query("Select COUNT(*) from Msg WHERE sessionUid= :uid and senderUid= :uid")
    abstract fun getSessionRecieveMsgCount(uid: Long): Int

    /**
     * 获取指定uid对方发送对方给自己的消息数量
     */
    @Query("Select COUNT(*) from Msg WHERE sessionUid= :uid and senderUid= :uid and msgType in (:msgTypes)")
    abstract fun getSessionRecieveMsgCountFlow(uid: Long, msgTypes: List<String>): Flow<Int>

    /**
     * 获取指定sessionUid中由指定发送者发送的消息数量
     */
    @Query("Select COUNT(*) from Msg WHERE sessionUid= :sessionUid and senderUid= :senderUid")
    abstract fun getSessionSendMsgCount(sessionUid: Long, senderUid: Long): Int

    /**
     * 获取指定sessionUid中由指定发送者发送的消息数量
     */
    @Query("Select COUNT(*) from Msg WHERE sessionUid= :sessionUid and senderUid= :senderUid")
    abstract fun getSessionSendMsgCountFlow(sessionUid: Long, senderUid: Long): Flow<Int>

    /**
     * 获取指定sessionUid消息数量
     */
    @Query("Select COUNT(*) from Msg WHERE sessionUid= :sessionUid")
    abstract fun getSessionAllMsgCount(sessionUid: Long): Int


    /**
     * 获取当前会话所有需要储存的TEXT信息
     * @param msgType
     *
     */
    @Query(" select * FROM Msg WHERE sessionUid= :uid AND msgType LIKE '%' || :msgType || '%' ORDER BY insertTime ASC")
    abstract fun getTextRecordMsgs(uid: Long, msgType: String = MsgType.TEXT.value): List<Msg>

    /**
     * Takes at most the 100 newest messages of the session whose textOrderGiftStaus is 0, of any
     * msgType.
     */
    @Query(" SELECT * FROM Msg WHERE sessionUid= :uid AND textOrderGiftStaus=0 ORDER BY insertTime DESC LIMIT 100")
    abstract fun getUnReceivedIncomeMsgs(uid: Long): List<Msg>

    /**
     * 获取有效礼物时间未领取的自己的Gift消息
     * @param uid
     *
     */
    @Query(" select * FROM Msg WHERE sessionUid= :uid AND giftStatus=0 AND msgType LIKE '%' || :msgType || '%' ORDER BY insertTime DESC LIMIT 100")
    abstract fun getValidAndUnReceivedGiftMsgs(uid: Long, msgType: String = MsgType.GIFT.value): List<Msg>

    /**
     * 获取指定状态的消息 用于多端同步状态
     * status 是文本
     * @param senderUid 发送者
     * @param sessionUid 对方
     * @param status 消息已读状态
     * @param senderLastMsgTimeStamp 发送者最后一条消息的时间
     * @param msgTypes 消息类型
     */
    @Query("Select * from Msg WHERE senderUid =:senderUid AND sessionUid =:sessionUid AND status LIKE '%' || :status || '%' AND msgType IN (:msgTypes) AND insertTime<= :senderLastMsgTimeStamp ORDER BY insertTime DESC LIMIT 200 ")
    abstract fun getMsgByStatus(senderUid: Long, sessionUid: Long, status: String, senderLastMsgTimeStamp: Long, msgTypes: List<String>): Array<Msg>
}
