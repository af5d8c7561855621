/*
 * Shows a reward popup configured through PrizeBuilder, whose build() passes the builder to a
 * private factory that stores it on a new dialog. Once the view exists, the prize fields are
 * bound, and taps on the background or the optional action button close it. A one-shot Timer
 * started at the end of binding closes it after a duration read from app config, defaulting to
 * 5000 ms. onDestroy cancels that timer.
 */
package com.dorvarex.velsanor.taskcenter.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.schemalaunch.IUriService

import tv.athena.core.axis.Axis

import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

class TaskPrizeDialog : BaseDialog() {
    /**
     * Milliseconds; replaced only when the task config string is non-empty.
     */
    private var dialogDuration = 5000L
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Set only by createDialog; when null, binding installs just the background click and the
     * timer.
     */
    private var prize: PrizeBuilder? = null

    companion object {
        /**
         * Private, so PrizeBuilder.build() is the only way to get a dialog that carries a prize.
         */
        private fun createDialog(prize: PrizeBuilder): TaskPrizeDialog {
            return TaskPrizeDialog().apply {
                this.prize = prize
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_task_dialog_prize, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPrizeViews()
    }

    private fun bindPrizeViews() {
        // Tapping anywhere on the root layout closes the dialog; the state-loss variant also works
        // after instance state is saved.
        requireView().findViewById<ConstraintLayout>(R.id.root_task_prize).setOnClickListener {
            this.dismissAllowingStateLoss()
        }

        prize?.let {
            requireView().findViewById<TextView>(R.id.tv_task_des).text = it.getDes()
            GlideUtils.loadImage(requireView().findViewById<ImageView>(R.id.iv_prize_icon), it.getPrizeIcon())
            // The count gets an "x" prefix, so a count of 3 reads "x3".
            requireView().findViewById<TextView>(R.id.tv_prize_number).text = "x${it.getCount()}"

            // An empty label means the button keeps its layout visibility and gets no click
            // handler.
            if (it.getButtonToast().isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_jump).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_jump).text = it.getButtonToast()
                // Opens the jump URL, sends a tracking event, then closes; each service call is
                // skipped when Axis returns no service.
                requireView().findViewById<TextView>(R.id.tv_jump).setOnClickListener { _ ->
                    Axis.getService(IUriService::class.java)?.handlerUri(it.getJumpUrl())
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20205",
                        "0003",
                        "2")
                    this.dismissAllowingStateLoss()
                }
            }
        }

        // Called after binding, so every onViewCreated schedules a new timer.
        startAutoDismiss()
    }

    // Dismisses the dialog after the configured duration; dismisses at once if that setup fails
    private fun startAutoDismiss() {
        TryCatchUtils.instance.tryCatch({
            val info = AppConfigV2.instance.getString3(AppConfigKey.TASK_CONFIG)
            if (info.isNotEmpty()) {
                val config = JSONObject(info)
                // A missing key falls back to 5000, while {"taskDialogDuration":3000} closes after
                // 3 s; malformed JSON throws into the failure branch below.
                dialogDuration = config.optLong("taskDialogDuration", 5000)
            }

            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own background thread, not the main thread.
                    this@TaskPrizeDialog.dismissAllowingStateLoss()
                }
            }
            // Single delayed run, no repeat.
            timer?.schedule(timerTask, dialogDuration)
        }, {
            dismissAllowingStateLoss()
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any pending dismissal so it cannot fire after destruction.
        timer?.cancel()
        timerTask?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTagName(): String {
        return "TaskPrizeDialog"
    }


    /**
     * Fluent setters each return this; unset strings stay empty and the count stays 0.
     */
    class PrizeBuilder {
        private var desValue: String = ""
        private var countValue: Int = 0
        private var prizeIconValue: String = ""
        private var buttonToastValue: String = ""
        private var jumpUrlValue: String = ""

        fun getDes() = desValue
        fun getCount() = countValue
        fun getPrizeIcon() = prizeIconValue
        fun getButtonToast() = buttonToastValue
        fun getJumpUrl() = jumpUrlValue

        fun setDes(des: String): PrizeBuilder {
            desValue = des
            return this
        }

        fun setCount(count: Int): PrizeBuilder {
            countValue = count
            return this
        }

        fun setPrizeIcon(prizeIcon: String): PrizeBuilder {
            prizeIconValue = prizeIcon
            return this
        }

        fun setButtonToast(buttonToast: String): PrizeBuilder {
            buttonToastValue = buttonToast
            return this
        }

        fun setJumpUrl(jumpUrl: String): PrizeBuilder {
            jumpUrlValue = jumpUrl
            return this
        }

        fun build(): TaskPrizeDialog {
            // The dialog keeps a reference to this builder, so later setter calls change what it
            // shows when its view is bound.
            return createDialog(this)
        }

    }
}
