/*
 * Reads a string extra from the launching intent under the key from getExtraUriKey. When that
 * extra is present, the activity passes a splash-start route to WelteVo.intercept, carrying the
 * value URL-encoded as UTF-8. It then finishes right away in every case.
 */
package com.dorvarex.velsanor.push

import android.app.Activity
import android.os.Bundle

import java.net.URLEncoder

import net.weltevo.runtime.WelteVo

import tv.athena.klog.api.KLog

class PushReceiverActivity : Activity() {

    companion object {
        private val TAG = "PushReceiverActivity"
        private val EXTRA_URI_KEY = "extra_uri"

        fun getExtraUriKey() = EXTRA_URI_KEY
    }

    private var uri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.info(TAG, "PushReceiverActivity onCreate")
        uri = intent?.getStringExtra(EXTRA_URI_KEY)
        KLog.debug(TAG, "current uri is = $uri")
        uri?.let {
            // Encoding keeps characters such as & or ? in the inner URI from breaking the outer
            // query string.
            WelteVo.intercept("weltevo://app/startsplash?extra_uri=${URLEncoder.encode(it, "UTF-8")}", this)
        }
        finish()
    }
}
