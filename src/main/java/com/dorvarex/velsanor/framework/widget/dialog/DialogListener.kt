/*
 * Base class for dialog open and close callbacks; both hooks do nothing by default, so subclasses
 * override only what they need.
 */
package com.dorvarex.velsanor.framework.widget.dialog

abstract class DialogListener {
    open fun onDialogOpened(dialog: BaseDialog) {}
    open fun onDialogClosed(dialog: BaseDialog) {}
}
