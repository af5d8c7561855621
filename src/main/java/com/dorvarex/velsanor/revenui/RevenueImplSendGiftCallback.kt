/*
 * Takes a gift-send outcome, casting loaded data to SendGiftResult for onSendGiftResult; any other
 * non-null type makes the cast throw.
 */
package com.dorvarex.velsanor.revenui

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult

class RevenueImplSendGiftCallback : IDataCallback<Any?> {
    override fun onDataLoaded(data: Any?) {
        onSendGiftResult(data as SendGiftResult?)
    }

    fun onSendGiftResult(result: SendGiftResult?) {
        
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        
    }
}
