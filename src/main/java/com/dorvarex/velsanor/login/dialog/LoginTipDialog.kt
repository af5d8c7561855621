/*
 * Shows a dialog whose title, body text, bottom layout and click behavior all come from whatever
 * IThirdLoginState is assigned to thirdLoginState. onViewCreated fills the views first and then
 * wires the listeners, so the field must be set before the view is created for any of it to take
 * effect. The cancel and return buttons report to the state and then close the dialog. The three
 * item icons only forward a code and leave the dialog open.
 */
package com.dorvarex.velsanor.login.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.login.api.IThirdLoginState

class LoginTipDialog : BaseDialog() {
    /**
     * A null value is tolerated throughout: both texts are set to null, the bottom layout keeps
     * its inflated defaults, and clicks either just dismiss or do nothing.
     */
    var thirdLoginState: IThirdLoginState? = null

    override fun getTagName(): String = "LoginTipDialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_login_unregistered, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialization()
    }

    private fun initialization(){
        updateContentViews()
        bindClickListeners()
    }

    private fun updateContentViews() {
        requireView().findViewById<TextView>(R.id.title).text = thirdLoginState?.getTitleDialog()
        requireView().findViewById<TextView>(R.id.content).text = thirdLoginState?.getContentDialog()
        // Style 0 shows the spacer and hides the return button, and style 1 does the reverse. Any
        // other value, or a null state, leaves both views as the layout inflated them.
        when {
            thirdLoginState?.getBottomStyle() == 0 -> {
                requireView().findViewById<View>(R.id.verticalspace).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_return).visibility = View.GONE
            }
            thirdLoginState?.getBottomStyle() == 1 -> {
                requireView().findViewById<View>(R.id.verticalspace).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_return).visibility = View.VISIBLE
            }
        }
    }

    private fun bindClickListeners() {
        requireView().findViewById<ImageView>(R.id.cancel).setOnClickListener {
            thirdLoginState?.cancel()
            // The state is notified before dismissing, so its callback runs while the dialog is
            // still attached.
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_return).setOnClickListener {
            thirdLoginState?.onReturnClick()
            dismiss()
        }
        // Item codes: 2 = WeChat, 3 = QQ, 4 = password
        requireView().findViewById<ImageView>(R.id.iv_wechat).setOnClickListener {
            // Unlike cancel and return, these clicks do not dismiss, so closing the dialog is left
            // to the state.
            thirdLoginState?.clickItem(2)
        }
        requireView().findViewById<ImageView>(R.id.iv_qq).setOnClickListener {
            thirdLoginState?.clickItem(3)
        }
        requireView().findViewById<ImageView>(R.id.iv_password).setOnClickListener {
            thirdLoginState?.clickItem(4)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
