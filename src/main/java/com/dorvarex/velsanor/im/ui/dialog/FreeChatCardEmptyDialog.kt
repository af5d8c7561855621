/*
 * A confirm/cancel dialog whose message text and from tag come from arguments set by newInstance.
 * Creating the dialog reports one event. Each button press reports another event carrying from
 * plus "1" for cancel or "2" for confirm, then dismisses the dialog. Confirm also passes the
 * dialog to confirmCallback, and every dismissal is forwarded to dismissListener. Both listeners
 * are cleared in onDestroy.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.onClick
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

/**
 * Callers should go through newInstance, which keeps content and from in arguments across
 * recreation.
 */
class FreeChatCardEmptyDialog constructor() : BaseDialog() {

    var confirmCallback: ((FreeChatCardEmptyDialog) -> Unit)? = null
    var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Ensures the window is sized only on the first resume; later resumes keep the existing
     * layout.
     */
    private var needsLayout: Boolean = true

    /**
     * Stays "2" when there are no arguments or no from key.
     */
    private var from: String = "2"

    companion object {
        fun newInstance(from: String, content: String): FreeChatCardEmptyDialog {
            return FreeChatCardEmptyDialog().apply {
                val bundle = Bundle().apply {
                    putString("content", content)
                    putString("from", from)
                }
                arguments = bundle
            }
        }
    }

    //**************************************lifecycle start******************************************//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FreeChatDialogFragment)
        Axis.getService(IHiido::class.java)?.sendEvent("57004", "0001")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_free_chat_card_empty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {bundle ->
            bundle.getString("content")?.let { content ->
                if (content.isNotBlank()) {
                    requireView().findViewById<TextView>(R.id.tv_content).text = content
                }
            }
            from = bundle.getString("from", "2")
        }

        requireView().findViewById<TextView>(R.id.tv_cancel).onClick {
            Axis.getService(IHiido::class.java)?.sendEvent("57004", "0002", from, "1")
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_confirm).onClick {
            Axis.getService(IHiido::class.java)?.sendEvent("57004", "0002", from, "2")
            // The callback receives this dialog and runs before dismiss.
            confirmCallback?.invoke(this)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both the cancel and confirm paths end in dismiss, so the caller's listener sees either
        // button.
        dismissListener?.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // An instance the system recreates starts with both listeners null, so the caller must set
        // them again.
        confirmCallback = null
        dismissListener = null
    }

    override fun onResume() {
        super.onResume()
        if (needsLayout) {
            needsLayout = false
            // The width is 300dp converted to pixels, and the height wraps the content.
            dialog?.window?.setLayout(DensityUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    //**************************************lifecycle end******************************************//

    override fun getTagName(): String = FreeChatCardEmptyDialog::class.java.simpleName
}
