/*
 * Public entry point for location features; each method forwards to LocationProvider, apart from
 * the country code helpers, which resolve a code here. getCustomCountryCode tries a built-in
 * fallback, then the cached address, then the system locale.
 */
package com.dorvarex.velsanor.framework.location

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

object LocationService {

    /**
     * Exposes the object itself as a static getter, so Java callers can write
     * LocationService.getInstance().
     */
    @JvmStatic
    val instance: LocationService
        get() = this

    /**
     * 获取缓存的地址信息
     */
    fun getCachedAddress() = LocationProvider.getCachedAddress()

    /**
     * 是否有定位权限
     */
    fun hasLocationPermission(): Boolean {
        return LocationProvider.hasLocationPermission()
    }

    /**
     * 是否开启定位服务
     */
    fun hasOpenGPSService(): Boolean {
        return LocationProvider.hasOpenGPSService()
    }

    /**
     * 观察我的位置
     *
     * @param owner 声明周期的拥有者LifecycleOwner，用于自动取消对位置的监听
     * @param observer 位置观察者
     */
    fun observeAddress(owner: LifecycleOwner, observer: Observer<MyAddress>) {
        LocationProvider.observeAddress(owner, observer)
    }

    /**
     * 判断定位权限是否被永久拒绝
     */
    fun isPermissionPermanentlyDenied(): Boolean {
        return LocationProvider.isPermissionPermanentlyDenied()
    }

    /**
     * 主动请求地址信息
     */
    fun requestLocationUpdate() {
        LocationProvider.requestLocationUpdate()
    }

    /**
     * 获取国家码，依次取自默认值、缓存地址和系统语言设置
     */
    fun getCustomCountryCode(): String {
        // Each later source is used only while the code so far is empty. With the fallback
        // returning "CN", the result is "CN" and neither later lookup runs.
        var code = getFallbackCountryCode()
        KLog.i("LocationService", "getCustomCountyCodeWithoutDebugShetting is $code")
        if (TextUtils.isEmpty(code)) {

            getCachedAddress()?.let {
                code = it.countryCode
                KLog.i("LocationService", "getCustomCountyCodeWithoutDebugShetting is $code")
            }

            if(TextUtils.isEmpty(code)){
                // The locale country is usually an uppercase two-letter code such as "US", or
                // empty when the default locale sets no country.
                code = Locale.getDefault().country
                KLog.i("LocationService", "language getCustomCountyCodeWithoutDebugShetting code is $code")
            }
        }
        return code ?: ""
    }

    private fun getFallbackCountryCode(): String {
        return "CN"
    }

    fun getDefaultCountryCode(): String {
        return "CN"
    }
}


/**
 * Writes its outcome into the shared reference instead of returning it. The COUNTRY_CHOSE
 * preference comes first, and the SIM country ISO is used only if that is empty. If both are
 * empty, the reference keeps whatever the preference returned.
 */
private class CountryLookup(val result: Ref.ObjectRef<String?>) : Function0<Unit> {
    override fun invoke() {
        result.element = PrefManager.getPreference()!!.getString("COUNTRY_CHOSE")
        if (TextUtils.isEmpty(result.element)) {
            val telManager = RuntimeInfo.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telManager.simCountryIso.also {
                if (!TextUtils.isEmpty(it)) {
                    // Uppercased to match the other country codes, so "us" becomes "US".
                    result.element = it.uppercase()
                }
            }
        }
    }

}

/**
 * Logs a fixed message and ignores the throwable's details.
 */
private object CrashHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        KLog.e("LocationService", "get country code from sim crash.")
    }
}
