/*
 * Contract for the room feature as other modules see it. It covers room state queries, entering
 * and leaving rooms, sharing, component lookup and server fetches that return through callbacks.
 * The Axis binder supplies BlinddateImpl as the implementation. Several members only read state,
 * while enterRoom, toBlinddate and leaveCurrentRoom change which room is active.
 */
package com.dorvarex.velsanor.blinddate

import android.app.Activity
import android.content.Context

import com.dorvarex.velsanor.share.api.ShowType
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2

import java.util.HashMap

import tv.athena.live.base.arch.IComponentApi

interface IBlinddate {

    fun isInBlinddateRoom(): Boolean

    fun isInFreeChatRoom(): Boolean

    fun isResumeFromMinimize(): Boolean

    fun onUserLogout()

    /**
     * The from argument is an integer tag for the caller, passed along with the new flag.
     */
    fun setIsInBlinddateRoom(isInChikenRoom: Boolean, from: Int)

    /**
     * A null targetSid is accepted, and the result is a boolean check against the current room.
     */
    fun roomAnchorCheck(targetSid: Long?): Boolean

    fun amIOpenLive(): Boolean

    fun amIOnMicSeat(): Boolean

    fun hasJoinRoom(): Boolean

    fun hasJoinMediaRoom(): Boolean

    fun enterCurrentRoom(context: Context)

    fun curRoomLiveMode(): Int

    fun showGuideApplyMicCompoent(context: Context)

    fun openGiftBar(): Boolean

    fun fetchRoomEmotions()

    /**
     * 分享
     * */
    fun showShareDialog(activity: Activity)

    /**
     * Overload of the single-argument version. schemeUri defaults to empty, showType to LINK and
     * isFromLiveRoom to false, so callers can omit them.
     */
    fun showShareDialog(activity: Activity, url: String,
                        title: String,
                        imageUrl: String,
                        channel: String,
                        type: Int,
                        description: String,
                        schemeUri: String = "",
                        showType: ShowType = ShowType.LINK,
                        isFromLiveRoom: Boolean = false)

    /**
     * The result is nullable, so callers must handle a component API of that class being absent.
     */
    fun <T : IComponentApi> getLiveComponentApi(apiClass: Class<T>): T?

    fun leaveCurrentRoom(callback: ((Boolean) -> Unit)? = null)

    /**
     * Filters by channel types and role ids and delivers the server response through the callback,
     * not as a return value.
     */
    fun fetchChannelInfoList(
        channelTypes: IntArray,
        roleIds: IntArray,
        callback: (LpfLiveroomtemplateV2.GetChannelListResp) -> Unit
    )

    /**
     * 获取守护礼物额外扩展信息
     */
    fun getGuardGiftExtendMap(toUid: Long, callback:(HashMap<String, Long>)-> Unit)

    /*
    * 拿到当前房间的Sid
    * */
    val roomSid : Long
    /*
    * 拿到当前房间的RoomTitle
    * */
    val roomTitle : String
    /*
    * 拿到聊天房间最大数量
    * */
    val chatRoomUsersMaxSize : Int

    // 获取一下mp3文件路径
    fun getMP3Phone() : String
    /**
     * A companion to getMP3Phone, returning a file path string for the answer sound.
     */
    fun getMP3AnswerPhone() : String
    // 拿一下房间Role
    val roomRole : Int

    /**
     * Enters the room sid; isHome marks an entry from the home page.
     */
    fun enterRoom(context: Context, from: String, sid: Long, isHome: Boolean = false)

    /**
     * 发起后台切前台的推流跳转，
     * @param context
     * @param from
     * @param sid 秀场sid,房间号
     * @param position 首次打开房间时，跳转的服务器播放地址
     * @param requestSeat 是否请求上麦, 如果要请求上麦 一定要确认可以上麦
     * @param showBeautyPrepare 拼脸玩法-->连麦玩法，需要传true，展示一下美颜面板, 随机聊天连麦需要请求美颜
     * @param showGift 是否展示礼物dialog
     * @param showChatRoom 是否展示聊天引导弹框
     */
    fun toBlinddate(context: Context, from: String,
                    sid: Long? = 0,
                    position: String? = "-1",
                    requestSeat: Boolean? = false,
                    showBeautyPrepare : Boolean? = false,
                    showGift: Boolean? = false,
                    showChatRoom: Boolean? = false
    )
}
