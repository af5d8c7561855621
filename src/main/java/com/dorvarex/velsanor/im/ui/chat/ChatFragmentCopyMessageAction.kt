/*
 * Copies a chat message's text to the system clipboard and then shows a toast; it runs when
 * invoked as a no-argument function. Rich-text messages take the text from their rich-text info,
 * and other types read it from the message view.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

internal class ChatFragmentCopyMessageAction(
    private val listener: ChatFragmentItemClickListener,
    private val msgType: MsgType?,
    private val msgWithUser: MsgWithUser,
    private val view: View
) : Function0<Unit> {
    override fun invoke(): Unit = with(listener.fragment) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData

        if (msgType == MsgType.RICH_TEXT) {
            clip = ClipData.newPlainText("Message", msgWithUser.msg.richTextInfo?.toast)
        } else {
            // This assumes the view is a FrameLayout whose first child is the TextView; any other
            // layout makes these casts throw.
            val text = (this@ChatFragmentCopyMessageAction.view as FrameLayout).getChildAt(0) as TextView
            clip = ClipData.newPlainText("Message", text.text)
        }

        clipboard.setPrimaryClip(clip)
        ToastUtil.showToastRes(2131691013)
    }
}
