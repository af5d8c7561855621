/*
 * Adapts the auth layer's bind, unbind and connect-status calls to ServiceFacade, translating each
 * callback and failure into the auth module's own types. While enabled is false, every call
 * answers locally: bind and unbind report an immediate, synchronous success with empty values, the
 * status is BINDED, and no messages are registered. Once registerMessages has run, each
 * ConnectStatusMessage from SlyBus is converted and reposted as an AuthConnectStatusMessage.
 */
package tv.athena.auth.impl.service

import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.ISvcService
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.IUnbindCallback
import tv.athena.service.api.ResultInfo
import tv.athena.service.api.event.ConnectStatusMessage
import tv.athena.service.api.ServiceFacade
import tv.athena.service.api.ServiceFailResult

/**
 * svcService "绑定"("解绑"相关便捷方法)调用
 */
object AuthBindService {
    private var enabled = true

    fun setAppId(appId: Long) {
        // The safe calls make this a no-op when no ISvcService or config is available.
        Axis.getService(ISvcService::class.java)?.config()?.setAppId(appId)?.apply()
    }

    fun bind(appId: Long, subAppId: Int, tokenProvider: AuthTokenProvider, callback: AuthBindCallback) {
        if (!enabled) {
            callback.onBindSuccess(AuthBindResponse(ResultInfo("", 0, "", emptyMap())))
            return
        }
        // The anonymous ITokenProvider asks the caller's provider for each uid's token on demand.
        ServiceFacade.bind(appId, subAppId, object : ITokenProvider {
            override fun getToken(uid: Long): String {
                return tokenProvider.getToken(uid)
            }
        }, object : IBindCallback {
            override fun onBindFail(errorCode: ServiceFailResult, ex: Exception?) {
                // Wraps the library failure so callers see AuthServiceFailResult rather than
                // ServiceFailResult.
                callback.onBindFail(AuthServiceFailResult(errorCode), ex)
            }

            override fun onBindSuccess(response: ResultInfo) {
                callback.onBindSuccess(AuthBindResponse(response))
            }

            override fun onKickOut(userId: Long, resultCode: Int, description: String) {
                callback.onKickOut(userId, resultCode, description)
            }
        })
    }

    fun unbind(callback: AuthUnbindCallback) {
        if (!enabled) {
            callback.onBindSuccess("", 0, "")
            return
        }
        ServiceFacade.unbind(object : IUnbindCallback {
            override fun onBindFail(errorCode: ServiceFailResult, ex: Exception?) {
                callback.onBindFail(AuthServiceFailResult(errorCode), ex)
            }

            override fun onBindSuccess(context: String, resultCode: Int, descption: String) {
                callback.onBindSuccess(context, resultCode, descption)
            }
        })
    }

    fun getConnectStatus(): AuthConnectStatus {
        if (!enabled) {
            return AuthConnectStatus.BINDED
        }
        return toAuthConnectStatus(ServiceFacade.getConnectStatus())
    }

    fun registerMessages() {
        if (!enabled) {
            return
        }
        // After this, ConnectStatusMessage events delivered by SlyBus reach serviceStateChange.
        SlyBus.register(this)
        SlyBus.bind(this)
    }

    @MessageBinding
    fun serviceStateChange(event: ConnectStatusMessage) {
        // Runs for each ConnectStatusMessage; for example, CONNECTED becomes
        // AuthConnectStatus.CONNECTED and is posted for auth listeners.
        SlyBus.post(AuthConnectStatusMessage(toAuthConnectStatus(event.status)))
    }

    private fun toAuthConnectStatus(status: ConnectStatus): AuthConnectStatus {
        // A one-to-one mapping. As an exhaustive when over the enum, it stops compiling if
        // ConnectStatus gains a constant not listed here.
        return when (status) {
            ConnectStatus.INIT -> AuthConnectStatus.INIT
            ConnectStatus.CONNECTING -> AuthConnectStatus.CONNECTING
            ConnectStatus.CONNECT_TIMEOUT -> AuthConnectStatus.CONNECT_TIMEOUT
            ConnectStatus.CONNECTED -> AuthConnectStatus.CONNECTED
            ConnectStatus.CLOSED -> AuthConnectStatus.CLOSED
            ConnectStatus.CLOSE -> AuthConnectStatus.CLOSE
            ConnectStatus.BINDED -> AuthConnectStatus.BINDED
            ConnectStatus.UNKNOWN -> AuthConnectStatus.UNKNOWN
        }
    }

}
