/*
 * Receives server broadcast events from the SlyBus and turns them into room UI actions. Events
 * come in through commonBroadcastEvent, are filtered by server, function and group id, and the
 * payload is decoded as a CommonBroadcast whose msgType selects a nested message. Decoded messages
 * go to the IPublicScreen service, to the SlyBus as a VipEntranceInfo, or into a LiveData that
 * callers watch through observeXDSHChangeData. onCreate must run before any event arrives, and
 * onDestroy stops delivery.
 */
package com.dorvarex.velsanor.commonbroadcast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorLiveplay.CommonBroadcast
import com.velsanor.proto.nano.VelsanorLiveplay.EntranceEffectMessage
import com.velsanor.proto.nano.VelsanorLiveplay.SystemMessage
import com.velsanor.proto.nano.VelsanorLiveplay.TalkMessage
import com.velsanor.proto.nano.VelsanorLiveplay.TextMsg
import com.velsanor.proto.nano.VelsanorUser.XDSHChangeMessage
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.core.base.BaseViewModel
import com.dorvarex.velsanor.core.base.ViewModelHolder
import com.dorvarex.velsanor.publicscreen.IPublicScreen
import com.dorvarex.velsanor.revenue.api.gift.VipEntranceInfo
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.BroadcastMessage
import tv.athena.util.RuntimeInfo

class CommonBroadcastImpl(owner: LifecycleOwner, viewModel: BaseViewModel) :
    ViewModelHolder(owner, viewModel), ICommonBroadcast {

    /**
     * Holds the latest XDSH change decoded from a msgType 2 broadcast in the current room;
     * observers registered with observeXDSHChangeData see each new value while their owner is
     * active.
     */
    private var xdshChangeData = MutableLiveData<XDSHChangeMessage>()

    override fun onCreate() {
        // Registration is what lets the generated binder deliver BroadcastMessage events to
        // commonBroadcastEvent.
        SlyBus.register(this)
    }

    override fun onDestroy() {
        // Must pair with onCreate so events stop reaching this object after teardown.
        SlyBus.unregister(this)
    }

    override fun observeXDSHChangeData(
        owner: LifecycleOwner,
        observer: Observer<XDSHChangeMessage>
    ) {
        xdshChangeData.observe(owner, observer)
    }

    /**
     * Called by the binder for each BroadcastMessage.
     */
    @MessageBinding
    fun commonBroadcastEvent(event: BroadcastMessage) {
        // Only the commonBroadcast event of velsanorLivePlay is handled. Every other broadcast is
        // ignored.
        if (event.serverName == "velsanorLivePlay" && event.funcName == "commonBroadcast") {
            // The broadcast's cid is matched against the current session, so an event for cid 123
            // is decoded only while sessionId is 123.
            val groupId = event.cid
            KLog.i(
                "CommonBroadcastImpl",
                "commonBroadcastEvent() groupId: ${groupId}"
            )
            // If viewModel is null, this comparison fails and only the shared-group branch can
            // still match.
            if (groupId == viewModel?.sessionId) {
                parseMessageInCurrentRoom2(event)
            } else if (groupId == 8888L) {
                // 8888 is the group shared by all rooms
                parseMessageInAllRoom2(event)
            }
        }
    }

    /**
     * In the shared group only msgType 5 is acted on; every other type is logged and dropped.
     */
    private fun parseMessageInAllRoom2(event: BroadcastMessage) {
        try {
            // Malformed bytes make parseFrom throw, which the catch below logs, and the event is
            // discarded.
            val commonBroadcast = CommonBroadcast.parseFrom(event.data)
            KLog.i(
                "CommonBroadcastImpl",
                "parseMessageInAllRoom, type:${commonBroadcast.msgType}"
            )
            if (commonBroadcast != null) {
                when (commonBroadcast.msgType) {
                    // public screen system message v2
                    5 -> {
                        val textMsg = TextMsg.parseFrom(commonBroadcast.any.value)
                        KLog.i(
                            "CommonBroadcastImpl",
                            "parseMessageInAllRoom() PUBLIC_SCREEN_SYS_MESSAGE_V2 msg: ${textMsg}"
                        )
                        val publicScreen =
                            ServiceLocator.provider().getService(IPublicScreen::class.java)
                        publicScreen?.sendBizSystemTipsV2(textMsg)
                    }
                    else -> {
                        KLog.w(
                            "CommonBroadcastImpl",
                            "parseMessageInAllRoom, else: ${commonBroadcast.msgType}"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            KLog.e(
                "CommonBroadcastImpl",
                "parse parseMessageInAllRoom error",
                e
            )
        }
    }

    /**
     * Current-room broadcasts handle msgType 4, 5, 0, 2 and 1; any other type is only logged.
     */
    private fun parseMessageInCurrentRoom2(event: BroadcastMessage) {
        try {
            val commonBroadcast = CommonBroadcast.parseFrom(event.data)
            KLog.i(
                "CommonBroadcastImpl",
                "parseMessageInCurrentRoom, type:${commonBroadcast.msgType}"
            )
            if (commonBroadcast != null) {
                when (commonBroadcast.msgType) {
                    // public screen system message
                    4 -> {
                        val systemMessage = SystemMessage.parseFrom(commonBroadcast.any.value)
                        val publicScreen =
                            ServiceLocator.provider().getService(IPublicScreen::class.java)
                        publicScreen?.sendBizSystemTips(systemMessage)
                    }
                    // public screen system message v2
                    5 -> {
                        val textMsg = TextMsg.parseFrom(commonBroadcast.any.value)
                        KLog.i(
                            "CommonBroadcastImpl",
                            "parseMessageInCurrentRoom() PUBLIC_SCREEN_SYS_MESSAGE_V2 msg: ${textMsg}"
                        )
                        val publicScreen =
                            ServiceLocator.provider().getService(IPublicScreen::class.java)
                        publicScreen?.sendBizSystemTipsV2(textMsg)
                    }
                    // entrance effect
                    0 -> {
                        KLog.i("CommonBroadcastImpl", "parseMessageInCurrentRoom ENTRANCE_EFFECT")
                        val effect = EntranceEffectMessage.parseFrom(commonBroadcast.any.value)
                        effect?.apply {
                            this.userInfo?.apply {
                                // This return exits parseMessageInCurrentRoom2 itself, so no
                                // entrance info is posted for the current user's own entry.
                                if (this.uid == AuthModelHolder.getCurrentUid()) {
                                    KLog.i(
                                        "CommonBroadcastImpl",
                                        "如果是自己的进场特效，不显示"
                                    )
                                    return
                                }
                                // Only the first entrance effect's URL is used; a null or empty
                                // list gives an empty URL.
                                val url: String = if (this.entranceEffects.isNullOrEmpty()) {
                                    ""
                                } else {
                                    this.entranceEffects?.get(0)?.effectUrl ?: ""
                                }
                                val toastStr = RuntimeInfo.sAppContext.getString(
                                    R.string.revenue_vip_coming
                                )
                                val info = VipEntranceInfo(
                                    this.uid,
                                    this.nickName, this.avatarUrl,
                                    1, url, "", toastStr
                                )
                                KLog.i(
                                    "CommonBroadcastImpl",
                                    "parseMessageInCurrentRoom showEntrance, info:" + info
                                )
                                // Posted on the SlyBus rather than called directly, so whichever
                                // subscriber handles VipEntranceInfo shows the entrance.
                                SlyBus.post(info)
                            }
                        }
                    }
                    // XDSH change message
                    2 -> {
                        // LiveData.setValue notifies active observers synchronously and must run
                        // on the main thread.
                        xdshChangeData.value = XDSHChangeMessage.parseFrom(commonBroadcast.any.value)
                    }
                    // public screen talk message
                    1 -> {
                        val talkMsg = TalkMessage.parseFrom(commonBroadcast.any.value)
                        val publicScreen =
                            ServiceLocator.provider().getService(IPublicScreen::class.java)
                        publicScreen?.sendNormalMessageToMyself(talkMsg)
                    }
                    else -> {
                        KLog.w(
                            "CommonBroadcastImpl",
                            "parseMessageInCurrentRoom, else: ${commonBroadcast.msgType}"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any decoding failure in a nested message ends up here as well, so one bad payload
            // drops just that event.
            KLog.e(
                "CommonBroadcastImpl",
                "parse parseMessageInCurrentRoom error",
                e
            )
        }
    }

    companion object

}
