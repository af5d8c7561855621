package com.dorvarex.velsanor.ktv

/**
 * Receives the answer of a request sent through [IRequestProxy]: the response message, or null when
 * the request failed.
 */
interface RequestResponseCallBack {
    fun responseCallBack(resp: Any?)
}
