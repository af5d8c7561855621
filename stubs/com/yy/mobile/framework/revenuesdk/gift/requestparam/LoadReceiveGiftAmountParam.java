// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the parameters of a
// gift wall (received gifts) query.
package com.yy.mobile.framework.revenuesdk.gift.requestparam;

public class LoadReceiveGiftAmountParam {
    public long uid;
    public long anchorUid;
    public int channelId;
    public int usedChannel;
}
