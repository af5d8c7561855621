/*
 * Supplies IFeedbackService to the axis provider mechanism, building a new FeedbackServiceImpl on
 * each request.
 */
package tv.athena.feedback.api

import tv.athena.core.axis.AxisProvider
import tv.athena.feedback.hide.FeedbackServiceImpl

class `IFeedbackService$$AxisBinder` : AxisProvider<IFeedbackService> {
    override fun buildAxisPoint(axisPointCls: Class<IFeedbackService>): IFeedbackService {
        return FeedbackServiceImpl()
    }
}
