/*
 * Builds analytics events for video chat and room flows and sends each one through the IHiido
 * service; the send is skipped when Axis returns no such service. reportVideoEnter captures the
 * region, the gender flag, the room mode and a start timestamp, and later calls reuse these, so it
 * should run before the other reports. reportVideoExit turns the timestamp into a duration and
 * clears it. A few setters store a source string that a following report repeats, and most events
 * carry genderType and roomMode as their trailing fields.
 */
package com.dorvarex.velsanor.video

import android.text.TextUtils
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.video.living.seat.SeatListView
import tv.athena.core.axis.Axis

object VideoChatReporter {
    /**
     * Holds epoch millis, set on enter and reset to 0 on exit. If exit runs without a prior enter,
     * the reported duration is the whole current time.
     */
    private var sessionStartTime:Long = 0L
    private var genderType = "1"
    private var region = "1"
    private var applyFrom = ""

    private var beautyPreviewFrom = ""
    private var roomMode = "1"

    fun reportVideoEnter(from: String, isFree: Int, position: String, roomType: Int?) {
        // A null roomType yields the string "null", because Kotlin's toString on a nullable
        // receiver does not throw.
        roomMode = roomType.toString()
        region = LocationService.getDefaultCountryCode()?:"IN"
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender
        // A missing service, profile or gender, or a gender of 0, gives "0"; any other value, for
        // example 2, gives "1".
        genderType = if(gender == null || gender == 0){
                         "0"
                     }else{"1"}
        sessionStartTime = System.currentTimeMillis()
        // isFree 0 sends "1" and any other value sends "2", followed by the raw isFree value;
        // region is sent only by this event.
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0001",region,
            genderType, from, if(isFree==0)"1"else"2",isFree.toString(),
            "1",sessionStartTime.toString(),position,roomMode)
    }

    fun reportVideoExit(closeFrom: String, openFrom: String?, isStreaming: String) {
        // Duration is now minus sessionStartTime, so an enter at 1000 and an exit at 6000 sends
        // "5000".
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0002",
            (System.currentTimeMillis()-sessionStartTime).toString(),
            genderType,closeFrom,openFrom?:"",
            "",isStreaming,sessionStartTime.toString(),"",roomMode)
        sessionStartTime = 0
    }

    /**
     * 记录房间类型，随后续埋点一起上报
     */
    fun setRoomMode(roomType: Int?) {
        roomMode = roomType.toString()
    }

    fun reportApplyFrom(applyFrom: String) {
        // Stored so that a following reportApplyResult repeats the same source; before any call it
        // is empty.
        this.applyFrom = applyFrom
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0003","",
            genderType,applyFrom,"","","","","",roomMode)
    }

    fun reportApplyResult(result: String, errorCode: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0004","",
            genderType,applyFrom,result, "$errorCode","","","",roomMode)
    }

    fun reportStatusCode(code: Int) {
        // Unlike the other reports, only the status code follows the two event codes, with no
        // gender or room mode.
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0034","$code")
    }

    fun reportConnectResult(result: String) {
        Axis.getService(IHiido::class.java)?.sendEvent("20703","0002",result,
            genderType,"","","","","","",roomMode)
    }

    fun reportConnectStatus() {
        Axis.getService(IHiido::class.java)?.sendEvent("20703","0001","",
            genderType,"","","","","","",roomMode)
        // Two events go out back to back with identical fields and differ only in their second
        // code.
        Axis.getService(IHiido::class.java)?.sendEvent("20703","0003","",
            genderType,"","","","","","",roomMode)
    }

    fun reportInviteFrom(from: String, inviteState: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent("20702","0014","",
            genderType,from,inviteState.toString(),"","","","",roomMode)
    }

    fun reportSeatIndex(seatPosition: Int) {
        // The zero-based seat position is sent one-based, so 0 becomes "1".
        Axis.getService(IHiido::class.java)?.sendEvent("20702","0007","${seatPosition+1}",
            genderType,"","","","","","",roomMode)
    }

    fun reportSessionDuration(duration: Long,closeFrom:String?,isVideo: String?="2") {
        // A null or empty isVideo falls back to "2", so the non-null assertion is reached only for
        // a non-empty value; the gender field is left empty here.
        Axis.getService(IHiido::class.java)?.sendEvent("21001","0003",duration.toString(),"",
            if(TextUtils.isEmpty(isVideo)) "2" else isVideo!!,closeFrom?:"","","","","",roomMode)
    }

    fun reportVideoSetup() {
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0006","",
            genderType,"","","","","","",roomMode)
    }

    fun reportClickResult(clickResult: String, linkResult: String, failResult: String) {
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0007",clickResult,genderType,
            "",linkResult,failResult,"","","",roomMode)
    }

    fun setBeautyPreviewFrom(showBeautyPreviewFrom: String) {
        // Kept for reportBeautyPreview, which sends the same source later.
        beautyPreviewFrom = showBeautyPreviewFrom
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0009","",
            genderType,showBeautyPreviewFrom,"","","","","",roomMode)
    }

    fun reportBeautyPreview() {
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0010","",
            genderType,beautyPreviewFrom,"","","","","",roomMode)
    }

    /**
     * @param isSelected 是否主动选择角色
     * @param userRoleType 角色类型
     */
    fun reportRoleSelect(isSelected:Boolean, userRoleType: String) {
        // roomMode is compared as text, so roomMode "3" with a defaultSeatMode of 3 gives "1".
        val modeType = if(roomMode == SeatListView.defaultSeatMode.toString()) "1" else "2"
        val isDefault = if(isSelected) "2" else "1"
        Axis.getService(IHiido::class.java)?.sendEvent("21602","0007", isDefault,genderType,modeType,userRoleType,"","","","",roomMode)
    }

    /**
     * @param userRoleType 角色类型
     */
    fun reportRoleEvent(userRoleType: String) {
        Axis.getService(IHiido::class.java)?.sendEvent("21602","0004", "",
            genderType, "","$userRoleType","","","","",roomMode)
    }

    /**
     * 互动卡被关闭
     */
    fun reportRoleClose() {
        Axis.getService(IHiido::class.java)?.sendEvent("21602","0005", "",
            genderType, "","","","","","",roomMode)
    }

    /**
     * 互动卡被打开
     */
    fun reportRoleOpen() {
        Axis.getService(IHiido::class.java)?.sendEvent("21602","0006", "",
            genderType, "","","","","","",roomMode)
    }

    /**
     * In-call loudspeaker switch: 1 turned off, 2 turned on.
     */
    fun reportLoudspeaker(state: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent("20701","0011",state.toString(),
            genderType,"","","","","","",roomMode)
    }

    /**
     * 1v1 视频语音通话的匹配
     * @param result 匹配结果
     * @param errorCode 错误码
     * @param callDirectionType 为空时按当前通话或房间类型上报
     */
    fun reportVideoMatch(result: String, errorCode: Int, callDirectionType: String?="") {
        // An empty or null callDirectionType is replaced: inside the 1v1 function, video gives "1"
        // and anything else "2"; outside it, the current roomMode string is used.
        var role = if(TextUtils.isEmpty(callDirectionType)){
            val isIn1v1Function = Axis.getService(IVideoChatService::class.java)?.isIn1v1Function().isTrue()
            if(isIn1v1Function){
                if(Axis.getService(IVideoChatService::class.java)?.isVideo() == true){
                    "1"
                }else{
                    "2"
                }
            }else{
                roomMode
            }
        } else callDirectionType

        // errorCode 15 is sent as "1" and every other code as "2".
        Axis.getService(IHiido::class.java)?.sendEvent("10401","0002",result,role?:"",
            if(errorCode == 15) "1" else "2")

    }


}
