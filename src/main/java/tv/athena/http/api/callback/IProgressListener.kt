package tv.athena.http.api.callback

/**
 * Upload progress: bytes written so far of the whole body.
 */
interface IProgressListener {
    fun onProgressChange(bytesWritten: Long, contentLength: Long)
}
