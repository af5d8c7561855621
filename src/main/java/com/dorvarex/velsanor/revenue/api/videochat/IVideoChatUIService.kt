/*
 * Declares the video chat revenue UI service: it shows a frozen-revenue dialog whose cancel and
 * confirm callbacks default to null, and it picks a currency account from a ToInfoResult, possibly
 * returning null.
 */
package com.dorvarex.velsanor.revenue.api.videochat

import androidx.fragment.app.FragmentActivity
import com.yy.mobile.framework.revenuesdk.gift.bean.AccountCurrencyInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.ToInfoResult

interface IVideoChatUIService {

    fun showRevenueFrozenDialog(activity: FragmentActivity, cancelCallback: Runnable? = null,
                                confirmCallback: Runnable? = null)

    fun getAccountByType(result: ToInfoResult, currencyType: Int): AccountCurrencyInfo?
}
