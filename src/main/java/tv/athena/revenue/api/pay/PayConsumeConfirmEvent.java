package tv.athena.revenue.api.pay;

import com.yy.mobile.framework.revenuesdk.payapi.bean.ConsumeConfirmMessage;

/**
 * Posted when the server confirms that a charge was consumed (credited).
 */
public class PayConsumeConfirmEvent {
    public final ConsumeConfirmMessage message;

    public PayConsumeConfirmEvent(ConsumeConfirmMessage message) {
        this.message = message;
    }
}
