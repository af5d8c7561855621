// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.wath

import tv.athena.live.api.wath.bean.LineStreamInfo

/** Holds the seat handlers a caller registers; the watch component calls them on seat changes. */
class MicInfoListener {
    var micInfoChange: ((Int, MicInfoV2) -> Unit)? = null
    var connectIdChange: ((Int, Long) -> Unit)? = null
    var micLiveStatusChange: ((Int, Long, LiveStatus, Int) -> Unit)? = null
    var streamChange: ((Int, LiveStatus, Int, LineStreamInfo, Int) -> Unit)? = null

    fun onMicInfoChange(action: (Int, MicInfoV2) -> Unit) {
        micInfoChange = action
    }

    fun onConnectIdChange(action: (Int, Long) -> Unit) {
        connectIdChange = action
    }

    fun onMicLiveStatusChange(action: (Int, Long, LiveStatus, Int) -> Unit) {
        micLiveStatusChange = action
    }

    fun onStreamChange(action: (Int, LiveStatus, Int, LineStreamInfo, Int) -> Unit) {
        streamChange = action
    }
}
