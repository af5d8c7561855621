/*
 * A supplier that accepts requests and cancellations but acts on neither, so no listener callback
 * ever fires.
 */
package com.dorvarex.velsanor.videobeauty.download.supplier

import com.dorvarex.velsanor.videobeauty.download.DownloadRequest

class NoOpDownloadSupplier : IDownloadSupplier {
    override fun enqueue(request: DownloadRequest) {
        // No-op
    }

    override fun remove(url: String) {
        // No-op
    }
}
