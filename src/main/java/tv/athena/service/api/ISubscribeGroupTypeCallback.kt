/*
 * Reports the outcome of a broadcast subscribe or unsubscribe request.
 */
package tv.athena.service.api

interface ISubscribeGroupTypeCallback {

    fun onSuccess(context: String, resultCode: Int)

    fun onFail(failResult: ServiceFailResult, ex: Exception?)
}
