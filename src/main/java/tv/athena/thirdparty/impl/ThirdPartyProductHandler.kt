/*
 * Defines one product's login flow. ThirdPartyImpl calls init for each product at setup, then
 * calls login or loginBySdkApi, routes activity results here, and calls release when a flow ends
 * or the activity is destroyed.
 */
package tv.athena.thirdparty.impl

import android.app.Activity
import android.content.Intent
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdPartyProduct

internal abstract class ThirdPartyProductHandler(private val product: ThirdPartyProduct) {

    open fun init(){

    }

    open fun getProduct():ThirdPartyProduct = product

    /**
     * 登录
     */
    abstract fun login(activity: Activity, listener: IThirdPartyListener)

    /**
     * Optional hooks default to no-ops, so products without SDK-based login or takeANumber support
     * ignore these calls.
     */
    open fun <T> loginBySdkApi(activity: Activity, listener: IThirdPartyListener, sdkApi: T){}

    /**
     *  领号码
     */
    open fun takeANumber(activity: Activity, listener: IThridPartyTakeANumberListener){

    }

    /**
     * 注销
     */
    abstract fun logout()

    /**
     * 处理 onActivityResult 回调
     */
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean

    /**
     * 登录流程结束（成功、失败、取消）或页面销毁时被回调
     */
    abstract fun release()

}
