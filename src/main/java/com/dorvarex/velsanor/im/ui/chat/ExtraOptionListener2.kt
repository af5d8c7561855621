/*
 * Implements one chat menu option as a ButtonItem click listener. It reads the partner uid from
 * the fragment's view model, then loads and deletes that session's locally stored messages on an
 * IO coroutine.
 */
package com.dorvarex.velsanor.im.ui.chat

import androidx.lifecycle.lifecycleScope
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.im.data.IMDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * “清空消息”: every stored message of the chat with the current partner is deleted.
 */
class ExtraOptionListener2(
    private val fragment: ChatFragment,
    private val isTop: Boolean,
    private val isInvisible: Boolean
) : ButtonItem.OnClickListener {
    override fun onClick() {
        // Without a view model or target uid the click does nothing.
        val uid = ChatFragment.viewModelOf(fragment)?.targetUid ?: return
        // The launch is tied to the fragment's lifecycle, so the local query and the delete both
        // run off the main thread.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val msgs = IMDataRepository.getIMLocalDataSource().getSessionMsgs(uid)
            // An empty session skips the delete call.
            if (msgs.isNotEmpty()) IMDataRepository.deleteMsg(msgs.toTypedArray())
        }
    }
}
