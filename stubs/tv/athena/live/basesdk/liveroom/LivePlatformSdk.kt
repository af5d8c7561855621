// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.liveroom

import android.app.Application
import tv.athena.util.RuntimeInfo

/** The live SDK's global settings. */
class LivePlatformSdk private constructor() {
    private var chatRoomRegion: String = ""

    fun setChatRoomRegion(region: String) {
        chatRoomRegion = region
    }

    fun getChatRoomRegion(): String = chatRoomRegion

    fun getApplication(): Application = RuntimeInfo.getContext().applicationContext as Application

    companion object {
        private val INSTANCE = LivePlatformSdk()

        @JvmStatic
        fun getInstance(): LivePlatformSdk = INSTANCE
    }
}
