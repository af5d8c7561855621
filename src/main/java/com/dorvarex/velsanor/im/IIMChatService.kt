package com.dorvarex.velsanor.im

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.platform.IFragmentObserver
import com.yy.spf.proto.nano.SpfImcustom

/** 对外服务 */
interface IIMChatService {

    /**
     * Most senders below take an optional callback that defaults to null, so a caller may ignore
     * the result.
     */
    fun init()

    fun refreshToken()

    fun logout()

    /**
     * uid may be null. from defaults to SESSION, so callers outside the session list should pass
     * their own ChatFrom.
     */
    fun toChat(context: Context, uid: Long?, from: ChatFrom = ChatFrom.SESSION)

    val chatFragmentTag: String

    val chatFragment: IFragmentObserver

    fun sendSystemMsg(uid: Long, msg: String, callback: IDataCallback<Boolean>? = null)

    /**
     * Every flag defaults to false and sourceType to 0, so a plain call needs only uid, url and
     * duration.
     */
    fun sendAudioMsg(uid: Long, url: String, duration: Int, isOfficialSend: Boolean = false,
                     sourceType: Int = 0, isSpecialFateSend: Boolean = false ,isFromTopic :Boolean = false ,
                     callback: IDataCallback<Boolean>? = null)


    /** setVideoMsg
     * @param uid  uid
     * @param url  视频url
     * @param width  视频宽度
     * @param height  视频高度
     * @param cover  封面URL
     */
    fun setVideoMsg(
        uid: Long, url: String, width: Int, height: Int, cover: String,
        isSpecialFateSend: Boolean = false ,isFromTopic :Boolean = false ,callback: IDataCallback<Boolean>? = null
    )


    /** 获取IM话题列表
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @param callback 结果回调
     */
    fun fetchIMTopicsList(
        pageNum: Int,
        pageSize: Int,
        callback: (VelsanorNotice.QueryCustomizeImTopicListV1Resp) -> Unit
    )

    /**
     * 发送文本
     *
     * @param isOfficialSend 是否官方发送的私信消息
     */
    fun sendTextMsg(uid: Long, msg: String, isOfficialSend: Boolean = false, sourceType:Int = 0, isSpecialFateSend: Boolean = false,isFromTopic :Boolean = false ,  callback: IDataCallback<Boolean>? = null)

    /**
     * 发送图片
     *
     * @param uid            uid
     * @param url            图片url
     * @param width          图片宽度
     * @param height         图片高度
     */
    fun setPicMsg(uid: Long, url: String, width: Int, height: Int, isSpecialFateSend: Boolean = false, isFromTopic :Boolean = false ,  callback: IDataCallback<Boolean>? = null)


    /**
     * 发送充值奖励提示消息
     *
     * @param uid            uid
     */
    fun sendSystemMsyRechargeRewardTip(uid: Long, callback: IDataCallback<Boolean>? = null)

    /** 分享房間
     * @param uid uid
     * */
    fun sendShareMsg(
        uid: Long,
        roomTitle: String,
        content: String,
        roomImage: String,
        schemeUri: String,
        sid: Long,
        roomType :Int,
        callback: ((Boolean) -> Unit)?
    )


    fun textRichText()

    /** 分享动态
     * @param uid uid
@param title 标题
@param content 内容
@param time 时间
@param imageUrl 动态图片
@param dynamicId 分享动态id
     */
    fun sendDynamicMsg(
        uid: Long,
        title: String,
        content: String,
        time: Long,
        imageUrl: String,
        dynamicId: Long,
        callback: ((Boolean) -> Unit)?
    )

    fun openHummer(uid: Long, callback: ((Boolean) -> Unit)? = null)


    /**
     * 打开session页面
     */
    fun showSessionDialog(context: Context)

    /**
     * 获取IM配置
     */
    fun getChatWithConfig(callback: IDataCallback<VelsanorNotice.GetImConfigResp>)

    //是否在IM对话页面
    fun isOnIMPage() :Boolean

    //添加正在对话页面的uid
    fun addCurrentChatUid(uid:Long)

    //获取正在对话页面的uid
    fun getCurrentChatUid() :Long


    //清除正在对话页面的uid
    fun clearCurrentChatUid()


    //设置session的tab切换 ，子tab index
    fun requireSubTabOnSessionFragment(subTabIndex:Int)

    /** 查询守护关系
     * @param targetId 对方ID
     * @param callback 信息回调
     */
    fun queryGuardRelation(targetId: Long, callback: (Boolean, Guard.GuardRelation, String) -> Unit )

    /** 是否与该uid有会话 */
    suspend fun haveSessionWithUid(targetUid: Long): Boolean

    /** 发送心跳消息
     * @param targetUid 对方uid
     */
    fun sendHeartBeatMsg( targetUid: Long, notify: Boolean = false ) :Boolean

    /** 发送礼物邀请消息
     * @param uid uid
     * @param giftInfo 礼物信息
     */
    fun sendGiftInviteMsg(
        uid: Long,
        giftInfo: SpfImcustom.GiftInfo,
        callback: ((Boolean) -> Unit)? = null
    )

    /** 送礼
     * @param context Context
     * @param uid uid
     * @param giftId 礼物ID
     * @param num 礼物数量
     * @param userInfo 用户信息
     */
    fun sendGiftMsg(
        context: Context,
        uid: Long,
        giftId: Int,
        num: Int,
        userInfo: VelsanorUser.UserInfo,
        callback: ((Boolean) -> Unit)?
    )

    /** 发送视频通话结束消息 */
    fun sendVideoChatMsg(uid: Long, msg: SpfImcustom.MediaChatConclusionMsg)

    //是否开启防诈骗提示
    fun isAntiFraudTipsOpen() :Boolean

    fun updateHasCloseAntiFraudTips()

    fun gotoGuardListPage(context: Context)

    fun goToNotificationSettingPage(context: Context)

    fun clearRecentVisitors()

    /**
     * Unlike the other dialog methods, context is nullable here. intimateValue and unlockIntimacy
     * are Long values.
     */
    fun showUserProfileCardDialog(
        context: Context?, emotionWords: String, contactWay: String, intimateValue: Long,
        userName: String, explanation: String, unlockIntimacy: Long, unlockCard: Boolean
    )

    //是否在线
    fun isUserOnline( targetUid : Long , onlineStatus :Int) :Boolean

    /**
     * chatType and extendData are passed through as raw values. finishCallback may be null.
     */
    fun showUnlockVideoChatDialog(
        context: Context,
        targetUid: Long,
        chatType: Int,
        extendData: String,
        finishCallback: ((Boolean) -> Unit)?
    )
    //获取全部会话的uid
    suspend  fun getAllChatsUid() : List<Long>?

    fun getAlreadyHeartBeatIds(): MutableLiveData<kotlin.collections.ArrayList<Long>>

    /** 获取亲密度详情 */
    suspend fun getUserIntimacy(uid: Long): Long?

    /** 获取亲密度详情 1v1 */
    suspend fun getUserIntimacyFor1v1(uid :Long) : Long?

    /** 获取亲密度详情 map*/
    suspend fun getUserIntimacyMap(targetUids: LongArray):MutableMap<Long, VelsanorNotice.UserIntimacy>?

    //未读亲密通知会话数量
    fun getUnreadIntimateSessionCount() : MutableLiveData<Int>

    //未读访客和会话数量
    fun getUnreadSessionAndVisitorCount() : MutableLiveData<Int>

    //未读会话数量
    fun getUnreadSessionCount() : MutableLiveData<Int>


    //未读通知数量
    fun getUnreadNoticeCount() : MutableLiveData<Int>


    //未读总数
    fun getUnreadAllCount() : MutableLiveData<Int>

    //最近访问者
    fun getVisitorLiveData() : MutableLiveData<VelsanorUser.GetRecentVisitorsTipsResp>

    /**
     * value is the int sent for the rank. It matches ordinal only because the entries are listed
     * as 0 then 1, so reordering them changes ordinal but not value.
     */
    enum class GuardRank(val value: Int) {
        //我的守护
        GUARDME(0),
        //守护我的
        MEGUARD(1)
    }


    /**
     * page and size page through the results. The callback gets a Boolean, the rank items and a
     * String together.
     */
    fun queryGuardRankList(
        guardRank : GuardRank , page: Int, size :Int , callback: (Boolean,ArrayList<Guard.GuardRankItem>,String) -> Unit
    )

    
    //显示甜蜜亲吻弹窗
    fun showSweetKissDialog(
        context: Context,

        targetUid: Long,

        )

    //聊天IM页缓存的礼物列表
    fun getImCacheGiftListMap() : Map<Int, Any>?

    /** 根据区域获取key */
    fun getCountryKey() :String

    /** 清空不可见的Relation */
    suspend fun clearInvisibleRelation()


    /**
     * from is a plain Int, not a ChatFrom, so a ChatFrom has to be passed as its value.
     */
    fun startTopicActivity(context: Context, from: Int)


    //用户上线后主动更新本地缓存中的状态
    fun updateLocalUserStatusWhenGoOnline(uid: Long)

    //显示话题音频编辑弹窗
    fun showTopicAudioEditDialog(context: Context)
}
