/*
 * Base callback with empty show and dismiss hooks for a BaseDialog; subclasses override only what
 * they need.
 */
package com.dorvarex.velsanor.ktv.dialog

import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog

abstract class DialogListener {
    /**
     * 弹窗出现时调用，
     * @param dialog：弹窗对象
     */
    open fun onDialogShow(dialog: BaseDialog) {}

    /**
     * 弹窗消失时调用，
     * @param dialog：弹窗对象
     */
    open fun onDialogDismiss(dialog: BaseDialog) {}
}
