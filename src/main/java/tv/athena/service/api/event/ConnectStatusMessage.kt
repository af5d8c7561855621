package tv.athena.service.api.event

import tv.athena.service.api.ConnectStatus

/**
 * Posted by ChannelStatusNotify when the channel's status changes.
 */
class ConnectStatusMessage(val status: ConnectStatus) {
    override fun toString(): String = "ConnectStatusMessage(status=$status)"
}
