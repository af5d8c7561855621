/*
 * Leak detection contract: one configuration call and a watch call per object.
 */
package com.dorvarex.velsanor.framework.util

interface ILeak {
    fun config()
    fun watch(watchedObject: Any)
}
