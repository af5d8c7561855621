// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): how many of one gift a
// user has received (gift wall).
package com.yy.mobile.framework.revenuesdk.gift.bean;

public class ReceiveGiftAmountInfo {
    public int propsId;
    public long amount;
    public int count;
    public String propName = "";
    public String iconUrl = "";
}
