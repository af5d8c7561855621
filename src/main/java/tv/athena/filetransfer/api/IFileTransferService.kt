/*
 * Defines how file transfers are downloaded, uploaded, paused, resumed and cancelled; pause,
 * continuing and cancel find the transfer by its url.
 */
package tv.athena.filetransfer.api

interface IFileTransferService {
    fun downloadFile(downloadInfo: DownloadInfo, callback: IFileTransferCallback)

    fun downloadMultipleFiles(downloadInfoList: List<DownloadInfo>, callback: IMultipleFileTransferCallback)

    fun uploadFile(uploadInfo: UploadInfo, callback: IFileTransferCallback)

    fun pause(url: String)

    fun continuing(url: String, callback: IFileTransferCallback?)

    fun cancel(url: String)
}
