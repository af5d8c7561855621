/*
 * Callback pair for a take-a-number request: user info when it succeeds, the failure result and
 * cause when it fails.
 */
package tv.athena.thirdparty.api

interface IThridPartyTakeANumberListener {
    fun onTANSuccess(fromProduct: ThirdPartyProduct, userInfo: ThirdPartyUserInfo)

    fun onTANFailed(fromProduct: ThirdPartyProduct, failResult: ThirdPartyFailResult, t: Throwable)
}
