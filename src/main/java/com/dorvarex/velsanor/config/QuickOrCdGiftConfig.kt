/*
 * Data holder for two integer gift settings, both defaulting to zero.
 */
package com.dorvarex.velsanor.config

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class QuickOrCdGiftConfig (
    val cdGiftIntervalTime: Int = 0,
    val bottomBarGiftType: Int = 0
)
