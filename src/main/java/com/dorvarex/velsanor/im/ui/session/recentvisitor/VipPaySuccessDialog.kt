/*
 * Shows a dialog 300 dp wide whose title comes from tips, or a built-in default text when tips is
 * null, and whose confirm button dismisses it. tips is read once, when the view is created, so it
 * must be set before the dialog is shown.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import tv.athena.util.common.SizeUtils

class VipPaySuccessDialog : BaseDialog() {

    /**
     * The generated setter is renamed so that it does not clash on the JVM with the explicit
     * setTips(String) method below.
     */
    @set:JvmName("assignTips")
    var tips:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored from saved state is dismissed at once instead of being shown again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        setStyle(STYLE_NO_TITLE, R.style.fl)
    }

    fun setTips(tips: String) {
        this.tips = tips
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_vip_pay_success, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The width is set in onStart because the dialog's window exists by then; the height
            // wraps the content.
            setLayout(SizeUtils.dp2px(300f), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog?.setCancelable(true)
        // The back key closes the dialog, but touches outside it do not.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val tvTitle: TextView = (requireView().findViewById(R.id.vip_pay_success_tv_title))
        tvTitle.text = tips ?: "恭喜您成为星语VIP"

        val tvConfirm: TextView = requireView().findViewById(R.id.tv_confirm)
        tvConfirm.noDoubleClick {
            dismiss()
        }
    }

    override fun getTagName(): String {
        return "VipPaySuccessDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object
}
