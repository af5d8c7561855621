package com.dorvarex.velsanor.service.request

import com.google.protobuf.nano.MessageNano

/**
 * A SvcRequest as some callers build it: under other setter names, with a timeout (ms, 0 = wait
 * for the answer without limit) that the caller applies while waiting.
 */
class ProtocolRequest : SvcRequest() {

    @get:JvmName("timeoutMs")
    @set:JvmName("timeoutMs")
    var timeout: Long = 0L

    var message: MessageNano?
        get() = reqParam
        set(value) {
            reqParam = value
        }

    fun getTimeout(): Long = timeout

    @JvmName("setFunctionNameAlias")
    fun setFunctionName(name: String) {
        functionName = name
    }

    fun setFunction(name: String) {
        functionName = name
    }

    fun setMethodName(name: String) {
        functionName = name
    }

    fun msgUri(name: String) {
        functionName = name
    }

    @JvmName("setServerNameAlias")
    fun setServerName(name: String) {
        serverName = name
    }

    fun setServiceName(name: String) {
        serverName = name
    }

    fun serviceName(name: String) {
        serverName = name
    }

    fun setRequest(param: MessageNano) {
        reqParam = param
    }

    fun setRequestData(param: MessageNano) {
        reqParam = param
    }

    fun setRequestMessage(param: MessageNano) {
        reqParam = param
    }

    fun request(param: MessageNano) {
        reqParam = param
    }
}
