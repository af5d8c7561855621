package com.dorvarex.velsanor.im.ui.videomatch.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * App config FREE_VIDEO_MATCH_CHAT (JSON): the title and the picture of the free video match page.
 */
@DontProguardClass
data class FreeVideoMatchConfig(
    val title: String = "",
    val imageUrl: String = ""
)
