package com.dorvarex.velsanor.im.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.platform.IFragmentObserver
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.entity.AudioInfo
import com.dorvarex.velsanor.im.data.entity.DynamicInfo
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.ShareInfo
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.VideoInfo
import com.dorvarex.velsanor.im.data.entity.info.GiftInviteInfo
import com.dorvarex.velsanor.im.data.entity.info.VideoChatInfo
import com.dorvarex.velsanor.im.event.IMOpenStatusEvent
import com.dorvarex.velsanor.im.data.event.SessionPageSelectEvent
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.TopicActivity
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog.RecordVoiceDialog
import com.dorvarex.velsanor.im.ui.chat.sweetkiss.SweetKissDialog
import com.dorvarex.velsanor.im.ui.dialog.ChatDialog
import com.dorvarex.velsanor.im.ui.dialog.SessionDialog
import com.dorvarex.velsanor.im.ui.dialog.UserProfileCardDialog
import com.dorvarex.velsanor.im.ui.guard.record.GuardRecordActivity
import com.dorvarex.velsanor.im.ui.noticepermission.NoticePermissionActivity
import com.dorvarex.velsanor.im.ui.session.sessionandintimate.AllSessionFragment
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.syroren.im.Error
import com.syroren.im.HMR
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.relation.nano.Guard
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.spf.proto.nano.SpfImcustom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

/**
 * 私聊模块对外服务：打开/关闭 IM SDK、发各类消息、会话与未读数、亲密度、守护、访客等
 */
@ServiceRegister(serviceInterface = IIMChatService::class)
class IMChatServiceImpl : IIMChatService {

    companion object {
        private const val TAG = "IMChatServiceImpl"
        private const val KEY_ANTI_FRAUD_TIPS_CLOSED = "key_im_anti_fraud_tips_closed"

        /** IM gift channel for unlocked gifts (the gift bar uses 2031 / 2032 locked). */
        private const val IM_GIFT_CHANNEL = 2031
    }

    private var currentChatUid = 0L
    private var sessionFragment: AllSessionFragment? = null
    private val imCacheGiftMap = mutableMapOf<Int, GiftInfo>()
    private val alreadyHeartBeatIds = MutableLiveData<ArrayList<Long>>(arrayListOf())
    private val unreadSessionCount = MutableLiveData(0)
    private val unreadIntimateSessionCount = MutableLiveData(0)
    private val unreadNoticeCount = MutableLiveData(0)
    private val unreadSessionAndVisitorCount = MutableLiveData(0)
    private val unreadAllCount = MutableLiveData(0)
    private val visitorLiveData = MutableLiveData<VelsanorUser.GetRecentVisitorsTipsResp>()
    private var countersStarted = false

    override fun init() {
        KLog.i(TAG, "init")
        IMDataRepository.initRemoteDataSouce()
        if (AuthModelHolder.isLogin) {
            openHummer(AuthModelHolder.uid)
        }
    }

    override fun refreshToken() {
        val uid = AuthModelHolder.uid
        KLog.i(TAG, "refreshToken uid=$uid")
        if (uid != 0L) {
            HMR.close(null)
            openHummer(uid)
        }
    }

    override fun logout() {
        KLog.i(TAG, "logout")
        HMR.close(null)
        currentChatUid = 0L
        imCacheGiftMap.clear()
        alreadyHeartBeatIds.value = arrayListOf()
        IMDatabase.clearInstance()
        SlyBus.post(IMOpenStatusEvent(false))
    }

    override fun toChat(context: Context, uid: Long?, from: ChatFrom) {
        ChatActivity.startChat(context, uid, from)
    }

    override val chatFragmentTag: String
        get() = "AllSessionFragment"

    override val chatFragment: IFragmentObserver
        get() = sessionFragment ?: AllSessionFragment().also { sessionFragment = it }

    private fun sendRemote(msg: Msg, onSuccess: (Msg) -> Unit, onFail: (Error) -> Unit) {
        IMDataRepository.sendMsg(msg, true, onSuccess, onFail)
    }

    override fun sendSystemMsg(uid: Long, msg: String, callback: IDataCallback<Boolean>?) {
        val systemMsg = Msg(uid).apply {
            msgType = MsgType.SYSTEM_MSG
            systemMsgInfo = SystemMsgInfo(msg)
        }
        IMDataRepository.sendMsg(systemMsg, false, SendSystemMsgSuccessLambda(callback), SendSystemMsgErrorLambda(callback))
    }

    override fun sendAudioMsg(
        uid: Long, url: String, duration: Int, isOfficialSend: Boolean, sourceType: Int,
        isSpecialFateSend: Boolean, isFromTopic: Boolean, callback: IDataCallback<Boolean>?
    ) {
        val msg = Msg(uid).apply {
            audioInfo = AudioInfo(url, duration, true)
            this.isOfficialSend = isOfficialSend
            this.sourceType = sourceType
            this.isSpecialFateSend = isSpecialFateSend
            this.isFromTopic = isFromTopic
        }
        sendRemote(msg, SendTextMsgSuccessLambda(callback), SendTextMsgErrorLambda(callback))
    }

    override fun setVideoMsg(
        uid: Long, url: String, width: Int, height: Int, cover: String,
        isSpecialFateSend: Boolean, isFromTopic: Boolean, callback: IDataCallback<Boolean>?
    ) {
        val msg = Msg(uid).apply {
            videoInfo = VideoInfo(url, cover, cover, width, height)
            this.isSpecialFateSend = isSpecialFateSend
            this.isFromTopic = isFromTopic
        }
        sendRemote(msg, SetVideoMsgSuccessLambda(callback), SetVideoMsgErrorLambda(callback))
    }

    override fun fetchIMTopicsList(
        pageNum: Int, pageSize: Int,
        callback: (VelsanorNotice.QueryCustomizeImTopicListV1Resp) -> Unit
    ) {
        ChatRepository.queryCustomizeImTopicListV1(pageNum, pageSize, callback)
    }

    override fun sendTextMsg(
        uid: Long, msg: String, isOfficialSend: Boolean, sourceType: Int,
        isSpecialFateSend: Boolean, isFromTopic: Boolean, callback: IDataCallback<Boolean>?
    ) {
        val textMsg = Msg(uid).apply {
            textInfo = TextInfo(msg)
            this.isOfficialSend = isOfficialSend
            this.sourceType = sourceType
            this.isSpecialFateSend = isSpecialFateSend
            this.isFromTopic = isFromTopic
        }
        sendRemote(textMsg, SendTextMsgSuccessLambda(callback), SendTextMsgErrorLambda(callback))
    }

    override fun setPicMsg(
        uid: Long, url: String, width: Int, height: Int, isSpecialFateSend: Boolean,
        isFromTopic: Boolean, callback: IDataCallback<Boolean>?
    ) {
        val msg = Msg(uid).apply {
            imageInfo = ImageInfo(url, url, width, height)
            this.isSpecialFateSend = isSpecialFateSend
            this.isFromTopic = isFromTopic
        }
        sendRemote(msg, SetPicMsgSuccessLambda(callback), SetPicMsgErrorLambda(callback))
    }

    override fun sendSystemMsyRechargeRewardTip(uid: Long, callback: IDataCallback<Boolean>?) {
        val msg = Msg(uid).apply {
            msgType = MsgType.SYSTEM_MSG
            systemMsgInfo = SystemMsgInfo("充值奖励已到账")
        }
        IMDataRepository.sendMsg(
            msg, false,
            SendSystemMsyRechargeRewardTipSuccessLambda(callback),
            SendSystemMsyRechargeRewardTipErrorLambda(callback)
        )
    }

    override fun sendShareMsg(
        uid: Long, roomTitle: String, content: String, roomImage: String, schemeUri: String,
        sid: Long, roomType: Int, callback: ((Boolean) -> Unit)?
    ) {
        val msg = Msg(uid).apply {
            shareInfo = ShareInfo(roomTitle, content, roomImage, schemeUri, sid, roomType)
        }
        sendRemote(msg, SendShareMsgSuccessLambda(callback), SendShareMsgErrorLambda(callback))
    }

    /** Settings' rich-text check: stores a rich-text system message in the current chat. */
    override fun textRichText() {
        val uid = if (currentChatUid != 0L) currentChatUid else AuthModelHolder.uid
        val msg = Msg(uid).apply {
            msgType = MsgType.SYSTEM_MSG
            systemMsgInfo = SystemMsgInfo(
                "",
                "<content><text color=\"#FF5A5A\">富文本</text><text>消息</text></content>"
            )
        }
        IMDataRepository.sendMsg(msg, false, {}, {})
    }

    override fun sendDynamicMsg(
        uid: Long, title: String, content: String, time: Long, imageUrl: String, dynamicId: Long,
        callback: ((Boolean) -> Unit)?
    ) {
        val msg = Msg(uid).apply {
            dynamicInfo = DynamicInfo(title, content, time, imageUrl, dynamicId)
        }
        sendRemote(msg, { callback?.invoke(true) }, { callback?.invoke(false) })
    }

    override fun openHummer(uid: Long, callback: ((Boolean) -> Unit)?) {
        KLog.i(TAG, "openHummer uid=$uid state=${HMR.getState()}")
        IMDataRepository.initRemoteDataSouce()
        if (HMR.getState() == HMR.State.Opened && HMR.getMe()?.id == uid) {
            callback?.invoke(true)
            return
        }
        HMR.open(uid, null, null, null, object : HMR.Completion {
            override fun onSuccess() {
                KLog.i(TAG, "openHummer success")
                SlyBus.post(IMOpenStatusEvent(true))
                startCounters()
                callback?.invoke(true)
            }

            override fun onFailed(error: Error) {
                KLog.i(TAG, "openHummer failed $error")
                SlyBus.post(IMOpenStatusEvent(false))
                callback?.invoke(false)
            }
        })
    }

    override fun showSessionDialog(context: Context) {
        (context as? FragmentActivity)?.let { SessionDialog().show(it) }
    }

    override fun getChatWithConfig(callback: IDataCallback<VelsanorNotice.GetImConfigResp>) {
        ChatRepository.getImConfig(callback)
    }

    override fun isOnIMPage(): Boolean = currentChatUid != 0L

    override fun addCurrentChatUid(uid: Long) {
        currentChatUid = uid
    }

    override fun getCurrentChatUid(): Long = currentChatUid

    override fun clearCurrentChatUid() {
        currentChatUid = 0L
    }

    override fun requireSubTabOnSessionFragment(subTabIndex: Int) {
        SlyBus.post(SessionPageSelectEvent(subTabIndex))
    }

    override fun queryGuardRelation(targetId: Long, callback: (Boolean, Guard.GuardRelation, String) -> Unit) {
        ChatRepository.queryGuardRelation(targetId) { result, resp, msg ->
            callback(result, resp?.relation ?: Guard.GuardRelation(), msg)
        }
    }

    override suspend fun haveSessionWithUid(targetUid: Long): Boolean =
        IMDataRepository.getSessionByUid(targetUid) != null

    /** Sends a like unless one was already sent to targetUid; true when a like goes out. */
    override fun sendHeartBeatMsg(targetUid: Long, notify: Boolean): Boolean {
        val ids = alreadyHeartBeatIds.value ?: arrayListOf()
        if (ids.contains(targetUid)) return false
        ChatRepository.sendHeartBeat(targetUid) { success ->
            if (success) {
                val list = ArrayList(alreadyHeartBeatIds.value ?: arrayListOf())
                list.add(targetUid)
                alreadyHeartBeatIds.postValue(list)
                if (notify) {
                    val msg = Msg(targetUid).apply {
                        msgType = MsgType.SYSTEM_MSG
                        systemMsgInfo = SystemMsgInfo("你向对方发送了喜欢")
                    }
                    IMDataRepository.sendMsg(msg, false, {}, {})
                }
            }
        }
        return true
    }

    override fun sendGiftInviteMsg(uid: Long, giftInfo: SpfImcustom.GiftInfo, callback: ((Boolean) -> Unit)?) {
        val msg = Msg(uid).apply {
            giftInviteInfo = GiftInviteInfo().convertFromPb(giftInfo)
        }
        sendRemote(msg, { callback?.invoke(true) }, { callback?.invoke(false) })
    }

    override fun sendGiftMsg(
        context: Context, uid: Long, giftId: Int, num: Int, userInfo: VelsanorUser.UserInfo,
        callback: ((Boolean) -> Unit)?
    ) {
        val gift = getImCacheGiftMap()[giftId]
        if (gift == null) {
            KLog.i(TAG, "sendGiftMsg gift $giftId not in cache")
            callback?.invoke(false)
            return
        }
        Axis.getService(IGiftUIService::class.java)?.sendIMGift(
            context, userInfo, gift, num, false, true
        ) { u, g, count, flag, code ->
            SendGiftMsgLambda(uid, gift, num, callback).invoke(u, g, count ?: num, flag ?: true, code ?: -1)
        } ?: callback?.invoke(false)
    }

    override fun sendVideoChatMsg(uid: Long, msg: SpfImcustom.MediaChatConclusionMsg) {
        val videoChatMsg = Msg(uid).apply {
            videoChatInfo = VideoChatInfo(msg.conclusionTypeType, msg.text ?: "", msg.mediaChatType)
        }
        IMDataRepository.sendMsg(videoChatMsg, false, {}, {})
    }

    override fun isAntiFraudTipsOpen(): Boolean =
        PrefManager.getInstance()?.getBoolean(KEY_ANTI_FRAUD_TIPS_CLOSED, false) != true

    override fun updateHasCloseAntiFraudTips() {
        PrefManager.getInstance()?.putBoolean(KEY_ANTI_FRAUD_TIPS_CLOSED, true)
    }

    override fun gotoGuardListPage(context: Context) {
        GuardRecordActivity.start(context)
    }

    override fun goToNotificationSettingPage(context: Context) {
        NoticePermissionActivity.start(context)
    }

    override fun clearRecentVisitors() {
        visitorLiveData.value = VelsanorUser.GetRecentVisitorsTipsResp()
        updateUnreadAll()
    }

    override fun showUserProfileCardDialog(
        context: Context?, emotionWords: String, contactWay: String, intimateValue: Long,
        userName: String, explanation: String, unlockIntimacy: Long, unlockCard: Boolean
    ) {
        UserProfileCardDialog.show(
            context, emotionWords, contactWay, intimateValue, userName, explanation, unlockIntimacy, unlockCard
        )
    }

    override fun isUserOnline(targetUid: Long, onlineStatus: Int): Boolean =
        InvisibleManager.canSeeOnline(targetUid, onlineStatus)

    /** Opens the chat with targetUid as a bottom sheet; finishCallback(true) once it is shown. */
    override fun showUnlockVideoChatDialog(
        context: Context, targetUid: Long, chatType: Int, extendData: String,
        finishCallback: ((Boolean) -> Unit)?
    ) {
        val activity = context as? FragmentActivity
        if (activity == null) {
            finishCallback?.invoke(false)
            return
        }
        ChatDialog().apply {
            sessionUid = targetUid
            chatUserType = chatType
        }.show(activity)
        finishCallback?.invoke(true)
    }

    override suspend fun getAllChatsUid(): List<Long>? =
        IMDataRepository.getIMLocalDataSource().fetchSessionWithUsers()?.map { it.session.sessionUid }

    override fun getAlreadyHeartBeatIds(): MutableLiveData<ArrayList<Long>> = alreadyHeartBeatIds

    override suspend fun getUserIntimacy(uid: Long): Long? =
        ChatRepository.getUserIntimacyMap(longArrayOf(uid))[uid]?.intimacy?.toLong()

    override suspend fun getUserIntimacyFor1v1(uid: Long): Long? = getUserIntimacy(uid)

    override suspend fun getUserIntimacyMap(targetUids: LongArray): MutableMap<Long, VelsanorNotice.UserIntimacy>? =
        ChatRepository.getUserIntimacyMap(targetUids).toMutableMap()

    override fun getUnreadIntimateSessionCount(): MutableLiveData<Int> {
        startCounters()
        return unreadIntimateSessionCount
    }

    override fun getUnreadSessionAndVisitorCount(): MutableLiveData<Int> {
        startCounters()
        return unreadSessionAndVisitorCount
    }

    override fun getUnreadSessionCount(): MutableLiveData<Int> {
        startCounters()
        return unreadSessionCount
    }

    override fun getUnreadNoticeCount(): MutableLiveData<Int> {
        startCounters()
        return unreadNoticeCount
    }

    override fun getUnreadAllCount(): MutableLiveData<Int> {
        startCounters()
        return unreadAllCount
    }

    override fun getVisitorLiveData(): MutableLiveData<VelsanorUser.GetRecentVisitorsTipsResp> {
        if (visitorLiveData.value == null && AuthModelHolder.isLogin) {
            ChatRepository.getRecentVisitorsTipsReq {
                // A failed query (null) leaves the visitors as they were.
                it ?: return@getRecentVisitorsTipsReq
                visitorLiveData.postValue(it)
                updateUnreadAll(visitorCount = it.size)
            }
        }
        return visitorLiveData
    }

    /** Feeds the unread counters from the database once the IM database can be opened. */
    private fun startCounters() {
        if (countersStarted || !AuthModelHolder.isLogin) return
        countersStarted = true
        GlobalScope.launch(Dispatchers.IO) {
            IMDataRepository.getSessionUnreadCountData()?.collect {
                unreadSessionCount.postValue(it ?: 0)
                updateUnreadAll(sessionCount = it ?: 0)
            }
        }
        GlobalScope.launch(Dispatchers.IO) {
            IMDataRepository.getIntimateSessionUnreadCountData()?.collect {
                unreadIntimateSessionCount.postValue(it ?: 0)
            }
        }
        GlobalScope.launch(Dispatchers.IO) {
            IMDataRepository.getUnreadNoticeCount()?.collect {
                unreadNoticeCount.postValue(it ?: 0)
                updateUnreadAll(noticeCount = it ?: 0)
            }
        }
    }

    private var lastSessionCount = 0
    private var lastVisitorCount = 0
    private var lastNoticeCount = 0

    private fun updateUnreadAll(
        sessionCount: Int = lastSessionCount,
        visitorCount: Int = visitorLiveData.value?.size ?: 0,
        noticeCount: Int = lastNoticeCount
    ) {
        lastSessionCount = sessionCount
        lastVisitorCount = visitorCount
        lastNoticeCount = noticeCount
        unreadSessionAndVisitorCount.postValue(sessionCount + visitorCount)
        unreadAllCount.postValue(sessionCount + visitorCount + noticeCount)
    }

    override fun queryGuardRankList(
        guardRank: IIMChatService.GuardRank, page: Int, size: Int,
        callback: (Boolean, ArrayList<Guard.GuardRankItem>, String) -> Unit
    ) {
        ChatRepository.queryGuardRankList(guardRank, page, size, callback)
    }

    override fun showSweetKissDialog(context: Context, targetUid: Long) {
        (context as? FragmentActivity)?.let { SweetKissDialog().setTargetUser(targetUid)?.show(it) }
    }

    /** IM gifts by id; the first call (or an empty cache) loads them from the gift service. */
    override fun getImCacheGiftListMap(): Map<Int, Any>? {
        if (imCacheGiftMap.isEmpty()) {
            Axis.getService(IGiftUIService::class.java)?.getGiftList(0L, 0L, IM_GIFT_CHANNEL,
                object : IDataCallback<List<GiftInfo>> {
                    override fun onDataLoaded(result: List<GiftInfo>) {
                        result.forEach { imCacheGiftMap[it.propsId] = it }
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        KLog.i(TAG, "getGiftList failed $errorCode $desc")
                    }
                })
        }
        return imCacheGiftMap
    }

    private fun getImCacheGiftMap(): Map<Int, GiftInfo> {
        getImCacheGiftListMap()
        return imCacheGiftMap
    }

    override fun getCountryKey(): String = ChatRepository.getCountryKey()

    override suspend fun clearInvisibleRelation() {
        InvisibleManager.clearInvisibleRelation()
    }

    override fun startTopicActivity(context: Context, from: Int) {
        TopicActivity.start(context, from)
    }

    override fun updateLocalUserStatusWhenGoOnline(uid: Long) {
        GlobalScope.launch(Dispatchers.IO) { updateLocalUserStatusWhenGoOnline(uid) }
    }

    override fun showTopicAudioEditDialog(context: Context) {
        (context as? FragmentActivity)?.let { RecordVoiceDialog().show(it) }
    }
}
