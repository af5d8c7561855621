/*
 * Process-wide entry point that hands each download request to a file-transfer supplier.
 */
package com.dorvarex.velsanor.videobeauty.download

import com.dorvarex.velsanor.videobeauty.download.supplier.FileTransferDownloadSupplier
import com.dorvarex.velsanor.videobeauty.download.supplier.IDownloadSupplier

class DownloadManager private constructor() {

    companion object {

        /**
         * The single instance is created on first access under a lock, so concurrent callers share
         * the same one.
         */
        private val instanceLazy: Lazy<DownloadManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadManager() }

        val instance: DownloadManager
            get() = instanceLazy.value
    }

    private var supplier: IDownloadSupplier? = FileTransferDownloadSupplier()

    fun enqueue(request: DownloadRequest) {
        supplier!!.enqueue(request)
    }

}
