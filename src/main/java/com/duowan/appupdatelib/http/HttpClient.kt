/*
 * Holds one shared OkHttpClient for APK downloads, built on first use and resolving hosts through
 * DnsManager.
 */
package com.duowan.appupdatelib.http

import com.duowan.appupdatelib.http.dns.DnsManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp client of the APK downloads. */
object HttpClient {
    /**
     * The 30 s read timeout is longer than the check client's 10 s, which allows for slow reads
     * during a large file.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .dns(DnsManager.getInstance())
            .build()
    }

    @JvmStatic
    fun instance(): OkHttpClient = client
}
