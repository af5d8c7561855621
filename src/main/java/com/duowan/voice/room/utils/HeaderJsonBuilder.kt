/*
 * Gathers the current user's header decorations into a string map and serialises it to JSON with
 * Gson. These are the avatar, VIP medal, frame, pay-growth level and logo, guard background and
 * first medal icon. The result is logged before it is returned.
 */
package com.duowan.voice.room.utils

import com.duowan.voice.room.chat.view.viewholder.ChatExtraKeys
import com.dorvarex.velsanor.profile.api.IUserService
import com.google.gson.Gson
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

object HeaderJsonBuilder {

    fun buildHeaderJson(): String{
        // If the user service or its user info is absent, the map stays empty and Gson returns
        // "{}".
        val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        val oldAvatarUrl = userInfo?.oldAvatarUrl
        val headerUrlMap = HashMap<String, String>()
        // The avatar key is left out, rather than written empty, when there is no old avatar URL.
        if (!oldAvatarUrl.isNullOrEmpty()) {
            headerUrlMap[ChatExtraKeys.liveUserHeaderUrl] = oldAvatarUrl
        }
        // Inside this block the frame, guard and medal keys are always written, falling back to
        // "". The pay level falls back to "0". Only the first frame and the first medal are used.
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let {
            it.vipLevelInfo?.let { vipInfo ->
                headerUrlMap[ChatExtraKeys.liveVipMedalUrl] = vipInfo.vipMedal
            }
            headerUrlMap[ChatExtraKeys.liveVipFrameUrl] = it.avatarFrames?.getOrNull(0)?.frameUrl ?: ""
            headerUrlMap[ChatExtraKeys.payGrowthLevel] = it.payGrowth?.payLevel?.toString() ?: "0"
            val payGrowthInfo = it.payGrowth
            // The logo key is written only when the first logo has a non-empty URL. Later logos
            // are ignored even if the first one is blank.
            if (!payGrowthInfo?.payGrowthLogos.isNullOrEmpty()) {
              payGrowthInfo?.payGrowthLogos?.firstOrNull()?.logoUrl?.takeIf { url -> url.isNotEmpty() }
                    ?.let { url -> headerUrlMap[ChatExtraKeys.payGrowthLogoUrl] = url }
            }
            headerUrlMap[ChatExtraKeys.guardInfoUrl] = it.guardedUser?.backgroundUrl ?: ""
            headerUrlMap[ChatExtraKeys.medalContainerUrl] = it.medals?.getOrNull(0)?.iconUrl ?: ""
        }
        // Key order in the JSON follows HashMap iteration, so callers should not rely on it.
        val headerUrl = Gson().toJson(headerUrlMap)
        KLog.i("EntranceExtendUtil", "header Url = $headerUrl")
        return headerUrl
    }
}
