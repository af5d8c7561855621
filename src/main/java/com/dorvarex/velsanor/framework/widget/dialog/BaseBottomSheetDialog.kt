/*
 * Base class for bottom-sheet dialog fragments, where each subclass supplies a TAG. Showing the
 * dialog removes any fragment already registered under that tag, then shows this one and flushes
 * the pending transactions at once. The dialog is built untitled, with a transparent window, and
 * it cancels on a touch outside. After destruction, the instance is handed to a leak-watching
 * service if Axis provides one.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ILeak
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    fun show(context: Context?) {
        // A context that is not a FragmentActivity is ignored, and nothing is shown.
        val fCtx = context as? FragmentActivity
        fCtx?.apply {
            show(supportFragmentManager)
        }
    }

    private fun show(manager: FragmentManager) {
        try {
            val ft = manager.beginTransaction()
            val prev: Fragment? = manager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev).commitAllowingStateLoss()
            }
            super.show(manager, TAG)
            // Flushing the transactions attaches the dialog before the method returns, and any
            // exception here is logged rather than thrown.
            val executePendingTransactions = manager.executePendingTransactions()
            KLog.i(TAG, "立即执行 $executePendingTransactions")
        } catch (e: Exception) {
            KLog.e(TAG, "showDialog fail", e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = FixHeightBottomSheetDialog(activity!!, R.style.AppBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        // Clearing the window background leaves only the sheet's own content visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        Axis.getService(ILeak::class.java)?.watch(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Serves as the fragment tag for the lookup and for show, and as the log tag.
     */
    abstract var TAG: String
}
