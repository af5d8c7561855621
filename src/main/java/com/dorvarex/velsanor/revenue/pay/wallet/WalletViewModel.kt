/*
 * Keeps an attached user's info and a first-charge duration for the wallet, filling both through
 * the user and home services. checkPreHandlerGender reads attachUserInfo, so it only gives a
 * meaningful result after fetchAttachUserInfo has stored a user.
 */
package com.dorvarex.velsanor.revenue.pay.wallet

import androidx.lifecycle.ViewModel

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.profile.api.IUserService

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class WalletViewModel : ViewModel() {

    companion object {
        val TAG = "WalletViewModel"
    }

    /**
     * Null until a fetch succeeds, and set to null again when a fetch finds no user service.
     */
    var attachUserInfo: VelsanorUser.UserInfo? = null

    var firstChargeDuration: Long = 0

    fun fetchAttachUserInfo(userId: Long): VelsanorUser.UserInfo? {
       // A uid of 0 returns null without touching attachUserInfo, so any earlier value stays.
       if (userId == 0L) {
           KLog.info(TAG, "fetchAttachUserInfo with uid = $userId.")
           return null
       }
        attachUserInfo = Axis.getService(IUserService::class.java)?.getUserInfo(
        uid = userId,
        dataType = IUserService.DataType.ALL_INFO,
        callbackMode = 1
    )
        return attachUserInfo
    }

    fun checkPreHandlerGender(): Boolean {
        val userService = Axis.getService(IUserService::class.java)
        val userInfo = userService?.getCurrentUserInfo()
        // True only when the current user's gender is 1 and the attached user's is 0. A null user
        // on either side gives false.
        if (userInfo?.gender == 1 && attachUserInfo?.gender == 0) {
            return true
        }
        return false
    }

    fun fetchFirstChargeDuration() {
        Axis.getService(IHomeService::class.java)?.apply {
            // The field changes inside the callback and only on code 0. A failed response keeps
            // the earlier value, which starts at 0.
            checkUserBalance { resp ->
                if (resp?.code == 0) {
                    KLog.info(TAG, "fetchFirstChargeDuration resp = $resp.")
                    firstChargeDuration = resp.firstChargeDuration
                } else {
                    KLog.info(TAG, "fetchFirstChargeDuration failed. resp = $resp.")
                }
            }
        }
    }
}
