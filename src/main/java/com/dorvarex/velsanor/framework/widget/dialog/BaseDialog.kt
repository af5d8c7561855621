package com.dorvarex.velsanor.framework.widget.dialog

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import tv.athena.klog.api.KLog

/**
 * Base of the app's dialogs: a DialogFragment shown under its tag name.
 */
abstract class BaseDialog : DialogFragment() {

    fun interface OnConfirmListener {
        fun onConfirm()
    }

    fun interface OnCancelListener {
        fun onCancel()
    }

    protected var confirmListener: OnConfirmListener? = null
    protected var cancelListener: OnCancelListener? = null
    private var visibilityStateListener: DialogListener? = null
    private var addPending = false

    /**
     * The fragment tag the dialog is shown under.
     */
    protected open fun getTagName(): String = javaClass.simpleName

    open fun setOnConfirmListener(listener: OnConfirmListener?) {
        confirmListener = listener
    }

    open fun setOnCancelListener(listener: OnCancelListener?) {
        cancelListener = listener
    }

    /**
     * Told when this dialog opens (onStart) and closes (onDismiss).
     */
    fun setVisibilityStateListener(listener: DialogListener?) {
        visibilityStateListener = listener
    }

    override fun onStart() {
        super.onStart()
        visibilityStateListener?.onDialogOpened(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        addPending = false
        visibilityStateListener?.onDialogClosed(this)
    }

    /**
     * Whether the dialog window is on screen.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /**
     * Closes the dialog, also after the host saved its state.
     */
    open fun hide() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Shows the dialog in the FragmentActivity the context belongs to; other contexts are logged
     * and ignored.
     */
    open fun show(context: Context?) {
        val activity = fragmentActivityOf(context)
        if (activity != null) {
            show(activity)
        } else {
            KLog.i(getTagName(), "show() error context: $context")
        }
    }

    /**
     * Shows the dialog under [tag] in the FragmentActivity the context belongs to, also after
     * the host saved its state.
     */
    fun showAllowingStateLoss(context: Context?, tag: String) {
        val activity = fragmentActivityOf(context)
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            KLog.i(tag, "showAllowingStateLoss() no live activity: $context")
            return
        }
        showIn(activity.supportFragmentManager, tag)
    }

    private fun fragmentActivityOf(context: Context?): FragmentActivity? {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is FragmentActivity) {
            ctx = ctx.baseContext
        }
        return ctx as? FragmentActivity
    }

    open fun show(activity: FragmentActivity) {
        if (activity.isFinishing || activity.isDestroyed) {
            KLog.i(getTagName(), "show() activity is finishing: $activity")
            return
        }
        showIn(activity.supportFragmentManager)
    }

    open fun show(fragment: Fragment?) {
        if (fragment == null || !fragment.isAdded) {
            KLog.i(getTagName(), "show() fragment is not added: $fragment")
            return
        }
        showIn(fragment.childFragmentManager)
    }

    /**
     * Commits allowing state loss, so a show after onSaveInstanceState does not throw. A dialog
     * already added is not added again; another dialog under the same tag is.
     */
    private fun showIn(manager: FragmentManager, tag: String = getTagName()) {
        if (isAdded || addPending) {
            KLog.i(tag, "show() already added")
            return
        }
        addPending = true
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
