/*
 * Sends requests through a request proxy taken lazily from KtvModule.globalConfig and cached until
 * clearProxy, wrapping the caller's callback in a RequestResponseCallBack.
 */
package com.dorvarex.velsanor.ktv.base

import com.dorvarex.velsanor.ktv.IRequestProxy
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.RequestResponseCallBack

/**
 * 响应请求管理类
 */
object RequestManager2 {

    private var proxy: IRequestProxy? = null

    fun <REQ, RESP> request(
        req: REQ,
        funcName: String,
        serverName: String,
        respClazz: Class<RESP>,
        callback: (RESP) -> Unit,
        verifyRoom: Boolean = true
    ) {
        ensureProxy()
        val responseCallback = object : RequestResponseCallBack<RESP> {
            override fun responseCallBack(resp: RESP?) {
                // With verifyRoom, the callback runs only if KtvModule.roomConfig is non-null when
                // the response arrives, so responses arriving without a room config are dropped.
                if (verifyRoom) {
                    KtvModule.roomConfig?.also {
                        callback(resp as RESP)
                    }
                } else {
                    callback(resp as RESP)
                }
            }
        }
        proxy?.request(req, funcName, serverName, respClazz, responseCallback)
    }

    private fun ensureProxy() {
        if (proxy == null && KtvModule.globalConfig?.requestProxy != null) {
            proxy = KtvModule.globalConfig?.requestProxy
        }
        // Throws a NullPointerException before the request is sent when no proxy is configured.
        if (proxy == null) {
            throw NullPointerException("ktv module need to config request implementation.")
        }
    }

    fun clearProxy() {
        proxy = null
    }
}
