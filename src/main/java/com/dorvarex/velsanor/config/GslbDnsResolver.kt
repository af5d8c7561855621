/*
 * Resolves host names for the HTTP stack through the GSLB HttpDnsService, falling back to the
 * system resolver whenever that path yields nothing. The service is created once, when the object
 * is first used, with HTTPS enabled and GslbMessageListener receiving its event messages. lookup
 * skips GSLB for dotted-digit literals, asks the service for IPs, turns each one into an
 * InetAddress via toIpBytes, and returns them only when at least one parsed.
 */
package com.dorvarex.velsanor.config

import com.yy.gslbsdk.GslbEvent
import com.yy.gslbsdk.HttpDnsService
import java.net.InetAddress
import okhttp3.Dns
import tv.athena.http.api.IDns
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo

object GslbDnsResolver : IDns {

    private val tag: String = this.javaClass.name

    /**
     * Stays null if getService returned null; every use goes through ?. so lookup then drops
     * straight to the system resolver.
     */
    private var httpDnsService: HttpDnsService? = null
    private val appId = "YOUR_GSLB_APP_ID"

    private val hostList = arrayOf(
        "m-test.site.example", "m.site.example",
        "region1-index-test.site.example", "region1-index.site.example", "region2-index-test.site.example", "region2-index.site.example",
        "region1-turnover-test.site.example", "region1-turnover.site.example", "region2-turnover-test.site.example", "region2-turnover.site.example",
        "gateway-test.portal.example", "gateway.portal.example",
    )

    init {
        KLog.i(tag, "INIT")
        HttpDnsService.setLogEnabled(false)
        httpDnsService = HttpDnsService.getService(
            RuntimeInfo.getAppContext(),
            appId,
            null,
            null,
            null
        )
        httpDnsService?.let {
            it.setHttpsEnable(true)
            it.setGslbEventMessager(GslbMessageListener)
        }
    }

    override fun lookup(hostname: String?): MutableList<InetAddress>  {
        KLog.i(tag, "lookup getByName.hostname:" + hostname)
        // hostname!! throws a NullPointerException on a null name before any resolver is tried.
        if (isHostName(hostname!!)) {
            httpDnsService?.getIpsByHost(hostname)
                ?.let {
                    // An empty IP list falls through to Dns.SYSTEM below rather than returning an
                    // empty list.
                    if (FP.empty(it.mIps)) {
                        KLog.i(tag, "getIpsByHost error.hostname:" + hostname + " mErrorCode:" + it.mErrorCode)
                    } else {
                        val inetAddresses = mutableListOf<InetAddress>()
                        KLog.i(tag, "it.mIps.size: ${it.mIps.size}")
                        it.mIps.forEach { ip ->
                            try {
                                // Any entry toIpBytes cannot parse, such as one with fewer than
                                // four dotted parts, throws and is dropped; each address keeps the
                                // requested hostname.
                                val inetAddress = InetAddress.getByAddress(hostname, toIpBytes(ip))
                                KLog.i(tag, "lookup mIps:$ip")
                                inetAddresses.add(inetAddress)
                            } catch (throwable: Throwable) {
                                // addresses that cannot be parsed are skipped
                            }
                        }

                        if (inetAddresses.isNotEmpty()) {
                            KLog.i(tag, "lookup host Success! hostname:$hostname mDataSource:${it.mDataSource} mErrorCode:${it.mErrorCode} res.IPList:${it.mIps.toList()}")
                            return inetAddresses
                        } else {
                            KLog.i(tag, "lookup host Success! But parseIpv4Address Error! Host: %s ErrorCode:%s  IPS: %s", *arrayOf(it.mDataSource, it.mErrorCode, it.mIps.toList()))
                        }
                    }
                } ?: KLog.i(tag, "getIpsByHost is null !")
        } else {
            KLog.i(tag, "No need use GSLB dns !")
        }

        // Reached when the name is a literal, the service or its result is null, or no IP parsed.
        return Dns.SYSTEM.lookup(hostname)
    }

    private fun toIpBytes(ip: String): ByteArray {
        val ipBytes = ByteArray(4)
        val ips = ip.split(Regex("\\."), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in ipBytes.indices) {
            ipBytes[i] = ips[i].toInt().toByte()
        }
        return ipBytes
    }
    /**
     * 判断是否URL
     *
     * @param url
     * @return true：URL，false：IP地址
     */
    private fun isHostName(url: String): Boolean {
        return if (url.length < 7 || url.length > 15 || ""== url) {
            true
        } else {
            for (i in url.indices) {
                if (url[i] != '.' && !Character.isDigit(url[i])) {
                    return true
                }
            }
            false
        }
    }

    object GslbMessageListener : GslbEvent.GslbEventListener {

        /**
         * Each message creates a fresh GslbEventLogger and forwards to it, which writes the text
         * to KLog under the resolver's tag.
         */
        override fun onMessage(message: String?) {
            GslbEventLogger().onMessage(message)
        }

        class GslbEventLogger : GslbEvent.GslbEventListener {
            override fun onMessage(message: String?) {
                KLog.i(tag, "GslbEventListener onMessage$message")
            }
        }
    }
}
