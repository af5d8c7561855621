/*
 * Holds the state behind a user profile screen for the uid in targetUid and exposes the loaded
 * results through LiveData fields. Loads come from services looked up through Axis, a task
 * repository and a mission repository, and each one writes into its own LiveData. loadUserInfo
 * feeds userInfoLiveData, and each accepted change then runs initGuardRelation, which depends on
 * that user info for its gender check and card name. The personal-data mission methods share the
 * allCompleted flag and the repository's cached mission info. The report methods send analytics
 * events built from targetUid, source, tabId, entryId and startTime, so callers should set those
 * fields first.
 */
package com.dorvarex.velsanor.profile

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.widget.GuardInfo2
import com.dorvarex.velsanor.repository.ProfileMissionRepository
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.taskcenter.repository.TaskRepository
import com.google.protobuf.nano.MessageNano
import com.yy.spf.proto.nano.SpfMission
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ProfileViewModel : ViewModel() {
    /**
     * Every load, call and report reads this at call time, so it must be set before any of them
     * run; onCleared sets it back to 0.
     */
    var targetUid: Long = 0L
    var guardInfo: Guard.GuardInfo? = null
    /**
     * dataReady and pageReady are set by callers and read only together in isReady, which needs
     * both to be true.
     */
    var dataReady: Boolean = false
    var pageReady: Boolean = false
    val userInfoLiveData: MutableLiveData<VelsanorUser.UserInfo> = MutableLiveData<VelsanorUser.UserInfo>()

    var source: String = ""
    var tabId: String = "0"
    var entryId: String = "0"
    /**
     * Start of the visit in epoch milliseconds; reportMissionStats subtracts it from the current
     * time to get the duration it reports.
     */
    var startTime = 0L

    /**
     * Set once a fetch finds all five personal-data sections finished, after which
     * getPersonalDataMissionInfoReq stops fetching until resetCompletion clears it.
     */
    private var allCompleted = false

    val missionProgressLiveData: MutableLiveData<SpfMission.GetMissionProgressInfoResp> =
        MutableLiveData<SpfMission.GetMissionProgressInfoResp>()

    val personalDataMissionLiveData: MutableLiveData<SpfMission.GetPersonaldataMissionInfoResp> =
        MutableLiveData<SpfMission.GetPersonaldataMissionInfoResp>()

    val intimacyLiveData = MutableLiveData<Long>()

    val businessCardLiveData = MutableLiveData<VelsanorUser.GetTargetBusinessCardResp>()
    val verifiedLiveData = MutableLiveData<Boolean>(false)

    val profileCardLiveData = MutableLiveData<GuardInfo2>()

    init {
        Axis.getService(IIMChatService::class.java)?.getImCacheGiftListMap()
    }

    fun loadUserInfo() {
        // If IUserService is not registered, nothing is loaded and the LiveData keeps its value.
        Axis.getService(IUserService::class.java)?.apply {
            this.getUserInfo(targetUid, object : IDataCallback<VelsanorUser.UserInfo> {
                override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                    onUserInfoLoaded(result)
                }

                fun onUserInfoLoaded(result: VelsanorUser.UserInfo) {
                    try {
                        // An equal result does not reassign the LiveData or rerun
                        // initGuardRelation, so observers are not notified again for identical
                        // data.
                        if (MessageNano.messageNanoEquals(result, userInfoLiveData.value)) {
                            KLog.i(TAG, "getUserInfo() data is same")
                            return
                        }
                    } catch (e: java.lang.Exception) {
                        KLog.e(TAG, "messageNanoEquals " + e.stackTrace)
                        // If the comparison throws, the result is dropped and the LiveData is left
                        // as it was.
                        return
                    }
                    userInfoLiveData.value = result
                    // Runs after the value is set because initGuardRelation reads the gender and
                    // nickname from userInfoLiveData.
                    initGuardRelation()
                }

                // Failures leave userInfoLiveData and the guard card unchanged.
                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                }

            }, dataType = IUserService.DataType.ALL_INFO)?.also {
                // getUserInfo can also return a value directly, which is published at once without
                // the equality check or initGuardRelation.
                userInfoLiveData.value = it
            }
        }
    }

    fun loadMissionProgress() {
        // Queries one fixed mission group; missionId -1 is passed as given, and the result goes
        // only to missionProgressLiveData.
        TaskRepository.getMissionProgress(
                secondTargetId = 6L,
                missionGroupId = 25L,
                missionId = -1L,
                object : IDataCallback<SpfMission.GetMissionProgressInfoResp> {
                    override fun onDataLoaded(result: SpfMission.GetMissionProgressInfoResp) {
                        onMissionProgressLoaded(result)
                    }

                    private fun onMissionProgressLoaded(result: SpfMission.GetMissionProgressInfoResp) {
                        missionProgressLiveData.value = result
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        // On failure observers still get a response, an empty one whose code holds
                        // the error code, so they can tell it apart from a success by its code.
                        missionProgressLiveData.value = SpfMission.GetMissionProgressInfoResp().also {
                            it.code = errorCode
                        }
                    }

                }
        )
    }

    fun punishUser(reason: Int) {
        // Reports targetUid with the given reason and passes null as the third argument.
        Axis.getService(IOrderPunish::class.java)?.punish(
                targetUid,
                reason,
                null
        )
    }

    fun reportProfileView() {
        // Only sent when viewing someone else; reportSelfView covers the opposite case, so a view
        // fires at most one of the two.
        if (targetUid != AuthModelHolder.getUid()) {
            Axis.getService(IHiido::class.java)?.sendEvent(
                    "20203",
                    "0001",
                    targetUid.toString(),
                    "",
                    source,
                    tabId,
                    entryId
            )
        }
    }

    fun reportSelfView() {
        if (targetUid == AuthModelHolder.getUid()) {
            Axis.getService(IHiido::class.java)?.sendEvent(
                    "20203",
                    "0003",
                    ""
            )
        }
    }

    fun reportCardClick() {
        Axis.getService(IHiido::class.java)?.sendEvent(
                "20203",
                "0004",
                "4",
                ""
        )
    }

    fun reportMissionStats() {
        // A source of "-1" suppresses this report entirely.
        if (source == "-1") return
        Axis.getService(IHiido::class.java)?.apply {
            sendEvent(
                    "20203",
                    "0002",
                    targetUid.toString(),
                    ((System.currentTimeMillis() - startTime) / 1000).toString(),
                    source,
                    tabId,
                    entryId,
                    " ",
                    (userInfoLiveData.value?.medals?.size ?: 0).toString()
            )
        }
    }

    fun resetCompletion() {
        // Clearing the LiveData as well as the flag lets the next fetch publish fresh data.
        allCompleted = false
        personalDataMissionLiveData.value = null
    }

    fun getPersonalDataMissionInfoReq() {
        if(allCompleted){
            KLog.i(TAG, "all completed, return")
            return
        }

        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared before
        // it returns.
        viewModelScope.launch {
            ProfileMissionRepository.fetchPersonalDataMissionInfo().let {
                when (it) {
                    is ServiceResult.Success -> {
                        // The repository cache is updated before observers are notified, so
                        // getCachedPersonalDataMission already matches when they react.
                        ProfileMissionRepository.cachedMissionInfo = it.value
                        // A missing section counts as unfinished, so allCompleted is true only
                        // when all five sections are present with isFinish true.
                        allCompleted = it.value.aboutme?.isFinish == true && it.value.realpersonAvatar?.isFinish == true &&
                                it.value.photowall?.isFinish == true && it.value.interests?.isFinish == true &&
                                it.value.personalities?.isFinish == true

                        personalDataMissionLiveData.value = it.value
                    }
                    is ServiceResult.Failure -> {
                        // As with mission progress, failure yields an empty response carrying only
                        // the error code.
                        personalDataMissionLiveData.value = SpfMission.GetPersonaldataMissionInfoResp().also { resp ->
                            resp.code = it.errorCode
                        }
                    }
                }
            }
        }

    }

    fun completePersonalDataMissionReq(id: Long?, type: Int?, callback: IDataCallback<SpfMission.CompletePersonaldataMissionResp>?) {
        // A null id or type fails at once with code -1 and no request is made.
        if (id != null && type != null) {
            viewModelScope.launch {
                ProfileMissionRepository.completePersonalDataMission(
                        id, type
                ).let {
                    when (it) {
                        is ServiceResult.Success -> {
                            // Each section present in the current value takes isFinish from the
                            // reply when the reply has that section, and keeps its own value
                            // otherwise; the objects are changed in place.
                            personalDataMissionLiveData.value?.realpersonAvatar?.apply {
                                isFinish = it.value.realpersonAvatar?.isFinish ?: isFinish
                            }
                            personalDataMissionLiveData.value?.aboutme?.apply {
                                isFinish = it.value.aboutme?.isFinish ?: isFinish
                            }
                            personalDataMissionLiveData.value?.photowall?.apply {
                                isFinish = it.value.photowall?.isFinish ?: isFinish
                            }
                            personalDataMissionLiveData.value?.personalities?.apply {
                                isFinish = it.value.personalities?.isFinish ?: isFinish
                            }
                            personalDataMissionLiveData.value?.interests?.apply {
                                isFinish = it.value.interests?.isFinish ?: isFinish
                            }

                            // If no mission info was loaded yet, nothing is merged and the cache
                            // is set to null.
                            ProfileMissionRepository.cachedMissionInfo = personalDataMissionLiveData.value
                            // The callback runs before observers are re-notified.
                            callback?.onDataLoaded(it.value)

                            // Posting the same changed object again is what tells observers about
                            // the in-place edits; postValue delivers it on the main thread later.
                            personalDataMissionLiveData.postValue(personalDataMissionLiveData.value)
                        }
                        is ServiceResult.Failure -> {
                            callback?.onDataNotAvailable(it.errorCode, it.errorMessage ?: "")
                        }
                    }
                }
            }
        } else {
            callback?.onDataNotAvailable(-1, "param error")
        }
    }

    fun getCachedPersonalDataMission() = ProfileMissionRepository.cachedMissionInfo

    /**
     * completePersonalDataMissionReq for callers that only need to know it succeeded.
     */
    fun completePersonalDataMission(id: Long?, type: Int?, callback: IDataCallback<Boolean>?) {
        // Maps a successful response to true and passes failures through, including the -1 "param
        // error" case.
        completePersonalDataMissionReq(id, type, object : IDataCallback<SpfMission.CompletePersonaldataMissionResp> {
            override fun onDataLoaded(result: SpfMission.CompletePersonaldataMissionResp) {
                callback?.onDataLoaded(true)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback?.onDataNotAvailable(errorCode, desc)
            }
        })
    }

    fun isReady(): Boolean {
        return pageReady && dataReady
    }

    /**
     * Clears the visit fields so a reused reference holds no stale uid, source or timing.
     */
    override fun onCleared() {
        super.onCleared()
        targetUid = 0
        source = ""
        tabId = "0"
        entryId = "0"
        startTime = 0
    }

    fun startAudioCall(context: Context) {
        // While the video chat service reports an ongoing one-to-one call, this shows a toast,
        // logs and returns without starting a call or sending the event.
        if (ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function())) {
            ToastUtil.showToast("正在通话中，此功能暂无法使用")
            KLog.i(TAG, "start1v1WithUid 正在通话中，此功能暂无法使用")
            return
        }
        KLog.i(TAG, "start1v1WithUid")
        Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(
                context,
                targetUid,
                VideoChatFrom.INVITE_FROM_PROFILE,
                ChatType.AUDIO
        )
        // The caller's own gender goes into the event, with 0 when it is unknown.
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 0
        Axis.getService(IHiido::class.java)?.sendEvent(
                "20203",
                "0019",
                targetUid.toString(),
                "2",
                gender.toString()
        )
    }

    fun startVideoCall(context: Context) {
        if (ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function())) {
            ToastUtil.showToast("正在通话中，此功能暂无法使用")
            KLog.i(TAG, "start1v1WithUid clickVideoCall 正在通话中，此功能暂无法使用")
            return
        }
        KLog.i(TAG, "start1v1WithUid")
        Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(
                context,
                targetUid,
                VideoChatFrom.INVITE_FROM_PROFILE,
                ChatType.VIDEO
        )
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 0
        Axis.getService(IHiido::class.java)?.sendEvent(
                "20203",
                "0019",
                targetUid.toString(),
                "3",
                gender.toString()
        )

    }

    fun getUserIntimacy() {
        viewModelScope.launch {
            // A null result, or a missing service, leaves intimacyLiveData unchanged.
            Axis.getService(IIMChatService::class.java)?.getUserIntimacy(targetUid)?.apply {
                this@ProfileViewModel.intimacyLiveData.value = this
            }
        }
    }

    fun fetchProfileCardInfo() {
        // The uid is captured first so the log and the request use the same value even if
        // targetUid changes later.
        val uid = targetUid
        KLog.i(TAG, "fetchProfileCardInfo targetUid = $uid.")
        Axis.getService(IUserService::class.java)?.fetchProfileCardInfo(uid) { resp ->
            businessCardLiveData.value = resp
        }
    }

    fun checkRealNameVerified() {
        val uid = targetUid
        Axis.getService(IUserService::class.java)?.isUserVerifyRealName(uid, object : IDataCallback<VelsanorUser.GetSaAuthInfoResp> {
            override fun onDataLoaded(result: VelsanorUser.GetSaAuthInfoResp) {
                onAuthInfoLoaded(result)
            }

            private fun onAuthInfoLoaded(result: VelsanorUser.GetSaAuthInfoResp) {
                // Only authStatus 1 counts as verified; any other status, or a failed request,
                // sets false.
                verifiedLiveData.value = result.authStatus == 1
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                verifiedLiveData.value = false
            }
        })
    }

    fun initGuardRelation() {
        // Another user's profile of the same gender shows no guard card
        if (targetUid != AuthModelHolder.getUid() &&
                Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == userInfoLiveData.value?.gender
        ) {
            return
        }
        if (AuthModelHolder.getUid() != targetUid) {
            // Viewing another user: asks about the guard relation between the current user and the
            // target, and publishes a card only when needGuard is true.
            Axis.getService(IIMChatService::class.java)?.queryGuardRelation(
                    targetUid
            ) { needGuard, result, _ ->
                if (needGuard) {
                    // Kept for sendGuardGiftAndGotoIm, which returns without sending if this is
                    // null.
                    guardInfo = result?.guardInfo
                    result?.let {
                        // A positive leftDay gives a full card built from the current user's
                        // avatar and the target's nickname. Zero or less gives a card holding only
                        // uid.
                        if (result.leftDay > 0) {
                            profileCardLiveData.value = GuardInfo2(
                                    uid = targetUid,
                                    guardUid = AuthModelHolder.getUid(),
                                    avatar = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarUrl ?: "",
                                    name = userInfoLiveData.value?.nickName ?: "",
                                    giftNum = it.giftNum,
                                    leftDay = it.leftDay,
                                    targetDays = it.targetDays
                            )
                        } else {
                            profileCardLiveData.value = GuardInfo2(targetUid)
                        }
                    }
                }
            }
        } else {
            // Viewing one's own profile: asks for the first entry of the GUARDME ranking, with 1
            // and 1 passed as given.
            Axis.getService(IIMChatService::class.java)?.queryGuardRankList(
                    IIMChatService.GuardRank.GUARDME,
                    1,
                    1
            ) { needGuard, result, _ ->
                if (needGuard) {
                    // An empty list gives a card holding only uid.
                    if (result.isNotEmpty()) {
                        val first = result.first()
                        // The card shows the top entry's guard uid, avatar and nickname;
                        // targetDays is not set from this list.
                        profileCardLiveData.value = GuardInfo2(
                                uid = targetUid,
                                guardUid = first.guardUid,
                                avatar = first.avatar,
                                name = first.nickname,
                                giftNum = first.giftNum,
                                leftDay = first.leftDay
                        )
                    } else {
                        profileCardLiveData.value = GuardInfo2(targetUid)
                    }
                }
            }
        }
    }

    fun sendGuardGiftAndGotoIm(context: Activity) {
        // Both guardInfo and loaded user info are needed; if either is missing, nothing is sent
        // and nothing is shown.
        val it = guardInfo ?: return
        val info = userInfoLiveData.value ?: return
        Axis.getService(IIMChatService::class.java)?.sendGiftMsg(
                context,
                targetUid,
                it.giftId.toInt(),
                it.giftNum,
                info,
                fun(complete: Boolean) {
                    if (complete) {
                        Axis.getService(IIMChatService::class.java)?.toChat(context, targetUid, ChatFrom.PROFILE)
                        context.finish()
                    } else {
                        //提示送礼物失败
                        ToastUtil.showToast("赠送守护礼物失败")
                    }
                }
        )

    }

    companion object {
        /**
         * Log tag shared by every KLog call in this class.
         */
        private const val TAG = "ProfileViewModel"
    }
}
