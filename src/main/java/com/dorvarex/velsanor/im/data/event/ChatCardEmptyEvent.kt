/*
 * Carries a chat Msg together with a content string as a message that can be posted through the
 * Sly bus.
 */
package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.im.data.entity.Msg
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class ChatCardEmptyEvent(val msg: Msg, val content: String) : SlyMessage {
}
