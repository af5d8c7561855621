/*
 * Provides IShareService through Axis: each buildAxisPoint call ignores the class argument and
 * builds a new ShareService.
 */
package tv.athena.share.api

import tv.athena.core.axis.AxisProvider
import tv.athena.share.impl.ShareService

class `IShareService$$AxisBinder` : AxisProvider<IShareService> {
    override fun buildAxisPoint(c: Class<IShareService>?): IShareService {
        return ShareService()
    }
}
