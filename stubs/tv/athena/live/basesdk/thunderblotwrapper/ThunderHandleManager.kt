// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.thunderblotwrapper

import com.thunder.livesdk.ThunderEngine

/** Process-wide engine state: the engine, its event callback and whether a preview is on. */
object ThunderHandleManager {
    var mYYLiveRtcEngine: ThunderEngine = ThunderEngine()
    var mAthLiveThunderEventCallback: AthLiveThunderEventCallback = AthLiveThunderEventCallback()
    var mIsOnPreview: Boolean = false
}
