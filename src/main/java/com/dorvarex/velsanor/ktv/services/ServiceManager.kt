/*
 * Keeps a registry keyed by each service's canonical class name, so it holds at most one instance
 * per class. loadService attaches the service to KtvModule's lifecycle and stores it. The service
 * removes itself through unloadService when that lifecycle is destroyed.
 */
package com.dorvarex.velsanor.ktv.services

import android.util.ArrayMap
import com.dorvarex.velsanor.ktv.KtvModule
import tv.athena.klog.api.KLog

class ServiceManager : IServiceManager {

    /**
     * A second instance of a class already present here is ignored by loadService.
     */
    private val services = ArrayMap<String, AbsKtvComponentService>()

    companion object {
        private val TAG = "ServiceManager"
    }

    override fun <T : AbsKtvComponentService> loadService(serviceInstance: T) {
        val key = serviceInstance.javaClass.canonicalName
        if (services.containsKey(key)) {
            KLog.i(TAG, "registerService add duplicated service ${serviceInstance}")
            return
        }

        KLog.i(TAG, "loadService $serviceInstance.")
        // Attaching happens before the insert, so if KtvModule is already created, onOwnerCreate
        // fires while getService cannot yet return this service.
        serviceInstance.attach(KtvModule)
        services[key] = serviceInstance
    }

    /**
     * Matching is by class name, not by identity, so any instance of a registered class removes
     * the stored one.
     */
    override fun <T : AbsKtvComponentService> unloadService(serviceInstance: T) {
        val key = serviceInstance.javaClass.canonicalName
        if (!services.containsKey(key)) {
            KLog.i(TAG, "unloadService has no key $key.")
            return
        }

        KLog.i(TAG, "unloadService $serviceInstance.")
        services.remove(key)
    }

    /**
     * The stored instance is cast to the caller's T with no runtime check, so a wrong T fails only
     * where the result is used.
     */
    public override fun <T : AbsKtvComponentService> getService(serviceClass: Class<*>): T? {
        val key = serviceClass.canonicalName
        if (!services.containsKey(key)) {
            KLog.i(TAG, "getService get not exists service ${serviceClass}.")
            return null
        }
        return services[key] as T
    }

}
