/*
 * Shows a confirmation dialog with caller-supplied text and reports the user's choice through a
 * callback. setArguments copies the text into content, and onCreateView shows it and wires the
 * confirm and cancel buttons. Each button calls the callback, dismisses the dialog, then clears
 * the callback so later clicks reach nothing. setCallback must be called before a button is
 * pressed, or the choice is dropped. onStart sizes the window and lets a touch outside close it.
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

/**
 * @Description 二次确认弹窗
 */
class ProfileCardConfirmDialog: BaseDialog() {

    companion object {
        fun getTag(): String {
            return contentKey
        }
        private const val TAG = "ProfileCardConfirmDialog"
        const val contentKey = "KEY_PROFILE_CARD_CONTENT"

        /**
         * Receives the two outcomes; exactly one method runs per button press while a callback is
         * set.
         */
        abstract class Callback2 {
            abstract fun onConfirm()
            abstract fun onCancel()
        }
    }

    /**
     * Kept only until the first button press, then set to null.
     */
    private var callback:Callback2? = null//二次确认回调


    override fun getTagName(): String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755249)
    }

    private var content = ""
    /**
     * The text is captured here, so arguments must be set before the view is built; a null bundle
     * or missing key gives empty text.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        content = args?.getString(contentKey) ?: ""
    }

    fun setCallback(callback: Callback2) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(2131427860, container, false)
        root.findViewById<TextView>(R.id.profile_card_confirm_submit).noDoubleClickNetJudge {
            callback?.onConfirm()
            // Dismissing while allowing state loss lets the click close the dialog even after the
            // host's state has been saved.
            dismissAllowingStateLoss()
            callback = null
        }
        root.findViewById<TextView>(R.id.profile_card_edit_cancel).noDoubleClickNetJudge {
            callback?.onCancel()
            dismissAllowingStateLoss()
            callback = null
        }
        root.findViewById<TextView>(R.id.profile_card_edit_content).text = content
        return root
    }

    override fun onStart() {
        super.onStart()
        // Width is fixed at 300 dp converted to pixels, and height follows the content.
        dialog?.window?.setLayout(ScreenUtil2.instance.dpToPx(300), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        //点击弹窗外可关闭
        dialog?.setCanceledOnTouchOutside(true)
    }
}
