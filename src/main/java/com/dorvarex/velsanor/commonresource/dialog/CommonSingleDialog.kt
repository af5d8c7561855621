/*
 * Shows a dialog fragment with an optional title and body, one confirm button and a close icon.
 * Callers assign the text fields and callbacks before the view is created, because onViewCreated
 * reads them once to fill the layout. The confirm button only invokes confirmCallback and leaves
 * dismissal to the caller. The close icon dismisses first and then invokes cancelCallback.
 */
package com.dorvarex.velsanor.commonresource.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick

class CommonSingleDialog : BaseDialog() {

    /**
     * An empty title or content leaves its view as the layout defines it, since show() is called
     * only for non-empty text.
     */
    var title: String = ""
    var content: String = ""
    var confirmText: String = ""

    var confirmCallback : (() -> Unit)? = null

    var cancelCallback : (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_TranslucentBgNoTitle)
    }

    override fun getTagName(): String {
        return "CommonSingleDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_layout_single_btn_common_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (title.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_title).text = title
            requireView().findViewById<TextView>(R.id.tv_title).show()
        }
        if (content.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_content).text = content
            requireView().findViewById<TextView>(R.id.tv_content).show()
        }
        // confirmText is applied even when empty, which leaves the button with no text.
        requireView().findViewById<TextView>(R.id.tv_confirm).text = confirmText
        requireView().findViewById<TextView>(R.id.tv_confirm).noDoubleClick {
            confirmCallback?.invoke()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).noDoubleClick {
            this.dismiss()
            cancelCallback?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the width to 300 dp in pixels and lets the height wrap content, on every resume.
        dialog?.window?.setLayout(ScreenUtil2.instance.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
