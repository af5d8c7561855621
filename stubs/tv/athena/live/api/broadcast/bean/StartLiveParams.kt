// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.broadcast.bean

import tv.athena.live.api.IDataCallback

/** What a broadcaster starts a live with. */
class StartLiveParams(
    val title: String = "",
    val coverUrl: String = "",
    val extend: String = "",
    val liveBzType: Int = 0,
    val sid: String = "",
    val avMainType: Int = 0,
    val startLiveCallback: IDataCallback<Boolean>? = null
)
