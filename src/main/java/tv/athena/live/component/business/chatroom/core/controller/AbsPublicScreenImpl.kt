/*
 * Keeps the chat state of one live room: it publishes the viewer count and message list as
 * observable live data, sends chat messages through the channel SDK and receives SDK broadcasts,
 * passing them on as bus events. onCreate stores the room, streamer and user ids, builds a device
 * id, creates a ChatDataManager and registers the broadcast receiver. The process* handlers turn
 * bus events into info objects and hand them to that manager, so they do nothing before onCreate
 * or after onDestroy. Incoming, outgoing and history messages share one JSON extra with an "inner"
 * map, holding the message type, sender key and device id, and an "outer" map of caller props. A
 * type that is absent or negative marks a plain chat message, and zero or more marks an extended
 * message.
 */
package tv.athena.live.component.business.chatroom.core.controller

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.syroren.im.model.id.ChatRoom
import com.syroren.im.model.id.User
import com.yy.liveplatform.proto.nano.LpfChannel
import com.yy.liveplatform.proto.nano.LpfIm
import java.util.LinkedList
import java.util.UUID
import tv.athena.core.sly.SlyBus
import tv.athena.live.api.channel.ChatRoomCallback
import tv.athena.live.api.chatroom.ChatExtendInfo
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.basesdk.channel.ChannelSDKManager
import tv.athena.live.basesdk.channel.IMessageBroadReceiver
import tv.athena.live.channel.ChannelRepositiy
import tv.athena.live.component.business.chatroom.core.bean.ChatMessageInfo
import tv.athena.live.component.business.chatroom.core.event.ChatExtendInfoEvent
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatSystemMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatUserCountEvent
import tv.athena.live.utils.ALog
import tv.athena.live.utils.ServiceUtils
import tv.athena.live.utils.ThreadSafeMutableLiveData
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.broadcast.BroadcastMessage
import tv.athena.util.ToastUtils.Toaster

abstract class AbsPublicScreenImpl : IPublicScreen {

    private var TAG: String = "AbsPublicScreenImpl"

    /**
     * 设备 id，程序重新启动会更换，配置在发弹幕的消息体里。
     */
    private var mDeviceId = ""

    /**
     * Set in onCreate; mTopSid filters room events and names the room for history requests, and
     * mMyUid is matched against mute broadcasts.
     */
    private var mTopSid: Long = 0L
    private var mStreamerId: Long = 0L
    private var mMyUid: Long = 0L

    /**
     * 用来标记是否忽略话聊数据进场消息
     */
    private var mIgnoreEntranceChannelWaterMessage: Boolean = false

    /**
     * Viewer count exposed through chatUserCount and the observeChannelUserCount overloads.
     */
    private val mChatUserCount: ThreadSafeMutableLiveData<Long> = ThreadSafeMutableLiveData()
    /**
     * Holds the list passed to setChatMessageList and notifies observers registered with
     * observerChatMessageForever.
     */
    private var mChatMessageList: ThreadSafeMutableLiveData<LinkedList<IChatInfo>> = ThreadSafeMutableLiveData()

    // 监听
    private var mRMCallback: ChatRoomApi.IReceiveMessageCallback? = null
    // 禁言
    private var mOperateCallback: ChatRoomApi.IDisableCallback? = null
    // 命中敏感词
    private var mSensitiveWordsCallback: ChatRoomApi.ISensitiveWordsCallback? = null

    // 聊天数据管理类
    private var mChatDataManager: ChatDataManager? = null

    /**
     * Lifecycle-bound variant: LiveData drops this observer by itself once the owner is destroyed.
     */
    override fun observeChannelUserCount(owner: LifecycleOwner, observer: Observer<Long>) {
        mChatUserCount.observe(owner, observer)
    }

    /**
     * Forever variant: the observer stays registered regardless of any lifecycle.
     */
    override fun observeChannelUserCount(observer: Observer<Long>) {
        mChatUserCount.observeForever(observer)
    }


    override var chatUserCount: Long
        // Reads 0 until a count has been set.
        get() = mChatUserCount.value ?: 0
        set(count) {
            mChatUserCount.value = count
        }

    override fun setChatMessageList(list: LinkedList<IChatInfo>) {
        mChatMessageList.value = list
    }

    /**
     * Observers added here stay registered until they are passed to removeObserver.
     */
    override fun observerChatMessageForever(observer: Observer<LinkedList<IChatInfo>>) {
        mChatMessageList.observeForever(observer)
    }

    override fun removeObserver(observer: Observer<LinkedList<IChatInfo>>) {
        mChatMessageList.removeObserver(observer)
    }

    /**
     * The device id is built before any send can read it, and the manager is created before the
     * receiver is registered. onDestroy undoes the registration and the manager.
     */
    override fun onCreate(myUid: Long, topSid: Long, streamerId: Long) {
        ALog.i(TAG, "topSid = $topSid,streamerId = $streamerId, myUid = $myUid")
        mStreamerId = streamerId
        mTopSid = topSid
        mMyUid = myUid
        initTheDevicedId()
        mChatDataManager = ChatDataManager()
        mChatDataManager?.onCreate()

        registerMessageBroadReceiver()
    }

    /**
     * Only swaps the uid used to recognise mute broadcasts aimed at this user and in log lines; it
     * has no effect on the room or the registration.
     */
    override fun setCurrentUserId(myUid: Long) {
        mMyUid = myUid
        ALog.i(TAG, "set currentUid UserId = $mMyUid")
    }

    /**
     * Builds the id once per instance, because a non-empty value is kept. From hashCode h it
     * computes ((h shl 12) + h) shl (h + 6) with wrapping Int arithmetic, and shl uses only the
     * low 5 bits of the count. For h = 1: 4096 + 1 = 4097, then 4097 shl 7 = 524416.
     */
    fun initTheDevicedId() {
        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = (((hashCode() shl 12) + hashCode()) shl (hashCode() + 6)).toString()
        }
        ALog.i(TAG, "mDeviceId = $mDeviceId")
    }

    fun registerMessageBroadReceiver() {
        // Registers a single anonymous receiver. Every handler in it returns 0.
        ChannelSDKManager.registerMessageBroadReceiver(object : IMessageBroadReceiver {
            // Kick broadcasts are only logged here; nothing is forwarded to listeners.
            override fun onReceiveKickOffUserBroad(topSid: Long, admin: Long, users: MutableList<User>?, secs: Long): Int {
                ALog.i(TAG, "kickOffUserBroad topSid = $topSid")
                val test = mutableListOf<Long>()
                users?.forEach {
                    test.add(it.id)
                }

                return 0
            }

            // appExtra is the JSON written by sendMessageWithType. If it is missing or fails to
            // parse, both maps stay empty, so the type reads as null and the message is treated as
            // plain chat.
            override fun onReceiveChatMessage(timestamp: Long, from: Long, topSid: Long, uuid: String, message: String?, appExtra: String?): Int {
                var extraStr: HashMap<String, String>? = HashMap()
                var propsStr: HashMap<String, String>? = HashMap()
                if (appExtra != null) {
                    try {
                        val extraAndProps = MessageExtraJsonToHashMap.revert(appExtra)
                        // A missing "inner" or "outer" entry casts to null here instead of
                        // throwing.
                        extraStr = extraAndProps["inner"] as HashMap<String, String>?
                        propsStr = extraAndProps["outer"] as HashMap<String, String>?
                    } catch (e: Throwable) {
                        ALog.i(TAG, "json parse error appExtra = $appExtra")
                    }

                }
                var messageType: String?
                var messageKey: String?
                try {
                    if (extraStr != null) {
                        messageType = extraStr.get(ChannelSdkMessageKey.CHAT_MESSAGE_TYPE)
                    } else {
                        messageType = null
                    }
                    if (extraStr != null) {
                        messageKey = extraStr[ChannelSdkMessageKey.CHAT_MESSAGE_KEY]
                    } else {
                        messageKey = null
                    }
                    // Reads as (type present and negative) or type absent. Examples: "-1" or no
                    // type gives a ChatMessageEvent, and "5" gives a ChatExtendInfoEvent. A
                    // non-numeric type such as "abc" makes toInt throw, and the catch below drops
                    // the message.
                    if (messageType != null && messageType.toInt() < 0 || messageType == null) {
                        if (!TextUtils.isEmpty(message)) {
                            // propsStr and extraStr are asserted non-null. A message whose extra
                            // lacks the "inner" or "outer" map throws here and is dropped by the
                            // catch.
                            SlyBus.send(ChatMessageEvent(timestamp, from, topSid, uuid, propsStr!!, extraStr!!, message))
                            // Listeners get -1 as the type when the extra carried none.
                            mRMCallback?.onReceiveMessage(messageType?.toInt() ?: -1, from, topSid, messageKey, message, propsStr)
                        } else {
                            ALog.i(TAG, "could not use this type = $messageType")
                        }
                    } else if (messageType.toInt() >= 0) {
                        if (!TextUtils.isEmpty(message)) {
                            // Extended events are built with null in the data slot; only
                            // sendMessageToSelf supplies data.
                            SlyBus.send(ChatExtendInfoEvent(messageType.toInt(), topSid, from, messageKey, message, propsStr, null, timestamp, uuid))
                            mRMCallback?.onReceiveMessage(messageType.toInt(), from, topSid, messageKey, message, propsStr)
                        }
                    }
                } catch (e: Throwable) {
                    ALog.e(TAG, "receiveMessageError e = $e")
                }
                return 0
            }

            // Acts only when the current uid is among the listed users. With no operate callback
            // set, a toast shows the muted or unmuted state; otherwise the callback alone reports
            // it.
            override fun onReceiveDisableUserTextBroad(topSid: Long, admin: Long, disable: Boolean, users: MutableSet<User>?): Int {
                ALog.i(TAG, "devuser onReceiveDisableUserTextBroad topSid = $topSid, disable =$disable")
                val test = mutableListOf<Long>()
                users?.forEach {
                    test.add(it.id)
                }
                if (test.contains(mMyUid)) {
                    if (mOperateCallback == null) {
                        if (disable) {
                            Toaster.show(R.string.tag_liveroom_base_disable_say_words)
                        } else {
                            Toaster.show(R.string.tag_liveroom_base_enable_say_words)
                        }
                    }
                    mOperateCallback?.onUserMuted(disable)
                }
                return 0
            }

            // Forwards the flag to the sensitive-words callback, if one is set.
            override fun onReceiveSensitiveWords(sensitive: Boolean): Int {
                mSensitiveWordsCallback?.onSensitiveWords(sensitive)
                return 0
            }
        })
    }

    fun unRegisterMessageBroadReciever() {
        ChannelSDKManager.unRegisterMessageBroadReciever()
    }

    /**
     * Never reaches the network. It posts the event type that incoming extended messages use, with
     * the current time and a random UUID, and reports success with code 0 straight away.
     */
    override fun sendMessageToSelf(messageType: Int, topSid: Long, uid: Long, message: String?, props: HashMap<String, String>?, data: Any?, callback: ChatRoomCallback?) {
        ALog.i(TAG, "sendMessage To Self props = $props")
        SlyBus.send(ChatExtendInfoEvent(messageType, topSid, uid, null, message, props, data, System.currentTimeMillis(), UUID.randomUUID().toString()))
        callback?.onSuccess(0, topSid)
    }

    /**
     * The user name is stored under the message key, which receivers read back as the sender
     * nickname. The device id is added only when it has been built, i.e. after onCreate.
     */
    override fun sendMessageWithType(messageType: Int, mUid: Long, room: ChatRoom, userName: String, message: String, props: HashMap<String, String>?, callback: ChatRoomCallback?) {
        val extras = HashMap<String, String>()
        extras[ChannelSdkMessageKey.CHAT_MESSAGE_TYPE] = messageType.toString()
        extras[ChannelSdkMessageKey.CHAT_MESSAGE_KEY] = userName
        if (!TextUtils.isEmpty(mDeviceId)) {
            extras[ChannelSdkMessageKey.CHAT_DEVICEID_KEY] = mDeviceId
        }
        // A null props becomes an empty map, so "outer" is always present in what this class
        // sends.
        val outerProps = props ?: HashMap()
        var extrasStr: String? = null
        val gson = Gson()
        val extraAndProps = HashMap<String, HashMap<String, String>?>()
        extraAndProps["inner"] = extras
        extraAndProps["outer"] = outerProps
        try {
            // If serialisation fails, extrasStr stays null and the text is still sent without
            // extras, which receivers then treat as a plain chat message.
            extrasStr = gson.toJson(extraAndProps)
        } catch (e: Throwable) {
            ALog.i("PublicScreenProxy", "json is null = $props")
        }

        // Wraps the caller's callback so SDK results are passed through unchanged, and a null
        // caller callback is tolerated.
        ChannelSDKManager.sendMessage(mUid, room, message, extrasStr, object : ChatRoomCallback {
            override fun onSuccess(resCode: Int?, topSid: Long?) {
                callback?.onSuccess(resCode, topSid)
            }

            override fun onFailed(sdkErrCode: Int?, error: String?) {
                callback?.onFailed(sdkErrCode, error)
            }
        })
    }

    /**
     * Each setter replaces the previous callback, and passing null turns that notification off.
     */
    override fun setMessageReceiveListener(callback: ChatRoomApi.IReceiveMessageCallback?) {
        ALog.i(TAG, "callback = $callback , mRMCallback = $mRMCallback")
        mRMCallback = callback
    }

    override fun setUserOperateCallback(callback: ChatRoomApi.IDisableCallback?) {
        ALog.i(TAG, "mOperateCallback = $mOperateCallback , callback = $callback")
        mOperateCallback = callback
    }

    override fun setSensitiveWordsCallback(callback: ChatRoomApi.ISensitiveWordsCallback?) {
        ALog.i(TAG, "ISensitiveWordsCallback = $callback")
        mSensitiveWordsCallback = callback
    }

    /**
     * Before onCreate or after onDestroy the manager is null, and listener changes are silently
     * dropped.
     */
    override fun addChannelDataListener(listener: IChannelDataListener) {
        mChatDataManager?.addChannelDataListener(listener)
    }

    override fun removeChannelDataListener(listener: IChannelDataListener) {
        mChatDataManager?.removeChannelDataListener(listener)
    }


    /**
     * The receiver is unregistered first, so no new broadcasts arrive while the manager is being
     * torn down.
     */
    override fun onDestroy() {
        unRegisterMessageBroadReciever()
        mChatDataManager?.onDestroy()
        mChatDataManager = null
    }

    /**
     * Events from another top sid are logged and dropped. A null result from the converter is
     * skipped.
     */
    fun processSetChatMessageEvent(event: ChatMessageEvent?) {

        if (event != null) {
            if (event.topSid == mTopSid) {
                if (mChatDataManager != null) {
                    val info = ChatEventConvertToInfo.convertMessageToInfo(event)
                    if (info != null) {
                        mChatDataManager?.receiveChatMessage(info)
                    }
                }
            } else {
                ALog.i(TAG, "diffent topSid topSid = ${event.topSid}, mTopSid = $mTopSid")
            }
        }
    }

    /**
     * Unlike chat and extended events, system messages are not filtered by top sid.
     */
    fun processSetChatSystemMessageEvent(event: ChatSystemMessageEvent?) {
        if (event != null)
            mChatDataManager?.receiveChatMessage(ChatEventConvertToInfo.converSystemMessageInfo(event))
    }

    /**
     * The count goes to the manager, not into mChatUserCount directly.
     */
    fun processSetChatUserCountEvent(event: ChatUserCountEvent?) {
        if (event != null) {
            mChatDataManager?.setChatUserCount(event.userCount)
        } else {
            ALog.i(TAG, "setChatUserCountEvent topSid = %d", null)
        }
    }

    /**
     * The ignore flag is checked before the event, so while it is set every entrance event is
     * dropped, null or not.
     */
    fun processOnEntranceChannelWater(event: EntranceChannelWaterEvent?) {
        ALog.i(TAG,"onEntrancechannelWater")
        if (mIgnoreEntranceChannelWaterMessage) {
            ALog.i(TAG,"onEntrancechannelWater ignore")
            return
        }

        if (event != null) {
            ALog.i(TAG, "AbsPublicScreenImpl processOnEntranceChannelWater currentUid: $mMyUid,otherUid: ${event.enterUid}" +
                    ", username: ${event.entranceUserName}, extend: ${event.extend}")
            mChatDataManager?.receiveChatMessage(ChatEventConvertToInfo.convertEntranceWaterToInfo(event))
        }

    }

    /**
     * processOnSvcBroadcastEvent 收集当前看直播用户列表
     */
    fun processOnSvcBroadcastEvent(broadcastMessage: BroadcastMessage?) {
        // Only the entrance-notice broadcast is handled. A protobuf parse failure is caught and
        // logged, and a notice for another sid goes to the same "null" log line.
        if (broadcastMessage != null && broadcastMessage.funcName == "entranceChannelNoticeBroadcast") {
            try {
                val notice = LpfChannel.EntranceChannelNoticeBroadcast.parseFrom(broadcastMessage.data)
                if (notice != null && notice.sid == mTopSid) {
                    ALog.i(TAG, "AbsPublicScreenImpl processOnSvcBroadcastEvent currentUid: $mMyUid,otherUid: ${notice.uid}" +
                            ", streamerId: $mStreamerId, username: ${notice.userName}, extend: ${notice.extend}")
                    // Passes both the current uid and the sender uid, together with the streamer
                    // id, so the manager can compare them.
                    mChatDataManager?.collectCurrentStreamCount(mMyUid, notice.uid, notice.userName,
                            notice.channelName, mStreamerId, notice.anchorName, notice.extend)
                } else {
                    ALog.i(TAG, "chatDataManager notice is null")
                }
            } catch (e: Exception) {
                ALog.i(TAG, "onSvcBroadcastEvent stream error")
            }

        }
    }

    /**
     * Same room filter as processSetChatMessageEvent; other rooms are only logged.
     */
    fun processOnChatExtendEvent(event: ChatExtendInfoEvent?) {
        if (event != null) {
            if (event.mTopSid == mTopSid) {
                mChatDataManager?.receiveChatMessage(ChatEventConvertToInfo.convertExtendInfo(event))

            } else {
                ALog.i(TAG, "processOnChatExtendEvent")
            }
        }
    }

    /**
     * Returns 0 when there is no manager or no collection; otherwise returns the collection's
     * chatCount.
     */
    override fun getLastCount(): Int {
        if (mChatDataManager != null) {
            val collection: ChatMessageCollection = mChatDataManager?.getChatMessageCollection() ?: return 0
            return collection.chatCount
        } else {
            ALog.i(TAG, "mChannelSdkDataManager is null")
            return 0
        }
    }

    /**
     * Does nothing without a manager or collection.
     */
    override fun setCanReceiveChatmessageAgain() {
        if (mChatDataManager != null) {
            val collection: ChatMessageCollection = mChatDataManager?.getChatMessageCollection() ?: return
            collection.setCanReceiveChatmessageAgain()
        }
    }

    /**
     * Read by processOnEntranceChannelWater; stays in effect until it is changed again.
     */
    override fun ignoreEntranceChannelWaterMessage(ignore: Boolean) {
        mIgnoreEntranceChannelWaterMessage = ignore
    }

    /**
     * Requests up to limit history messages for the current top sid. The results are split by the
     * same type rule as live messages and handed to the manager in one batch.
     */
    override fun fetchRoamingMessages(limit: Int) {
        ChannelRepositiy.getChatHistory("chatroom",
                this@AbsPublicScreenImpl.mTopSid,
                0L,
                0L,
                limit,
                object : ServiceUtils.SvcResultCusRetryCallBack<LpfIm.GetChatHistoryResp>() {
                    // Supplies the empty response instance that the callback's base class receives
                    // for the result.
                    override fun get(): LpfIm.GetChatHistoryResp {
                        return LpfIm.GetChatHistoryResp()
                    }

                    // Failures are only logged; the manager receives nothing, not even an empty
                    // batch.
                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        ALog.i(TAG, "getChatHistory " + errorCode + "," + ex)
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<LpfIm.GetChatHistoryResp>) {
                        val logId: Long = response.message.logId
                        val code: Int = response.message.code
                        val msg = response.message.msg
                        val msgs = response.message.msgs
                        val hasMore: Boolean = response.message.hasMore
                        val nextFromColddata: Boolean = response.message.nextFromColddata
                        ALog.i(TAG, "getChatHistory " + logId + "," + code + "," + msg + "," + msgs.size + "," + hasMore + "," + nextFromColddata)
                        val roamingMessages = ArrayList<IChatInfo>()
                        msgs.forEach {
                            val content = it.content
                            val timestamp: Long = it.timestamp
                            val uuid = it.uuid
                            val fromIdType = it.fromIdType
                            val fromId: Long = it.fromId
                            val extension = it.extension
                            val markRevoked: Boolean = it.markRevoked

                            // Same "inner"/"outer" parsing as live messages; a bad extension
                            // leaves both maps empty, so the item is treated as plain chat.
                            var extraStr: HashMap<String, String>? = HashMap()
                            var propsStr: HashMap<String, String>? = HashMap()
                            if (extension != null) {
                                try {
                                    val extraAndProps = MessageExtraJsonToHashMap.revert(extension)
                                    extraStr = extraAndProps["inner"]
                                    propsStr = extraAndProps["outer"]
                                } catch (e: Throwable) {
                                    ALog.i(TAG, "json parse error appExtra = $extension")
                                }

                            }
                            // Only text content is turned into info; other content kinds are
                            // logged and skipped.
                            if (content.hasText()) {
                                val textMsg = content.text
                                val msg1 = textMsg.text
                                val messageType: String? = extraStr?.get(ChannelSdkMessageKey.CHAT_MESSAGE_TYPE)
                                val messageKey: String? = extraStr?.get(ChannelSdkMessageKey.CHAT_MESSAGE_KEY)
                                if (!TextUtils.isEmpty(msg1)) {
                                    // Absent or negative type builds a ChatMessageInfo, and zero
                                    // or more builds a ChatExtendInfo. Here the nickname falls
                                    // back to "" when the extra has no message key.
                                    if (messageType != null && messageType.toInt() < 0 || messageType == null) {
                                        val roaming = ChatMessageInfo()
                                        roaming.nickName = extraStr?.get(ChannelSdkMessageKey.CHAT_MESSAGE_KEY) ?: ""
                                        roaming.message = msg1
                                        roaming.timestamp = timestamp
                                        roaming.uid = fromId
                                        roaming.uuid = uuid
                                        roaming.sid = mTopSid
                                        roaming.sid = mTopSid
                                        roaming.fromSource = 1
                                        roamingMessages.add(roaming)
                                    } else if (messageType.toInt() >= 0) {
                                        if (!TextUtils.isEmpty(msg1)) {
                                            val extendRoaming = ChatExtendInfo()

                                            // The extended item takes the "outer" props as its
                                            // info map, and its sender nickname comes from the
                                            // message key.
                                            extendRoaming.mInfoMap = propsStr
                                            extendRoaming.mTopSid = mTopSid
                                            extendRoaming.timestamp = timestamp
                                            extendRoaming.mType = messageType.toInt()
                                            extendRoaming.uid = fromId
                                            extendRoaming.message = msg1
                                            extendRoaming.uuid = uuid
                                            extendRoaming.mSenderNickName = messageKey
                                            extendRoaming.fromSource = 1
                                            roamingMessages.add(extendRoaming)
                                        }
                                    }
                                }
                            } else
                                ALog.i(TAG, "unsupport message type:$content")
                        }


                        // Passed even when empty, keeping server order; nothing is sent when there
                        // is no manager.
                        mChatDataManager?.receiveRoamingMessages(roamingMessages)
                    }
                })
    }

    /**
     * Delegates to the manager and is a no-op without one.
     */
    override fun clearChatMessages() {
        mChatDataManager?.clearChatMessages()
    }

}
