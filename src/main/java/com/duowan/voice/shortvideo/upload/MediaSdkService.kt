package com.duowan.voice.shortvideo.upload

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.yy.imagepicker.image.bean.ImageItem
import tv.athena.klog.api.KLog
import java.io.File
import java.io.FileOutputStream

/**
 * The media work of an intro-video upload: the size it is sent at, the compressed copy, and its
 * cover snapshot.
 */
class MediaSdkService {

    /**
     * The upload size: the picked size scaled so its short side is at most 544 px (the 544p target
     * of the upload config), both sides even.
     */
    fun getCompressSize(width: Int, height: Int): Pair<Int, Int> {
        if (width <= 0 || height <= 0) return Pair(width, height)
        val shortSide = minOf(width, height)
        val scale = if (shortSide > TARGET_SHORT_SIDE) TARGET_SHORT_SIDE.toFloat() / shortSide else 1f
        return Pair(even(width * scale), even(height * scale))
    }

    /**
     * Writes the video to upload at out and gives its path, or null. No video transcoder is built
     * in, so only a video already within the upload size is taken, copied as it is.
     */
    fun compressVideo(
        image: ImageItem,
        out: String,
        width: Int,
        height: Int,
        config: UploadVideoConfigBean?,
        onProcess: (Float) -> Unit
    ): String? {
        val source = File(image.path)
        if (!source.exists()) {
            KLog.w(TAG, "compressVideo no file ${image.path}")
            return null
        }
        if (image.width > width || image.height > height) {
            KLog.w(TAG, "compressVideo ${image.width}x${image.height} needs transcoding to ${width}x$height, no transcoder")
            return null
        }
        return try {
            val total = source.length().coerceAtLeast(1L)
            var copied = 0L
            source.inputStream().use { input ->
                FileOutputStream(out).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                        copied += read
                        onProcess(copied.toFloat() / total)
                    }
                }
            }
            out
        } catch (e: Exception) {
            KLog.e(TAG, "compressVideo failed", e)
            File(out).delete()
            null
        }
    }

    /** Writes the video's first frame, scaled to size, as a JPEG at out and gives its path, or null. */
    fun getVideoSnapshot(path: String, out: String, size: Pair<Int, Int>, onProcess: (Float) -> Unit): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val frame = retriever.getFrameAtTime(0) ?: return null
            val scaled = if (size.first > 0 && size.second > 0) Bitmap.createScaledBitmap(frame, size.first, size.second, true) else frame
            FileOutputStream(out).use { scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            onProcess(1f)
            out
        } catch (e: Exception) {
            KLog.e(TAG, "getVideoSnapshot failed", e)
            null
        } finally {
            retriever.release()
        }
    }

    private fun even(value: Float): Int = (value.toInt() / 2) * 2

    companion object {
        private const val TAG = "MediaSdkService"
        private const val TARGET_SHORT_SIDE = 544
        private const val JPEG_QUALITY = 85
    }
}
