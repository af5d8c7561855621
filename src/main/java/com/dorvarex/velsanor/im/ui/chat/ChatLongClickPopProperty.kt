package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.ui.dialog.ChatLongClickPop

/**
 * Holds no state of its own; reads and writes go straight to the fragment's field.
 */
internal class ChatLongClickPopProperty(
    private val fragment: ChatFragment
) {

    var chatLongClickPop: ChatLongClickPop?
        set(value) {
            fragment.chatLongClickPop = value
        }
        get() = fragment.chatLongClickPop
}
