/*
 * Shows a prize dialog whose description, icon, count and optional jump button come from a
 * Builder, and closes it on a tap on the root or after a timeout. onCreate inflates the layout and
 * calls bindViews, which fills the views from the builder and then starts the auto-close timer.
 * The timer's length is read from the task config.
 */
package com.dorvarex.velsanor.taskcenter.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.schemalaunch.IUriService
import org.json.JSONObject
import tv.athena.core.axis.Axis
import java.util.Timer
import java.util.TimerTask

/**
 * 备用通道
 */
class SpareDialog private constructor(
    context: Context,
    theme: Int = 2131755780,
    var builder: Builder?
) : Dialog(context, theme) {
    /**
     * Milliseconds before the auto-close. It stays 5000 when the task config string is empty or
     * has no taskDialogDuration key.
     */
    private var duration = 5000L
    private var timer: Timer? = null
    private lateinit var timerTask: TimerTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_spare_prize_layout)
        bindViews()
    }

    private fun bindViews() {
        findViewById<ConstraintLayout>(R.id.root_task_prize).setOnClickListener {
            dismiss()
        }
        // With a null builder nothing is filled in and the layout keeps its own content, but the
        // timer is still started.
        builder?.run {
            findViewById<TextView>(R.id.tv_task_des).text = getDes()
            GlideUtils.loadImage(findViewById<ImageView>(R.id.iv_prize_icon), getPrizeIcon())
            // The count always gets an x prefix with no right-to-left handling, so a builder left
            // at 0 shows x0.
            findViewById<TextView>(R.id.tv_prize_number).text = "x${getNumber()}"
            // The jump button is only shown and wired when a button text is set; an empty text
            // leaves the button as the layout defines it.
            if (getButtonToast().isNotEmpty()) {
                findViewById<TextView>(R.id.tv_jump).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_jump).text = getButtonToast()
                findViewById<TextView>(R.id.tv_jump).setOnClickListener {
                    Axis.getService(IUriService::class.java)?.handlerUri(getJumpUrl())
                    Axis.getService(IHiido::class.java)?.sendEvent("20205", "0003", "2")
                    dismiss()
                }
            }
        }
        scheduleAutoDismiss()
    }

    private fun scheduleAutoDismiss() {
        // If reading or parsing the config throws, the error branch closes the dialog at once
        // rather than leaving it open with no timer scheduled.
        TryCatchUtils.tryCatch(
            {
                val jsonString = AppConfigV2.getString3(AppConfigKey.TASK_CONFIG)
                if (jsonString.isNotEmpty()) {
                    val configJsonObject = JSONObject(jsonString)
                    // For example, a config of {"taskDialogDuration":3000} closes the dialog after
                    // 3 seconds, while a config without that key keeps 5000.
                    duration = configJsonObject.optLong("taskDialogDuration", 5000L)
                }
                timer = Timer()
                timerTask = object : TimerTask() {
                    override fun run() {
                        dismiss()
                    }
                }
                timer?.schedule(timerTask, duration)
            },
            {
                dismiss()
            })
    }

    /**
     * The window goes when the dialog is closed or its screen is destroyed, so a pending
     * auto-close is cancelled with it and its timer thread ends.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

    /**
     * Collects the display values, which default to empty strings and zero. Each setter returns
     * the same builder so calls can be chained, and build hands this builder to the dialog, which
     * reads it during onCreate.
     */
    class Builder(private val context: Context) {
        private var des = ""
        private var prizeNumber = 0
        private var prizeIcon = ""
        private var buttonToast = ""
        private var jumpUrl = ""
        fun getDes() = des

        fun getNumber() = prizeNumber

        fun getPrizeIcon() = prizeIcon

        fun getButtonToast() = buttonToast

        fun getJumpUrl() = jumpUrl

        fun setDes(des: String): Builder {
            this.des = des
            return this
        }

        fun setNumber(number: Int): Builder {
            this.prizeNumber = number
            return this
        }

        fun setButtonToast(buttonToast: String): Builder {
            this.buttonToast = buttonToast
            return this
        }

        fun setJumpUrl(jumpUrl: String): Builder {
            this.jumpUrl = jumpUrl
            return this
        }

        fun setPrizeIcon(prizeIcon: String): Builder {
            this.prizeIcon = prizeIcon
            return this
        }

        fun build(): SpareDialog {
            return SpareDialog(context, builder = this)
        }
    }
}
