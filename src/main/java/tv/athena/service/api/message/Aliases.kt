package tv.athena.service.api.message

/** The unicast and broadcast events under the package name some handlers import. */
typealias UnicastMessage = tv.athena.service.api.event.UnicastMessage
typealias BroadcastMessage = tv.athena.service.api.event.BroadcastMessage
