/*
 * Starts an APK download by binding DownloadService and, once the binder arrives, handing it the
 * entity and listener. The binder is kept so that cancelDownload can reach the running download.
 * Before the connection is made, or after a disconnect, it is null and cancel does nothing.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.IUpdateDownloader

/** Binds DownloadService and starts the download through its binder. */
internal class DefaultUpdateDownloader : IUpdateDownloader {
    private var binder: DownloadService.DownloadBinder? = null
    private var connection: ServiceConnection? = null

    override fun startDownload(updateEntity: UpdateEntity, listener: IFileDownloadListener) {
        val conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                binder = service as DownloadService.DownloadBinder
                binder?.startDownload(updateEntity, listener)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                binder = null
            }
        }
        connection = conn
        DownloadService.bind(conn)
    }

    override fun cancelDownload() {
        binder?.cancelDownload()
        // Dropping the binder makes a second cancel a no-op until a new connection sets it again.
        binder = null
    }
}
