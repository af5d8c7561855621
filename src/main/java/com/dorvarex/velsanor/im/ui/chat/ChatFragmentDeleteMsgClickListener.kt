/*
 * Deletes the message held by the options action when the dialog button is tapped, passing it to
 * the repository as a one-element array.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.im.data.IMDataRepository

internal class ChatFragmentDeleteMsgClickListener(private val action: ChatFragmentMsgOptionsAction) :
    ButtonItem.OnClickListener {
    override fun onClick() {
        // Delete message
        IMDataRepository.deleteMsg(arrayOf(action.msgWithUser.msg))
    }
}
