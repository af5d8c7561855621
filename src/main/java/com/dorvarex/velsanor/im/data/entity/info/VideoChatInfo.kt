/*
 * Holds the conclusion type, text and media chat type of a media chat conclusion, and copies these
 * three fields between itself and the MediaChatConclusionMsg protobuf.
 */
package com.dorvarex.velsanor.im.data.entity.info

import androidx.room.ColumnInfo
import com.yy.spf.proto.nano.SpfImcustom

data class VideoChatInfo(var conclusionTypeType: Int = 0,
                         @ColumnInfo(name = "videoChatText") var text: String = "",
                         var mediaChatType: Int = 0){

    override fun toString(): String {
        return "VideoChatInfo(conclusionTypeType=$conclusionTypeType, text='$text', mediaChatType=$mediaChatType)"
    }

    /**
     * Mutates and returns this instance, so a caller can chain it directly on a new
     * VideoChatInfo().
     */
    fun convertFromPb(input:SpfImcustom.MediaChatConclusionMsg) = this.apply {
        this.conclusionTypeType = input.conclusionTypeType
        this.text = input.text
        this.mediaChatType = input.mediaChatType
    }

    /**
     * Qualifies the sources with this@VideoChatInfo because inside apply the bare names refer to
     * the new message's fields.
     */
    fun covertToMediaChatConclusionMsg() = SpfImcustom.MediaChatConclusionMsg().apply {
        conclusionTypeType = this@VideoChatInfo.conclusionTypeType
        this.text = this@VideoChatInfo.text
        this.mediaChatType = this@VideoChatInfo.mediaChatType
    }
}
