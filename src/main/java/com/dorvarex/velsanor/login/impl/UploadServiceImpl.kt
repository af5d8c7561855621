/*
 * Uploads a local file through UploadUtil and reports the remote URL to an IDataCallback. After a
 * successful upload the local file is deleted only when isDeleteLocal is true. After a failed
 * upload it is deleted whatever isDeleteLocal holds.
 */
package com.dorvarex.velsanor.login.impl

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.login.IUploadService
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog
import tv.athena.util.file.FileUtils

@ServiceRegister(serviceInterface = IUploadService::class)
class UploadServiceImpl : IUploadService {
    override fun uploadFile(
        fileUrl: String,
        designPath: String?,
        designFileName: String?,
        callback: IDataCallback<String>,
        isDeleteLocal: Boolean?
    ) {
        UploadUtil.getInstance()
            .upload(fileUrl, designPath, designFileName, object : UploadUtil.UploadCallBack {
                override fun onSuccess(remoteUrl: String?) {
                    // A null isDeleteLocal counts as false.
                    isDeleteLocal?.let {
                        if (it) {
                            FileUtils.deleteFile(fileUrl)
                        }
                    }
                    // A success without a URL is reported as failure code -2 with an empty
                    // message, the same as onFail.
                    if (remoteUrl == null) {
                        callback.onDataNotAvailable(-2, "")
                    } else {
                        callback.onDataLoaded(remoteUrl)
                    }
                }

                override fun onFail() {
                    FileUtils.deleteFile(fileUrl)
                    callback.onDataNotAvailable(-2, "")
                    KLog.info("UploadService", "uploadVoiceRoomProfile onError")
                }
            })
    }

    companion object
}
