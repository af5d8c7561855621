/*
 * Handles a live mode change pushed by room info. It stores the mode on the room-link component
 * and switches the component when the mode is 1. For non-anchors it may show a mode tip and adjust
 * their own link's mode from its media type. It ends by clearing the idle flag, so a later call
 * shows the tip unless the flag is set again in between.
 */
package com.duowan.voice.room.roomlink

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import tv.athena.klog.api.KLog

internal class LiveModeChangeAction(callbacks: RoomInfoCallbacks) : Function1<Int, Unit> {
    private val callbacks: RoomInfoCallbacks = callbacks

    override fun invoke(liveMode: Int) {
        callbacks.roomLink.setLiveMode(liveMode)
        KLog.i(RoomLinkComponentImpl.TAG, "switch to mode = ${callbacks.roomLink.getLiveMode()}")
        // Checks read the mode back from the component rather than using the parameter.
        if (callbacks.roomLink.getLiveMode() == 1) {
            callbacks.roomLink.switchLiveMode(callbacks.roomLink.getLiveMode())
        }
        val anchor: Boolean = callbacks.roomLink.isAnchor()
        val notAnchor: Boolean = anchor.not()
        if (notAnchor) {
            val idle: Boolean = RoomLinkComponentImpl.getIsIdle(callbacks.roomLink)
            val showToast: Boolean = idle.not()
            if (showToast) {
                // Mode 2 gets the interactive-mode tip. Any other mode, including 1, gets the
                // online-mode tip.
                ToastUtil.showToastRes(
                    if (callbacks.roomLink.getLiveMode() == 2) R.string.text_tips_change_mode_interactive_mode else R.string.text_tips_change_mode_online_mode
                )
            }
            if (callbacks.roomLink.getLiveMode() == 1) {
                val userMicInfo: LpfLiveroomtemplateV2.LiveInterconnectStreamInfo? = callbacks.roomLink.getOwnMicInfo()
                userMicInfo?.let { micInfo ->
                    val firstMediaTypes: Array<Int> = arrayOf<Int>(0, 2)
                    val inFirstTypes: Boolean = firstMediaTypes.contains(micInfo.mediaType)
                    val secondMediaTypes: Array<Int> = arrayOf<Int>(0, 1)
                    val inSecondTypes: Boolean = secondMediaTypes.contains(micInfo.mediaType)
                    // mediaType 2 is only in the first set, so it leads to mode 3. mediaType 0 is
                    // in both sets and leads to mode 1. mediaType 1 or any other value changes
                    // nothing.
                    val toModeThree: Boolean = inFirstTypes && !inSecondTypes
                    if (toModeThree) {
                        KLog.i(RoomLinkComponentImpl.TAG, "live mode change to 3")
                        callbacks.roomLink.changeLiveMode(3)
                    } else {
                        val toModeOne: Boolean = inFirstTypes && inSecondTypes
                        if (toModeOne) {
                            KLog.i(RoomLinkComponentImpl.TAG, "live mode change to 1")
                            callbacks.roomLink.changeLiveMode(1)
                        }
                    }
                }
            }
        }
        RoomLinkComponentImpl.setIdle(callbacks.roomLink, false)
    }
}
