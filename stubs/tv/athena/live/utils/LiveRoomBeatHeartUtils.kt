// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.utils

import tv.athena.live.api.IFaceDetectCallback

/** Keeps the face-count callback the room heartbeat reads. */
object LiveRoomBeatHeartUtils {
    var faceDetectCallback: IFaceDetectCallback? = null
}
