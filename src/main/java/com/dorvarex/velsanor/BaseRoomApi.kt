/*
 * Base for room APIs, with required create and destroy hooks and a release that does nothing
 * unless overridden.
 */
package com.dorvarex.velsanor

import kotlin.jvm.JvmField

abstract class BaseRoomApi {

    companion object{
        @JvmField
        val defaultRoomController: ServiceLocator = ServiceLocator.getInstance()
    }

    abstract fun onDestroy()

    abstract fun onCreate()

    open fun release(){

    }
}
