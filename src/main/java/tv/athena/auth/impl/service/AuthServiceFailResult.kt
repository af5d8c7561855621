/*
 * Exposes a ServiceFailResult's codes and description to auth callers. The sdk result, server
 * result and description are copied at construction.
 */
package tv.athena.auth.impl.service

import tv.athena.service.api.ServiceFailResult

data class AuthServiceFailResult(private val serviceFailResult: ServiceFailResult) {
    val errorCode: Int = serviceFailResult.sdkResult
    val subErrorCode: Int = serviceFailResult.svrResult
    /**
     * Unlike its neighbours, this reads resultCode live on each access.
     */
    val errorType: Int get() = serviceFailResult.resultCode
    val errorMessage: String = serviceFailResult.description

    /** The same values under the names other callers read. */
    val code: Int get() = errorType
    val sdkResCode: Int get() = errorCode
    val srvResCode: Int get() = subErrorCode
    val description: String get() = errorMessage
}
