/*
 * Picks the web page URL for the activated teenager-mode screen according to the current
 * environment.
 */
package com.dorvarex.velsanor.personal.usermode.vm

import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting

class TeenagerModeActivatedViewModel : ViewModel() {

    /**
     * Worked out on first read and then cached. TEST and DEV get the test host, and every other
     * environment gets the production host.
     */
    private val contentWebUrlLazy = lazy {
        when (EnvSetting.instance.env) {
            Env.TEST, Env.DEV -> {
                "https://m-test.webapp.example/revenueActivity/youthMode"
            }
            else -> {
                "https://m.webapp.example/revenueActivity/youthMode"
            }
        }
    }

    val contentWebUrl: String
        get() = contentWebUrlLazy.value
}
