/*
 * Base class for live callbacks covering line-stream, live-status and mic-info changes. All three
 * have empty bodies, so a subclass overrides only the ones it needs.
 */
package com.dorvarex.velsanor.live

import tv.athena.live.api.wath.LiveStatus
import tv.athena.live.api.wath.MicInfoV2
import tv.athena.live.api.wath.bean.LineStreamInfo

abstract class LiveCallbackAdapter {

    open fun onLineStreamChanged(errorCode: Int, liveStatus: LiveStatus, errorCodeStr: Int, lineStreamInfo: LineStreamInfo, status: Int) {}

    open fun onLiveStatusChanged(status: Int, time: Long, liveStatus: LiveStatus, errorCode1: Int) {}

    open fun onMicInfoChanged(errorCode: Int, micInfoV2: MicInfoV2) {}
}
