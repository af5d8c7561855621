package com.dorvarex.velsanor.home.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * Main tab selection event.
 *
 */
@DontProguardClass
data class MainTabSelectEvent(var tabName: String): SlyMessage
