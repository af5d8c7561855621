/*
 * Wraps one GiftComboFinishInfo for posting. The value is fixed at construction and read back
 * through getmComboFinishInfo.
 */
package tv.athena.revenue.api.event;

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftComboFinishInfo;

/**
 * Posted when a gift combo ends.
 */
public class GiftComboFinishEvent {
    private final GiftComboFinishInfo mComboFinishInfo;

    public GiftComboFinishEvent(GiftComboFinishInfo info) {
        this.mComboFinishInfo = info;
    }

    public GiftComboFinishInfo getmComboFinishInfo() {
        return mComboFinishInfo;
    }
}
