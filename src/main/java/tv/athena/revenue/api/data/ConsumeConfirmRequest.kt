package tv.athena.revenue.api.data

import com.yy.mobile.framework.revenuesdk.payapi.bean.ConsumeConfirmMessage

/**
 * 消耗确认
 */
class ConsumeConfirmRequest(
    private val consumeConfirmMessage: ConsumeConfirmMessage,
    appId: Int,
    useChannel: Int
) :
    BaseRequest(appId, useChannel) {
}
