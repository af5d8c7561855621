/*
 * Exposes the feedback service through IFeedbackService, handing init and log-upload submissions
 * to FeedbackManager.
 */
package tv.athena.feedback.hide

import android.app.Application
import tv.athena.annotation.ServiceRegister
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService
import tv.athena.klog.api.KLog

@ServiceRegister(serviceInterface = IFeedbackService::class)
class FeedbackServiceImpl : IFeedbackService {

    override fun sendNewLogUploadFeedback(feedbackData: FeedbackData) {
        // Logs a fixed version string before each submission, then starts a log flush.
        KLog.i("FeedbackService", "version: 1.2.33-acme")
        FeedbackManager.startLogFlush(feedbackData)
    }

    /**
     * 初始化反馈服务
     */
    override fun init(application: Application) {
        FeedbackManager.init(application)
    }
}
