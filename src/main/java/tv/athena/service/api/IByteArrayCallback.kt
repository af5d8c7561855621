/*
 * Generic over an IUnPack type, so a reply reaches onMessageSuccess already unpacked into the
 * instance that get supplies.
 */
package tv.athena.service.api

interface IByteArrayCallback<K : IUnPack> {

    /**
     * 成功
     */
    fun onMessageSuccess(result: UnpackMessageResult<K>)

    /**
     * 失败
     */
    fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?)

    /**
     * 拿到没用过的空包
     */
    fun get(): K
}
