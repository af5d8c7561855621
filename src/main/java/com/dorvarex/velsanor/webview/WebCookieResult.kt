/*
 * Wraps a web cookie reply: the WebCookieData payload with its rescode and resmsg, all kept as
 * mutable properties.
 */
package com.dorvarex.velsanor.webview

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class WebCookieResult(var data: WebCookieData, var rescode: String, var resmsg: String) {
    override fun toString(): String {
        return "WebCookieResult(data=${data}, rescode='${rescode}', resmsg='${resmsg}')"
    }
}
