/*
 * Shows two kinds of confirmation dialog for the dynamic screens, sends analytics events through
 * the `IHiido` service and converts a dynamic from the proto into a `DynamicTransInfo`. Every
 * report method gets `IHiido` from `Axis`; the safe call means nothing is sent when no service is
 * registered. Every event value is passed as a string, so numbers are sent as text and null
 * optional IDs as "". The object keeps no state, so its methods can be called in any order.
 */
package com.dorvarex.velsanor.home.dynamic.helper

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.bean.DynamicTransInfo
import com.dorvarex.velsanor.login.IAccountService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.core.axis.Axis

object DynamicHelper {

    /**
     * The dialog has only a confirm button and cannot be cancelled by back or an outside touch, so
     * confirming is the only way to close it; with `ifFinish` true, confirming also finishes the
     * host activity.
     */
    fun showConfirmDialog(context: FragmentActivity, ifFinish: Boolean = false) {
        CommonDialog.Builder()
            .setContent(ResHelper.getString(R.string.video_pub_auth_network))
            .hideCancel(true)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setConfirmText(ResHelper.getString(R.string.video_pub_auth_confirm))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    if(ifFinish) {
                        context.finish()
                    }
                }
            })
            .build()
            .show(context)
    }

    fun reportEventWithIds(source: Int, dynamicType: Int, dynamicId: Long, puid: Long){
        // Each numeric argument is converted to its decimal string, in the same order as the
        // parameters.
        Axis.getService(IHiido::class.java)?.sendEvent("40001", "0002", source.toString(), dynamicType.toString(),
                dynamicId.toString(), puid.toString())
    }

    fun reportEventWithId(dynamicId: Long){
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0001", dynamicId.toString(), "", "12", "0","1")
    }

    fun reportClickEvent(clickType: Int, dynamicType: Int? = null, dynamicID: Long? = null){
        // A null `dynamicType` or `dynamicID` is sent as an empty string, so the event always has
        // the same number of fields.
        Axis.getService(IHiido::class.java)?.sendEvent("40001", "0004",clickType.toString(), dynamicType?.toString() ?: "",dynamicID?.toString() ?: "")
    }

    fun reportShowEvent(showType: Int, dynamicType: Int? = null, dynamicID: Long? = null){
        Axis.getService(IHiido::class.java)?.sendEvent("40001", "0007",showType.toString(), dynamicType?.toString() ?: "",dynamicID?.toString() ?: "")
    }

    fun reportEventWithCode0006(enterFrom: Int){
        Axis.getService(IHiido::class.java)?.sendEvent("40001", "0006", enterFrom.toString())
    }

    fun reportEventWithCode0001(enterFrom: Int){
        Axis.getService(IHiido::class.java)?.sendEvent("40001", "0001", enterFrom.toString())
    }

    fun showOneKeyBindDialog(context: FragmentActivity, content: String, type: Int) {
        CommonDialog.Builder()
            .setContent(content)
            .setGravity(Gravity.CENTER)
            .setCancelText(ResHelper.getString(R.string.common_cancel_tips))
            .setConfirmText(ResHelper.getString(R.string.sure))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    // The bind call goes to `IAccountService` with the same activity and `type`
                    // the dialog was opened with; nothing happens if no account service is
                    // registered.
                    Axis.getService(IAccountService::class.java)?.oneKeyBind(context, type)
                }
            })
            .build().show(context)
    }

    /**
     * Returns null when the dynamic has no picture list or the list is empty, because the `let`
     * only runs on the first picture. A missing content becomes "" and a missing ctime becomes 0.
     */
    fun toDynamicTransInfo(dynamic: SpfAsyncdynamic.DynamicShowInfo): DynamicTransInfo? {
        return dynamic.dynamicInfo.pic?.getOrNull(0)?.let {
            DynamicTransInfo(
                dynamic.dynamicInfo.dynamicId,
                dynamic.dynamicInfo?.content ?: "",
                dynamic.dynamicInfo?.ctime ?: 0,
                it
            )
        }
    }
}
