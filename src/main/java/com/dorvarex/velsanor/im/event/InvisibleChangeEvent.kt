package com.dorvarex.velsanor.im.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * An invisibility relation between two users changed; operatorUid set it towards relativeUid.
 */
@DontProguardClass
data class InvisibleChangeEvent(val operatorUid: Long, val relativeUid: Long) : SlyMessage
