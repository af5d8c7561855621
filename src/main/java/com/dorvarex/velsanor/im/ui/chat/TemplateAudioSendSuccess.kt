/*
 * Success callback for template audio sends; it reports value1 1 and value2 2, as pic and video
 * do.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.util.TopicReporter

object TemplateAudioSendSuccess : (Msg) -> Unit {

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
