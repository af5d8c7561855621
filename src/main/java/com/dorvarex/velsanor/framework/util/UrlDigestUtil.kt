package com.dorvarex.velsanor.framework.util

object UrlDigestUtil {
    /**
     * MD5 of the url as 32 lowercase hex characters, or null for a null url.
     */
    @JvmStatic
    fun digest(url: String?): String? = url?.let { DeviceUuidUtil.md5(it) }
}
