/*
 * Loads an image URL as a Bitmap through Glide from a suspend function, which suspends until
 * GlideBitmapTarget resumes it. A null context or a null or empty URL returns null at once without
 * starting a request. Otherwise the result is a copy of the loaded bitmap, or null on failure or
 * clear.
 */
package com.dorvarex.velsanor.framework.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.request.RequestOptions
import tv.athena.klog.api.KLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object GlideUtils2 {

    suspend fun loadBitmapSuspend2(context: Context?, imageUrl: String?) : Bitmap? {
        return suspendCoroutine { continuation ->
            KLog.i("GlideUtilsKt", "loadBitmapSuspend() context: $context, imageUrl: $imageUrl")
            context ?: kotlin.run {
                continuation.resume(null)
                return@suspendCoroutine
            }
            if (imageUrl.isNullOrEmpty()) {
                continuation.resume(null)
                return@suspendCoroutine
            }
            // Adds no options beyond the module's defaults.
            val requestOptions =  RequestOptions()
            GlideApp.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(requestOptions)
                .into(GlideBitmapTarget(continuation))

        }
    }

}
