package com.dorvarex.velsanor.framework.widget.dialog

import android.content.Context

/**
 * The loading dialog (LoadingDialogV2) shown and hidden on one host.
 */
object DialogUtil {

    /**
     * timeout 0 keeps it open until hide.
     */
    fun show(context: Context?, timeout: Long, cancelTouchOutside: Boolean, cancelable: Boolean, content: String) {
        showLoadingDialog2(context, timeout, cancelTouchOutside, cancelable, content)
    }

    fun hide(context: Context?) {
        dismissLoadingDialog2(context)
    }
}
