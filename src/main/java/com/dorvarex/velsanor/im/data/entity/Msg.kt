/*
 * Holds one chat message as a Room table row. Identity and routing fields are columns, each
 * payload kind is a nullable @Embedded object, and @Ignore fields live only in memory. Assigning a
 * non-null payload through its setter also switches msgType to the matching MsgType, so the type
 * follows whichever payload was set last. Assigning null leaves msgType unchanged. toString prints
 * the ids and status, then the first non-null entry from a fixed payload list.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.dorvarex.velsanor.im.data.entity.info.GiftGuideInfo
import com.dorvarex.velsanor.im.data.entity.info.GiftInviteInfo
import com.dorvarex.velsanor.im.data.entity.info.GuardInviteInfo
import com.dorvarex.velsanor.im.data.entity.info.HighLightInfo
import com.dorvarex.velsanor.im.data.entity.info.IMGameData
import com.dorvarex.velsanor.im.data.entity.info.IncomeInfo
import com.dorvarex.velsanor.im.data.entity.info.RichTextInfo
import com.dorvarex.velsanor.im.data.entity.info.UnblockVideoInfo
import com.dorvarex.velsanor.im.data.entity.info.VideoChatInfo
import com.yy.spf.proto.nano.SpfImcustom

/**
 * Desc: 消息实体类
 */
@Entity
class Msg(
    recieveUid: Long
) {
    /**
     * With autoGenerate, Room treats 0 as unset and assigns the next row id on insert, so a new
     * Msg keeps 0 here until it is stored.
     */
    @PrimaryKey(autoGenerate = true)
    var msgId: Long = 0

    var uuid: String = ""

    /**
     * Starts as SUCCESS and nothing in this class changes it, so callers must set any other state
     * themselves.
     */
    var status: MsgStatus = MsgStatus.SUCCESS

    /**
     * Defaults to TEXT even when no payload is present. Every payload setter below overwrites it,
     * so if imageInfo and then textInfo are assigned, msgType ends as TEXT.
     */
    var msgType: MsgType = MsgType.TEXT

    var sessionUid = 0L

    var senderUid = 0L

    /**
     * Filled from the only constructor parameter, so Room has to pass the stored recieveUid when
     * it builds a Msg from a row.
     */
    var recieveUid = recieveUid

    var insertTime = 0L

    @Ignore
    var sourceType: Int = 0

    @Ignore
    var isOldMsg: Boolean = false

    @Ignore
    var isFromTopic: Boolean = false

    @Ignore
    var systemMsgTriggerType: Int = 0
    @Ignore
    var receiverNotReplyMsgNum: Int = 0
    @Ignore
    var chatRecordLastMsgTime :Long = 0
    /**
     * Each payload setter follows the same rule: a non-null value first sets msgType to its kind
     * and then stores the field, while null only clears the field and keeps the previous msgType.
     */
    @Embedded
    var audioInfo: AudioInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.AUDIO
            }
            field = value
        }
    @Embedded
    var textInfo: TextInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.TEXT
            }
            field = value
        }
    @Embedded
    var imageInfo: ImageInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.IMAGE
            }
            field = value
        }
    @Embedded
    var videoInfo: VideoInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.VIDEO
            }
            field = value
        }

    @Embedded
    var chatRecordInfo: ChatRecordInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.CHAT_RECORD
            }
            field = value
        }
    @Embedded
    var dynamicImgInfo : DynamicImgInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.DYNAMIC_IMG
            }
            field = value
        }
    @Embedded
    var flippedInviteInfo : FlippedInviteInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.FLIPPED_INVITE
            }
            field = value
        }

    @Embedded
    var incomeInfo: IncomeInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.INCOME
            }
            field = value
        }
    @Embedded
    var giftInfo : IMGiftInfo? = null
    set(value) {
        if (value != null) {
            msgType = MsgType.GIFT
        }
        field = value
    }

    @Embedded
    var photoTextInfo: PhotoTextInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.PHOTO_TEXT
            }
            field = value
        }

    @Embedded
    var richTextInfo: RichTextInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.RICH_TEXT
            }
            field = value
        }
    @Embedded
    var videoChatInfo: VideoChatInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.VIDEO_CHAT
            }
            field = value
        }
    @Embedded
    var highLightInfo : HighLightInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.HIGHLIGHT
            }
            field = value
        }
    @Embedded
    var giftGuideInfo : GiftGuideInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.GIFT_GUIDE
            }
            field = value
        }
    @Embedded
    var unblockVideoInfo : UnblockVideoInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.UNBLOCK_VIDEO
            }
            field = value
        }
    @Embedded
    var systemMsgInfo : SystemMsgInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.SYSTEM_MSG
            }
            field = value
        }
    @Embedded
    var dynamicInfo : DynamicInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.DYNAMIC_MSG
            }
            field = value
        }
    @Embedded
    var shareInfo : ShareInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.SHAREROOM
            }
            field = value
        }
    @Embedded
    var sweetKissInfo : SweetKissInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.SWEET_KISS
            }
            field = value
        }
    @Embedded
    var imGameData : IMGameData ?= null
    set(value) {
        if(value != null){
            msgType = MsgType.IM_GAME
        }
        field = value
    }
    @Embedded
    var giftInviteInfo: GiftInviteInfo? = null
    set(value) {
        if(value != null){
            msgType = MsgType.GIFT_INVITE
        }
        field = value
    }

    /**
     * Unlike the payloads above, these two embedded objects have no custom setter, so assigning
     * them never changes msgType.
     */
    @Embedded
    var imTextOrderData: AppExtra.ImTextOrderData? = null

    @Embedded
    var paidVideoRecordData: AppExtra.PaidVideoRecordData? = null

    @Ignore
    var statusChange: SpfImcustom.StatusChangeMsg? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.STATUS_CHANGE
            }
            field = value
        }

    @Ignore
    var isSpecialFateSend: Boolean = false

    @Ignore
    var isSpecialFateReceive: Boolean = false

    var isOfficialSend: Boolean = false

    var guardInviteInfo: GuardInviteInfo? = null
        set(value) {
            if (value != null) {
                msgType = MsgType.GUARD_INVITE
            }
            field = value
        }

    /**
     * The setter sets UNKNOWN on every assignment, even of an empty string. Because the type is
     * not nullable, no assignment here leaves msgType as it was.
     */
    var unknownMsgBytes: String = ""
        set(value) {
            msgType = MsgType.UNKNOWN
            field = value
        }

    /**
     * firstNotNullOfOrNull walks the list in order and prints only the first entry that is not
     * null. With audioInfo and textInfo both set, only audioInfo appears, even if msgType is TEXT.
     */
    override fun toString(): String {
        return "Msg(msgId=$msgId, status=$status, msgType=$msgType, sessionUid=$sessionUid, " +
                "senderUid=$senderUid, recieveUid=$recieveUid)  Info: " +
                "${listOf(
                audioInfo,
                textInfo,
                imageInfo,
                videoInfo,
                chatRecordInfo,
                dynamicImgInfo,
                flippedInviteInfo,
                incomeInfo,
                giftInfo,
                photoTextInfo,
                richTextInfo,
                videoChatInfo,
                highLightInfo,
                giftGuideInfo,
                unblockVideoInfo,
                systemMsgInfo,
                shareInfo,
                unknownMsgBytes,
                sweetKissInfo,
                imGameData,
                statusChange
            ).firstNotNullOfOrNull { it }
            }, imTextOrderData$imTextOrderData, " +
                "paidVideoRecordData$paidVideoRecordData, " +
                "isSpecialFateSend=$isSpecialFateSend,isSpecialFateReceive=$isSpecialFateReceive," +
                "guardInviteInfo=$guardInviteInfo"
    }


}
