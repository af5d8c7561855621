/*
 * A dialog that lists preset text messages and, when one is tapped, sends it as a text message to
 * one target user and then closes. Callers supply the target id, the messages and a success
 * callback through setMessageData. If that call comes before the view exists, the list waits in
 * msgList until onViewCreated loads it; otherwise it goes straight to the adapter. A tap leads to
 * sendMessage, which hands the text to the chat service with an IDataCallback. On success that
 * callback runs the stored callback and reports an event; on failure it reports an event for one
 * error code only.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils

class FateRecommendDefaultHelloSelectDialog : BaseDialog() {

    companion object {}

    private var adapter: TextSelectListAdapter? = null

    /**
     * When this is null, sendMessage sends nothing and no callback fires.
     */
    private var targetId: Long? = 0L
    private var msgList: List<String> = ArrayList()
    /**
     * Runs only after the chat service reports a successful send, not when the item is tapped.
     */
    private var sendCallback: (() -> Unit)? = null

    //**************************************lifecycle start******************************************//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755251)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fate_recommend_default_hello_select, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by the time the dialog starts, so sizing is done here: 330dp wide,
        // with the height wrapping the list.
        dialog?.window?.setLayout(DimensUtils.dp2px(330f), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = this.view?.findViewById<RecyclerView>(R.id.batch_hello_user_audio_records)
        adapter = TextSelectListAdapter()
        recyclerView?.layoutManager = LinearLayoutManagerWrapper(requireContext())
        recyclerView?.adapter = adapter
        // Loads a list that setMessageData stored before the view existed; later calls to
        // setMessageData update the adapter directly.
        adapter?.setNewData(msgList)
        adapter?.setOnItemClickListener { _, _, position ->
            (adapter?.getItem(position) as String?)?.run {
                sendMessage(this)
                // The dialog closes without waiting for the send result. dismissAllowingStateLoss
                // avoids an exception if the host state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun sendMessage(message: String) {
        targetId?.let { targetUid ->
            if (message.isNotBlank()) {
                val dataCallback = object : IDataCallback<Boolean> {
                    override fun onDataLoaded(data: Boolean) {
                        handleDataLoaded(data)
                    }

                    private fun handleDataLoaded(isSuccess: Boolean) {
                        if (isSuccess) {
                            sendCallback?.invoke()
                            // The event reads the targetId field when the result arrives and
                            // passes an empty string if the field is null.
                            Axis.getService(IHiido::class.java)?.sendEvent("55001", "0001", "1", targetId?.toString() ?: "")
                        }
                        KLog.i("dataCallback onDataLoaded", "$isSuccess")
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        KLog.i("dataCallback onDataNotAvailable", "$errorCode  $desc")
                        // Failures with any other code are only logged, with no event sent.
                        if (errorCode == 30017) {
                            Axis.getService(IHiido::class.java)?.sendEvent("55001", "0001", "2", targetId?.toString() ?: "", desc)
                        }
                    }
                }

                Axis.getService(IIMChatService::class.java)?.sendTextMsg(
                    targetUid,
                    message,
                    sourceType = 6,
                    callback = dataCallback
                )
            }
        }
    }
    //**************************************lifecycle end******************************************//

    override fun getTagName(): String = FateRecommendDefaultHelloSelectDialog::class.java.simpleName

    fun setMessageData(targetId: Long?, msgList: List<String>, lastSendMsgCallback: () -> Unit) {
        this.targetId = targetId
        this.msgList = msgList
        // The adapter is null until onViewCreated, so this line does nothing early on; the list
        // stored in msgList is picked up there instead.
        adapter?.setNewData(msgList)
        this.sendCallback = lastSendMsgCallback
    }

    inner class TextSelectListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_free_chat_default_msg) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            bindContent(helper, item)
        }

        /**
         * A null item leaves the row's text view unchanged.
         */
        protected fun bindContent(helper: BaseViewHolder, item: String?) {
            item?.let { record ->
                helper.setText(R.id.tv_default_hello_content, record)
            }
        }
    }
}
