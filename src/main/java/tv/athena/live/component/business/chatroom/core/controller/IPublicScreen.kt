/*
 * Declares the public-screen chat contract. It has a lifecycle pair, observers for the user count
 * and message list, sends to the room or only to oneself, and listener and callback setters.
 * ChatRoomViewModel drives the lifecycle: it calls onCreate once a positive top sid is known. When
 * the sid changes, it calls onDestroy and then onCreate again. The rest of the members are meant
 * for use between those two calls.
 */
package tv.athena.live.component.business.chatroom.core.controller

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.syroren.im.model.id.ChatRoom
import java.util.HashMap
import java.util.LinkedList
import tv.athena.live.api.channel.ChatRoomCallback
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.chatroom.IChatInfo

interface IPublicScreen {

    /**
     * ChatRoomViewModel calls this with its own uid, the positive top sid and the room owner uid.
     * Any value it could not read is 0.
     */
    fun onCreate(myUid: Long, topSid: Long, streamerId: Long)

    /**
     * ChatRoomViewModel may call this before any onCreate, so implementations meet a destroy
     * without a matching create.
     */
    fun onDestroy()

    /**
     * 观察聊天室人数
     */
    fun observeChannelUserCount(owner: LifecycleOwner, observer: Observer<Long>)

    /**
     * 观察聊天室人数
     */
    fun observeChannelUserCount(observer: Observer<Long>)

    /**
     * PublicScreenImpl writes this from the count pushed through its IChannelDataListener.
     */
    var chatUserCount: Long

    /**
     * 移出某一分组的观察者
     */
    fun removeObserver(observer: Observer<LinkedList<IChatInfo>>)

    /**
     * 观察某一分组的消息
     */
    fun observerChatMessageForever(observer: Observer<LinkedList<IChatInfo>>)

    /**
     * 发送消息
     *
     * @param props 扩展属性
     */
    fun sendMessageWithType(
        messageType: Int,
        mUid: Long,
        curRoom: ChatRoom,
        userName: String,
        msg: String,
        props: HashMap<String, String>?,
        callback: ChatRoomCallback?
    )

    /**
     * 向自己发送消息
     */
    fun sendMessageToSelf(
        messageType: Int,
        topSid: Long,
        uid: Long,
        message: String?,
        props: HashMap<String, String>?,
        data: Any?,
        callback: ChatRoomCallback?
    )

    /**
     * 添加房间信息监听接口
     */
    fun addChannelDataListener(channelDataListener: IChannelDataListener)

    /**
     * 移除房间信息监听回调接口
     */
    fun removeChannelDataListener(channelDataListener: IChannelDataListener)

    /**
     * 敏感词过滤列表获取结果回调接口，包括是否成功获取、具体敏感词列表和当前版本号
     */
    fun setSensitiveWordsCallback(sensitiveWordsCallback: ChatRoomApi.ISensitiveWordsCallback?)

    /**
     * 用户聊天消息回调接口
     */
    fun setMessageReceiveListener(receiveMessageCallback: ChatRoomApi.IReceiveMessageCallback?)

    /**
     * 用户在房间内的状态改变回调接口，包括禁言、解禁、踢人
     */
    fun setUserOperateCallback(userOperateCallback: ChatRoomApi.IDisableCallback?)

    /**
     * 设置消息列表
     */
    fun setChatMessageList(chatInfos: LinkedList<IChatInfo>)

    /**
     * 清空消息信息
     */
    fun clearChatMessages()

    /**
     * 设置当前登录id
     *
     */
    fun setCurrentUserId(uId: Long)

    /**
     * 忽略聊天室进场水波
     */
    fun ignoreEntranceChannelWaterMessage(ignore: Boolean)

    /**
     * 重新初始化可收消息
     */
    fun setCanReceiveChatmessageAgain()

    /**
     * 获取最后聊天成功次数
     */
    fun getLastCount(): Int
    /**
     * 获取离线消息
     */
    fun fetchRoamingMessages(limit: Int)
}
