/*
 * Wraps another IFileDownloadListener so that a finished download is either forwarded unchanged or
 * first merged into a full APK. Start, progress and error events pass straight to the wrapped
 * listener. When upgradetype is 1, the downloaded file goes to YYPatchService together with the
 * source and target APK paths in the update cache directory. A one-shot BroadcastReceiver then
 * waits for the merge result, reports timing statistics and calls the wrapped listener with the
 * target APK or an error. The context is held weakly, so registering and unregistering happen only
 * while it is still reachable.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.logs.AppLogger
import com.duowan.appupdatelib.config.RetryConfig
import com.duowan.appupdatelib.config.StatReporter
import com.duowan.appupdatelib.utils.UpdateFileUtils
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.hiidostatis.api.StatisContent
import com.yy.patch.YYPatchService
import java.io.File
import java.lang.ref.WeakReference

internal class DefaultFileDownloadListener(
    context: Context,
    private val updateEntity: UpdateEntity,
    private val listener: IFileDownloadListener
) : IFileDownloadListener {

    /**
     * Held weakly so this listener does not keep the context alive; every use reads it again and
     * may get null.
     */
    private val contextRef = WeakReference(context)

    override fun onStart() {
        listener?.onStart()
    }

    override fun onProgress(progress: Long, total: Long) {
        listener?.onProgress(progress, total)
    }

    /**
     * The updateEntity parameter shadows the constructor property, so the branch choice and the
     * statistics use the entity passed with the completed file. Values other than 0 and 1 forward
     * nothing.
     */
    override fun onCompleted(file: File, updateEntity: UpdateEntity) {
        if (updateEntity.upgradetype == 0) {
            //全包升级
            listener?.onCompleted(file, updateEntity)
        } else if (updateEntity.upgradetype == 1) {
            //差分升级
            val sourceApk = UpdateFileUtils.instance.getDownloadApk(
                cacheDir = UpdatePref.instance().cacheDir,
                fileName = updateEntity.sourceApkFileName
            ).path
            // On success the wrapped listener receives this target file rather than the downloaded
            // file.
            val targetApk = UpdateFileUtils.instance.getDownloadApk(
                cacheDir = UpdatePref.instance().cacheDir,
                fileName = updateEntity.targetApkFileName
            )
            //开始差分合并计时
            val startTime = System.currentTimeMillis()
            // The merge's outcome arrives only as a broadcast, and the startTime above is captured
            // by the receiver to time it.
            YYPatchService.startPatch(contextRef.get(), sourceApk, targetApk.path, file.path)


            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // A missing result extra defaults to -1, which, like any non-zero value, is
                    // treated as a failed merge.
                    val result = intent!!.getIntExtra(YYPatchService.EXTRA_RESULT, -1)
                    if (result == 0) {
                        // Statistics failures are only logged, so the wrapped listener is still
                        // told the outcome.
                        try {
                            //合并完成计时
                            val endTime = System.currentTimeMillis()
                            val statEvent = StatisContent()
                            statEvent.put(
                                StatReporter.instance.mergeConsumeKey,
                                (endTime - startTime)
                            )
                            statEvent.put(StatReporter.instance.ruleIdKey, updateEntity.ruleId)
                            statEvent.put(StatReporter.instance.targetVerKey, updateEntity.getVer())
                            statEvent.put(
                                StatReporter.instance.upgradeTypeKey,
                                updateEntity.upgradetype
                            )
                            // stateKey 1 marks success here; the failure branch below sends 0 plus
                            // a reason instead.
                            statEvent.put(StatReporter.instance.stateKey, 1)
                            statEvent.put(
                                StatReporter.instance.stageKey,
                                RetryConfig.instance.longTimeout
                            )
                            StatReporter.instance.report(statEvent)
                        } catch (e: Exception) {
                            AppLogger.instance.e("DefaultNetworkService", e)
                        }
                        listener?.onCompleted(targetApk, updateEntity)
                    } else {
                        try {
                            //合并完成计时
                            val endTime = System.currentTimeMillis()
                            val statEvent = StatisContent()
                            statEvent.put(
                                StatReporter.instance.mergeConsumeKey,
                                (endTime - startTime)
                            )
                            statEvent.put(StatReporter.instance.ruleIdKey, updateEntity.ruleId)
                            statEvent.put(StatReporter.instance.targetVerKey, updateEntity.getVer())
                            statEvent.put(
                                StatReporter.instance.upgradeTypeKey,
                                updateEntity.upgradetype
                            )
                            statEvent.put(StatReporter.instance.stateKey, 0)
                            statEvent.put(
                                StatReporter.instance.stageKey,
                                RetryConfig.instance.longTimeout
                            )
                            statEvent.put(StatReporter.instance.reasonKey, "合并失败")
                            StatReporter.instance.report(statEvent)
                        } catch (e: Exception) {
                            AppLogger.instance.e("DefaultNetworkService", e)
                        }
                        listener.onError(Exception("差分升级合并失败"))
                    }
                    // Unregistering after the first broadcast means the receiver handles one
                    // result only, on both the success and the failure path.
                    contextRef.get()?.unregisterReceiver(this)
                }
            }
            // Listens for the YYPatchService.ACTION_PATCH_BROADCAST action, the same member used for the merge call
            // above.
            contextRef.get()?.let {
                // Registration happens after startPatch has been called, and it is skipped when
                // the weak reference has been cleared.
                it.registerReceiver(
                    receiver,
                    IntentFilter().apply { addAction(YYPatchService.ACTION_PATCH_BROADCAST) }
                )
            }
        }
    }

    override fun onError(throwable: Throwable) {
        listener?.onError(throwable)
    }
}
