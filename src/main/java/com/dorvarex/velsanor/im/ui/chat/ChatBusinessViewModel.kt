/*
 * Holds the state of a one-to-one chat screen with the user in targetUid. It loads the stored
 * session, the partner's profile, relation, gift-lock, flipped-chat, intimacy, topic and guard
 * data, and exposes each through its own LiveData. Most loads start from initData, which must run
 * after targetUid is set. Database reads run on Dispatchers.IO and use postValue, while repository
 * callbacks assign LiveData values directly. Outgoing messages pass through sendMsg, which stamps
 * stranger and special-fate fields, hands off to IMDataRepository and reports the result through
 * reportMsgSent. The instance subscribes to SlyBus when built, so its MessageBinding handlers
 * refresh user, relation, topic and flipped-chat data, and it unsubscribes in onCleared.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.FindYouPrivilege.FlippedChat
import com.velsanor.proto.nano.FindYouPrivilege.GetFlippedChatConfigResp
import com.velsanor.proto.nano.FindYouPrivilege.QueryUserCouplesPResp
import com.velsanor.proto.nano.VelsanorLiveplay.GameplayAndActivityDetail
import com.velsanor.proto.nano.VelsanorNotice.CustomizeImTopicV1
import com.velsanor.proto.nano.VelsanorNotice.UnLockCouplesPUniCast
import com.velsanor.proto.nano.VelsanorNotice.UserIntimacy
import com.velsanor.proto.nano.VelsanorUser.GetTargetBusinessCardResp
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.velsanor.proto.relation.nano.Guard.GuardInviteConfig
import com.velsanor.proto.relation.nano.Guard.GuardRelation
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.AudioInfo
import com.dorvarex.velsanor.im.data.entity.FlippedInviteInfo
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.data.entity.VideoInfo
import com.dorvarex.velsanor.im.data.entity.info.GuardInviteInfo
import com.dorvarex.velsanor.im.data.event.RelationShipEvent
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.dorvarex.velsanor.im.impl.InvisibleManager
import com.dorvarex.velsanor.im.impl.InvisibleRepository
import com.dorvarex.velsanor.im.util.TopicReporter
import com.dorvarex.velsanor.im.util.span.FlippedChatTips
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UserInfoUpdateEvent
import com.syroren.im.Error
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.spf.proto.nano.SpfImdock.SendInviteImMsgResp
import com.yy.spf.proto.nano.SpfMission.MissionProgressMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.CommonPref
import kotlin.jvm.internal.Ref
import tv.athena.util.pref.PrefManager
import com.dorvarex.velsanor.im.data.getSessionWithUsers
import com.dorvarex.velsanor.im.data.getUserInfo
import com.dorvarex.velsanor.im.data.toggleTargetSessionTop
import com.dorvarex.velsanor.im.data.getMsgList
import com.dorvarex.velsanor.im.data.getGuardRelation

class ChatBusinessViewModel : ViewModel() {
    companion object {
        private const val TAG = "ChatBusinessViewModel"
    }

    /**
     * Asks the IM chat service for its cached gift map once and discards the result. It then
     * registers with SlyBus so the MessageBinding handlers below start receiving events; onCleared
     * undoes this registration.
     */
    init {
        initImCacheGiftList()
        SlyBus.subscribe(this)
    }

    var flippedChatLoaded = false

    /**
     * Collection job for the paged message flow. getMsgList cancels it before starting a new one,
     * so only one collector writes pagingMsgLiveData.
     */
    private var msgListJob: Job? = null

    /**
     * Filled by updateUser. snycUserCouplesPrivilege changes the same User object in place and
     * republishes it.
     */
    val userLiveData = MutableLiveData<User>()
    /**
     * Private and reassignable: initRelationStatus replaces it with the follow service's LiveData
     * for targetUid, and only isBlocked reads it.
     */
    private var blockStatusLiveData = MutableLiveData<Boolean>()

    val invisibleLiveData = MutableLiveData<Boolean>()

    val activityListLiveData = MutableLiveData<List<GameplayAndActivityDetail>>()

    val couplesPrivilegeLiveData = MutableLiveData<QueryUserCouplesPResp?>()

    val gameListLiveData = MutableLiveData<List<GameplayAndActivityDetail>>()

    /**
     * Starts locked, so the first checkGiftLock that gets past the exemptions asks the follow
     * service. Once a query returns false, the value is kept, and later checks answer false
     * without querying.
     */
    var giftLocked: Boolean = true // 送礼物锁定

    val flippedChatLiveData = MutableLiveData<FlippedChat?>()
    val intimacyLiveData = MutableLiveData<UserIntimacy>()

    val missionProgressLiveData = MutableLiveData<MissionProgressMsg?>()
    /**
     * Holds null until getSession posts. Several methods read the session from it and skip their
     * session work while it is empty.
     */
    val sessionLiveData = MutableLiveData<SessionWithUsers?>()
    val unlockCouplesLiveData = MutableLiveData<UnLockCouplesPUniCast>()
    val profileCardLiveData =
        MutableLiveData<GetTargetBusinessCardResp?>()
    /**
     * Cleared by the first successful send that reports a duration, so the entry-to-first-send
     * event fires at most once per instance.
     */
    private var firstSend = true

    val latestMsgLiveData = MutableLiveData<MsgWithUser?>()

    val sendMsgLiveData = MutableLiveData<MsgWithUser?>()

    val topicListLiveData = MutableLiveData<List<CustomizeImTopicV1>>()

    /**
     * Null means not loaded yet. getSessionSendMsgCount fills it once, and later calls reuse the
     * value.
     */
    val sessionSendMsgCountLiveData = MutableLiveData<Int?>(null)

    val pagingMsgLiveData = MutableLiveData<PagingData<MsgWithUser>?>()

    /**
     * Must be set before initData or any loader runs. Every query and message built here uses it,
     * and it is 0 until then.
     */
    var targetUid: Long = 0L

    private val freeMessageStatus = MutableLiveData<Boolean>()
    /**
     * Read-only view of freeMessageStatus, which sendMsg sets to true after each successful remote
     * send.
     */
    val freeMessageStatusLiveData: LiveData<Boolean>; get() = freeMessageStatus
    //used to send mate free message
    private var freeMessageTipPending = true

    /**
     * Set by getMsgList while no send has been counted. It stays 0 until then, and that keeps the
     * first-send duration event from firing.
     */
    private var enterTime = 0L

    val guardLiveData = MutableLiveData<GuardRelation>()

    /**
     * Read by payForVideoImMsg when it decides the paid-video flag.
     */
    var coupleActive = false

    /**
     * Chooses which analytics event reportMsgSent sends for each message.
     */
    var flippedChatOn = false

    /**
     * Last response cached by getFlippedChatConfig; it is null until that request returns.
     */
    var flippedChatConfig: GetFlippedChatConfigResp? = null

    /**
     * Copied onto every message that passes through sendMsg, as isSpecialFateSend.
     */
    var specialFateSend: Boolean = false

    /**
     * Cleared after a successful guard invite and never set back on this instance, so inviteGuard
     * then stops at its first check.
     */
    private var inviteAllowed: Boolean = true

    /**
     * Undoes the SlyBus registration made in init, so the MessageBinding handlers stop being
     * called for a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        SlyBus.unSubscribe(this)
    }

    /**
     * Loads the count only while the LiveData holds null, and a chat without a stored session
     * posts 0. Example: a session with sendMsgNum 3 posts 3, and later calls return the same
     * LiveData without a query.
     */
    fun getSessionSendMsgCount(): MutableLiveData<Int?> {
        if (sessionSendMsgCountLiveData.value == null) {
            viewModelScope.launch(Dispatchers.IO) {
                sessionSendMsgCountLiveData.postValue(
                    IMDataRepository.getSessionWithUsers(targetUid)?.session?.sendMsgNum ?: 0
                )
            }
        }
        return sessionSendMsgCountLiveData
    }

    fun isLogin() = AuthModelHolder.isLogin()

    /**
     * Runs only while sessionLiveData is empty. If no session is stored, null is posted, so the
     * next call queries again.
     */
    fun getSession() {
        if (sessionLiveData.value == null) {
            viewModelScope.launch(Dispatchers.IO) {
                val session = IMDataRepository.getSessionWithUsers(targetUid)
                // Opening the chat reads its messages.
                if (session != null && session.session.unReadNum > 0) {
                    // Zeroes the stored unread count first, then marks the session's messages read
                    // and sends receipts through the repository.
                    IMDataRepository.updateSessionColumn(session.session, arrayOf(Session::unReadNum.name), arrayOf<Any>(0))
                    IMDataRepository.readMsgAndReceipt(session)
                }
                sessionLiveData.postValue(session)
            }
        }
    }

    /**
     * Rebinds blockStatusLiveData and shows the cached invisibility state at once. It then starts
     * a server query on IO; this method writes only the cached value into invisibleLiveData, not
     * the query's result.
     */
    private fun initRelationStatus() {
        // Uses !!, so a missing follow service throws here.
        blockStatusLiveData = Axis.getService(IFollowService::class.java)!!.getBlockStatusData(targetUid)
        invisibleLiveData.setValue(InvisibleManager.isInvisibleToMe(targetUid))
        viewModelScope.launch(Dispatchers.IO) { InvisibleRepository.queryInvisibleStatus(listOf(targetUid)) }
    }

    /**
     * Inserts a first system message at most once per instance, and only when the partner counts
     * as female (gender 0 and userType not 2) and the current user is male. The pending flag is
     * cleared only after those checks pass. An early return for a null user, a male partner or a
     * non-male current user therefore lets a later call try again. With a loaded session, the
     * message is inserted only when sendMsgNum is 0; with no session loaded, it is always
     * inserted.
     */
    private fun sendMateFreeMessageTipNeed(user: User?) {
        if (freeMessageTipPending.not()) {
            return
        }
        val receiverFemale = if (user != null) {
            val isFe = user.gender == 0 && user.userType != 2
            // Recorded on the repository for every non-null user that reaches this point, before
            // the later checks decide whether a tip is needed.
            IMDataRepository.mFreeMessageRepository.receiverIsFemale = isFe
            isFe
        } else return
        if (!receiverFemale) {
            return
        }
        if (Axis.getService(IUserService::class.java)?.currentIsMale().isTrue().not()) {
            return
        }
        KLog.i("FreeMessageRepo", "i am male,other is female")
        if (sessionLiveData.value?.session != null) {
            sessionLiveData.value?.let {
                KLog.i("FreeMessageRepo", "session is not empty,without chat")
                freeMessageTipPending = false
                if (it.session.sendMsgNum != 0) return
                viewModelScope.launch(Dispatchers.IO) {
                    IMDataRepository.mFreeMessageRepository.insertFirstSystemMsg(targetUid)
                }
            }

        } else {
            KLog.i("FreeMessageRepo", "session is empty")
            freeMessageTipPending = false
            viewModelScope.launch(Dispatchers.IO) {
                IMDataRepository.mFreeMessageRepository.insertFirstSystemMsg(targetUid)
            }
        }
    }

    /**
     * Entry point after targetUid is set. The placeholder header message goes into sendMsgLiveData
     * first, and then the session and user loads start. Steps that need the partner's profile
     * (couples privilege, activities, the free-message tip, the guard relation) run only in the
     * updateUser callback, after userLiveData holds the user.
     */
    fun initData() {
        Msg(targetUid).let {
            it.msgType = MsgType.EMPTYHEADER
            sendMsgLiveData.value = MsgWithUser(it, null)
        }
        getSession()
        updateUser(IUserService.DataType.ALL_INFO) {
            KLog.i("updateUser", "updateUser $it")
            snycUserCouplesPrivilege()
            queryIMActivities(true)
            sendMateFreeMessageTipNeed(it)
            initGuardRelation()
        }
        initRelationStatus()
        // Runs before the user load returns. While userLiveData is still empty and the current
        // user is known, the null partner gender differs from the current gender, so this call
        // returns early without querying.
        checkGiftLock()
        // Flipped-chat data and config are fetched only when the remote switch FLIPPED_CHAT_OPEN
        // equals 1.
        if (AppConfigV2.getInt(AppConfigKey.FLIPPED_CHAT_OPEN) == 1) {
            getFlippedChat()
            getFlippedChatConfig()
        }
        getTopicList()
        Axis.getService(IVideoChatService::class.java)?.fetchHasFreeVideoTime()
    }

    /**
     * Fetches the profile on IO, then on the main thread stores it in userLiveData before running
     * the callback, so the callback can read userLiveData. A null result leaves both untouched,
     * and the callback does not run.
     */
    fun updateUser(
        type: IUserService.DataType = IUserService.DataType.BASE_VIP_INFO,
        function: ((User) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = ChatRepository.getUserInfo(targetUid, type)
            if (user != null) {
                withContext(Dispatchers.Main) {
                    userLiveData.value = user
                    function?.invoke(user)
                }
            }
        }
    }

    /**
     * Refreshes the full profile only for updates about targetUid; other uids are ignored.
     */
    @MessageBinding
    fun onUserInfoUpdateEvent(event: UserInfoUpdateEvent) {
        KLog.i(TAG, "UserInfoUpdateEvent ${event.uid}")
        if (event.uid == targetUid) {
            updateUser(IUserService.DataType.ALL_INFO)
        }
    }

    /**
     * Publishes the flipped-chat state and syncs the session's isFlipped column from it. It is
     * also called after openFlippedChat succeeds and when a unicast notice arrives.
     */
    fun getFlippedChat() {
        ChatRepository.getFlippedChat(targetUid) {
            flippedChatLiveData.value = it
            updateFlippedSessionState(it)
        }
    }

    // 按蜜约结束时间同步会话的翻转状态
    internal fun updateFlippedSessionState(chat: FlippedChat?) {
        // Does nothing unless the switch equals 1. A null chat counts as endTime 0 and so is
        // inactive. Example: endTime 1,000 with a current time of 900 gives active true. The
        // column is written only when the stored isFlipped differs, and only if the session is
        // already loaded.
        if (AppConfigV2.getInt(AppConfigKey.FLIPPED_CHAT_OPEN) == 1) {
            val endTime =
                chat?.endTime ?: 0L
            val flippedActive: Boolean =
                endTime > Axis.getService(IUserService::class.java)!!.getNowTime()
            sessionLiveData?.value?.session?.let {
                if (it.isFlipped != flippedActive)
                    IMDataRepository.updateSessionColumn(
                        it,
                        arrayOf(Session::isFlipped.name),
                        arrayOf(flippedActive)
                    )
            }
        }
    }

    /**
     * Caches the response in flippedChatConfig before passing it on, so later readers see it even
     * when no callback is given.
     */
    fun getFlippedChatConfig(function: ((GetFlippedChatConfigResp?) -> Unit)? = null) {
        ChatRepository.getFlippedChatConfig(targetUid) {
            flippedChatConfig = it
            function?.invoke(it)
        }
    }

    /**
     * Loads only while intimacyLiveData is empty, on viewModelScope's default dispatcher. When the
     * partner's entry is found, it is published. If the session is loaded, the session's
     * intimateValue column is rewritten whenever it differs from intimacy converted to Int.
     * Example: stored 10 and intimacy 12 writes 12, while equal values skip the write. A missing
     * map or entry leaves the LiveData empty, so the next call retries.
     */
    fun getUserIntimacy(): MutableLiveData<UserIntimacy> {
        if (intimacyLiveData.value == null) {
            viewModelScope.launch {
                ChatRepository.getUserIntimacyMap(longArrayOf(targetUid))?.get(targetUid)
                    ?.let {
                        intimacyLiveData.value = it
                        sessionLiveData.value?.session?.let { session ->
                            intimacyLiveData.value?.let { userIntimacy ->
                                if (session.intimateValue != userIntimacy.intimacy.toInt()) {
                                    IMDataRepository.updateSessionColumn(
                                        session,
                                        arrayOf(Session::intimateValue.name),
                                        arrayOf(userIntimacy.intimacy.toInt())
                                    )
                                }
                            }
                        }
                    }

            }
        }
        return intimacyLiveData
    }


    /**
     * Only a current user with gender 0 loads topics, and nothing happens when the current user is
     * unknown. The request passes 1 and the maximum count from IM_TOPICLIST_MAXNUM. A null
     * response or missing topics publishes an empty list.
     */
    private fun getTopicList() {
        getCurrentUserInfo()?.let {
            if (it.gender == 0) {
                ChatRepository.queryCustomizeImTopicListV1(
                    1,
                    AppConfigV2.getInt(AppConfigKey.IM_TOPICLIST_MAXNUM)
                ) { resp ->
                    topicListLiveData.value =
                        resp?.topics?.toList() ?: mutableListOf<CustomizeImTopicV1>()
                }
            }
        }
    }

    /**
     * Same rule as updateFlippedSessionState: active only while endTime is later than the user
     * service's current time. With no chat loaded, it is inactive.
     */
    fun isFlippedChatActive(): Boolean {
        val endTime = flippedChatLiveData?.value?.endTime ?: 0L
        return endTime > Axis.getService(IUserService::class.java)!!.getNowTime()
    }

    /**
     * Toggles the block state: a blocked partner is unblocked, and any other partner is blocked.
     */
    fun onFollowClicked(context: Context) {
        if (isBlocked()) {
            unblockUser(context)
        } else {
            blockUser(context)
        }
    }

    /**
     * 领取礼物收益
     */
    fun receiveAllGift(recieveGiftFrom: String = "1") {
        // Passes null for the second argument and forwards the source string, which defaults to
        // "1".
        IMDataRepository.recieveAllGift(targetUid, null, recieveGiftFrom)
    }

    fun receiveImChatIncome() {
        IMDataRepository.recieveImChatIncome(targetUid)
    }

    /**
     * Deducts the paid video message by its record id and sender. The callback receives the same
     * msg instance, updated in place.
     */
    fun payForVideoImMsg(msg: Msg, callback: (Msg) -> Unit) {
        ChatRepository.deduceVideoImIncome(
            msg.paidVideoRecordData?.videoMsgRecordId ?: 0L,
            msg.senderUid,
            { resp ->
                val code = resp?.code?.toInt() ?: -1
                KLog.i(TAG, "payForVideoImMsg code $code")
                callback(msg.apply {
                    // The paid flag stays set only when the response is null or isPay is not 1.
                    // A missing record id is sent as 0.
                    if (resp?.isPay?.toInt() == 1 && coupleActive) {
                        paidVideoRecordData?.needShowVideoPaidFlag = false
                    } else {
                        paidVideoRecordData?.needShowVideoPaidFlag = resp?.isPay?.toInt() != 1
                    }
                })
            }
        )
    }


    /** Downloads the whole history with the partner, newest first, in place of the stored one; no limit is given. */
    fun downloadChatHistory(function: ((Int?) -> Unit)?) {
        // Int.MAX_VALUE as the page size means the paging in queryHistoryImReq stops only on an
        // empty batch. The IntRef is also handed to the callback object. Paging starts from the
        // current wall-clock time, and any request error reports -1.
        val maxDownloadHistoryNum = Ref.IntRef().apply { element = Int.MAX_VALUE }
        queryHistoryImReq(mutableListOf(), maxDownloadHistoryNum.element, System.currentTimeMillis(),
            DownloadChatHistoryCallback(this, function, maxDownloadHistoryNum)) { function?.invoke(-1) }
    }


    /**
     * 获取最新消息内容
     */
    private fun queryHistoryImReq(
        array: MutableList<Msg>,
        pageSize: Int,
        timeStamp: Long,
        function: ((List<Msg>) -> Unit)?,
        errorFunction: ((Error) -> Unit)?
    ) {
        // Each batch is appended to the shared array, and the next request uses the last message's
        // insertTime as its timestamp. Example: pageSize 50 with batches of 20: after two batches
        // the size is 40, so a third is fetched, and at 60 the callback receives all 60. An empty
        // batch ends the loop with whatever has been collected. An error in any round goes only to
        // errorFunction, and the collected messages are not delivered.
        ChatRepository.queryHistoryImReq(targetUid, timeStamp, "", {
            KLog.i(TAG, "queryHistoryImReq ${it.size} timeStamp${timeStamp}")
            array.addAll(it)
            if (it.isNotEmpty() && array.size < pageSize) {
                val lastSession = it.lastOrNull()!!
                queryHistoryImReq(array, pageSize, lastSession.insertTime, function, errorFunction)
            } else {
                function?.invoke(array)
            }
        }, errorFunction)
    }

    /**
     * 拉黑用户
     */
    fun blockUser(context: Context) {
        // On success, an analytics event carrying targetUid is sent; failure is ignored.
        Axis.getService(IFollowService::class.java)?.block(
            true,
            targetUid,
            0L,
            context,
            object : IDataCallback<Boolean> {
                override fun onDataLoaded(t: Boolean) {
                    Axis.getService(IHiido::class.java)?.sendEvent("21001", "0005", "$targetUid", "", "3")
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                }

            }
        )
    }

    /**
     * 解除拉黑用户
     */
    fun unblockUser(context: Context, function: (() -> Unit)? = null) {
        // The callback runs only on success; failures are silent.
        Axis.getService(IFollowService::class.java)?.block(
            false,
            targetUid,
            0L,
            context,
            object : IDataCallback<Boolean> {
                override fun onDataLoaded(t: Boolean) {
                    function?.invoke()
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                }
            }
        )
    }

    /**
     * 是否已经拉黑用户
     */
    fun isBlocked(): Boolean {
        // A null block state counts as not blocked.
        return blockStatusLiveData.value != null && blockStatusLiveData.value!!
    }

    /**
     * 拉取情侣特权信息
     */
    fun snycUserCouplesPrivilege(): MutableLiveData<QueryUserCouplesPResp?> {
        // Reads privilege entries keyed by uid from pInfoMap. In each entry's list, pType 1 gives
        // the avatar icon and pType 2 the bubble icon, and a later item of the same type overrides
        // an earlier one. The current user's icons go to the user service. The partner's icons are
        // applied to the loaded User, which is stored and republished only when either icon
        // changed. A failed response, or one without pInfoMap, publishes null.
        ChatRepository.queryUserCouplesPrivilege(targetUid) { rsp ->
            if (rsp != null && rsp.code == 0 && rsp.pInfoMap != null) {
                // The entries under keys 2 and 1 are read here only for the log line.
                val chatBubble = rsp?.pInfoMap?.get(2L)
                val avatarBorder = rsp?.pInfoMap?.get(1L)

                KLog.i(TAG, "chatBubble = $chatBubble , avatar = $avatarBorder")

                // 更新自己的信息
                val userService = Axis.getService(IUserService::class.java)
                if (userService != null) {
                    val curUser = userService.getCurrentUserInfo()
                    if (curUser != null) {
                        var bubbleIcon = ""
                        var avatarIcon = ""
                        // A uid with no entry leaves both icons empty, so the update clears any
                        // earlier privilege icons.
                        rsp.pInfoMap[curUser.uid]?.let {
                            if (it.pInfoList != null) {
                                for (pInfo in it.pInfoList) {
                                    if (pInfo.pType == 1) {
                                        avatarIcon = pInfo.icon
                                    } else if (pInfo.pType == 2) {
                                        bubbleIcon = pInfo.icon
                                    }
                                }
                            }
                        }
                        userService.updatePrivilegeInfo(
                            curUser.uid,
                            bubbleIcon,
                            avatarIcon
                        )
                    }
                }

                // 更新目标用户信息
                userLiveData.value?.apply {
                    // The old values decide whether the database write and the republish are
                    // needed. With no partner loaded, the partner is not updated.
                    val oldAvatar = privilegeAvatar
                    val oldBubble = privilegeBubble
                    var bubbleIcon = ""
                    var avatarIcon = ""
                    rsp.pInfoMap[uid]?.let {
                        if (it.pInfoList != null) {
                            for (pInfo in it.pInfoList) {
                                if (pInfo.pType == 1) {
                                    avatarIcon = pInfo.icon
                                } else if (pInfo.pType == 2) {
                                    bubbleIcon = pInfo.icon
                                }
                            }
                        }
                    }
                    privilegeAvatar = avatarIcon
                    privilegeBubble = bubbleIcon
                    if (oldAvatar != privilegeAvatar || oldBubble != privilegeBubble) {
                        KLog.i(TAG, "update user privilege avatar = $privilegeAvatar, privilege bubble = $privilegeBubble")
                        IMDataRepository.insertUser(arrayOf(this))
                        userLiveData.setValue(this)
                    }
                }
                // Published after both updates, so observers see the response only after user data
                // has been refreshed.
                couplesPrivilegeLiveData.value = rsp
            } else {
                couplesPrivilegeLiveData.value = null
            }
        }
        return couplesPrivilegeLiveData
    }

    /**
     * 拉取聊天页面展示的活动列表
     */
    fun queryIMActivities(isKicoClient: Boolean): MutableLiveData<List<GameplayAndActivityDetail>> {
        // Queries only when the flag is true and returns the same LiveData either way. It passes 1
        // here, while queryIMGames passes 2. A failed response publishes an empty list.
        if (isKicoClient) {
            ChatRepository.queryIMGames(1) { resp ->
                if (resp != null && resp.code == 0) {
                    activityListLiveData.value = resp.details.toList()
                } else {
                    activityListLiveData.value = ArrayList()
                }
            }
        }
        return activityListLiveData
    }

    /**
     * 拉取聊天页面展示的游戏玩法列表
     */
    fun queryIMGames(): MutableLiveData<List<GameplayAndActivityDetail>> {
        // Starts a fresh request on each call. Any failure publishes an empty list, so observers
        // always receive a list.
        ChatRepository.queryIMGames(2) { resp ->
            if (resp != null && resp.code == 0) {
                gameListLiveData.value = resp.details.toList()
            } else {
                gameListLiveData.value = ArrayList()
            }
        }
        return gameListLiveData
    }

    /**
     * 检查礼物和喊约锁定状态
     */
    fun checkGiftLock(function: ((Boolean) -> Unit)? = null) {
        // Checks run in this order: the current user's exemptions, then the cached unlocked state,
        // then a query to the follow service. When the current user is unknown, both exemptions
        // are skipped.
        getCurrentUserInfo()?.let {
            // 当前用户 userType 为 4 且为女性时不锁定
            if (it.userType == 4 && it.gender == 0) {
                function?.invoke(false)
                return
            }
            // 对方信息缺失或性别与自己不同时不锁定
            if (userLiveData.value?.gender != it.gender) {
                function?.invoke(false)
                return
            }
        }
        // Once unlocked, the state is reused without asking again.
        if (!giftLocked) {
            function?.invoke(giftLocked)
            return
        }
        Axis.getService(IFollowService::class.java)?.getGiftLockStatusData(
            AuthModelHolder.getUid(),
            targetUid,
            object : IDataCallback<Boolean> {
                override fun onDataLoaded(t: Boolean) {
                    t.let {
                        KLog.i(TAG, "getGiftLockStatusData result = $it")
                        giftLocked = it
                        function?.invoke(giftLocked)
                    }
                }

                // On failure, the caller is told unlocked, but giftLocked keeps its value, so the
                // next call queries again.
                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    function?.invoke(false)
                }

            }
        )
    }


    /**
     * Returns as soon as the coroutine is launched, and the toggle runs later in viewModelScope.
     * Only a successful toggle updates invisibleLiveData, with status 1 mapping to true.
     */
    suspend fun setInvisibleReq(uid: Long, status: Int) {
        viewModelScope.launch {
            val toggle = InvisibleManager.toggleInvisible2User(uid, status)
            if (toggle) {
                invisibleLiveData.value = status == 1
            }
        }
    }


    /**
     * On a non-null response, builds an invite message, applies the same stranger count rule as
     * sendMsg and hands the message to the repository directly. So specialFateSend,
     * freeMessageStatus and reportMsgSent are not involved. The callback receives the response
     * even when it is null.
     */
    fun sendInviteImMsg(function: ((SendInviteImMsgResp?) -> Unit)?) {
        ChatRepository.sendInviteImMsg(targetUid) {
            if (it != null) {
                Msg(targetUid).apply {
                    flippedInviteInfo = FlippedInviteInfo().covertFromPb(it)
                    sessionLiveData?.value?.session?.let {
                        val isStrangerSend =
                            if (!(it.intimateValue > 0 || it.recieveMsgNum > 0 || it.hasRecieveReply == 1)) it.sendMsgNum else 0
                        receiverNotReplyMsgNum = isStrangerSend
                    }
                    IMDataRepository.sendMsg(this, true)
                }
            }
            function?.invoke(it)
        }
    }

    /**
     * One preference key serves all chats, so closing the banner in one chat hides it in the
     * others until the cooldown passes.
     */
    fun closeBanner() {
        val closeTime = System.currentTimeMillis()
        CommonPref.instance().putLong("close_banner_time", closeTime)
    }

    /**
     * System users (userType 2) never see the banner. Otherwise it shows when it was never closed,
     * or when the time since closing reaches IM_BANNER_COOLING_TIME seconds. Example: a cooldown
     * of 3600 gives 3,600,000 ms, so a banner closed 3,000,000 ms ago stays hidden.
     */
    fun shouldShowBanner(): Boolean {
        val isSystem = userLiveData.value?.userType == 2
        KLog.i(TAG, "user type = ${userLiveData.value?.userType}")
        if (isSystem) {
            KLog.i(TAG, "system user no need to show banner, ignored.")
            return false
        }
        val closeTime =
            CommonPref.instance().getLong("close_banner_time", 0L)
        if (closeTime > 0) {
            val deltaTime = System.currentTimeMillis() - closeTime
            KLog.i(TAG,
                "close time = $closeTime , delta time = $deltaTime")
            if (deltaTime >= AppConfigV2.getInt(AppConfigKey.IM_BANNER_COOLING_TIME)
                    .times(1000)
            ) {
                return true
            }
        } else {
            return true
        }
        return false
    }

    fun fetchProfileCardInfo() {
        // The local copy keeps the logged value and the requested value the same. The response
        // goes straight into profileCardLiveData, null included.
        val targetUid = targetUid
        KLog.i(TAG, "fetchProfileCardInfo targetUid = $targetUid.")
        Axis.getService(IUserService::class.java)?.fetchProfileCardInfo(targetUid) {
            profileCardLiveData.value = it
        }

        // Both report events fire on every call, whether or not the fetch succeeds.
        TopicReporter.reportEvent30700()
        TopicReporter.reportEvent52001()
    }

    fun openFlippedChat(function: ((Int?) -> Unit)?) {
        // Success refreshes the flipped chat and passes the response code; failure passes the
        // error code. Either way the caller receives one Int.
        ChatRepository.openFlippedChat(targetUid, object : IDataCallback<com.velsanor.proto.nano.FindYouPrivilege.OpenFlippedChatResp> {
            override fun onDataLoaded(t: com.velsanor.proto.nano.FindYouPrivilege.OpenFlippedChatResp) {
                getFlippedChat()
                function?.invoke(t.code)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                function?.invoke(errorCode)
            }
        })
    }

    /**
     * Starts a fresh request on each call and returns the shared LiveData at once.
     */
    fun getFlippedMissionProgressInfo(): MutableLiveData<MissionProgressMsg?> {
        ChatRepository.getFlippedMissionProgressInfo(targetUid) {
            missionProgressLiveData.value = it
        }
        return missionProgressLiveData
    }

    @MessageBinding
    fun handlerRelationShip(event: RelationShipEvent) {
        KLog.i(TAG, "handlerRelationShip event ${event.notice}")
        // Any relationship event rebuilds the relation state for targetUid; the event's content is
        // only logged.
        initRelationStatus()
    }

    @MessageBinding
    fun onTopicRefreshEvent(event: TopicRefreshEvent) {
        // Reloads topics through getTopicList, so the same gender gate applies.
        getTopicList()
    }

    /**
     * 开始蜜约通知
     */
    @MessageBinding
    fun openFlippedChatNotice(data: UnicastMessage) {
        // Each UnicastMessage this handler receives triggers a refresh without the payload being
        // inspected. tryCatch keeps an exception thrown by getFlippedChat from leaving the
        // handler.
        TryCatchUtils.tryCatch({
            getFlippedChat()
        })
    }

    fun initImCacheGiftList() {
        // The returned map is not kept here; getImCacheGiftMap asks the service again.
        Axis.getService(IIMChatService::class.java)?.getImCacheGiftListMap()
    }

    fun sendRandomTopic(topic: CustomizeImTopicV1) {
        //0: 语音
        //1: 图片
        //2: 视频
        val type = Random().nextInt(2)
        when (type) {
            0 -> {
                sendTemplateAudio(topic)
            }
            1 -> {
                sendTemplatePic(topic)
            }
            2 -> {
                sendTemplateVideo(topic)
            }
            else -> {
            }
        }
        if (type != 0) {
            sendTemplateAudio(topic)
        }
        if (type != 1) {
            sendTemplatePic(topic)
        }
        if (type != 2) {
            sendTemplateVideo(topic)
        }
        sendTemplateText(topic)
    }


    private fun sendTemplateText(v: CustomizeImTopicV1) {
        // Empty template fields are skipped. Each template message is marked isFromTopic and sent
        // remotely with its own success and error callbacks.
        if (v.textTopic.isNotEmpty()) {
            val msg = Msg(targetUid).apply {
                textInfo = TextInfo(v.textTopic)
                isFromTopic = true
            }
            sendMsg(msg, true, TemplateTextSendSuccess, TemplateTextSendError)
        }
    }

    private fun sendTemplateAudio(v: CustomizeImTopicV1) {
        if (v.audioTopic.isNotEmpty()) {
            val msg = Msg(targetUid).apply {
                audioInfo =
                    AudioInfo(v.audioTopic, v.audioDuration, true)
                isFromTopic = true
            }
            sendMsg(msg, true, TemplateAudioSendSuccess, TemplateAudioSendError)
        }
    }

    private fun sendTemplatePic(v: CustomizeImTopicV1) {
        if (v.picTopic.isNotEmpty()) {
            val msg = Msg(targetUid).apply {
                // The same url is passed as both image fields.
                imageInfo = ImageInfo(v.picTopic, v.picTopic, v.picWidth, v.picHeight)
                isFromTopic = true
            }
            sendMsg(msg, true, TemplatePicSendSuccess, TemplatePicSendError)
        }
    }

    private fun sendTemplateVideo(v: CustomizeImTopicV1) {
        if (v.videoTopic.isNotEmpty()) {
            val msg = Msg(targetUid).apply {
                // The url fills both of the first two fields, followed by the cover and the size.
                videoInfo = VideoInfo(
                    v.videoTopic,
                    v.videoTopic,
                    v.videoCover,
                    v.videoWidth,
                    v.videoHeight
                )
                isFromTopic = true
            }
            sendMsg(msg, true, TemplateVideoSendSuccess, TemplateVideoSendError)
        }
    }


    fun sendMsg(
        msg: Msg,
        isRemote: Boolean? = false,
        function: ((Msg) -> Unit)? = null,
        errorFunction: ((Error) -> Unit)? = null
    ) {
        KLog.i(TAG, "sendMsg msg isRemote$isRemote")
        // isRemote is nullable, and only true counts as remote. For remote sends, the
        // receiver-not-replied count is stamped from the loaded session: sendMsgNum while the
        // partner shows no intimacy, no received message and no reply, otherwise 0. Example:
        // intimateValue 0, recieveMsgNum 0, hasRecieveReply 0 and sendMsgNum 3 give 3, while one
        // received message gives 0.
        if (isRemote == true) {
            sessionLiveData.value?.session?.let {
                val isStrangerSend =
                    if (!(it.intimateValue > 0 || it.recieveMsgNum > 0 || it.hasRecieveReply == 1)) it.sendMsgNum else 0
                msg.receiverNotReplyMsgNum = isStrangerSend
            }
        }
        msg.isSpecialFateSend = specialFateSend
        // Success on a remote send sets freeMessageStatus to true and reports the send; a local
        // success only runs the callback. Failure is reported with its error code, remote or not.
        IMDataRepository.sendMsg(msg, isRemote, {
            if (isRemote == true) {
                freeMessageStatus.setValue(true)
                reportMsgSent(it)
            }
            function?.invoke(it)
        }, {
            reportMsgSent(msg, it.code)
            errorFunction?.invoke(it)
        })
    }

    fun toggleTargetSessionTop(uid: Long, isRemoteTop: Boolean) {
        viewModelScope.launch {
            ChatRepository.toggleTargetSessionTop(uid, isRemoteTop)
        }
    }

    suspend fun toggleInvisible() {
        // Requests the opposite of the current state: not invisible (false or null) sends 1, and
        // invisible sends 0.
        setInvisibleReq(targetUid, if (invisibleLiveData.value.isTrue().not()) 1 else 0)
    }

    /**
     * An integer of 0 means success, and any other value is an error code, with null also reported
     * as a failure. With flippedChatOn, one event carries a role value from the current userType:
     * 1 maps to 1, 4 to 2 and anything else to 3. Otherwise, a property set carries the receiver,
     * platform code, both genders, message type and result. key6 holds the code only for failures.
     */
    fun reportMsgSent(message: Msg, integer: Int? = 0) {
        if (flippedChatOn) {
            Axis.getService(IHiido::class.java)?.sendEvent(
                "30901",
                "0005",
                "${
                    if (getCurrentUserInfo()?.userType == 1) {
                        1
                    } else {
                        if (getCurrentUserInfo()?.userType == 4) {
                            2
                        } else {
                            3
                        }
                    }
                }"
            )
        } else {
            //消息发送量
            val property = Property().apply {
                putString(
                    "key1",
                    message.recieveUid.toString()
                )
                putString("key2", "${getPlatformCode()}")
                putString(
                    "key3",
                    "${getCurrentUserInfo()?.gender}_${userLiveData.value?.gender}"
                )
                putString(
                    "key4",
                    message.msgType.value
                )
                putString("key5", if (integer == 0) "1" else "2")
                if (integer != 0) {
                    putString("key6", integer?.toString())
                }
                putString("key7", "2")
            }
            Axis.getService(IHiido::class.java)
                ?.sendEvent("20603", "0002", property)
        }

        // The entry-to-first-send time is reported once per instance, only for a successful send
        // after getMsgList has set enterTime. Example: entering at 10,000 ms and sending at 25,500
        // ms gives 15 seconds, because the division truncates.
        if (integer == 0) {
            // 首次发送统计
            if (firstSend && enterTime > 0) {
                firstSend = false
                val duration = (System.currentTimeMillis() - enterTime) / 1000
                Axis.getService(IHiido::class.java)
                    ?.sendEvent(
                        "20603",
                        "0034",
                        AuthModelHolder.getUid().toString(),
                        targetUid.toString(),
                        duration.toString()
                    )
            }
        }

    }

    /**
     * Returns 5 for a system partner (userType 2) and 4 otherwise, including when the partner is
     * not loaded yet.
     */
    fun getPlatformCode(): Int {
        return userLiveData?.value?.let {
            if (it.userType == 2) {
                return@let 5
            } else
                4
        } ?: 4
    }

    fun getCurrentUserInfo(): UserInfo? {
        return Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
    }

    /**
     * Returns an empty map when the service is missing or has nothing cached; otherwise the
     * service's map is cast and returned.
     */
    private fun getImCacheGiftMap(): MutableMap<Int, GiftInfo> {
        return if (Axis.getService(IIMChatService::class.java)?.getImCacheGiftListMap()
                .isNullOrEmpty().not()
        ) Axis.getService(IIMChatService::class.java)?.getImCacheGiftListMap() as MutableMap<Int, GiftInfo>
        else mutableMapOf()
    }

    fun getMsgList(): MutableLiveData<PagingData<MsgWithUser>?> {
        // Restarts collection on each call. enterTime is refreshed on every call until the first
        // successful send is counted, so reloading the list before sending moves the start time.
        msgListJob?.cancel()
        msgListJob = viewModelScope.launch {
            if (firstSend) {
                enterTime = System.currentTimeMillis()
            }
            // cachedIn keeps loaded pages across new collectors within this job's scope.
            // collectLatest drops a pending emission when a newer one arrives.
            ChatRepository.getMsgList(targetUid).cachedIn(this).collectLatest {
                pagingMsgLiveData.value = it
            }
        }
        return pagingMsgLiveData
    }

    fun getGiftInfo(giftId: Int): GiftInfo? {
        // Null when the gift id is not in the cached map; inviteGuard refuses the invite in that
        // case.
        return getImCacheGiftMap()[giftId]
    }

    /**
     * Sends at most one system tip per week for each pair of partner and current uid, keyed in
     * preferences by both uids. A current user with gender 1 gets the expired-chat tip and anyone
     * else the invite tip, both built from the partner's nickname, which is empty when missing.
     * When the partner is not loaded, it is fetched first; if that fetch returns null, nothing is
     * sent and no time is stored.
     */
    fun sendIntimateExpiredMsg() {
        val lastExpireTime =
            PrefManager.instance()?.getLong(
                "flipped_chat_expire$targetUid${AuthModelHolder.getUid()}", 0L
            ) ?: 0L

        // Captured before any fetch, so the stored time is the check time, not the send time.
        val now = Axis.getService(IUserService::class.java)!!.getNowTime()
        // 一周内不可重复发送
        if (Axis.getService(IUserService::class.java)!!.getNowTime() - lastExpireTime >= 7 * 24 * 3600 * 1000) {
            if (userLiveData.value == null) {
                updateUser {
                    Msg(targetUid).apply {
                        val currentGender = getCurrentUserInfo()?.gender == 1
                        val name =
                            userLiveData.value?.nickname ?: ""
                        this.systemMsgInfo = if (currentGender)
                            SystemMsgInfo(
                                "",
                                FlippedChatTips.buildExpiredChatTip(
                                    name
                                )
                            )
                        else SystemMsgInfo(
                            "",
                            FlippedChatTips.buildInviteChatTip(
                                name
                            )
                        )
                        // sendMsg is called with isRemote false, so no stranger count is stamped
                        // and success is not reported. The time is saved right after the call,
                        // without waiting for the result.
                        sendMsg(this)
                        PrefManager.instance()?.putLong(
                            "flipped_chat_expire$targetUid${AuthModelHolder.getUid()}",
                            now
                        )
                    }
                }
            } else {
                Msg(targetUid).apply {
                    val currentGender = getCurrentUserInfo()?.gender == 1
                    val name =
                        userLiveData.value?.nickname ?: ""
                    this.systemMsgInfo = if (currentGender)
                        SystemMsgInfo(
                            "",
                            FlippedChatTips.buildExpiredChatTip(
                                name
                            )
                        )
                    else
                        SystemMsgInfo(
                            "",
                            FlippedChatTips.buildInviteChatTip(
                                name
                            )
                        )
                    sendMsg(this)
                    PrefManager.instance()?.putLong(
                        "flipped_chat_expire$targetUid${AuthModelHolder.getUid()}",
                        now
                    )
                }
            }
        }
    }

    private fun initGuardRelation() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the guard relation on IO and posts whatever the repository returns.
            guardLiveData.postValue(ChatRepository.getGuardRelation(targetUid))
        }
    }

    fun observeFreeVideoTime(owner: LifecycleOwner, observer: Observer<Boolean>) {
        // Nothing is attached when the video chat service is missing.
        Axis.getService(IVideoChatService::class.java)?.hasFreeVideoTime().let {
            it?.observe(owner, observer)
        }
    }

    fun hasFreeVideoTime(): Boolean {
        // False when the service or its value is missing.
        return Axis.getService(IVideoChatService::class.java)?.hasFreeVideoTime()?.value ?: false
    }

    /** Marks this chat's session as not guarded. */
    fun clearGuardStatus() {
        IMDataRepository.upDataGuardStatus(arrayListOf(targetUid), false)
    }

    fun inviteGuard(guardInfo: GuardInviteConfig?) {
        // Checks run in order: the per-instance invite flag, a null config, then whether the
        // config's gift is in the IM gift cache. Each failure shows a toast and sends nothing.
        // Once the server accepts, an invite message holding the guard time and the gift with its
        // count is sent remotely, and further invites on this instance are refused. A rejection
        // shows the server's description.
        if (!inviteAllowed) {
            ToastUtil.showToast("一天只能发起一次邀请，明天再来吧")
            return
        }
        if (guardInfo == null) {
            ToastUtil.showToast("邀请失败")
            return
        }
        val giftInfo = getGiftInfo(guardInfo.giftId.toInt())
        if (giftInfo == null) {
            ToastUtil.showToast("邀请失败")
            KLog.i(TAG, "invite guard find gift fail")
            return
        }
        KLog.i(TAG, "invite guard $guardInfo")
        ChatRepository.inviteGuard(targetUid) { result: Boolean, desc: String ->
            if (result) {
                //发送给对方邀请信息
                val msg = Msg(targetUid).apply {
                    val time = guardInfo.guardTime
                    val imGiftInfo = IMGiftInfo().convertFromPb(giftInfo, guardInfo.giftCount)
                    this.guardInviteInfo = GuardInviteInfo(time.toInt(), imGiftInfo)
                }
                sendMsg(msg, true)
                inviteAllowed = false
            } else {
                ToastUtil.showToast(desc)
            }
        }
    }
}
