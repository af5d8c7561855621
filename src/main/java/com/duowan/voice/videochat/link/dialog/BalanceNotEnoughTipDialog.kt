/*
 * Shows a balance-shortage tip whose text counts down from 60 seconds and dismisses the dialog
 * once the count runs out. onViewCreated wires the two buttons, writes the starting count and
 * starts a coroutine that ticks once a second and rewrites the text on the main thread.
 * onDestroyView cancels that coroutine and drops both callbacks. The ensure button only reports
 * the event and calls ensureCallback, leaving the dialog open, while the refuse button also
 * dismisses it.
 */
package com.duowan.voice.videochat.link.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BalanceNotEnoughTipDialog : BaseDialog() {
    private var countDownJob: Job? = null
    /**
     * Seconds left; displayed as 60 by initView, then lowered by one on each tick.
     */
    private var remainingSeconds: Int = 60
    override fun getTagName(): String {
        return TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vc_layout_balance_not_enough_tip_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply { initView(this) }
        startCountDown()
        Axis.get(IHiido::class.java)?.sendEvent("52003", "0004")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticking loop with the view, since it runs in GlobalScope and would otherwise
        // keep going after the dialog is gone.
        countDownJob?.cancel()
        countDownJob = null;
        ensureCallback = null
        refuseCallback = null
    }

    private fun startCountDown() {
        // Cancels any earlier countdown so a single loop updates remainingSeconds.
        countDownJob?.cancel()
        countDownJob = GlobalScope.launch {
            while (true) {
                delay(1000)
                // The first tick shows 59; after 61 ticks the value reaches -1 and dismissal is
                // requested.
                remainingSeconds--
                if (remainingSeconds < 0) {
                    dismissAllowingStateLoss()
                }
                notifyUpdateText()
            }
        }
    }

    private suspend fun notifyUpdateText() {
        // The loop runs off the main thread, so the text update switches to Main; once the view is
        // destroyed, view is null and nothing is written.
        withContext(Dispatchers.Main) {
            view?.findViewById<TextView>(R.id.not_enough_content)?.apply {
                text = String.format(ContextHolder.resHelper.getString(R.string.vc_balance_not_enough_back_to_home), remainingSeconds)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Fixes the window width at 310dp and lets the height follow the content.
            window?.setLayout(ScreenUtil2.dp2px(310), WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(R.drawable.vc_bk_text_view_corner_14)
        }
    }

    var ensureCallback: (() -> Unit)? = null
        private set
    var refuseCallback: (() -> Unit)? = null
        private set

    private fun initView(root: View) {
        root.findViewById<TextView>(R.id.not_enough_refuse_btn).noDoubleClick {
            Axis.get(IHiido::class.java)?.sendEvent("52003", "0005", "1")
            refuseCallback?.invoke()
            dismiss()
        }

        root.findViewById<TextView>(R.id.not_enough_ensure_btn).noDoubleClick {
            Axis.get(IHiido::class.java)?.sendEvent("52003", "0005", "0")
            ensureCallback?.invoke()
        }

        val contentStr = ContextHolder.resHelper.getString(R.string.vc_balance_not_enough_back_to_home)
        root.findViewById<TextView>(R.id.not_enough_content).apply {
            text = String.format(contentStr, remainingSeconds)
        }
    }

    /**
     * ensureCallback has a private setter, so callers set it here; calling with no argument clears
     * it.
     */
    fun setOnEnsureCallback(ensureCallback: (() -> Unit)? = null) {
        this.ensureCallback = ensureCallback
    }

    companion object {
        private const val TAG = "BalanceNotEnoughTipDialog"
    }
}
