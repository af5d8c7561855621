package tv.athena.revenue.api.event;

import com.yy.mobile.framework.revenuesdk.gift.bean.MultiGiftInfo;

/**
 * Posted when a gift broadcast to several receivers arrives. Callers read the broadcast as
 * multiGiftInfo, multiGiftBroInfo or info.
 */
public class MultiGiftBroadcastEvent {
    private final MultiGiftInfo multiGiftInfo;

    public MultiGiftBroadcastEvent(MultiGiftInfo info) {
        this.multiGiftInfo = info;
    }

    public MultiGiftInfo getMultiGiftInfo() {
        return multiGiftInfo;
    }

    public MultiGiftInfo getMultiGiftBroInfo() {
        return multiGiftInfo;
    }

    public MultiGiftInfo getInfo() {
        return multiGiftInfo;
    }
}
