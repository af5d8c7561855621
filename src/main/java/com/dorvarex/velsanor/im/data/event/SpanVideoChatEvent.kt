/*
 * Event with one read-only nullable flag, firstCharge, which defaults to false rather than null.
 */
package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
class SpanVideoChatEvent(
    val firstCharge: Boolean? = false
) : SlyMessage
