/*
 * Decodes an image from a URI on a worker thread and posts the bitmap, or null, to the main
 * thread. Web URIs are downloaded and decoded at full size. Any other URI is read through the
 * content resolver twice: the first pass reads only the bounds, and the second decodes with a
 * power-of-two sample size derived from maxSize.
 */
package tv.athena.share.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.net.URL
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

internal class DecodeBitmapTask(
    private val maxSize: Int,
    private val callback: (Bitmap?) -> Unit,
    private val uri: Uri
) : Runnable {
    override fun run() {
        if (uri.scheme == "https" || uri.scheme == "http") {
            // A connection failure, an exception or a non-200 response each end as a null stream,
            // which the else branch reports as a null bitmap.
            val inputStream = try {
                ShareImageUtil.openUrlStream(URL(uri.toString()))
            } catch (e: Exception) {
                null
            }
            if (inputStream != null) {
                // use closes the stream even if decoding throws; maxSize is not applied on this
                // path, and a null result from decodeStream is passed on unchanged.
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                KLog.i(ShareImageUtil.tag, "get bitmap success from $uri")
                ShareImageUtil.mainHandler.post {
                    callback(bitmap)
                }
            } else {
                ShareImageUtil.mainHandler.post {
                    callback(null)
                }
            }
        } else {
            var inputStream = try {
                RuntimeInfo.getContext().contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                null
            }
            // First pass: inJustDecodeBounds fills only outWidth and outHeight, and BitmapFactory
            // leaves them at -1 when the data cannot be decoded.
            val opts1 = BitmapFactory.Options()
            opts1.inJustDecodeBounds = true
            opts1.inDither = true
            opts1.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeStream(inputStream, null, opts1)
            inputStream?.close()
            if (opts1.outWidth != -1 && opts1.outHeight != -1) {
                val max = if (opts1.outHeight > opts1.outWidth) {
                    opts1.outHeight
                } else {
                    opts1.outWidth
                }
                // Integer division: a longest side of 3000 with maxSize 1000 gives be = 3.0, which
                // calculateSampleSize turns into a sample size of 2.
                var be = 1.0
                if (max > maxSize) {
                    be = (max / maxSize).toDouble()
                }
                val opts2 = BitmapFactory.Options()
                opts2.inSampleSize = ShareImageUtil.calculateSampleSize(be)
                opts2.inDither = true
                opts2.inPreferredConfig = Bitmap.Config.ARGB_8888
                // The bounds pass consumed the first stream, so a fresh stream is opened for the
                // real decode.
                inputStream = RuntimeInfo.getContext().contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream, null, opts2)
                inputStream?.close()
                ShareImageUtil.mainHandler.post {
                    callback(bitmap)
                }
            } else {
                ShareImageUtil.mainHandler.post {
                    callback(null)
                }
            }
        }
    }
}
