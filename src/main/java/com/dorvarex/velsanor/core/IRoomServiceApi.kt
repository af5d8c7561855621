package com.dorvarex.velsanor.core

/**
 * Marks an interface as an API of the room service manager (RoomServiceManager.getApi).
 */
interface IRoomServiceApi
