/*
 * Shares one video proxy cache built from the runtime context and maps video URLs to cached proxy
 * URLs.
 */
package com.dorvarex.velsanor.im.impl

import com.danikula.videocache.HttpProxyCacheServer
import tv.athena.util.RuntimeInfo

object VideoCacheHelper {

    /**
     * 1024 * 1024 * 1024 bytes caps the cache at 1 GiB.
     */
    private var proxyCache: HttpProxyCacheServer? = HttpProxyCacheServer.Builder(RuntimeInfo.getContext())
                                                                .maxCacheSize(1024 * 1024 * 1024)
                                                                .build()

    fun getProxyUrl(videoUrl: String) : String {
        // If proxyCache is null, the result is an empty string.
        return proxyCache?.getProxyUrl(videoUrl) ?: ""
    }
}
