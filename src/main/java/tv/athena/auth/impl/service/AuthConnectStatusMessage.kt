/*
 * SlyBus event that carries the converted connection status posted by AuthBindService.
 */
package tv.athena.auth.impl.service

import tv.athena.core.sly.SlyMessage

class AuthConnectStatusMessage(private val status: AuthConnectStatus) : SlyMessage
