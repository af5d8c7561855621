package com.dorvarex.velsanor.schemalaunch

import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Channel attribution: the page an H5 link (or the channel tracer) asked the app to open is kept
 * until the main screen is up (handlerChannelTracer), then opened through IUriService. The invite
 * code comes with the tracer's data.
 */
@ServiceRegister(serviceInterface = IChannelService::class)
class ChannelServiceImpl : IChannelService {

    companion object {
        private const val TAG = "ChannelServiceImpl"

        /** Shared by every instance the binder builds. */
        @Volatile
        private var pendingAction: String? = null

        @Volatile
        private var tracerData: ChannelTracerData? = null

        @Volatile
        private var flavor: String = ""
    }

    override val inviteCode: String
        get() = tracerData?.data?.token ?: ""

    override fun setJumpPageFromH5(action: String) {
        KLog.i(TAG, "setJumpPageFromH5 $action")
        pendingAction = action
    }

    override fun initChannelTrace(flavor: String) {
        KLog.i(TAG, "initChannelTrace $flavor")
        ChannelServiceImpl.flavor = flavor
    }

    override fun handlerChannelTracer() {
        val action = pendingAction ?: tracerData?.data?.data?.action
        pendingAction = null
        if (action.isNullOrEmpty()) return
        KLog.i(TAG, "handlerChannelTracer $action ($flavor)")
        Axis.getService(IUriService::class.java)?.handlerUri(action)
    }
}
