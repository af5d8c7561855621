package tv.athena.auth.api

/**
 * The outcome of one sign-in flow.
 */
interface IBaseCallback {
    fun onSuccess(account: AuthAccount)

    fun onLoginFail(failType: AuthFailResult.FailType, resCode: Int, resDesc: String, stoken: String)

    /** Signed in, but the service channel could not be bound. */
    fun onBindFail(sdkResCode: Int, srvResCode: Int, desc: String)

    fun onThirdSdkLoginFail(failType: AuthFailResult.FailType, resCode: Int, resDesc: String)
}
