/*
 * Reads the string stored under the IM_COUNTRY_MAP app-config key when a view is clicked, and
 * writes it to the debug log under ShakeSettingFragment's tag.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import tv.athena.klog.api.KLog

object AppConfigLogClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val config = AppConfigV2.getInstance().getString3(AppConfigKey.IM_COUNTRY_MAP)
        KLog.debug(ShakeSettingFragment.TAG, "AppConfig = $config")
    }
}
