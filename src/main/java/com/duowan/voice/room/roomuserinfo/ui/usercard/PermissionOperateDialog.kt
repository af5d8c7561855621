/*
 * A bottom sheet offering actions on one room user: report with a reason menu, follow or unblock,
 * mute, and kick for a chosen time span. setParams and setCallbacks must both run before the view
 * is created, because onViewCreated reads the user id, chat type and listener once to choose which
 * rows show and to attach handlers. Follow state comes from the follow service's LiveData and mute
 * state from the listener, both observed for the sheet's lifetime to keep row labels current.
 * Kicks go to kickCallback in KTV rooms and to the listener's kickUser elsewhere.
 */
package com.duowan.voice.room.roomuserinfo.ui.usercard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatRoomCommonConfig
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.profile.api.IFollowService
import com.yy.hiidostatis.defs.obj.Property
import com.yy.liveplatform.proto.nano.LpfChannel
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.callback.KickOutUserCallback
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class PermissionOperateDialog : BaseBottomSheetDialog() {
    override var TAG = "PermissionOperateDialog"

    /**
     * Zero means no user was set; updateOperateViews then returns before showing rows or attaching
     * any click handler.
     */
    private var userId: Long = 0L
    private var chatType = ChatType.LIVE_ROOM_KTV
    private var sid = 0L
    /**
     * Used only for KTV rooms; receives the user id and the ban duration after it has been
     * multiplied by 3600.
     */
    private var kickCallback: ((Long, Int) -> Unit)? = null
    private var listener: OperateListener? = null
    private var operateMenu: CommonBottomDialog? = null
    private var isVideoRoom = false

    /**
     * Returns this so it can be chained with setCallbacks before the sheet is shown.
     */
    fun setParams(uid: Long, chatType: ChatType, sid: Long, isVideoRoom: Boolean): PermissionOperateDialog {
        userId = uid
        this.chatType = chatType
        this.sid = sid
        this.isVideoRoom = isVideoRoom
        KLog.i(TAG, "uid$uid chatType$chatType sid$sid isVideoRoom$isVideoRoom")
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.voice_room_user_info_permission_panel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility and handlers are set before the observers attach, so the labels they update
        // already belong to the final layout.
        reservedHook()
        updateOperateViews()
        observeStatus()
    }

    private fun updateOperateViews() {
        if (userId == 0L) {
            return
        }
        // The current user looking at their own card gets none of the mute, follow or report rows.
        if (userId == AuthModelHolder.getUid()) {
            view?.findViewById<TextView>(R.id.operate_banned)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.operate_block)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.operate_report)?.visibility = View.GONE
        } else {
            // Read once here; a later change in admin state does not re-run this layout pass. Only
            // admins get the mute row and the kick options.
            if (listener?.getMeIsAdmin() == true) {
                view?.findViewById<TextView>(R.id.operate_banned)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.operate_block)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.operate_report)?.visibility = View.VISIBLE
                setupKickOptions()
            } else {
                view?.findViewById<TextView>(R.id.operate_banned)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.operate_block)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.operate_report)?.visibility = View.VISIBLE
            }
        }
        // The report menu is built on every layout pass but only shown from the report click. Each
        // button sends a fixed reason code, and the third depends on room type: a video room sends
        // 2, any other room sends 6.
        operateMenu = CommonBottomDialog.Builder(context)
                .addButton(getString(R.string.punish_non_act_libel)) {
                    sendPunish(0)
                }
                .addButton(getString(R.string.punish_act_libel)) {
                    sendPunish(1)
                }
                .addButton(getString(if (isVideoRoom) R.string.punish_image_violation else R.string.punish_offensive_words)) {
                    sendPunish(if (isVideoRoom) 2 else 6)
                }
                .addButton(getString(R.string.punish_spam)) {
                    sendPunish(3)
                }
                .addButton(getString(R.string.punish_succumb_intimation)) {
                    sendPunish(4)
                }
                .build()
        view?.findViewById<TextView>(R.id.operate_report)?.noDoubleClick {
            KLog.i(TAG, "click report")
            Axis.getService(IHiido::class.java)?.sendEvent("21001", "0007", userId.toString(), "", "2")
            // If the top activity is gone, a network-error toast is shown and the sheet closes
            // instead of opening the report menu.
            if (!ActivityUtils.isActivityAlive(RuntimeInfo.topActivity())) {
                ToastUtil.showToast(ContextHolder.resHelper.getString(R.string.voice_room_network_error))
                dismissAllowingStateLoss()
                return@noDoubleClick
            }
            // The menu is a separate dialog, so it stays open after this sheet is dismissed on the
            // next line.
            operateMenu?.show()
            dismissAllowingStateLoss()
        }
        view?.findViewById<TextView>(R.id.operate_block)?.noDoubleClick {
            KLog.i(TAG, "click block,current status = ${getBlockStatus().value}")
            // A null value means the follow state is still unknown or the follow service is
            // missing; the click then only dismisses the sheet.
            if (getBlockStatus().value != null) {
                if (getBlockStatus().value == true) {
                    Axis.getService(IHiido::class.java)?.sendEvent("21001", "0006", userId.toString(), "", "6")
                } else {
                    Axis.getService(IHiido::class.java)?.sendEvent("21001", "0005", userId.toString(), "", "4")
                }
                if (!ActivityUtils.isActivityAlive(RuntimeInfo.topActivity())) {
                    ToastUtil.showToast(ContextHolder.resHelper.getString(R.string.voice_room_network_error))
                    dismissAllowingStateLoss()
                    return@noDoubleClick
                }
                // toggleFollow reads the status again and picks follow when it is false and
                // unblock otherwise.
                context?.let { toggleFollow(it) }
            }
            dismissAllowingStateLoss()
        }
        view?.findViewById<TextView>(R.id.operate_banned)?.noDoubleClick {
            KLog.i(TAG, "click banned")
            val eventPro = Property()
            // The event property carries the chat type's numeric value as text.
            eventPro.putString("key9", chatType.value.toString() ?: "1")
            Axis.getService(IHiido::class.java)?.sendEvent("20801", "0003", eventPro)
            if (!ActivityUtils.isActivityAlive(RuntimeInfo.topActivity())) {
                ToastUtil.showToast(ContextHolder.resHelper.getString(R.string.voice_room_network_error))
                dismissAllowingStateLoss()
                return@noDoubleClick
            }
            // Muting is fully delegated; with no listener the click only closes the sheet.
            listener?.bannerOperate(userId)
            dismissAllowingStateLoss()
        }
        view?.findViewById<View>(R.id.operate_cancel)?.noDoubleClick {
            dismissAllowingStateLoss()
        }
    }

    private fun showKickDialog(banTime: Int) {
        // Multiplies the configured value by 3600, so 2 becomes 7200; the confirm text still shows
        // the unconverted 2.
        val finalBanTime = banTime * 60 * 60
        CommonDialog.Builder().setContent(String.format(ContextHolder.resHelper.getString(R.string.kick_user_tips), banTime))
                .setConfirmText(ContextHolder.resHelper.getString(R.string.ok))
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        when (chatType) {
                            // For KTV the sheet closes before the callback runs, and no success or
                            // failure toast is shown here.
                            ChatType.LIVE_ROOM_KTV -> {
                                dismissAllowingStateLoss()
                                kickCallback?.invoke(userId, finalBanTime)
                            }
                            else -> {
                                // Other chat types pass reason "2" and close the sheet from either
                                // result. With no listener the call is skipped and the sheet stays
                                // open.
                                listener?.kickUser(userId, finalBanTime, "2", object : KickOutUserCallback {
                                    override fun onFailed() {
                                        ToastUtil.showToastRes(R.string.voice_room_kick_failed)
                                        dismissAllowingStateLoss()
                                    }

                                    override fun onSuccess(resp: LpfChannel.KickUserResp) {
                                        KLog.i(TAG, "click user succeed!")
                                        ToastUtil.showToastRes(R.string.voice_room_kick_success)
                                        dismissAllowingStateLoss()
                                    }
                                })
                            }
                        }
                    }
                })
                .build()
                .show(this)
    }

    private fun setupKickOptions() {
        val intervals = getKickIntervals()
        // The local name shadows the field, so the field is reached through the qualified this;
        // targets who are admins or owners get a refusal toast instead of a confirm dialog.
        val listener = View.OnClickListener {
            if (this@PermissionOperateDialog.listener?.getIsAdminOrOwner(userId) == true) {
                ToastUtil.showToastRes(R.string.voice_room_kick_block_tips)
                dismissAllowingStateLoss()
            } else {
                // The tag was set to the interval Int in the loop below, so this cast matches how
                // the options are filled.
                showKickDialog(it.tag as Int)
            }
        }
        if (ViewUtils.isTrue(intervals.isNotEmpty())) {
            val tvOptions = listOf(
                    view?.findViewById<TextView>(R.id.kick_user_option_1),
                    view?.findViewById(R.id.kick_user_option_2)
            )
            // At most two options exist; at index 2 the return leaves setupKickOptions entirely,
            // so any further intervals are ignored. Options with no interval keep their layout
            // visibility.
            intervals.forEachIndexed { index, it ->
                if (index > 1) {
                    return
                }
                tvOptions[index]?.apply {
                    visibility = View.VISIBLE
                    text = String.format(ContextHolder.resHelper.getString(R.string.kick_user_option), it)
                    tag = it
                    setOnClickListener(listener)
                }
            }
        }

    }

    private fun getKickIntervals(): IntArray {
        val commonConfig = AppConfigV2.getObject(AppConfigKey.CHAT_ROOM_COMMON_CONFIG, ChatRoomCommonConfig::class.java)
        // A missing config or missing field gives an empty array, which leaves both kick options
        // untouched.
        return commonConfig?.kickUserTimeIntervals ?: intArrayOf()
    }

    private fun observeStatus() {
        // A true value shows the un-follow label and anything else, null included, shows the
        // follow label.
        getBlockStatus().observe(this, Observer {
            view?.findViewById<TextView>(R.id.operate_block)?.text = getString(if (it == true) R.string.un_flow else R.string.follow_text)
        })
        // Nothing is observed when no listener was set, so the mute label then keeps its layout
        // text.
        listener?.observerBannedStatus(this, Observer {
            view?.findViewById<TextView>(R.id.operate_banned)?.text = getString(if (it == true) R.string.had_muted_except else R.string.mute_vt)
        })
    }

    /**
     * Replaces both callbacks; leaving kickCallback null turns KTV kick confirmations into no-ops.
     */
    fun setCallbacks(listener: OperateListener?, kickCallback: ((Long, Int) -> Unit)? = null) {
        this.listener = listener
        this.kickCallback = kickCallback
    }

    private fun getBlockStatus(): MutableLiveData<Boolean> {
        // Without the follow service a fresh, empty LiveData is returned on each call, so its
        // value is always null.
        return Axis.getService(IFollowService::class.java)?.getBlockStatusData(userId) ?: MutableLiveData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun sendPunish(reason: Int) {
        // Passes the room sid with the user id and the reason code chosen in the report menu.
        Axis.getService(IOrderPunish::class.java)?.punishUser(userId, reason, null, sid)
    }

    private fun toggleFollow(context: Context) {
        // Only an explicit false means follow; true, and null if this is reached, both call block
        // with false for this user.
        if (getBlockStatus().value == false) {
            Axis.getService(IFollowService::class.java)?.followClick(userId, context)
        } else {
            Axis.getService(IFollowService::class.java)?.block(false, userId)
        }
    }

    private fun reservedHook() {

    }

    /**
     * Implemented by the host screen, which owns room permissions, mute state and the kick request
     * itself.
     */
    interface OperateListener {
        fun bannerOperate(uid: Long)
        fun kickUser(uid: Long, banTime: Int, reason: String, callback: KickOutUserCallback?)
        /**
         * Asked about the target user, not the viewer; a true result blocks the kick.
         */
        fun getIsAdminOrOwner(uid: Long): Boolean
        fun getMeIsAdmin(): Boolean
        fun observerBannedStatus(owner: LifecycleOwner, observer: Observer<Boolean>)
    }
}
