package com.dorvarex.velsanor.publicscreen

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.core.IRoomServiceApi
import com.dorvarex.velsanor.game.EmotionNotify
import com.yy.liveplatform.proto.nano.LpfUser

import java.util.HashMap

import tv.athena.live.api.channel.ChatRoomCallback

/**
 * Default arguments declared here, such as toSelf = false and the null props, data and callback,
 * apply to calls made through this interface. Implementations cannot redeclare them.
 */
interface IPublicScreen : IBaseApi, IRoomServiceApi {

    /**
     * 是否进行过消息请求
     */
    fun hasAttempt(): Boolean

    /**
     * 邀请某个人上麦
     */
    fun attemptInviteUserOnMic(anchorInfo: LpfUser.UserInfo)

    /**
     * 邀请某个人关注主播
     */
    fun attemptInviteUserFollowAnchor(anchorInfo: LpfUser.UserInfo)

    /**
     * 发送消息到公屏主要是本端测试、耍猴无业务消息使用
     */
    fun sendNormalMessageToMyself(talkMsg: VelsanorLiveplay.TalkMessage?)

    /**
     * 模拟系统提醒或者业务测试需要向公屏发送小贴士的时候使用
     */
    fun sendBizSystemTips(sysTipMsg: VelsanorLiveplay.SystemMessage?)

    /**
     * 模拟系统提醒或者业务测试需要向公屏发送小贴士的时候使用
     */
    fun sendBizSystemTipsV2(sysTipMsg: VelsanorLiveplay.TextMsg?)

    /**
     * 小游戏表情消息
     */
    fun sendChatGameEmotion(emotionNotify: EmotionNotify)

    /**
     * 发送消息到公屏
     * @param type 消息类型，具体定义自己维护
     * @param message 具体的消息内容
     * @param props 发送消息时需要携带的的额外消息内容，key-value需自己约定
     * @param data 二进制流数据
     * @param callback 这个消息在sdk的回调传递
     */
    fun sendMessageToSelf(
        type: Int,
        message: String,
        props: HashMap<String, String>? = null,
        data: Any? = null,
        callback: ChatRoomCallback? = null
    )

    /**
     * 发送消息到公屏实时更新全屏Ui
     * @param message 消息内容
     */
    fun sendDefaultBizSystemTipsOnLocal(message: String)

    /**
     * 发送消息到公屏
     * @param message 消息内容
     * @param props 携带的数据
     */
    fun sendChatInputMessage(message: String, props: HashMap<String, String>?)

    /**
     * 观众入场欢迎
     *  @param anchorInfo 用户信息，可为空
     */
    fun sendWelcomeMsg(sid: String, anchorInfo: LpfUser.UserInfo?)


    /**
     * 发送图片消息
     */
    fun sendImageMessage(url: String, toSelf: Boolean = false)
}
