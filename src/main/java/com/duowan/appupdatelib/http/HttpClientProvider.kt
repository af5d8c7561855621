/*
 * Holds one lazily built OkHttpClient for the update check requests, resolving hosts through
 * DnsManager.
 */
package com.duowan.appupdatelib.http

import com.duowan.appupdatelib.http.dns.DnsManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp client of the update check requests. */
object HttpClientProvider {
    /**
     * No write timeout is set, so OkHttp's default applies. Reads wait 10 s, shorter than the
     * download client's 30 s.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .dns(DnsManager.getInstance())
            .build()
    }

    @JvmStatic
    fun getClient(): OkHttpClient = okHttpClient
}
