// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.wath

import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfUser

/** Holds the room handlers a caller registers; the watch component calls them on room changes. */
class RoomInfoV2Listener {
    var liveModeChange: ((Int) -> Unit)? = null
    var liveBzTypeChange: ((Int) -> Unit)? = null
    var channelInfoChange: ((LpfLiveinfo.ChannelLiveInfo) -> Unit)? = null
    var channelCloseChange: ((Boolean) -> Unit)? = null
    var liveStatusChange: ((Int) -> Unit)? = null
    var owUserInfoChange: ((LpfUser.UserInfo) -> Unit)? = null

    fun onLiveModeChange(action: (Int) -> Unit) { liveModeChange = action }
    fun onLiveBzTypeChange(action: (Int) -> Unit) { liveBzTypeChange = action }
    fun onChannelInfoChange(action: (LpfLiveinfo.ChannelLiveInfo) -> Unit) { channelInfoChange = action }
    fun onChannelCloseChange(action: (Boolean) -> Unit) { channelCloseChange = action }
    fun onLiveStatusChange(action: (Int) -> Unit) { liveStatusChange = action }
    fun onOwUserInfoChange(action: (LpfUser.UserInfo) -> Unit) { owUserInfoChange = action }
}
