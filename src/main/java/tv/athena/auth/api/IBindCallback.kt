/*
 * Outcome of a bind: success, or a failure with its AuthFailResult.
 */
package tv.athena.auth.api

interface IBindCallback {
    fun onBindSuccess()

    fun onBindFailed(result: AuthFailResult)
}
