/*
 * Button listener that downloads the fragment's chat history. It first requires a network
 * connection and a loaded user in the view model. It then shows a non-cancelable loading dialog
 * and calls downloadChatHistory. The callback dismisses the dialog and picks an outcome from the
 * returned count: 0 shows an empty-history dialog, a positive count shows a success toast, and
 * null or a negative count reports an error through onHistoryError.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ChatFragmentHistoryClick(private val fragment: ChatFragment, private val first: Boolean, private val second: Boolean) : ButtonItem.OnClickListener {

    override fun onClick() {

        if (!ViewUtils.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.str_network_error)
            return
        }
        // A null view model also takes this path. Without it, the loading dialog would be shown
        // and no download would ever run to dismiss it.
        if (ChatFragment.viewModelOf(fragment)?.userLiveData?.value == null) {
            KLog.i(ChatFragment.logTag(fragment), "downloadChatHistory error userInfoLiveData is null")
            ChatFragment.onHistoryError(fragment)
            return
        }
        LoadingDialogUtils.show(fragment.context, cancelable = false, text = fragment.getString(R.string.download_chat_history_loading))
        ChatFragment.viewModelOf(fragment)?.downloadChatHistory {
            // The callback can arrive after the fragment has been detached, when
            // fragment.getString would throw, so the result is dropped in that case.
            if (!fragment.isAdded) return@downloadChatHistory
            LoadingDialogUtils.dismiss(fragment.context)
            if (it == 0) { //没有记录
                Axis.getService(IHiido::class.java)?.sendEvent("20203", "0021", "1")
                CommonDialog.Builder().setContent(fragment.getString(R.string.download_chat_history_empty)).hideConfirm(true).setCancelText(fragment.getString(R.string.callfinish_close)).build().show(fragment)
            } else if ((it ?: 0) > 0) {    //下载了指定条数的数据
                Axis.getService(IHiido::class.java)?.sendEvent("20203", "0021", "1")
                ToastUtil.showToastRes(R.string.im_down_chat_history_success)
            } else {  //下载失败
                Axis.getService(IHiido::class.java)?.sendEvent("20203", "0021", "0")
                ChatFragment.onHistoryError(fragment)
            }
        }
    }
}
