/*
 * Holds process-wide switches, substitute identifier values and a callback for privacy hooks. Only
 * the active flag, the mocked flag and the callback can be changed here.
 */
package com.taltaro.meta.privacy

import com.taltaro.meta.privacy.callback.HookCallback

object PrivacyHookManager {


    /**
     * Volatile, so a value from setActive is seen at once by other threads; mocked has no such
     * guarantee.
     */
    @Volatile
    private var active = false

    private var mocked = false

    private var fakeImei: String? = ""

    private var fakeSerial: String? = ""

    private var fakeAndroidId: String? = ""

    private var fakeSsid: String? = ""

    private var macAddress: String = "02:00:00:00:00:00"

    private var hookCallback: HookCallback? = null


    fun setActive(active: Boolean) {
        this.active = active
    }


    fun setMocked(mocked: Boolean) {
        this.mocked = mocked
    }


    fun setHookCallback(callback: HookCallback) {
        this.hookCallback = callback
    }


}
