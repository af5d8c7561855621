package tv.athena.feedback.api

import android.app.Application

/**
 * Feedback with the app's logs: init once, then each feedback flushes the logs and uploads them.
 */
interface IFeedbackService {
    fun init(application: Application)

    fun sendNewLogUploadFeedback(feedbackData: FeedbackData)
}
