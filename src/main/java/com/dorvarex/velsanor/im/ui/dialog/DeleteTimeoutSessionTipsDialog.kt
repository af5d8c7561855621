/*
 * Shows an alert with an optional title, optional content and one confirm button that dismisses
 * it. newInstance stores the text in the arguments bundle, and onViewCreated reads it back to fill
 * the views. The dialog fixes its width at 300dp on resume, blocks outside-touch dismissal, and
 * calls an optional dismiss listener once the dismissal has been handled by the base class.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick

class DeleteTimeoutSessionTipsDialog : BaseDialog(), IDialog {
    companion object {
        /**
         * Passing the text through arguments rather than fields lets it be restored when the
         * fragment is recreated.
         */
        fun newInstance(title: String, content: String): DeleteTimeoutSessionTipsDialog {
            val dlg = DeleteTimeoutSessionTipsDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            dlg.arguments = args
            return dlg
        }
    }

    private var title: String = ""
    private var content: String = ""
    private var confirmText: String = "我知道了"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.chat_dlg_normal_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing key falls back to an empty string, which the checks below treat as absent.
            title = it.getString("title", "")
            content = it.getString("content", "")
        }
        // An empty title leaves tv_title as the layout defines it; ViewUtils.show is only applied
        // when there is text.
        if (title.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_title).apply {
                text = title
                ViewUtils.show(this)
            }
        }
        if (content.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_content).apply {
                text = content
                ViewUtils.show(this)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
        }
        requireView().findViewById<TextView>(R.id.tv_confirm).noDoubleClick {
            dismiss()
        }
        val dialog = dialog
        // Touches outside do not close the dialog, so the confirm button is the on-screen way to
        // dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        // The 300dp width is converted to pixels and applied on each resume; the height follows
        // the content.
        dialog?.window?.setLayout(ScreenUtil2.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun showByManager(act: FragmentActivity): Boolean {
        // The dialog is shown straight away and always reports success to the caller.
        show(act)
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment)
    }

    override fun canReplace() : Boolean {
        // Always answers false to the IDialog replacement query.
        return false
    }

    override fun getTagName() = "DeleteTimeoutSessionTipsDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only one listener is held; each call to setDismissListener replaces the previous one.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun setDismissListener(listener : () -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the base class has handled the dismissal, on every dismissal
        // path that reaches onDismiss.
        dismissListener?.invoke()
    }
}
