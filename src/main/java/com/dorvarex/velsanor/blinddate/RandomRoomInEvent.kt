package com.dorvarex.velsanor.blinddate

import tv.athena.core.sly.SlyMessage

/**
 * Asks for entry into a random room (the current room could not be opened).
 */
class RandomRoomInEvent : SlyMessage
