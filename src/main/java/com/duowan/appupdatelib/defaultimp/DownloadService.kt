/*
 * Runs an update download inside an Android Service. bind() binds the service to the app context
 * and starts it on older Android versions, and the client receives a DownloadBinder.
 * startDownload() hands the UpdateEntity to that entity's INetWorkService, together with a
 * DownloadCallbackImpl that wraps the caller's listener. The callback forwards start, progress,
 * success and error to the listener and stops the service after success or error. cancelDownload()
 * silences the callback, cancels the network transfer and stops the service. A single bound flag
 * in the companion object is shared by all instances and read through checkBound().
 */
package com.duowan.appupdatelib.defaultimp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.logs.AppLogger
import com.duowan.appupdatelib.utils.ErrorReporter
import java.io.File

class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder {
        AppLogger.i(TAG, "service bind")
        bound = true
        // Each onBind call creates a new binder holding its own entity and callback.
        return DownloadBinder()
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    override fun onUnbind(intent: Intent?): Boolean {
        bound = false
        return super.onUnbind(intent)
    }


    private fun shutDown() {
        AppLogger.i(TAG, "service closed")
        bound = false
        stopSelf()
    }


    fun download(updateEntity: UpdateEntity, downloadListener: DownloadCallbackImpl) {
        // If the entity has no network service set, nothing is downloaded and the callback never
        // fires.
        updateEntity.getNetworkService()?.download(
            updateEntity,
            downloadListener
        )
    }

    inner class DownloadBinder : Binder() {
        private var entity: UpdateEntity? = null
        private var callback: DownloadCallbackImpl? = null
        fun startDownload(updateEntity: UpdateEntity, listener: IFileDownloadListener?) {
            entity = updateEntity
            callback = DownloadCallbackImpl(updateEntity, listener)
            download(entity!!, callback!!)
        }

        fun cancelDownload() {
            // The callback is silenced first so that events still arriving from the network layer
            // reach no listener.
            callback?.cancel()
            if (entity != null && entity!!.getNetworkService() != null) entity!!.getNetworkService()!!.cancelDownload()
            shutDown()
        }
    }


    /**
     * 下载监听包装类，真实监听实现
     */
    inner class DownloadCallbackImpl(
        private var updateEntity: UpdateEntity, private var listener: IFileDownloadListener?  ) :
        INetWorkService.DownloadCallback {
        /**
         * Once cancel() sets this, every callback method returns immediately.
         */
        private var cancelled = false
        override fun onStart() {
            if (cancelled) return
            if (listener != null) listener!!.onStart()
        }

        override fun onProgress(progress: Long, total: Long) {
            if (cancelled) return
            if (listener != null) listener!!.onProgress(progress, total)
        }

        override fun onSuccess(file: File) {
            if (cancelled) return
            ErrorReporter.report()
            // The listener hears about completion before the service stops.
            if (listener != null) listener!!.onCompleted(file, updateEntity)
            try {
                shutDown()
            } catch (e: Exception) {
                e.printStackTrace()
                // Makes sure the shared flag ends up false even when stopping the service throws.
                setBound(false)
            }
        }

        override fun onError(throwable: Throwable) {
            if (cancelled) return
            if (listener != null) listener!!.onError(throwable)
            try {
                shutDown()
            } catch (e: Exception) {
                e.printStackTrace()
                setBound(false)
            }
        }

        fun cancel() {
            listener = null
            cancelled = true
        }
    }

    companion object {
        private const val TAG = "DownloadService"
        private var bound = false //是否绑定

        fun setBound(isBound: Boolean) {
            bound = isBound
        }

        fun isBound(): Boolean {
            return bound
        }

        fun bind(connection: ServiceConnection) {
            val intent = Intent(
                UpdateManager.getAppContext(),
                DownloadService::class.java
            )
            // Below Android 8.0 the service is also started, so it keeps running after unbinding
            // until shutDown calls stopSelf. From 8.0 on it is only bound.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) UpdateManager.getAppContext().startService(
                intent
            ) //android 8.0启动服务的方法不一样了
            UpdateManager.getAppContext()
                .bindService(intent, connection, Context.BIND_AUTO_CREATE)
            // The flag is set as soon as the bind is requested, before the connection is actually
            // established.
            setBound(true)
        }

        fun checkBound(): Boolean {
            return isBound()
        }
    }
}
