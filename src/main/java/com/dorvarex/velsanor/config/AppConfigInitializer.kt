/*
 * Picks the config host from the current environment and passes it to AppConfigV2.init with two
 * fixed identifier strings, logging the chosen host first.
 */
package com.dorvarex.velsanor.config

import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import tv.athena.klog.api.KLog

object AppConfigInitializer {

    fun init() {
        val configHost = getConfigHost()
        KLog.d("AppConfig", "configHost: $configHost")
        AppConfigV2.init(
            "tcduiai", configHost, "tcduiai"
        )
    }

    private fun getConfigHost(): String {
        // Only Env.PRODUCT gets the production host; every other environment value falls to the
        // test host.
        return when (EnvSetting.getEnv()) {
            Env.PRODUCT -> "http://apipubless.service.example"
            else -> "http://apipubless-test.service.example"
        }
    }
}
