/*
 * Shows a dialog explaining why a live action is blocked, with its text chosen from a numeric code
 * in a JSON payload. A caller passes the JSON and an optional result callback through setData
 * before the view is created. onViewCreated parses the JSON into LivePermissionDuration and fills
 * the title, content, confirm button and, for one code, a progress bar. The close button notifies
 * onCloseListner, and the confirm button usually notifies onConfirmListner with the code; both
 * then dismiss. Every dismissal reports true to the result callback.
 */
package com.dorvarex.velsanor.commonresource.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido

import tv.athena.core.axis.Axis

class NoLivePermissionDialog: BaseDialog() {

    var onCloseListner:OnCloseListner? = null
    var onConfirmListner:OnConfirmListner? = null

    /**
     * Target type for JSON parsing. Every field except code has a default, and title and content
     * are shown only for codes without a dedicated branch.
     */
    @DontProguardClass
    open class LivePermissionDuration(
            var code:Int,
            var liveDuration:Long = 0,
            var liveDurationThreshold:Long = 0,
            var liveDurationCheckStartTime:Long = 0,
            var title:String = "",
            var content:String = ""
    )

    /**
     * Read once in onViewCreated, so a value set through setData after the view exists does not
     * change the shown text.
     */
    var dataJson:String? = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_custom_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cr_dia_no_live_permission_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All view setup runs inside tryCatch, and the second lambda passed to it dismisses the
        // dialog.
        TryCatchUtils.instance.tryCatch(
            {
                

                //关闭按钮
                requireView().findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                    onCloseListner?.onCloseClick()
                    dismiss()
                }

                // TextUtils.isEmpty is true for both null and an empty string, so either value
                // takes the fallback branch below.
                if(!TextUtils.isEmpty(dataJson)) {

                    // If parsing returns null, let is skipped and the layout keeps its own texts,
                    // with no confirm listener set.
                    JsonUtils.fromJson(dataJson, LivePermissionDuration::class.java)?.let {
                        when(it.code) {
                            223->{
                                // Codes 223, 107 and 222 hide the title with INVISIBLE, which
                                // keeps its space, and show only a fixed message with a generic
                                // confirm label.
                                requireView().findViewById<TextView>(R.id.tv_title)!!.visibility = View.INVISIBLE
                                requireView().findViewById<TextView>(R.id.tv_content)!!.setText(R.string.cr_is_in_sleep_mode)
                                requireView().findViewById<TextView>(R.id.tv_confirm)!!.setText(R.string.cr_call_confirm)
                            }
                            106->{
                                requireView().findViewById<TextView>(R.id.tv_title)?.setText(R.string.cr_come_back_after_cooling_time)
                                requireView().findViewById<TextView>(R.id.tv_content)?.setText(R.string.cr_confirm_come_back_after_cooling_time)
                                requireView().findViewById<TextView>(R.id.tv_confirm)?.setText(R.string.cr_confirm_largess)
                                // This listener is replaced by the one set after the when, so
                                // confirm in this branch also calls onConfirmListner.
                                requireView().findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
                                    dismiss()
                                }
                            }
                            107->{
                                requireView().findViewById<TextView>(R.id.tv_title)!!.visibility = View.INVISIBLE
                                requireView().findViewById<TextView>(R.id.tv_content)!!.setText(R.string.cr_please_confirm_authorized_camera_nicrophone)
                                requireView().findViewById<TextView>(R.id.tv_confirm)!!.setText(R.string.cr_call_confirm)
                            }
                            108->{
                                
                                requireView().findViewById<TextView>(R.id.tv_title)?.setText(R.string.cr_suspicion_cheat_tip)
                                requireView().findViewById<TextView>(R.id.tv_content)?.setText(R.string.cr_come_back_soon)
                                requireView().findViewById<TextView>(R.id.tv_confirm)?.setText(2131691577)
                                requireView().findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
                                    dismiss()
                                }
                            }  
                            222-> {
                                requireView().findViewById<TextView>(R.id.tv_title)!!.visibility = View.INVISIBLE
                                requireView().findViewById<TextView>(R.id.tv_content)!!.setText(R.string.cr_insufficient_coins)
                                requireView().findViewById<TextView>(R.id.tv_confirm)!!.setText(R.string.cr_call_confirm)
                                // Code 222 also sends an event through the IHiido service looked
                                // up from Axis. The safe call skips the event when no service is
                                // returned.
                                Axis.getService(IHiido::class.java)?.sendEvent("30501","0002")
                            }
                            104-> {
                                requireView().findViewById<TextView>(R.id.tv_title)!!.setText(R.string.find_location_disable)
                                requireView().findViewById<TextView>(R.id.tv_content)!!.setText(R.string.find_location_disable_des)
                                requireView().findViewById<TextView>(R.id.tv_confirm)!!.setText(R.string.tip_rate_sure)
                            }
                            100-> {
                                requireView().findViewById<TextView>(R.id.tv_title)!!.setText(R.string.cr_underage_title)
                                //时长以分钟显示
                                val tmp = it.liveDurationThreshold / 60
                                requireView().findViewById<TextView>(R.id.tv_content)!!.setText(getString(R.string.cr_underage_tips, (tmp).toString()))

                                requireView().findViewById<TextView>(R.id.tv_progress)!!.setText(getString(R.string.cr_underage_live_tips, (it.liveDuration / 60).toString()))

                                requireView().findViewById<TextView>(R.id.tv_confirm)!!.setText(R.string.cr_underage_see_my_spy)

                                // The bar uses the raw values, not minutes. With liveDuration 1800
                                // and a threshold of 3600, the bar is half full while the texts
                                // read 30 and 60.
                                requireView().findViewById<ProgressBar>(R.id.pb_live_time)!!.max = it.liveDurationThreshold.toInt()
                                requireView().findViewById<ProgressBar>(R.id.pb_live_time)!!.progress = it.liveDuration.toInt()
                                requireView().findViewById<ProgressBar>(R.id.pb_live_time)!!.visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_progress)!!.visibility = View.VISIBLE
                            }
                            else->{
                                // Codes without a dedicated branch show the title and content
                                // taken straight from the JSON. The empty defaults leave these
                                // views blank when the fields are absent.
                                requireView().findViewById<TextView>(R.id.tv_title)?.text = it.title
                                requireView().findViewById<TextView>(R.id.tv_content)?.text = it.content
                                requireView().findViewById<TextView>(R.id.tv_confirm)?.setText(2131691577)
                                requireView().findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
                                    dismiss()
                                }
                            }
                        }
                        // Set after the when, so it overrides any listener set in a branch, and
                        // every parsed code reaches onConfirmListner before the dialog is
                        // dismissed.
                        requireView().findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener { _ ->
                            
                            onConfirmListner?.onConfirmClick(it.code)
                            dismiss()
                        }
                    }
                }
                else {
                    // Uses the same texts and listener as code 106, but here nothing calls
                    // onConfirmListner, because there is no code to pass.
                    requireView().findViewById<TextView>(R.id.tv_title)?.setText(R.string.cr_come_back_after_cooling_time)
                    requireView().findViewById<TextView>(R.id.tv_content)?.setText(R.string.cr_confirm_come_back_after_cooling_time)
                    requireView().findViewById<TextView>(R.id.tv_confirm)?.setText(R.string.cr_confirm_largess)
                    requireView().findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
                        dismiss()
                    }
                }
            },
            {
                dismiss()
            })
    }

    private var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Runs on every dismissal, whether from close, confirm or the tryCatch second lambda. It
     * always passes true, so the callback cannot tell which path closed the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultCallback?.invoke(true)
    }

    /**
     * Only stores the values. Call it before the dialog is shown, because onViewCreated reads
     * dataJson once, and calling it again replaces the earlier callback.
     */
    @SuppressLint("StringFormatInvalid")
    fun setData(dataJson:String, _resultCallback: ((Boolean) -> Unit)? = null){
        this.dataJson = dataJson
        this.resultCallback = _resultCallback
    }


    /**
     * Receives the code from the parsed JSON, so one listener can react to each case separately.
     */
    interface OnConfirmListner {
        fun onConfirmClick(resultCode :Int)
    }

    interface OnCloseListner {
        fun onCloseClick()
    }

    /**
     * Returns a fixed tag for BaseDialog.
     */
    override fun getTagName(): String {
        return "NoLivePermissionDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
