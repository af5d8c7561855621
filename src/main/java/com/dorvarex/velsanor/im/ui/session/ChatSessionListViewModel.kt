/*
 * Backs the chat session list screen by exposing LiveData for the paged sessions, a filtered copy
 * of them, banners, recent visitors, the intimate-session count, masked-user prompts and the
 * high-potential entrance. It fills them from ChatRepository and IMDataRepository, mostly in IO
 * coroutines on viewModelScope. getSessionListData streams paging snapshots into
 * updateSessionPagingData, and applyIntimateFilter derives filteredSessionLiveData from the stored
 * pagingData. Login, logout and server unicasts arrive through SlyBus; they update intimacy
 * values, the recommended uid list and guard status. Guard relations are fetched page by page
 * through a chain of callbacks that share the page counters, and timestamp fields throttle the
 * intimacy status sync and the masked-user check.
 */
package com.dorvarex.velsanor.im.ui.session

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.event.LocalLogoutMessage
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.ui.session.data.IMBannerData
import com.dorvarex.velsanor.im.ui.session.data.UnresponseData
import com.dorvarex.velsanor.im.ui.session.data.VisitRecordData
import com.dorvarex.velsanor.im.ui.unresponsechecktimer.IMTabConfig
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.LoginEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.pref.PrefManager
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.im.impl.InvisibleRepository
import com.dorvarex.velsanor.im.data.getSessionList
import com.dorvarex.velsanor.im.data.deleteTimeoutSessions

class ChatSessionListViewModel : ViewModel() {

    /**
     * The default interval is 1440 * 60 * 1000 = 86,400,000 ms, one day;
     * getMaskedUserInfoIntervalMillis falls back to it when no IM tab config is present.
     */
    companion object {
        private const val TAG = "ChatSessionListViewModel"

        // 默认1440分钟
        private const val MASKED_USER_INFO_INTERNAL_DEFAULT =
            1440 * 60 * 1000

        /**
         * Preference key holding the time the last masked-user response with content arrived;
         * checkMaskedUserInfo both reads and writes it.
         */
        private const val MASKED_USER_INFO_TIME_KEY = "key_masked_user_info_time"
    }

    val uidLiveData = MutableLiveData<Long>()

    /**
     * 会话列表
     */
    val sessionPagingLiveData = MutableLiveData<PagingData<SessionWithUsers>>()

    /**
     * Banner数据
     */
    val bannerLiveData = MutableLiveData<IMBannerData>()

    /**
     * 最近访客数据
     */
    val visitRecordLiveData = MutableLiveData(VisitRecordData("", 0, emptyArray()))

    /**
     * 未响应数据
     */
    private var unresponseData = UnresponseData(false)

    /**
     * 过滤后的列表数据
     */
    val filteredSessionLiveData = MutableLiveData<PagingData<SessionWithUsers>>()

    /**
     * 用户缓存
     */
    var userCache: MutableMap<Long, User> = mutableMapOf()

    /**
     * 未读session筛选
     */
    val unReadOnlyLiveData = MutableLiveData<Boolean>(false)

    /**
     * 允许显示的用户状态类型
     */
    val tabTypes = arrayOf(0, 2)

    /**
     * 是否按亲密度排序
     */
    var isOrderByIntimate = false
        /**
         * Only switchIsOrderByIntimate writes this field.
         */
        private set

    /**
     * 是否按亲密度过滤
     */
    private var intimateFilterEnabled = false

    /**
     * Seeded in init from the "isOrderByIntimate" preference; switchIsOrderByIntimate treats any
     * value other than true as off.
     */
    val orderByIntimateLiveData = MutableLiveData<Boolean>(false)

    /**
     * 亲密会话数量
     */
    val intimateCountLiveData = MutableLiveData<Int>()

    /**
     * 蒙面用户信息
     */
    val maskedUserInfoLiveData = MutableLiveData<VelsanorLiveplay.CheckMaskedUserInfoResp>()

    /**
     * 是否显示高潜入口
     */
    val highPotentialEntranceLiveData = MutableLiveData<Boolean>()

    // 保存分页数据便于过滤
    var pagingData: PagingData<SessionWithUsers>? = null

    /**
     * Holds the running paging collection, so that getSessionListData can cancel it and at most
     * one collector from this model feeds the list.
     */
    private var sessionListJob: Job? = null
    /**
     * Wall-clock millis of the last started login-status sync; 0 means the next call is never
     * throttled.
     */
    private var lastIntimateSyncTime = 0L

    /**
     * Set only when a non-null masked-user response arrives, so a null response lets the next
     * check retry at once.
     */
    var lastMaskedUserInfoTime = 0L

    init {
        SlyBus.register(this)
        // When PrefManager is missing, this stores null, which later reads as "not ordered by
        // intimacy".
        orderByIntimateLiveData.value =
            PrefManager.getInstance()?.getBoolean("isOrderByIntimate", false)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the bus from calling into a model whose viewModelScope is already
        // cancelled.
        SlyBus.unregister(this)
    }

    // 同步亲密度列表
    fun syncUserIntimacyHotList() {
        // 未登录时跳转登录页
        if (!AuthModelHolder.isLogin()) {
            // When logged out, this opens the login URI and returns without any request.
            KLog.info(TAG, "getUserIntimacyHotList but not login")
            Axis.getService(IUriService::class.java)
                ?.handlerUri(VelsanorUriConstant.LOGIN.value)
            return
        }
        // The handler only launches a coroutine and returns, so getIntimateSessionListData is
        // called without waiting for the handler's database writes.
        ChatRepository.getUserIntimacyHotList { intimateHotList ->
            intimacyHotListHandler().invoke(intimateHotList)
            getIntimateSessionListData()
        }
    }

    fun updateFlippedSession() {
        viewModelScope.launch(Dispatchers.IO) { IMDataRepository.updateFlippedSession() }
    }

    // 仅显示未读开关
    fun switchUnReadOnly(session: Session? = null) {
        // A null value stays null, because ?.not() on null yields null.
        unReadOnlyLiveData.value = unReadOnlyLiveData.value?.not()
        KLog.info(TAG, "switchUnReadOnly ${unReadOnlyLiveData.value}")
    }

    fun getSessionListData() {
        // Cancelling first keeps repeated calls from stacking collectors that would each push
        // snapshots.
        sessionListJob?.cancel()
        sessionListJob = viewModelScope.launch {
            // Cached in this job's scope: the list submits each snapshot again whenever its header rows change.
            IMDataRepository.getSessionList(ChatSessionListPagingSourceFactory(this@ChatSessionListViewModel)).cachedIn(this).collectLatest {
                updateSessionPagingData(it)
            }
        }
    }

    // 全部标记为已读
    fun markAllRead(function: (() -> Unit)?) {
        KLog.info(TAG, "markAllRead")
        markAllReadCoroutine(function)
    }

    // 切换按亲密度排序
    fun switchIsOrderByIntimate(focus: Boolean, session: Session? = null) {
        // Ordering is on if the caller forces it or the persisted switch is on; for example, focus
        // false with a null LiveData value gives false.
        isOrderByIntimate = focus || orderByIntimateLiveData.value == true
        if (session != null) {
            IMDataRepository.updateSessions(arrayOf(session))
        }
        KLog.info(TAG, "switchIsOrderByIntimate $focus isOrderByIntimate$isOrderByIntimate")
    }

    fun applyIntimateFilter() {
        // The filter reads the stored pagingData, so it has to be re-run after a new snapshot or
        // toggle; setIntimateFilterEnabled does this for the toggle.
        if (intimateFilterEnabled) {
            // An item is kept only if it is not flagged invisible to me (value 1) and its user
            // status is in tabTypes; for example, a status-1 user is dropped, while a null
            // invisibleRecord counts as visible.
            filteredSessionLiveData?.value = pagingData?.filter { item ->
                // 过滤被已隐身的用户
                val isInvisible2Me =
                    item.invisibleRecord?.isInvisible2Me == 1
                val isTypeInList =
                    tabTypes.contains(item.user.userStatus)
                !isInvisible2Me && isTypeInList
            }
        } else {
            // With the filter off, the stored snapshot passes through unchanged, which includes
            // null before the first snapshot.
            filteredSessionLiveData?.value = pagingData
        }
    }

    // 监听最近访客
    fun observeRecentVisitors(lifecycleOwner: LifecycleOwner) {
        Axis.getService(IIMChatService::class.java)?.let {
            // The observer is bound to the given owner's lifecycle, so it stops on that owner's
            // destruction.
            it.getVisitorLiveData()?.observe(lifecycleOwner) { resp ->
                if (resp != null) {
                    // The existing VisitRecordData is mutated in place, and the same instance is
                    // then set again to make LiveData notify observers.
                    visitRecordLiveData.value?.let { data ->
                        data.unReadSum = resp.size
                        // The visitor name comes from the first user only, and is empty when the
                        // list is empty; unReadSum uses resp.size, not the array length.
                        data.visiter = resp.userInfos.getOrNull(0)?.nickName ?: ""
                        data.users = resp.userInfos
                    }
                    // Re-setting the same object is what triggers observers; the field writes
                    // alone do not.
                    visitRecordLiveData.value = visitRecordLiveData.value
                } else {
                    visitRecordLiveData.value?.let { data ->
                        data.unReadSum = 0
                        data.visiter = ""
                        data.users = emptyArray()
                    }
                    visitRecordLiveData.value = visitRecordLiveData.value
                }
            }
        }
    }

    /**
     * Builds a new VisitRecordData, so callers do not hold the LiveData's instance, though the
     * users array is shared; with no value it gives ("", 0, empty).
     */
    fun copyVisitRecordData(): VisitRecordData {
        val verDate = visitRecordLiveData.value
        val visiter = verDate?.visiter ?: ""
        val unReadSum = verDate?.unReadSum ?: 0
        val users = verDate?.users ?: emptyArray()
        return VisitRecordData(visiter, unReadSum, users)
    }

    fun clearRecentVisitorsTips() {
        KLog.info(TAG, "clearRecentVisitorsTips")
        Axis.getService(IIMChatService::class.java)?.let {
            it.clearRecentVisitors()
        }
        ChatRepository.getRecentVisitors(1, null)
    }

    // 刷新最近未响应提示
    fun refreshUnresponseData(): UnresponseData {
        // The flag is true only when the current user's gender is 0; a missing service or user
        // gives false.
        unresponseData = UnresponseData(
            Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 0
        )
        return unresponseData
    }

    // 获取Banner
    fun loadBannerData(): MutableLiveData<IMBannerData> {
        // The request runs asynchronously: the LiveData is returned at once and is filled when the
        // callback runs.
        ChatRepository.getBannerList(3) { bannerInfos ->
            bannerLiveData.value = IMBannerData(bannerInfos)
        }
        return bannerLiveData
    }

    /**
     * The throttle window is the config value in seconds times 1000; for example, a config of 180
     * blocks calls within 180,000 ms of the last start.
     */
    fun updateIntimateSessionUserLoginStatus() {
        // 限制同步频率
        if (System.currentTimeMillis() - lastIntimateSyncTime <
            AppConfigV2.getInt(AppConfigKey.SYNC_INTIMATE_SESSION_USER_STATUS) * 1000
        ) {
            KLog.info(TAG, "updateIntimateSessionUserLoginStatus请求太频繁了，3分钟内最多同步一次")
            return
        }
        // The timestamp is set before the query starts, so calls inside the window are dropped
        // even if this sync fails.
        lastIntimateSyncTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            val intimateSessionList = IMDataRepository.getIntimateSessionList()
            val intimateSessionUsers =
                intimateSessionList.map { intimateSession -> intimateSession.user }.toMutableList()
            // The full user list is passed on; queryUserLoginStatus sends only the first 20.
            queryUserLoginStatus(intimateSessionUsers)
        }
    }

    fun getIntimateSessionUserCount() {
        KLog.info(TAG, "getIntimateSessionUserCount")
        viewModelScope.launch(Dispatchers.IO) {
            val intimateSessionListCount = IMDataRepository.getIntimateSessionListCount()
            KLog.info(TAG, "getIntimateSessionUserCount count $intimateSessionListCount")
            // postValue is used because this runs on an IO thread.
            intimateCountLiveData.postValue(intimateSessionListCount)
        }
    }

    /**
     * restrictTime is logged as minutes and passed to the repository unchanged.
     */
    fun deleteTimeoutSessions(
        restrictTime: Int,
        deleteSessionTipCallBack: (() -> Unit)?
    ) {
        KLog.info(TAG, "getTimeoutSessions minute:$restrictTime")
        viewModelScope.launch(Dispatchers.IO) {
            IMDataRepository.deleteTimeoutSessions(restrictTime)
            // This starts its own coroutine, so the callback below can run before the new count is
            // posted; the callback runs on an IO thread.
            getIntimateSessionUserCount()
            deleteSessionTipCallBack?.invoke()
        }
    }

    /**
     * 查询在线状态
     */
    internal fun queryUserLoginStatus(users: List<User>) {
        KLog.info(TAG, "queryUserLoginStatus 分页查询${users.size}")
        // At most 20 uids are sent per request; for example, 45 users give uids 0–19, and an empty
        // list returns without a request.
        val effectiveList = when {
            users.size > 20 -> users.subList(0, 20)
            users.isEmpty() -> return
            else -> users
        }
        val uidList = effectiveList.map { it.uid }.toLongArray()
        // The callback gets the page that was sent, wrapped in a Ref.ObjectRef, plus the full list
        // that was passed in.
        ChatRepository.queryUserLoginStatus(uidList, QueryUserLoginStatusCallback(this, Ref.ObjectRef<List<User>>().apply { element = effectiveList }, users))
    }

    fun setIntimateFilterEnabled(enable: Boolean) {
        // Re-filtering right away makes filteredSessionLiveData follow the toggle without waiting
        // for a new snapshot.
        intimateFilterEnabled = enable
        applyIntimateFilter()
    }

    @MessageBinding
    fun onLoginEvent(event: LoginEvent) {
        // Each login restarts guard syncing from page 1.
        startSyncGuardRelation()
    }

    @MessageBinding
    fun onLogoutEvent(event: LogoutEvent) {
        // Clearing the timestamp lets the next login sync login statuses without waiting out the
        // window.
        lastIntimateSyncTime = 0L
    }

    // 收到推荐的用户uid列表
    val recommendedUidList = ArrayList<Long>()

    @MessageBinding
    fun onLocalLogoutEvent(event: LocalLogoutMessage) {
        // Recommendations collected during the session are dropped on local logout.
        recommendedUidList.clear()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    fun postToMainHandler(context: Context) {
        // The runnable runs on the main looper with this model and the given context;
        // onServiceUnicast routes recommendations through here.
        mainHandler.post(SpecialFateDialogRunnable(this, context))
    }

    @MessageBinding(scheduler = 0)
    fun onServiceUnicast(event: UnicastMessage) {
        // The intimacy payload is parsed here, and the database update is moved to an IO
        // coroutine.
        if (event.serverName == "velsanorNotice" && event.funcName == "updateUserIntimacyUnicast") {
            try {
                val rsp = VelsanorNotice.UpdateUserIntimacyUnicast.parseFrom(event.message)
                KLog.info(TAG, "updateUserIntimacyUnicast,rsp:$rsp")
                rsp?.userIntimacy?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        updateSessionIntimateValue(it)
                    }
                }
            } catch (e: Exception) {
                // Parse errors are logged and swallowed, so the checks for the other unicasts
                // still run.
                KLog.error(TAG, "parse RecentVisitorUnicast fail", e)
            }
        }

        // 优质推荐
        if (event.serverName == "velsanorNotice" && event.funcName == "excellentRecommendUniCast") {
            try {
                val recommend =
                    VelsanorNotice.ExcellentRecommendUniCast.parseFrom(event.message)
                KLog.info("ChatBusinessViewModel", "excellentRecommendUniCast $recommend")
                recommend?.let {
                    // The uid is recorded even when no dialog is posted.
                    recommendedUidList.add(recommend.uid)

                    BasicConfig.getTopActivity()?.let {
                        val isMainRunning = Axis.getService(IHomeService::class.java)
                            ?.isMainActivityClass(it) ?: false
                        // The dialog runnable is posted only while the top activity is the main
                        // activity class.
                        if (isMainRunning) {
                            // 切到主线程处理
                            postToMainHandler(it)
                        }
                    }
                }
            } catch (e: Exception) {
                KLog.error(TAG, "parse excellentRecommendUniCast fail", e)
            }
        }
        if (event.serverName == "findYouRelation" && event.funcName == "guardStatusUpdateUnicast") {
            try {
                val uniCast = Guard.GuardStatusUpdateUnicast.parseFrom(event.message)
                uniCast?.let {
                    KLog.info("ChatBusinessViewModel", "guardStatusUpdateUnicast $uniCast")
                    // Keeps the other side of the guard relation: its session is the guarded one.
                    val uidList = listOf(uniCast.guardUid, uniCast.targetUid)
                        .filter { it != AuthModelHolder.getMyUid() } as ArrayList<Long>
                    // For example, with my uid 5, guardUid 5 and targetUid 9, only 9 is marked as
                    // guarded.
                    IMDataRepository.upDataGuardStatus(uidList, true)
                }
            } catch (e: Exception) {
                KLog.error(TAG, "parse guardStatusUpdateUnicast fail", e)
            }
        }
    }

    // 拉取历史会话的守护状态
    private var guardMeRemaining = 3 // guardMe剩余页数
    private var meGuardRemaining = 3 // meGuard的剩余页数
    /**
     * The page counters start at 1, and startSyncGuardRelation resets them; the remaining counts
     * are page budgets per direction.
     */
    private var guardMePage = 1
    private var meGuardPage = 1
    /**
     * The sync callbacks call these setters with 0 to end a direction when a page comes back
     * empty.
     */
    fun setGuardMeRemaining(page: Int) {
        guardMeRemaining = page
    }

    fun setMeGuardRemaining(page: Int) {
        meGuardRemaining = page
    }

    fun startSyncGuardRelation() {
        guardMePage = 1
        meGuardPage = 1
        val basicUserInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        // Gender 1 gets up to 5 guard-me pages and 1 me-guard page; any other case, including an
        // unknown user, gets the reverse, at 40 uids per page.
        if (basicUserInfo != null && basicUserInfo.gender == 1) {
            guardMeRemaining = 5
            meGuardRemaining = 1
        } else {
            guardMeRemaining = 1
            meGuardRemaining = 5
        }
        KLog.info(TAG, "start syncGuardRelation")
        // Only the first request is made here; each later page is requested from inside the
        // previous page's callback.
        syncGuardRelationStep()
    }

    // 递归分页拉取守护关系
    private fun syncGuardRelationStep() {
        // 现在先查守护我的 → 后在查了守护他的
        if (guardMeRemaining > 0) {
            // Guard-me pages are fetched first, and me-guard pages start only once
            // guardMeRemaining reaches 0.
            ChatRepository.queryGuardRankList(
                guardRank = IIMChatService.GuardRank.GUARDME,
                page =  guardMePage,
                size =  40,
            ) { result, uidList, _ ->
                if (result) {
                    // On a failed result the callback does nothing, so the chain stops and no
                    // further pages in either direction are fetched.
                    if (uidList.isNotEmpty()) {
                        val uids = uidList.map { it.uid }
                        val uidsArraylist = uids as ArrayList<Long>
                        IMDataRepository.upDataGuardStatus(uidsArraylist, true)
                    } else {
                        // An empty page ends this direction, so the next step moves on to
                        // me-guard.
                        setGuardMeRemaining(0)
                    }

                    // 下一页
                    syncGuardRelationStep()
                }
            }
            // The budget and page change after the request is issued, not in its callback; for
            // gender 1 this gives guard-me pages 1–5, then me-guard page 1.
            guardMeRemaining --
            // 下一页
            guardMePage ++
        } else if (meGuardRemaining > 0) {
            // This branch mirrors the guard-me branch for the me-guard direction.
            ChatRepository.queryGuardRankList(
                guardRank = IIMChatService.GuardRank.MEGUARD,
                page =  meGuardPage,
                size =  40,
            ) { result, uidList, _ ->
                if (result) {
                    if (uidList.isNotEmpty()) {
                        val uids = uidList.map { it.uid }
                        val uidsArraylist = uids as ArrayList<Long>
                        IMDataRepository.upDataGuardStatus(uidsArraylist, true)
                    } else {
                        // An empty page ends the me-guard direction, and with it the whole chain.
                        setMeGuardRemaining(0)
                    }

                    // 下一页
                    syncGuardRelationStep()
                }
            }
            // After this budget reaches 0, the next step finds both budgets at 0 and issues
            // nothing.
            meGuardRemaining --
            // 下一页
            meGuardPage ++
        }
        // This line logs on every step, including the last one, which sends no request.
        KLog.info(TAG, "start syncGuardRelationInner")
    }

    private fun getMaskedUserInfoIntervalMillis(): Int {
        // The config value is in minutes; for example, 30 gives 30 * 60 * 1000 = 1,800,000 ms, and
        // a missing config keeps the one-day default.
        var fetchMaskedUserInterval = MASKED_USER_INFO_INTERNAL_DEFAULT
        val imTabConfig = AppConfigV2.getObject(
            AppConfigKey.IM_TAB_CONFIG,
            IMTabConfig::class.java
        )
        imTabConfig?.let {
            fetchMaskedUserInterval = it.maskedUserInfoInterval * 60 * 1000
        }
        return fetchMaskedUserInterval
    }

    fun checkMaskedUserInfo() {
        val userService = Axis.getService(IUserService::class.java)
        val basicUserInfo = userService?.getCurrentUserInfo()
        // Only gender 0 continues; a missing user counts as not female and returns.
        val isFemale = basicUserInfo?.gender == 0
        if (!isFemale) {
            // 仅仅对 female 拉取弹窗
            KLog.info(TAG, "only female fetch masked user.")
            return
        }
        val now = System.currentTimeMillis()
        // A missing preference reads as 0, so the first check always passes the interval gate.
        val lastChosenMaskedUserTime = PrefManager.getInstance()?.getLong(
            MASKED_USER_INFO_TIME_KEY,
            0L
        ) ?: 0L
        val fetchMaskedUserInterval = getMaskedUserInfoIntervalMillis()
        val delta = now - lastChosenMaskedUserTime
        KLog.info(
            TAG,
            "checkMaskedUserInfo fetchMaskedUserInterval = $fetchMaskedUserInterval, lastChosenMaskedUserTime = $lastChosenMaskedUserTime,delta $delta."
        )
        // For example, with the default interval, a prompt stored two hours ago gives a delta of
        // 7,200,000, which is under 86,400,000, so the method returns.
        if (delta < fetchMaskedUserInterval) {
            KLog.info(
                TAG,
                "not the right time to alert, fetchMaskedUserInterval = $fetchMaskedUserInterval" +
                        "lastChosenMaskedUserTime = $lastChosenMaskedUserTime"
            )
            return
        }
        // 一分钟内最多请求一次
        if (now - lastMaskedUserInfoTime < 1 * 60 * 1000) {
            KLog.info(TAG, "checkMaskedUserInfo not now, ignored.")
            return
        }

        // This point is reached only after both gates pass: the persisted prompt interval, and one
        // request per 60,000 ms since the last non-null response.
        viewModelScope.launch(Dispatchers.IO) {
            val checkMaskedUserInfoResp = ChatRepository.checkMaskedUserInfo()
            if (checkMaskedUserInfoResp != null) {
                // The in-memory time is set for any non-null response, but the preference is
                // written only when content is present.
                lastMaskedUserInfoTime = System.currentTimeMillis()
                maskedUserInfoLiveData.postValue(checkMaskedUserInfoResp)
                // Only responses with content restart the long interval, and
                // FaceMaskChosenTipDialog shows nothing for empty content.
                if (checkMaskedUserInfoResp.content.isNotEmpty()) {
                    // 设置为最后弹出的时间
                    PrefManager.getInstance()?.putLong(
                        MASKED_USER_INFO_TIME_KEY,
                        lastMaskedUserInfoTime
                    )
                }
            }
        }
    }

    // 查询是否符合高潜入口
    fun queryHighPotentialEntrance() {
        ChatRepository.queryHighPotentialEntrance {
            highPotentialEntranceLiveData.value = it
        }
    }

    /**
     * Handles an intimacy hot list: updates the intimacy of known sessions and
     * loads user infos for uids that have no local session yet.
     */
    private fun intimacyHotListHandler(): (List<VelsanorNotice.UserIntimacy>) -> Unit = { intimateHotList ->
        viewModelScope.launch(Dispatchers.IO) {
            // The intimacy list is applied on IO, because each entry queries the database.
            KLog.i(TAG, "intimateHotList ${intimateHotList.size}")
            // sessions created for uids without a stored session
            var emptySessionList = mutableListOf<Session>()
            // For a known uid, the intimacy is set on the stored session; for an unknown uid, a
            // new Session is created only while a current user exists, and the map yields null for
            // it.
            val sessions = intimateHotList.map { intimacy ->
                val session = IMDataRepository.getSessionByUid(intimacy.targetUid)
                if (session == null) {
                    if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo() != null) {
                        val newSession = Session(intimacy.targetUid)
                        // Intimacy is narrowed to Int before it is stored on the session.
                        newSession.intimateValue = intimacy.intimacy.toInt()
                        emptySessionList.add(newSession)
                    }
                } else {
                    session.intimateValue = intimacy.intimacy.toInt()
                }
                session
            }
            // Only sessions that already existed are written here; the new ones wait until their
            // user infos are stored.
            IMDataRepository.insertSession(*sessions.filterNotNull().toTypedArray())

            // The new sessions are inserted after the user infos for their uids are fetched and
            // stored.
            if (emptySessionList.isNotEmpty()) {
                // User infos are requested only for the uids of the new sessions.
                Axis.getService(IUserService::class.java)?.getUserInfos(
                    emptySessionList.map { it.sessionUid }.toLongArray(),
                    object : IDataCallback<List<VelsanorUser.UserInfo>> {
                        override fun onDataLoaded(result: List<VelsanorUser.UserInfo>) {
                            // The callback thread is left by launching back onto IO before the
                            // database work.
                            viewModelScope.launch(Dispatchers.IO) {
                                KLog.i(TAG, "insertSessionList ${result.size}")
                                try {
                                    var uids = mutableListOf<Long>()
                                    // uids is built from the returned infos, not from the uids
                                    // that were requested.
                                    val users = result.map { userInfo ->
                                        uids.add(userInfo.uid)
                                        User().covertFromUserInfo(userInfo)
                                    }.toTypedArray()
                                    KLog.i(TAG, "queryInvisibleListReq uids size = ${uids.size}")
                                    // Invisible status is queried for the returned uids before the
                                    // users are inserted.
                                    InvisibleRepository.queryInvisibleStatus(uids)
                                    // Once the users are stored, their new sessions are.
                                    IMDataRepository.insertUser(users, SyncUserIntimacyHotListCallback(
                                        Ref.ObjectRef<List<Session>>().apply { element = emptySessionList },
                                        Ref.ObjectRef<List<Long>>().apply { element = uids }))
                                } catch (e: Exception) {
                                    // Failures are logged and dropped, so the new sessions are not
                                    // inserted.
                                    KLog.i(TAG, "insertSessionList error${e.message}")
                                }
                            }
                        }

                        // When user infos are unavailable, nothing is inserted for the new
                        // sessions.
                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        }
                    })
            }
        }
    }
}
