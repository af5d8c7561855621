// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the broadcast that a
// gift combo ended.
package com.yy.mobile.framework.revenuesdk.gift.bean;

public class GiftComboFinishInfo {
    public int propsId;
    public int count;
    public int usedChannel;
    public long senderuid;
    public String sendernickname;
    public long recveruid;
    public String recvernickname;
    public String expend;
    public GiftComboInfo giftComboInfo = new GiftComboInfo();
    public GiftInfo giftInfo;
}
