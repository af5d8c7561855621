/*
 * Outcome of an SMS-code sign-in: the account, a failure, or further verification.
 */
package tv.athena.auth.api

interface ISmsLoginCallback {
    fun onSuccess(account: AuthAccount)

    fun onFail(result: AuthFailResult)

    fun onNext(info: AuthVerifyInfo)
}
