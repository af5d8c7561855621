// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the answer to a
// balance query: the user's currency accounts and the least amount that may be withdrawn.
package com.yy.mobile.framework.revenuesdk.gift.callbackresult;

import com.yy.mobile.framework.revenuesdk.gift.bean.AccountCurrencyInfo;

import java.util.ArrayList;
import java.util.List;

public class GetUserAccountResult {
    public List<AccountCurrencyInfo> accountList = new ArrayList<>();
    public long minAmountLimit;
}
