package tv.athena.filetransfer.api

/** Which queue a download waits in when five are already running. */
enum class DownloadPriority {
    HIGH,
    NORMAL,
    LOW
}
