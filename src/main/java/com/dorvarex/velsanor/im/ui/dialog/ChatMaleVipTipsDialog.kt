/*
 * Shows a tips dialog with refuse and accept buttons. It reports an event through the IHiido
 * service when its view is created, and it reports the choice when a button is tapped. Accepting
 * dismisses the dialog and then calls the registered VipClickListener. The listener is dropped in
 * onDestroyView, so it must be set again if the view is recreated.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.hiidostatis.defs.obj.Property

import tv.athena.core.axis.Axis
import tv.athena.util.ActivityUtils

@SuppressLint("ValidFragment")
class ChatMaleVipTipsDialog: BaseDialog() {

    private var vipListener:VipClickListener? = null

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setVipClickListener(listener: VipClickListener?): ChatMaleVipTipsDialog? {
        vipListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.chat_dlg_normal_male_chat_vip_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        dialog?.setCanceledOnTouchOutside(true)

        // This runs each time the view is created, so a recreated dialog reports this event again.
        Axis.getService(IHiido::class.java)?.sendEvent("20112", "0013")
        requireView().findViewById<TextView>(R.id.tv_refuse).noDoubleClickNetJudge {
            val property = Property()
            // Both buttons send the same event ids; only key1 differs: "1" for refuse and "0" for
            // accept.
            property.putString("key1", "1")
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0014", property)
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_accept).noDoubleClickNetJudge {
            val property = Property()
            property.putString("key1", "0")
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0014", property)
            // If the activity is no longer alive, the dialog shows a toast and returns early, so
            // it is neither dismissed nor is the listener called.
            if (!ActivityUtils.isActivityAlive(requireContext())) {
                ToastUtil.showToastRes(R.string.banner_is_destroyed)
                return@noDoubleClickNetJudge
            }
            dismiss()
            vipListener?.onClickVip()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Width is reset to match the parent on every start, and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vipListener = null
    }

    override fun getTagName() = "ChatMaleVipTipsDialog"

    companion object {
        abstract class VipClickListener {
            abstract fun onClickVip()
        }
    }
}
