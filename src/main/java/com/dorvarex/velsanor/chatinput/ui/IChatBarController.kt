package com.dorvarex.velsanor.chatinput.ui

import android.content.Context
import android.widget.TextView

/**
 * What the room chat bar asks of its owner: send the typed text, follow the typing.
 */
interface IChatBarController {
    /** True when msg was sent (the bar then clears the input). */
    fun sendMsg(
        context: Context?, msg: String, editText: TextView?, isFromButton: BooleanArray,
        isDefault: String, phoneBinded: Boolean
    ): Boolean

    fun onTextChange(s: CharSequence)
}
