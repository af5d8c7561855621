/*
 * Rewrites a URL's host through DomainManager's table and reports whether anything changed;
 * getReplacedUrl returns only the URL.
 */
package com.dorvarex.velsanor.commonresource.bean.domain

import android.net.Uri

object HostReplacer {

/**
 * 替换[hostAndPath]对应的apiHost
 * @return pair.first 是否替换过了，pair.second 实际返回的结果
 */
@JvmStatic
fun replaceHostWithResult(hostAndPath: String?) : Pair<Boolean, String?> {
    // Null input, input not starting with http, or an empty table returns the input with false.
    if (hostAndPath == null || !hostAndPath.startsWith("http") || DomainManager.isHostReplaceMapEmpty()) {
        return Pair(false, hostAndPath)
    }

    val uri = Uri.parse(hostAndPath)
    val apiHost = uri.host
    val newApiHost = if (apiHost != null) { DomainManager.replaceHostByConfig(apiHost) } else { null }
    val newHostPath = if (apiHost != newApiHost && apiHost != null && newApiHost != null) {
        hostAndPath.replaceFirst(apiHost, newApiHost)
    } else {
        null
    }

    return if (newHostPath == null) {
        Pair(false, hostAndPath)
    } else {
        Pair(true, newHostPath)
    }
}

@JvmStatic
fun getReplacedUrl(hostAndPath: String?): String? {
    return replaceHostWithResult(hostAndPath).second
}
}
