/*
 * Reports a video-match event for the captured gift's type when a send completes: "1" on loaded
 * data, "0" on failure. Loaded data is cast to SendGiftResult but not read, so another non-null
 * type throws before reporting.
 */
package com.dorvarex.velsanor.revenui

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.video.VideoChatReporter
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult

class RevenueImplShowGiftCallbackA(private val giftInfo: GiftInfo) : IDataCallback<Any?> {
    override fun onDataLoaded(data: Any?) {
        reportGiftSuccess(data as SendGiftResult?)
    }

    fun reportGiftSuccess(result: SendGiftResult?) {
        VideoChatReporter.reportVideoMatch("1", giftInfo.type)
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        VideoChatReporter.reportVideoMatch("0", giftInfo.type)
    }
}
