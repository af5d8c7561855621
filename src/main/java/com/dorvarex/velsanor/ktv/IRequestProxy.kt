package com.dorvarex.velsanor.ktv

/**
 * How the KTV module sends its requests: the host app sends req to serverName/funcName and hands
 * the reply, an instance of respClazz, to callback (null on failure).
 */
interface IRequestProxy {
    fun <REQ, RESP> request(
        reqClazz: REQ,
        funcName: String,
        serverName: String,
        respClazz: Class<RESP>,
        callback: RequestResponseCallBack<RESP>
    )
}
