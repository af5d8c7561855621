/*
 * Downloads a file through the file transfer service obtained from Axis and reports the saved
 * file's absolute path to the caller on the main dispatcher. Only a successful completion reaches
 * the callback, while failure, progress, pause and cancel are only logged.
 */
package com.dorvarex.velsanor.txmusic.service

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.athena.core.axis.Axis
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.klog.api.KLog

object MusicRequestUtil {
    private val TAG = "MusicRequestUtil"
    private val CHARSET_NAME = "UTF-8"

    /**
     * path is the target directory and musicId the file name, and callback fires only from
     * onComplete, so a failed or cancelled download never calls back.
     */
    fun downloadVoice(url:String, path:String, musicId:String, callback: ((String)->Unit)) {
        val downloadInfo = DownloadInfo(url, path, musicId, false);
        Axis.getService(IFileTransferService::class.java)!!.downloadFile(downloadInfo, object : IFileTransferCallback {
            override fun onComplete(s: String) {
                KLog.info(TAG, "onComplete string " + s)
                // callback is dispatched through Dispatchers.Main instead of being invoked directly
                // inside onComplete.
                GlobalScope.launch(Dispatchers.Main) {
                    // The path is rebuilt from downloadInfo's filePath and fileName rather than
                    // taken from the completion string s.
                    val filepath = File(downloadInfo.filePath, downloadInfo.fileName).absolutePath
                    callback.invoke(filepath)
                }
            }

            // A failure is only logged, with the code and message the service supplies.
            override fun onFailure(errorCode: Int, errorInfo: String) {
                KLog.error(TAG, "[loadVoice] download failed:$errorCode,$errorInfo")
            }

            override fun onProgressChange(progress: Int) {
                KLog.info(TAG, "onProgressChange " + progress)
            }

            override fun onPaused() {
                KLog.info(TAG, "onPaused" )
            }

            override fun onCanceled() {
                KLog.info(TAG, "onCanceled" )
            }
        })
    }

}
