/*
 * Bottom sheet offering up to three entries, membership, real-name check and face check, each
 * shown only when its flag in a JSON rule string is 1. newInstance stores the string in the
 * arguments. onViewCreated parses it in a lifecycle-scoped coroutine and sets each entry's
 * visibility. The click handlers dismiss the sheet and then call the matching OnActionListener
 * method. The listener is dropped in onDestroyView, so it has to be set again for each new view.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.athena.klog.api.KLog

class ChatFemaleVipTipsDialog : BaseBottomSheetDialog() {

    override var TAG: String = "ChatFemaleVipTipsDialog"

    private var listener: OnActionListener? = null

    /**
     * Returns the same instance so the call can be chained after newInstance.
     */
    fun setListener(listener: OnActionListener?): ChatFemaleVipTipsDialog? {
        this.listener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_view_chat_female_tips, null)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.close_btn)
            .setOnClickListener {
                dismiss()
            }

        lifecycleScope.launch {
            val jsonString = arguments?.getString(BUNDLE_KEY_SHOW_RULE)
            // Invalid JSON is caught by runCatching and becomes null, and a missing argument also
            // gives null. Either way hasFlag is false for every key and all three entries are
            // hidden.
            val jsonObject = jsonString?.let {
                runCatching {
                    JSONObject(it)
                }.getOrNull()
            }
            KLog.i(
                TAG,
                "toJSONObject $jsonString ,result is null: ${jsonObject == null}"
            )
            val hasVip = hasFlag(jsonObject, KEY_SHOW_RULE_VIP)
            requireView().findViewById<FrameLayout>(R.id.fl_vip).apply {
                visibility = if (hasVip) View.VISIBLE else View.GONE
            }
            val hasFaceIdentify = hasFlag(jsonObject, KEY_SHOW_RULE_FACE_IDENTIFY)
            requireView().findViewById<FrameLayout>(R.id.fl_face_identify).apply {
                visibility = if (hasFaceIdentify) View.VISIBLE else View.GONE
            }
            val hasIdentify = hasFlag(jsonObject, KEY_SHOW_RULE_IDENTIFY)
            requireView().findViewById<FrameLayout>(R.id.fl_identification).apply {
                visibility = if (hasIdentify) View.VISIBLE else View.GONE
            }
        }
        // Click handlers are attached at once, outside the coroutine, so they exist whatever the
        // parsing result.
        requireView().findViewById<FrameLayout>(R.id.fl_identification).noDoubleClickNetJudge {
            dismiss()
            listener?.onClickIdentify()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_face_identify).noDoubleClickNetJudge {
            dismiss()
            listener?.onClickFaceIdentify()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_vip).noDoubleClickNetJudge {
            dismiss()
            listener?.onClickVip()
        }
    }

    /**
     * Only the integer 1 counts as set; a missing key falls back to 0, so an absent key or any
     * other value hides the entry.
     */
    fun hasFlag(jsonObject: JSONObject?, key: String): Boolean {
        return jsonObject != null && 1 == jsonObject.optInt(key, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        private const val BUNDLE_KEY_SHOW_RULE = "BUNDLE_KEY_SHOW_RULE"
        private const val KEY_SHOW_RULE_VIP = "needVip" // 是否显示会员入口
        private const val KEY_SHOW_RULE_IDENTIFY = "needRealName" // 是否显示实名认证入口
        private const val KEY_SHOW_RULE_FACE_IDENTIFY = "needRealIdentify" // 是否显示人脸认证入口

        /**
         * showRule is read as the text of a JSON object, looked up by the needVip, needRealName
         * and needRealIdentify keys.
         */
        fun newInstance(showRule: String): ChatFemaleVipTipsDialog {
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_SHOW_RULE, showRule)
            val dialog = ChatFemaleVipTipsDialog()
            dialog.arguments = bundle
            return dialog
        }

        abstract class OnActionListener {
            abstract fun onClickVip()
            abstract fun onClickIdentify()
            abstract fun onClickFaceIdentify()
        }
    }
}
