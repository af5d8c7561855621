/*
 * Two-button confirmation dialog: callers set the text fields, callbacks and cancelability, and
 * onViewCreated copies them into the inflated layout. onStart fixes the width at 300dp and applies
 * the cancel flag each time the dialog starts. Either button dismisses the dialog before running
 * its callback.
 */
package com.dorvarex.velsanor.ktv.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.ktv.utils.ScreenUtil2

open class KtvCommonDialog : BaseDialog() {

    /**
     * Read only in onStart, so setDialogCancelable must be called before the dialog starts to take
     * effect; by default neither back press nor outside touch closes it.
     */
    private var cancelable = false

    var firstDes: String = ""
    var secondDes: String = ""
    var leftBtnText: String = ""
    var rightBtnText: String = ""

    var leftCallback: (() -> Unit)? = null
    var rightCallback: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.public_live_FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ScreenUtil2.dpToPx(300f), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_commonmic_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    /**
     * Can be called again after changing fields; views are looked up through view, so before
     * onCreateView or after onDestroyView nothing changes.
     */
    fun updateViews() {
        val tvFirstDesc = view?.findViewById<TextView>(R.id.tv_firstDes)
        tvFirstDesc?.text = firstDes

        // Only a non-empty second description makes its view visible and sets its text; otherwise
        // the view keeps the state the layout or an earlier call gave it.
        if (!TextUtils.isEmpty(secondDes)) {
            val tvSecondDesc = view?.findViewById<TextView>(R.id.tv_secondDes)
            if (tvSecondDesc != null) {
                tvSecondDesc.visibility = View.VISIBLE
                tvSecondDesc.text = secondDes
            }
        }

        val tvLeftBtnText = view?.findViewById<TextView>(R.id.tv_btnLeftContent)
        tvLeftBtnText?.text = leftBtnText
        // Dismissal uses the state-loss-tolerant variant so a click after state is saved does not
        // throw; the callback runs after dismissal is requested.
        tvLeftBtnText?.setOnClickListener {
            dismissAllowingStateLoss()
            leftCallback?.invoke()
        }

        val tvRightBtnText = view?.findViewById<TextView>(R.id.tv_btnRightContent)
        tvRightBtnText?.text = rightBtnText
        tvRightBtnText?.setOnClickListener {
            dismissAllowingStateLoss()
            rightCallback?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setDialogCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    override fun getTagName(): String {
        return "KtvCommonDialog"
    }
}
