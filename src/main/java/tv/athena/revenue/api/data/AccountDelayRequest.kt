/*
 * Wraps an AccountDelayMessage, exposed as activity, with an app id and channel handed to
 * BaseRequest.
 */
package tv.athena.revenue.api.data

import com.yy.mobile.framework.revenuesdk.payapi.bean.AccountDelayMessage

class AccountDelayRequest(
    private val delayMessage: AccountDelayMessage,
    appId: Int,
    useChannel: Int
) : BaseRequest(appId, useChannel) {
    val activity: AccountDelayMessage
        get() = this.delayMessage
}
