/*
 * Two-button rounded confirmation dialog fragment. newInstance packs the title, content, button
 * labels and the dismiss and outside-touch flags into the arguments Bundle. onViewCreated reads
 * them back, fills the views and wires the buttons, and the first onResume sizes the window and
 * applies outside-touch cancelling. The left button fires cancelCallback, the right button fires
 * confirmCallback, and cancelling the dialog itself fires dismissCallback; onDestroy clears all
 * three.
 */
package com.dorvarex.velsanor.commonresource.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.widget.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog

class CommonDoubleRoundDialog : BaseDialog() {

    companion object {
        /**
         * Arguments go into a Bundle rather than fields so they survive fragment recreation; these
         * key strings must match the ones read in onViewCreated exactly, including
         * "cancelOnTouchOutSide".
         */
        fun newInstance(
            title: String,
            content: String,
            btnLeftContent: String = "关闭",
            btnRightContent: String = "确认",
            dismissOnLeftClick: Boolean = true,
            dismissOnRightClick: Boolean = true,
            cancelOnTouchOutSide: Boolean = true
        ): CommonDoubleRoundDialog {
            val fragment = CommonDoubleRoundDialog()
            fragment.arguments = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("btnLeftContent", btnLeftContent)
                putString("btnRightContent", btnRightContent)
                putBoolean("dismissOnLeftClick", dismissOnLeftClick)
                putBoolean("dismissOnRightClick", dismissOnRightClick)
                putBoolean("cancelOnTouchOutSide", cancelOnTouchOutSide)
            }
            return fragment
        }
    }

    /**
     * Callbacks are plain fields, not in the Bundle, so they are lost if the fragment is recreated
     * and must be set again by the caller.
     */
    var confirmCallback: ((CommonDoubleRoundDialog) -> Unit)? = null
    var dismissCallback: ((CommonDoubleRoundDialog) -> Unit)? = null
    var cancelCallback: ((CommonDoubleRoundDialog) -> Unit)? = null

    /**
     * Makes the window setup in onResume run only on the first resume.
     */
    private var pendingSetup = true
    private var dismissOnLeftClick = true
    private var dismissOnRightClick = true
    private var cancelOnTouchOutside = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_not_dim_one)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.common_double_round_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments)?.run {
            cancelOnTouchOutside = getBoolean("cancelOnTouchOutSide", true)

            view.findViewById<TextView>(R.id.tv_title).text = getString("title")
            view.findViewById<TextView>(R.id.tv_content).text = getString("content")
            // A null or empty label leaves the layout's default button text.
            getString("btnLeftContent")?.run { if (!TextUtils.isEmpty(this)) view.findViewById<TextView>(R.id.tv_cancel).text = this }
            getString("btnRightContent")?.run { if (!TextUtils.isEmpty(this)) view.findViewById<TextView>(R.id.tv_confirm).text = this }
            dismissOnLeftClick = getBoolean("dismissOnLeftClick", true)
            dismissOnRightClick = getBoolean("dismissOnRightClick", true)

            ViewUtils.onClick(view.findViewById<TextView>(R.id.tv_cancel)) {
                // Dismissal comes first when enabled; the callback runs in either case and
                // receives this dialog.
                if (dismissOnLeftClick) dismiss()
                cancelCallback?.invoke(this@CommonDoubleRoundDialog)
            }

            ViewUtils.onClick(view.findViewById<TextView>(R.id.tv_confirm)) {
                if (dismissOnRightClick) dismiss()
                confirmCallback?.invoke(this@CommonDoubleRoundDialog)
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the lambdas releases whatever the caller captured in them once the fragment is
        // gone.
        cancelCallback = null
        confirmCallback = null
        dismissCallback = null
    }

    override fun onResume() {
        super.onResume()

        if (pendingSetup) {
            pendingSetup = false

            dialog?.run {
                window?.run {
                    // Width is fixed at 300 dp converted to pixels; height follows the content.
                    setLayout(DensityUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                setCanceledOnTouchOutside(cancelOnTouchOutside)
                // Runs when the dialog is cancelled, for example by an outside touch when that is
                // allowed, and reports it through dismissCallback.
                setOnCancelListener {
                    dismissCallback?.invoke(this@CommonDoubleRoundDialog)
                }
            }
        }
    }

    override fun getTagName(): String {
        return "CommonDoubleRoundDialog"
    }
}
