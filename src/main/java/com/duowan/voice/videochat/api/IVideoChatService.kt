/*
 * Defines the contract for one-to-one voice and video chat. It covers starting calls, handling
 * pushes, cost, balance and free-time queries, invites, live-room and KTV state, and leaving rooms
 * or closing links. Several queries answer through callback parameters, while state checks return
 * values directly.
 */
package com.duowan.voice.videochat.api

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect

interface IVideoChatService {

    /**
     * autoAnswer is nullable with a default of false, so callers may pass null as well as true or
     * false.
     */
    fun toVideoChatActivity(
        context: Context,
        isCall: Boolean,
        targetUid: Long,
        sid: Long,
        isVideo: Boolean,
        playType: Int,
        from: VideoChatFrom,
        autoAnswer: Boolean? = false
    )

    /**
     * With the defaults, a context and a target uid are enough: the call is an IM invite of audio
     * type with play type 0, and playType itself is nullable.
     */
    fun start1v1WithUid(
        context: Context,
        targetUid: Long,
        from: VideoChatFrom = VideoChatFrom.INVITE_FROM_IM,
        type: ChatType = ChatType.AUDIO,
        playType: Int? = 0
    )

    /**
     * Both the callback and the CostStandard it receives are nullable, so callers may omit the
     * callback and must handle a null result.
     */
    fun getVideoChatCost(
        uid: Long,
        callback: ((LpfExtbzPayphone.CostStandard?) -> Unit)?
    )

    /**
     * Starts a call that a match produced; the match id is only logged.
     */
    fun startVideoChat(
        context: Context,
        targetUid: Long,
        from: VideoChatFrom,
        type: ChatType,
        matchId: Long = 0L
    )

    /**
     * Whether the room joined now is a KTV room.
     */
    fun isKtvRoom(): Boolean

    /**
     * The push arrives as a nullable string.
     */
    fun handlerVideoChatPush(
        params: String?,
        context: Context
    )

    /**
     * One overload judges a given business type; the overload below takes no argument.
     */
    fun isVideo(businessType: Int): Boolean

    fun isVideo(): Boolean

    /**
     * @return 音视频通话中的任意一种是否活跃
     */
    fun isVideoChatActAlive(): Boolean

    /**
     * The callback may be null; when given, it receives the InviteEnterRoomResp for that invitee.
     */
    fun isShareRoomEnable(
        inviteeUid: Long,
        callback: ((VelsanorLiveplay.InviteEnterRoomResp) -> Unit)?
    )

    fun queryOpenLiveEntrance(callback: (VelsanorLiveplay.QueryOpenLiveEntranceResp) -> Unit)

    fun refuseInvite(
        inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo,
        businessType: Int
    )

    /**
     * The fetch returns nothing and takes no callback. hasFreeVideoTime exposes the flag as
     * MutableLiveData, which can be observed, and updateHasFreeVideoTime takes a new value.
     */
    fun fetchHasFreeVideoTime()

    fun hasFreeVideoTime(): MutableLiveData<Boolean>

    fun isLiveRoomAlive(): Boolean

    fun isLiveRoomMinimized(): Boolean

    fun toLiveRoom(from: VideoChatFrom, sid: Long)

    /**
     * A setter-style overload taking a Boolean; the one below returns a Boolean.
     */
    fun shouldShowFaceMaskBackup(should: Boolean)

    fun shouldShowFaceMaskBackup(): Boolean

    fun getOne2oneUserAccountBalance(
        callback: (res: VelsanorLiveplay.QueryOne2oneUserAccountBalanceResp) -> Unit
    )

    fun showVCEndDialog(
        sid: Long,
        liveBzType: Int,
        targetUid: Long
    )

    fun cancelInviteeTimer()

    fun isIn1v1Function(): Boolean

    /**
     * The return type is nullable, so callers must handle having no invite.
     */
    fun getInviteInfo(): LpfLiveinterconnect.InviteLiveInterconnectUnicast?

    fun clearInviteInfo()

    fun is1v1Minimized(): Boolean

    fun hasJoinMediaRoom(): Boolean

    fun hasJoinRoom(): Boolean

    fun amIOpenLive(): Boolean

    fun amIOnMicSeat(): Boolean

    fun isInLiveRoom(): Boolean

    fun getRoomSid(): Long

    fun getTargetUid(): Long

    /**
     * 房间角色
     */
    fun getRoomRole(): Int

    /**
     * 开启直播房间类型
     */
    fun getRoomLiveMode(): Int

    /**
     * 标题
     */
    fun getRoomTitle(): String

    /**
     * 是否在直播间且房间类型和类型一致
     * @param targetSid 是否是目的直播间
     */
    fun roomAnchorCheck(targetSid: Long?): Boolean

    fun curRoomLiveMode(): Int

    fun leaveCurrentRoom()

    fun close1v1Link()

    /**
     * Installing needs a context, while uninstallKtvService takes none.
     */
    fun installKtvService( context: Context)

    fun uninstallKtvService()

    fun init()

    /**
     * The empty companion object lets extension members be declared on IVideoChatService itself.
     */
    companion object

    fun updateHasFreeVideoTime(has : Boolean)


}
