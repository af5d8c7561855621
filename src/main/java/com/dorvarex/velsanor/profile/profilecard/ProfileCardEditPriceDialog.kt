/*
 * Shows a price with cancel and submit buttons. setPrice stores the price in the arguments bundle,
 * and onViewCreated reads it back into the price text view. Cancel only dismisses the dialog.
 * Submit calls confirmListener and leaves the dialog open. onStart fixes the width and allows
 * closing by touching outside.
 */
package com.dorvarex.velsanor.profile.profilecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge

class ProfileCardEditPriceDialog : BaseDialog() {

    override fun getTagName(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755249)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ScreenUtil2.instance.dpToPx(300), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        //点击弹窗外可关闭
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Replaces the whole arguments bundle, so any earlier arguments are lost; call it before the
     * view is created, for example setPrice(50) shows "50".
     */
    fun setPrice(price: Int) {
        val bundle = Bundle()
        bundle.putInt(priceKey, price)
        arguments = bundle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427861, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.profile_card_edit_cancel).noDoubleClickNetJudge {
            dismissAllowingStateLoss()
        }

        view.findViewById<TextView>(R.id.profile_card_edit_submit).noDoubleClickNetJudge {
            // The dialog stays open unless the listener dismisses it.
            confirmListener?.onConfirm()
        }
        view.findViewById<TextView>(R.id.profile_card_edit_price_tv)?.apply {
            // With arguments but no price, the default gives "0"; with no arguments at all, the
            // text is set to null.
            text = arguments?.getInt(priceKey, 0)?.toString()
        }
    }

    companion object {
        private const val TAG = "ProfileCardEditPriceDialog"
        private const val priceKey = "price"
    }

}
