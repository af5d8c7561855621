/*
 * Keeps room APIs in a map keyed by an interface each one implements, so callers fetch an API by
 * that interface class. onCreate registers the given APIs, calls onCreate on every registered one
 * and logs them. clear calls onDestroy on each and then empties the map.
 */
package com.dorvarex.velsanor

import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.core.IRoomServiceApi

import java.util.HashMap

import tv.athena.klog.api.KLog

class RoomServiceManager : IRoomServiceMngr {
    companion object {
        private const val TAG = "RoomServiceManager"
    }
    /**
     * Registering a second API under an existing key replaces the first.
     */
    private val apiMap: HashMap<Class<*>, BaseRoomApi> = HashMap()

    private fun addApis(list: List<BaseRoomApi>) {
        list.forEach {
            addApi(it)
        }
    }

    override fun <T : BaseRoomApi> onCreate(targetApis: List<T>) = with(StringBuilder()) {
        addApis(targetApis)
        append("\n")
        apiMap.forEach {
            it.value.onCreate()
            append("api ${it} onCreate \n")
        }
        KLog.info(TAG, this.toString())
    }

    override fun <T : IRoomServiceApi> getApi(apiClass: Class<T>): T? {
        // Unchecked cast; returns null when nothing is registered under exactly that interface.
        return apiMap[apiClass] as T?
    }

    override fun addApi(api: BaseRoomApi): IRoomServiceMngr {
        // The first direct interface extending IRoomServiceApi becomes the key. Failing that, the
        // superclass's first interface extending IBaseApi is used. Otherwise the API is only
        // logged and not stored.
        api.javaClass.interfaces.forEach {
            if (IRoomServiceApi::class.java.isAssignableFrom(it)) {
                apiMap[it] = api
                return this
            }
        }

        // Fall back to the interfaces implemented by the direct superclass
        api.javaClass.superclass?.interfaces?.let {
            it.forEach {
                if (IBaseApi::class.java.isAssignableFrom(it)) {
                    apiMap[it] = api
                    return this
                }
            }
        }
        KLog.info(TAG, "current api not support api = ${api}")
        return this
    }

    override fun clear() = with(StringBuilder()) {
        append("\n")
        apiMap.forEach {
            it.value.onDestroy()
            append("api ${it} onDestroy \n")
        }
        KLog.info(TAG, this.toString())
        apiMap.clear()
    }

    override fun getApis(): List<BaseRoomApi> {
        return apiMap.values.toList()
    }
}
