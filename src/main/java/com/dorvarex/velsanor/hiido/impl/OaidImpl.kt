/*
 * Supplies an OAID string, cached in the oaid property, through either a suspend call or a
 * callback. Both paths return the cached value when it is non-empty, return an empty string below
 * API 28, and otherwise ask OaidController asynchronously, storing the returned id before handing
 * it back. The suspend form wraps that request in a cancellable coroutine bounded by a 1000 ms
 * timeout and yields null when the SDK does not answer in time.
 */
package com.dorvarex.velsanor.hiido.impl

import android.os.Build
import com.dorvarex.velsanor.hiido.api.IOaid
import com.yy.hiidostatis.defs.controller.OaidController
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

@ServiceRegister(serviceInterface = IOaid::class)
class OaidImpl : IOaid {

    companion object {
        private const val TAG = "OaidImpl"
    }

    override suspend fun getOaidSuspend(): String? {
        // On timeout the coroutine is cancelled and null is returned, but the listener still runs
        // later and fills the cache.
        return withTimeoutOrNull(1000) {
            suspendCancellableCoroutine<String> { continuation ->
                KLog.i(TAG, "[getOaid] start get oaid")
                when {
                    oaid.isNotEmpty() -> {
                        continuation.resume(oaid)
                    }
                    // Below API 28 no SDK request is made and callers get an empty string rather
                    // than null.
                    Build.VERSION.SDK_INT < 28 -> {
                        continuation.resume("")
                    }
                    else -> {
                        KLog.i(TAG, "[getOaid] initOaidAsyn begin")
                        OaidController.INSTANCE.initOaidAsyn(RuntimeInfo.sAppContext, object : OaidController.OaidInitListener {
                            override fun initFinish(success: Boolean, bId: String, error: String?) {
                                KLog.i(TAG, "[getOaid] success = $success oaid = $bId error = $error")
                                // The id is cached whatever success says, so a non-empty id here
                                // is served from the cache on every later call.
                                oaid = bId
                                continuation.resume(bId)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * An empty string means no id is cached yet, which both methods treat as a reason to ask the
     * SDK.
     */
    override var oaid: String = ""

    /**
     * Passes the OAID to [f1], asking the SDK for it on API 28+ when none is cached yet.
     */
    override fun getOaidSuspend(f1: (String?) -> Unit) {
        when {
            oaid.isNotEmpty() -> {
                f1(oaid)
            }
            Build.VERSION.SDK_INT < 28 -> {
                f1("")
            }
            else -> {
                KLog.i(TAG, "[getOaid] initOaidAsyn begin")
                OaidController.INSTANCE.initOaidAsyn(RuntimeInfo.sAppContext, object : OaidController.OaidInitListener {
                    override fun initFinish(success: Boolean, bId: String, error: String?) {
                        KLog.i(TAG, "[getOaid] success = $success oaid = $bId error = $error")
                        // Same caching as the suspend path, so either method fills the cache for
                        // the other.
                        oaid = bId
                        f1(bId)
                    }
                })
            }
        }
    }

}
