package com.dorvarex.velsanor.home.data.config

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * The HOME app config: seconds before the local video invite and the face-mask invite, and the
 * recent-video limit of the local video invite.
 */
@DontProguardClass
data class HomeConfigBean(
    val localVideoTriggerTime: Int = 0,
    val faceMaskTriggerTime: Int = 0,
    val localVideoInviteTimeLimit: Int = 0
)
