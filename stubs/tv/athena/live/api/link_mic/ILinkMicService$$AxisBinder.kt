// Stand-in for the Athena live SDK (not served): builds the link-mic service (one per process).
package tv.athena.live.api.link_mic

import tv.athena.core.axis.AxisProvider

class `ILinkMicService$$AxisBinder` : AxisProvider<ILinkMicService> {
    override fun buildAxisPoint(c: Class<ILinkMicService>): ILinkMicService = INSTANCE

    private companion object {
        val INSTANCE = LinkMicServiceStandIn()
    }
}
