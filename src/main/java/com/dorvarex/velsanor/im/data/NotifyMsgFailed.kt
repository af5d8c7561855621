/*
 * Passes a failed message to the optional failure callback on the Main dispatcher.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotifyMsgFailed(failedMsg: Msg, failCallback: ((Msg) -> Unit)?) {
    withContext(Dispatchers.Main) {
        failCallback?.invoke(failedMsg)
    }
}
