/*
 * Waits until a shared counter reaches the number of requested URIs, then hands the collected file
 * URIs to the callback a single time, on the main thread.
 */
package tv.athena.share.impl

import android.net.Uri
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class CheckCallback(
        private val checkCount: Ref.IntRef,
        private val uris: List<*>,
        private val callback: (ArrayList<Uri>) -> Unit,
        private val fileList: ArrayList<Uri>) : () -> Unit {
    private var notified = false
    override fun invoke() {
        checkAndNotify()
    }

    fun checkAndNotify() {
        ShareImageUtil.mainHandler.post {
            // The notified flag stops later checks from firing the callback again; with an empty
            // URI list, the first check fires at once with an empty list.
            if (!notified && checkCount.element == uris.size) {
                notified = true
                callback(fileList)
            }
        }
    }
}
