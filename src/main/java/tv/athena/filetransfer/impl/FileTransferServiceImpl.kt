/*
 * Forwards file transfer requests to ClientMessageManager: each operation packs its arguments into
 * a Bundle and sends it with an integer message code. init binds that manager and unInit unbinds
 * it. Transfers are keyed by URL. A callback is registered for the URL before a download or upload
 * message is sent, and a failed registration is reported to the caller as a duplicate task, with
 * nothing sent. Multi-file downloads wrap each URL's callback so that all results funnel into one
 * MultipleFileTransferTracker.
 */
package tv.athena.filetransfer.impl

import android.os.Bundle
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.AxisLifecycle
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.filetransfer.api.IMultipleFileTransferCallback
import tv.athena.filetransfer.api.TransferErrorCodes
import tv.athena.filetransfer.api.UploadInfo
import tv.athena.filetransfer.impl.multiple.MultipleFileTransferTracker
import tv.athena.filetransfer.impl.util.ClientMessageManager
import tv.athena.klog.api.KLog

/**
 * Registered as the implementation of IFileTransferService through the ServiceRegister annotation.
 */
@ServiceRegister(IFileTransferService::class)
class FileTransferServiceImpl : AxisLifecycle, IFileTransferService {

    companion object {
        /**
         * One log tag is shared by every message here, upload logging included.
         */
        private const val TAG = "DownloadService"
    }

    override fun init() {
        KLog.info(TAG, "--------------------FileTransferService init --------------")
        ClientMessageManager.bind()
    }

    override fun unInit() {
        ClientMessageManager.unbind()
    }

    override fun continuing(
        url: String,
        callback: IFileTransferCallback?
    ) {
        // With a null callback no update call is made, so ClientMessageManager is not asked to
        // change the callback it holds for this URL.
        callback?.apply {
            ClientMessageManager.updateCallback(url, this)
        }
        val bundle = Bundle()
        // The same code goes into the "status" field and is passed as the message code.
        // continuing, cancel and pause send the same payload apart from that code.
        bundle.putInt("status", 1008)
        bundle.putString("url", url)
        ClientMessageManager.sendMessage(bundle, 1008)

    }


    override fun cancel(
       url: String
    ) {
        // cancel and pause register no callback and send only the URL.
        val bundle = Bundle()
        bundle.putInt("status", 1004)
        bundle.putString("url", url)
        ClientMessageManager.sendMessage(bundle, 1004)
    }

    override fun pause(
         url: String
    ) {
        val bundle = Bundle()
        bundle.putInt("status", 1003)
        bundle.putString("url", url)
        ClientMessageManager.sendMessage(bundle, 1003)
    }
    override fun downloadFile(downloadInfo: DownloadInfo, callback: IFileTransferCallback) {
        // If registerCallback returns false, the request counts as a duplicate. The callback gets
        // onFailure with the duplicate-task code, and no message is sent.
        if (ClientMessageManager.registerCallback(downloadInfo.url, callback)) {
            val bundle = Bundle()
            bundle.putParcelable("download_info", downloadInfo)
            ClientMessageManager.sendMessage(bundle, 2001)
        } else {
            callback.onFailure(TransferErrorCodes.duplicateTaskCode(), "任务以存在队列中，请勿重复执行任务。")
            KLog.warn(TAG, "任务以存在队列中，请耐心等候。")
        }
    }

    override fun uploadFile(uploadInfo: UploadInfo, callback: IFileTransferCallback) {
        KLog.debug(TAG, "接收上传任务")
        if (ClientMessageManager.registerCallback(uploadInfo.url, callback)) {
            val bundle = Bundle()
            bundle.putParcelable("upload_info", uploadInfo)
            ClientMessageManager.sendMessage(bundle, 2002)
        } else {
            callback.onFailure(TransferErrorCodes.duplicateTaskCode(), "任务以存在队列中，请勿重复执行任务。")
            KLog.warn(TAG, "任务以存在队列中，请耐心等候。")
        }
    }

    override fun downloadMultipleFiles(downloadInfoList: List<DownloadInfo>, callback: IMultipleFileTransferCallback) {
        // The tracker is built from the whole list, including URLs later rejected as duplicates.
        // Those rejected URLs are reported to the caller through onSingleFail and never reach the
        // tracker.
        val tracker = MultipleFileTransferTracker(downloadInfoList, callback)
        for (downloadInfo in downloadInfoList) {
            // Each URL gets its own adapter that forwards completion, failure and progress to the
            // tracker, tagged with that URL. Pause and cancel events are dropped.
            if (ClientMessageManager.registerCallback(downloadInfo.url, object : IFileTransferCallback {
                    override fun onComplete(jsonString: String) {
                        tracker.onSingleComplete(downloadInfo.url, jsonString)
                    }

                    override fun onFailure(code: Int, errorInfo: String) {
                        tracker.onSingleFailure(downloadInfo.url, code, errorInfo)
                    }

                    override fun onProgressChange(progress: Int) {
                        tracker.onSingleProgress(downloadInfo.url, progress)
                    }
                    override fun onPaused(){}
                    override fun onCanceled(){}
                })) {
                val bundle = Bundle()
                bundle.putParcelable("download_info", downloadInfo)
                ClientMessageManager.sendMessage(bundle, 2001)
            } else {
                // For example, given URLs a, b and c where b is already registered, messages are
                // sent for a and c, and b is reported here with the duplicate-task code.
                callback.onSingleFail(downloadInfo.url, TransferErrorCodes.duplicateTaskCode(), "任务以存在队列中，请勿重复执行任务。")
                KLog.warn(TAG, "任务以存在队列中，请耐心等候。")
            }
        }
    }

}
