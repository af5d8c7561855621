/*
 * Connects a Glide bitmap load to a suspended coroutine. A loaded bitmap resumes it with a mutable
 * copy, while failure or clearing resumes it with null. The resumed flag lets only the first of
 * these callbacks resume the continuation.
 */
package com.dorvarex.velsanor.framework.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GlideBitmapTarget(private val continuation: Continuation<Bitmap?>) : CustomTarget<Bitmap>() {
    private var resumed = false

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        resumeResumeWithBitmap(resource, transition)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        resumeOnce(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        resumeOnce(null)
    }

    private fun resumeResumeWithBitmap(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The caller gets a mutable copy it can change without altering the bitmap Glide holds. If
        // copy returns null, the original is passed on.
        val result = resource.copy(resource.config, true) ?: resource
        resumeOnce(result)
    }

    private fun resumeOnce(value: Bitmap?) {
        // A Continuation may be resumed only once, so a clear that arrives after a result is
        // ignored.
        if (resumed) return
        resumed = true
        continuation.resume(value)
    }
}
