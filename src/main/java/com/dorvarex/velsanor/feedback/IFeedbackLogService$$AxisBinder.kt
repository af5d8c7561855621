package com.dorvarex.velsanor.feedback

import com.dorvarex.velsanor.feedback.impl.FeedbackLogService
import tv.athena.core.axis.AxisProvider

class `IFeedbackLogService$$AxisBinder` : AxisProvider<IFeedbackLogService> {
    /**
     * Each call returns a new FeedbackLogService; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IFeedbackLogService>): IFeedbackLogService {
        return FeedbackLogService()
    }
}
