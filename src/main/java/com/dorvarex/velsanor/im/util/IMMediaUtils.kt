/*
 * Prepares chat media for sending and computes bubble sizes for images. The three suspend
 * functions each wrap a callback upload in suspendCoroutine, and the matching UploadCallBack class
 * resumes the coroutine. A local image is downscaled before upload when it is large. A video
 * uploads a generated cover, then the video file. Audio is uploaded unchanged. A web URL returns
 * its info as is, with no upload.
 */
package com.dorvarex.velsanor.im.util

import android.graphics.Bitmap
import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ImageUtils
import com.dorvarex.velsanor.im.data.entity.AudioInfo
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import com.dorvarex.velsanor.im.data.entity.VideoInfo
import com.syroren.im._internals.utility.FileUtils
import com.syroren.im.model.chat.Message
import com.yy.mediaframework.utils.FP
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.util.common.MediaUtils
import tv.athena.util.path.PathUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object IMMediaUtils {

    /**
     * This tag is shared with the upload callback classes for their log lines.
     */
    internal const val TAG = "IMChatUtils"

    /**
     * These sizes are in dp and are converted to pixels at each use.
     */
    private const val SQUARE_SIZE = 150
    private const val LANDSCAPE_HEIGHT = 100
    private const val LANDSCAPE_MAX_WIDTH = 180
    private const val PORTRAIT_WIDTH = 90
    private const val PORTRAIT_MAX_HEIGHT = 200

    /**
     * 获取合适的图片宽高
     * @param realWidth 图片原始宽
     * @param realHeight 图片原始高
     * @return [0] 合适的宽
     *         [1] 合适的高
     */
    fun getFitImageSize(realWidth: Int, realHeight: Int): IntArray {
        // Worked example: for 400x200, height is 100dp and width is 2 x 100dp = 200dp, which is
        // capped to 180dp. For 200x600, width is 90dp and height is 270dp, which is capped to
        // 200dp.
        var width: Int
        var height: Int
        if (realWidth == realHeight) {
            width = ScreenUtil2.dpToPx(SQUARE_SIZE)
            height = ScreenUtil2.dpToPx(SQUARE_SIZE)
        } else if (realWidth > realHeight) {
            height = ScreenUtil2.dpToPx(LANDSCAPE_HEIGHT)
            // Multiplying by 1.0 makes the ratio floating point, so it is not truncated before
            // scaling. If realHeight is 0, the result is Infinity, toInt() gives Int.MAX_VALUE,
            // and the cap then applies.
            width = (realWidth * 1.0 * height / realHeight).toInt()
            if (width > ScreenUtil2.dpToPx(LANDSCAPE_MAX_WIDTH)) {
                width = ScreenUtil2.dpToPx(LANDSCAPE_MAX_WIDTH)
            }
        } else {
            width = ScreenUtil2.dpToPx(PORTRAIT_WIDTH)
            height = (realHeight * 1.0 * width / realWidth).toInt()
            if (height > ScreenUtil2.dpToPx(PORTRAIT_MAX_HEIGHT)) {
                height = ScreenUtil2.dpToPx(PORTRAIT_MAX_HEIGHT)
            }
        }
        KLog.d(TAG, "[getFitestImageSize] realWidth:$realWidth, realHeight:$realHeight, width:$width, height:$height")
        return intArrayOf(width, height)
    }

    /**
     * The caller resumes with the updated info, or with null if the upload fails.
     */
    suspend fun compressAndUploadImage(info: ImageInfo): ImageInfo? =
            suspendCoroutine { continuation ->
                if (FileUtils.isWebUrl(info.originUrl)) {
                    continuation.resume(info)
                    return@suspendCoroutine
                }
                var path = info.originUrl
                // 原图大于 2000 做压缩
                if (info.width > 2000 || info.height > 2000) {
                    // Only files whose mimeType contains "image" are compressed; others over 2000
                    // upload as they are.
                    if (info.mimeType.contains("image",false)) {
                        val ext = MediaUtils.fileExtraFromPath(info.originUrl)
                        // Only the exact extension "PNG" keeps PNG; every other value falls back
                        // to JPEG.
                        val format = when (ext) {
                            "PNG" -> Bitmap.CompressFormat.PNG
                            "JPEG" -> Bitmap.CompressFormat.JPEG
                            else -> Bitmap.CompressFormat.JPEG
                        }
                        // The compressed copy goes in the image cache, named after the source file
                        // plus its lowercased extension.
                        val compressPath = MediaCacheDirs.getImageCachePath() + File.separator + PathUtils.toFileName(info.originUrl) + "." + ext.lowercase()
                        path = ImageCompressor.compressImage(info.originUrl, compressPath, 2000, 2000, 5 * 1024, format, false)
                        // The stored size is derived from the original dimensions, not read back
                        // from the file. Example: 4000x3000 gives a scale of 0.5, so the stored
                        // size is 2000x1500.
                        val scale = 2000.0 / maxOf(info.width, info.height)
                        info.width = (info.width * scale).toInt()
                        info.height = (info.height * scale).toInt()
                    }
                }
                // The path is either the original or the compressed copy. ImageUploadCallback
                // replaces the info's URLs with the remote one.
                UploadUtil.getInstance().upload(path, "IM_Image", "", ImageUploadCallback(continuation, info))
            }

    suspend fun compressAndUploadVideo(info: VideoInfo): VideoInfo? =
            suspendCoroutine { continuation ->
                if (FileUtils.isWebUrl(info.videoUrl)) {
                    continuation.resume(info)
                    return@suspendCoroutine
                }
                // A frame is taken at the cover size and cached as a JPEG. The name combines the
                // current time and the user id, so repeated sends do not share a file.
                val compressedCover = ImageUtils.getVideoThumbnail(info.videoUrl, info.coverWidth, info.coverHeight, 1)
                val path = ImageUtils.cacheBitmap(compressedCover, "${System.currentTimeMillis()}_${AuthModelHolder.getUid()}.jpg")
                // This uploads only the cover. VideoUploadCallback uploads the video file after
                // the cover succeeds.
                UploadUtil.getInstance().upload(path, "IM_Video", "", VideoUploadCallback(continuation, info))
            }

    suspend fun compressAndUploadAudio(info: AudioInfo): AudioInfo? =
            suspendCoroutine { continuation ->
                if (FileUtils.isWebUrl(info.url)) {
                    KLog.d(TAG, "comprssAndUploadAudio isWebUrl $info")
                    continuation.resume(info)
                    return@suspendCoroutine
                }

                // Audio is sent with no compression step.
                UploadUtil.getInstance().upload(info.url, "IM_Audio", "", AudioUploadCallback(continuation, info))
            }

    fun putExtra(message: Message, key: String, value: String) {
        // A fresh map is created when the existing one is reported empty. An existing key is
        // overwritten.
        if (FP.empty(message.kvExtra)) {
            message.kvExtra = hashMapOf()
        }

        message.kvExtra[key] = value
        KLog.d(TAG, "add key:${key},value:${value}")
    }
}
