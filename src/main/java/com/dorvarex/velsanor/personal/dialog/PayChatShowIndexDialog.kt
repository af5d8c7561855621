/*
 * Shows a dimmed dialog with a fixed width and wrap-content height, using the show-index layout.
 * The companion show builds a DialogParam with a dim amount of 0.6 and this layout, then passes
 * its bundle to DialogUtil under the class tag. Tapping the content area or the confirm button
 * dismisses it through safeDismiss.
 */
package com.dorvarex.velsanor.personal.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.DialogUtil
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge

import net.rentalor.basedialogfragment.BaseDialogFragment
import net.rentalor.basedialogfragment.DialogParam

class PayChatShowIndexDialog : BaseDialogFragment<DialogParam>(){

    companion object {

        private val TAG = "PayChatShowIndexDialog"

        fun getTagName() = TAG

        /**
         * A null context means nothing is shown.
         */
        fun show(context: Context?) {
            context?.let {
                DialogParam().apply {
                    dimAmount = 0.6f
                    layoutResource = R.layout.kotlin_dialog_show_index_layout
                }.run {
                    DialogUtil.showDialog(it, PayChatShowIndexDialog::class.java, getTagName(), toBundle())
                }
            }
        }
    }

    override fun getDialogWidth(): Int {
        // Width comes from the px300dp dimension; it falls back to 0 when the fragment has no
        // context.
        return context?.resources?.getDimensionPixelOffset(R.dimen.px300dp)?:0
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Tapping the content area closes the dialog in the same way as the confirm button.
        view.findViewById<View>(R.id.show_index_dialog_content).noDoubleClickNetJudge {
            safeDismiss()
        }
        view.findViewById<View>(R.id.show_index_dialog_confirm).noDoubleClickNetJudge {
            safeDismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
