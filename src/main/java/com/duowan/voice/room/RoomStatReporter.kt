/*
 * Sends room and link-mic statistics to the IHiido service, one sendEvent call per user action,
 * each keyed by a fixed event id and sub-id pair followed by positional string fields. Most events
 * share one layout: a value field, the room type, a few action-specific fields, and the current
 * room mode last. The singleton keeps state between calls. setRoomMode changes the mode attached
 * to later events, and reportApply stores the entry point that reportApplyResult reuses, so the
 * apply report must come first. When Axis cannot resolve IHiido, every call sends nothing.
 */
package com.duowan.voice.room

import android.text.TextUtils
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

object RoomStatReporter {

    /**
     * Start timestamp in milliseconds; reportCloseLink subtracts it from the current time to get
     * the session length and resets it to 0 after sending.
     */
    private var sessionStartTime = 0L //连麦会话时间

    private var roomType = "1" //房间类型

    private var defaultStatus = "1"

    /**
     * Entry point recorded by reportApply and repeated by reportApplyResult; it keeps the last
     * value until the next reportApply.
     */
    private var applyFrom: String = "" //连麦入口

    private var extraInfo = ""

    /**
     * Stored as text because every event field is a String; sent as the last field of most events.
     */
    private var roomMode = 1.toString()

    /**
     * Reports the session length as now minus sessionStartTime, e.g. a start of 1,000 and a
     * current time of 61,000 gives "60000"; a null extraInfo is sent as an empty field, and the
     * parameter hides the field of the same name.
     */
    fun reportCloseLink(closeFrom: String, extraInfo: String?, isStreaming: String) {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20701",
            "0002",
            "${System.currentTimeMillis() - sessionStartTime}",
            roomType,
            closeFrom,
            extraInfo ?: "",
            "",
            isStreaming,
            sessionStartTime.toString(),/*连麦开始时间戳*/
            "",
            roomMode
        )
        sessionStartTime = 0L
    }

    /**
     * Uses toString on a nullable Int, so null is stored as the text "null" and 3 as "3".
     */
    fun setRoomMode(integer: Int?) {
        roomMode = integer.toString()
    }

    /**
     * Stores applyFrom before sending so that a later reportApplyResult attaches the same entry
     * point.
     */
    fun reportApply(applyFrom: String) {
        this.applyFrom = applyFrom
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20701",
            "0003",
            "",
            roomType,
            applyFrom,
            "",
            "",
            "",
            "",
            "",
            roomMode
        )
    }

    /**
     * Sends the applyFrom stored by the latest reportApply, which is empty before any such call,
     * and applyCount as decimal text.
     */
    fun reportApplyResult(result: String, applyCount: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20701",
            "0004",
            "",
            roomType,
            applyFrom,
            result,
            "$applyCount",
            "",
            "",
            "",
            roomMode
        )
    }

    /**
     * Unlike the other events, sends only the pip value, with no room type or mode.
     */
    fun reportStatus(pip: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20701",
            "0034",
            pip.toString()
        )
    }

    fun reportLinkResult(result: String) {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20703",
            "0002",
            result,
            roomType,
            "",
            "",
            "",
            "",
            "",
            "",
            roomMode
        )
    }

    /**
     * Sends two events in a row under the same event id, sub-ids 0001 then 0003, with identical
     * fields.
     */
    fun reportLinkEntry() {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20703",
            "0001",
            "",
            roomType,
            "",
            "",
            "",
            "",
            "",
            "",
            roomMode
        )
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20703",
            "0003",
            "",
            roomType,
            "",
            "",
            "",
            "",
            "",
            "",
            roomMode
        )
    }

    fun reportFromSource(from: String, isArriving: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20702",
            "0014",
            "",
            roomType,
            from,
            isArriving.toString(),
            "",
            "",
            "",
            "",
            roomMode
        )
    }

    /**
     * Adds one to the index before sending, so 0 is sent as "1".
     */
    fun reportSeatIndex(seatIndex: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20702",
            "0007",
            "${seatIndex + 1}",
            roomType,
            "",
            "",
            "",
            "",
            "",
            "",
            roomMode
        )
    }

    /**
     * Puts the room sid first and leaves the room type empty; a null or empty switchState becomes
     * "2", and a null or empty ntInfo becomes an empty field.
     */
    fun reportRoomEnter(
        sid: Long,
        ntInfo: String?,
        switchState: String?
    ) {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "21001",
            "0003",
            sid.toString(),
            "",
            switchState.takeIf { TextUtils.isEmpty(switchState).not() } ?: "2",
            ntInfo.takeIf { TextUtils.isEmpty(ntInfo).not() } ?: "",
            "", "", "", "", roomMode
        )
    }

    fun reportSpeakingEnd() {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "21602",
            "0006",
            "",
            roomType,
            "",
            "",
            "",
            "",
            "",
            "",
            roomMode
        )
    }


    fun reportCancel() {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20701",
            "0006",
            "",
            roomType,
            "",
            "",
            "",
            "",
            "",
            "",
            roomMode
        )
    }

    fun reportClickResult(clickResult: String, linkResult: String, failResult: String) {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20701",
            "0007",
            clickResult,
            roomType,
            "",
            linkResult,
            failResult,
            "",
            "",
            "",
            roomMode
        )
    }




    /**
     * Maps an anchor to "2" and other users to "1"; the room mode appears both as the fifth field
     * and, as in other events, as the last.
     */
    fun reportRoleType(isAnchor: Boolean, userRoleType: String) {
        val role = if (isAnchor) "2" else "1"
        Axis.getService(IHiido::class.java)?.sendEvent(
            "21602",
            "0007",
            role,
            roomType,
            roomMode.toString(),
            userRoleType,
            "",
            "",
            "",
            "",
            roomMode
        )
    }

    fun reportSpeakingStart() {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "21602",
            "0005",
            "",
            roomType,
            "",
            "",
            "",
            "",
            "",
            "",
            roomMode
        )
    }

    /**
     * With no outcall mode given, resolves one: inside a 1v1 function per IVideoChatService it is
     * "1" for video and "2" otherwise, and outside 1v1 it falls back to roomMode. The duration
     * flag is "1" only for exactly 15 seconds, so 30 gives "2".
     */
    fun reportVideoCall(result: String, seconds: Int, outcallMode: String? = "") {
        var outcallModeReal = outcallMode
        outcallModeReal = if (outcallMode.isNullOrEmpty()) {
            val is1v1 = Axis.getService(IVideoChatService::class.java)?.isIn1v1Function()
            if (ViewUtils.isTrue(is1v1)) { // 1v1
                outcallModeReal =
                    if (Axis.getService(IVideoChatService::class.java)?.isVideo() == true) {
                        "1"
                    } else {
                        "2"
                    }
                outcallModeReal
            } else {
                roomMode
            }
        } else {
            outcallMode
        }
        Axis.getService(IHiido::class.java)?.sendEvent(
            "10401",
            "0002",
            result,
            outcallModeReal ?: "",
            if (seconds == 15) "1" else "2"
        )
    }

    /**
     * Reads the seat-change type from the room-link data source's LiveData. It falls back to
     * ChatType.LIVE_ROOM_5 when the data source, the LiveData or its value is null.
     */
    fun reportSeatChange(result: String, uid: Long) {
        val policy =
            DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.changeSeatTypeData?.value
                ?: ChatType.LIVE_ROOM_5.value
        Axis.getService(IHiido::class.java)?.sendEvent(
            "56003",
            "0014",
            uid.toString(), result, policy.toString()
        )

    }
}
