/*
 * Reads the chat room region setting from app config as JSON, picks the region mapped to the
 * device's default country code (or to the configured default country), and passes it to
 * LivePlatformSdk. init is the only entry point and runs the whole lookup each time it is called.
 * Any parse or lookup failure yields null, and the SDK is then left unchanged.
 */
package com.dorvarex.velsanor

import android.text.TextUtils
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.location.LocationService
import com.google.gson.Gson
import tv.athena.klog.api.KLog
import tv.athena.live.basesdk.liveroom.LivePlatformSdk

object ChatRoomRegionHelper {

    /**
     * The two literals differ, so this always evaluates to "cn".
     */
    private val DEFAULT_REGION = if ("tcduiai" == "velsanor") "ind" else "cn"
    private var TAG = "ChatRoomRegion"

    private var currentCountryCode = DEFAULT_REGION

    private var hasBeanSet = false

    fun init() {
        updateChatRoomRegion()
    }

    private fun updateChatRoomRegion() {
        val value = AppConfigV2.getString3(AppConfigKey.CHAT_ROOM_REGION)
        var area = resolveCountryCode(value)
        KLog.info(TAG, "area = $area, mCurrentCountryCode = $currentCountryCode, hasBeanSet = $hasBeanSet")
        // 如果area为空，则不允许去更新LivePlatformSdk语音区域
        if(!TextUtils.isEmpty(area)) {
            // The !! cannot fail here because TextUtils.isEmpty returns true for null.
            LivePlatformSdk.getInstance().setChatRoomRegion(area!!)
        }
    }

    /**
     * @param area 地区和得到的国家对应关系
     */
    private fun resolveCountryCode(area: String?) : String?  {
        // 兜底
        try {
            // A null or blank config string makes Gson return null, so the countrymap access
            // throws and the catch returns null.
            val bean = Gson().fromJson(area, ChatRoomRegionBean::class.java)
            var countyCode: String? = LocationService.getDefaultCountryCode()
            KLog.info(TAG, "countyCode $countyCode")
            // 如果countyCode 在域名配置里就用id映射类型
            if(bean.countrymap.containsKey(countyCode)) {
                // Example: countrymap {"IN":"ind","US":"us"} and device code "IN" gives "ind";
                // device code "FR" falls to the default branch.
                return bean.countrymap[countyCode]!!
            }else {
                // 获取默认值，其余的地区值都用默认值
                return bean.countrymap[bean.defaultcountry]!!
            }
        } catch (e: Throwable) {
            KLog.warn(TAG, "get country error e = $e")
            return null
        }
    }

}
