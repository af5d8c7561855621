/*
 * Room entity for a session row keyed by sessionUid, whose value must also match a uid in the User
 * table through the declared foreign key. Every column but the key has a default, so a row can be
 * built from the uid alone. Counters such as the unread, sent and received totals are plain
 * mutable fields that callers update.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index("sessionUid")]
        , foreignKeys = [ForeignKey(parentColumns = ["uid"], childColumns = ["sessionUid"], entity = User::class)])
data class Session(@PrimaryKey
                   var sessionUid: Long, var unReadNum:Int = 0, var lastMsgId:Long = 0, var updateTime:Long = 0, var intimateValue:Int = -1,
                   var hasReply: Boolean = false,      // 用来标记自己是否回复过该消息
                   var hasRecieveReply: Int = 0,   // 用来标记对方是否回复过该消息
                   var sendMsgNum: Int = 0,         //用来统计发送消息数量
                   var recieveMsgNum: Int = 0,         //用来统计接收消息数量
                   var round:Int = 0,               //轮次
                   var recieveMsgNumFromRound: Int = 0,  //记录本轮对面发消息数量
                   var isFlipped: Boolean = false,
                   var isTop: Int = 0,
                   var isOfficial: Int = 0,
                   var isSpecialFate: Int = 0,
                   var isSpecialFateLast: Long = 0L,
                   // 游戏守护状态 0-非游戏守护
                   var guardStatus: Int = 0){

    /**
     * Any nonzero guardStatus counts as guarded: 0 gives false, while 1 or 2 give true.
     */
    fun isGuardStatus():Boolean{
        return guardStatus != 0
    }

    /**
     * Replaces the generated data-class text; isSpecialFateLast is left out of it.
     */
    override fun toString(): String {
        return "Session(sessionUid=$sessionUid, unReadNum=$unReadNum, lastMsgId=$lastMsgId, updateTime=$updateTime, intimateValue=$intimateValue, hasReply=$hasReply, hasRecieveReply=$hasRecieveReply, sendMsgNum=$sendMsgNum, recieveMsgNum=$recieveMsgNum, isFlipped=$isFlipped, isTop=$isTop, isOfficial=$isOfficial,isSpecialFate=$isSpecialFate,guardStatus = $guardStatus,round = $round,recieveMsgNumFromRound = $recieveMsgNumFromRound)"
    }
}
