package com.dorvarex.velsanor.backend

import tv.athena.annotation.MessageBinding
import tv.athena.service.api.event.UnicastMessage

/** Keeps the last unicast it was given. */
class UnicastHandler {
    var received: UnicastMessage? = null

    @MessageBinding
    fun onUnicast(message: UnicastMessage) {
        received = message
    }
}
