/*
 * Turns device location fixes into a MyAddress and publishes it through one shared live value.
 * Callers start through observeAddress or requestLocationUpdate. When permission is held, these
 * register this object as the listener on both the network and GPS providers. Each fix is
 * reverse-geocoded on an IO thread. A successful result is written to preferences as JSON, set on
 * the live value on the main thread, and then further updates are stopped. The LocationManager
 * reference and the live value are shared by all callers, and going inactive also tears the
 * updates down.
 */
package com.dorvarex.velsanor.framework.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.framework.bean.CustomMutableLiveData
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.JsonUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

/**
 * 获取用户位置，同时监听网络与 GPS 定位，并反解析为地址
 */

internal object LocationProvider : LocationListener, LifecycleObserver, CustomMutableLiveData.Callback {

    /**
     * Filled lazily by ensureLocationManager and cleared by removeLocationUpdate, so each new
     * registration fetches the system service again.
     */
    private var locationManager: LocationManager? = null

    /**
     * Holds the last geocoded address in memory; only onLocationChanged sets it, so it starts
     * empty in a new process.
     */
    private var addressLiveData = CustomMutableLiveData<MyAddress>()


    /**
     * Returns silently without permission, so callers get no error and observers simply receive
     * nothing.
     */
    fun requestLocationUpdate() {
        KLog.i("LocationProvider222", "requestLocationUpdate")

        if (!hasLocationPermission()) {
            return
        }

        addLocationListener()
    }

    /**
     * Registers this object as the live value's callback on every call, because onInactive clears
     * it. A new location request starts only when there is no address yet or its city is empty;
     * otherwise the observer just gets the value already held.
     */
    fun observeAddress(owner: LifecycleOwner, observer: Observer<MyAddress>) {
        addressLiveData.observe(owner, observer)
        addressLiveData.setCallback(this)
        if(addressLiveData.value == null || addressLiveData.value?.city == ""){
            requestLocationUpdate()
        }
    }

    /**
     * 判断定位权限是否被永久拒绝
     */
    fun isPermissionPermanentlyDenied(): Boolean {
        // With no top activity the answer is false. Each flag is true when no rationale should be
        // shown for that permission, and either flag being true makes the result true.
        val act = BasicConfig.getTopActivity() ?: return false
        val fineLocation = !ActivityCompat.shouldShowRequestPermissionRationale(
            act,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocation = !ActivityCompat.shouldShowRequestPermissionRationale(
            act,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return fineLocation || coarseLocation
    }

    private fun removeLocationUpdate() {
        KLog.i("LocationProvider222", "removeLocationUpdate()")

        // One call unregisters the listener from both providers, since the same object was passed
        // for each.
        locationManager?.removeUpdates(this)
        locationManager = null
    }

    fun getCachedAddress(): MyAddress? {
        KLog.i("LocationProvider222", "getCachedAddress() ${addressLiveData.value}")
        // Falls back to the JSON that onLocationChanged stored under CACHE_LOCATION_OBJ, so an
        // address from an earlier run can be returned before any new fix; the result is null when
        // neither exists.
        return addressLiveData.value ?: JsonUtil.fromJson(PrefManager.getPreference()?.getString("CACHE_LOCATION_OBJ"), MyAddress::class.java)
    }

    /**
     * Reached through the callback set in observeAddress; it stops location updates and detaches
     * itself, so observeAddress must run again to restart both.
     */
    override fun onInactive() {
        KLog.i("LocationProvider222", "onInactive()")
        removeLocationUpdate()
        addressLiveData.setCallback(null)
    }

    override fun onActive() {
        KLog.i("LocationProvider222", "onActive()")
    }

    @SuppressLint("MissingPermission")
    private fun addLocationListener() {
        // If the GPS request throws after the network request succeeded, the network registration
        // stays active and the exception is only logged.
        try {
            ensureLocationManager()
            // The same listener goes on both providers with a 100 ms minimum interval and no
            // minimum distance, so fixes keep arriving until a geocode succeeds.
            locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100L, 0.0f, this)
            locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100L, 0.0f, this)
        } catch (t: Exception) {
            KLog.e("LocationProvider222", "addLocationListener() error is: $t")
        }
    }


    private fun ensureLocationManager() {
        if (locationManager == null)
            locationManager = RuntimeInfo.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * 是否有定位权限
     */
    fun hasLocationPermission(): Boolean {
        // Reports false only when both fine and coarse permissions are denied; holding either one,
        // for example coarse alone, gives true.
        return if (ContextCompat.checkSelfPermission(
                RuntimeInfo.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                RuntimeInfo.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            KLog.i("LocationProvider222", "hasLocationPermission() location permission not enable")
            false
        } else {
            KLog.i("LocationProvider222", "hasLocationPermission() location permission enable")
            true
        }
    }

    /**
     * 是否开启定位服务
     */
    @DebugLog
    fun hasOpenGPSService(): Boolean {
        // Returns true only when both the network and GPS providers are enabled; one enabled
        // alone, or no manager, gives false.
        ensureLocationManager()
        val network = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        val gps = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        if (network && gps) return true
        else {
            KLog.i("LocationProvider222", "hasOpenGPSService() network, gps is disabled")
            return false
        }
    }

    /**
     * Each non-null fix starts its own background geocode, so several fixes that arrive before the
     * first success can each publish an address; null fixes are ignored.
     */
    override fun onLocationChanged(location: Location?) {
        if (location != null) {
            // 获取到用户位置
            // 反解析网络位置，转经纬度成城市
            Observable.create<MyAddress> {
                KLog.i(
                    "LocationProvider222",
                    "onLocationChanged() location is: $location and thread is: ${Thread.currentThread()}"
                )
                try {
                    // geocode blocks on the Geocoder lookup, which is why this work is subscribed
                    // on Schedulers.io().
                    val address = geocode(location)
                    if (address != null) {
                        it.onNext(address)
                        // Persisting happens after the address is emitted; if this throws, the
                        // catch below still reports an error.
                        PrefManager.getPreference()!!.putString("CACHE_LOCATION_OBJ",JsonUtil.toJson(address))
                    } else {
                        // An address with no locality also ends up here, because geocode returns
                        // null for it.
                        it.onError(Throwable("address is null"))
                    }
                } catch (t: Throwable) {
                    KLog.e("LocationProvider222", "onLocationChanged() getAddressFromLocation error is: ${t.message}")
                    it.onError(t)
                }
                it.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    KLog.i("LocationProvider222", "onLocationChanged() save cached address: $it")
                    // Runs on the main thread, where the live value may be assigned directly; the
                    // first success then stops all location updates.
                    addressLiveData.value = it
                    removeLocationUpdate()
                }, {
                    // Errors are only logged, so observers receive nothing and updates keep
                    // running until a later fix geocodes successfully.
                    KLog.e("LocationProvider222", "onLocationChanged() error is: ${it.message}")
                }, {

                })
        }
    }

    /**
     * Provider status and enable or disable events are only logged; they neither restart nor stop
     * updates.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        KLog.i("LocationProvider222", "onStatusChanged() provider is: $provider status is: $status")
    }

    override fun onProviderEnabled(provider: String?) {
        KLog.i("LocationProvider222", "onProviderEnabled() provider is: $provider")
    }

    override fun onProviderDisabled(provider: String?) {
        KLog.i("LocationProvider222", "onProviderDisabled() provider is: $provider")
    }

    /**
     * Asks for at most one result and uses only the first. Returns null when the list is null or
     * empty or has no locality, so an address without a city is never published.
     */
    private fun geocode(location: Location): MyAddress? {
        val addressList = Geocoder(
            RuntimeInfo.getContext(),
            Locale.getDefault()
        ).getFromLocation(location.latitude, location.longitude, 1)
        if (!addressList.isNullOrEmpty()) {
            val it = addressList[0]
            val city = it.locality
            if (city.isNullOrEmpty()) return null
            // A missing country name or province becomes an empty string, and a missing country
            // code falls back to LocationService.getDefaultCountryCode(), which returns "CN".
            return MyAddress(
                countryName = it.countryName.let { code -> if (code.isNullOrEmpty()) "" else code },
                countryCode = it.countryCode ?: LocationService.getDefaultCountryCode(),
                province = it.adminArea ?: "",
                city = it.locality,
                latitude = location.latitude,
                longitude = location.longitude
            )
        }
        return null
    }
}
