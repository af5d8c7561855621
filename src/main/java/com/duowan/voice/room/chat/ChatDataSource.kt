/*
 * Connects the room's chat API to the public screen. It sends the user's own chat messages and
 * shows incoming server broadcasts in the local chat list. The init block registers chat-room
 * callbacks and subscribes to SlyRegistry, which routes service broadcasts to the @MessageBinding
 * methods. clearData undoes both, so it must run when the data source is discarded. Outgoing and
 * local messages carry a props map of rendering fields built from a user profile. Broadcasts are
 * parsed from protobuf and routed by groupId and msgType. The inherited topSid picks the current
 * room, and realNameVerified caches a verification result across calls.
 */
package com.duowan.voice.room.chat

import android.app.Activity
import android.util.Log
import com.selnovel.live.publicscreen.IPublicScreenUIService
import com.duowan.voice.room.chat.view.viewholder.ChatMessageKeys
import com.duowan.voice.room.chat.view.viewholder.MessageType
import com.duowan.voice.videochat.base.BaseDataSource
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.gift.VipEntranceInfo
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthInfo2
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.live.api.channel.ChatRoomCallback
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.service.api.event.ServiceBroadcastEvent
import tv.athena.util.RuntimeInfo

/**
 * Chat module data source
 */
internal class ChatDataSource : BaseDataSource(), IChatDS {

    /**
     * TAG tags every log line from this class. SID_CHAT_ROOM is widened to Long and compared with
     * a broadcast's groupId, so events for that group reach parseAllRoomBroadcast.
     */
    companion object {
        private const val TAG = "ChatDataSource"

        /**
         * 全部房间广播使用的 groupId
         */
        const val SID_CHAT_ROOM = 8888
    }

    /**
     * Registration happens once, at construction. If chatRoomApi is null at that moment, no chat
     * callbacks are attached and nothing retries later.
     */
    init {
        SlyRegistry.subscribe(this)
        chatRoomApi?.apply {
            addUserChatDisableCallback(object : ChatRoomApi.IDisableCallback {
                // Only a mute raises a toast; an unmute notification (false) is ignored.
                override fun onUserMuted(isMute: Boolean) {
                    if (isMute) {
                        ToastUtil.show(R.string.chat_already_in_disable_status)
                    }
                }
            })
            // As with muting, only a positive sensitive-word result shows a toast; false does
            // nothing.
            addSensitiveWordsCallback(object : ChatRoomApi.ISensitiveWordsCallback {
                override fun onSensitiveWords(isSensitiveWords: Boolean) {
                    if (isSensitiveWords) {
                        ToastUtil.show(R.string.chat_send_sensitive_words_toast)
                    }
                }
            })
            // Only the sender and room of each received message are checked here. The message
            // text, type and props are not used.
            addMessageReceiveListener(object : ChatRoomApi.IReceiveMessageCallback {
                override fun onReceiveMessage(
                    messageType: Int,
                    userId: Long,
                    sid: Long,
                    nickName: String?,
                    message: String?,
                    props: HashMap<String, String>?
                ) {
                    // The list scrolls to the end only for the current user's own message in the
                    // current room. Messages from others, or from another sid, leave the scroll
                    // position alone.
                    if (userId == AuthInfo2.getUid()) {
                        if (sid == this@ChatDataSource.topSid) {
                            val service = Axis.getService(IPublicScreenUIService::class.java)
                            service?.scollToEnd()
                        }
                    }
                }
            })
        }
    }

    /**
     * Cached result of the real-name check. It becomes true only after a successful response with
     * authStatus 1, and clearData does not reset it.
     */
    private var realNameVerified: Boolean = false

    /**
     * Reverses each registration made in init. Without this, the SlyRegistry subscription and the
     * chat callbacks would keep firing into a discarded instance.
     */
    override fun clearData() {
        SlyRegistry.unSubscribe(this)
        chatRoomApi?.removeUserChatDisableCallback()
        chatRoomApi?.removeSensitiveWordsCallback()
        chatRoomApi?.removeMessageRecieveListener()
    }

    //region Message related

    override fun sendMessageToSelf(messageType: Int, message: String, props: HashMap<String, String>?, data: Any?, callback: ChatRoomCallback?) {
        // Always uses the current user's uid as the sender and hands the message to the chat API's
        // sendMessageToSelf rather than sendMessage.
        chatRoomApi?.sendMessageToSelf(messageType, AuthInfo2.getUid(), message, props, data, callback)
    }

    /**
     * Sends to the room under the current uid and the name from getNickName. It wraps the caller's
     * callback so that every result is logged first. A null callback is allowed; results are then
     * only logged.
     */
    fun sendMessageWithCallback(messageType: Int, message: String, props: HashMap<String, String>?, callback: ChatRoomCallback?) {
        KLog.i(TAG, "sendMessage type${messageType} message${message} props${props}")
        chatRoomApi?.sendMessage(messageType, AuthInfo2.getUid(), getNickName(), message, props, object : ChatRoomCallback {
            override fun onSuccess(resCode: Int?, topSid: Long?) {
                KLog.i(TAG, "onSuccess message${message} resCode${resCode} topSid${topSid}")
                callback?.onSuccess(resCode, topSid)
            }

            override fun onFailed(sdkErrCode: Int?, error: String?) {
                KLog.i(TAG, "onFailed message${message} sdkErrCode${sdkErrCode} error${error}")
                callback?.onFailed(sdkErrCode, error)
            }
        })
    }

    /**
     * Returns early with a toast, without calling callback, unless BoolUtils.isTrue accepts the
     * punishment service's answer. It then collects rendering props from the current user profile
     * and sends a message of type TALK.
     */
    override fun sendChatInputMessage(message: String, callback: (Boolean) -> Unit) {
        KLog.i(TAG, "sendChatInputMessage message${message}")
        val orderPunish: IOrderPunish? = Axis.getService(IOrderPunish::class.java)
        if (!BoolUtils.isTrue(orderPunish?.canSendPubScreenMsg())) {
            ToastUtil.show(R.string.comm_punish_promptText)
            return
        }

        // props 中放置一些渲染需要的字段，比如头像，frame，勋章等。
        val props = HashMap<String, String>()

        //头像
        val userService = Axis.getService(IUserService::class.java)
        // The avatar key is added only when the URL is non-empty. The frame, guard background and
        // medal keys below are always written, with "" as the fallback.
        val oldAvatarUrl = userService?.currentUserInfo?.oldAvatarUrl
        if (oldAvatarUrl?.isNotEmpty() == true) {
            props[ChatMessageKeys.AVATAR_URL] = oldAvatarUrl
        }

        //用户层级
        val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        // Nothing below runs when there is no current user info. The message then goes out
        // carrying at most the avatar key.
        userInfo?.let {
            it.vipLevelInfo?.let { vipInfo ->
                props[ChatMessageKeys.VIP_MEDAL] = vipInfo.vipMedal// 用户勋章
            }
            // A missing payGrowth or payLevel is sent as the string "0".
            props[ChatMessageKeys.PAY_LEVEL] = (it.payGrowth?.payLevel ?: 0).toString()// 消费等级
            // Only the first frame counts. A null or empty frame list both give "".
            props[ChatMessageKeys.AVATAR_FRAME_URL] = it.avatarFrames?.let { list ->
                if (list.isNotEmpty()) list.first().frameUrl else ""
            } ?: "" // 头像框
            props[ChatMessageKeys.GUARD_BACKGROUND_URL] = it.guardedUser?.backgroundUrl ?: ""// 守护背景
            // Unlike most keys, PAY_LOGO_URL is left out entirely when no logo exists, so a reader
            // sees a missing key rather than "".
            val logoUrl = it.payGrowth?.payGrowthLogos?.let { list ->
                if (list.isNotEmpty()) list.first().logoUrl else ""
            } ?: ""// 消费等级Logo
            if (logoUrl.isNotEmpty()) {
                props[ChatMessageKeys.PAY_LOGO_URL] = logoUrl
            }
            props[ChatMessageKeys.MEDAL_ICON_URL] = it.medals?.firstOrNull()?.iconUrl ?: ""// 勋章
        }

        // Maps the chat callback to a Boolean. Any onSuccess gives true whatever resCode is, and
        // any onFailed gives false.
        return sendMessageWithCallback(
            MessageType.TALK,
            message,
            props,
            object : ChatRoomCallback {
                override fun onSuccess(resCode: Int?, topSid: Long?) {
                    return callback.invoke(true)
                }

                override fun onFailed(sdkErrCode: Int?, error: String?) {
                    return callback.invoke(false)
                }
            }
        )

    }

    /**
     * 获取当前用户的昵称
     */
    private fun getNickName(): String {
        // Falls back to the uid as text when the service, the user info or the nickname is
        // missing, or the nickname is empty. For example, uid 12345 with nickname "" gives
        // "12345".
        return Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.nickName?.takeIf {
            it.isNotEmpty()
        } ?: AuthInfo2.getUid().toString()
    }

    /**
     * Acts only on function name "followBroadcast" and does not check serverName. The same event
     * also reaches commonBroadcastEvent, which ignores it because that method only accepts
     * commonBroadcast.
     */
    @MessageBinding
    fun onSendFollowStatusMessage(event: ServiceBroadcastEvent) {
        val method = event.funcName()
        when(method){
            "followBroadcast"-> {
                KLog.i(TAG, "follow notice")
                var followMsg: VelsanorLiveplay.FollowBroadcastMessage? =
                    VelsanorLiveplay.FollowBroadcastMessage.parseFrom(event.payload())
                val extProps = HashMap<String, String>()
                // 关注者昵称
                extProps[ChatMessageKeys.FOLLOWER_NICK_NAME] = (followMsg?.userInfoA?.nickName?:"")
                // 关注者Uid
                extProps[ChatMessageKeys.FOLLOWER_UID] = (followMsg?.userInfoA?.uid?.toString()?:"")
                // 被关注者Uid
                extProps[ChatMessageKeys.FOLLOWEE_UID] = (followMsg?.userInfoB?.uid?.toString()?:"")
                // 关注者头像
                extProps[ChatMessageKeys.AVATAR_URL] = (followMsg?.userInfoA?.avatarUrl?:"")
                // 关注者头像相框
                extProps[ChatMessageKeys.AVATAR_FRAME_URL] = (followMsg?.userInfoA?.avatarFrames?.firstOrNull()?.frameUrl?:"")
                // 关注者勋章
                extProps[ChatMessageKeys.VIP_MEDAL] = (followMsg?.userInfoA?.vipLevelInfo?.vipMedal?:"")
                // 被关注者为自己
                if (followMsg?.userInfoB != null && AuthInfo2.getUid() == (followMsg?.userInfoB?.uid?: 0L)) {
                    // Reached only when userInfoB exists and its uid equals the current uid. The
                    // notice is shown locally through sendMessageToSelf and is not sent to the
                    // room.
                    extProps[ChatMessageKeys.SELF_FLAG] = "0"
                    //向公屏发送收到关注的文本
                    sendMessageToSelf(
                        MessageType.FOLLOW,
                        "对方关注了你",
                        extProps
                    )
                }
            }
        }

    }

    /**
     * Displays another user's talk broadcast in the local list. The props are built from the
     * sender's profile inside the message, not the current user's. Nothing is shown if the message
     * or its userInfo is null.
     */
    override fun sendNormalMessageToMyself(talkMsg: VelsanorLiveplay.TalkMessage?) {
        talkMsg?.let { talk ->
            var userInfo: VelsanorUser.UserInfo? = talk.userInfo
            userInfo?.let {
                val props = HashMap<String, String>()
                props[ChatMessageKeys.NICK_NAME] = it.nickName
                props[ChatMessageKeys.AVATAR_URL] = it.oldAvatarUrl
                props[ChatMessageKeys.VIP_MEDAL] = (it.vipLevelInfo?.vipMedal?:"")
                props[ChatMessageKeys.AVATAR_FRAME_URL] = (it.avatarFrames?.firstOrNull()?.frameUrl?:"")
                // SHOW_FLAG is sent as the text "true". NICK_NAME and UID are added here, which
                // sendChatInputMessage does not do.
                props[ChatMessageKeys.SHOW_FLAG] = true.toString()
                props[ChatMessageKeys.UID] = it.uid.toString()
                props[ChatMessageKeys.PAY_LEVEL] = (it.payGrowth?.payLevel ?: 0).toString()// 消费等级
                val logoUrl = it.payGrowth?.payGrowthLogos?.let { list ->
                    if (list.isNotEmpty()) list.first().logoUrl else ""
                } ?: ""
                if (logoUrl.isNotEmpty()) {
                    props[ChatMessageKeys.PAY_LOGO_URL] = logoUrl
                }
                sendMessageToSelf(
                    MessageType.TALK,
                    talk.message,
                    props
                )
            }
        }
    }

    /**
     * A null message still produces a type-10 entry, with empty text and no color keys. Each color
     * key is added only when its field is non-null.
     */
    fun sendSystemMessage(message: VelsanorLiveplay.SystemMessage?) {
        val props = HashMap<String, String>()
        message?.fontColor?.let {
            props[ChatMessageKeys.FONT_COLOR] = it
        }
        message?.backgroundColor?.let {
            props[ChatMessageKeys.BACKGROUND_COLOR] = it
        }
        //向公屏发送收到文本
        sendMessageToSelf(
            10,
            message?.message ?: "",
            props
        )
    }

    /**
     * Same pattern as sendSystemMessage, using type 13. Only the background color is copied, and a
     * null msg gives an empty type-13 entry.
     */
    fun sendTextMessage(msg: VelsanorLiveplay.TextMsg?){
        val props = HashMap<String, String>()
        msg?.backgroundColor?.let {
            props[ChatMessageKeys.BACKGROUND_COLOR] = it
        }
        //向公屏发送收到文本
        sendMessageToSelf(
            13,
            msg?.content ?: "",
            props
        )
    }

    /**
     * Builds the same profile props as sendNormalMessageToMyself, but from the current user. No
     * image entry is produced when current user info is null.
     */
    override fun sendImageMessage(url: String, toSelf: Boolean) {
        //向公屏发送收到图片
        val userService = Axis.getService(IUserService::class.java)
        val userInfo = userService?.currentUserInfo
        userInfo?.let {
            val props = HashMap<String, String>()
            props[ChatMessageKeys.NICK_NAME] = it.nickName
            props[ChatMessageKeys.AVATAR_URL] = it.oldAvatarUrl
            props[ChatMessageKeys.VIP_MEDAL] = (it.vipLevelInfo?.vipMedal?:"")
            props[ChatMessageKeys.AVATAR_FRAME_URL] = (it.avatarFrames?.firstOrNull()?.frameUrl?:"")
            props[ChatMessageKeys.SHOW_FLAG] = true.toString()
            props[ChatMessageKeys.UID] = it.uid.toString()
            props[ChatMessageKeys.PAY_LEVEL] = (it.payGrowth?.payLevel ?: 0).toString()// 消费等级
            val logoUrl = it.payGrowth?.payGrowthLogos?.let { list ->
                if (list.isNotEmpty()) list.first().logoUrl else ""
            } ?: ""
            if (logoUrl.isNotEmpty()) {
                props[ChatMessageKeys.PAY_LOGO_URL] = logoUrl
            }
            // toSelf chooses local display only. Otherwise the image, as type 11, is sent to the
            // room with no result callback.
            if (toSelf) {
                sendMessageToSelf(
                    11,
                    url,
                    props
                )
            } else {
                sendMessageWithCallback(
                    11,
                    url,
                    props,
                    null
                )
            }
        }
    }

    /**
     * Calls callback with true when the switch service is null or isBizAvailable(0) returns true.
     * Otherwise it uses the cached realNameVerified value if true, and only queries the user
     * service while that value is false.
     */
    fun checkRealNameVerified(
        activity: Activity?,
        callback: ((Boolean) -> Unit)?
    ) {
        val request = Axis.getService(IBizSwitchService::class.java)
        // The true path is in the else branch at the end of this method. Only a switch that exists
        // and reports false leads to the real-name check.
        if (request != null && !request!!.isBizAvailable(0)) {
            if (!realNameVerified) {
                val userService = Axis.getService(IUserService::class.java)
                if (userService != null) {
                    userService.isUserVerifyRealName(
                        AuthInfo2.getUid(),
                        object : IDataCallback<VelsanorUser.GetSaAuthInfoResp> {
                            // Only code 0 counts as a valid response; any other code ends in false
                            // with the cache unchanged.
                            fun handleAuthInfo(result: VelsanorUser.GetSaAuthInfoResp) {
                                KLog.i(
                                    TAG,
                                    "initUserInfo succeed. uid = " + result.uid + ", auth status= " + result.authStatus
                                )

                                when (result.code) {
                                    0 -> {
                                        // Only authStatus 1 sets the cache. Any other status
                                        // leaves it false, so the next call queries the service
                                        // again.
                                        realNameVerified = result.authStatus == 1

                                        // A dialog appears only for authStatus 0, and only while
                                        // the activity exists and is not destroyed.
                                        if (result.authStatus == 0) {
                                            if (activity != null && !activity!!.isDestroyed) {
                                                CommonDialog.Builder()
                                                    .setTitle(
                                                        ResourceUtils.getString(
                                                            R.string.authentication_necessary
                                                        )
                                                    )
                                                    .setContent(
                                                        ResourceUtils.getString(
                                                            R.string.not_verified_authentication
                                                        )
                                                    )
                                                    .setConfirmText(
                                                        ResourceUtils.getString(
                                                            R.string.go_verify
                                                        )
                                                    )
                                                    .setOnConfirmListener(object :
                                                        CommonDialog.Builder.OnConfirmListener {
                                                        // Confirming starts certification in the same
                                                        // activity; nothing happens if that service is
                                                        // absent.
                                                        override fun onConfirm() {
                                                            val certService =
                                                                Axis.getService(
                                                                    ICertificationService::class.java
                                                                )
                                                            if (certService != null) {
                                                                certService.startCertification(
                                                                    activity
                                                                )
                                                            }

                                                        }

                                                    })
                                                    .build()
                                                    .show(activity!!)
                                                // The return stops the fall-through to invoke(true)
                                                // below, so the caller receives false exactly once
                                                // after the dialog is shown.
                                                callback?.invoke(false)
                                                return
                                            }
                                        }
                                        // Reached for authStatus 1, for any other non-zero status,
                                        // and for status 0 when the activity is null or destroyed.
                                        // For example, code 0 with status 2 gives true while the
                                        // cache stays false.
                                        callback?.invoke(true)
                                    }
                                    else -> {
                                        callback?.invoke(false)
                                    }
                                }
                            }

                            override fun onDataLoaded(result: VelsanorUser.GetSaAuthInfoResp) {
                                handleAuthInfo(result)
                            }

                            // A failed lookup gives false and leaves the cache untouched.
                            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                Log.i(
                                    "ChatDataSource",
                                    "initUserInfo succeed. errorCode = " + errorCode
                                )
                                callback?.invoke(false)
                            }
                        })
                }
            } else {
                // Only reached while the cache is true, so this always passes true without a
                // network call.
                callback?.invoke(realNameVerified!!)
            }
        } else {
            callback?.invoke(true)
        }
    }

    //endregion

    override fun loadData() {
    }

    /**
     * Handles only service "velsanorLivePlay" with function "commonBroadcast" and routes it by
     * groupId. Other groups are dropped.
     */
    @MessageBinding
    fun commonBroadcastEvent(event: ServiceBroadcastEvent) {
        val service = event.serverName()
        val method = event.funcName()
        // Only commonBroadcast from velsanorLivePlay is handled here. Follow broadcasts go to
        // onSendFollowStatusMessage instead.
        if(service == "velsanorLivePlay" && method == "commonBroadcast"){
            KLog.i(TAG, "commonBroadcastEvent() groupId: ${event.groupId()}, groupType: ${event.groupType()}")
            val groupId = event.groupId()
            // The current room is checked first. If topSid ever equals SID_CHAT_ROOM, such events
            // are parsed as current-room broadcasts.
            if(groupId == topSid) {
                parseCurrentRoomBroadcast(event)
            } else if (groupId == SID_CHAT_ROOM.toLong()) {
                parseAllRoomBroadcast(event)
            }
        }
    }

    /**
     * Handles only msgType 5 and logs every other type. Exceptions from parsing the payload or its
     * inner any value are caught and logged, and no message is shown.
     */
    private fun parseAllRoomBroadcast(u: ServiceBroadcastEvent) {
        try {
            val commonBroadcast = VelsanorLiveplay.CommonBroadcast.parseFrom(u.payload())
            KLog.i(TAG, "parseMessageInAllRoom, type:" + commonBroadcast.msgType)
            commonBroadcast?.run {
                when (msgType) {
                    // PUBLIC_SCREEN_SYS_MESSAGE_V2
                    5 -> {
                        val sysMsg = VelsanorLiveplay.TextMsg.parseFrom(commonBroadcast.any.value)
                        KLog.i(TAG, "parseMessageInAllRoom() PUBLIC_SCREEN_SYS_MESSAGE_V2 msg: $sysMsg")
                        sendTextMessage(sysMsg)
                    }

                    else -> {
                        KLog.w(TAG, "parseMessageInAllRoom, else: $msgType")
                    }
                }
            }
        } catch (ex: Exception) {
            KLog.e(TAG, "parse parseMessageInAllRoom error", ex)
        }
    }

    // 解析当前房间的广播
    private fun parseCurrentRoomBroadcast(u: ServiceBroadcastEvent) {
        // Any parse exception is caught and logged, so a malformed broadcast shows nothing and
        // never reaches the caller.
        try {
            val broadcast = VelsanorLiveplay.CommonBroadcast.parseFrom(u.payload())
            KLog.i(TAG, "parseMessageInCurrentRoom, type:" + broadcast.msgType)
            broadcast?.run {
                when (msgType) {
                    // ENTRANCE_EFFECT
                    0 -> {
                        KLog.i(TAG, "parseMessageInCurrentRoom ENTRANCE_EFFECT")
                        val msg = VelsanorLiveplay.EntranceEffectMessage.parseFrom(broadcast.any.value)
                        val user = msg?.userInfo
                        user?.run {
                            // Because run is inline, this return leaves parseCurrentRoomBroadcast
                            // entirely, not just the lambda. The current user's own entrance
                            // therefore produces no VipEntranceInfo.
                            if (uid == AuthInfo2.getUid()) {
                                KLog.i(TAG, "如果是自己的进场特效，不显示")
                                return
                            }
                            val uid: Long = uid
                            val nick = nickName
                            val avatar = avatarUrl
                            // Only the first entrance effect URL is used; no effects give "".
                            val car = entranceEffects?.firstOrNull()?.effectUrl?:""
                            val text = RuntimeInfo.sAppContext.getString(R.string.revenue_vip_coming)
                            val info =
                                VipEntranceInfo(uid, nick, avatar, 1, car, "", text)
                            KLog.i(TAG, "parseMessageInCurrentRoom showEntrance, info:" + info)
                            // The entrance info is not added to the chat list here. It is posted
                            // through SlyRegistry to whatever subscribers handle VipEntranceInfo.
                            SlyRegistry.sendMessage(info)
                        }
                    }

                    // SYSTEM_MESSAGE
                    4 -> {
                        // Renders with the font and background colors carried in the message, as
                        // type 10.
                        sendSystemMessage(VelsanorLiveplay.SystemMessage.parseFrom(broadcast.any.value))
                    }

                    // TALK_MESSAGE
                    1 -> {
                        // Talk broadcasts for the current room are redisplayed locally with the
                        // sender's profile props.
                        sendNormalMessageToMyself(VelsanorLiveplay.TalkMessage.parseFrom(broadcast.any.value))
                    }

                    // PUBLIC_SCREEN_SYS_MESSAGE_V2
                    5 -> {
                        val sysMsg = VelsanorLiveplay.TextMsg.parseFrom(broadcast.any.value)
                        KLog.i(TAG, "parseMessageInCurrentRoom() PUBLIC_SCREEN_SYS_MESSAGE_V2 msg: $sysMsg")
                        // Same handling as the all-room type-5 case, so both paths render the text
                        // identically.
                        sendTextMessage(sysMsg)
                    }

                    else -> {
                        KLog.w(TAG, "parseMessageInCurrentRoom, else: $msgType")
                    }
                }
            }
        } catch (ex: Exception) {
            KLog.e(TAG, "parse parseMessageInCurrentRoom error", ex)
        }
    }
}
