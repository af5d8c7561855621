/*
 * Reports a raw reply as a ByteMessageResult, or a ServiceFailResult with an optional exception.
 */
package tv.athena.service.api

interface IDataCallback {

    /**
     * 成功
     */
    fun onMessageSuccess(result: ByteMessageResult)

    /**
     * 失败
     */
    fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?)
}
