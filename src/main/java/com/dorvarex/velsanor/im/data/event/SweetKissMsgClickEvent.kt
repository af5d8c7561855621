package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * A sweet-kiss link in a chat message was tapped.
 */
@DontProguardClass
class SweetKissMsgClickEvent : SlyMessage
