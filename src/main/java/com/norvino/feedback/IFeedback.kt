package com.norvino.feedback

import com.dorvarex.velsanor.hiido.api.ReportCodeURI

/**
 * Feedback reporting entry point, provided by FeedbackProviderImpl through its AxisBinder.
 */
interface IFeedback {
    /**
     * Feedback 打点上报
     * @param reportCodeURI 上报的code
     * @param reportCode 上报内容
     */
    fun feedbackException(reportCodeURI:ReportCodeURI,reportCode:String)

    /**
     * feedback 上报
     *
     * @param feedbackReport
     */
    fun feedbackException(feedbackReport: FeedbackReport)
}
