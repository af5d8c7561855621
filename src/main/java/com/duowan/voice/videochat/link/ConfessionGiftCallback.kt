/*
 * Reports how a confession gift send turned out. Success and failure each show a toast and pass
 * the gift to LinkComponent.callSendConfessionGiftEvent with a true or false flag. The component
 * comes from the ConfessionGiftLambda that created this callback.
 */
package com.duowan.voice.videochat.link

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult

class ConfessionGiftCallback(private val outer: ConfessionGiftLambda, private val gift: GiftInfo) : IDataCallback<SendGiftResult> {
    override fun onDataLoaded(data: SendGiftResult) {
        handleGiftSent(data)
    }

    /**
     * On the failure path, errorCode and desc are not used. Only the fixed toast and a false flag
     * are reported.
     */
    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        ToastUtil.showToastRes(R.string.str_revenue_unlock_video_give_failed)
        LinkComponent.callSendConfessionGiftEvent(outer.component, gift, false)
    }

    fun handleGiftSent(result: SendGiftResult?) {
        ToastUtil.showToastRes(R.string.str_revenue_unlock_video_give_success)
        LinkComponent.callSendConfessionGiftEvent(outer.component, gift, true)
    }
}
