/*
 * Carries the title, content and optional gift of an unblock video prompt, and converts it to and
 * from the OneToOneVideoInviteMsg protobuf. The gift is handed to IMGiftInfo's own conversions.
 */
package com.dorvarex.velsanor.im.data.entity.info

import androidx.room.ColumnInfo
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.yy.spf.proto.nano.SpfImcustom

data class UnblockVideoInfo(@ColumnInfo(name = "unblockTitle") var title: String,
                            @ColumnInfo(name = "unblockContent") var content: String,
                            var ungBlockGiftInfo:IMGiftInfo? = null){
    fun convertToOneToOneVideoInviteMsg() = SpfImcustom.OneToOneVideoInviteMsg().apply {
        this.title = this@UnblockVideoInfo.title
        this.content = this@UnblockVideoInfo.content
        // A null gift leaves the message's giftInfo null.
        this.giftInfo = this@UnblockVideoInfo.ungBlockGiftInfo?.convertToSpfGiftInfo()
    }

    /**
     * Overwrites this instance in place and returns it. The gift is replaced by the result of a
     * new IMGiftInfo's convertFromPb on input.giftInfo.
     */
    fun convertFromDB(input: SpfImcustom.OneToOneVideoInviteMsg) = this.apply{
        this.content = input.content
        this.title = input.title
        this.ungBlockGiftInfo = IMGiftInfo().convertFromPb(input.giftInfo)
    }

    override fun toString(): String {
        return "UnblockVideoInfo(title='$title', content='$content', ungBlockGiftInfo=$ungBlockGiftInfo)"
    }
}
