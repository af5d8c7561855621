package tv.athena.feedback.hide.logupload

import android.graphics.Bitmap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Files of a feedback: the logs packed into one zip (newest first, up to a size limit), images
 * copied into the feedback's temp directory.
 */
object FeedbackFileHelper {

    /** Logs packed into one feedback, at most this many bytes before compression. */
    private const val MAX_LOG_BYTES = 50L * 1024 * 1024

    /** Images from this size up are scaled down before upload. */
    private const val UPLOAD_IMAGE_SCALE_LIMIT = 3L * 1024 * 1024

    @JvmStatic
    fun getUploadImageScaleLimit(): Long = UPLOAD_IMAGE_SCALE_LIMIT

    /**
     * Packs the files (newest first, until MAX_LOG_BYTES) into "<tempDir>/feedback_<time>.zip";
     * the path of the zip, or null when none of the files exists.
     */
    @JvmStatic
    fun collectLogBySize(tempDir: String, files: Array<out Any>, logDir: String?): String? {
        val existing = files.map { if (it is File) it else File(it.toString()) }
            .filter { it.isFile }
            .sortedByDescending { it.lastModified() }
        if (existing.isEmpty()) return null
        File(tempDir).mkdirs()
        val zip = File(tempDir, "feedback_${System.currentTimeMillis()}.zip")
        var total = 0L
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            for (file in existing) {
                if (total + file.length() > MAX_LOG_BYTES && total > 0) break
                total += file.length()
                val name = if (logDir != null && file.absolutePath.startsWith(logDir)) {
                    file.absolutePath.removePrefix(logDir).trimStart(File.separatorChar)
                } else {
                    file.name
                }
                out.putNextEntry(ZipEntry(name))
                FileInputStream(file).use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip.absolutePath
    }

    /** Deletes the file, or the directory with everything in it. */
    @JvmStatic
    fun deleteFiles(file: File) {
        file.deleteRecursively()
    }

    /** Writes the bitmap as "<dir>/<name>" in the format; its path, or "" when it failed. */
    @JvmStatic
    fun copyFeedBackImagePath(bitmap: Bitmap?, name: String, dir: String, format: Bitmap.CompressFormat): String {
        bitmap ?: return ""
        File(dir).mkdirs()
        val target = File(dir, name)
        return FileOutputStream(target).use { out ->
            if (bitmap.compress(format, 90, out)) target.absolutePath else ""
        }
    }
}
