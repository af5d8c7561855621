/*
 * Shows a gold-multiplier dialog for one of two levels. The level is an Int passed to newInstance
 * and stored in the fragment arguments. onCreate reads it into goldType, falling back to the 50
 * level. onViewCreated then calls bindViews, which fills in the multiplier label and its matching
 * description string and makes the confirm button dismiss the dialog.
 */
package com.dorvarex.velsanor.commonresource.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.RtlUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog

/**
 * <p>
 * 显示金币倍数（X50 或 X100）及其说明的弹窗
 */
class ProgressGoldDialog : BaseDialog() {

    /**
     * Holds the default until onCreate reads the argument. Only the two GoldType values lead to
     * any text being set.
     */
    private var goldType = GoldType.type50

    companion object {
        private val TAG = "ProgressGoldDialog"

        private val NODE_KEY = "NODE"

        /**
         * These are plain Int constants, so newInstance accepts any int. A value other than 0 or 1
         * matches no branch in bindViews.
         */
        object GoldType {
            val type50 = 0
            val type100 : Int = 1
        }

        fun newInstance(goldType: Int): ProgressGoldDialog {
            val f = ProgressGoldDialog()
            val args = Bundle()
            // Keeping the level in arguments rather than a field lets it survive fragment
            // recreation.
            args.putInt(NODE_KEY, goldType)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2131755751)
        // getInt returns 0 when the key is missing, and 0 equals type50. The elvis fallback only
        // applies when arguments itself is null.
        goldType = arguments?.getInt(NODE_KEY) ?: GoldType.type50
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427451, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        val tvConfirm = requireView().findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Any other goldType skips both branches, so both text views keep whatever they had when
        // inflated.
        when (goldType) {
            GoldType.type50 -> {
                val tvGoldNumber = requireView().findViewById<TextView>(R.id.tv_gold_number)
                // RtlUtil2.isRtl chooses the reversed label for right-to-left display, so this
                // shows 50X instead of X50.
                tvGoldNumber.text = if (RtlUtil2.isRtl()) "50X" else "X50"
                val tvGoldDes = requireView().findViewById<TextView>(R.id.tv_gold_des)
                tvGoldDes.text = getString(2131691009)
            }
            GoldType.type100 -> {
                val tvGoldNumber = requireView().findViewById<TextView>(R.id.tv_gold_number)
                tvGoldNumber.text = if (RtlUtil2.isRtl()) "100X" else "X100"
                val tvGoldDes = requireView().findViewById<TextView>(R.id.tv_gold_des)
                tvGoldDes.text = getString(2131691008)
            }
        }
    }

    override fun getTagName(): String = TAG

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
