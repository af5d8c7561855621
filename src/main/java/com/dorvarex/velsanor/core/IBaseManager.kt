package com.dorvarex.velsanor.core

/**
 * The APIs of one lifecycle owner (a room or page), by interface.
 */
interface IBaseManager {
    fun onCreate()

    fun addApi(apiClass: Class<out IBaseApi>, api: IBaseApi)

    fun <T : IBaseApi> getApi(apiClass: Class<T>): T?
}
