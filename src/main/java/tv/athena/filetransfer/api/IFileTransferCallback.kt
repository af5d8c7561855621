package tv.athena.filetransfer.api

interface IFileTransferCallback {
    /** jsonString: {"url": ..., "path": ...} of the finished transfer. */
    fun onComplete(jsonString: String)

    fun onFailure(code: Int, errorInfo: String)

    /** progress in percent. */
    fun onProgressChange(progress: Int)

    fun onPaused()

    fun onCanceled()
}
