/*
 * Holds the two cookie values carried in a WebCookieResult; toString prints both values unmasked.
 */
package com.dorvarex.velsanor.webview

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class WebCookieData(var osudb_oar: String, var osudb_c: String) {
    override fun toString(): String {
        return "WebCookieData(osudb_oar='${osudb_oar}', osudb_c='${osudb_c}')"
    }
}
