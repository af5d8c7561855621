// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the answer to a gift
// wall query.
package com.yy.mobile.framework.revenuesdk.gift.callbackresult;

import com.yy.mobile.framework.revenuesdk.gift.bean.ReceiveGiftAmountInfo;

import java.util.ArrayList;
import java.util.List;

public class LoadReceiveGiftAmountResult {
    public List<ReceiveGiftAmountInfo> giftList = new ArrayList<>();
}
