/*
 * Gives a component the screen that hosts it, attaches or detaches other components by class, and
 * looks up room apis; apiService simply calls getRoomApi.
 */
package com.dorvarex.velsanor.lifecyclecomponent.contracts

import com.dorvarex.velsanor.core.IBaseApi

/**
 * Gives components their host, the component manager and the room's apis.
 */
interface IComponentHelper<SERVICE : IComponentContextProxy> {

    fun getContextProxy(): SERVICE

    fun getComponentMngr(): IComponentManager

    fun attachAllComponents()

    fun <T : ILifecycleComponent> attachComponent(clazz: Class<T>)

    fun <T : ILifecycleComponent> detachComponent(clazz: Class<T>)

    fun <T : IBaseApi> getRoomApi(clazz: Class<T>): T?

    fun <T : IBaseApi> apiService(clazz: Class<T>): T? = getRoomApi(clazz)
}
