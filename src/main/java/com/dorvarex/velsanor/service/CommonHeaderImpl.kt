/*
 * Builds and caches the common request headers and route arguments, and is registered as the
 * ICommonHeader service. The header map is filled with fixed and device values on the first read
 * only. Every later read fills pcid and setupMark again if they are missing or empty, and
 * overwrites oaId. Device and locale strings go through urlEncodeIfNeeded before they are stored.
 * The same mutable map is returned every time, so changes made by updateCommonHeader are seen by
 * earlier callers and are also copied into SvcRequest.
 */
package com.dorvarex.velsanor.service

import android.text.TextUtils
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.util.LanguageUtil
import com.dorvarex.velsanor.framework.util.UUidUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.hiidostatis.defs.controller.OaidController
import java.net.URLEncoder
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.DeviceInfo
import tv.athena.util.RuntimeInfo
import tv.athena.util.VersionUtil

@ServiceRegister(serviceInterface = ICommonHeader::class)
class CommonHeaderImpl : ICommonHeader {

    companion object {
        private const val TAG = "CommonHeaderImpl"
    }

    /**
     * Read from AuthFacade on each access, so a refill of the header picks up the current value.
     */
    private val pcid: String
        get() = AuthFacade.getPcid()

    /**
     * header 参数
     */
    private val headers: MutableMap<String, String> = HashMap()

    /**
     * 路由参数
     */
    private val routeArgs: MutableMap<String, String> = HashMap()


    /**
     * 需要缓存公参
     */
    override val commonHeader: MutableMap<String, String>?
        get() {
            // Fills the map once; after that these values are never read again, so a later change
            // of network type or language is not reflected.
            if (headers.isEmpty()) {
                val versionInfo = VersionUtil.getVersionInfo(RuntimeInfo.context)
                headers["compAppid"] = "YOUR_COMP_APPID"
                headers["alias"] = "tcduiai"
                headers["stype"] = "1"
                headers["version"] = versionInfo.version
                headers["machine"] = urlEncodeIfNeeded(DeviceInfo.getMachine())
                headers["osVersion"] = urlEncodeIfNeeded(DeviceInfo.getOsVersion())
                headers["X-AuthType"] = "1"
                headers["country"] = urlEncodeIfNeeded(LocationService.getDefaultCountryCode())
                headers["nt"] = getNetworkType()
                headers["language"] = urlEncodeIfNeeded(LanguageUtil.getLanguage())
                headers["clientType"] = "ANDROID"
                // If no IHiido axis point is registered, channel and hdid are stored as empty
                // strings.
                headers["channel"] = Axis.getAxisPoint(IHiido::class.java)?.getChannel() ?: ""
                headers["protoType"] = "protobuf"
                headers["hdid"] = Axis.getAxisPoint(IHiido::class.java)?.getHdid() ?: ""
            }
            if (!headers.containsKey("pcid") || TextUtils.isEmpty(headers["pcid"])) {
                headers["pcid"] = pcid
            }
            // When UUidUtil is disabled the value stored is empty, so this branch runs again on
            // every read until it becomes enabled.
            if (!headers.containsKey("setupMark") || TextUtils.isEmpty(headers["setupMark"])) {
                if (UUidUtil.enabled) {
                    KLog.i(TAG, "commonHttpHeaders add setupMark")
                    headers["setupMark"] = UUidUtil.getMyUUID()
                } else {
                    headers["setupMark"] = ""
                }
            }
            // Overwritten on every read, unlike the cached fields above.
            headers["oaId"] = OaidController.INSTANCE.oaid()
            return headers
        }

    /**
     * 判断字符串是否需要进行url编码
     * @param str String
     * @return String 如果为空字符串或不需要编码的字符串则返回原字符串
     */
    private fun urlEncodeIfNeeded(str: String): String {
        if (!TextUtils.isEmpty(str)) {
            val length = str.length
            for (i in 0 until length) {
                val c = str[i]
                // Encoding is triggered by any control character other than tab, or by any code at
                // or above 0x7f. For example, "Ñ" becomes "%C3%91", while plain ASCII such as
                // "SM-G991B" is returned unchanged. If encoding throws, the loop goes on and the
                // original string is returned.
                if (c.code <= 0x1f && c != '\t' || c.code >= 0x7f) {
                    try {
                        val out = URLEncoder.encode(str, "UTF-8")
                        KLog.d(TAG, "out = $out")
                        return out
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                }
            }
        }
        return str
    }


    private fun getNetworkType(): String {
        val networkType = ActivityUtils.getNetworkType(RuntimeInfo.context)
        // Any code outside 1 to 4, for example 0, falls through to the fallback string.
        return when (networkType) {
            1 -> "wifi"
            2 -> "2g"
            3 -> "3g"
            4 -> "4g"
            else -> "unknow"
        }
    }

    override fun updateCommonHeader(key: String, value: String) {
        // Only keys that already exist are updated. Calling this before commonHeader has first
        // been read finds an empty map and does nothing.
        if (headers.containsKey(key)) {
            KLog.i(TAG, "addNewCommonHeader: key: $key, value: $value")
            headers[key] = value
            SvcRequest.putCommonHeader(key, value)
        }
    }

    override val commonRouteArgs: MutableMap<String, String>?
        get() {
            // Set once from the country code. Unlike the header's country value, it is not
            // URL-encoded.
            if (routeArgs.isEmpty()) {
                routeArgs["setselector"] = LocationService.getDefaultCountryCode()
            }
            return routeArgs
        }
}
