// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.wath.bean

/** The stream a seat publishes on. */
data class LineStreamInfo(
    val uid: String = "",
    val streamRoomId: String = "",
    val mediaStreamId: String = ""
)
