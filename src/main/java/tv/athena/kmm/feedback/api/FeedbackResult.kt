/*
 * Send outcome: Success carries no data, and Failure holds an error code, a message and an
 * optional cause.
 */
package tv.athena.kmm.feedback.api

sealed class FeedbackResult {
    class Success : FeedbackResult()

    data class Failure(
        val errorCode: Int = -1,
        val errorMessage: String = "",
        val throwable: Throwable? = null
    ) : FeedbackResult()
}
