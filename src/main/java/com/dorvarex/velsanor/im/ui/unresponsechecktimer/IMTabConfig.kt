package com.dorvarex.velsanor.im.ui.unresponsechecktimer

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * App config IM_TAB_CONFIG (JSON). maskedUserInfoInterval: minutes between two masked-user popups.
 */
@DontProguardClass
data class IMTabConfig(val maskedUserInfoInterval: Int = 1440)
