// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the parameters of a
// gift package (backpack) query.
package com.yy.mobile.framework.revenuesdk.gift.requestparam;

public class LoadPackageGiftParam {
    public long uid;
    public long sid;
    public long ssid;
    public int channelId;
    public int usedChannel;
    public String token;
}
