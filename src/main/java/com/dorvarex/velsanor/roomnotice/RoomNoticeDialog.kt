/*
 * Shows a room notice in a dialog: the host can edit it, and any other viewer only reads it. On
 * view creation the dialog asks the Callback for the notice. The answer fills the views according
 * to role and notice status, and only then are click and text listeners bound. Pressing confirm
 * sends the edited text back through the Callback only when the host changed it, and the dialog
 * closes at once without waiting for that request to finish. The Callback is the single source of
 * role and data, so it must be set before the dialog is shown.
 */
package com.dorvarex.velsanor.roomnotice

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.liveplatform.proto.nano.LpfChannel
import kotlinx.android.synthetic.main.dialog_room_notice.*
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

class RoomNoticeDialog : BaseDialog() {

    companion object {
        private const val TAG = "RoomNoticeDialog"
    }

    /**
     * Stays null until setCallback is called. Every role check, fetch and save goes through it, so
     * a null callback leaves the dialog empty and silent.
     */
    private var callback: Callback? = null

    /**
     * Returns this, so the callback can be chained onto construction before showing.
     */
    fun setCallback(callback: Callback): RoomNoticeDialog {
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131755293)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427458, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled only once a notice arrives, and listeners are bound once the callback answers.
        // Without setCallback before showing, even the close button stays unbound.
        loadNotice()
        sendHiidoEvent()
    }

    private fun sendHiidoEvent() {
        // The third argument is "1" when the callback reports a host and "2" in every other case.
        Axis.getService(IHiido::class.java)?.sendEvent("20706", "0001", if (ViewUtils.isTrue(callback?.isHost())) "1" else "2")
    }

    private fun loadNotice() {
        callback?.getNotice(object : IDataCallback<LpfChannel.GetNoticeResp> {
            override fun onDataLoaded(result: LpfChannel.GetNoticeResp) {
                KLog.i(TAG, "loadData() result: $result")
                initView2(result)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "loadData() fail errorCode: $errorCode, desc: $desc")
                // With no notice loaded, only the two dismiss handlers are bound, so the user can
                // still close the dialog.
                iv_close?.setOnClickListener { dismiss() }
                tv_sure?.setOnClickListener { dismiss() }
            }

        })
    }

    private fun initView2(resp: LpfChannel.GetNoticeResp) {
        // The notice arrives asynchronously and may come after the dialog is destroyed. In that
        // case nothing is written to the views and no listeners are bound.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            KLog.i(TAG, "initView() state is DESTROYED")
            return
        }
        // Both views get the text so either one can be shown, depending on role and status.
        et_content?.setText(resp.content)
        tv_content?.text = resp.content
        val isHost = ViewUtils.isTrue(callback?.isHost())
        if (isHost) {
            setupEditMode()
            // Status 1 keeps the editor live. Any other status locks it: confirm and editing are
            // disabled, and the read-only text replaces the editor.
            if (resp.status == 1) {
                tv_sure?.text = ContextHolder.getString(2131691408)
            } else {
                tv_sure?.text = ContextHolder.getString(2131691403)
                tv_sure?.isEnabled = false
                et_content?.isEnabled = false
                et_content?.visibility = View.GONE

                tv_content?.visibility = View.VISIBLE
                tv_notice_tips?.visibility = View.GONE
            }
            // For a notice of 42 characters, the counter reads "42/500".
            tv_length?.text = String.format("%d/500", resp.content.length)
        } else {
            setupGuestView()
            // A guest with no notice sees a placeholder image instead of the empty text view.
            if (resp.content.isNullOrEmpty()) {
                tv_content?.visibility = View.GONE
                iv_no_notice?.visibility = View.VISIBLE
            } else {
                tv_content?.visibility = View.VISIBLE
            }
        }
        bindListeners(resp)
    }

    private fun setupGuestView() {
        tv_notice_tips?.visibility = View.GONE
        et_content?.visibility = View.GONE
        tv_sure?.text = ContextHolder.getString(2131691409)
        tv_content?.setBackgroundColor(Color.WHITE)
        tv_length?.visibility = View.GONE
    }

    private fun setupEditMode() {
        tv_content?.visibility = View.GONE
        et_content?.visibility = View.VISIBLE
        tv_notice_tips?.visibility = View.VISIBLE
        tv_sure?.isEnabled = true
        et_content?.isEnabled = true
        tv_length?.visibility = View.VISIBLE
    }

    private fun bindListeners(resp: LpfChannel.GetNoticeResp) {
        tv_sure?.setOnClickListener {
            // The editor text is read at click time, so it holds whatever the host typed.
            val s = et_content?.text.toString()
            // A save is sent only for a host whose text differs from the loaded one. For example,
            // clearing "abc" sends an empty string, while an unchanged text or a guest click only
            // closes the dialog.
            if (ViewUtils.isTrue(callback?.isHost()) && resp.content != s) {
                callback?.setNotice(s, object : IDataCallback<LpfChannel.SetNoticeResp> {
                    override fun onDataLoaded(result: LpfChannel.SetNoticeResp) {
                        KLog.i(TAG, "setRoomNotice(), result: $result")
                        // The toast depends on whether the submitted text was empty, so clearing a
                        // notice and setting one get different messages.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.showToastRes(2131691338)
                        } else {
                            ToastUtil.showToastRes(2131691412)
                        }
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        KLog.i(TAG, "setRoomNotice(), fail errorCode: $errorCode, desc: $desc")
                        ToastUtil.showToastRes(2131691413)
                    }
                })
            }
            // The dialog closes right away, so the save result arrives later and is reported only
            // by a toast.
            dismiss()
        }
        iv_close?.setOnClickListener {
            dismiss()
        }
        et_content?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter follows every edit, using the same "n/500" form as the initial fill.
                tv_length?.text = String.format("%d/500", s?.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    override fun getTagName(): String {
        return "RoomNoticeDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The implementer decides the viewer's role and performs the fetch and the save.
     */
    interface Callback {
        fun isHost(): Boolean
        fun setNotice(content: String, callback: IDataCallback<LpfChannel.SetNoticeResp>)
        fun getNotice(callback: IDataCallback<LpfChannel.GetNoticeResp>?)
    }

}
