/*
 * Wraps a CurrencyChargeMessage with an app id and channel; the message is read back through
 * activity.
 */
package tv.athena.revenue.api.data

import com.yy.mobile.framework.revenuesdk.payapi.bean.CurrencyChargeMessage

class CurrencyChargeRequest(
    private val chargeMessage: CurrencyChargeMessage,
    appId: Int,
    uesChannel: Int
) : BaseRequest(appId, uesChannel) {

    val activity: CurrencyChargeMessage
        get() = this.chargeMessage

}
