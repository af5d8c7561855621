package com.dorvarex.velsanor.service

interface ICommonHeader {

    /**
     * Null means no headers are available; RPCServiceImpl then falls back to an empty map.
     */
    val commonHeader: Map<String, String>?

    val commonRouteArgs: Map<String, String>?

    /**
     * 更新公共Header
     * @param key   header key
     * @param value header value
     */
    fun updateCommonHeader(key: String, value: String)
}
