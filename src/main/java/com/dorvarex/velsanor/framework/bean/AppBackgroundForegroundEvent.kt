/*
 * Carries whether the app went to background or foreground, as a SlyMessage event.
 */
package com.dorvarex.velsanor.framework.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class AppBackgroundForegroundEvent(val isBackground: Boolean): SlyMessage
