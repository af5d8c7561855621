package com.dorvarex.velsanor

/**
 * A room api that works on the current room (room); creating and destroying it needs no work of
 * its own.
 */
abstract class RoomApi : BaseRoomApi() {

    protected val room: ServiceLocator?
        get() = defaultRoomController

    override fun onCreate() {
    }

    override fun onDestroy() {
    }
}
