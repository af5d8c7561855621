package com.dorvarex.velsanor.components.contracts

import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentContextProxy

/**
 * The room screen as its components see it.
 */
interface IRoomContextProxy : IComponentContextProxy {

    /**
     * The seat index the user sits on, -1 when none.
     */
    fun getSeatPos(uid: Long): Int
}
