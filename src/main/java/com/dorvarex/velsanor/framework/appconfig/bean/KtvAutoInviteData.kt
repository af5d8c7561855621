/*
 * Holds an enabled flag and a timeout; neither has a default.
 */
package com.dorvarex.velsanor.framework.appconfig.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class KtvAutoInviteData(
    val able: Boolean,
    val timeout: Long
)
