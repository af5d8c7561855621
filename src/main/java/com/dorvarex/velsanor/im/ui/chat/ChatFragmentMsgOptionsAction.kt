/*
 * Shows a bottom sheet of options for one chat message when invoked, with a single button that
 * deletes that message. The action passes itself to the delete listener, which reads msgWithUser,
 * so that field is public.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.view.View
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

internal class ChatFragmentMsgOptionsAction(
    private val listener: ChatFragmentItemClickListener,
    private val msgType: MsgType?,
    val msgWithUser: MsgWithUser,
    private val view: View
) : Function0<Unit> {
    override fun invoke() {
        // The fragment must be attached, since requireContext throws otherwise.
        CommonBottomDialog.Builder(listener.fragment.requireContext())
            .setTitle(listener.fragment.getString(2131689975))
            .setGravity(0)
            .addButton(
                ButtonItem(
                    listener.fragment.getString(2131689974),
                    ChatFragmentDeleteMsgClickListener(
                        this
                    )
                )
            )
            .build().show()
    }
}
