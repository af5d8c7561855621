/*
 * Shows a bottom sheet of the user's IM topic entries, each labelled and coloured according to
 * whether its auditType is 2. Callers pass the list through setUserAudioTips and a listener
 * through setSelectCallback before the view is created, because initViews copies audioTips into
 * the adapter once. Tapping an entry whose auditType is 2 reports it to the callback and closes
 * the sheet, while the add text opens the topic audio editor instead. onStart sizes the window,
 * and onResume keeps the sheet from being hidden by dragging.
 */
package com.dorvarex.velsanor.home.batchhello

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import tv.athena.core.axis.Axis

/**
 * @description: 打招呼音频tips
 */
class BatchHelloTopicSelectDialog : BaseBottomSheetDialog() {
    override var TAG: String = "BatchHelloAudiosSelectDialog"

    private var mRootView: View? = null
    private lateinit var mAudiosAdapter: AudioSelectListAdapter
    private var selectCallback: ItemSelectCallback? = null
    /**
     * Owned copy of the topics: setUserAudioTips fills it, and initViews reads it once.
     */
    private val audioTips: MutableList<VelsanorNotice.CustomizeImTopicV1> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without a parent, and the returned view becomes the dialog's content.
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_velsanor_batch_hello_user_audios_select, null)
        initViews()
        return mRootView
    }

    private fun initViews() {
        // A new adapter is built on every onCreateView, so a recreated view starts empty before
        // the copy below.
        mAudiosAdapter = AudioSelectListAdapter(R.layout.item_batch_hello_select_audio)
        mRootView!!.findViewById<MaxHeightRecyclerView>(R.id.batch_hello_user_audio_records).layoutManager =
            LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        mRootView!!.findViewById<MaxHeightRecyclerView>(R.id.batch_hello_user_audio_records).adapter = mAudiosAdapter
        // Clearing first prevents duplicate rows. The rows shown are whatever audioTips holds at
        // this moment, so a later setUserAudioTips call does not reach them.
        mAudiosAdapter.data.clear()
        mAudiosAdapter.addData(audioTips)
        mAudiosAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, i ->
                mAudiosAdapter?.getItem(i)?.let {
                    // Only auditType 2 reacts to a tap. For example, an entry with auditType 1
                    // shows the grey label and leaves the sheet open.
                    if (it.auditType == 2) {
                        selectCallback?.onSelect(it)
                        dismiss()
                    }
                }
            }

        val addAudio = mRootView!!.findViewById<TextView>(R.id.audios_add_text)
        // Each Axis service is looked up at click time and may be null, in which case the safe
        // call skips that step. The editor is opened before the dismiss, and the Hiido event is
        // sent last.
        addAudio.noDoubleClickNetJudge {
            Axis.service<IIMChatService>()?.showTopicAudioEditDialog(requireContext())
            dismiss()
            Axis.service<IHiido>()?.sendEvent("20112", "0003", "")
        }
    }

    fun setUserAudioTips(userAudioTips: MutableList<VelsanorNotice.CustomizeImTopicV1>) {
        // Replaces the contents in place, so audioTips stays the same list object that initViews
        // reads.
        audioTips.clear()
        audioTips.addAll(userAudioTips)
    }

    fun setSelectCallback(callback: ItemSelectCallback) {
        selectCallback = callback
    }

    override fun onStart() {
        super.onStart()
        // Worked example: if getRealWidth() gives 1080 and dpToPx(30) gives 90, the window is 990
        // px wide and fills the full height.
        val width = ScreenUtil2.getRealWidth() - ScreenUtil2.dpToPx(30)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the dialog to be a BottomSheetDialog. Setting isHideable to false on
        // each resume stops a downward drag from hiding the sheet.
        val behavior: BottomSheetBehavior<FrameLayout> = (dialog as BottomSheetDialog).behavior
        behavior.isHideable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class AudioSelectListAdapter(layoutResId: Int) :
        BaseQuickAdapter<VelsanorNotice.CustomizeImTopicV1, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, v: VelsanorNotice.CustomizeImTopicV1?) {
            if (v != null) {
                helper.setText(R.id.batch_hello_audio_content, v.topicName)
                // Any auditType other than 2 gets the select-to-call text in grey, and only 2 gets
                // the selected text in orange; this matches which entries the click listener
                // accepts.
                if (v.auditType != 2) {
                    helper.setText(R.id.batch_hello_audio_select, ContextHolder.getString(R.string.batch_hello_audios_select_to_call))
                    helper.setTextColor(R.id.batch_hello_audio_select, Color.parseColor("#BBBBBB"))
                } else {
                    helper.setText(R.id.batch_hello_audio_select, ContextHolder.getString(R.string.batch_hello_audios_select_selected))
                    helper.setTextColor(R.id.batch_hello_audio_select, Color.parseColor("#FF7333"))
                }
            }
        }
    }

    companion object {
        /**
         * Receives the tapped entry, and is called only for entries with auditType 2, just before
         * the sheet dismisses.
         */
        interface ItemSelectCallback {
            fun onSelect(item: VelsanorNotice.CustomizeImTopicV1)
        }
    }
}
