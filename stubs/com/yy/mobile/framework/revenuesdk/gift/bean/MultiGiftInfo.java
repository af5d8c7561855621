// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the broadcast that a
// gift was sent to several receivers.
package com.yy.mobile.framework.revenuesdk.gift.bean;

import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParamV2;

import java.util.ArrayList;
import java.util.List;

public class MultiGiftInfo {
    public int propsId;
    public int count;
    public int usedChannel;
    public long senderUid;
    public String sendernickname;
    public String expend;
    public GiftComboInfo giftComboInfo = new GiftComboInfo();
    public GiftInfo giftInfo;
    public List<SendGiftParamV2.TargetUser> targetUsers = new ArrayList<>();
}
