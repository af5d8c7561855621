package com.duowan.appupdatelib.utils

import com.duowan.appupdatelib.UpdateManager

/** The update check address of an app: the test server while debugging ("update.host" points it elsewhere). */
class UrlBuilder private constructor() {
    fun buildCheckUrl(appId: String): String {
        val host = System.getProperty("update.host", if (UpdateManager.debugEnabled) TEST_HOST else HOST)
        return "$host/api/checkUpdate/$appId"
    }

    companion object {
        private const val HOST = "https://update.example"
        private const val TEST_HOST = "https://update-test.example"

        @JvmStatic
        val instance = UrlBuilder()
    }
}
