package tv.athena.revenue.api.event;

/**
 * Posted when the server broadcasts that a charge was credited; value is the broadcast.
 */
public class CurrencyChargeMessage {
    public final com.yy.mobile.framework.revenuesdk.payapi.bean.CurrencyChargeMessage value;

    public CurrencyChargeMessage(com.yy.mobile.framework.revenuesdk.payapi.bean.CurrencyChargeMessage value) {
        this.value = value;
    }
}
