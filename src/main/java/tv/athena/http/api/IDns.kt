package tv.athena.http.api

import java.net.InetAddress

/**
 * Resolves a host name for the HTTP client.
 */
interface IDns {
    fun lookup(hostname: String?): MutableList<InetAddress>?
}
