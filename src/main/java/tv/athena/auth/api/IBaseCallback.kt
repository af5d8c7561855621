package tv.athena.auth.api

/**
 * The outcome of one sign-in flow.
 */
interface IBaseCallback {
    fun onSuccess(account: AuthAccount)

    fun onLoginFail(failType: AuthFailResult.FailType, resCode: Int, resDesc: String, stoken: String)

    fun onThirdSdkLoginFail(failType: AuthFailResult.FailType, resCode: Int, resDesc: String)
}
