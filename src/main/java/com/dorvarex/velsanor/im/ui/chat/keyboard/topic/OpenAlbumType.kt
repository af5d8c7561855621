package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

/**
 * What the album is opened to pick for a template: a picture or a video.
 */
object OpenAlbumType {
    const val PICTURE = 1
    const val VIDEO = 2
}
