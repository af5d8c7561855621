/*
 * Sly message with a nullable flag that defaults to false when omitted.
 */
package com.duowan.voice.videochat.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class FaceMaskDropDownEvent (val isClearFaceMaskComponent: Boolean? = false) : SlyMessage
