/*
 * Holds the SharedPreferences key names for privacy-agreement state, reachable only through the
 * getters.
 */
package com.dorvarex.velsanor.login.util

// 隐私协议相关的 SharedPreferences key
object PrivacySpKeys {
    private const val reportPrivacyReleaseTimeKey = "SP_KEY_REPORT_PRIVACY_RELEASE_TIME"
    private const val latestServerPrivacyKey = "SP_KEY_LATEST_SERVER_PRIVACY"
    private const val latestAgreePrivacyKey = "SP_KEY_LATEST_AGREE_PRIVACY"

    /**
     * JvmStatic lets Java callers write PrivacySpKeys.getX() without going through INSTANCE.
     */
    @JvmStatic
    fun getReportPrivacyReleaseTimeKey(): String = reportPrivacyReleaseTimeKey

    @JvmStatic
    fun getLatestServerPrivacyKey(): String = latestServerPrivacyKey

    @JvmStatic
    fun getLatestAgreePrivacyKey(): String = latestAgreePrivacyKey
}
