/*
 * Collects everything for one feedback report into a single archive, off the calling thread. The
 * constructor fixes a logs directory under app storage and a tempDir inside it. execute then
 * empties tempDir, copies or downscales the user's images into it, dumps logcat to a file on newer
 * Android versions, and gathers the extra and log files. It hands the deduplicated list to
 * FeedbackFileHelper.collectLogBySize and passes the resulting path, which may be null, to the
 * caller's callback.
 */
package com.dorvarex.velsanor.feedback.impl.kmm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import tv.athena.core.axis.Axis
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.hide.logupload.FeedbackFileHelper
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.StorageUtils
import tv.athena.util.file.FileUtils
import tv.athena.util.image.YYImageUtils
import tv.athena.util.taskexecutor.CoroutineTask

/**
 *
 * feedback 打包压缩日志任务
 *
 *
 */
internal class LogUploadTask(feedbackData: FeedbackData) {

    var feedbackData = feedbackData
        private set

    var logDir: String
        private set

    var tempDir: String
        private set

    val tag: String = "LogUploadTask"


    init {

        // An application context is required at construction. tempDir sits inside logDir, and both
        // paths stay fixed for the task's lifetime.
        logDir =
            StorageUtils.getStorageDir(RuntimeInfo.getAppContext()!!).toString() + File.separator + "logs"
        tempDir = logDir + File.separator + "tempDir"
    }



    fun execute(block: (zipFile: String?) -> Unit) {

        KLog.info(tag, "excute")

        // The block's last expression, the zip path, is the value that then passes on to the
        // caller's callback.
        CoroutineTask {

            KLog.info(tag, "创建临时目录")
            recreateTempDir()
            val list = mutableListOf<File>()
            KLog.info(tag, "copyFeedBackImages")
            copyFeedbackImages(feedbackData.imagePaths)

            KLog.info(tag, "feedbackData.add logcat file")

            // Logcat is captured only on API 26 and above, that is, above Android 7.1 (N_MR1).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                val logcatFile = writeLogcatFile()
                list.add(logcatFile)
            }

            KLog.info(tag, "feedbackData.externPathlist")
            feedbackData.externFiles?.let {
                list.addAll(it)
            }

            KLog.info(tag, "feedbackData.customPathlist")
            // Caller-given logFiles replace the default log set; the files listed by the
            // registered ILogService are used only when logFiles is null.
            feedbackData.logFiles?.let {
                list.addAll(it)
            } ?: run {
                val zipPath = Axis.getService(ILogService::class.java)?.fileLogList()?.toList()
                list.addAll(zipPath!!)
            }

            KLog.info(tag, "collectLogBySize")
            // distinct drops files listed twice, for example a log that appears both in
            // externFiles and in the service list.
            val zipFile = FeedbackFileHelper.collectLogBySize(tempDir, list.distinct().toTypedArray(), logDir)
            zipFile

        }.then {
            block(it)
        }.start()


    }


    /**
     * Writes recent logcat output to logs/logcat.txt and returns that file even when a command
     * fails, so the caller always gets a File to add.
     */
    private fun writeLogcatFile(): File {
        val filePath = StorageUtils.getStorageDir(RuntimeInfo.getAppContext()).absolutePath

        val logFileDir = filePath + File.separator + "logs"
        val logFileName = "logcat.txt"

        val file = File(logFileDir + File.separator + logFileName)

        val fileParent = file.parentFile
        if (!fileParent.exists()) {
            file.mkdirs()
        }

        // The old file is deleted first because every write below appends; otherwise text from an
        // earlier report would stay in it.
        if (file.exists()) {
            file.delete()
        }

        try {
            //正常Log(-v:日志的格式， threadtime带毫秒级时间)
            val mString = "logcat -v threadtime -t 5000 -d *:D"
            val process = Runtime.getRuntime().exec(mString)
            val inputStreamReader = InputStreamReader(process?.inputStream)
            val bufferedReader = BufferedReader(inputStreamReader, 1024)

            var line: String? = ""
            while (line != null) {
                line = bufferedReader.readLine()
                if (line != null) {
                    file.appendText(line)
                }
                file.appendText("\n")
            }

            bufferedReader.close()
            inputStreamReader.close()
            process?.destroy()
        } catch (e: Exception) {
            Log.e(tag, "getLogcatFile: " + e.message)
            // If the main dump fails, the events section is skipped and the file is returned with
            // whatever was written so far.
            return file
        }

        try {
            // After a separator line, this appends the last 1000 lines of the events buffer.
            val mString = "logcat -b events -t 1000"
            val process = Runtime.getRuntime().exec(mString)
            val inputStreamReader = InputStreamReader(process?.inputStream)
            val bufferedReader = BufferedReader(inputStreamReader, 1024)

            file.appendText("--- --- --- --- --- events log --- --- --- --- ---\n")
            var line: String? = ""
            while (line != null) {
                line = bufferedReader.readLine()
                if (line != null) {
                    file.appendText(line)
                }
                file.appendText("\n")
            }

            bufferedReader.close()
            inputStreamReader.close()
            process?.destroy()
        } catch (e: Exception) {
            Log.e(tag, "getLogcatFile: " + e.message)
        }

        return file
    }

    /**
     * Clearing tempDir first keeps files from an earlier run out of this report.
     */
    private fun recreateTempDir() {
        val file = File(tempDir)
        if (file.exists() && file.isDirectory) {
            FeedbackFileHelper.deleteFiles(file)
        }
        file.mkdirs()
    }

    /**
     * 拷贝Feedback图片文件
     *
     * @param imagePaths 图片文件路径
     * @return 拷贝后的文件路径
     */
    private fun copyFeedbackImages(imagePaths: List<String>?): ArrayList<String>? {
        // Returns null for a null or empty list. Image i is saved in tempDir as upload_img{i}.jpg,
        // so three paths give upload_img0.jpg to upload_img2.jpg. Failed copies are left out of
        // the returned list.
        if (imagePaths?.isNotEmpty() == true) {
            val arrayListOf = ArrayList<String>(imagePaths.size)
            val size = imagePaths.size
            var i = 0
            while (i < size) {
                val feedbackImg = File(imagePaths[i])
                val strImgFileName = "upload_img$i.jpg"
                // Existing images at or above the helper's size limit are decoded, scaled by 0.5
                // through YYImageUtils and re-encoded as JPEG. Smaller or missing files take the
                // plain-copy branch.
                if (feedbackImg.exists() && (feedbackImg.length() >= FeedbackFileHelper.getUploadImageScaleLimit())) {
                    KLog.info(tag, "feedback image is larger then 3M, need scale to 0.5")
                    val scaledImage =
                        YYImageUtils.scaleBitmap(BitmapFactory.decodeFile(imagePaths[i]), 0.5f)
                    try {
                        val cacheFileName = strImgFileName
                        val imagePath = FeedbackFileHelper.copyFeedBackImagePath(
                            scaledImage,
                            cacheFileName,
                            tempDir,
                            Bitmap.CompressFormat.JPEG
                        )
                        if (!TextUtils.isEmpty(imagePath)) {
                            arrayListOf.add(imagePath)
                        }
                    } catch (ex: java.lang.Exception) {
                        // An exception while writing a scaled image skips only that image; the
                        // loop goes on to the next index.
                        KLog.error(tag, "copyFeedBackImagePath", ex)
                    }
                } else {
                    val copyImageFilePath: String =
                        tempDir + File.separator + strImgFileName
                    if (FileUtils.copyFile(imagePaths[i], copyImageFilePath)) {
                        arrayListOf.add(copyImageFilePath)
                    }
                }
                i++
            }
            return arrayListOf
        }
        return null
    }


}
