/*
 * Parses pay-phone data nested inside video-chat invite JSON and sends IHiido analytics events
 * built from the current user's gender, the chat type and the link state. Each report method reads
 * the user from IUserService and the link state from the ILinkDS data source at call time, so it
 * reports the state that exists when it is called. Missing services fall back to defaults instead
 * of throwing: gender 0, chat type 2 and status 1, and no event is sent when IHiido is absent.
 */
package com.duowan.voice.videochat.utils

import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.event.PayPhoneExtend
import com.duowan.voice.videochat.event.VCInviteExtendData
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.util.JsonUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import org.json.JSONObject
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

object PayPhoneHelper {

    /**
     * The parse has two levels: extend is invite JSON whose bzServerExtend field holds a JSON
     * string, and the payPhoneExtend key inside it holds another JSON string that becomes the
     * result. A parse error or a missing key goes to the catch.
     */
    fun parsePayPhoneExtend2(extend: String): PayPhoneExtend {
        return try {
            val vcInviteExtendData = JsonUtil.parseJsonObject(
                extend,
                VCInviteExtendData::class.java
            )
            JsonUtil.parseJsonObject(
                JSONObject(vcInviteExtendData.bzServerExtend)
                    .getString("payPhoneExtend"),
                PayPhoneExtend::class.java
            )
        } catch (e: Exception) {
            KLog.e("VideoChatUtil", "parsePayPhoneExtend() error: " + e.message)
            // On any failure the caller still gets a non-null value, zeros with a default
            // CostStandard, so the error is visible only in the log.
            PayPhoneExtend(0L, 0L, LpfExtbzPayphone.CostStandard())
        }
    }

    /**
     * 上报性别与聊天类型
     */
    fun reportChatType() {
        val iUserService = Axis.getService(IUserService::class.java)
        val currentUserInfo = iUserService?.getCurrentUserInfo()
        // Gender is 0 when either the user service or the current user info is missing.
        val gender =
            if (iUserService != null && currentUserInfo != null) currentUserInfo.gender else 0
        val type =
            DataSourceManager.getDataSource(ILinkDS::class.java)?.getCurrentChatType() == ChatType.AUDIO
        // For example, an audio chat gives 1, while a video chat or a missing link data source
        // gives 2, because null never equals AUDIO.
        val chatType = if (type) 1 else 2// 1-- 语音，2-- 视频
        Axis.getService(IHiido::class.java)?.sendEvent(
            "30601",
            "0002",
            gender.toString(),
            chatType.toString()
        )
    }

    /**
     * 上报性别、聊天类型、传入值及连线状态（2 表示 LIVING）
     */
    fun reportLinkStatus(callDuration: Int) {
        val iUserService = Axis.getService(IUserService::class.java)
        val currentUserInfo = iUserService?.getCurrentUserInfo()
        val gender =
            if (iUserService != null && currentUserInfo != null) currentUserInfo.gender else 0
        val type =
            DataSourceManager.getDataSource(ILinkDS::class.java)?.getCurrentChatType() == ChatType.AUDIO
        val chatType = if (type) 1 else 2 //1-- 语音，2-- 视频
        // A missing data source or an empty LiveData compares unequal to LIVING, so it counts as
        // not living and yields 1.
        val isAdmin =
            if (LinkStatus.LIVING == DataSourceManager.getDataSource(ILinkDS::class.java)?.linkStatusLiveData?.value) {
                2
            } else {
                1
            }
        // The arguments go out in this order, all as strings: gender, chat type, the passed
        // callDuration, then the status flag.
        Axis.getService(IHiido::class.java)?.sendEvent(
            "30601",
            "0003",
            gender.toString(),
            chatType.toString(),
            callDuration.toString(),
            isAdmin.toString()
        )
    }

    /**
     * 上报性别、传入值及连线状态（2 表示 LIVING）
     */
    fun reportLivingStatus(callDuration: Int) {
        val iUserService = Axis.getService(IUserService::class.java)
        val currentUserInfo = iUserService?.getCurrentUserInfo()
        val gender =
            if (iUserService != null && currentUserInfo != null) currentUserInfo.gender else 0
        // This uses the same status rule as reportLinkStatus, where 2 means the link status is
        // LIVING.
        val isAdmin =
            if (LinkStatus.LIVING == DataSourceManager.getDataSource(ILinkDS::class.java)?.linkStatusLiveData?.value) {
                2
            } else {
                1
            }
        // Unlike reportLinkStatus, this event has no chat type, so callDuration is the second
        // value.
        Axis.getService(IHiido::class.java)?.sendEvent(
            "30601",
            "0005",
            gender.toString(),
            callDuration.toString(),
            isAdmin.toString()
        )
    }
}
