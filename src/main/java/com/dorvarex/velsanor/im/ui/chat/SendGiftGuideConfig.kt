/*
 * Holds a gift-send guide setting: an enable flag that defaults to off, a period that defaults to
 * 1440, and time/content pairs that default to empty.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class SendGiftGuideConfig(
    val isOpenFunc: Boolean = false,
    val period: Int = 1440,
    val timesAndContent: List<TimesAndContentBean> = arrayListOf()
) {

    @DontProguardClass
    data class TimesAndContentBean(
        val time: Int,
        val content: String
    )
}
