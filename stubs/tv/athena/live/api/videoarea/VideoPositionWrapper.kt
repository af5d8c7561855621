// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.videoarea

/** Where one seat's video sits in the multi-video layout. */
data class VideoPositionWrapper(
    val pos: Int,
    val leftMargin: Int,
    val topMargin: Int,
    val width: Int,
    val height: Int
)
