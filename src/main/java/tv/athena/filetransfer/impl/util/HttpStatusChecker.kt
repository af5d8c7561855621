package tv.athena.filetransfer.impl.util

object HttpStatusChecker {
    /** 2xx, including 206 for a resumed download. */
    @JvmStatic
    fun isSuccess(statusCode: Int): Boolean = statusCode in 200..299
}
