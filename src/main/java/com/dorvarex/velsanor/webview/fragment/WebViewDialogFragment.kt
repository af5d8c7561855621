/*
 * Hosts a WebViewFragment as a child inside a dialog window. newInstance stores url, height and
 * cancelable in the arguments, which survive recreation. The DialogBuilder is a plain field: a
 * recreated fragment starts without one and falls back to the default dialog. onCreateView
 * supplies the container, onViewCreated adds the page to it once, and onStart sizes the window.
 */
package com.dorvarex.velsanor.webview.fragment

import com.aivacom.tcduiai.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment

/**
 * A web page (WebViewFragment) in a dialog: height in px (-1 for the whole height); the dialog
 * itself comes from the DialogBuilder when one is set.
 */
class WebViewDialogFragment : DialogFragment() {

    /**
     * Makes the dialog window the page shows in.
     */
    interface DialogBuilder {
        fun createDialog(fragment: WebViewDialogFragment, context: Context): Dialog
    }

    companion object {
        private const val KEY_URL = "KEY_URL"
        private const val KEY_HEIGHT = "KEY_HEIGHT"
        private const val KEY_CANCELABLE = "KEY_CANCELABLE"
        private const val WEB_TAG = "web_content"

        fun newInstance(url: String, height: Int, cancelable: Boolean): WebViewDialogFragment {
            return WebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                    putInt(KEY_HEIGHT, height)
                    putBoolean(KEY_CANCELABLE, cancelable)
                }
            }
        }
    }

    private var dialogBuilder: DialogBuilder? = null

    fun setDialogBuilder(builder: DialogBuilder?) {
        dialogBuilder = builder
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelability is applied as the dialog is built; a missing argument counts as
        // cancelable.
        isCancelable = arguments?.getBoolean(KEY_CANCELABLE, true) ?: true
        return dialogBuilder?.createDialog(this, requireContext()) ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container takes the resource id web_content so the child transaction can target it
        // through view.id.
        return FrameLayout(inflater.context).apply { id = R.id.web_content }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the tagged page, so this check
        // keeps a second page from being added on top.
        if (childFragmentManager.findFragmentByTag(WEB_TAG) == null) {
            val url = arguments?.getString(KEY_URL) ?: ""
            childFragmentManager.beginTransaction()
                .replace(view.id, WebViewFragment.newInstance(url, null), WEB_TAG)
                .commitAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val height = arguments?.getInt(KEY_HEIGHT, -1) ?: -1
        // Done in onStart, when the dialog's window exists. Width always fills; a height of 0 or
        // less, such as the default -1, also fills, while 600 gives a 600 px tall window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (height > 0) height else ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
