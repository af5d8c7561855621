package tv.athena.service.api.broadcast

/** The broadcast event under the package name some handlers import. */
typealias BroadcastMessage = tv.athena.service.api.event.BroadcastMessage
