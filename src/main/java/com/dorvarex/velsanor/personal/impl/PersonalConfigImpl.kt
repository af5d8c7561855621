/*
 * Builds the personal tab title from the localized "me" string and the main_text color, both
 * resolved through RuntimeInfo.sAppContext on every call, so that context must already be set.
 */
package com.dorvarex.velsanor.personal.impl

import android.content.res.Resources

import androidx.core.content.ContextCompat

import com.dorvarex.velsanor.api.IPersonalConfig
import com.dorvarex.velsanor.personal.R

import tv.athena.util.RuntimeInfo

class PersonalConfigImpl : IPersonalConfig {

    override fun getTitleInfo(): IPersonalConfig.TitleInfo {
        return IPersonalConfig.TitleInfo(
                resource.getString(R.string.me),
                ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.main_text))
    }

    private val resource: Resources
        get() = RuntimeInfo.sAppContext.resources
}
