package tv.athena.service.api.u3469

/** The unicast event under the garbled names (event.UnicastMessage) that some handlers import. */
typealias u984d = tv.athena.service.api.event.UnicastMessage
