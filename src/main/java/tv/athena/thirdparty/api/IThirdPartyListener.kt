/*
 * Callback for a third-party login: each outcome reports which product it came from, with user
 * info or the failure cause.
 */
package tv.athena.thirdparty.api

/**
 * 第三方登陆状态回调
 */
interface IThirdPartyListener {

    fun onTPLFailed(fromProduct: ThirdPartyProduct, failResult: ThirdPartyFailResult, t: Throwable)

    fun onTPLSuccess(fromProduct: ThirdPartyProduct, userInfo: ThirdPartyUserInfo)

    fun onCancel(fromProduct: ThirdPartyProduct)
}
