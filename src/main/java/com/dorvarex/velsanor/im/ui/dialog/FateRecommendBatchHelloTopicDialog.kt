/*
 * Shows a dialog listing the user's greeting topics. Tapping one sends that topic's audio,
 * picture, video and text parts to one session through IIMChatService, then closes the dialog. The
 * host calls setTopicData to store the session, the list and a completion callback; the list
 * reaches the adapter either there or in onViewCreated, whichever runs second. sendTopicOf builds
 * two IDataCallback objects that share the sendPending flag, so the completion callback runs at
 * most once per setTopicData call. Each part is sent only when its string is non-empty.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorNotice.CustomizeImTopicV1
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.AddTemplateActivity
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.TopicActivity
import java.util.Random
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils

/**
 * Lets the user pick one of their greeting topics and sends every part of it to the given session.
 */
class FateRecommendBatchHelloTopicDialog : BaseDialog() {

    /**
     * Created in onViewCreated and null until then, so a setTopicData call made before the view
     * exists only stores the list.
     */
    private var audioAdapter: AudioSelectListAdapter? = null
    private var userAudioTips: List<CustomizeImTopicV1>? = null
    /**
     * setTopicData sets this to true, and whichever send callback first reports success clears it.
     * That keeps lastSendMsgCallback to one run even when several parts succeed.
     */
    private var sendPending: Boolean = true
    private var sessionId: Long? = 0
    private var lastSendMsgCallback: (() -> Unit)? = null

    companion object {
        private const val TAG = "FateRecommendBatchHelloTopicDialog"
    }

    override fun getTagName(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131755249)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_batch_hello_topic,
            container,
            false)
    }

    override fun onStart() {
        super.onStart()
        // The width is fixed at 330dp and the height follows the content. This is set in onStart,
        // after the dialog's window has been created.
        dialog?.window?.setLayout(DimensUtils.dp2px(330F),
            WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both entry points open another screen only while a context is attached. The dialog is
        // dismissed either way.
        this.view?.findViewById<View>(R.id.tv_topic_manage_title)?.noDoubleClick {
            if (context != null) {
                TopicActivity.start(requireContext(), 1)
            }
            dismissAllowingStateLoss()
        }
        this.view?.findViewById<View>(R.id.ll_audios_add_text)?.noDoubleClick {
            if (context != null) {
                AddTemplateActivity.start(requireContext())
            }
            dismissAllowingStateLoss()
        }
        val mUserAudioRecordRecyclerView =
            this.view?.findViewById<RecyclerView>(R.id.batch_hello_user_audio_records)
        audioAdapter = AudioSelectListAdapter()
        mUserAudioRecordRecyclerView?.layoutManager = LinearLayoutManagerWrapper(requireContext())
        mUserAudioRecordRecyclerView?.adapter = audioAdapter
        // Covers the case where setTopicData ran before the view existed. If it runs later, it
        // pushes the list itself.
        audioAdapter?.setNewData(userAudioTips)

        // Only a non-null item triggers sending. The dialog closes without waiting for any send
        // callback, so those callbacks can run after it is gone.
        audioAdapter?.setOnItemClickListener { adapter, view1, position ->
            val tipInfo: CustomizeImTopicV1? =
                audioAdapter?.getItem(position) as CustomizeImTopicV1?
            if (tipInfo != null) {
                sendTopicOf(tipInfo)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun sendTopicOf(v: CustomizeImTopicV1) {

        // If the service lookup returns null, nothing is sent and neither callback ever runs.
        val imModel = Axis.getService(IIMChatService::class.java)
        // Attached only to the part that msgType picks as last. On success it reports the event
        // with result "1" and shows the success toast. It runs lastSendMsgCallback only if no
        // earlier success already did, but the toast still shows in that case.
        val lastSendDataCallback = object : IDataCallback<Boolean> {
            override fun onDataLoaded(data: Boolean) {
                handleLastSend(data)
            }

            private fun handleLastSend(data: Boolean) {
                if (data) {
                    val hiido = Axis.getService(IHiido::class.java)
                    hiido?.sendEvent("55001", "0001", "1")

                    ToastUtil.showToastRes(R.string.str_batch_hello_success)
                    if (sendPending) {
                        sendPending = false
                        lastSendMsgCallback?.invoke()
                    }
                }
                KLog.i("lastSendDataCallback onDataLoaded", data.toString())
            }

            // A failure never changes sendPending. Only error code 30017 is reported, with result
            // "2"; other codes are just logged.
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i("lastSendDataCallback onDataNotAvailable", errorCode.toString() + "  " + desc)

                if(errorCode == 30017){
                    val hiido = Axis.getService(IHiido::class.java)
                    hiido?.sendEvent("55001", "0001", "2")
                }
            }
        }

        // Attached to every part except the one msgType picks. The first success across both
        // callbacks runs the completion callback and reports the event; this callback shows no
        // toast.
        val dataCallback = object : IDataCallback<Boolean> {
            override fun onDataLoaded(data: Boolean) {
                handleDataLoaded(data)
            }

            private fun handleDataLoaded(data: Boolean) {
                if (data && sendPending) {
                    lastSendMsgCallback?.invoke()
                    sendPending = false
                    val hiido = Axis.getService(IHiido::class.java)
                    hiido?.sendEvent("55001", "0001", "1")
                }

                KLog.i("dataCallback onDataLoaded", data.toString())
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i("dataCallback onDataNotAvailable", errorCode.toString() + "  " + desc)
                if(errorCode == 30017){
                    val hiido = Axis.getService(IHiido::class.java)
                    hiido?.sendEvent("55001", "0001", "2")
                }
            }

        }
        if (imModel != null) {
            // A null sessionId ends the method here, before any part is sent.
            val uid = sessionId ?: return
            val audioLen = v.audioTopic.length
            val pictureLen = v.picTopic.length
            val videoLen = v.videoTopic.length
            val textLen = v.textTopic.length
            // The last non-empty part (audio, picture, video, text) gets the final callback
            var msgType: Int = pictureLen.let {
                if (pictureLen > 0) 1 else 0
            }
            msgType = videoLen.let {
                if (videoLen > 0) 2 else msgType
            }
            msgType = textLen.let {
                if (textLen > 0) 3 else msgType
            }
            // One randomly chosen media part goes first, then the other media parts, text last
            val firstType = Random().nextInt(3)
            when (firstType) {
                0 -> sendAudioTopic(imModel, v, uid, if (msgType == 0) lastSendDataCallback else dataCallback)
                1 -> sendPicTopic(imModel, v, uid, if (msgType == 1) lastSendDataCallback else dataCallback)
                2 -> sendVideoTopic(imModel, v, uid, if (msgType == 2) lastSendDataCallback else dataCallback)
            }

            // Skips the type already sent above, so each media part goes out once.
            if (firstType != 0)
                sendAudioTopic(imModel, v, uid, if (msgType == 0) lastSendDataCallback else dataCallback)
            if (firstType != 1)
                sendPicTopic(imModel, v, uid, if (msgType == 1) lastSendDataCallback else dataCallback)
            if (firstType != 2)
                sendVideoTopic(imModel, v, uid, if (msgType == 2) lastSendDataCallback else dataCallback)
            sendTextTopic(imModel, v, uid, if (msgType == 3) lastSendDataCallback else dataCallback)

        }
    }


    /**
     * Each send helper checks its own string and returns without sending when it is empty. The
     * callback passed in then never fires for that part.
     */
    private fun sendTextTopic(imModel: IIMChatService, v: CustomizeImTopicV1, uid: Long, dataCallback: IDataCallback<Boolean>) {
        if (v.textTopic.length > 0) {
            val textTopic = v.textTopic
            imModel?.sendTextMsg(
                uid,
                textTopic,
                false,
                0,
                true,
                true,
                dataCallback
            )
        }
    }

    private fun sendVideoTopic(imModel: IIMChatService, v: CustomizeImTopicV1, uid: Long, dataCallback: IDataCallback<Boolean>) {
        if (v.videoTopic.length > 0) {
            val videoTopic = v.videoTopic
            val width = v.videoWidth
            val height = v.videoHeight
            val videoCover = v.videoCover
            // Passes the stored width, height and cover along with the video string.
            imModel?.setVideoMsg(
                uid,
                videoTopic,
                width,
                height,
                videoCover,
                true,
                true,
                dataCallback
            )
        }
    }

    private fun sendPicTopic(imModel: IIMChatService, v: CustomizeImTopicV1, uid: Long, dataCallback: IDataCallback<Boolean>) {
        if (v.picTopic.length > 0) {
            val picTopic = v.picTopic
            val width = v.picWidth
            val height = v.picHeight
            imModel?.setPicMsg(
                uid,
                picTopic,
                width,
                height,
                true,
                true,
                dataCallback
            )
        }
    }

    private fun sendAudioTopic(imModel: IIMChatService, v: CustomizeImTopicV1, uid: Long, dataCallback: IDataCallback<Boolean>) {
        if (v.audioTopic.length > 0) {
            val audioTopic = v.audioTopic
            val audioDuration = v.audioDuration
            imModel?.sendAudioMsg(
                uid,
                audioTopic,
                audioDuration,
                false,
                0,
                true,
                true,
                dataCallback

            )
        }
    }


    /**
     * Items are typed Any and cast to CustomizeImTopicV1 when bound. Each row shows only the topic
     * name.
     */
    inner class AudioSelectListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_batch_hello_audio_list) {

        override fun convert(helper: BaseViewHolder, item: Any) {
            val userAudioSelect = item as CustomizeImTopicV1?
            bindTopic(helper, userAudioSelect)
        }

        /**
         * A null item leaves the row's text untouched, so the text keeps whatever the layout or an
         * earlier binding of that holder set.
         */
        protected fun bindTopic(helper: BaseViewHolder, tipItem: CustomizeImTopicV1?) {

            tipItem?.apply {
                helper.setText(
                    R.id.tv_batch_hello_audio_content,
                    tipItem.topicName
                )
            }
        }
    }

    /**
     * Safe to call before or after the view exists. It resets sendPending so the new completion
     * callback can fire once, and replaces any earlier callback.
     */
    fun setTopicData(
        sessionId: Long?,
        userAudioTips: List<CustomizeImTopicV1>,
        lastSendMsgCallback: () -> Unit
    ) {
        this.sendPending = true
        this.sessionId = sessionId
        this.userAudioTips = userAudioTips
        this.audioAdapter?.setNewData(userAudioTips)
        this.lastSendMsgCallback = lastSendMsgCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
