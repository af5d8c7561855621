/*
 * The codes are exposed through static getters, so Java callers can write
 * TransferErrorCodes.networkCode() and the like.
 */
package tv.athena.filetransfer.api

/**
 * Error codes a transfer fails with.
 */
object TransferErrorCodes {
    private const val DUPLICATE_TASK = 1001
    private const val NETWORK = 1002
    private const val FILE = 1005

    @JvmStatic
    fun duplicateTaskCode(): Int = DUPLICATE_TASK

    @JvmStatic
    fun networkCode(): Int = NETWORK

    @JvmStatic
    fun fileCode(): Int = FILE
}
