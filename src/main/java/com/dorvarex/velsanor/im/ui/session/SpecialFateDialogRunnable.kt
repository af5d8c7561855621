/*
 * When the recommended-user list is not empty, takes its first uid and queues the special fate
 * dialog on the activity. The dialog's go-to-chat action opens a chat with that user; with an
 * empty list, run does nothing.
 */
package com.dorvarex.velsanor.im.ui.session

import android.content.Context

import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.im.ui.dialog.SpecialFateDialog

class SpecialFateDialogRunnable(private val viewModel: ChatSessionListViewModel, private val context: Context) :
    Runnable {
    // 取出第一个推荐用户并弹出特殊缘分弹窗
    override fun run() {
        viewModel.recommendedUidList.getOrNull(0)?.let { uid ->

            viewModel.recommendedUidList.remove(uid)
            (context as? BaseActivity)?.let { activity ->
                val dialog = SpecialFateDialog()
                dialog.gotoChatListener = {
                    ChatActivity.startChat(context, uid, ChatFrom.SPECIAL_FATE)
                }
                activity.showDialogInQueue(dialog)
            }

        }
    }
}
