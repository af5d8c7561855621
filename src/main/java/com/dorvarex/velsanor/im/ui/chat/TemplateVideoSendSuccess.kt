/*
 * Success callback for template video sends; it reports value1 1 and value2 2, as audio and pic
 * do.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.util.TopicReporter

object TemplateVideoSendSuccess : (Msg) -> Unit {

    /**
     * 发送成功埋点
     */
    override fun invoke(p1: Msg) {
        TopicReporter.reportEventWithValues(
            value1 = 1,
            value2 = 2
        )
    }

}
