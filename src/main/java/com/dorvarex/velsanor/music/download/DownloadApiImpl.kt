/*
 * Downloads music files with OkDownload into a "music" folder under the app files directory that
 * AppStorage returns, and reports each task's lifecycle to an IDownloadListener, which by default
 * posts SlyBus events. Each URL maps to one fixed file name: a hash of the URL plus the extension
 * of its last path segment. Because enqueue, pause, getTaskInfo and remove all rebuild that name,
 * they reach the same OkDownload task and breakpoint record from the URL alone. The constructor
 * configures OkDownload before any of these calls can run on this instance. Progress is a fraction
 * from 0 to 1, rounded to two decimals.
 */
package com.dorvarex.velsanor.music.download

import com.duowan.makefriends.music.connection.OkHttpConnection
import com.dorvarex.velsanor.blinddate.music.api.DownloadStatus
import com.dorvarex.velsanor.blinddate.music.api.IDownloadApi
import com.dorvarex.velsanor.blinddate.music.api.IDownloadListener
import com.dorvarex.velsanor.blinddate.music.api.TaskInfo
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import net.rentalor.appstorage.AppStorage
import net.renvetro.SLoggerFactory
import net.renvetro.file.deleteWithoutException
import tv.athena.annotation.ServiceRegister
import tv.athena.util.RuntimeInfo
import tv.athena.util.hash.HashUtils
import android.net.Uri
import java.io.File
import java.util.Locale

@ServiceRegister(serviceInterface = IDownloadApi::class)
class DownloadApiImpl : IDownloadApi {

    /**
     * filesDirPath is a getter with no backing field, so it can be read here even though it is
     * declared further down.
     */
    private val downloadDir = File(filesDirPath, "music")

    /**
     * Default listener for the two-argument enqueue; it posts every callback as a bus event.
     */
    private val listener = SlyDownloadListener()

    private val filesDirPath: String
        get() {
            val appStorage = AppStorage.singleInstance(RuntimeInfo.appContext())
            val absolutePath = appStorage.getAppFiles(null).absolutePath
            return absolutePath
        }

    /**
     * Initializers run in declaration order, so downloadDir is already set when this block
     * installs the OkHttp-backed OkDownload singleton and the logger adapter.
     */
    init {
        val ogLogger = SLoggerFactory.getLogger("DownloadApi-Ok")
        val downloadBuilder = OkDownload.Builder(RuntimeInfo.appContext())
                .connectionFactory(OkHttpConnection.OkHttpConnectionFactory())
        OkDownload.setSingletonInstance(downloadBuilder.build())
        Util.setLogger(OkDownloadLogger(ogLogger))
        DownloadDispatcher.setMaxParallelRunningCount(3)
    }

    override fun enqueue(url: String, tag: String) {
        enqueue(url, tag, listener)
    }

    /**
     * Adapts OkDownload's speed-aware callbacks to the given listener, passing the task's URL,
     * target path and String tag.
     */
    override fun enqueue(url: String, tag: String, listener: IDownloadListener) {
        logger.info("[enqueue] $url $tag")
        val ok = object : DownloadListener4WithSpeed() {

            override fun taskStart(task: DownloadTask) {
                logger.info("[taskStart] ${toInfoString(task)}")
                listener.onStart(task.url, task.file?.absolutePath, tagString(task))
            }

            override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    realCause: Exception?,
                    taskSpeed: SpeedCalculator
            ) {
                logger.info("[taskEnd] ${toInfoString(task)} $cause")
                // Only COMPLETED counts as success; every other cause, including the CANCELED that
                // pause triggers, goes to onError, and realCause may be null.
                if (cause == EndCause.COMPLETED) {
                    listener.onComplete(task.url, task.file?.absolutePath, tagString(task))
                } else {
                    logger.error("[taskEnd] ${toInfoString(task)}", realCause)
                    listener.onError(task.url, task.file?.absolutePath, tagString(task), realCause)
                }
            }

            override fun progress(task: DownloadTask, currentInfoOffset: Long, taskSpeed: SpeedCalculator) {
                val f = taskProgress(task, currentInfoOffset)
                logger.info("[progress] $f ${toInfoString(task)}")
                listener.onProgress(task.url, task.file?.absolutePath, tagString(task), f)
            }

            // These per-connection and per-block callbacks must be overridden, but only whole-task
            // progress is reported.
            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {}

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {}

            override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {}

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {}

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {}
        }
        val fileName = buildFileName(url)
        // setMinIntervalMillisCallbackProcess(500) throttles progress callbacks to at most one
        // every 500 ms.
        val task = DownloadTask.Builder(url, downloadDir)
                .setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(500)
                .build()
        task.tag = tag
        task.enqueue(ok)
    }

    /**
     * Falls back to 0 while the task has no breakpoint info yet.
     */
    private fun taskProgress(task: DownloadTask, currentInfoOffset: Long) =
            task.info?.let { percentOf(currentInfoOffset, it.totalLength) } ?: 0f

    // Rounded to two decimals; a fixed locale keeps the text parseable as a float
    private fun percentOf(a: Long, b: Long) =
            if (b == 0L) 0f else "%.2f".format(Locale.US, 1.0f * a / b).toFloat()

    /**
     * Builds a task with the same URL, directory and file name as enqueue, so OkDownload resolves
     * it to the id of the queued or running task before cancelling it.
     */
    override fun pause(url: String, tag: String) {
        val fileName = buildFileName(url)
        val task = DownloadTask.Builder(url, downloadDir)
                .setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(500)
                .build()
        task.tag = tag
        logger.info("[pause] $url $tag ${task.id}")
        task.cancel()
    }

    /**
     * Status and breakpoint come from StatusUtil's store lookups by URL, directory and file name.
     */
    override fun getTaskInfo(url: String, tag: String): TaskInfo {
        val fileName = buildFileName(url)
        val status = StatusUtil.getStatus(url, downloadDir.absolutePath, fileName)
        val downloadStatus = toDownloadStatus(status)
        val breakPointInfo = StatusUtil.getCurrentInfo(url, downloadDir.absolutePath, fileName)
        // A completed download reports exactly 1; otherwise progress is totalOffset/totalLength
        // from the stored breakpoint, or 0 with no record.
        val progress = when (downloadStatus) {
            DownloadStatus.Completed -> 1f
            else -> breakPointInfo?.let { percentOf(it.totalOffset, it.totalLength) } ?: 0f
        }
        // A completed file's path is rebuilt from the name; other states use the breakpoint's
        // file, which is null when there is no record.
        val localFile = when (downloadStatus) {
            DownloadStatus.Completed -> File(downloadDir, buildFileName(url))
            else -> breakPointInfo?.file
        }
        val task = TaskInfo(url, localFile, tag, progress, downloadStatus)
        //查找不到时，打印原因
        if (task.status == DownloadStatus.NotFound) {
            printUnknownTaskReason(url, fileName)
        }
        logger.info("[getTaskInfo] $task")
        return task
    }

    /**
     * Runs only in debuggable builds and logs the first matching diagnosis, checked in order.
     */
    private fun printUnknownTaskReason(url: String, fileName: String) {
        if (!RuntimeInfo.isDebuggable) {
            return
        }
        logger.info("[printUnknownTaskReason] url: $url, fileName: $fileName")
        val task = DownloadTask.Builder(url, downloadDir.absolutePath, fileName).build()
        val store = OkDownload.with().breakpointStore()
        val info = store.get(task.id)
        // A record that is not chunked and has no positive length is the first diagnosis.
        if (info != null && !info.isChunked && info.totalLength <= 0L) {
            logger.error("[printUnknownTaskReason] break point err, len: ${info.totalLength}")
            return
        }
        // Next, a store that keeps records only in memory, or whose file is dirty for this id, is
        // reported.
        if (store.isOnlyMemoryCache || store.isFileDirty(task.id)) {
            logger.error("[printUnknownTaskReason] store err, store: $store, isMemory: ${store.isOnlyMemoryCache}, isFileDirty: ${store.isFileDirty(task.id)}")
            return
        }
        val file = task.file
        logger.info("[printUnknownTaskReason] path: ${file?.absolutePath}, isExist: ${file?.exists()}")
    }

    /**
     * The breakpoint record is dropped when one exists; the file is deleted only when deleteFile
     * is true and it exists, in both branches.
     */
    override fun remove(url: String, tag: String, deleteFile: Boolean) {
        val fileName = buildFileName(url)
        val breakPointInfo = StatusUtil.getCurrentInfo(url, downloadDir.absolutePath, fileName)
        if (breakPointInfo != null) {
            OkDownload.with().breakpointStore().remove(breakPointInfo.id)
            val file = File(downloadDir, fileName)
            if (deleteFile && file.exists()) {
                file.deleteWithoutException()
            }
            logger.info("[remove] $url $tag ${breakPointInfo.id} $file")
        } else {
            val file = File(downloadDir, fileName)
            if (deleteFile && file.exists()) {
                file.deleteWithoutException()
            }
            logger.info("[remove] not found in store, just delete file -> $url $tag $file")
        }
    }

    fun toInfoString(task: DownloadTask) =
            "Task{${task.id},${task.url},${task.tag},${task.file}}"

    /**
     * A null or non-String tag becomes an empty string.
     */
    fun tagString(task: DownloadTask) = task.tag as? String ?: ""

    /**
     * Example: encoded path "/a/song.mp3" gives "song.mp3", so the name is hash(url) + ".mp3".
     * Without a dot there is no suffix. The hash covers the whole URL, query included, so changing
     * this function orphans earlier downloads.
     */
    fun buildFileName(url: String): String {
        val name = Uri.parse(url).encodedPath?.substringAfterLast('/') ?: ""
        val index = name.lastIndexOf(".")
        val suffix = if (index == -1) "" else ".${name.substring(index + 1)}"
        return HashUtils.hashOf(url) + suffix
    }

    /**
     * Every status not listed, such as UNKNOWN, becomes NotFound, which makes getTaskInfo print a
     * diagnosis.
     */
    fun toDownloadStatus(status: StatusUtil.Status) = when (status) {
        StatusUtil.Status.COMPLETED -> DownloadStatus.Completed
        StatusUtil.Status.PENDING, StatusUtil.Status.RUNNING -> DownloadStatus.Downloading
        StatusUtil.Status.IDLE -> DownloadStatus.Idle
        else -> DownloadStatus.NotFound
    }
}
