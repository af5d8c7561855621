/*
 * Translates chat messages in both directions between the IM SDK's Message model and the app's Msg
 * entity. Incoming SDK messages and parsed history records go through convertContent. It reads the
 * JSON app extra first, then dispatches on the content class, and convertCustomContent decodes
 * custom AppContent payloads from protobuf bytes by type code. Outgoing Msg objects become SDK
 * messages on the IO dispatcher: media is uploaded before the content is built, and each handled
 * type then writes its client flags through buildCliendExtendInfo. The receive path reads back the
 * flags and type codes written on send, so both sides must change together.
 */
package com.dorvarex.velsanor.im.data.remote

import android.text.TextUtils
import com.dorvarex.velsanor.framework.util.JsonUtil
import com.dorvarex.velsanor.im.ImCodeTable
import com.dorvarex.velsanor.im.data.entity.AppExtra
import com.dorvarex.velsanor.im.data.entity.AudioInfo
import com.dorvarex.velsanor.im.data.entity.ChatRecordInfo
import com.dorvarex.velsanor.im.data.entity.DynamicImgInfo
import com.dorvarex.velsanor.im.data.entity.DynamicInfo
import com.dorvarex.velsanor.im.data.entity.FlippedInviteInfo
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.PhotoTextInfo
import com.dorvarex.velsanor.im.data.entity.ShareInfo
import com.dorvarex.velsanor.im.data.entity.SweetKissInfo
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.VideoInfo
import com.dorvarex.velsanor.im.data.entity.info.GiftGuideInfo
import com.dorvarex.velsanor.im.data.entity.info.GiftInviteInfo
import com.dorvarex.velsanor.im.data.entity.info.GuardInviteInfo
import com.dorvarex.velsanor.im.data.entity.info.HighLightInfo
import com.dorvarex.velsanor.im.data.entity.info.HighLightInfoBody
import com.dorvarex.velsanor.im.data.entity.info.IMGameData
import com.dorvarex.velsanor.im.data.entity.info.IncomeInfo
import com.dorvarex.velsanor.im.data.entity.info.RichTextInfo
import com.dorvarex.velsanor.im.data.entity.info.UnblockVideoInfo
import com.dorvarex.velsanor.im.data.entity.info.VideoChatInfo
import com.dorvarex.velsanor.im.data.event.RelationShipEvent
import com.dorvarex.velsanor.im.ui.unresponsechecktimer.UserResponseCheckTimer
import com.dorvarex.velsanor.im.util.IMMediaUtils
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.gift.IMGiftSvgaInfo
import com.google.protobuf.nano.MessageNano
import com.syroren.im.model.chat.AppContent
import com.syroren.im.model.chat.Content
import com.syroren.im.model.chat.Message
import com.syroren.im.model.chat.PushContent
import com.syroren.im.model.chat.contents.Audio
import com.syroren.im.model.chat.contents.Image
import com.syroren.im.model.chat.contents.Text
import com.syroren.im.model.chat.contents.Video
import com.syroren.im.model.chat.states.Failed
import com.syroren.im.model.chat.store.MessageStoreStrategy
import com.syroren.im.model.id.User
import com.yy.spf.proto.nano.SpfImcustom
import com.yy.spf.proto.nano.SpfImdock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

/**
 * Holds no state of its own. Besides its arguments, it reads only global values at call time: the
 * current uid, the current user info, the auth pcid and UserResponseCheckTimer.imRequestFrozen.
 */
object MsgConvert {

    private const val TAG = "MsgConvert"

    /**
     * Builds a Msg from an SDK message. It copies receiver, time, sender, session and uuid first,
     * then lets convertContent fill the payload. Returns null only when convertContent does, which
     * is the case for relationship-change payloads that are posted as events instead of kept as
     * chat rows.
     */
    fun convertMessageToMsg(message: com.syroren.im.model.chat.Message, isOldMsg: Boolean): Msg? {
        KLog.i(TAG, "convertMessageToMsg $message")
        val msg = Msg(message.receiver.id)
        msg.insertTime = message.timestamp
        msg.senderUid = message.sender.id
        msg.isOldMsg = isOldMsg

        // The session is always the other party. If the current uid is 100 and a message from 200
        // arrives with receiver 100, the session is 200. If 100 sent to 300, the receiver is not
        // the current user, so the session is 300.
        msg.sessionUid =
            (if (message.receiver.id == AuthModelHolder.getUid()) message.sender else message.receiver).id
        // Only messages flagged as old get a status here. A Failed state maps to FAIL and any
        // other state to SUCCESS. New messages keep whatever status Msg starts with.
        if (isOldMsg) {
            msg.status =
                if (message.state is Failed) MsgStatus.FAIL else MsgStatus.SUCCESS
        }
        // Copying the SDK uuid lets this Msg be matched to its Message later. convertMsgToMessage
        // links the two the same way on send.
        msg.uuid = message.uuid
        val content = message.content
        val appExtra = message.appExtra
        return convertContent(msg, content, appExtra)
    }

    /**
     * Fills msg from the app extra JSON and the content object, and returns that same instance.
     * The extra-derived fields are applied before the content switch, so they remain set even if
     * content conversion throws. Live messages and history records both use this method; history
     * passes the HistoryMsgContent types handled below.
     */
    private fun convertContent(msg: Msg, content: Content?, appExtra: String): Msg? {
        KLog.i(TAG, "convertContent appExtra:$appExtra")
        // When AppExtra.parse yields null, every read below is null-safe. The extra-derived fields
        // are then simply left unset, and plain text falls through to the ordinary TextInfo
        // branch.
        val appExtraJson = AppExtra.parse(appExtra)

        // Live conversion resets the order data's gift status to 0 here. For history records,
        // convertHistoryMsg overwrites it with 1 after this method returns.
        appExtraJson?.serverExtendJson?.imTextOrderData?.let {
            msg.imTextOrderData = it
            msg.imTextOrderData?.giftStaus = 0
        }
        appExtraJson?.serverExtendJson?.paidVideoRecordData?.let {
            msg.paidVideoRecordData = it
        }

        // These two values come from the client extension that buildCliendExtendInfo writes on the
        // sending side: isSpecialFate, and chatRecordLastMsgTime for chat records.
        appExtraJson?.clientExtendJson?.let {
            msg.isSpecialFateReceive = it.isSpecialFate
        }

        appExtraJson?.clientExtendJson?.let {
            msg.chatRecordLastMsgTime = it.chatRecordLastMsgTime
        }

        // Any exception thrown in the content switch is logged here. The msg is still returned
        // with whatever was set before the failure, so callers get a partly filled row rather than
        // an error.
        try {
            when (content) {

                is Image -> {
                    msg.imageInfo = ImageInfo(
                        content.originUrl ?: "", content.thumbUrl ?: "",
                        content.width, content.height
                    )
                }

                is Text -> {
                    // Text is split by the clientMessageType read from the extra. CODE_10002
                    // becomes a system message. CODE_10003, the value the CHAT_RECORD send branch
                    // writes, becomes a chat record. Anything else, including a missing extra,
                    // stays ordinary text. Null text becomes an empty string.
                    if (appExtraJson?.clientExtendJson?.clientMessageType == ImCodeTable.CODE_10002) {
                        msg.systemMsgInfo = SystemMsgInfo(content.text ?: "")
                    } else if (appExtraJson?.clientExtendJson?.clientMessageType == ImCodeTable.CODE_10003) {
                        msg.chatRecordInfo = ChatRecordInfo(content.text ?: "")
                    } else {
                        msg.textInfo = TextInfo(content.text ?: "")
                    }
                }

                is Audio -> {
                    // The third argument is always false for received audio. A null url becomes an
                    // empty string.
                    msg.audioInfo = AudioInfo(content.url ?: "", content.duration, false)
                }
                is HistoryMsgContent.HistoryMsgImage -> {
                    // History image fields are passed straight through by their history-record
                    // names, with none of the null-to-empty fallbacks the SDK Image branch uses.
                    msg.imageInfo = ImageInfo(
                        content.original_url, content.thumbnail_url,
                        content.original_width, content.original_height
                    )
                }

                is Video -> {
                    // Null URLs become empty strings. The cover size is taken from the SDK video
                    // content.
                    msg.videoInfo = VideoInfo(
                        content.videoUrl ?: "", content.coverUrl ?: "", content.coverThumbUrl ?: "",
                        content.coverWidth, content.coverHeight
                    )
                }

                is HistoryMsgContent.HistoryMsgVideo -> {
                    msg.videoInfo = VideoInfo(
                        content.video_url, content.cover_url, content.cover_thumbnail_url,
                        content.cover_width, content.cover_height
                    )
                }

                is HistoryMsgContent.HistoryMsgCustomContent -> {
                    // History custom payloads and live AppContent share convertCustomContent. Its
                    // null result, which comes only from relationship notices, makes this method
                    // return null so callers drop the message.
                    convertCustomContent(msg, content.type, content.getData()) ?: return null
                }

                is AppContent -> {
                    convertCustomContent(msg, content.type, content.getData()) ?: return null
                }

                // no content: nothing to convert
                null -> {}

                else -> {
                    // Content classes not listed above keep only their toString text in
                    // unknownMsgBytes and are logged. The msg is still returned, not dropped.
                    msg.unknownMsgBytes = content.toString()
                    KLog.i(TAG, "UNKNOWN MSG ${msg.unknownMsgBytes}")
                }
            }
        } catch (e: Exception) {
            KLog.i(TAG, "convertMessageToMsg error:$e")
        }
        KLog.i(TAG, "convertMessageToMsg $msg")
        return msg
    }

    /**
     * Decodes a protobuf payload chosen by the type code and stores the result on msg. Returns
     * null only for CODE_20004; every other code returns msg, including unknown ones. A malformed
     * payload makes parseFrom throw, and the exception reaches the try in convertContent.
     */
    private fun convertCustomContent(msg: Msg, type: Int, data: ByteArray): Msg? {
        when (type) {
            ImCodeTable.CODE_20003 -> {
                val highlightMsg = SpfImcustom.HighlightMsg.parseFrom(data)
                highlightMsg?.let {
                    // Null normal or replacement text falls back to an empty string.
                    msg.highLightInfo =
                        HighLightInfo(it.normalText ?: "", it.highlightReplaceText ?: "")
                    // The body list is replaced with a fresh ArrayList before filling, so bodies
                    // never pile up across calls. The as? MutableList cast lets add go through; if
                    // the stored list were not mutable, the bodies would be skipped without any
                    // error.
                    msg.highLightInfo?.highLightInfoBodyList = ArrayList()
                    highlightMsg.highlightMsgBodys?.let { bodyList ->
                        for (body in bodyList) {
                            (msg.highLightInfo?.highLightInfoBodyList as? MutableList)?.add(
                                HighLightInfoBody.covertFromPb(
                                    body
                                )
                            )

                        }
                    }
                }
            }
            ImCodeTable.CODE_20004 -> {
                //更新好友关系
                val notice = SpfImcustom.RelationshipChangeNotice.parseFrom(data)
                KLog.i(TAG, "[TYPE_BIZ_RELATION_CHANGE] $notice")
                SlyBus.postMessage(RelationShipEvent(notice))
                return null
            }
            ImCodeTable.CODE_20005 -> {
                val giftMsg = SpfImcustom.ImGiftMsg.parseFrom(data)
                giftMsg?.let {
                    // The gift payload is mapped by IMGiftInfo.convertFromPb onto a new
                    // IMGiftInfo.
                    msg.giftInfo = IMGiftInfo().convertFromPb(it)
                }
            }
            ImCodeTable.CODE_20008 -> {
                val conclusionMsg = SpfImcustom.MediaChatConclusionMsg.parseFrom(data)
                conclusionMsg?.let {
                    msg.videoChatInfo = VideoChatInfo().convertFromPb(it)
                }
            }

            ImCodeTable.CODE_20007 -> {
                val imGiftReceiveResp = SpfImdock.ImGiftReceiveResp.parseFrom(data)
                // Income is the sum of awardNum over entries whose receiveStatus is 0. For
                // example, statuses 0, 1, 0 with awards 5, 3, 2 give 5 + 2 = 7. With no entries
                // the total stays 0, and an IncomeInfo(0) is still stored.
                var totalIncome = 0
                imGiftReceiveResp?.let {
                    it.receiveResInfos?.let { receiveInfos ->
                        for (receiveInfo in receiveInfos) {
                            totalIncome += if (receiveInfo.receiveStatus == 0) {
                                receiveInfo.awardNum
                            } else 0
                        }
                    }
                    msg.incomeInfo = IncomeInfo(totalIncome)
                }
            }

            ImCodeTable.CODE_20009 -> {
                val dynamicPlayMsg = SpfImcustom.DynamicPlayMsg.parseFrom(data)
                dynamicPlayMsg?.let {
                    // Non-empty content turns the payload into a system message and posts an
                    // IMGiftSvgaInfo with isOnlySvga set. That event fires every time this payload
                    // is converted, including from history. Empty content turns the payload into a
                    // dynamic image built from icon and svgaUrl, with nulls as empty strings.
                    if (!TextUtils.isEmpty(dynamicPlayMsg.content)) {
                        msg.systemMsgInfo = SystemMsgInfo(
                            dynamicPlayMsg.content
                        )
                        SlyBus.postMessage(
                            IMGiftSvgaInfo(
                                isOnlySvga = true,
                                svgaUrl = dynamicPlayMsg.svgaUrl
                            )
                        )
                    } else {
                        msg.dynamicImgInfo =
                            DynamicImgInfo(dynamicPlayMsg.icon ?: "", dynamicPlayMsg.svgaUrl ?: "")
                    }
                }
            }

            ImCodeTable.CODE_20010 -> {
                val inviteMsg = SpfImcustom.InviteMsg.parseFrom(data)
                inviteMsg?.let {
                    msg.flippedInviteInfo = FlippedInviteInfo().covertFromPb(it)
                }
            }
            ImCodeTable.CODE_20013 -> {
                val imObject = SpfImcustom.OneToOneVideoInviteMsg.parseFrom(data)
                imObject?.let {
                    // Title and content are passed as they are, and the embedded gift pb is
                    // converted through IMGiftInfo.convertFromPb.
                    msg.unblockVideoInfo = UnblockVideoInfo(
                        it.title, it.content,
                        IMGiftInfo().convertFromPb(it.giftInfo)
                    )
                }
            }

            ImCodeTable.CODE_30001 -> {
                val guideGiftMsg = SpfImcustom.SendGiftGuideMsg.parseFrom(data)
                guideGiftMsg?.let {
                    // The guide list is reset to a fresh ArrayList before each gift is converted
                    // and appended. As with highlight bodies, the as? cast skips the adds if the
                    // stored list is not mutable.
                    msg.giftGuideInfo = GiftGuideInfo(it.title)
                    msg.giftGuideInfo?.guideGiftList = ArrayList()
                    it.giftList?.let { giftList ->
                        for (gift in giftList) {
                            (msg.giftGuideInfo?.guideGiftList as? MutableList)?.add(IMGiftInfo().convertFromPb(gift))
                        }
                    }
                }
            }

            ImCodeTable.CODE_20011 -> {
                val xmlMsg = SpfImcustom.XmlMsg.parseFrom(data)
                xmlMsg?.let {
                    // Null toast and tips text fall back to empty strings, and the payload id is
                    // kept so the entry can be told apart.
                    msg.richTextInfo = RichTextInfo(
                        it.toast ?: "",
                        it.tipsText ?: "",
                        it.id
                    )
                }
            }

            ImCodeTable.CODE_20012 -> {
                val sendPicMsg = SpfImcustom.BackendSendPicMsg.parseFrom(data)
                sendPicMsg?.let {
                    // Null title, picture URL, description and jump URL fall back to empty
                    // strings. The id is passed unchanged.
                    msg.photoTextInfo = PhotoTextInfo(
                        it.title ?: "",
                        it.picUrl ?: "",
                        it.desc ?: "",
                        it.jumpUrl ?: "",
                        it.id
                    )
                }
            }

            ImCodeTable.CODE_20014 -> {
                val sendShareMsg = SpfImcustom.ShareMsg.parseFrom(data)
                sendShareMsg?.let {
                    msg.shareInfo = ShareInfo().convertFromPb(it)
                }
            }

            ImCodeTable.CODE_30002 -> {
                val sendDynamicMsg = SpfImcustom.DynamicMsg.parseFrom(data)
                sendDynamicMsg?.let {
                    msg.dynamicInfo = DynamicInfo().convertFromPb(it)
                }
            }

            ImCodeTable.CODE_30003 -> {
                val sendSweetKissMsg = SpfImcustom.SweetKissMsg.parseFrom(data)
                sendSweetKissMsg?.let {
                    msg.sweetKissInfo = SweetKissInfo().convertFromPb(it)
                }
            }

            ImCodeTable.CODE_30004 -> {
                val systemMsg = SpfImcustom.RemoteSystemMsg.parseFrom(data)
                systemMsg?.let {
                    // Both the plain content and the rich text content are kept. The SYSTEM_MSG
                    // send branch serializes SystemMsgInfo back into this same CODE_30004 payload.
                    msg.systemMsgInfo = SystemMsgInfo(it.content, it.richTextContent)
                }
            }

            ImCodeTable.CODE_30005 -> {
                val gameData = SpfImcustom.IMGameData.parseFrom(data)
                gameData?.let {
                    msg.imGameData = IMGameData().convertFromPb(it)
                }
            }

            ImCodeTable.CODE_30006 -> {
                val statusChangeMsg = SpfImcustom.StatusChangeMsg.parseFrom(data)
                statusChangeMsg?.let {
                    // The decoded StatusChangeMsg is stored unchanged. The STATUS_CHANGE send
                    // branch serializes this same object back under CODE_30006.
                    msg.statusChange = it
                }
            }

            ImCodeTable.CODE_30007 -> {
                val giftInviteMsg = SpfImcustom.GiftInviteMsg.parseFrom(data)
                giftInviteMsg?.let {
                    msg.giftInviteInfo =
                        GiftInviteInfo(IMGiftInfo().convertFromPb(it.inviteGiftInfo))
                }
            }

            ImCodeTable.CODE_30008 -> {
                val guardInviteMsg = SpfImcustom.GuardInviteMsg.parseFrom(data)
                guardInviteMsg?.let {
                    // Guard invites pass the invite day and the raw gift info pb separately to
                    // convertFromPb.
                    msg.guardInviteInfo = GuardInviteInfo().convertFromPb(
                        it.inviteDay,
                        it.inviteGiftInfo
                    )
                }
            }

            else -> {
                // Unknown codes log the result of data.toString() and keep it in unknownMsgBytes.
                // The msg is still returned, so the row is kept rather than dropped.
                msg.unknownMsgBytes = data.toString()
                KLog.i(TAG, "UNKNOWN MSG unknownMsgBytes" + msg.unknownMsgBytes)
            }
        }
        return msg
    }

    /**
     * Builds an outgoing SDK Message from msg on the IO dispatcher, because media branches upload
     * files first. Returns null when an upload step returns null. Otherwise it returns the message
     * even for unhandled types or after a caught exception, and then content and appExtra may be
     * unset. Only some branches forward round.
     */
    suspend fun convertMsgToMessage(msg: Msg, round: Int) = withContext(Dispatchers.IO) {
        val message = Message()
        message.receiver = User(msg.recieveUid)
        // The new Message's uuid is copied onto msg, so the local entry and the sent message share
        // one id.
        msg.uuid = message.uuid
        message.storeStrategy = MessageStoreStrategy()

        // Exceptions are logged and the message is still returned, possibly without content or
        // extension. This includes the NullPointerException raised by !! when the media info is
        // missing.
        try {
            when (msg.msgType) {
                MsgType.IMAGE -> {
                    // The upload must finish before the content is built, and a null result ends
                    // the whole conversion with null. The URL is read from imageInfo after the
                    // upload, and width and height are sent as 0. isOfficialSend is not passed
                    // here, so it is written as false.
                    IMMediaUtils.compressAndUploadImage(msg.imageInfo!!)
                        ?: return@withContext null
                    message.content = Image.create(msg.imageInfo?.originUrl ?: "", 0, 0)
                    buildCliendExtendInfo(
                        message = message,
                        sourceType = msg.sourceType,
                        receiverNotReplyMsgNum = msg.receiverNotReplyMsgNum,
                        isFromTopic = msg.isFromTopic,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                        isSpecialFate = msg.isSpecialFateSend,
                        round = round
                    )
                }
                MsgType.TEXT -> {
                    message.content = Text(msg.textInfo?.content)
                    // Push content is attached only when the user service and current user info
                    // are both available. It carries the nickname, the text, an empty byte array
                    // and the avatar URL.
                    Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let { userInfo ->
                        message.pushContent = PushContent(
                            userInfo.nickName,
                            msg.textInfo?.content,
                            ByteArray(0),
                            userInfo.avatarUrl
                        )
                    }
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = msg.isOfficialSend,
                        sourceType = msg.sourceType,
                        receiverNotReplyMsgNum = msg.receiverNotReplyMsgNum,
                        isFromTopic = msg.isFromTopic,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                        isSpecialFate = msg.isSpecialFateSend,
                        round = round
                    )
                }
                MsgType.AUDIO -> {
                    // Same order as images: upload first, a null result returns null, and then the
                    // url and duration are read from audioInfo. A missing duration becomes 0.
                    IMMediaUtils.compressAndUploadAudio(msg.audioInfo!!) ?: return@withContext null
                    message.content =
                        Audio.create(msg.audioInfo?.url ?: "", msg.audioInfo?.duration ?: 0)
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = msg.isOfficialSend,
                        sourceType = msg.sourceType,
                        receiverNotReplyMsgNum = msg.receiverNotReplyMsgNum,
                        isFromTopic = msg.isFromTopic,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                        isSpecialFate = msg.isSpecialFateSend,
                        round = round
                    )
                }

                MsgType.VIDEO -> {
                    // Only the video URL and cover URL are taken from videoInfo after the upload.
                    // Every size and length argument is sent as 0, and isOfficialSend stays false
                    // as for images.
                    IMMediaUtils.compressAndUploadVideo(msg.videoInfo!!) ?: return@withContext null
                    message.content =
                        Video.create(
                            msg.videoInfo?.videoUrl ?: "",
                            0,
                            0,
                            0,
                            0,
                            msg.videoInfo?.coverUrl ?: "",
                            0,
                            0
                        )
                    buildCliendExtendInfo(
                        message = message,
                        sourceType = msg.sourceType,
                        receiverNotReplyMsgNum = msg.receiverNotReplyMsgNum,
                        isFromTopic = msg.isFromTopic,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                        isSpecialFate = msg.isSpecialFateSend,
                        round = round
                    )
                }

                MsgType.SYSTEM_MSG -> {
                    // Custom types serialize their info object to protobuf bytes under the code
                    // that convertCustomContent decodes. Changing a code here without changing its
                    // receive branch breaks the round trip. A null info object reaches
                    // MessageNano.toByteArray unchecked.
                    message.content = AppContent(
                        ImCodeTable.CODE_30004,
                        MessageNano.toByteArray(msg.systemMsgInfo?.covertToRemoteSystemMsg())
                    )
                    // System messages are always marked official and carry no interception flag,
                    // no round and no source fields.
                    buildCliendExtendInfo(message = message, isOfficialSend = true)
                }
                MsgType.FLIPPED_INVITE -> {//邀请卡片
                    message.content = AppContent(
                        ImCodeTable.CODE_20010,
                        MessageNano.toByteArray(msg.flippedInviteInfo?.covertToInviteMsg())
                    )
                    // Invite cards are marked official but still set isInterceptBySendTimes and
                    // forward round and the not-replied count.
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        receiverNotReplyMsgNum = msg.receiverNotReplyMsgNum,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                        round = round
                    )
                }
                MsgType.UNBLOCK_VIDEO -> {//付费解锁/视频卡片
                    message.content = AppContent(
                        ImCodeTable.CODE_20013,
                        MessageNano.toByteArray(msg.unblockVideoInfo?.convertToOneToOneVideoInviteMsg())
                    )
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        receiverNotReplyMsgNum = msg.receiverNotReplyMsgNum,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                        round = round
                    )
                }

                MsgType.CHAT_RECORD -> {
                    // Chat records travel as plain Text. The CODE_10003 clientMessageType and
                    // chatRecordLastMsgTime in the extension let convertContent rebuild a
                    // ChatRecordInfo instead of a TextInfo.
                    message.content = Text(msg.chatRecordInfo?.chatRecord)
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        clientMessageType = ImCodeTable.CODE_10003,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        chatRecordLastMsgTime = msg.chatRecordLastMsgTime
                    )
                }

                MsgType.VIDEO_CHAT -> {
                    message.content = AppContent(
                        ImCodeTable.CODE_20008,
                        MessageNano.toByteArray(msg.videoChatInfo?.covertToMediaChatConclusionMsg())
                    )
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        systemMsgTriggerType = msg.systemMsgTriggerType
                    )
                }

                MsgType.SHAREROOM -> {
                    message.content = AppContent(
                        ImCodeTable.CODE_20014,
                        MessageNano.toByteArray(msg.shareInfo?.convertToShareMsg())
                    )
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        receiverNotReplyMsgNum = msg.receiverNotReplyMsgNum,
                        systemMsgTriggerType = msg.systemMsgTriggerType
                    )
                }
                MsgType.DYNAMIC_IMG -> {
                    message.content = AppContent(
                        ImCodeTable.CODE_20009,
                        MessageNano.toByteArray(msg.dynamicImgInfo?.convertToDynamicPlayMsg())
                    )
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        systemMsgTriggerType = msg.systemMsgTriggerType
                    )
                }
                MsgType.DYNAMIC_MSG -> {//发动态
                    message.content = AppContent(
                        ImCodeTable.CODE_30002,
                        MessageNano.toByteArray(msg.dynamicInfo?.convertToDynamicMsg())
                    )
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        receiverNotReplyMsgNum = msg.receiverNotReplyMsgNum,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true
                    )
                }
                MsgType.SWEET_KISS -> {//甜蜜热吻
                    message.content = AppContent(
                        ImCodeTable.CODE_30003,
                        MessageNano.toByteArray(msg.sweetKissInfo?.convertToDynamicMsg())
                    )
                    // Sweet kiss is official and forwards round, but it is not marked for
                    // interception.
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        round = round
                    )
                }
                MsgType.IM_GAME -> {
                    message.content = AppContent(
                        ImCodeTable.CODE_30005,
                        MessageNano.toByteArray(msg.imGameData?.convertToPb())
                    )
                    // Game messages are not marked official, but they are intercepted by send
                    // times and forward round.
                    buildCliendExtendInfo(
                        message = message,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                        round = round
                    )
                }
                MsgType.STATUS_CHANGE -> {
                    message.content = AppContent(
                        ImCodeTable.CODE_30006,
                        MessageNano.toByteArray(msg.statusChange)
                    )
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true
                    )
                }
                MsgType.GIFT_INVITE -> {
                    message.content = AppContent(
                        ImCodeTable.CODE_30007,
                        MessageNano.toByteArray(msg.giftInviteInfo?.convertToGiftInviteMsg())
                    )
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                        round = round
                    )
                }
                MsgType.GUARD_INVITE -> {
                    message.content = AppContent(
                        ImCodeTable.CODE_30008,
                        MessageNano.toByteArray(msg.guardInviteInfo?.convertToGiftInviteMsg())
                    )
                    // Unlike gift invites, guard invites do not forward round, so the extension
                    // keeps the bean's own round value.
                    buildCliendExtendInfo(
                        message = message,
                        isOfficialSend = true,
                        systemMsgTriggerType = msg.systemMsgTriggerType,
                        isInterceptBySendTimes = true,
                    )
                }
                else -> {}
            }
        } catch (e: Exception) {
            KLog.i(TAG, "convertMsgToMessage $e")
        }
        KLog.i(TAG, "convertMsgToMessage $message appExtra${message.appExtra}")
        message
    }

    /**
     * Writes the client flags to two places. The client bean goes as JSON into the kv extra under
     * keyword_param, and it is also placed in a new AppExtra, with an empty server extension,
     * stored as message.appExtra. Any earlier appExtra is replaced. The defaults describe a
     * non-official, non-intercepted message with no round.
     */
    private fun buildCliendExtendInfo(
        message: Message,
        isOfficialSend: Boolean = false,
        clientMessageType: Int = 0,
        sourceType: Int = 0,
        receiverNotReplyMsgNum: Int = 0,
        isFromTopic: Boolean = false,
        systemMsgTriggerType: Int = 0,
        isInterceptBySendTimes: Boolean = false,
        isSpecialFate: Boolean = false,
        chatRecordLastMsgTime: Long = 0L,
        round: Int = -1
    ) {
        val appExtra = AppExtra()
        val clientExtendJson = AppExtra.ClientExtendJsonBean()
        // These flags are stored as the strings "true" and "false", not as booleans.
        clientExtendJson.isOfficialSend = if (isOfficialSend) "true" else "false"
        clientExtendJson.isInterceptBySendTimes =
            if (isInterceptBySendTimes) "true" else "false"
        clientExtendJson.clientMessageType = clientMessageType
        // The blocking flag is read from UserResponseCheckTimer.imRequestFrozen at the moment of
        // the call, not from msg.
        clientExtendJson.setBlockSend2StrangerMale(UserResponseCheckTimer.imRequestFrozen)
        clientExtendJson.sourceType = sourceType
        clientExtendJson.receiverNotReplyMsgNum = receiverNotReplyMsgNum
        clientExtendJson.isFromTopic = isFromTopic
        clientExtendJson.systemMsgTriggerType = systemMsgTriggerType
        clientExtendJson.isSpecialFate = isSpecialFate
        clientExtendJson.chatRecordLastMsgTime = chatRecordLastMsgTime
        // round is written only when it is 0 or more. Round 0 is sent, while the default -1 used
        // by branches that omit round leaves the bean's own value.
        if (round > -1) {
            clientExtendJson.round = round
        }
        // The current pcid from AuthFacade is stamped on every extension built here.
        clientExtendJson.pcid = AuthFacade.getPcid()
        appExtra.clientExtendJson = clientExtendJson
        val serverExtendJson = AppExtra.ServerExtendJsonBean()
        appExtra.serverExtendJson = serverExtendJson
        // Only the client bean goes into the kv extra. The appExtra JSON written below also
        // carries the empty server bean.
        val json = JsonUtil.toJson(clientExtendJson)
        IMMediaUtils.putExtra(message, "keyword_param", json)
        KLog.i(TAG, "addKvExtra ${message.kvExtra}")
        message.appExtra = AppExtra.toJson(appExtra)
    }


    /**
     * Parses a JSON list of history records for the conversation with toUid and converts each one
     * through convertContent. Returns the converted messages in list order. Records with null
     * content and records whose conversion yields null are left out. Any other failure goes to
     * failCallback, and the list built so far is returned.
     */
    fun convertHistoryMsg(
        toUid: Long,
        msgContent: String,
        failCallback: ((com.syroren.im.Error) -> Unit)?
    ): List<Msg> {

        val msgList = ArrayList<Msg>()
        try {
            JsonUtil.parseJsonList(msgContent, HistoryMsgData::class.java)?.let {
                for (item in it) {
                    // Direction comes from the sender. With toUid 200 and current uid 100, a
                    // record from 100 gets receiver 200, and a record from 200 gets receiver 100.
                    val msg =
                        Msg(recieveUid = if (item.from_id != toUid) toUid else AuthModelHolder.getUid())
                    msg.senderUid = item.from_id
                    msg.insertTime = item.timestamp
                    // The session is always toUid, whichever side sent the record.
                    msg.sessionUid = toUid
                    msg.uuid = item.uuid
                    // Records whose conversion returns null, which means relationship notices, are
                    // not added. Such a notice is still posted on SlyBus during conversion.
                    item.content?.let { content ->
                        convertContent(msg, content.getContent(), item.extension)?.let {
                            // History entries mark gift and order-gift states as 1. This overrides
                            // the 0 that convertContent set on order data.
                            it.imTextOrderData?.giftStaus = 1
                            it.giftInfo?.giftStatus = 1
                            msgList.add(it)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Failures outside convertContent's own try, such as JSON parsing, stop the loop. The
            // callback gets code -1 with the stack trace, and the messages added before the
            // failure are still returned.
            failCallback?.invoke(com.syroren.im.Error(-1, e.stackTraceToString()))
        }
        return msgList
    }
}
