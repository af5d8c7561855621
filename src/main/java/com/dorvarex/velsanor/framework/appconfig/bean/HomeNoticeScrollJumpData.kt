/*
 * Home notice scroll jump settings: off by default, with an empty jump_uri.
 */
package com.dorvarex.velsanor.framework.appconfig.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class HomeNoticeScrollJumpData(
    val open: Boolean = false,
    val jump_uri: String = ""
)
