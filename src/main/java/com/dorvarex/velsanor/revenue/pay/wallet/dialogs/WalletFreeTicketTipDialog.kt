/*
 * Asks the user to accept or refuse a free ticket and reports the choice through caller-supplied
 * callbacks. The caller sets refuseCallback and ensureCallback before showing the dialog. Each
 * button reports a click event, with "1" for refuse and "0" for accept, then invokes its callback
 * if set, then dismisses. onDestroy clears both callbacks.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class WalletFreeTicketTipDialog : BaseDialog() {

    companion object {
        val TAG = "WalletFreeTicketTipDialog"
    }

    /**拒绝免费门票的回调*/
    var refuseCallback: (()-> Unit)? = null

    /**同意免费门票的回调*/
    var ensureCallback: (()-> Unit)? = null

    override fun getTagName(): String {
        return TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_wallet_free_ticket_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // A show event is sent once the buttons are wired.
        Axis.service<IHiido>()?.sendEvent("52003", "0003")
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.wallet_free_ticket_tip_refuse_btn).noDoubleClick {
            Axis.service<IHiido>()?.sendEvent("52004", "0004", "1")
            refuseCallback?.invoke()
            // The callback runs before dismiss, so it executes while the dialog is still attached.
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.wallet_free_ticket_tip_ensure_btn).noDoubleClick {
            Axis.service<IHiido>()?.sendEvent("52004", "0004", "0")
            ensureCallback?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Fixes the width at 300dp with a content height; this is set in onStart because the
        // window exists only then.
        dialog?.window?.setLayout(ScreenUtil2.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the lambdas stops the destroyed dialog from holding on to whatever the caller
        // captured in them.
        refuseCallback = null
        ensureCallback = null
    }

}
