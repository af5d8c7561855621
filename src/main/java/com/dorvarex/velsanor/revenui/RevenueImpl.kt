/*
 * Connects a room's lifecycle owner to the gift UI service and exposes gift and score events as
 * LiveData. The instance registers itself with SlyBus as it is built. A local send, a single or
 * multi broadcast, and a combo end all set comboHitData, so observers see the latest hit. Score
 * broadcasts are decoded into receiveScoreData. The gift panel and the guard page open on the
 * FragmentActivity found from the owner, using the view model's session id.
 */
package com.dorvarex.velsanor.revenui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.core.base.BaseViewModel
import com.dorvarex.velsanor.core.base.ViewModelHolder
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.revenue.api.gift.ChatEventConvertToInfo
import com.dorvarex.velsanor.revenue.api.gift.ComboHitEvent
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.event.GiftBroadcastEvent
import tv.athena.revenue.api.event.GiftComboFinishEvent
import tv.athena.revenue.api.event.MultiGiftBroadcastEvent
import tv.athena.service.api.event.BroadcastMessage

/**
 * The revenue api of a room: opens the gift panel for the room (to a user or to the seats) and
 * the guard page, and turns the room's gift broadcasts into combo hits and the score broadcasts
 * into the receive score for the room to show.
 */
class RevenueImpl(owner: LifecycleOwner, viewModel: BaseViewModel) : ViewModelHolder(owner, viewModel), IRevenue {

    /** The latest gift hit of the room (a send, a broadcast, or a combo that ended). */
    val comboHitData = MutableLiveData<ComboHitEvent>()

    /** The latest receive-score update of the room. */
    val receiveScoreData = MutableLiveData<FindYouMission.UserRoomReceiveScoreBroadcast>()

    /**
     * This value is passed to showGift as the channel id. It starts at 2028 and can be changed
     * before the panel is opened.
     */
    var giftChannelId = GIFT_CHANNEL_ID

    init {
        SlyBus.register(this)
    }

    /**
     * Returns 0 when there is no view model or its sessionId is null.
     */
    private fun sid(): Long = viewModel?.sessionId ?: 0L

    /**
     * A Fragment gives its activity, which is null when the fragment is detached. A
     * FragmentActivity is used directly. A plain Activity has its base contexts walked in search
     * of a FragmentActivity. Any other owner gives null.
     */
    private fun activity(): FragmentActivity? {
        val o = owner
        if (o is Fragment) return o.activity
        if (o is FragmentActivity) return o
        var context: Context? = (o as? Activity)
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        return null
    }

    override fun showGiftDialog(userInfo: VelsanorUser.UserInfo?, fromSeat: Boolean, seatIndex: Int, isNearbyV2: Boolean) {
        // With no activity, nothing opens and nothing is logged.
        val activity = activity() ?: return
        KLog.i(TAG, "showGiftDialog to=${userInfo?.uid} fromSeat=$fromSeat seatIndex=$seatIndex isNearbyV2=$isNearbyV2")
        // onlyShowToUser is true exactly when a target user is given.
        Axis.getService(IGiftUIService::class.java)?.showGift(
            activity, userInfo, giftChannelId, sid(),
            onlyShowToUser = userInfo != null,
            isFromLiveRoom = true
        )
    }

    override fun toGuardPageFromRoom(userInfo: VelsanorUser.UserInfo?) {
        val activity = activity() ?: return
        // Without a user or uid, the guard page does not open.
        val uid = userInfo?.uid ?: return
        Axis.getService(IGiftUIService::class.java)?.toGuardPage(activity, uid, sid())
    }

    fun giftSendSuccess(event: ComboHitEvent) {
        // Setting value must happen on the main thread. An observer that is inactive while several
        // hits arrive receives only the last one.
        comboHitData.value = event
    }

    fun giftComboFinishInfoEvent(event: GiftComboFinishEvent) {
        val info = event.getmComboFinishInfo() ?: return
        // This path marks the converted event with isFinish = true before publishing it.
        comboHitData.value = ChatEventConvertToInfo.convertGiftFinishInfo(info).apply { isFinish = true }
    }

    fun multiGiftBroadcastInfo(event: MultiGiftBroadcastEvent) {
        val info = event.multiGiftInfo ?: return
        // A null multiGiftInfo returns without changing comboHitData.
        comboHitData.value = ChatEventConvertToInfo.convertGiftInfo(info)
    }

    fun giftBroadcastInfo(event: GiftBroadcastEvent) {
        val info = event.getmBroInfo() ?: return
        // A null broadcast info returns without changing comboHitData.
        comboHitData.value = ChatEventConvertToInfo.convertGiftInfo(info)
    }

    fun receivedRevennueBroadcast(event: BroadcastMessage) {
        // Any exception inside, such as parseFrom failing on malformed data, goes to the error
        // handler instead of leaving this method, and receiveScoreData is left unchanged.
        TryCatchUtils.tryCatch({
            // Only the findYouMission server's userRoomReceiveScoreBroadcast function is decoded.
            // Every other broadcast is ignored.
            if ("findYouMission" == event.serverName && "userRoomReceiveScoreBroadcast" == event.funcName) {
                val update = FindYouMission.UserRoomReceiveScoreBroadcast.parseFrom(event.data)
                KLog.i(TAG, "userRoomReceiveScoreBroadcast $update")
                receiveScoreData.value = update
            }
        }, RevenueImplReceivedBroadcastErrorHandler)
    }

    companion object {
        private const val TAG = "RevenueImpl"
        private const val GIFT_CHANNEL_ID = 2028
    }
}
