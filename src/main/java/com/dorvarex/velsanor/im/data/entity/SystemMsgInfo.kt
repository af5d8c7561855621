/*
 * Stores a system message's plain and rich-text content in Room columns and builds a new
 * SpfImcustom.RemoteSystemMsg from them. The linked-session flag is kept only in memory.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo
import androidx.room.Ignore

import com.yy.spf.proto.nano.SpfImcustom

/**
 * 系统消息数据模型
 */
data class SystemMsgInfo(
    // 系统消息内容
    @ColumnInfo(name = "syetemMesgContent")
    var content:String = "",
    // 消息富文本
    @ColumnInfo(name = "syetemMsgRichTextContent")
    var richTextContent:String? = "",
){
    /**
     * Room ignores this field, so it is never stored and starts as false on each new instance.
     */
    @Ignore
    var isLinkedSession = false
    
    fun covertToRemoteSystemMsg(): SpfImcustom.RemoteSystemMsg {
        val systemMsgPb = SpfImcustom.RemoteSystemMsg()
        systemMsgPb.run {
            this.content = this@SystemMsgInfo.content
            this.richTextContent = this@SystemMsgInfo.richTextContent
        }
        return systemMsgPb
    }

    override fun toString(): String {
        return "SystemMsgInfo(content='$content', richTextContent='$richTextContent')"
    }
}
