/*
 * Reports "1" on loaded data or "0" on failure with the type of the gift in the shared ref. The
 * ref is read when the callback fires, so later reassignments count; a null or non-GiftInfo
 * element throws.
 */
package com.dorvarex.velsanor.revenui

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.video.VideoChatReporter
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import kotlin.jvm.internal.Ref

class RevenueImplShowGiftRefCallback(private val ref: Ref.ObjectRef<*>) : IDataCallback<Any?> {
    override fun onDataLoaded(data: Any?) {
        reportGiftSuccess(data as SendGiftResult?)
    }

    fun reportGiftSuccess(result: SendGiftResult?) {
        VideoChatReporter.reportVideoMatch("1", (ref.element as GiftInfo).type)
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        VideoChatReporter.reportVideoMatch("0", (ref.element as GiftInfo).type)
    }
}
