/*
 * Handles moderation actions on one target user: blocking through the follow service, muting in
 * chat through the room's admin API, reporting, and showing a toast when a punish notice arrives.
 * init must run first, because every per-user call reads the stored userId. The muted state is
 * cached in bannedStatus. queryBannedStatus fills that cache, bannerOperate flips it, and
 * observers read it through getBanned. onCreate and onDestroy register and unregister the instance
 * so that registerUnicast receives server unicast events in between.
 */
package com.dorvarex.velsanor.permission

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.RoomApi
import com.dorvarex.velsanor.framework.crash.CrashGuard
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.profile.api.IFollowService
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.live.api.callback.Callback
import tv.athena.live.api.callback.QueryChatDisableUserCallback
import tv.athena.service.api.event.ServiceUnicastEvent
import tv.athena.util.AppContext

class PermissionImpl : RoomApi(), IPermission {

    private val TAG = "PermissionImpl"

    /**
     * Stays 0 until init is called, so calls made before init target uid 0.
     */
    private var userId: Long = 0L

    /**
     * Stays empty until queryBannedStatus gets an answer, and bannerOperate does nothing while it
     * is empty.
     */
    private val bannedStatus: MutableLiveData<Boolean> = MutableLiveData()

    override fun init(uid: Long) {
        userId = uid
    }

    override fun blockOperate(context: Context) {
        // Only an explicit false blocks the user, so true or an unset value sends an unblock.
        if (getBlocked().value == false) {//Box false 是没拉黑
            Axis.getService(IFollowService::class.java)?.block(true, userId, context = context)
        } else {
            Axis.getService(IFollowService::class.java)?.block(false, userId)
        }
    }

    override fun bannerOperate() {
        // Toggling needs a known current state, so this returns early unless queryBannedStatus has
        // already filled the cache.
        val cacheStatus = bannedStatus?.value ?: return
        room?.adminApi()?.blockUserSpeaker(userId, !cacheStatus, object : Callback {
            override fun onSuccess() {
                // The cache flips only after the server succeeds, and onFailed leaves it as it
                // was. For example, a cached false sends true, then stores true and shows the
                // ban-talking toast.
                bannedStatus.value = !cacheStatus
                ToastUtil.show(if (getBanned().value == true) AppContext.getContext().getString(R.string.permission_ban_talking) else AppContext.getContext().getString(R.string.permission_unban_talking))
            }

            override fun onFailed() {

            }
        })
    }

    override fun queryBlockStatus() {
        Axis.getService(IFollowService::class.java)?.getBlockStatusData(userId)
    }

    //刷新禁言状态
    override fun queryBannedStatus() {
        room?.adminApi()?.isChatDisableUser(userId, room?.roomId(), object : QueryChatDisableUserCallback {
            override fun onQuery(status: Boolean) {
                bannedStatus.value = status
            }
        })
    }

    /**
     * Each call returns a new LiveData that carries the uid with the result, so callers can check
     * more than one user without touching the cached state.
     */
    override fun isBanned(uid: Long): MutableLiveData<Pair<Long, Boolean>> {
        val res = MutableLiveData<Pair<Long, Boolean>>()
        room?.adminApi()?.isChatDisableUser(uid, room?.roomId(), object : QueryChatDisableUserCallback {
            override fun onQuery(status: Boolean) {
                KLog.info(TAG, "onQeury status = $status")
                // postValue lets the result be delivered from whichever thread runs the callback.
                res.postValue(Pair(uid, status))
            }
        })
        return res
    }

    override fun getBlocked(): MutableLiveData<Boolean> {
        // If the follow service is missing, a new empty LiveData comes back, and its observers
        // never receive a value.
        return Axis.getService(IFollowService::class.java)?.getBlockStatusData(userId) ?: MutableLiveData()
    }

    override fun observerBlockStatus(owner: LifecycleOwner, observer: Observer<Boolean>) {
        getBlocked()?.observe(owner, observer)
    }

    override fun reportOperate(type: Int) {
        Axis.getService(IOrderPunish::class.java)?.report(userId, type, null, room?.roomId())
    }


    override fun getBanned(): MutableLiveData<Boolean> {
        return bannedStatus
    }

    override fun observerBannedStatus(owner: LifecycleOwner, observer: Observer<Boolean>) {
        getBanned()?.observe(owner, observer)
    }

    override fun onCreate() {
        SlyRegistry.register(this)
    }

    override fun onDestroy() {
        SlyRegistry.unregister(this)
    }

    @MessageBinding
    fun registerUnicast(event: ServiceUnicastEvent) {
        KLog.debug(TAG, "unicast = ${event.payload()},fun name = ${event.funcName()}")
        // Only the punishNotice function from the velsanorRcs server is handled, and all other
        // unicasts are only logged.
        if (event.serverName() == "velsanorRcs" && event.funcName() == "punishNotice") {
            // Parsing runs inside CrashGuard.safeRun, so a malformed payload goes to the error
            // lambda and its stack trace is printed.
            CrashGuard.safeRun({
                val notice = VelsanorRcs.PunishNoticeResp.parseFrom(event.payload())
                KLog.info(TAG, "punishNotice come,notice = $notice")
                // Only notices of type 9 show a toast, and other types are only logged.
                if (notice.type == 9) {
                    ToastUtil.show(ResourceUtils.getString(R.string.if_text_cunstomer_cancel_live))
                }
            }, {
                it.printStackTrace()
            })
        }
    }
}
