/*
 * Wraps a single text content string as a message for the Sly bus.
 */
package com.dorvarex.velsanor.home.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class PunishNoticeEvent(var content: String): SlyMessage
