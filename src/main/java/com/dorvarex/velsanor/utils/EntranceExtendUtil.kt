/*
 * Builds a JSON string that describes the current user's header decorations, keyed by public
 * screen constants. It reads the current user's info from IUserService through Axis and then
 * collects avatar, VIP, frame, pay growth, guard and medal URLs into one map. Gson serializes that
 * map. If the service or the user info is missing, the result can be only the avatar entry or an
 * empty JSON object.
 */
package com.dorvarex.velsanor.utils

import android.text.TextUtils
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.publicscreen.ui.viewholder.PublicScreenKeys
import com.google.gson.Gson
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

internal object EntranceExtendUtil {

    fun buildHeaderJson(): String {
        val userService = Axis.getService(IUserService::class.java)
        val avatarUrl = userService?.getCurrentUserInfo()?.oldAvatarUrl
        val liveUserHeaderMap: MutableMap<String, String?> = HashMap()
        // The avatar key is added only for a non-empty URL, so it may be absent from the JSON.
        if (!TextUtils.isEmpty(avatarUrl)) {
            liveUserHeaderMap[PublicScreenKeys.LIVE_USER_HEADER_URL] = avatarUrl
        }
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let {
            // The VIP medal key is added only when vipLevelInfo exists. The frame, level, guard
            // and medal keys below are always present once user info exists.
            if (it.vipLevelInfo != null) {
                liveUserHeaderMap[PublicScreenKeys.LIVE_VIP_MEDAL_URL] = it.vipLevelInfo.vipMedal
            }
            // Only the first avatar frame is used. A missing list, an empty list or a null URL
            // gives an empty string.
            liveUserHeaderMap[PublicScreenKeys.LIVE_VIP_FRAME_URL] = if (it.avatarFrames.isNullOrEmpty()) "" else it.avatarFrames[0]?.frameUrl
                    ?: ""
            // A missing payGrowth still writes a level. For example, payGrowth null gives "0".
            liveUserHeaderMap[PublicScreenKeys.PAY_GROWTH_LEVEL] = (it.payGrowth?.payLevel ?: 0).toString()
            // The logo key is set only when the first logo has a non-empty URL.
            if (it.payGrowth?.payGrowthLogos != null && it.payGrowth.payGrowthLogos.isNotEmpty()) {
                val logoUrl = it.payGrowth.payGrowthLogos[0]?.logoUrl ?: ""
                if (!TextUtils.isEmpty(logoUrl)) {
                    liveUserHeaderMap[PublicScreenKeys.PAY_GROWTH_LOGO_URL] = logoUrl
                }
            }
            liveUserHeaderMap[PublicScreenKeys.GUARD_INFO_URL] = it.guardedUser?.backgroundUrl
                    ?: ""


            var medalUrl = ""
            // Only the first medal's icon is used, and it falls back to an empty string.
            if (!it.medals.isNullOrEmpty()) {
                medalUrl = it.medals[0]?.iconUrl?: ""
            }
            liveUserHeaderMap[PublicScreenKeys.MEDAL_CONTAINER_URL] = medalUrl
        }
        val headerUrl = Gson().toJson(liveUserHeaderMap)
        KLog.info("EntranceExtendUtil", "header Url = $headerUrl")
        return headerUrl
    }
}
