package tv.athena.revenue.api.event;

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo;

/**
 * Posted when a gift broadcast (a gift sent to one receiver) arrives. Callers read the broadcast
 * as getmBroInfo(), giftBroInfo or info.
 */
public class GiftBroadcastEvent {
    private final GiftBroInfo mBroInfo;

    public GiftBroadcastEvent(GiftBroInfo info) {
        this.mBroInfo = info;
    }

    public GiftBroInfo getmBroInfo() {
        return mBroInfo;
    }

    public GiftBroInfo getGiftBroInfo() {
        return mBroInfo;
    }

    public GiftBroInfo getInfo() {
        return mBroInfo;
    }
}
