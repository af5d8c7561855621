/*
 * Shows a fixed-width dialog that explains auto hello and has one button that closes it. The
 * companion show builds a DialogParam with the layout and dim amount, turns it into a bundle and
 * passes it to DialogUtil under TAG. The base fragment then reads the size overrides and calls
 * onViewInflated.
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

/**
 * 自动 hello 说明弹窗
 */
class AutoHelloExplainDialog : BaseDialogFragment<DialogParam>() {
    override fun getDialogWidth(): Int {
        // Falls back to 0 when the fragment has no context, for example when it is not attached.
        return context?.resources?.getDimensionPixelOffset(R.dimen.px300dp) ?: 0
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        view.findViewById<View>(R.id.auto_hello_dialog_confirm).apply {
            noDoubleClickNetJudge { safeDismiss() }
        }
    }

    companion object {
        val TAG = "AutoHelloExplainDialog"

        fun show(context: Context?) {
            // A null context shows nothing.
            context ?: return

            DialogParam().apply {
                dimAmount = 0.6f
                layoutResource = R.layout.auto_hello_explain_dialog
                // Runs inside apply, after dimAmount and layoutResource are set, so toBundle
                // carries both values.
                DialogUtil.showDialog(
                    context,
                    AutoHelloExplainDialog::class.java,
                    TAG,
                    this.toBundle()
                )
            }
        }
    }
}
