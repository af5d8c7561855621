// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): one currency account
// (balance) of a user.
package com.yy.mobile.framework.revenuesdk.gift.bean;

public class AccountCurrencyInfo {
    public int currencyType;
    public long amount;
    public long freezed;
}
