/*
 * Shows the outcome of a kiss lottery draw and the gifts it produced. The caller passes the winner
 * flag, title text and gift list through setParams before showing the dialog. onViewCreated then
 * sets the title, picks one of two result strings by the flag, and sizes a gift grid by how many
 * gifts there are. The confirm button only closes the dialog.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog

/**
 * 吻一下寻找真命天女(男)结果弹框
 */
class SweetKissResultDialog : BaseDialog() {
    private var topToast = ""

    private var isWinner = false
    /**
     * Defaults to empty, which falls into the single-column branch of the grid sizing.
     */
    private var gifts: List<FindYouMission.KissLotteryGift> = emptyList()

    /**
     * Chained setter. The values are read only once, in onViewCreated, so calling it after the
     * view is built changes nothing on screen.
     */
    fun setParams(
        isWinner: Boolean,
        topToast: String,
        data: List<FindYouMission.KissLotteryGift>
    ): SweetKissResultDialog {
        this.isWinner = isWinner
        this.gifts = data
        this.topToast = topToast
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755250)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427466, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).text = topToast
        // Winners and non-winners each get their own string resource.
        requireView().findViewById<TextView>(R.id.tv_result).text =
            if (isWinner) getString(2131691635) else getString(2131691634)
        val adapter = AwardAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_result).apply {
            // Zero or one gift gives a single centred column in a 200dp container. Two gifts give
            // two centred columns at the same height. Three or more give two columns with the list
            // itself fixed at 250dp; for example, 5 gifts fill 3 rows of two inside that height.
            if (gifts.size <= 1) {
                requireView().findViewById<LinearLayout>(R.id.ll_result).gravity = Gravity.CENTER_HORIZONTAL
                layoutManager = GridLayoutManager(context, 1)
                ViewSizeUtil.setHeight(requireView().findViewById(R.id.ll_result), ScreenUtil.dpToPx(200).toFloat())
            } else if (gifts.size <= 2) {
                requireView().findViewById<LinearLayout>(R.id.ll_result).gravity = Gravity.CENTER_HORIZONTAL
                layoutManager = GridLayoutManager(context, 2)
                ViewSizeUtil.setHeight(requireView().findViewById(R.id.ll_result), ScreenUtil.dpToPx(200).toFloat())
            } else {
                layoutManager = GridLayoutManager(context, 2)
                ViewSizeUtil.setHeight(requireView().findViewById(R.id.rv_result), ScreenUtil.dpToPx(250).toFloat())
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            this.adapter = adapter
        }
        // The gifts are copied into a mutable list and set after the adapter is attached.
        adapter.setData(gifts.toMutableList())

        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getTagName(): String = "SweetKissResultDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
