package com.dorvarex.velsanor.ktv

/**
 * The host's request channel for the KTV module (set as GlobalConfig.requestProxy): sends [req] to
 * [serverName]/[funcName] and answers [callback] with a [respClazz] message, or null on failure.
 */
interface IRequestProxy {
    fun <REQ, RESP> request(
        reqClazz: REQ,
        funcName: String,
        serverName: String,
        respClazz: Class<RESP>,
        callback: RequestResponseCallBack
    )
}
