/*
 * Shows a bottom sheet where the user names a template, prefilled with templateName, and delivers
 * the chosen name through nameCallback. The skip button returns templateName as it stands. The
 * finish button returns the typed text, or shows a toast when the field is empty. A counter shows
 * the typed length against maxLength, and the keyboard is opened shortly after the view is
 * created.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.KeyboardUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetTemplateNameDialog : BaseDialog() {
    /**
     * Drives both the input LengthFilter and the counter text, so the two always agree.
     */
    private val maxLength = 6
    override fun getTagName() = "SetTemplateNameDialog"
    var nameCallback: ((templateName: String) -> Unit)? = null

    /**
     * Before the view exists, a new value is only stored, and onViewCreated later copies it into
     * et_name. Once the view exists, the field is updated immediately.
     */
    var templateName = "我的模板1"
        set(value) {
            view?.findViewById<EditText>(R.id.et_name)?.setText(value)
            field = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_set_template_name, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etName = requireView().findViewById<EditText>(R.id.et_name)
        // The limit counts UTF-16 chars, so 6 means six chars of the edit text, not six words.
        etName.filters = arrayOf(
            InputFilter.LengthFilter(maxLength)
        )
        etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Runs for user typing and for the prefill setText below as well, so the counter
                // starts correct. For example, the default "我的模板1" shows (5/6).
                updateTextSumTip(editable?.length ?: 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        requireView().findViewById<TextView>(R.id.tv_jump).apply {
            noDoubleClick(this) {
                dismiss()
                // Returns templateName, not the edit text, so anything typed is discarded on skip.
                nameCallback?.invoke(templateName)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_finish).apply {
            noDoubleClick(this) {
                val et = requireView().findViewById<EditText>(R.id.et_name)

                val name = et.text.toString()
                // Only a zero-length name is rejected. A name made only of spaces passes through
                // to nameCallback.
                if (name.isEmpty()) {
                    ToastUtil.showToast("请输入内容")
                }else {
                    dismiss()
                    nameCallback?.invoke(name)
                }
            }
        }

        requireView().findViewById<EditText>(R.id.et_name).setText(templateName)
        // The keyboard request waits 100 ms on the main thread. lifecycleScope cancels it if the
        // fragment is destroyed before then.
        lifecycleScope.launch(Dispatchers.Main)  {
            delay(100)
            KeyboardUtil.showKeyboard(requireView().findViewById<EditText>(R.id.et_name))
        }
    }

    private fun updateTextSumTip(len: Int) {
        requireView().findViewById<TextView>(R.id.tv_text_sum_tip).run {
            text = "($len/${maxLength})"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullscreenDialogTheme)
    }

    override fun onResume() {
        super.onResume()
        // A fixed 126 dp height, full width and bottom gravity are reapplied on every resume.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil2.dpToPx(126),
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
