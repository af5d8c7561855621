package com.yy.channel.lib

/**
 * The HTTP transport the app hands to [TracerBuilder.setHttp]: posts the tracking parameters.
 */
interface IHttp {
    fun post(url: String, params: Map<String, String?>, callback: IHttpCallback)
}

interface IHttpCallback {
    fun onResponse(response: String)

    fun onError(errCode: Int, error: String)
}
