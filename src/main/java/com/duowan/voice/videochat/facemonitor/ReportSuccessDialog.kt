/*
 * Shows a confirmation dialog after a report that closes itself after a five-second countdown or
 * when its button is tapped. onViewCreated writes the starting count into the button and then
 * launches a coroutine in the fragment's lifecycleScope. That coroutine ticks once a second,
 * updating the label until the count reaches zero, and then dismisses the dialog. onDismiss
 * cancels the job, so ending by tap or by timeout stops the ticking. onStart sizes the window to
 * 83% of the real screen width.
 */
package com.duowan.voice.videochat.facemonitor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

class ReportSuccessDialog: BaseDialog() {
    private var countDownJob: Job? = null

    override fun getTagName(): String = "ReportSuccessDialog"

    /**
     * Decremented once a second; starting from 5 the label reads 5, 4, 3, 2, 1 over four seconds,
     * and at the fifth tick it reaches 0, switches to the confirm text and dismisses.
     */
    private var countDownSeconds: Int = 5

    companion object {
        fun newInstance(): ReportSuccessDialog {
            return ReportSuccessDialog().apply {
                arguments = Bundle().apply {

                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomStyle_WebView_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.view_report_success_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView?>(R.id.tv_i_know)?.apply {
            text = String.format(ContextHolder.getString(R.string.dialog_btn_count_down_i_know), countDownSeconds)
        }
        startCountDown()
        view.findViewById<TextView?>(R.id.tv_i_know)?.noDoubleClick {
            dismiss()
        }
    }

    private fun startCountDown() {
        KLog.i(getTagName(), "startCountDown")
        // Cancelling any earlier job keeps a repeat call from running two countdowns against the
        // same counter.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            delay(1000)
            while(true){
                countDownSeconds -= 1
                if(countDownSeconds == 0){
                    // The job cancels itself here, but the label change and dismiss below still
                    // run; the next delay then throws cancellation and ends the loop.
                    stopCountDown2()
                    view?.findViewById<TextView?>(R.id.tv_i_know)?.text = ContextHolder.getString(R.string.dialog_btn_confirm)
                    // dismissAllowingStateLoss lets the timer dismiss even if the fragment's state
                    // has already been saved.
                    dismissAllowingStateLoss()
                }else{
                    view?.findViewById<TextView?>(R.id.tv_i_know)?.text = String.format(ContextHolder.getString(R.string.dialog_btn_count_down_i_know), countDownSeconds)
                }
                delay(1000)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val width = ScreenUtil2.percentOfRealWidth(0.83f)
        // Height wraps the content while the width is fixed to the computed fraction.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun stopCountDown2() {
        KLog.i(getTagName(), "stopCountDown()")
        countDownJob?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers both the tap and the timeout paths, so no tick runs after the dialog is gone.
        stopCountDown2()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
