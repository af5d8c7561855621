/*
 * Calls the callback when an unblock request returns a result, whether that result is true or
 * false; on failure nothing is called.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.commonresource.callback.IDataCallback

class UnblockUserCallback(
        private val callback: (() -> Unit)?
) : IDataCallback<Boolean> {
    override fun onDataLoaded(data: Boolean) {
        onResult(data)
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
    }

    fun onResult(isSuccess: Boolean) {
        callback?.invoke()
    }
}
