package com.dorvarex.velsanor.jsmodule

import android.media.MediaScannerConnection
import android.net.Uri
import tv.athena.klog.api.KLog

/**
 * Logs where the media scanner put an image that a page saved (JS "saveFile").
 */
internal object SaveFileScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        KLog.info("UiModule", "saveFile scanned $path -> $uri")
    }
}
