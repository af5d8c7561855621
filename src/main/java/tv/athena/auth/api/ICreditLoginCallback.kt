/*
 * Outcome of a credit sign-in: the account, or why it failed.
 */
package tv.athena.auth.api

interface ICreditLoginCallback {
    fun onSuccess(account: AuthAccount)

    fun onFail(result: AuthFailResult)
}
