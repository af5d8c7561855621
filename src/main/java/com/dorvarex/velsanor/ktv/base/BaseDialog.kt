package com.dorvarex.velsanor.ktv.base

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.ktv.dialog.DialogListener
import tv.athena.klog.api.KLog

/**
 * The KTV module's dialogs: shown by name in the activity behind a context, telling a listener
 * when they show and close.
 */
abstract class BaseDialog : DialogFragment() {
    private var dialogListener: DialogListener? = null

    /** The dialog's name, its fragment tag and log tag. */
    abstract fun getDialogName(): String

    fun setDialogListener(listener: DialogListener?) {
        dialogListener = listener
    }

    override fun onStart() {
        super.onStart()
        dialogListener?.onDialogShow(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.onDialogDismiss(this)
    }

    /**
     * Shows the dialog in the FragmentActivity the context belongs to; any other context, a
     * finishing activity or a dialog already shown is logged and skipped.
     */
    open fun show(context: Context?) {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is FragmentActivity) {
            ctx = ctx.baseContext
        }
        val activity = ctx as? FragmentActivity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            KLog.i(getDialogName(), "show() no activity for $context")
            return
        }
        val manager = activity.supportFragmentManager
        if (isAdded || manager.findFragmentByTag(getDialogName()) != null) {
            KLog.i(getDialogName(), "show() already added")
            return
        }
        manager.beginTransaction().add(this, getDialogName()).commitAllowingStateLoss()
    }
}
