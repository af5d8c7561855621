package com.dorvarex.velsanor.im.ui.mediapreview

import java.io.Serializable

/**
 * One page of the media preview. type 0: image (thumb shown until big is loaded); type 1: video at
 * video, with thumb / big as its cover.
 */
data class MediaEntry(
    val type: Int,
    val thumb: String = "",
    val video: String = "",
    val big: String = ""
) : Serializable
