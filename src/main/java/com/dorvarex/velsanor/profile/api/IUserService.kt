/*
 * Declares the profile module's user service. It covers the signed-in session (login, logout,
 * current user info and its LiveData), lookups of other users by uid, greetings, heartbeat,
 * privilege decorations and navigation to profile pages. Most members are abstract, and the
 * default members only delegate. The currentUserInfo property reads getCurrentUserInfo,
 * isPhoneBindedBySuspend returns isPhoneBinded, and getUserInfoWithDefaults calls getUserInfo with
 * the default data type and callback mode. Every shorter toProfile or toUserInfoPage funnels into
 * the full toProfile, and any argument they do not set keeps its default there. DataType pairs
 * each option with an Int value.
 */
package com.dorvarex.velsanor.profile.api

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.velsanor.proto.nano.FindYouUserPromote
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorVip
import com.dorvarex.velsanor.commonresource.callback.IDataCallback

import java.util.HashMap

interface IUserService {
    fun init()

    /**
     * 男性检查接口
     */
    fun currentIsMale(): Boolean

    /**
     * 当前已登录账号是否为新用户
     *
     * @return true：是新用户，false：非新用户
     */
    fun currentIsNewUser(): Boolean

    /**
     * isPhoneBindedBySuspend below returns this result directly, so it runs on the calling
     * coroutine's thread with no dispatcher switch.
     */
    fun isPhoneBinded(): Boolean

    /**
     * 自动登录是否执行了
     */
    fun hasInvokeAutoLogin(): Boolean

    /**
     * 自动登录成功
     */
    fun autoLoginSuccess(callback: IDataCallback<VelsanorUser.UserInfo>?, loginType: Int)

    /**
     * 登录成功
     * @param userInfo 用户信息
     * @param callback 请求账号详情信息成功的回调
     */
    fun loginSuccess(
        userInfo: VelsanorUser.UserInfo,
        phoneNo: String,
        callback: IDataCallback<VelsanorUser.UserInfo>?,
        loginType: Int,
        isRegister : Boolean = false,
        invitationCode: String = ""
    )

    /**
     * 注销
     */
    fun logout()

    /** 获取当前用户info
     *
     */
    fun getCurrentUserInfo(): VelsanorUser.UserInfo?

    /**
     * getCurrentUserInfo() read as a property, as most callers read it.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("currentUserInfoValue")
    val currentUserInfo: VelsanorUser.UserInfo?
        get() = getCurrentUserInfo()

    /**
     * The value type is nullable, so observers must handle a null user, including those passed to
     * observeCurrentUserInfo.
     */
    fun getCurrentUserInfoLivaData(): LiveData<VelsanorUser.UserInfo?>

    fun gotoVoiceCard(context: Context)

    fun observeCurrentUserInfo(owner: LifecycleOwner, observer: Observer<VelsanorUser.UserInfo?>)

    fun obseverUserBindInfos(owner: LifecycleOwner, observer: Observer<List<VelsanorUser.UserBindInfo>?>)

    /** 获取目标用户信息
     *
     *  @param callback 如果该参数不为空，获取不到用户信息，callback处理，同时返回null
     *  @param dataType 设置返回给用户的数据结构类型
     */
    fun getUserInfo(
        uid: Long,
        callback: IDataCallback<VelsanorUser.UserInfo>? = null,
        dataType: DataType? = DataType.BASE_VIP_INFO,
        callbackMode: Int = 1
    ): VelsanorUser.UserInfo?

    suspend fun getUserInfosSuspend(
        uids: LongArray,
        dataType: DataType = DataType.BASE_VIP_INFO,
    ): List<VelsanorUser.UserInfo>?

    /** 批量获取用户信息
     *
     */
    fun getUserInfos(
        uids: LongArray, callback: IDataCallback<List<VelsanorUser.UserInfo>>?,
        dataType: DataType = DataType.BASE_VIP_INFO
    )

    /** 获取和目标用户的关系
     *
     */
    fun getBaseInfo(callback: IDataCallback<VelsanorUser.GetBaseInfosResp>?)

    /**
     * 真人认证检查
     *
     * */
    fun isUserVerifyRealName(uid: Long, callback: IDataCallback<VelsanorUser.GetSaAuthInfoResp>?)

    /**
     * The identity steps the server turns on for scene (velsanorUser querySwitchByScene); null when
     * the query fails.
     */
    suspend fun querySwitchByScene(scene: Int): List<VelsanorUser.SceneSwitch>?

    /**
     * 获取目标用户名片信息
     */
    fun fetchProfileCardInfo(targetUid: Long, callback: (VelsanorUser.GetTargetBusinessCardResp?)->Unit)

    /**
     * userInfoMap has no default and must always be passed. The three update flags default to
     * false, so a caller that omits them sends false for photo wall, interests and voice card.
     */
    fun updateUserInfo(
        userInfo: VelsanorUser.UserInfo, callback: IDataCallback<VelsanorUser.UserInfo>?,
        userInfoMap: HashMap<String, String>, updatePhotoWall: Boolean = false,
        updateInterests: Boolean = false,
        updateVoiceCard: Boolean = false
    )

    /**
     * 保存三方SDK信息
     * @param platform 上报渠道
     */
    fun save3rdPartyMultiMedia(platform: Int, thirdPartyMultiMedia: VelsanorUser.ThirdPartyMultiMedia)

    /** 获取打招呼文案
     *
     */
    fun getAccostContent(
        toUid: LongArray, source: Int,
        callback: IDataCallback<FindYouUserPromote.BatchStrikeUpV1Resp>?
    )

    /** 单选批量打招呼
     *
     */
    fun oneKeyAccostReq(
        context: Context?, toUsers: MutableList<FindYouUserPromote.StrikeUpUserV1>,
        callback: IDataCallback<Boolean>?
    )

    /** 打招呼
     *
     */
    fun accostReq(
        context: Context?, toUser: VelsanorUser.UserInfo?, from: Int,
        callback: IDataCallback<Boolean>?
    )

    /** 一键打招呼列表
     *
     */
    fun oneKeyAccostListReq(
        callback: IDataCallback<MutableList<FindYouUserPromote.StrikeUpUserV1>>?
    )

    /** 获取本地缓存的RandomAvatarInfo
     *
     */
    fun getCachedRandomAvatarInfo(): VelsanorUser.RandomAvatarInfo?

    /** 清除本地缓存的RandomAvatarInfo
     *
     */
    fun clearCachedRandomAvatarInfo()

    /**
     *心跳SID
     */
    fun setUserHeartbeatSid(sid: Long)

    /**
     * Counterpart of stopUserHeartBeat; the heartbeat sid is set separately through
     * setUserHeartbeatSid.
     */
    fun startUserHeartBeeat()

    fun stopUserHeartBeat()

    /**
     *  弹新用户礼包
     */
    fun showNewUserGiftDialog(context: Context, chatUid :Long=0L)

    fun saveUserInfoToCache(userInfo: VelsanorUser.UserInfo)

    fun showNicknameRemarkDialog(context: Context, uid: Long, from: String)

    fun getNowTime(): Long

    /** 启动流量来源上报
     *
     */
    fun sendChannelReportInfo()

    fun cleanPrivilege()

    /**
     * Both privilege getters return non-null Strings, unlike the nullable bubble and avatarFrame
     * that updatePrivilegeInfo takes.
     */
    fun getPrivilegeFrame(uid: Long): String

    fun getPrivilegeBubble(uid: Long): String

    /**
     * 更新特权信息
     */
    fun updatePrivilegeInfo(uid: Long, bubble: String?, avatarFrame: String?)

    /**
     * 更新当前用户的特权信息
     */
    fun updateCurrentUserVipInfo(info: VelsanorVip.VipLevelInfo?)

    /**
     * 更新当前用户的身份认证状态。
     */
    fun updateCurrentUserIdentifyStatus(status: Int)

    /**
     * This is the full form behind every shorter overload. Only uid is required, so defaults
     * apply: from "-1", roleType and targetRoleType "0", playType and roomType 1, and sid, target
     * and realAnchorUid 0L.
     */
    fun toProfile(
        uid: Long, sid: Long? = 0L, from: String? = "-1",
        roleType: String? = "0",
        targetRoleType: String? = "0",
        fromCtx: Context? = null,
        extraMessage: String = "",
        playType: Int? = 1,
        target: Long? = 0L,
        realAnchorUid: Long? = 0L,
        roomType: Int? = 1,
        recommendUidList: List<Long>? = null,
        isFromHome: Boolean? = false
    )

    /**
     * toProfile from an activity; with enableSlide the profile pages on through otherUidList.
     */
    fun toProfile(uid: Long, from: String? = "-1", otherUidList: List<Long>? = null, enableSlide: Boolean = false,
                  activity: Context?) {
        // enableSlide gates both the list and the home flag. With enableSlide false, an
        // otherUidList of [5, 7] is dropped, so recommendUidList is null and isFromHome false.
        // With enableSlide true, recommendUidList is [5, 7] and isFromHome is true.
        toProfile(uid, from = from, fromCtx = activity, recommendUidList = if (enableSlide) otherUidList else null, isFromHome = enableSlide)
    }

    /**
     * toProfile from a context, with the opener's extra message.
     */
    fun toProfile(uid: Long, context: Context?, extraMessage: String = "", from: String? = "-1") {
        // Only from, fromCtx and extraMessage are set; sid, the role types, playType and the rest
        // keep the full form's defaults.
        toProfile(uid, from = from, fromCtx = context, extraMessage = extraMessage)
    }

    /**
     * toProfile with the opener named source.
     */
    fun toProfile(uid: Long, source: String) {
        // No context is passed, so fromCtx stays null, and source becomes the from value.
        toProfile(uid, from = source)
    }

    /**
     * The profile page of uid, opened from the entry named error.
     */
    fun toUserInfoPage(uid: Long, error: String) {
        // Works the same as toProfile(uid, source): error is used only as the from value, and
        // fromCtx stays null.
        toProfile(uid, from = error)
    }

    /**
     * getUserInfo with its default data type: the cached info now, the fetched one in callback.
     */
    fun getUserInfoWithDefaults(uid: Long, callback: IDataCallback<VelsanorUser.UserInfo>?): VelsanorUser.UserInfo? =
        getUserInfo(uid, callback)

    suspend fun isPhoneBindedBySuspend(): Boolean = isPhoneBinded()

    fun toProfileByUserInfo(userInfo: VelsanorUser.UserInfo, from: String)

    fun isProfileActivity(activity: Activity?): Boolean

    /**
     * value is the Int each option carries. getUserInfo, getUserInfosSuspend and getUserInfos
     * default to BASE_VIP_INFO (1), and getUserInfo's nullable dataType also accepts null.
     */
    enum class DataType(val value: Int) {
        ALL_INFO(0),
        BASE_VIP_INFO(1),
        BASE_INFO(2);
    }
}
