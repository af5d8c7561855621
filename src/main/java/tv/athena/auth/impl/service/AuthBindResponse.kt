/*
 * Wraps the ResultInfo from a successful bind, keeping it private.
 */
package tv.athena.auth.impl.service

import tv.athena.service.api.ResultInfo

data class AuthBindResponse(private val bindResponse: ResultInfo)
