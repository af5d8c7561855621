/*
 * Implements the VIP UI service: it opens the VIP screen or dialog, and reacts to server pushes
 * that change the signed-in user's VIP level. init registers the instance on SlyBus, and pushes
 * reach onVipChangeUnicast through that registration. A matching push is parsed and posted as a
 * VipChangeEvent carrying the new and previous levels. The new level is then written into the user
 * service. If the user is then below the senior level, invisible relations are cleared in the IM
 * service on the IO dispatcher.
 */
package com.dorvarex.velsanor.revenue.pay.vip

import android.app.Activity
import com.velsanor.proto.nano.VelsanorVip
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.revenue.api.vip.IVipUIService
import com.dorvarex.velsanor.revenue.api.vip.VipChangeEvent
import com.dorvarex.velsanor.vip.VipLevelChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

@ServiceRegister(serviceInterface = IVipUIService::class)
class VipUIService : IVipUIService {


    companion object {
        private const val TAG = "VipUIService"
    }

    override fun init() {
        SlyBus.register(this)
    }

    override fun toVip(activity: Activity?, from: IVipUIService.FromType) {
        VipActivity.startActivity(activity, from.value)
    }

    override fun showVipDialog(act: Activity, type: IVipUIService.VipType) {
        VipDialogActivity.start(act, type)
    }

    @MessageBinding
    fun onVipChangeUnicast(event: UnicastMessage) {
        // Only handles pushes addressed to the signed-in uid with this exact function and server
        // name; every other unicast is ignored.
        if (AuthModelHolder.getUid() == event.uid
            && "unicastUserVipInfo" == event.functionName
            && "velsanorVip" == event.serverName) {


            // Exceptions from parsing or any later step are caught here and logged, so a bad
            // payload ends in a log line rather than an exception.
            TryCatchUtils.tryCatch({
                val message = VelsanorVip.UserVipInfo.parseFrom(event.data)
                KLog.i(TAG, "Vip变动！onVipChangeUnicast,message = $message")
                // Read before updateCurrentUserVipInfo below, so the event carries the level as it
                // was before this push. It is null if the user service or its current info is
                // absent.
                val previousVipLevelInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.vipLevelInfo
                KLog.i(TAG, "previousVipLevelInfo: $previousVipLevelInfo")
                SlyBus.post(VipChangeEvent(message.vipLevelInfo, previousVipLevelInfo))
                Axis.getService(IUserService::class.java)?.let { service ->
                    KLog.i(TAG, "updateCurrentUserVipInfo")
                    service.updateCurrentUserVipInfo(message.vipLevelInfo)
                    // Checked after the update, so it tests the newly pushed level against SENIOR.
                    if(!VipLevelChecker.isUserVipLevel(UserVipLevel.SENIOR, service.currentUserInfo)){
                        KLog.i(TAG, "clear invisible relation on onVipChangeUnicast.")
                        // Fire-and-forget on GlobalScope, so it is not tied to any screen's
                        // lifecycle; nothing happens if the chat service is unavailable.
                        GlobalScope.launch(Dispatchers.IO) { Axis.getService(IIMChatService::class.java)?.clearInvisibleRelation() }
                    }
                }
            }, {
                it.printStackTrace()
                KLog.i(TAG, "parse onVipChangeUnicast fail")
            }
            )
        }
    }

    /**
     * Requests all info for the signed-in uid without a callback; returns early if the user
     * service is unavailable.
     */
    private fun getMyUserInfoFromNet() {
        val userService = Axis.getService(IUserService::class.java) ?: return
        userService.getUserInfo(AuthModelHolder.getUid(), null, IUserService.DataType.ALL_INFO)
    }
}
