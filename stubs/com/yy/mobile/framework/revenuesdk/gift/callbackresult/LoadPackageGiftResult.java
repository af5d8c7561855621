// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the answer to a gift
// package (backpack) query.
package com.yy.mobile.framework.revenuesdk.gift.callbackresult;

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo;

import java.util.ArrayList;
import java.util.List;

public class LoadPackageGiftResult {
    public List<GiftInfo> packageGiftList = new ArrayList<>();
}
