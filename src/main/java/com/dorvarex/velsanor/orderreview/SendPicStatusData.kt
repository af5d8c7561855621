/*
 * Message carrying a single integer picture-sending status as a SlyMessage.
 */
package com.dorvarex.velsanor.orderreview

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class SendPicStatusData(val sendPicStatus: Int) : SlyMessage
