/*
 * A Sly message carrying whether followUid is followed, as a mutable data class.
 */
package com.dorvarex.velsanor.personal.api

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class FollowStatusMessage(
        var isFollow: Boolean,
        var followUid: Long
) : SlyMessage
