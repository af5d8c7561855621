/*
 * Acts as a default download listener that logs progress and, once a file finishes downloading,
 * passes it with its update entity to ApkInstaller for verification and installation. Start and
 * error events are ignored, and the install callback's beforeInstall hook does nothing.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.IUpdateHelper
import com.duowan.appupdatelib.logs.AppLogger
import com.duowan.appupdatelib.utils.ApkInstaller
import java.io.File

internal class DefaultFileDownloadListener2 : IFileDownloadListener {


    override fun onStart() {
    }

    override fun onProgress(progress: Long, total: Long) {
        AppLogger.instance.d(TAG, "progress = $progress, total = $total ")
    }

    override fun onCompleted(file: File, updateEntity: UpdateEntity) {
        ApkInstaller.instance.verifyAndInstall(updateEntity, file, object : IUpdateHelper.InstallCallback {
            override fun beforeInstall() {

            }
        })
    }

    override fun onError(throwable: Throwable) {

    }


    companion object {
        private const val TAG = "DefaultDownloadListener"
    }

}
