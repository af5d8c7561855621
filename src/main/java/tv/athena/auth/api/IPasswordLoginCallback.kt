/*
 * Outcome of a password sign-in: the account, a failure, or a further verification step.
 */
package tv.athena.auth.api

interface IPasswordLoginCallback {
    fun onSuccess(account: AuthAccount)

    fun onFail(result: AuthFailResult)

    fun onNext(info: AuthVerifyInfo)
}
