/*
 * Receives the outcome of AuthBindService.unbind, either a failure or a success.
 */
package tv.athena.auth.impl.service

interface AuthUnbindCallback {

    fun onBindFail(errorCode: AuthServiceFailResult, ex: Exception?)

    fun onBindSuccess(context: String, resultCode: Int, descption: String)

}
