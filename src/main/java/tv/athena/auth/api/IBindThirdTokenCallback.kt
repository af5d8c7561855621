/*
 * Outcome of binding a third-party token: success, or an AuthFailResult.
 */
package tv.athena.auth.api

interface IBindThirdTokenCallback {
    fun onBindSuccess()

    fun onBindFailed(result: AuthFailResult)
}
