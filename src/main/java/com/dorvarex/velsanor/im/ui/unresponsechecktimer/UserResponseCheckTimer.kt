/*
 * Keeps one process-wide flag. showDialog sets it and shows the given text in a dialog without a
 * cancel button on the top activity. cancelTimer clears it.
 */
package com.dorvarex.velsanor.im.ui.unresponsechecktimer

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import tv.athena.klog.api.KLog

/**
 * 男用户未回复检查：服务端拒绝向陌生人继续发消息（300010）时弹窗提示，并在此期间
 * 把后续消息标记为 blockSend2StrangerMale；会话页销毁时结束本次检查。
 */
object UserResponseCheckTimer {
    private const val TAG = "UserResponseCheckTimer"

    /** True from a server refusal until the check is ended. */
    @Volatile
    var imRequestFrozen = false
        private set

    fun showDialog(content: String) {
        KLog.i(TAG, "showDialog $content")
        // The flag is set before the dialog is built.
        imRequestFrozen = true
        CommonDialog.Builder()
            .setContent(content)
            .hideCancel(true)
            .build()
            .show(BasicConfig.topActivity)
    }

    fun cancelTimer() {
        KLog.i(TAG, "cancelTimer")
        imRequestFrozen = false
    }
}
