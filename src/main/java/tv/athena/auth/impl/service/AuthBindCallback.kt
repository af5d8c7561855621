/*
 * Receives the outcome of AuthBindService.bind: failure, success, or a user being kicked out.
 */
package tv.athena.auth.impl.service

interface AuthBindCallback {

    fun onBindFail(errorCode: AuthServiceFailResult, ex: Exception?)

    fun onBindSuccess(description: AuthBindResponse)

    fun onKickOut(userId: Long, resultCode: Int, description: String)

}
