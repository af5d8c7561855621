/*
 * Gathers app log files into one compressed archive for upload, limited by a configured size
 * budget. collectLogBySize drives the flow. fillAppLogs2 sorts the given files and keeps those
 * that fit the budget, and a free-space check on external storage can abort the run. Compressed
 * inputs are then extracted into tempDir and deleted, while plain and extracted files are
 * collected with name clashes settled by renaming. LogCompress packs the collected files into
 * logPath, and the temp directory and every packed input are deleted only after a non-empty
 * archive path comes back; any abort returns null.
 */
package com.dorvarex.velsanor.feedback.impl

import android.os.Environment
import android.os.StatFs
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern
import tv.athena.klog.api.KLog

/**
 * 自定义的日志上传裁剪逻辑
 */
object CustomLogUploadUtil {

    private const val MAX_UPLOAD_SIZE = 3145728

    private const val TAG = "CustomLogUploadUtil"

    /**
     * 获取剩余空间大小
     */
    private fun getSdFreeSize(): Long {
        val sdRoot = Environment.getExternalStorageDirectory()
        // Multiplies available blocks by block size after widening both to Long, so 1000 blocks of
        // 4096 bytes give 4,096,000. Any Throwable yields 0, which makes collectLogBySize abort
        // because 0 never exceeds the budget.
        try {
            val stat = StatFs(sdRoot.path)
            val blockSize = stat.blockSize.toLong()
            val availableBlocks = stat.availableBlocks.toLong()
            return availableBlocks * blockSize
        } catch (e: Throwable) {
            KLog.e(TAG, "sdFreeSize error ", e)
        }

        return 0
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving the
     * remaining entries in place. A directory whose listing comes back null also returns false
     * without being deleted.
     */
    fun deleteRecursively(fileOrDirectory: File): Boolean {
        if (fileOrDirectory.isDirectory) {
            val files = fileOrDirectory.list() ?: return false
            for (i in 0 until files.size) {
                val delFile = File(fileOrDirectory, files[i])
                if (!deleteRecursively(delFile)) {
                    return false
                }
            }
        }
        return fileOrDirectory.delete()

    }

    /**
     * Returns the archive path from LogCompress, or null when there are no logs, free space is too
     * low, nothing is left to pack or compression fails.
     */
    fun collectLogBySize(tempDir: String, logFiles: Array<out File>?, logPath: String): String? {
        KLog.i(TAG, "collectLogBySize ${AppConfigV2.getInt(AppConfigKey.LOG_COMPRESS_SIZE)}")
        KLog.i(TAG, "collectLogBySize maxSize ${tv.athena.klog.api.LogService.instance.cacheMaxSize}")
        val srcLogFiles = ArrayList<File>()
        if (!fillAppLogs2(srcLogFiles, logFiles)) {
            KLog.e(TAG, "collectLogBySize !fillAppLogs(appLogFiles, logUploadTask)", null)
            return null
        }

        val sdFreeSize = getSdFreeSize()
        // The config value is in megabytes, so 50 becomes 52,428,800 bytes, and free space at or
        // below that stops the run.
        if (sdFreeSize <= AppConfigV2.getInt(AppConfigKey.LOG_COMPRESS_SIZE) * 1024 * 1024) {
            KLog.e(
                TAG,
                "collectLogBySize getSDFreeSize = $sdFreeSize <= ${AppConfigV2.getInt(AppConfigKey.LOG_COMPRESS_SIZE) * 1024 * 1024}",
                null
            )
            return null
        }

        val waitCompressFiles = ArrayList<File>()

        //解压缩并摊平成 txt 或者 log 文件
        if (srcLogFiles.isNotEmpty()) {
            KLog.i(TAG, "srcLogFiles all size" + srcLogFiles.sumOf { it.length() } / 1024.0 / 1024.0)
            for (srcCompressFile in srcLogFiles) {
                KLog.i(TAG, "srcLogFiles $srcCompressFile size" + srcCompressFile.length() / 1024)
                val fileName = srcCompressFile.name
                if (isCompressedFile(fileName)) {
                    try {
                        // An archive under 200 bytes is deleted without being extracted and is
                        // left out of the upload.
                        if (srcCompressFile.length() < 200) {
                            KLog.i(TAG, "collectLogBySize decompress length < 200" + srcCompressFile.absolutePath)
                            srcCompressFile.delete()
                            continue;
                        }
                        KLog.i(TAG, "collectLogBySize decompress file" + srcCompressFile.absolutePath)
                        // Extracts into tempDir first and deletes the source archive only
                        // afterwards. If extraction throws, the archive is kept and the loop moves
                        // on.
                        tv.athena.feedback.hide.logupload.logcompress.LogCompress.getInstance().decompress(srcCompressFile, tempDir)
                        tv.athena.util.file.FileUtils.deleteFile(srcCompressFile.absolutePath)
                    } catch (e: Exception) {
                        KLog.e(TAG, "collectLogBySize ", e)
                    }
                } else {
                    // A plain file whose name is already queued is skipped, so the first one in
                    // sorted order wins.
                    if (!isDuplicationFile(waitCompressFiles, srcCompressFile)) {
                        waitCompressFiles.add(srcCompressFile)
                    }
                }
            }
        }

        //imCore的直接加进来
        val tempDirFile = File(tempDir)
        // listFiles gives null when tempDir is missing or not a directory, and the extracted-file
        // step is then skipped.
        val tempFiles = tempDirFile.listFiles()
        if (tempFiles != null) {
            for (tempFile in tempFiles) {
                KLog.i(TAG, "collectLogBySize tempFiles " + tempFile.absolutePath)
                if (!isDuplicationFile(waitCompressFiles, tempFile)) {
                    waitCompressFiles.add(tempFile)
                } else {
                    // The suffix is appended to the full name in the same directory, so "app.log"
                    // becomes "app.logfrom_zip". If that name is also taken, the file stays
                    // unqueued in tempDir.
                    var renameFile = File(tempFile.canonicalPath + "from_zip")
                    if (renameFile.exists() || isDuplicationFile(waitCompressFiles, renameFile)) {
                        KLog.e(TAG, "collectLogBySize renameFail ${renameFile.canonicalPath} exists", null)
                    } else {
                        if (tempFile.renameTo(renameFile)) {
                            waitCompressFiles.add(renameFile)
                        }
                    }
                }
            }
        }

        //压缩
        var resultFile: String? = null
        // When nothing is queued, resultFile stays null and no cleanup runs.
        if (waitCompressFiles.size > 0) {
            KLog.i(TAG, "waitCompressFiles all size" + waitCompressFiles.sumOf { it.length() } / 1024.0 / 1024.0)
            for (file in waitCompressFiles) {
                KLog.i(TAG, "waitCompressFiles $file size" + file.length() / 1024)
            }
            ensureDirExists(logPath)
            val compressFilesResult =
                tv.athena.feedback.hide.logupload.logcompress.LogCompress.getInstance().compressFiles(waitCompressFiles, 0, logPath)
            // A non-zero first value is a failure, as is an empty second value.
            if (compressFilesResult.first != 0
                || tv.athena.util.FP.empty(compressFilesResult.second)
            ) {
                KLog.e(TAG, "collectLogBySize compressFiles errorId = ${compressFilesResult.first}", null)
                return null
            }
            KLog.i(TAG, "collectLogBySize compressFiles success = ${compressFilesResult.second}")
            resultFile = compressFilesResult.second
        }


        //删除临时文件
        if (resultFile != null && resultFile.isNotEmpty()) {
            KLog.i(TAG, "collectLogBySize delete tempDirFile")
            deleteRecursively(tempDirFile)
            for (file in waitCompressFiles) {
                deleteRecursively(file)
            }
        }
        return resultFile
    }

    /**
     * Treats logPath as a directory and ignores whether mkdirs succeeds.
     */
    private fun ensureDirExists(desZipFileName: String) {
        val desZipFileDir = File(desZipFileName)
        if (!desZipFileDir.exists()) {
            desZipFileDir.mkdirs()
        }
    }

    private const val PNG_SUFFIX = ".png"
    private const val JPG_SUFFIX = ".jpg"
    private const val WEBP_SUFFIX = ".webp"

    // 空闲空间占用比例
    private const val SPACE_RATIO = 0.15f

    // 小时级日志正则
    private const val HOUR_REGEX_LOG = "[0-9]{4}_[0-9]{2}_[0-9]{2}_[0-9]{2}"

    // 分钟级日志正则
    private const val MINUTE_REGEX_LOG = "[0-9]{4}_[0-9]{2}_[0-9]{2}_[0-9]{2}_[0-9]{2}"

    // 小时级日志时间格式
    private const val HOUR_FORMAT = "yyyy_MM_dd_HH"

    // 分钟级日志时间格式
    private const val MINUTE_FORMAT = "yyyy_MM_dd_HH_mm"


    // 小时级日志的pattern
    private val HOUR_PATTERN: Pattern = Pattern.compile(HOUR_REGEX_LOG)

    // 分钟级日志的pattern
    private val MINUTE_PATTERN: Pattern = Pattern.compile(MINUTE_REGEX_LOG)

    // 分钟级匹配
    private const val MINUTE_LOG_PATH_LOG = ".*$MINUTE_REGEX_LOG.*"


    private val ANDROID_LOG_REGEX = Regex("Android_.*[0-9]{4}-[0-9]{2}-[0-9]{2}-[0-9]{2}-[0-9]{2}-[0-9]{2}.*")

    /**
     * Returns false only for a null or empty array; otherwise it returns true even when nothing
     * fits, and the caller then continues with an empty list.
     */
    private fun fillAppLogs2(
        files: MutableList<File>,
        logArray: Array<out File>?,
    ): Boolean {
        if (logArray == null || logArray.isEmpty()) {
            KLog.e(TAG, "logArray == null || logArray.size == 0", null)
            return false
        }

        // Sorts the caller's array in place, and that order decides which files claim the budget
        // first.
        logArray.sortWith(tv.athena.klog.hide.util.LogFileComparator())
        for (logFile in logArray) {
            KLog.i(TAG, "logFiles $logFile size" + logFile.length() / 1024)
        }
        KLog.i(TAG, "logFiles all size" + logArray.sumOf { it.length() } / 1024.0 / 1024.0)
        // 最大允许的日志文件空间
        var logMaxFileSize: Float =
            AppConfigV2.getInt(AppConfigKey.LOG_COMPRESS_SIZE) * 1024 * 1024.toFloat()

        // Works greedily in sorted order, and a file too large for the remaining budget is skipped
        // while later smaller ones may still fit. With a 10 MB budget and files of 6, 5 and 3 MB,
        // it takes 6, skips 5 because only 4 MB remain, and takes 3.
        for (logFile in logArray) {
            if (!logFile.exists() || logFile.isDirectory) continue
            val fileName = logFile.name
            if (isCompressedFile(fileName)) {
                if (logMaxFileSize - logFile.length() >= 0) {
                    logMaxFileSize -= logFile.length()
                    files.add(logFile)
                }
            } else { // 非压缩文件，超出剩余空间则丢弃
                if (logMaxFileSize - logFile.length() >= 0) {
                    logMaxFileSize -= logFile.length()
                    files.add(logFile)
                } else {
                    KLog.e(TAG, "fillAppLogs discard file : ${logFile.name}", null)
                }
            }
        }
        return true
    }

    /**
     * The suffix match is case-sensitive, so "LOG.ZIP" is handled as a plain file.
     */
    private fun isCompressedFile(fileName: String): Boolean {
        return fileName.endsWith(".zip") || fileName.endsWith(".7z")
    }

    /**
     * Compares bare file names, not paths, so same-named files in different directories count as
     * duplicates.
     */
    private fun isDuplicationFile(srcLogFiles: ArrayList<File>, tempFile: File): Boolean {
        val tempFileName = tempFile.name
        for (srcLogFile in srcLogFiles) {
            if (srcLogFile.name == tempFileName) {
                KLog.i(TAG, "isDuplicationFile ${tempFile.canonicalPath}  ${srcLogFile.canonicalPath}")
                return true
            }
        }
        return false
    }
}
