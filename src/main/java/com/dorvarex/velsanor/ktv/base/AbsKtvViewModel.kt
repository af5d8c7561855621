/*
 * Base ViewModel that gives subclasses the KTV services and the current room through KtvModule's
 * shared state. Each helper returns null, or 0 for the room sid, when the part it needs is not
 * set.
 */
package com.dorvarex.velsanor.ktv.base

import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.ktv.IKtvRoomProxy
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.KtvRoomConfig
import com.dorvarex.velsanor.ktv.services.AbsKtvComponentService

abstract class AbsKtvViewModel<SERVICE : AbsKtvComponentService>:ViewModel() {

    @Suppress("UNCHECKED_CAST")
    protected fun<T: AbsKtvComponentService> getService(clazz:Class<T>): T? {
        // Returns null when KtvModule.getServiceManager() is not set.
        return KtvModule.getServiceManager()?.getService(clazz)
    }

    override fun onCleared() {
        super.onCleared()
    }

    protected fun getRoomContext(): KtvRoomConfig? {
        return KtvModule.roomConfig
    }

    protected fun getRoomProxy(): IKtvRoomProxy? {
        return getRoomContext()?.roomProxy
    }

    /**
     * Returns 0L when either the room config or its proxy is missing.
     */
    protected fun getCurRoomSid(): Long {
        return getRoomProxy()?.curRoomSid() ?: 0L
    }

}
