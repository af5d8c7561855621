package com.dorvarex.velsanor.framework.util

/**
 * The device mark sent in request headers; DeviceUuidUtil computes it.
 */
object UUidUtil {

    @JvmStatic
    var enabled: Boolean
        get() = DeviceUuidUtil.enabled
        set(value) {
            DeviceUuidUtil.enabled = value
        }

    @JvmStatic
    fun getMyUUID(): String = DeviceUuidUtil.getUuid()
}
