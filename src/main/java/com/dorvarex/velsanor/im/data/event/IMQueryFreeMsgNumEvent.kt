package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * The free-message quota was fetched again; the chat re-reads it.
 */
@DontProguardClass
class IMQueryFreeMsgNumEvent : SlyMessage
