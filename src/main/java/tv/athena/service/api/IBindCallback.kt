/*
 * Receives the outcome of binding a user id: success with ResultInfo, failure with a
 * ServiceFailResult and optional exception, or a kick-out.
 */
package tv.athena.service.api

interface IBindCallback {

    /**
     * 绑定成功
     */
    fun onBindSuccess(resultInfo: ResultInfo)

    /**
     * 绑定失败
     */
    fun onBindFail(errorCode: ServiceFailResult, ex: Exception?)

    /**
     * 被踢回调
     */
    fun onKickOut(userId: Long, resultCode: Int, description: String)

}
