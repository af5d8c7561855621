/*
 * Success callback for template text sends. It reports value1 1 and value2 1, then shows a toast,
 * which only the text case does.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.util.TopicReporter

object TemplateTextSendSuccess : (Msg) -> Unit {

    /**
     * 发送成功埋点，并提示发送成功
     */
    override fun invoke(p1: Msg) {
        TopicReporter.reportEventWithValues(
            value1 = 1,
            value2 = 1
        )
        ToastUtil.showToastRes(com.dorvarex.velsanor.im.R.string.im_send_msg_success)
    }

}
