package com.dorvarex.velsanor.ktv.services

/** Holds the KTV module's services, one per class. */
interface IServiceManager {
    fun <T : AbsKtvComponentService> loadService(serviceInstance: T)

    fun <T : AbsKtvComponentService> unloadService(serviceInstance: T)

    fun <T : AbsKtvComponentService> getService(serviceClass: Class<*>): T?
}
