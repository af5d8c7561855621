/*
 * Shows the female sign-up reward dialog, with a gold count and a gift image taken from the task
 * configuration, and closes it on a tap on the button or the root layout. initView first logs a
 * statistics event and then copies the reward number, icon URL and switch into the fields. It
 * fills the views only when all three are usable and otherwise closes the dialog.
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
import com.dorvarex.velsanor.framework.util.RtlUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.taskcenter.api.bean.TaskRoot
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FemaleSignUpDialog : BaseDialog() {
    override fun getTagName(): String = "FemaleSignUpDialog"

    companion object {
        fun newInstance() =
                FemaleSignUpDialog()
    }

    /**
     * These keep their defaults of 0, empty and false when the config is absent or reading it
     * throws, and any one default makes initView close the dialog.
     */
    private var goldNumber = 0
    private var signUpSwitch = false
    private var goldIcon = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.style_Theme_Transparent_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_female_sign_up_prize_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        Axis.getService(IHiido::class.java)?.sendEvent("21501", "0001")
        requireView().findViewById<TextView>(R.id.tv_getmore).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ConstraintLayout>(R.id.root_female_sign_up_prize).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // A failure inside this block only prints the trace, and the fields keep whatever was set
        // before the failure, so the check below still runs.
        TryCatchUtils.tryCatch(
            {
                val taskRoot =
                    AppConfigV2.getObject(AppConfigKey.TASK_CONFIG, TaskRoot::class.java)
                taskRoot?.run {
                    goldNumber = femaleSignUpTask.femaleSignUpGiftNumber
                    goldIcon = femaleSignUpTask.femaleSignUpGift
                    signUpSwitch = femaleSignUpTask.femaleSignUpTaskSwitch
                }
            },
            {
                it.printStackTrace()
            })
        // The return stops the views from being filled after the dismiss has been requested.
        if (goldNumber == 0 || goldIcon.isEmpty() || !signUpSwitch) {
            KLog.e(getTagName(), "goldNumber == 0|| goldIcon.isEmpty()|| !switch")
            dismissAllowingStateLoss()
            return
        }
        // The x marker goes on the side that is read first: with goldNumber 5 this shows x5
        // left-to-right and 5x right-to-left.
        requireView().findViewById<TextView>(R.id.tv_gold_number).text = if (!RtlUtil2.isRtl()) "x$goldNumber" else "$goldNumber" + "x"
        GlideUtils.loadImage(requireView().findViewById<ImageView>(R.id.iv_female_sign_up_prize), goldIcon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
