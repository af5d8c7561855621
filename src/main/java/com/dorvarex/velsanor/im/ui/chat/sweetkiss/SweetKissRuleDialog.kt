/*
 * Shows the kiss game's rule text, which is fetched from ChatRepository once the view is created.
 * Link clicks are enabled on the rule TextView right away, before the text arrives, and the close
 * button dismisses the dialog.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.im.data.ChatRepository

/**
 * 吻一下寻找真命天女(男)说明弹框
 */
class SweetKissRuleDialog : BaseDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755250)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427467, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text arrives asynchronously. The callback returns if the dialog is no longer added
        // or the text is null. It reaches the view through a nullable chain, so a destroyed view
        // is skipped instead of crashing.
        ChatRepository.queryKissGameRuleDesc {
            if (!isAdded) {
                return@queryKissGameRuleDesc
            }

            val up = it ?: return@queryKissGameRuleDesc

            this@SweetKissRuleDialog.view?.findViewById<TextView>(R.id.tv_rule)?.apply {
                text = up
            }
        }
        requireView().findViewById<TextView>(R.id.tv_rule).let {
            // Applied once here, before the callback above sets the fetched text.
            ViewUtils.enableLinkClicks(requireView().findViewById(R.id.tv_rule))
        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getTagName(): String = "SweetKissRuleDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
