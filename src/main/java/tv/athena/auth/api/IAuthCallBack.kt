/*
 * Outcome of an auth request by request id: success, failure codes, or a further verification
 * step.
 */
package tv.athena.auth.api

interface IAuthCallBack {
    fun onSuccess(requestId: Int)

    fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String)

    fun onNext(requestId: Int, authCode: Int, authDesc: String, verifyInfo: AuthVerifyInfo)
}
