/*
 * Supplies IFeedback instances by returning a new FeedbackProviderImpl from each buildAxisPoint
 * call.
 */
package com.norvino.feedback

import tv.athena.core.axis.AxisProvider

class `IFeedback$$AxisBinder` : AxisProvider<IFeedback> {
    override fun buildAxisPoint(clz: Class<IFeedback>): IFeedback {
        return FeedbackProviderImpl()
    }
}
