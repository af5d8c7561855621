/*
 * Shows a prize dialog for the female chat task that the user closes by tapping the chat button or
 * the root layout. Once the view exists, initView reports a statistics event and then checks the
 * task configuration, closing the dialog at once when the female chat switch is not on.
 */
package com.dorvarex.velsanor.taskcenter.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.taskcenter.api.bean.TaskRoot
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FemaleChatPrizeDialog : BaseDialog() {
    companion object {
        private val TAG = "FemaleChatPrizeDialog"
    }

    override fun getTagName(): String = "FemaleChatPrizeDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent theme is set in onCreate so that it is in place before the dialog's
        // window is built.
        setStyle(STYLE_NORMAL, R.style.style_Theme_Transparent_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_female_chat_prize_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The event is sent before the switch check, so it is reported even when the dialog then
        // closes itself.
        Axis.getService(IHiido::class.java)?.sendEvent("20601", "0003")
        requireView().findViewById<TextView>(R.id.tv_chatnow).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ConstraintLayout>(R.id.root_female_chat_prize).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // If reading or parsing the config throws, only a stack trace is printed and the dismiss
        // below is skipped, so the dialog stays open.
        TryCatchUtils.tryCatch(
            {
                val taskRoot =
                    AppConfigV2.getObject(AppConfigKey.TASK_CONFIG, TaskRoot::class.java)
                val femaleChatSwitch =
                    taskRoot?.femaleChatTask?.femaleChatTaskSwitch ?: false
                if (!femaleChatSwitch) {
                    KLog.e(TAG, "femaleChatTaskSwitch is false")
                    dismissAllowingStateLoss()
                }
            },
            {
                it.printStackTrace()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
