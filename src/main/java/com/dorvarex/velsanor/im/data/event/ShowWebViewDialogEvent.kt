package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * A link in a chat message asks to open the gift bar.
 */
@DontProguardClass
class ShowWebViewDialogEvent : SlyMessage
