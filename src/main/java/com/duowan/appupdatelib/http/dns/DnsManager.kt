/*
 * An OkHttp Dns kept as one shared instance. Both HTTP clients resolve their hosts through it.
 */
package com.duowan.appupdatelib.http.dns

import android.content.Context
import com.yy.gslbsdk.HttpDnsService
import okhttp3.Dns
import java.net.InetAddress

/** Resolves the update hosts through the GSLB HTTP-DNS service, else the system resolver. */
class DnsManager private constructor() : Dns {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Asks the GSLB service for the host's IPs. A missing service, no answer or an empty list
     * falls back to the system resolver. Each returned IP string is parsed by
     * InetAddress.getByName.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        val ips = HttpDnsService.getService()?.getIpsByHost(hostname)?.mIps
        if (ips != null && ips.isNotEmpty()) {
            return ips.map { InetAddress.getByName(it) }
        }
        return Dns.SYSTEM.lookup(hostname)
    }

    companion object {
        private val INSTANCE = DnsManager()

        @JvmStatic
        fun getInstance(): DnsManager = INSTANCE
    }
}
