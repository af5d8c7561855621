package tv.athena.feedback.hide.logupload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dorvarex.velsanor.feedback.impl.kmm.submitFeedback
import tv.athena.feedback.api.FeedbackData

/**
 * Packs the logs of a feedback and sends it (submitFeedback), then tells the feedback's listener.
 */
internal class LogUploadTask(private val feedbackData: FeedbackData) {

    fun execute() {
        GlobalScope.launch {
            val failReason = submitFeedback(feedbackData)
            val listener = feedbackData.listener ?: return@launch
            // The listener is told on the main thread, as the feedback pages show toasts from it.
            withContext(Dispatchers.Main) {
                if (failReason == null) listener.onComplete() else listener.onFailure(failReason)
            }
        }
    }
}
