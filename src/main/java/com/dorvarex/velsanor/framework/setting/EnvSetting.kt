/*
 * Keeps the server environment choice in preferences, honored only in debuggable builds, so other
 * builds always read PRODUCT. setEnv stores the enum's value, getEnv maps the stored number back,
 * and notifyEnvChanged calls the matching callback on every registered listener. Listeners live in
 * a list guarded by this object's lock and are copied before dispatch, so the callbacks run
 * outside the lock.
 */
package com.dorvarex.velsanor.framework.setting

import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

object EnvSetting {
    private const val ENV_SERVICE_SETTING = "PREF_ENV_SERVICE_SETTING"
    private const val TAG = "EnvSetting"

    private val listeners = ArrayList<OnEnvChangeListener>()

    @JvmStatic
    @get:JvmName("instanceValue")
    val instance: EnvSetting
        get() = this

    @JvmStatic
    fun getInstance(): EnvSetting = this

    val env: Env
        @JvmName("envValue") get() = getEnv()

    public fun setEnv(env: Env) {
        // setEnv stores nothing unless RuntimeInfo.isDebuggable is true.
        if (RuntimeInfo.isDebuggable) {
            KLog.i(TAG, "setEnvServiceSetting uri=$env")
            val pref = tv.athena.util.pref.PrefManager.instance()
            pref?.putInt(ENV_SERVICE_SETTING, env.value)
        }
    }

    public fun isNonProduction(): Boolean {
        return getEnv() != Env.PRODUCT
    }

    public fun getEnv(): Env {
        if (RuntimeInfo.isDebuggable) {
            // With nothing stored the default is Env.TEST.value; stored numbers map 1, 2, 3 to
            // PRODUCT, TEST, DEV, and any other number to PRODUCT.
            return tv.athena.util.pref.PrefManager.instance()!!.getInt(ENV_SERVICE_SETTING, Env.TEST.value).let {
                when (it) {
                    1 -> Env.PRODUCT
                    2 -> Env.TEST
                    3 -> Env.DEV
                    else -> Env.PRODUCT
                }
            }.also {
                KLog.i(TAG, "getUriSetting envService=$it")
            }
        }
        return Env.PRODUCT
    }

    @Synchronized
    public fun addListener(listener: OnEnvChangeListener?): EnvSetting {
        listener?.let {
            // Duplicate registrations are ignored, and a null listener is skipped.
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }
        return this
    }

    public fun notifyEnvChanged() {
        val snapshot = synchronized(this) { ArrayList(listeners) }
        // Nothing is changed here; listeners hear whatever getEnv returns now, so call this after
        // setEnv.
        when (getEnv()) {
            Env.PRODUCT -> {
                snapshot.forEach {
                    it.onProduct()
                }
            }

            Env.TEST -> {
                snapshot.forEach {
                    it.onTest()
                }
            }

            Env.DEV -> {
                snapshot.forEach {
                    it.onDevelop()
                }
            }

            else -> {

            }
        }
    }
}
