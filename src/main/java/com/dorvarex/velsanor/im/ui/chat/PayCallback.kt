/*
 * Implements IPayCallback with empty bodies, so a payment's success, failure, start and status
 * updates are all ignored.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback

class PayCallback() : IPayCallback<String> {

    override fun onSuccess(data: String?, extendInfo: PayCallBackBean?) {
        // 不需要操作
    }

    /**
     * A failure's code and reason are dropped as well.
     */
    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {

    }

    override fun onPayStart() {

    }

    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {

    }
}
