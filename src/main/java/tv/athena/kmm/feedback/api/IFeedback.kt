/*
 * Sends one FeedbackRequest, suspending until its FeedbackResult is ready.
 */
package tv.athena.kmm.feedback.api

interface IFeedback {
    suspend fun sendFeedback(request: FeedbackRequest): FeedbackResult
}
