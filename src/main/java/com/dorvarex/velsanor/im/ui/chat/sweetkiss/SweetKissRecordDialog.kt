/*
 * Shows one user's kiss lottery history in a full-width dialog. The caller chains setParams before
 * the dialog is shown, because onViewCreated reads the stored user id and hide flag when it builds
 * the view. onViewCreated wires the close button and the list, then asks ChatRepository for that
 * user's logs. The callback fills the title and RecordAdapter, then shows either the empty
 * placeholder or the list. RecordAdapter only binds each log's time and gift text into its row.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.im.data.ChatRepository

/**
 * 吻一下寻找真命天女(男)的抽奖记录弹框
 */
class SweetKissRecordDialog : BaseDialog() {
    companion object {}

    /**
     * When true, the female record label is set to GONE, so it takes no space in the layout.
     */
    private var hideFemaleRecord = false
    /**
     * User id passed to the log query; it stays 0 unless setParams sets it.
     */
    private var userId = 0L

    /**
     * Returns the same instance so it can be chained onto construction. Both values must be set
     * before onViewCreated runs, since that is where they are read.
     */
    fun setParams(hideFemaleRecord: Boolean,userId:Long): SweetKissRecordDialog {
        this.userId = userId
        this.hideFemaleRecord = hideFemaleRecord
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755250)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427465, container, false)
    }

    /**
     * Makes the window span the screen width with height following the content, and lets both the
     * back key and a touch outside close the dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // dismissAllowingStateLoss avoids the exception plain dismiss throws when the host
            // state has already been saved.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_record_female).apply {
            visibility = if (hideFemaleRecord) View.GONE else View.VISIBLE
        }
        val adapter = RecordAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_record).apply {
            layoutManager = LinearLayoutManager(requireContext())
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            this.adapter = adapter
        }

        // The callback can run after the dialog has left its host, so it returns before any
        // requireView call when not added. A null response leaves the view as it was.
        ChatRepository.queryKissLotteryLogs(userId) { resp ->
            if (!isAdded) {
                return@queryKissLotteryLogs
            }

            val up = resp ?: return@queryKissLotteryLogs

            requireView().findViewById<TextView>(R.id.tv_title).text = up.topToast
            adapter.setData(up.logList.toMutableList())

            // The placeholder and the list are exclusive: with 0 logs the placeholder shows and
            // the list is hidden; with one or more logs it is the reverse.
            requireView().findViewById<LinearLayout>(R.id.ll_empty).apply {
                visibility = if (adapter.getData() != null && !adapter.getData().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            requireView().findViewById<RecyclerView>(R.id.rv_record).apply {
                visibility = if (adapter.getData() != null && !adapter.getData().isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Inner class of the dialog; each row shows one log entry.
     */
    inner class RecordAdapter(context: Context) :
        BaseRecycleAdapter<FindYouMission.KissLotteryLogBean>(context) {
        open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
            private val timeView = itemView.findViewById<View>(R.id.tv_record_time) as TextView
            private val contentView = itemView.findViewById<View>(R.id.tv_record) as TextView
            override fun initializeData(position: Int) {
                // A null entry at this position leaves the recycled row's previous text in place.
                data[position]?.apply {
                    timeView.text = lotteryTime
                    contentView.text = giftInfo
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Inflates each row against the parent without attaching it, so RecyclerView can add
            // it itself.
            return ViewHolder(LayoutInflater.from(context).inflate(2131427689, parent, false))
        }
    }

    override fun getTagName(): String = "SweetKissRecordDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
