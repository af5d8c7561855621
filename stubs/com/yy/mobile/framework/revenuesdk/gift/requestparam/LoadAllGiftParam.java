// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the parameters of a
// gift list query.
package com.yy.mobile.framework.revenuesdk.gift.requestparam;

public class LoadAllGiftParam {
    public long uid;
    public long sid;
    public long ssid;
    public long recvUid;
    public long anchorUid;
    public int channelId;
    public int usedChannel;
    public int currencyType;
    public String token;
    public String expand;
}
