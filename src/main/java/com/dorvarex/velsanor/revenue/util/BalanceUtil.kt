package com.dorvarex.velsanor.revenue.util

import com.yy.mobile.framework.revenuesdk.gift.bean.AccountCurrencyInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.ToInfoResult

/**
 * Balance lookups over the accounts a revenue answer carries.
 */
object BalanceUtil {
    /** The account of the given currency type, or null when the answer has none. */
    @JvmStatic
    fun getAccountByType(result: ToInfoResult, currencyType: Int): AccountCurrencyInfo? =
        result.accountList?.firstOrNull { it.currencyType == currencyType }
}
