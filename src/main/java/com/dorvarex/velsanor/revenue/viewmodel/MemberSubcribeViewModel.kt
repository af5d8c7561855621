/*
 * Holds the data for the membership subscription screen. getProductList asks the pay UI service
 * for the products of the current vipType and publishes the outcome through mProductListResult.
 * subscribeMember starts payment and subscription with that same vipType. Set vipType before
 * either call, because each one reads it when it is made. If no IPayUIService is registered, both
 * calls do nothing and give no callback.
 */
package com.dorvarex.velsanor.revenue.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.pay.IMiddlePayService

class MemberSubcribeViewModel : ViewModel() {

    /**
     * Defaults to 0. The log lines inside the callbacks read it again when the response arrives,
     * so they may show a newer value than the request used.
     */
    var vipType = 0

    companion object {
        private const val TAG = "MemberSubcribeViewModel"
    }

    /**
     * Observers get null on failure and the service result on success. A successful result may
     * also be null.
     */
    val mProductListResult = MutableLiveData<ProductListResult>()

    fun getProductList() {
        Axis.getService(IPayUIService::class.java)?.getVipItemList(vipType, object : IResult<ProductListResult> {
            override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                KLog.i(TAG, "getProductList fail,code:${code},failReason:${failReason} vipType:" + vipType)
                // Posting null tells observers the load failed. setting value directly like this
                // is only allowed on the main thread.
                mProductListResult.value = null
            }

            override fun onSuccess(result: ProductListResult?, payCallBackBean: PayCallBackBean?) {
                KLog.i(TAG, "getProductList success,result:${result} vipType:" + vipType)
                mProductListResult.value = result
            }

        })
    }

    fun subscribeMember(activity: Activity, payType: PayType, info : ProductInfo, chargeSource: IMiddlePayService.ChargeSource,callback: IPayCallback<String>) {
        KLog.i(TAG, "subscribeMember $payType $vipType $chargeSource $info")
        // The activity is passed through so the pay service can run its payment screens from it.
        Axis.getService(IPayUIService::class.java)?.payAndSubscript(activity, payType, info,  chargeSource, vipType, callback)
    }
}
