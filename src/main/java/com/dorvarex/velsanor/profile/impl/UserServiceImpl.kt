package com.dorvarex.velsanor.profile.impl

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.FindYouUserPromote.BatchStrikeUpConfigV1
import com.velsanor.proto.nano.FindYouUserPromote.BatchStrikeUpV1Resp
import com.velsanor.proto.nano.FindYouUserPromote.StrikeUpConfig
import com.velsanor.proto.nano.FindYouUserPromote.StrikeUpUserV1
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorUser.GetBaseInfosResp
import com.velsanor.proto.nano.VelsanorUser.GetSaAuthInfoResp
import com.velsanor.proto.nano.VelsanorUser.RandomAvatarInfo
import com.velsanor.proto.nano.VelsanorUser.UserBindInfo
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.velsanor.proto.nano.VelsanorVip.VipLevelInfo
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.personal.dialog.NewUserGiftDiamondDialog
import com.dorvarex.velsanor.profile.ProfileActivity
import com.dorvarex.velsanor.profile.R
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.IUserService.DataType
import com.dorvarex.velsanor.profile.dialog.NicknameRemarkDialog
import com.dorvarex.velsanor.profile.util.UserHeartbeatUtil
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.dorvarex.velsanor.voicecard.VoiceCardActivity
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.ToastUtils

@ServiceRegister(serviceInterface = IUserService::class)
class UserServiceImpl : IUserService {
    private var autoLoginInvoked = false

    override fun init() {
        // Both registrations happen once, when the service is initialised, before any other member
        // is used.
        UserRepository.register()
        UserHeartbeatUtil.register()
    }

    override fun observeCurrentUserInfo(owner: LifecycleOwner, observer: Observer<UserInfo?>) {
        UserRepository.observeCurrentUserInfo(owner, observer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCurrentUserInfoLivaData(): LiveData<VelsanorUser.UserInfo?> {
        return UserRepository.currentUserInfoLiveData as LiveData<VelsanorUser.UserInfo?>
    }

    override fun toProfile(
            uid: Long,
            sid: Long?,
            from: String?,
            roleType: String?,
            targetRoleType: String?,
            fromCtx: Context?,
            extraMessage: String,
            playType: Int?,
            target: Long?,
            realAnchorUid: Long?,
            roomType: Int?,
            recommendUidList: List<Long>?,
            isFromHome: Boolean?
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
            ToastUtil.showToastRes(R.string.net_error_tips)
        } else {
            KLog.info(TAG, "toProfile, uid: $uid, from: $from")
            ProfileActivity.start(fromCtx, uid, from, roleType, targetRoleType, sid, extraMessage, playType, target, realAnchorUid, roomType, recommendUidList, isFromHome)
        }
    }

    override fun toProfileByUserInfo(userInfo: VelsanorUser.UserInfo, from: String) {
        // The user is written to the cache before navigation, so the cache already holds this user
        // when the profile opens.
        UserRepository.saveUserInfoToCache(userInfo)
        toProfile(userInfo.uid, 0L, from, "0", "0")
    }

    override fun save3rdPartyMultiMedia(
            platform: Int,
            thirdPartyMultiMedia: VelsanorUser.ThirdPartyMultiMedia
    ) {
        UserRepository.save3rdPartyMultiMedia(platform, thirdPartyMultiMedia, null)
    }

    override fun autoLoginSuccess(
            callback: IDataCallback<UserInfo>?,
            loginType: Int
    ) {
        // autoLoginInvoked is set before the asynchronous login is sent, so a second call made
        // while the first is still pending returns here and its callback is never invoked. Only a
        // failed login or logout() clears the flag again.
        if (autoLoginInvoked) {
            KLog.info(TAG, "autoLoginSuccess invokeAutoLogin:$autoLoginInvoked")
            return
        }
        autoLoginInvoked = true
        UserRepository.loginWithPlatform(object : IDataCallback<UserInfo> {
            override fun onDataLoaded(it: UserInfo) {
                KLog.info(TAG, "autoLoginSuccess onDataLoaded")
                callback?.onDataLoaded(it)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.info(TAG, "autoLoginSuccess onDataNotAvailable errorCode:$errorCode")
                // The flag is cleared before the caller is notified, so a retry made from inside
                // the failure callback is not blocked by the guard.
                autoLoginInvoked = false
                callback?.onDataNotAvailable(errorCode, desc)
            }

        }, loginType)
    }

    override fun hasInvokeAutoLogin(): Boolean {
        return autoLoginInvoked
    }

    override fun updatePrivilegeInfo(uid: Long, bubble: String?, avatarFrame: String?) {
        UserRepository.updatePrivilegeInfo(uid, bubble, avatarFrame)
    }

    override fun getPrivilegeBubble(uid: Long): String {
        return UserRepository.getPrivilegeName(uid)
    }

    override fun cleanPrivilege() {
        UserRepository.clearPrivilegeInfo()
    }

    override fun getPrivilegeFrame(uid: Long): String {
        return UserRepository.getPrivilegeDesc(uid)
    }

    override fun updateCurrentUserVipInfo(info: VipLevelInfo?) {
        UserRepository.updateCurrentUserVipInfo(info)
    }

    override fun updateCurrentUserIdentifyStatus(status: Int) {
        UserRepository.updateIdentificationStatus(status)
    }

    override fun getCurrentUserInfo(): UserInfo? {
        KLog.info(TAG, "getCurrentUserInfo ${UserRepository.currentUserInfoLiveData.value}")
        // The per-uid cache entry wins over the LiveData value. The result is null when neither
        // source holds the current user.
        return UserRepository.userInfoCache[AuthModelHolder.getUid()] ?: UserRepository.currentUserInfoLiveData.value
    }

    override fun currentIsNewUser(): Boolean {
        val currentUserInfo = getCurrentUserInfo()
        return if (currentUserInfo == null) {
            false
        } else {
            // The config value is in seconds and createTime is compared in milliseconds, hence the
            // factor of 1000. For example, a value of 86400 gives a window of 86,400,000 ms. With
            // no current user, the answer is always false.
            val newUserAvailableTime = AppConfigV2.getInt(AppConfigKey.NEW_USER_AVAILABLE_TIME)
            getNowTime() - currentUserInfo.createTime < newUserAvailableTime * 1000
        }
    }

    override fun currentIsMale(): Boolean {
        val currentUserInfo = getCurrentUserInfo()
        return if (currentUserInfo == null) false else currentUserInfo.gender == 1
    }

    override fun getUserInfo(
            uid: Long,
            callback: IDataCallback<UserInfo>?,
            dataType: DataType?,
            callbackMode: Int
    ): UserInfo? {
        return UserRepository.getUserInfo2(uid, callback, dataType, callbackMode)
    }

    override fun isProfileActivity(activity: Activity?): Boolean {
        return activity is ProfileActivity
    }

    override fun getUserInfos(
            uids: LongArray,
            callback: IDataCallback<List<UserInfo>>?,
            dataType: DataType
    ) {
        UserRepository.getUserInfos(uids, callback, dataType)
    }

    override suspend fun getUserInfosSuspend(uids: LongArray, dataType: DataType): List<UserInfo> {
        // The repository must call exactly one of the two callbacks, and only once. A second
        // resume on the same continuation throws IllegalStateException.
        return suspendCoroutine<List<UserInfo>> { continuation ->
            UserRepository.getUserInfos(uids, object : IDataCallback<List<UserInfo>> {
                override fun onDataLoaded(data: List<UserInfo>) {
                    continuation.resume(data)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    // A failure resumes with an empty list, so callers cannot tell an error apart
                    // from a request that found no users.
                    continuation.resume(ArrayList<UserInfo>())
                }
            })
        }
    }

    override fun loginSuccess(
            userInfo: UserInfo,
            phoneNo: String,
            callback: IDataCallback<UserInfo>?,
            loginType: Int,
            isRegister: Boolean,
            invitationCode: String
    ) {
        UserRepository.loginSuccess2(userInfo, phoneNo, callback, isRegister, loginType, invitationCode)
    }

    override fun getBaseInfo(callback: IDataCallback<GetBaseInfosResp>?) {
        UserRepository.getBaseInfos(callback)
    }

    override fun updateUserInfo(
            userInfo: VelsanorUser.UserInfo,
            callback: IDataCallback<VelsanorUser.UserInfo>?,
            userInfoMap: HashMap<String, String>,
            updatePhotoWall: Boolean,
            updateInterests: Boolean,
            updateVoiceCard: Boolean
    ) {
        UserRepository.updateUserInfoByProps(userInfo, callback, userInfoMap, updatePhotoWall, updateInterests, updateVoiceCard)
    }

    override fun setUserHeartbeatSid(sid: Long) {
        KLog.info(TAG, "setUserHeartbeatSid = $sid")
        UserHeartbeatUtil.sid = sid
    }

    override fun stopUserHeartBeat() {
        UserHeartbeatUtil.stopHeartbeat()
    }

    override fun startUserHeartBeeat() {
        UserHeartbeatUtil.startHeartbeat()
    }



    override fun saveUserInfoToCache(userInfo: UserInfo) {
        UserRepository.saveUserInfoToCache(userInfo)
    }

    override fun obseverUserBindInfos(owner: LifecycleOwner, observer: Observer<List<UserBindInfo>?>) {
        UserRepository.observeUserBindInfos(owner, observer)
    }

    override fun isPhoneBinded(): Boolean {
        return UserRepository.isPhoneBound()
    }

    override fun isUserVerifyRealName(uid: Long, callback: IDataCallback<GetSaAuthInfoResp>?) {
        UserRepository.getSaAuthInfo(uid, callback)
    }

    override fun sendChannelReportInfo() {
        UserRepository.reportChannel()
    }

    override fun getAccostContent(
            toUid: LongArray,
            source: Int,
            callback: IDataCallback<BatchStrikeUpV1Resp>?
    ) {
        UserRepository.batchStrikeUp(toUid, source, callback)
    }

    override fun accostReq(
            context: Context?,
            userInfo: UserInfo?,
            reqFrom: Int,
            callback: IDataCallback<Boolean>?
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
            ToastUtil.showToastRes(R.string.net_error_tips)
            // The callback receives -1 for a local network failure, before any request is made.
            callback?.onDataNotAvailable(-1, "network error")
        } else {
            val currentUserInfo = getCurrentUserInfo()
            // The teenager-mode check applies only when the current user's gender is 1. Other
            // users skip straight to the request.
            if (currentUserInfo != null && currentUserInfo.gender == 1) {
                //判断是不是未成年人保护模式
                val teenagerService = Axis.getService(ITeenagerService::class.java)
                if (teenagerService != null && teenagerService.isTeenagerMode()) {
                    ToastUtils.Toaster.show(R.string.feature_unavailable_teenager)
                    callback?.onDataNotAvailable(-1, "in teenager mode")
                    return
                }
            }
            // With a null userInfo nothing is sent and the callback is never invoked.
            if (userInfo != null) {
                UserRepository.sendAccost(userInfo.uid, object : IDataCallback<StrikeUpConfig> {
                    override fun onDataLoaded(requestType: StrikeUpConfig) {
                        KLog.info(TAG, "accostReq success,result giftId:${requestType.giftId},content:${requestType.content},icon:${requestType.icon}")
                        // Gift id, icon and content come from the server config. A missing icon or
                        // content becomes an empty string, not null.
                        sendAccostMessage(context, userInfo, requestType.giftId.toInt(), requestType.icon.orEmpty(), requestType.content.orEmpty(),
                            object : IDataCallback<Boolean> {
                                override fun onDataLoaded(data: Boolean) {
                                    ToastUtil.showToastRes(R.string.accost_req_success_toast)
                                    callback?.onDataLoaded(data)
                                }

                                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                    ToastUtil.showToastRes(R.string.accost_failed_tips_default)
                                    callback?.onDataNotAvailable(errorCode, desc)
                                }
                            }, requestType.isAudioMsg, requestType.duration)
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        KLog.info(TAG, "accostReq fail,errorCode:$errorCode,desc:$desc")
                        // The caller is told about the failure before any UI is shown. The
                        // error-specific UI appears only when a context was passed in.
                        callback?.onDataNotAvailable(errorCode, desc)
                        context?.let {
                            // hasClick is shared by the buttons and the dismiss listener of the
                            // dialog built below. Dismissal reports its own event only if no
                            // button set the flag first.
                            var hasClick = false
                            when (errorCode) {
                                1001 -> showChargeDialog()
                                2001 -> ToastUtil.showToast(desc)
                                2004 -> {
                                    val followService = Axis.getService(IFollowService::class.java)
                                    // Error 2004 first unblocks the target and then repeats the
                                    // whole accostReq. If the retry succeeds, the same callback,
                                    // which already got onDataNotAvailable, later receives
                                    // onDataLoaded as well. If the unblock fails, it is only
                                    // logged.
                                    followService?.block(false, userInfo.uid, null, context, object : IDataCallback<Boolean> {
                                        override fun onDataLoaded(data: Boolean) {
                                            accostReq(context, userInfo, reqFrom, callback)
                                        }

                                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                            KLog.info(TAG, "unblock fail,errorCode:$errorCode,desc:$desc")
                                        }

                                    })
                                }
                                2005 -> {
                                    ToastUtil.showToastRes(R.string.accost_no_content_tips)
                                }
                                2006 -> {
                                    CommonDialog.Builder()
                                        .setContent(it.getString(2131689532))
                                        .hideCancel(true)
                                        .setConfirmText(it.getString(R.string.confirm))
                                        .build()
                                        .show(it)
                                }
                                2007 -> {
                                    CommonDialog.Builder()
                                        .setContent(it.getString(2131689533))
                                        .setConfirmText(it.getString(2131689530))
                                        .setCancelText(it.getString(R.string.feedback_authenticity))
                                        .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                                            override fun onCancel() {
                                                hasClick = true
                                                Axis.getService(IHiido::class.java)?.sendEvent("30600", "0001", "2")
                                                val faceIdentifyService = Axis.getService(IFaceIdentifyService::class.java)
                                                faceIdentifyService?.toFaceIdentifyPage(context, IFaceIdentifyService.From.ME)
                                            }
                                        })
                                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                                            override fun onConfirm() {
                                                hasClick = true
                                                Axis.getService(IHiido::class.java)?.sendEvent("30600", "0001", "1")
                                                // This cast requires context to be a
                                                // FragmentActivity and throws ClassCastException
                                                // otherwise.
                                                Axis.getService(ILoginService::class.java)?.toLoginActivity(context as FragmentActivity)
                                            }
                                        })
                                        .setDismissListener2 {
                                            if (!hasClick)
                                                Axis.getService(IHiido::class.java)?.sendEvent("30600", "0001", "3")
                                        }
                                        .build().show(context)
                                }
                                2008 -> {
                                    CommonDialog.Builder()
                                        .setContent(it.getString(2131689529))
                                        .setConfirmText(it.getString(2131691571))
                                        .hideCancel(true)
                                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                                            override fun onConfirm() {
                                                hasClick = true
                                                Axis.getService(IHiido::class.java)?.sendEvent("30600", "0002", "1")
                                                val certificationService = Axis.getService(ICertificationService::class.java)
                                                // Same precondition as the login branch: context
                                                // must be a FragmentActivity for this cast.
                                                certificationService?.toCertificationPage(context as FragmentActivity)
                                            }

                                        })
                                        .setDismissListener2 {
                                            if (!hasClick)
                                                Axis.getService(IHiido::class.java)?.sendEvent("30600", "0002", "2")
                                        }
                                        .build().show(context)
                                }
                                else -> ToastUtil.showToastRes(R.string.accost_failed_tips_default)
                            }
                        }
                    }

                })
            }

        }

    }

    private fun sendChatMessageByDefault(uid: Long, content: String, callback: IDataCallback<Boolean>?) {
        // If the IM service is not registered, nothing is sent and the callback is never invoked.
        Axis.getService(IIMChatService::class.java)?.sendTextMsg(uid, content, callback = object : IDataCallback<Boolean> {
            override fun onDataLoaded(data: Boolean) {
                callback?.onDataLoaded(true)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback?.onDataNotAvailable(errorCode, desc)
            }

        }, sourceType = 1)
    }

    private fun sendChatMessageWithType(uid: Long, content: String, duration: Int, callback: IDataCallback<Boolean>?) {
        Axis.getService(IIMChatService::class.java)?.sendAudioMsg(uid, content, duration, callback = object : IDataCallback<Boolean> {
            override fun onDataLoaded(data: Boolean) {
                callback?.onDataLoaded(true)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback?.onDataNotAvailable(errorCode, desc)
            }

        }, sourceType = 1)
    }

    private fun sendAccostMessage(context: Context?, userInfo: UserInfo, giftId: Int, icon: String, content: String, callback: IDataCallback<Boolean>?, isAudioMsg: Boolean, duration: Int) {
        // A positive giftId sends the gift first, and the chat message follows only after the gift
        // succeeds. A failed gift skips the message and goes straight to the callback. A giftId of
        // zero or less sends only the message.
        if (giftId > 0) {
            Axis.getService(IGiftUIService::class.java)?.sendAccostGift(context, userInfo, giftId, 1, object : IDataCallback<SendGiftResult> {
                override fun onDataLoaded(data: SendGiftResult) {
                    KLog.info(TAG, "sendAccostGift success,giftResult:$data")
                    // isAudioMsg picks the audio send with the given duration. Otherwise the
                    // content goes out as a text message.
                    if (isAudioMsg) {
                        sendChatMessageWithType(userInfo.uid, content, duration, callback)
                    } else {
                        sendChatMessageByDefault(userInfo.uid, content, callback)
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.info(TAG, "sendAccostGift fail,errorCode:$errorCode,desc:$desc")
                    callback?.onDataNotAvailable(errorCode, desc)
                }

            })
        } else {
            if (isAudioMsg) {
                sendChatMessageWithType(userInfo.uid, content, duration, callback)
            } else {
                sendChatMessageByDefault(userInfo.uid, content, callback)
            }
        }
    }

    override fun oneKeyAccostListReq(callback: IDataCallback<MutableList<StrikeUpUserV1>>?) {
        UserRepository.batchQueryStrikeUp(callback)
    }

    override fun oneKeyAccostReq(
            context: Context?, toUsers: MutableList<StrikeUpUserV1>, callback: IDataCallback<Boolean>?
    ) {
        val networkAvailable = ActivityUtils.isNetworkAvailable(RuntimeInfo.getContext())
        if (!networkAvailable) {
            ToastUtil.showToastRes(R.string.net_error_tips)
            callback?.onDataNotAvailable(-1, "network error")
        } else {
            // Both a non-zero uid and a logged-in state are required. Otherwise the login flow
            // opens and the callback is never invoked.
            if (AuthModelHolder.getUid() != 0L && AuthModelHolder.isLogin()) {
                val userMap = HashMap<Long, UserInfo>()
                val uids = mutableListOf<Long>()
                // Each entry becomes a minimal UserInfo holding only uid and nickname. If a uid
                // appears twice, it is sent twice in the request, but the map keeps only the last
                // entry.
                toUsers.forEach {
                    uids.add(it.uid)
                    val userInfo = VelsanorUser.UserInfo()
                    userInfo.uid = it.uid
                    userInfo.nickName = it.nickName
                    userMap[it.uid] = userInfo
                }
                // Source 0 is fixed for the one-key batch, unlike getAccostContent, which lets the
                // caller choose it.
                UserRepository.batchStrikeUp(uids.toLongArray(), 0, object : IDataCallback<BatchStrikeUpV1Resp> {
                    override fun onDataLoaded(result: BatchStrikeUpV1Resp) {
                        KLog.info(TAG, "oneKeyAccostReq success,result:$result")
                        // With no per-user configs, the outcome depends only on the batch response
                        // code. Otherwise every config is sent first and the response code is
                        // judged afterwards.
                        if (result.configs != null && result.configs.isNotEmpty()) {
                            sendBatchAccost(context, userMap, result.configs.toMutableList(), object : IDataCallback<Boolean> {
                                override fun onDataLoaded(data: Boolean) {
                                    // The final result is judged by the batch response code, not
                                    // by the sends. Even when every send succeeded, a non-zero
                                    // code still reports failure.
                                    handleSendCode(context, result.code, result.message, callback)
                                }

                                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                    handleSendError(context, result.code, result.message, errorCode, desc, callback)
                                }

                            })
                        } else {
                            handleSendCode(context, result.code, result.message, callback)
                        }
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        KLog.info(TAG, "oneKeyAccostReq fail,errorCode:$errorCode,desc:$desc")
                        callback?.onDataNotAvailable(errorCode, desc)
                        ToastUtil.showToastRes(R.string.accost_failed_tips_default)
                    }

                })
            } else {
                KLog.warn(TAG, "oneKeyAccostReq() not login")
                Axis.getService(ILoginService::class.java)?.toLoginActivity(ContextHolder.getContext(), false)
            }
        }
    }

    /**
     * Code 0 is the only success. 1001 also opens the charge dialog, 2012 shows the server message
     * as is, and every other code shows the default failure toast.
     */
    private fun handleSendCode(context: Context?, code: Int, msg: String, callback: IDataCallback<Boolean>?) {
        when (code) {
            0 -> {
                ToastUtil.showToastRes(R.string.accost_req_success_toast)
                callback?.onDataLoaded(true)
            }
            1001 -> {
                showChargeDialog()
                callback?.onDataNotAvailable(code, msg)
            }
            2012 -> {
                ToastUtil.showToast(msg)
                callback?.onDataNotAvailable(code, msg)
            }
            else -> {
                ToastUtil.showToastRes(R.string.accost_failed_tips_default)
                callback?.onDataNotAvailable(code, msg)
            }
        }
    }

    /**
     * Codes 1001 and 2012 from the batch response take priority over the send failure. In every
     * other case the caller gets the send's own errorCode and desc, not the batch code.
     */
    private fun handleSendError(context: Context?, code: Int, msg: String, errorCode: Int, desc: String, callback: IDataCallback<Boolean>?) {
        when (code) {
            1001 -> {
                showChargeDialog()
                callback?.onDataNotAvailable(code, msg)
            }
            2012 -> {
                ToastUtil.showToast(msg)
                callback?.onDataNotAvailable(code, msg)
            }
            else -> {
                ToastUtil.showToastRes(R.string.accost_failed_tips_default)
                callback?.onDataNotAvailable(errorCode, desc)
            }
        }
    }

    fun showChargeDialog() {
        val payUIService = Axis.getService(IPayUIService::class.java)
        // The dialog is anchored on the current top activity, not on the caller's context. Only a
        // successful charge is shown to the user; failures are only logged.
        payUIService?.showChargeDialog(BasicConfig.getTopActivity(), object : IPayCallback<String> {
            override fun onPayStatus(status: PurchaseStatus, bean: PayCallBackBean?) {

            }

            override fun onPayStart() {
            }

            override fun onSuccess(data: String?, bean: PayCallBackBean?) {
                KLog.warn(TAG, "success: $data")
                ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.charge_success))
            }

            override fun onFail(code: Int, reason: String?, bean: PayCallBackBean?) {
                KLog.warn(TAG, "fail: code=$code, reason=$reason")
            }

        })
    }

    /**
     * The configs list is consumed in place from the front, and each send starts only after the
     * previous one succeeded. The first failure stops the rest. A non-empty list is required,
     * because an empty one returns without calling back.
     */
    private fun sendBatchAccost(context: Context?, userMap: HashMap<Long, UserInfo>, configs: MutableList<BatchStrikeUpConfigV1>, callback: IDataCallback<Boolean>?) {
        if (configs.size > 0) {
            val config = configs.removeAt(0)
            val userInfo = userMap[config.uid]
            // A config whose uid is not in userMap ends the chain here, and the callback is never
            // invoked.
            if (userInfo != null) {
                sendAccostMessage(context, userInfo, config.giftId.toInt(), config.icon.orEmpty(), config.content.orEmpty(),
                    object : IDataCallback<Boolean> {
                        override fun onDataLoaded(data: Boolean) {
                            if (configs.size > 0) {
                                sendBatchAccost(context, userMap, configs, callback)
                            } else {
                                callback?.onDataLoaded(data)
                            }
                        }

                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                            callback?.onDataNotAvailable(errorCode, desc)
                        }

                    }, config.isAudioMsg, config.duration)

            }
        }
    }

    override fun getNowTime(): Long {
        return System.currentTimeMillis() + UserRepository.currentUserId
    }

    override fun getCachedRandomAvatarInfo(): RandomAvatarInfo? {
        return UserRepository.getRandomAvatarInfo()
    }

    override fun clearCachedRandomAvatarInfo() {
        UserRepository.clearRandomAvatarInfo()
    }

    override fun showNicknameRemarkDialog(context: Context, uid: Long, from: String) {
        NicknameRemarkDialog().setTargetUidAndSource(uid, from).show(context)
    }

    override fun showNewUserGiftDialog(context: Context, chatUid: Long) {
        val toastInfo = UserRepository.toastInfo
        // The dialog is skipped when no toast info is cached or when the chat partner is the
        // current user.
        if (toastInfo == null || chatUid == AuthModelHolder.getUid()) {
            KLog.info(TAG, "showNewUserGiftDialog UserRepository.newUserGiftToastInfo is null")
        } else {
            NewUserGiftDiamondDialog().setToastInfo(toastInfo, chatUid).show(context)
        }
    }

    override fun fetchProfileCardInfo(targetUid: Long, callback: (resp: VelsanorUser.GetTargetBusinessCardResp?) -> Unit) {
        UserRepository.getTargetBusinessCard(targetUid, callback)
    }

    override fun gotoVoiceCard(context: Context) {
        VoiceCardActivity.start(context)
    }

    override fun logout() {
        KLog.info(TAG, "logout invokeAutoLogin:$autoLoginInvoked")
        // Resetting the flag lets the next autoLoginSuccess run a fresh login instead of being
        // ignored by its guard.
        UserRepository.clearLastLoginUid()
        autoLoginInvoked = false
    }

    companion object {
        private const val TAG = "UserService"
    }

}
