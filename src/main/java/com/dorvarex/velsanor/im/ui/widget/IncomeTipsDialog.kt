/*
 * Shows a tip dialog and fills its content string from the app config value under
 * IM_MSG_CAN_RECIEVE_TIME_STR. Its confirm button logs an event and closes the dialog. The layout
 * is inflated in onCreateView and wired in onViewCreated through initView. The window is sized and
 * made cancelable in onStart, once the dialog exists.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis
import tv.athena.live.utils.DimensUtils

class IncomeTipsDialog : BaseDialog() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the style would not
        // apply.
        setStyle(STYLE_NORMAL, 2131755249)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427425, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // requireView only works after onCreateView has returned a view, which is why initView
        // runs from onViewCreated. dismissAllowingStateLoss avoids the exception that a plain
        // dismiss throws after state has been saved.
        requireView().findViewById<TextView>(R.id.tv_confirm).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20603", "0025")
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_content).text = getString(2131690060, AppConfigV2.getString3(AppConfigKey.IM_MSG_CAN_RECIEVE_TIME_STR))
    }

    override fun onStart() {
        super.onStart()
        // The width is fixed at 300dp converted to pixels and the height follows the content. The
        // back key closes the dialog, but a touch outside it does not.
        dialog?.window?.setLayout(DimensUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getTagName(): String = "IncomeTipsDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
