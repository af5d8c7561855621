/*
 * Gives empty progress and cancel callbacks, so subclasses need only implement onCompleted and
 * onFailure.
 */
package com.dorvarex.velsanor.videobeauty.download

abstract class DownloadListenerAdapter : DownloadListener {

    override fun onProgressChanged(request: DownloadRequest, progress: Int) {
        // 实现类中选择性地实现接口的回调方法
    }

    override fun onCanceled(request: DownloadRequest) {
        // 实现类中选择性地实现接口的回调方法
    }

}
