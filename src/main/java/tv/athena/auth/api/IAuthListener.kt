package tv.athena.auth.api

/**
 * What the sign-in tells the app: success, failure, cancel, the account before it is taken in
 * (interceptor) and the answer of a verification code request.
 */
interface IAuthListener {
    fun onLoginSuccess(info: AuthAccount)

    fun onLoginFailed(result: AuthFailResult)

    fun onLoginCancel()

    fun onLoginInterceptor(account: AuthAccount)

    fun onRequestVerificationCodeRes(result: AuthFailResult)
}
