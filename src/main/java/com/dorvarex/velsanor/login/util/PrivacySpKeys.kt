package com.dorvarex.velsanor.login.util

// 隐私协议相关的 SharedPreferences key
val reportPrivacyReleaseTimeKey = "SP_KEY_REPORT_PRIVACY_RELEASE_TIME"
/**
 * Stored key names; renaming them orphans saved values.
 */
val latestServerPrivacyKey = "SP_KEY_LATEST_SERVER_PRIVACY"
val latestAgreePrivacyKey = "SP_KEY_LATEST_AGREE_PRIVACY"
