package com.dorvarex.velsanor.home.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * Send the follow result event.
 *
 * @param remoteUid the other's uid.
 * @param followSuccess the follow result.
 */
@DontProguardClass
data class FollowResultEvent(val remoteUid: Long, val followSuccess: Boolean): SlyMessage
