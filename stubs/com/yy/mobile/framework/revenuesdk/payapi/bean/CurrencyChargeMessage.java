// Stand-in for the YY revenue SDK (not served): the server's broadcast that a charge was credited.
package com.yy.mobile.framework.revenuesdk.payapi.bean;

public class CurrencyChargeMessage {
    public int appid;
    public long uid;
    public int usedChannel;
    public int currencyType;
    public long amount;
    public long currencyAmount;
    public int status;
    public String orderId;
    public String expand;

    @Override
    public String toString() {
        return "CurrencyChargeMessage{appid=" + appid + ", uid=" + uid + ", usedChannel=" + usedChannel
                + ", currencyType=" + currencyType + ", amount=" + amount + ", currencyAmount="
                + currencyAmount + ", status=" + status + ", orderId='" + orderId + "', expand='" + expand + "'}";
    }
}
