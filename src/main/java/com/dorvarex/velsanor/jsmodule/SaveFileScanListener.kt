package com.dorvarex.velsanor.jsmodule

import android.media.MediaScannerConnection
import android.net.Uri
import tv.athena.klog.api.KLog

/**
 * Logs where the media scanner put a picture a web page saved.
 */
object SaveFileScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        KLog.i("UiModule", "saveImage scanned $path -> $uri")
    }
}
