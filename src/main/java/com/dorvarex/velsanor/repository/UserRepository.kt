/*
 * Keeps the logged-in account's profile data and switches in one process-wide object, and wraps
 * the user, notice and revenue server calls. Every request method follows the same path: it fills
 * a nano request, wraps it in an SvcRequest naming the function and server, and passes it to
 * ProtocolService with a callback object that receives the reply. userInfoCache and
 * currentUserInfoLiveData are shared between readers and writers: saveUserInfoToCache fills both,
 * getUserInfo2 answers from the cache while a fresh request is in flight, and the VIP and
 * identification updaters edit the cached object in place and republish it. register() has to run
 * before the @MessageBinding handlers react to bind, login and update-unicast events, and most of
 * those handlers refetch the bind infos.
 */
package com.dorvarex.velsanor.repository

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.FindYouUserPromote
import com.velsanor.proto.nano.VelsanorRevenue
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorVip
import com.dorvarex.velsanor.bean.PrivilegeInfo
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent
import com.dorvarex.velsanor.login.been.LoginBindPhoneSuccessEvent
import com.dorvarex.velsanor.login.been.OneKeyBindEvent
import com.dorvarex.velsanor.login.been.UnBindThirdPartSuccessEvent
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import kotlin.jvm.internal.Ref
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.pref.PrefManager

/**
 * As a Kotlin object there is exactly one instance, so every field below is global to the process
 * and outlives any screen that reads it.
 */
object UserRepository {

    /**
     * Log tag for every KLog call in this object; getTag() returns the same value to other
     * callers.
     */
    const val TAG = "UserRepository"

    /**
     * 当前登录的用户ID
     */
    var currentUserId: Long = 0

    /**
     * 关于“找你”新用户的提示语
     */
    var toastInfo: FindYouUserPromote.ToastInfo? = null

    /**
     * 是否已经处理过首次登录的逻辑
     */
    var firstLoginHandled = false

    /**
     * 随机昵称，头像
     */
    private var randomAvatarInfo: VelsanorUser.RandomAvatarInfo? = null

    /**
     * 是否已经获取过绑定信息了
     */
    @get:JvmName("isBindInfoLoaded")
    var bindInfoLoaded = false

    /** 自动打招呼开关 */
    var autoSayHiEnabled = false

    /**
     * 用户信息缓存
     */
    val userInfoCache = mutableMapOf<Long, VelsanorUser.UserInfo>()

    /**
     * 当前用户信息LiveData
     */
    val currentUserInfoLiveData = MutableLiveData<VelsanorUser.UserInfo>()

    /**
     * 用户绑定信息LiveData
     */
    val userBindInfosLiveData = MutableLiveData<List<VelsanorUser.UserBindInfo>>()

    /**
     * 用户绑定信息缓存
     */
    val userBindInfoCache = mutableMapOf<Long, List<VelsanorUser.UserBindInfo>>()

    /**
     * Home-page visibility switch, true until updateIndexShowFlag or updateIndexShowState writes
     * it. Because the getter is renamed, Java sees isVisitorEnabled() for the property and
     * visitorEnabledValue() for getVisitorEnabled(), so the two do not clash.
     */
    @get:JvmName("isVisitorEnabled")
    var visitorEnabled: Boolean = true

    /**
     * 特权信息
     */
    private val privilegeInfoMap = mutableMapOf<Long, PrivilegeInfo>()

    fun register() {
        SlyBus.register(this)
    }

    /**
     * Delegates to LiveData.observe, so the observer only receives updates while owner is at least
     * started, is removed when owner is destroyed, and gets the current value, if any, on becoming
     * active.
     */
    fun observeCurrentUserInfo(owner: LifecycleOwner, observer: Observer<in VelsanorUser.UserInfo?>) {
        currentUserInfoLiveData.observe(owner, observer)
    }

    /**
     * Builds the login-success report for a platform login. The country comes from
     * LocationService's default code, and the cached address fills in the rest. If
     * LocationService.instance is null, province, city and location stay unset and the request
     * still goes out.
     */
    fun loginWithPlatform(callback: IDataCallback<VelsanorUser.UserInfo>?, platform: Int) {
        val loginSuccessReq = VelsanorUser.LoginSuccessReq()
        loginSuccessReq.country = LocationService.instance?.getDefaultCountryCode()
        loginSuccessReq.platform = platform

        // The cached address supplies the country only when the default lookup gave an empty code,
        // but its province, city and coordinates are always used. Example: latitude 30.5 and
        // longitude 114.3 are sent as the string "30.5,114.3".
        LocationService.instance?.getCachedAddress()?.let { address ->
            if (loginSuccessReq.country.isEmpty()) {
                loginSuccessReq.country = address.countryCode
            }
            loginSuccessReq.province = address.province
            loginSuccessReq.city = address.city
            loginSuccessReq.location = "${address.latitude},${address.longitude}"
        }

        sendLoginSuccess(loginSuccessReq, callback)
    }

    fun updateCurrentUserVipInfo(newInfo: VelsanorVip.VipLevelInfo?) {
        KLog.i(TAG, "updateCurrentUserVipInfo newInfo $newInfo")
        KLog.i(TAG, "updateCurrentUserVipInfo cacheMap ${userInfoCache[AuthModelHolder.getUid()]?.vipLevelInfo}")
        KLog.i(TAG, "updateCurrentUserVipInfo currentUserInfoLiveData ${currentUserInfoLiveData.value}")
        // The cached UserInfo of the logged-in uid is changed in place, so any holder of that same
        // object sees the new vipLevelInfo at once. With no cache entry for that uid nothing is
        // changed, yet the next line still sets the LiveData, to null.
        userInfoCache[AuthModelHolder.getUid()]?.apply {
            this.vipLevelInfo = newInfo
        }
        // setValue notifies active observers even when the object is the same instance as before,
        // which is what makes the in-place edit visible to them. LiveData.setValue has to be
        // called on the main thread.
        currentUserInfoLiveData.value = userInfoCache[AuthModelHolder.getUid()]
    }

    /**
     * Same pattern as updateCurrentUserVipInfo: the cached current-user object is edited in place,
     * then republished. A missing cache entry publishes null.
     */
    fun updateIdentificationStatus(identificationStatus: Int) {
        userInfoCache[AuthModelHolder.getUid()]?.apply {
            this.identificationStatus = identificationStatus
        }
        currentUserInfoLiveData.value = userInfoCache[AuthModelHolder.getUid()]
    }

    /**
     * Stores the privilege name and description for one user. A uid of 0 is rejected before the
     * map is touched.
     */
    fun updatePrivilegeInfo(uid: Long, name: String?, desc: String?) {
        if (uid == 0L) {
            KLog.i(TAG, "updatePrivilegeInfo with 0 uid, ignored.")
            return
        }
        // An existing PrivilegeInfo is mutated in place and put back under the same uid. A
        // non-null name or desc that differs from the stored one replaces it.
        if (privilegeInfoMap.containsKey(uid)) {
            val privilegeInfo = privilegeInfoMap[uid]
            if (name?.equals(privilegeInfo?.name ?: "").isTrue().not()) {
                privilegeInfo?.name = name ?: ""
            }
            if (desc?.equals(privilegeInfo?.desc ?: "").isTrue().not()) {
                privilegeInfo?.desc = desc ?: ""
            }
            privilegeInfoMap[uid] = privilegeInfo!!
        } else {
            // A first entry for the uid is created here, with a null name or desc stored as an
            // empty string.
            privilegeInfoMap[uid] = PrivilegeInfo(desc ?: "", name ?: "")
        }
    }

    /**
     * Returns an empty string for an unknown uid, so callers cannot tell a missing entry from an
     * empty name.
     */
    fun getPrivilegeName(uid: Long): String {
        return privilegeInfoMap[uid]?.name ?: ""
    }

    /**
     * Same rule as getPrivilegeName: an unknown uid and an empty description both give "".
     */
    fun getPrivilegeDesc(uid: Long): String {
        return privilegeInfoMap[uid]?.desc ?: ""
    }

    /**
     * Drops the stored privileges of every uid at once. Only updatePrivilegeInfo refills the map.
     */
    fun clearPrivilegeInfo() {
        privilegeInfoMap.clear()
    }

    /**
     * 后台登录验证
     */
    fun loginSuccess2(userInfo: VelsanorUser.UserInfo, phoneNo: String, callback: IDataCallback<VelsanorUser.UserInfo>?, isRegister: Boolean, platform: Int, invitationCode: String) {
        val loginSuccessReq = VelsanorUser.LoginSuccessReq()

        loginSuccessReq.platform = platform

        // isRegister chooses which fields go out. A registration copies nickname, avatar, gender,
        // birthday, country and the invitation code from the arguments. A plain login copies only
        // the country.
        if (isRegister) {
            loginSuccessReq.nickName = userInfo.nickName
            loginSuccessReq.avatarUrl = userInfo.avatarUrl
            loginSuccessReq.gender = userInfo.gender
            loginSuccessReq.birthday = userInfo.birthday
            loginSuccessReq.country = userInfo.country
            loginSuccessReq.invitationCode = invitationCode
        } else {
            loginSuccessReq.country = userInfo.country
        }

        // Same address fill as loginWithPlatform. The cached country is used only when
        // userInfo.country was empty, while province, city and coordinates are always taken from
        // the cached address when one exists.
        LocationService.instance?.getCachedAddress()?.let { address ->
            if (loginSuccessReq.country.isEmpty()) {
                loginSuccessReq.country = address.countryCode
            }
            loginSuccessReq.province = address.province
            loginSuccessReq.city = address.city
            loginSuccessReq.location = "${address.latitude},${address.longitude}"
        }

        KLog.i(TAG, "loginSuccess() isRegister: $isRegister")
        sendLoginSuccess(loginSuccessReq, callback)
    }

    /**
     * Both login paths end here, so the loginSuccess function and server names are set in one
     * place. The reply and the caller's callback go to LoginSuccessCallback.
     */
    private fun sendLoginSuccess(req: VelsanorUser.LoginSuccessReq, callback: IDataCallback<VelsanorUser.UserInfo>?) {
        val service = ProtocolService

        val request = SvcRequest()
        request.functionName = "loginSuccess"
        request.serverName = "velsanorUser"
        request.reqParam = req

        service.sendRequest(request, LoginSuccessCallback(callback))
    }

    /**
     * Null until updateRandomAvatar stores a value, and null again after clearRandomAvatarInfo.
     */
    fun getRandomAvatarInfo() = randomAvatarInfo

    /** The random avatar the login answer offers. */
    fun updateRandomAvatar(info: VelsanorUser.RandomAvatarInfo?) {
        randomAvatarInfo = info
    }

    /**
     * 清楚随机昵称，头像
     */
    fun clearRandomAvatarInfo() {
        randomAvatarInfo = null
    }

    /**
     * Java calls this as bindInfoLoadedValue(), because the property getter is already exposed as
     * isBindInfoLoaded().
     */
    @JvmName("bindInfoLoadedValue")
    fun getBindInfoLoaded() = bindInfoLoaded

    @JvmName("visitorEnabledValue")
    fun getVisitorEnabled() = visitorEnabled

    fun getTag() = TAG

    /** The auto-hello (matchmaker) switch as the server last confirmed it. */
    fun updateAutoSayHiFlag(open: Boolean) {
        // Only stores the flag. isMatchmakerOpen reads this same field, so the two names refer to
        // one switch.
        autoSayHiEnabled = open
    }

    /** The show-on-home-page switch, from the login answer. */
    fun updateIndexShowFlag(show: Boolean) {
        visitorEnabled = show
    }

    /** The show-on-home-page switch after a confirmed save. */
    fun updateIndexShowState(show: Boolean) {
        // Same assignment as updateIndexShowFlag, so either setter leaves visitorEnabled in the
        // same state.
        visitorEnabled = show
    }

    fun isMatchmakerOpen(): Boolean = autoSayHiEnabled

    /**
     * Starts as true and changes only after a save that the server answers with code 0.
     */
    private var personalityRecommendOpen = true

    fun isPersonalityRecommendOpen(): Boolean = personalityRecommendOpen

    /**
     * 保存个性化推荐开关 (1 open, 0 closed); the local switch follows a confirmed save.
     */
    fun savePersonalizedRecommend(status: Int, callback: IDataCallback<VelsanorUser.SavePersonalizedRecommendResp>?) {
        val req = VelsanorUser.SavePersonalizedRecommendReq()
        req.personalizedRecommendStatus = status
        val request = SvcRequest()
        request.functionName = "savePersonalizedRecommend"
        request.serverName = "velsanorUser"
        request.reqParam = req
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorUser.SavePersonalizedRecommendResp> {
            // get() hands ProtocolService a new, empty response object of the type this call
            // expects.
            override fun get(): VelsanorUser.SavePersonalizedRecommendResp = VelsanorUser.SavePersonalizedRecommendResp()

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.SavePersonalizedRecommendResp>) {
                val resp = response.message
                // The local switch follows status only on code 0. Status 1 opens it, and any other
                // value, such as 0, closes it. The response reaches the callback whatever its
                // code, so callers have to check resp.code themselves.
                if (resp.code == 0) {
                    personalityRecommendOpen = status == 1
                }
                callback?.onDataLoaded(resp)
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                // A transport failure leaves personalityRecommendOpen unchanged and reports the
                // failure's result code and description.
                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }
        })
    }

    /**
     * 保存用户信息到本地
     * @param userInfo 用户数据bean
     */
    fun saveUserInfoToCache(userInfo: VelsanorUser.UserInfo?) {
        // A null argument is only logged; neither the cache nor the LiveData changes.
        if (userInfo != null) {
            // Only the logged-in user's info is published to currentUserInfoLiveData. Other users
            // go only into the cache.
            if (userInfo.uid == AuthModelHolder.getUid()) {
                KLog.i(TAG, "saveCurrentUserInfoToCache,uid =" + userInfo.uid)

                val mUpdateUserInfo = currentUserInfoLiveData.value
                if (mUpdateUserInfo != null) {
                    // Carries the previous oldAvatarUrl forward when the new info has none, so a
                    // partial update does not lose it.
                    if (userInfo.oldAvatarUrl.isNullOrEmpty()) {
                        userInfo.oldAvatarUrl = mUpdateUserInfo.oldAvatarUrl
                    }
                }

                // Uses setValue, so for the current user this method has to run on the main
                // thread.
                currentUserInfoLiveData.value = userInfo
            }
            //当前用户更新后放第一个， 以后移除后能获取到
            if (userInfoCache.size > 200) {
                val mUpdateUserInfo1 = currentUserInfoLiveData
                userInfoCache.clear()
                val mUpdateUserInfo = mUpdateUserInfo1.value
                if (mUpdateUserInfo != null) {
                    if (userInfoCache.put(mUpdateUserInfo.uid, mUpdateUserInfo) == null) {
                        UserRepository.getUserInfo2(AuthModelHolder.getUid(), null)
                    }
                } else {
                    UserRepository.getUserInfo2(AuthModelHolder.getUid(), null)
                }

            }
            // Stored after any eviction, so the info just saved is always in the cache when this
            // method returns.
            userInfoCache[userInfo.uid] = userInfo
        } else {
            KLog.e(TAG, "saveUserInfoToCache error, userinfo == null")
        }
    }

    /**
     * 获取用户信息2
     * @param uid 用户ID
     * @param dataType 更新信息类型
     */
    fun getUserInfo2(
        uid: Long,
        callback: IDataCallback<VelsanorUser.UserInfo>?,
        dataType: IUserService.DataType? = IUserService.DataType.BASE_VIP_INFO,
        loadType: Int = 1
    ): VelsanorUser.UserInfo? {
        // cacheBack is shared by reference with UserInfoListCallback. It is set to true below once
        // the cached copy has been given to the caller, and by then the request has already been
        // sent.
        val cacheBack = Ref.BooleanRef()
        val uids = longArrayOf(uid)

        val actualCallback: IDataCallback<List<VelsanorUser.UserInfo>> =
            UserInfoListCallback(uid, cacheBack, loadType, callback)

        var actualDataType = dataType
        // The logged-in user is always requested with ALL_INFO, whatever dataType says. For anyone
        // else, a null dataType falls back to BASE_VIP_INFO. Example: getUserInfo2(otherUid, cb,
        // null) asks for BASE_VIP_INFO, while getUserInfo2(ownUid, cb, BASE_VIP_INFO) asks for
        // ALL_INFO.
        if (uid == AuthModelHolder.getUid()) {
            actualDataType = IUserService.DataType.ALL_INFO
        } else if (actualDataType == null) {
            actualDataType = IUserService.DataType.BASE_VIP_INFO
        }
        // The server request is sent on every call, even when the cache can answer right away, so
        // a cached answer is always followed by a fetch.
        getUserInfos(uids, actualCallback, actualDataType)

        // loadType 2 skips the cached value
        if (2 != loadType) {
            // On a cache hit the caller's callback runs synchronously, before this method returns
            // and before any server reply, and the cached object is also returned.
            userInfoCache[uid]?.let { cache ->
                KLog.i(TAG, "getUserInfo() uid is: $uid, info is: $cache")
                callback?.onDataLoaded(cache)
                cacheBack.element = true
                return cache
            }
        }

        // null means either loadType was 2 or the uid had no cached entry. The data then arrives
        // only through UserInfoListCallback.
        return null
    }

    /**
     * 批量获取用户信息
     * @param uids
     * @param callback 回调
     */
    fun getUserInfos(
        uids: LongArray,
        callback: IDataCallback<List<VelsanorUser.UserInfo>>?,
        dataType: IUserService.DataType = IUserService.DataType.BASE_VIP_INFO
    ) {
        // One request carries all the uids, and dataType's value chooses how much of each profile
        // is asked for.
        val req = VelsanorUser.GetUserInfosReq()
        req.uids = uids
        req.userDataType = dataType.value

        val service = ProtocolService

        val request = SvcRequest()
        request.functionName = "getUserInfos"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        // callback may be null and is handed to GetUserInfosCallback as it is.
        service.sendRequest(request, GetUserInfosCallback(callback))
    }

    /**
     * 更新用户相关属性
     */
    fun updateUserInfoByProps(
        userInfo: VelsanorUser.UserInfo,
        callback: IDataCallback<VelsanorUser.UserInfo>?,
        userInfoMap: HashMap<String, String>,
        updatePhotoWall: Boolean = false,
        updateInterests: Boolean = false,
        updateVoiceCard: Boolean = false,
        updatePersonalities: Boolean = false) {
        // Each list-type field is sent only when its flag is true. A non-empty value goes into the
        // request field, while an empty one is sent by adding its key with an empty value to
        // userInfoMap. Example: updateInterests = true with no interests adds "interests" -> "".
        val req = VelsanorUser.UpdateUserInfoByPropsReq()
        if (updatePhotoWall) {
            if (userInfo.photoWall.isEmpty()) {
                userInfoMap["photoWall"] = ""
            } else {
                req.photoWall = userInfo.photoWall
            }
        }
        if (updateInterests) {
            if (userInfo.interests.isEmpty()) {
                userInfoMap["interests"] = ""
            } else {
                req.interests = userInfo.interests
            }
        }
        if (updatePersonalities) {
            if (userInfo.personalities.isEmpty()) {
                userInfoMap["personalities"] = ""
            } else {
                req.personalities = userInfo.personalities
            }
        }
        if (updateVoiceCard) {
            if (userInfo.voiceCard.isEmpty()) {
                userInfoMap["voiceCard"] = ""
            } else {
                req.voiceCard = userInfo.voiceCard
            }
        }
        // userInfoMap is the caller's own HashMap and is sent as props after these additions, so
        // the caller also sees the keys added above.
        req.props = userInfoMap
        val service = ProtocolService

        val request = SvcRequest()
        request.functionName = "updateUserInfoByProps"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, UpdateUserInfoByPropsCallback(callback))
    }

    /**
     * 保存第三方多媒体
     */
    fun save3rdPartyMultiMedia(platform: Int, thirdPartyMultiMedia: VelsanorUser.ThirdPartyMultiMedia, callback: IDataCallback<Int>?) {
        // The media item is also handed to Save3rdPartyMultiMediaCallback, so the reply handler
        // has the same data that was sent.
        val save3rdPartyMultiMediaReq = VelsanorUser.Save3rdPartyMultiMediaReq()
        save3rdPartyMultiMediaReq.platform = platform
        save3rdPartyMultiMediaReq.thirdPartyMultiMedia = thirdPartyMultiMedia

        val service = ProtocolService

        val request = SvcRequest()
        request.functionName = "save3rdPartyMultiMedia"
        request.serverName = "velsanorUser"
        request.reqParam = save3rdPartyMultiMediaReq

        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, Save3rdPartyMultiMediaCallback(callback, thirdPartyMultiMedia))
    }

    /**
     * 获取用户绑定信息
     */
    fun fetchUserBindInfos() {
        // The request carries no fields and takes no caller callback, so each caller here starts
        // the fetch and moves on.
        val req = VelsanorUser.GetUserBindInfosReq()

        val service = ProtocolService

        val request = SvcRequest()
        request.functionName = "getUserBindInfos"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, GetUserBindInfosCallback())
    }

    /**
     * 观察用户绑定信息
     */
    fun observeUserBindInfos(owner: LifecycleOwner, observer: Observer<in List<VelsanorUser.UserBindInfo>?>) {
        // The observer is attached before the fetch starts. If the LiveData already holds a value,
        // the observer gets it once active, and it gets each value posted afterwards.
        userBindInfosLiveData.observe(owner, observer)
        fetchUserBindInfos()
    }

    /**
     * 解绑第三方登录成功
     */
    @MessageBinding
    fun onUnBindThirdPartSuccessEvent(event: UnBindThirdPartSuccessEvent) {
        KLog.i(TAG, "onUnBindThirdPartSuccessEvent,event:$event")
        // Unbinding a third-party account changes the bind list, so it is fetched again.
        fetchUserBindInfos()
    }

    /**
     *绑定手机号成功
     */
    @MessageBinding
    fun onBindPhoneSuccessEvent(event: BindPhoneSuccessEvent) {
        KLog.i(TAG, "onBindPhoneSuccessEvent,event:$event")
        // A bound phone changes the bind list, so it is fetched again.
        fetchUserBindInfos()
    }

    /**
     * 登录页面绑定手机号成功
     */
    @MessageBinding
    fun onLoginBindPhoneSuccessEvent(event: LoginBindPhoneSuccessEvent) {
        KLog.i(TAG, "onLoginBindPhoneSuccessEvent,event:$event")
        // Same refresh as onBindPhoneSuccessEvent, here for a phone bound from the login page.
        fetchUserBindInfos()
    }

    /**
     * 一键授权手机登录绑定事件
     */
    @MessageBinding
    fun onOneKeyBindEvent(event: OneKeyBindEvent) {
        KLog.i(TAG, "onOneKeyBindEvent,event:$event")
        // Only a successful one-key bind refetches; a failed one is just logged.
        if (event.isSuccess)
            fetchUserBindInfos()
    }

    @MessageBinding
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        KLog.i(TAG, "onOneKeyBindEvent")
        // After any login the bind infos are fetched again for the account now signed in.
        fetchUserBindInfos()
    }

    @MessageBinding(scheduler = 1)
    fun onUpdateUserInfoEvent(event: UnicastMessage) {
        // Only the updateUserInfoUnicast message from velsanorUser is handled, and every other
        // unicast is ignored. TryCatchUtils keeps an exception in the action from escaping the
        // message handler.
        if (event.functionName == "updateUserInfoUnicast" && event.serverName == "velsanorUser") {
            TryCatchUtils.tryCatch(UpdateUserInfoEventLambda(event))
        }
    }

    fun getSaAuthInfo(uid: Long, callback: IDataCallback<VelsanorUser.GetSaAuthInfoResp>?) {
        val req = VelsanorUser.GetSaAuthInfoReq()
        // Unlike most lookups here, the uid to query is passed in by the caller.
        req.uid = uid

        val service = ProtocolService

        val request = SvcRequest()
        request.functionName = "getSaAuthInfo"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, GetSaAuthInfoCallback(callback))
    }

    fun querySwitchByScene(scene: Int, callback: IDataCallback<List<VelsanorUser.SceneSwitch>>) {
        val req = VelsanorUser.QuerySwitchBySceneReq()
        req.scene = scene

        val request = SvcRequest()
        request.functionName = "querySwitchByScene"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorUser.QuerySwitchBySceneResp> {
            override fun get() = VelsanorUser.QuerySwitchBySceneResp()

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.QuerySwitchBySceneResp>) {
                val resp = response.message as VelsanorUser.QuerySwitchBySceneResp
                // Code 0 gives the caller a list copy of the switches. Any other code is passed on
                // with the response's message text, and a transport failure is passed on with its
                // own code and description.
                if (resp.code == 0) {
                    callback.onDataLoaded(resp.switches.toList())
                } else {
                    callback.onDataNotAvailable(resp.code, resp.message)
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.i(TAG, "querySwitchByScene onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
                callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }
        })
    }

    fun isPhoneBound(): Boolean {
        // Only the cached bind infos of the logged-in uid are read. The first entry with platform
        // 0 decides the answer, which is true when its status is 1.
        userBindInfoCache[AuthModelHolder.getUid()]?.forEach {
            if (it.platform == 0) {
                return it.status == 1
            }
        }
        // With no cached list, or no platform-0 entry in it, a fetch is started and false is
        // returned at once. A caller asking before the bind infos load therefore gets false.
        fetchUserBindInfos()
        return false
    }

    fun saveVisitor(toUid: Long, callback: IDataCallback<VelsanorUser.SaveVisitorResp>?) {
        // A visit to one's own profile is not recorded, and callback is not called in that case.
        if (toUid == AuthModelHolder.getUid()) {
            KLog.i(TAG, "ownerUid,not save")
            return
        }
        val req = VelsanorUser.SaveVisitorReq()
        req.toUid = toUid

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "saveVisitor"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, SaveVisitorCallBack(callback))
    }

    fun getBaseInfos(callback: IDataCallback<VelsanorUser.GetBaseInfosResp>?) {
        // The request carries no fields; the reply goes to GetBaseInfosCallBack with the caller's
        // callback.
        val req = VelsanorUser.GetBaseInfosReq()

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "getBaseInfos"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, GetBaseInfosCallBack(callback))
    }

    fun sendUserHeartbeat(sid: Long) {
        val req = VelsanorUser.UserHeartbeatReq()
        // UserHeartbeatCallBack gets no caller callback, so nothing is reported back from this
        // method.
        req.sid = sid
        req.isBackground = BasicConfig.isInitialized()

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "userHeartbeat"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "sendUserHeartbeatReq() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, UserHeartbeatCallBack())
    }

    /**
     * 渠道上报
     */
    fun reportChannel() {
        // The request carries no fields and no caller callback is involved.
        val req = VelsanorUser.ChannelReportReq()

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "channelReport"
        request.serverName = "velsanorUser"
        request.reqParam = req

        service.sendRequest(request, ChannelReportCallback())
    }

    /**
     * 打招呼接口
     */
    fun sendAccost(toUid: Long, callback: IDataCallback<FindYouUserPromote.StrikeUpConfig>?) {
        // When not logged in, the login page URI is opened through IUriService if that service is
        // available. The callback then gets -1 with a message asking the user to log in, and no
        // request is sent.
        if (AuthModelHolder.isLogin().not()) {
            KLog.i(TAG, "accostReq but not login")
            Axis.getService(IUriService::class.java)?.handlerUri(VelsanorUriConstant.LOGIN.value)
            callback?.onDataNotAvailable(-1, "未登录，请先登录")
            return
        }
        val req = FindYouUserPromote.StrikeUpPermissionCheckReq()
        req.toUid = toUid

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "strikeUpPermissionCheck"
        // The permission check goes to velsanorNotice, not velsanorUser.
        request.serverName = "velsanorNotice"
        request.reqParam = req

        KLog.i(TAG, "accostReq() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, StrikeUpPermissionCheckCallback(callback))
    }

    /**
     * 保存“自动打招呼”状态
     */
    fun saveAutoSayHi(autoSayHiStatus: Int, callback: IDataCallback<VelsanorUser.SaveAutoSayHiResp>?) {
        val req = VelsanorUser.SaveAutoSayHiReq()
        req.autoSayHiStatus = autoSayHiStatus

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "saveAutoSayHi"
        request.serverName = "velsanorUser"
        request.reqParam = req

        // The requested status is passed to SaveAutoSayHiCallBack along with the caller's
        // callback, so the reply handler knows which value was asked for.
        service.sendRequest(request, SaveAutoSayHiCallBack(callback, autoSayHiStatus))
    }

    /**
     * 保存首页展示状态
     */
    fun saveIndexShow(indexShowStatus: Int, callback: IDataCallback<VelsanorUser.SaveIndexShowResp>?) {
        val req = VelsanorUser.SaveIndexShowReq()
        req.indexShowStatus = indexShowStatus

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "saveIndexShow"
        request.serverName = "velsanorUser"
        request.reqParam = req

        // As in saveAutoSayHi, the requested status travels to SaveIndexShowCallback together with
        // the caller's callback.
        service.sendRequest(request, SaveIndexShowCallback(callback, indexShowStatus))
    }

    /**
     *  青少年模式请求
     */
    fun saveYouthMode(youthMode: VelsanorUser.YouthMode, callback: IDataCallback<VelsanorUser.SaveYouthModeResp>?) {
        val req = VelsanorUser.SaveYouthModeReq()
        req.youthMode = youthMode

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "saveYouthMode"
        request.serverName = "velsanorUser"
        request.reqParam = req

        KLog.i(TAG, "saveYouthModeReq() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, SaveYouthModeCallback(callback))
    }

    /**
     *  一键打招呼请求1
     */
    fun batchQueryStrikeUpUsers(callback: IDataCallback<List<FindYouUserPromote.StrikeUpUserV1>>?) {
        // The request carries no fields and goes to velsanorNotice; the reply is handled by
        // BatchQueryStrikeUpUsersCallback.
        val req = FindYouUserPromote.BatchQueryStrikeUpUsersV1Req()

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "batchQueryStrikeUpUsersV1"
        request.serverName = "velsanorNotice"
        request.reqParam = req

        KLog.i(TAG, "oneKeyAccostListReq() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, BatchQueryStrikeUpUsersCallback(callback))
    }

    /**
     * The one-key accost list, for callers that take it as a mutable list.
     */
    fun batchQueryStrikeUp(callback: IDataCallback<MutableList<FindYouUserPromote.StrikeUpUserV1>>?) {
        // Adapts the list callback: the result is copied with toMutableList, and errors pass
        // through unchanged. With a null callback the request is still sent and its result is
        // dropped.
        batchQueryStrikeUpUsers(object : IDataCallback<List<FindYouUserPromote.StrikeUpUserV1>> {
            override fun onDataLoaded(result: List<FindYouUserPromote.StrikeUpUserV1>) {
                callback?.onDataLoaded(result.toMutableList())
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback?.onDataNotAvailable(errorCode, desc)
            }
        })
    }

    /**
     *  一键打招呼请求2
     */
    fun batchStrikeUp(uids: LongArray, source: Int, callback: IDataCallback<FindYouUserPromote.BatchStrikeUpV1Resp>?) {
        val req = FindYouUserPromote.BatchStrikeUpV1Req()
        // All target uids and the source go out in one batch request to velsanorNotice.
        req.uids = uids
        req.source = source

        val service = ProtocolService
        val request = SvcRequest()
        request.functionName = "batchStrikeUpV1"
        request.serverName = "velsanorNotice"
        request.reqParam = req

        KLog.i(TAG, "oneKeyAccostReq() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        service.sendRequest(request, BatchStrikeUpCallback(callback))
    }

    /**
     * 判断用户是否是总裁
     */
    fun checkUserIsPresident(callback: (isPresident: Boolean) -> Unit) {
        // The request carries no fields and goes to velsanorRevenue; the Boolean lambda is handed
        // to CheckUserIsPresidentCallBack.
        val request1 = VelsanorRevenue.CheckUserIsPresidentReq()

        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "checkUserIsPresident"
        serviceRequest.serverName = "velsanorRevenue"
        serviceRequest.reqParam = request1

        KLog.i(TAG, "checkUserIsPresidentmFunctionName: ${serviceRequest.functionName} mServerName: ${serviceRequest.serverName} mReqParam: ${serviceRequest.reqParam}")
        ProtocolService.sendRequest(serviceRequest, CheckUserIsPresidentCallBack(callback))
    }

    /**
     * 用户是否设置密码
     */

    fun isSetPassword() {
        // There is no callback parameter, so the outcome goes only to IsSetPasswordCallBack and
        // nothing is returned to the caller.
        val request1 = VelsanorUser.IsSetPasswordReq()

        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "isSetPassword"
        serviceRequest.serverName = "velsanorUser"
        serviceRequest.reqParam = request1

        KLog.i(TAG, "isSetPasswordReq mFunctionName: ${serviceRequest.functionName} mServerName: ${serviceRequest.serverName} mReqParam: ${serviceRequest.reqParam}")

        ProtocolService.sendRequest(serviceRequest, IsSetPasswordCallBack())
    }

    /**
     * 给用户设置备注
     */
    fun modifyUserRemarkName(targetUid: Long, remarkName: String, callback: (code: Int, desc: String) -> Unit) {

        val request1 = VelsanorUser.ModifyUserRemarkNameReq()
        request1.targetUid = targetUid
        request1.remarkName = remarkName
        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "modifyUserRemarkName"
        serviceRequest.serverName = "velsanorUser"
        serviceRequest.reqParam = request1

        KLog.i(TAG, "modifyUserRemarkName mFunctionName: ${serviceRequest.functionName} mServerName: ${serviceRequest.serverName} mReqParam: ${serviceRequest.reqParam}")
        // The (code, desc) lambda is passed on to ModifyUserRemarkNameCallBack.
        ProtocolService.sendRequest(serviceRequest, ModifyUserRemarkNameCallBack(callback))
    }

    /**
     * 查询新人礼物
     */
    fun queryGiftToastForNewUser() {

        val request1 = FindYouUserPromote.QueryGiftToastReq()
        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "queryGiftToastForNewUser"
        serviceRequest.serverName = "velsanorUser"
        serviceRequest.reqParam = request1

        // No caller callback; the reply goes only to QueryGiftToastCallback.
        ProtocolService.sendRequest(serviceRequest, QueryGiftToastCallback())
    }

    fun releaseGiftForNewUser(callback: (code: Int) -> Unit) {
        val request1 = FindYouUserPromote.ReleaseGiftReq()
        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "releaseGiftForNewUser"
        serviceRequest.serverName = "velsanorUser"
        serviceRequest.reqParam = request1

        // The code-only lambda is passed on to ReleaseGiftCallback.
        ProtocolService.sendRequest(serviceRequest, ReleaseGiftCallback(callback))
    }

    /**
     * 获取名片卡信息的接口
     */

    fun getMyBusinessCard(callback: (resp: VelsanorUser.GetMyBusinessCardResp) -> Unit) {
        val request1 = VelsanorUser.GetMyBusinessCardReq()
        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "getMyBusinessCard"
        serviceRequest.serverName = "velsanorUser"
        serviceRequest.reqParam = request1
        // Because of the safe cast, callback runs only when the reply object is a
        // GetMyBusinessCardResp. A null reply or one of any other type is ignored.
        ProtocolService.sendRequest(serviceRequest, GetMyBusinessCardCallback { (it as? VelsanorUser.GetMyBusinessCardResp)?.let(callback) })
    }

    /**
     * 获取目标用户的名片
     */

    fun getTargetBusinessCard(targetUid: Long, callback: (resp: VelsanorUser.GetTargetBusinessCardResp?) -> Unit) {
        val req = VelsanorUser.GetTargetBusinessCardReq()
        req.targetUid = targetUid
        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "getTargetBusinessCard"
        serviceRequest.serverName = "velsanorUser"
        serviceRequest.reqParam = req
        // callback takes a nullable response and is passed straight through, so callers have to
        // handle null.
        ProtocolService.sendRequest(serviceRequest, GetTargetBusinessCardCallback(callback))
    }

    /**
     * 上传用户微信
     */

    fun uploadUserWeChat(wechat: String, remark: String?, unlockIntimacy: Long, pay: Boolean?, callback: (resp: VelsanorUser.UploadUserWeChatResp) -> Unit) {
        val req = VelsanorUser.UploadUserWeChatReq()
        req.weChat = wechat
        req.remark = remark
        req.unlockIntimacy = unlockIntimacy
        // A null pay is sent as false.
        req.pay = pay ?: false
        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "uploadUserWeChat"
        serviceRequest.serverName = "velsanorUser"
        serviceRequest.reqParam = req
        // callback runs only for a non-null response.
        ProtocolService.sendRequest(serviceRequest, UploadUserWeChatCallback { it?.let(callback) })
    }

    /**
     * 删除用户微信
     */

    fun delUserWeChat(callback: (code: Int) -> Unit) {
        val req = VelsanorUser.DelUserWeChatReq()
        val serviceRequest = SvcRequest()
        serviceRequest.functionName = "delUserWeChat"
        serviceRequest.serverName = "velsanorUser"
        serviceRequest.reqParam = req
        // The callback receives only a code, with no description.
        ProtocolService.sendRequest(serviceRequest, DelUserWeChatCallBack(callback))
    }

    /**
     * 清理 AccountId的SP缓存
     */
    fun clearLastLoginUid() {
        val pref = PrefManager.getPref()
        // The key is overwritten with 0 rather than removed, so readers see 0 afterwards. When
        // getPref() returns null, nothing is written.
        pref?.putLong("LAST_LOGIN_SUCCESS_UID", 0L)
    }
}
