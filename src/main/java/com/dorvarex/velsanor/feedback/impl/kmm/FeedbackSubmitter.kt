/*
 * Sends a FeedbackData as a feedback report in two stages. First LogUploadTask gathers logs and
 * images into a zip. Then the zip path and device details are packed into a FeedbackRequest and
 * sent through FeedbackImpl. submitFeedback turns the callback-based task into a suspend call, and
 * it deletes the zip after the send whatever the response.
 */
package com.dorvarex.velsanor.feedback.impl.kmm

import android.os.Build
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.hide.country.CountryProvider
import tv.athena.klog.api.KLog
import tv.athena.kmm.feedback.api.FeedbackRequest
import tv.athena.kmm.feedback.api.FeedbackResult
import tv.athena.kmm.feedback.impl.FeedbackImpl
import tv.athena.util.ActivityUtils
import tv.athena.util.DeviceUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.file.FileUtils

/**
 * Returns null on success, CollectLogFail when no zip path came back, and UploadFail for any
 * response that is not FeedbackResult.Success.
 */
suspend fun submitFeedback(feedbackData: FeedbackData): FeedbackData.FeedbackStatusListener.FailReason? {
    return suspendCancellableCoroutine { continuation ->
        LogUploadTask(feedbackData).execute { result ->
            if (null == result) {
                continuation.resume(FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail)
                // Returning here matters because a continuation may be resumed only once, and the
                // code below resumes it again.
                return@execute
            }
            GlobalScope.launch {
                // The request is built only after collection has finished, so the network state
                // and carrier it carries are read at sending time.
                val request = feedbackData.toFeedbackBean(result)
                val response = FeedbackImpl(AthLogAdapter()).sendFeedback(request)
                KLog.info("-------", response.toString())
                FileUtils.deleteFile(result)
                val failReason = if (response is FeedbackResult.Success) {
                    null
                } else {
                    FeedbackData.FeedbackStatusListener.FailReason.UploadFail
                }
                continuation.resume(failReason)
            }
        }
    }
}

/**
 * Builds the request with the zip at path as its file and adds the model, OS release, country,
 * network state, carrier and device id, all read at call time; a null extraData becomes an empty
 * upload URL.
 */
fun FeedbackData.toFeedbackBean(path: String): FeedbackRequest {
    val phoneType = Build.MODEL
    val osVer = Build.VERSION.RELEASE
    val country = CountryProvider.getCountry()
    val networkState = ActivityUtils.getNetworkState(RuntimeInfo.getAppContext())
    val serviceProvider = ActivityUtils.getServiceProvider(RuntimeInfo.getAppContext())
    val deviceId = DeviceUtils.getInstance(RuntimeInfo.getAppContext()).getDeviceId(RuntimeInfo.getAppContext())

    return FeedbackRequest(
        appId,
        uid.toLong(),
        subType,
        deviceId,
        feedbackMsg,
        path
    )
        .setContactInfo(bizTag)
        .setMarketChannel(contactInfo)
        .setUploadUrl(extraData ?: "")
        .setOsVer(osVer)
        .setCountry(country)
        .setPhoneType(phoneType)
        .setServiceProvider(serviceProvider)
        .setNetworkState(networkState)
}
