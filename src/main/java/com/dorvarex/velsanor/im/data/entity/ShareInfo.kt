/*
 * Holds the fields of a shared-room card and copies them field by field to and from the protobuf
 * ShareMsg type. Each property carries a Room column name prefixed with share, and every field
 * defaults to an empty string or zero.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo
import com.yy.spf.proto.nano.SpfImcustom

/**
 * 分享房间
 */

data class ShareInfo(@ColumnInfo(name = "shareRoomTitle") var roomTitle:String = "",
                     @ColumnInfo(name = "shareContent") var content:String = "",
                     @ColumnInfo(name = "shareRoomImage") var roomImage:String = "",
                     @ColumnInfo(name = "shareSchemeUri") var schemeUri:String = "",
                     @ColumnInfo(name = "shareSid") var sid: Long = 0,
                     @ColumnInfo(name = "shareRoomType") var roomType: Int = 0){



    /**
     * Overwrites this instance in place and returns it, so ShareInfo().convertFromPb(msg) yields a
     * filled object in one expression.
     */
    fun convertFromPb(input : SpfImcustom.ShareMsg):ShareInfo{
        this.content = input.content
        this.roomTitle = input.roomTitle
        this.roomImage = input.roomImage
        this.schemeUri = input.schemeUri
        this.sid = input.sid
        this.roomType = input.roomType
        return this
    }

    /**
     * Builds a new ShareMsg on each call and leaves this object unchanged.
     */
    fun convertToShareMsg() : SpfImcustom.ShareMsg{
        val shareMsg = SpfImcustom.ShareMsg()
        shareMsg.content = this.content
        shareMsg.roomTitle = this.roomTitle
        shareMsg.roomImage = this.roomImage
        shareMsg.schemeUri = this.schemeUri
        shareMsg.sid = this.sid
        shareMsg.roomType = this.roomType
        return shareMsg
    }

    /**
     * roomType is left out of the text.
     */
    override fun toString(): String {
        return "ShareInfo(content='$content', roomTitle='$roomTitle', roomImage='$roomImage', schemeUri='$schemeUri', sid=$sid)"
    }
}
