package com.dorvarex.velsanor

/**
 * The room service manager's name for its APIs' base class.
 */
typealias RoomApi = BaseRoomApi
