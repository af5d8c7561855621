/*
 * Loads and downsamples an image on a worker thread, saves it under fileName, and posts the saved
 * file to the main thread, or null when no bitmap was loaded or saving failed.
 */
package tv.athena.share.impl

import android.net.Uri
import java.io.File

internal class SaveBitmapTask(
    private val fileName: String,
    private val maxSize: Int,
    private val callback: (File?) -> Unit,
    private val uri: Uri
) : Runnable {
    override fun run() {
        val bitmap = ShareImageUtil.loadBitmap(uri, maxSize)
        if (bitmap != null) {
            val file = ShareImageUtil.saveBitmapToLocal(bitmap, fileName)
            ShareImageUtil.mainHandler.post {
                callback(file)
            }
        } else {
            ShareImageUtil.mainHandler.post {
                callback(null)
            }
        }
    }
}
