/*
 * sendFeedback switches to the IO dispatcher and rejects a missing upload url. It then builds the
 * form from the request's fields plus the optional archive, posts it with this instance's single
 * OkHttpClient and waits for the answer. An HTTP error answer, or an exception thrown while
 * building or running the call, comes back as a Failure rather than being thrown. Each outcome is
 * logged through the given IAthLog.
 */
package tv.athena.kmm.feedback.impl

import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import tv.athena.kmm.feedback.api.FeedbackRequest
import tv.athena.kmm.feedback.api.FeedbackResult
import tv.athena.kmm.feedback.api.IAthLog
import tv.athena.kmm.feedback.api.IFeedback

/**
 * Sends a feedback to its upload url as a multipart form: the request's fields, and the log archive
 * as the part "file". Success is an HTTP 2xx answer.
 */
class FeedbackImpl(private val log: IAthLog) : IFeedback {

    /**
     * Shared by every sendFeedback call of this instance; writing the body may take up to 60 s,
     * while connecting and reading get 30 s each.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * The blocking execute() below runs on the IO pool, so the calling coroutine's thread is not
     * held while the upload is in progress.
     */
    override suspend fun sendFeedback(request: FeedbackRequest): FeedbackResult = withContext(Dispatchers.IO) {
        val url = request.uploadUrl
        // A null, empty or whitespace-only url fails here, before any form is built or any
        // connection is made.
        if (url.isNullOrBlank()) {
            log.e(TAG, "sendFeedback: no upload url")
            return@withContext FeedbackResult.Failure(errorMessage = "no upload url")
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Each pair becomes one text part, in this order; osVer is the only field given a default
        // here and is sent as an empty string when null.
        listOf(
            "appId" to request.appId, "uid" to request.uid, "guid" to request.guid,
            "productVer" to request.productVer, "feedbackMsg" to request.feedbackMsg,
            "contactInfo" to request.contactInfo, "marketChannel" to request.marketChannel,
            "networkType" to request.networkType, "phoneType" to request.phoneType,
            "osVer" to (request.osVer ?: ""), "country" to request.country,
            "networkState" to request.networkState, "serviceProvider" to request.serviceProvider
        ).forEach { (name, value) -> body.addFormDataPart(name, value) }
        val file = File(request.filePath)
        // The archive is attached only when filePath is non-empty and names an existing regular
        // file; otherwise the form still posts, just without a "file" part.
        if (request.filePath.isNotEmpty() && file.isFile) {
            body.addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/zip"), file))
        }
        try {
            // Request.Builder.url throws on a malformed url, and that happens inside this try; use
            // closes the response on both branches, and the if/else value becomes the result.
            client.newCall(Request.Builder().url(url).post(body.build()).build()).execute().use { response ->
                log.i(TAG, "sendFeedback: HTTP ${response.code()}")
                // Any non-2xx status gives Failure with that code and the server's message, e.g. a
                // 500 answer gives Failure(500, message).
                if (response.isSuccessful) FeedbackResult.Success()
                else FeedbackResult.Failure(response.code(), response.message())
            }
        } catch (e: Exception) {
            // An exception from building or running the call is kept in the Failure; a null
            // exception message becomes "".
            log.e(TAG, "sendFeedback failed", e)
            FeedbackResult.Failure(errorMessage = e.message ?: "", throwable = e)
        }
    }

    private companion object {
        const val TAG = "FeedbackImpl"
    }
}
