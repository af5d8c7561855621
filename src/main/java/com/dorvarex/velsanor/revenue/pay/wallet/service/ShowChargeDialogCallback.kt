/*
 * Wraps the charge dialog's pay callback. Every event goes to the optional inner callback, and
 * success also starts follow-up work. After a success, a main-dispatcher coroutine waits one
 * second and asks the service to reload the recharge config. Unless the source is
 * IPaySource.EMPTY, a statistics event is also sent with the source value and a first-charge flag.
 * isFirstCharge is a shared Ref, so its element is read at success time, not when this callback
 * was built.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ShowChargeDialogCallback internal constructor(
    private val isFirstCharge: Ref.BooleanRef,
    private val service: PayUIService,
    private val source: IPaySource,
    private val callback: IPayCallback<String>?,
    private val showMoneyTips: Boolean?,
    private val cancelCallback: (() -> Unit)?,
    private val attachUid: Long?,
    private val activity: Activity
) : IPayCallback<String> {

    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
        callback?.onSuccess(result, payCallBackBean)
        // GlobalScope is not tied to the activity, so the reload still runs if the screen closes
        // during the delay.
        GlobalScope.launch(Dispatchers.Main) {
            // Reload the recharge config one second after a successful charge
            delay(1000)
            service.getRechargeConfig(true)
        }
        // EMPTY sources send no statistics event, but the config reload above is already scheduled
        // either way.
        if (IPaySource.EMPTY != source) {
            Property().apply {
                putString("key1", source.value.toString())
                // key2 is "1" while the shared flag is true and "2" otherwise.
                putString("key2", if (isFirstCharge.element) "1" else "2")
            }.let {
                // The event is sent only when Axis returns a statistics service.
                Axis.getService(IHiido::class.java)?.sendEvent("21803", "0001", it)
            }
        }
    }

    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
        callback?.onPayStatus(status, payCallBackBean)
        // The status is logged after it has been forwarded.
        KLog.info(service.TAG, "onPayStatus $status, payCallBackBean:$payCallBackBean")
    }

    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
        callback?.onFail(code, failReason, payCallBackBean)
    }

    override fun onPayStart() {
        callback?.onPayStart()
    }

}
