package com.dorvarex.velsanor.im.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * Sent once the home page has started, so the IM tab can create its first page.
 */
@DontProguardClass
class CreateFirstIMEvent : SlyMessage
