/*
 * Shows a horizontal row of topic templates, a topic link and a record button above the chat
 * keyboard. updateData fills RecordAdapter and hides tv_topic once at least one topic exists.
 * Tapping a topic hands the whole list and the tapped index to topicCallback. The record button
 * asks for the microphone permission through PermissionDialogUtil and reveals firstRecordView only
 * when it is granted, and each tap also sends an event through the IHiido service.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.AddTemplateActivity

import kotlinx.android.synthetic.main.view_first_record_send.view.*

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FirstRecordSendView : LinearLayout {
    var recordAdapter: RecordAdapter? = null

    /**
     * Receives the adapter's full topic list and the tapped position; while it is null, a topic
     * tap only reports the event.
     */
    var topicCallback: ((List<VelsanorNotice.CustomizeImTopicV1>, Int) -> Unit)? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_first_record_send, this, true)
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        rv_record.apply {
            recordAdapter = RecordAdapter(this.context)
            layoutManager = LinearLayoutManagerWrapper(this.context, LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
           adapter = recordAdapter
        }
        tv_topic.setOnClickListener {
            AddTemplateActivity.start(context)
            Axis.service<IHiido>()?.sendEvent("20611", "0002", "",
                    "1")
        }
        rl_record.setOnClickListener {
            Axis.service<IHiido>()?.sendEvent("20611", "0002", "",
                    "3")

            // Requires the view to sit in a FragmentActivity, otherwise this cast throws when the
            // button is tapped.
            var activity = context as FragmentActivity
            // The result callback is registered before the RECORD_AUDIO dialog is shown below. A
            // cancel leaves firstRecordView hidden, and a permanent denial opens the settings
            // dialog instead.
            PermissionDialogUtil.registerPermissionCallback2(activity, object: PermissionDialogUtil.Callback {
                override fun onSuccess() {
                    KLog.i("rl_record", "camera permission granted.")
                    firstRecordView.visibility = View.VISIBLE
                }

                override fun onCancel() {
                }

                override fun onNeverAskAgain() {
                    KLog.i("rl_record", "camera permission denied.")
                    PermissionDialogUtil.showPermissionSettingsDialog(activity)
                }
            })

            PermissionDialogUtil.showPermissionDialog(activity, arrayOf(Manifest.permission.RECORD_AUDIO),
                    R.string.title_permission_mic, R.string.content_permission_mic)
        }
    }

    /**
     * A non-empty list replaces the adapter contents and hides the topic link. An empty list only
     * reports an event and leaves the current items and tv_topic as they were.
     */
    fun updateData(data: MutableList<VelsanorNotice.CustomizeImTopicV1>) {
        if (data.isNotEmpty()) {
                recordAdapter?.setData(data)
            tv_topic.visibility = View.GONE
        } else {
            Axis.service<IHiido>()?.sendEvent("20611", "0001")
        }
    }

    inner class RecordAdapter(context: Context) : BaseRecycleAdapter<VelsanorNotice.CustomizeImTopicV1>(context) {

        private var selectedPosition: Int = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_first_record, parent, false)
            return ViewHolder(itemView)
        }

        open inner class ViewHolder : BaseViewHolder {
            private var tvRecordName: TextView
            private var llRecordItem: LinearLayout

            constructor(itemView: View) : super(itemView) {
                tvRecordName = itemView.findViewById<View>(R.id.tv_record_name) as TextView
                llRecordItem = itemView.findViewById<View>(R.id.ll_record_item) as LinearLayout
            }

            override fun initializeData(position: Int) {
                val v = data[position]

                // Only a non-null entry is bound. The listener is replaced on every bind, so a tap
                // always reports the position this holder was last bound to, together with the
                // whole list.
                if (v != null) {
                    tvRecordName.text = v.topicName

                    llRecordItem.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            topicCallback?.invoke(data, position)
                            Axis.service<IHiido>()?.sendEvent("20611", "0002", "",
                                    "2")
                        }
                    })
                }
            }
        }
    }
}
