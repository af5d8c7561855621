/*
 * Reports whether unbinding from the service channel succeeded or failed.
 */
package tv.athena.service.api

interface IUnbindCallback {

    fun onBindSuccess(context: String, resultCode: Int, descption: String)

    fun onBindFail(errorCode: ServiceFailResult, ex: Exception?)
}
