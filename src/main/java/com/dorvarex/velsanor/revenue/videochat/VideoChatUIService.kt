/*
 * Implements the video-chat UI service by forwarding each call to shared revenue helpers and keeps
 * no state of its own.
 */
package com.dorvarex.velsanor.revenue.videochat

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.dorvarex.velsanor.revenue.api.videochat.IVideoChatUIService
import com.dorvarex.velsanor.revenue.util.BalanceUtil
import com.dorvarex.velsanor.revenue.util.RevenueDialogHelper
import com.yy.mobile.framework.revenuesdk.gift.bean.AccountCurrencyInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.ToInfoResult

import tv.athena.annotation.ServiceRegister

/**
 * The annotation names IVideoChatUIService as the interface this class is registered under.
 */
@ServiceRegister(serviceInterface = IVideoChatUIService::class)
class VideoChatUIService :IVideoChatUIService{
    override fun showRevenueFrozenDialog(activity: FragmentActivity, cancelCallback: Runnable?, confirmCallback: Runnable?) {
        // FragmentActivity is a subclass of Activity, so this widening cast cannot fail.
        RevenueDialogHelper.showFrozenDialog(activity as Activity,cancelCallback,confirmCallback)
    }

    /**
     * Returns whatever BalanceUtil finds for this currency type, which may be null.
     */
    override fun getAccountByType(result: ToInfoResult, currencyType: Int): AccountCurrencyInfo? {
        return BalanceUtil.getAccountByType(result,currencyType)
    }
}
