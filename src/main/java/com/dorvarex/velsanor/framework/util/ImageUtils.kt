/*
 * Writes bitmaps as JPEG files at quality 80 and makes scaled video thumbnails. A bitmap goes
 * either into a public Pictures subfolder, which is then handed to the media scanner, or into a
 * cache folder where the file name is the key. Both save methods return the file's absolute path,
 * or an empty string for a null bitmap or an IOException.
 */
package com.dorvarex.velsanor.framework.util

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Environment
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 图片工具类
 */
object ImageUtils {
    private const val TAG = "ImageUtils"

    /**
     * 保存bitmap到相册目录，返回文件的绝对路径
     */
    fun saveBitmapToGallery(bitmap: Bitmap?): String {
        if (bitmap == null) {
            return ""
        }

        // 首先保存图片
        val sdcardPath =
            (Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES
                    + File.separator + "velsanor")
        val file = File(sdcardPath)
        // mkdir creates only the last folder level. If it fails, opening the stream throws
        // FileNotFoundException, which is an IOException, so the method returns an empty string.
        if (!file.exists()) {
            file.mkdir()
        }
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond get the same name.
        val result = "${System.currentTimeMillis()}.jpg"
        val fileSave = File(file, result)
        try {
            FileOutputStream(fileSave).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)

                fos.flush()
            }
            // The scan lets the gallery index the new file. Its listener does nothing, so the
            // method returns the path without waiting for the scan to finish.
            MediaScannerConnection.scanFile(
                RuntimeInfo.App(),
                arrayOf(fileSave.absolutePath),
                arrayOf("image/jpeg", "image/png"),
                object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {}
                })


        } catch (e: IOException) {
            KLog.error(TAG, "save image to sdcard error = $e")
            e.printStackTrace()
            return ""
        }

        return fileSave.absolutePath

    }

    fun cacheBitmap(bitmap: Bitmap?, fileName: String): String {
        if (bitmap == null) {
            return ""
        }

        // 首先保存图片
        val cacheFile = File(RuntimeInfo.App().externalCacheDir, "imageCache")
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        val file = File(cacheFile, fileName)
        // An existing file is returned without being rewritten, so calling again with the same
        // name keeps the first image even if the bitmap differs.
        if (file.exists()) {
            return file.absolutePath
        }
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            // A failed write is not logged here, unlike in saveBitmapToGallery, and the caller
            // only sees the empty string.
            return ""
        }


        return file.absolutePath

    }

    /**
     * 获得视频缩略图
     */
    fun getVideoThumbnail(videoPath: String, width: Int, height: Int, kind: Int): Bitmap? {
        // This is null when no frame can be taken from the video, and the null is then returned
        // unchanged.
        var bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind)
        // Scaling happens only when both target sizes are positive. OPTIONS_RECYCLE_INPUT recycles
        // the full-size frame, so only the scaled bitmap stays usable.
        if (bitmap != null && width > 0 && height > 0) {
            bitmap =
                ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        }
        return bitmap
    }
}
