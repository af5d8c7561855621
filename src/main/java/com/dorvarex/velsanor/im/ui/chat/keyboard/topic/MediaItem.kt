package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

/**
 * One part of a greeting template being edited. type 1 text (url holds the text), 2 audio,
 * 3 picture, 4 video; url is the local file, remote the uploaded address.
 */
class MediaItem(var type: Int = 0) {
    var url: String = ""
    var remote: String = ""
    var coverUrl: String = ""
    var width: Int = 0
    var height: Int = 0
    var duration: Int = 0
}
