// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served): no
// local caching proxy runs, so a video url is played from its source.
package com.danikula.videocache

import android.content.Context

class HttpProxyCacheServer private constructor(private val maxCacheSize: Long) {

    fun getProxyUrl(url: String): String = url

    class Builder(context: Context) {
        private var maxCacheSize: Long = 512L * 1024 * 1024

        fun maxCacheSize(bytes: Long): Builder = apply { maxCacheSize = bytes }

        fun build(): HttpProxyCacheServer = HttpProxyCacheServer(maxCacheSize)
    }
}
