// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the broadcast that a
// gift was sent to one receiver.
package com.yy.mobile.framework.revenuesdk.gift.bean;

public class GiftBroInfo {
    public int propsId;
    public int count;
    public int usedChannel;
    public long senderuid;
    public String sendernickname;
    public long recveruid;
    public String recvernickname;
    public long realRecveruid;
    public String realRecvernickname;
    public int business_type;
    public String expend;
    public long props_currency_amount;
    public GiftComboInfo giftComboInfo = new GiftComboInfo();
    public GiftInfo giftInfo;

    @Override
    public String toString() {
        return "GiftBroInfo{propsId=" + propsId + ", count=" + count + ", senderuid=" + senderuid
                + ", recveruid=" + recveruid + ", expend='" + expend + "'}";
    }
}
