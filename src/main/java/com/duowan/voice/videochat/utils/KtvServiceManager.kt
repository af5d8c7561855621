/*
 * Connects the KTV service that Axis provides to this app's user id and its protocol request
 * layer. install builds a GlobalConfig whose request proxy turns each KTV call into an SvcRequest,
 * sends it through ProtocolService and returns the decoded reply, or null on failure, to the KTV
 * callback. install and uninstall both do nothing when Axis has no IKtvService registered.
 */
package com.duowan.voice.videochat.utils

import android.content.Context
import com.dorvarex.velsanor.ktv.GlobalConfig
import com.dorvarex.velsanor.ktv.IKtvService
import com.dorvarex.velsanor.ktv.IRequestProxy
import com.dorvarex.velsanor.ktv.RequestResponseCallBack
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.google.protobuf.nano.MessageNano
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object KtvServiceManager {

    fun install(context: Context) {
        // Because of the safe call, the config is never built and nothing is installed when Axis
        // returns no IKtvService.
        Axis.getService(IKtvService::class.java)?.install(context, GlobalConfig().apply {
            // The provider is a lambda, so the uid is read each time the service calls it, not
            // once at install time.
            clockProvider = {
                AuthModelHolder.getUid()
            }
            requestProxy = object : IRequestProxy {
                override fun <REQ, RESP> request(
                    reqClazz: REQ,
                    funcName: String,
                    serverName: String,
                    respClazz: Class<RESP>,
                    callback: RequestResponseCallBack<RESP>
                ) {
                    val request = SvcRequest()
                    request.serverName = serverName
                    request.functionName = funcName
                    // If the request object is not a MessageNano, as? yields null and the request
                    // is sent with no parameter instead of throwing.
                    request.reqParam = reqClazz as? MessageNano

                    KLog.i("KtvMediaLicense", "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
                    ProtocolService.sendRequest(request, object :
                        ProtocolService.CallBack<MessageNano> {
                        // ProtocolService calls get to obtain an empty message to decode the reply
                        // into, so respClazz must be a MessageNano subclass with a public no-arg
                        // constructor, or this throws.
                        override fun get(): MessageNano {
                            return respClazz.newInstance() as MessageNano
                        }

                        override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                            KLog.e(
                                "KtvMediaLicense",
                                "onMessageFail fail,error code = $errorCode,exception = $ex"
                            )
                            // A failure reaches the KTV side only as a null response, so callers
                            // must treat null as an error.
                            callback.responseCallBack(null)
                        }

                        override fun onMessageSuccess(response: NanoMessageResult<MessageNano>) {
                            KLog.i("KtvMediaLicense","onMessageSuccess success, response = $response")
                            // Erasure means the cast to RESP is not checked here, so a type
                            // mismatch shows up only where the caller uses the value.
                            callback.responseCallBack(response.message as RESP?)
                        }
                    })
                }
            }
        })

    }

    fun uninstall() {
        Axis.getService(IKtvService::class.java)?.uninstall()
    }

}
