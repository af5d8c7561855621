/*
 * Error callback for template video sends; it reports value1 2 (success reports 1) and value2 2.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.util.TopicReporter
import com.syroren.im.Error

object TemplateVideoSendError : (Error) -> Unit {


    /**
     * 发送失败埋点
     */
    override fun invoke(p1: Error) {
        TopicReporter.reportEventWithValues(
                value1 = 2,
                value2 = 2
        )
    }

}
