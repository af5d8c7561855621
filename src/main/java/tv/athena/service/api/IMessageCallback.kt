/*
 * The typed counterpart for protobuf nano replies: the T that get supplies comes back inside a
 * NanoMessageResult on success.
 */
package tv.athena.service.api

import com.google.protobuf.nano.MessageNano

interface IMessageCallback<T : MessageNano> {

    /**
     * 成功
     */
    fun onMessageSuccess(result: NanoMessageResult<T>)

    /**
     * 失败
     */
    fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?)

    /**
     * 拿到没用过的空nano包
     */
    fun get(): T
}
