// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): a user's currency
// accounts as a gift answer carries them.
package com.yy.mobile.framework.revenuesdk.gift.callbackresult;

import com.yy.mobile.framework.revenuesdk.gift.bean.AccountCurrencyInfo;

import java.util.ArrayList;
import java.util.List;

public class ToInfoResult {
    public List<AccountCurrencyInfo> accountList = new ArrayList<>();
}
