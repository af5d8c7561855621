/*
 * Builds the task center page URL, using the test host in the DEV and TEST environments and the
 * production host otherwise.
 */
package com.dorvarex.velsanor.personal

import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import java.util.Locale

object TaskCenterUrl {

    /**
     * from is inserted exactly as given, with no URL encoding. Locale.ENGLISH keeps the formatting
     * the same on every device locale.
     */
    private const val URL_FORMAT = "https://%s/task/center?from=%s"

    fun getTaskCenterUrl(
            from: String
    ): String {
        return when (EnvSetting.getEnv()) {
            Env.DEV,
            Env.TEST -> String.format(Locale.ENGLISH, URL_FORMAT, "m-test.host.example/mobile", from)
            else -> String.format(Locale.ENGLISH, URL_FORMAT, "m.host.example/mobile", from)
        }
    }

}
