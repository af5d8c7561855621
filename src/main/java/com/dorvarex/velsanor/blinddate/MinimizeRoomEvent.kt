package com.dorvarex.velsanor.blinddate

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

/**
 * <p> room最小化
 */
@DontProguardClass
class MinimizeRoomEvent (val roomCoverUrl: String? = "",
                         val roomTitle : String? = "",
                         val showView: Boolean? = true) : SlyMessage
