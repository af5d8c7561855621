/*
 * Asks the user to confirm turning off show index and reports the choice as a Boolean through
 * DialogCustomCallback, using a predicate on TAG. Confirm reports true and cancel reports false. A
 * dismissal that did not come from either button reports false from the dismiss callback. Setting
 * confirmed before each button's report keeps one close from reporting twice.
 */
package com.dorvarex.velsanor.personal.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.DialogUtil
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import net.rentalor.basedialogfragment.BaseDialogFragment
import net.rentalor.basedialogfragment.DialogParam
import net.rentalor.basedialogfragment.callback.DialogCustomCallback

/**
 * 关闭 show index 的二次确认弹窗
 */
class CloseShowIndexTipsDialog : BaseDialogFragment<DialogParam>() {
    /**
     * Set by the confirm and cancel buttons once they have reported their result, so the dismiss
     * callback reports a cancel only for other dismissals.
     */
    private var confirmed: Boolean = false

    override fun getDialogWidth(): Int {
        // Falls back to 0 when the fragment has no context.
        return context?.resources?.getDimensionPixelOffset(R.dimen.px280dp) ?: 0
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // Dismissing without confirming reports a cancel to the callback
    override fun getDismissCallback(): ((dialog: DialogInterface) -> Unit)? {
        // For example, a dismissal with no button tapped leaves confirmed false, so this sends the
        // single false report. After confirm, it sends nothing.
        return { _ ->
            if (!confirmed) {
                callCallback(DialogCustomCallback::class.java, false) { it.tag == TAG }
            }
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        view.findViewById<View>(R.id.show_index_close_tips_dialog_cancel)?.apply {
            // Cancel marks confirmed too, so the dismiss callback does not repeat this false.
            noDoubleClickNetJudge {
                confirmed = true
                callCallback(DialogCustomCallback::class.java, false) { it.tag == TAG }
                safeDismiss()
            }
        }

        view.findViewById<View>(R.id.show_index_close_tips_dialog_confirm)?.apply {
            // Setting confirmed before safeDismiss keeps the dismiss callback from sending false
            // after this true.
            noDoubleClickNetJudge {
                confirmed = true
                callCallback(DialogCustomCallback::class.java, true) { it.tag == TAG }
                safeDismiss()
            }
        }
    }

    companion object {
        fun show(context: Context?, dialogIns: Fragment) {
            // A null context shows nothing.
            context ?: return

            DialogParam().apply {
                layoutResource = R.layout.close_show_index_tips_dialog
                dimAmount = 0.6f
                // Runs inside apply, so the bundle already holds the layout and dim. The dialogIns
                // fragment is passed to DialogUtil as well.
                DialogUtil.showDialog(
                    context,
                    CloseShowIndexTipsDialog::class.java,
                    TAG,
                    this.toBundle(),
                    dialogIns
                )
            }
        }

        /**
         * This is the tag used both to show the dialog and to match callbacks in callCallback.
         */
        private const val TAG = "CloseShowIndexTipsDialog"
    }
}
