/*
 * Holds a chosen gift, its list position, and whether the choice came from a click.
 */
package com.dorvarex.velsanor.revenue.giftbar.bean;

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo;

/**
 * 礼物选择信息
 */

public class GiftChooseInfo {

    public GiftInfo giftInfo;
    public int position = 0;
    public boolean isClick = false;

    public GiftChooseInfo(int position, GiftInfo giftInfo, boolean isClick) {
        this.position = position;
        this.giftInfo = giftInfo;
        this.isClick = isClick;
    }
}
