package tv.athena.filetransfer.api

interface IMultipleFileTransferCallback {
    fun onSingleComplete(url: String, jsonString: String)

    fun onSingleFail(url: String, code: Int, errorInfo: String)

    /** progress of all files together, in percent. */
    fun onProgressChange(progress: Int)

    /** Every file has finished; failed holds the urls that did not download. */
    fun onComplete(failed: List<String>)
}
