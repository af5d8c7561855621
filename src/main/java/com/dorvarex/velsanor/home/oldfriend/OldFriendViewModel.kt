/*
 * Sends greetings to a list of selected users in two steps: it first asks the user service for
 * greeting content for those uids, then sends each returned config through the chat service as a
 * text or audio message. Results reach the caller as integer codes through the callback. Only the
 * last message's send carries a callback; earlier sends pass null. countStrikeUpUsers comes from
 * BatchHelloViewModel and runs after the send loop.
 */
package com.dorvarex.velsanor.home.oldfriend

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouUserPromote.BatchStrikeUpV1Resp
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.home.batchhello.BatchHelloViewModel
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class OldFriendViewModel : BatchHelloViewModel() {
    companion object {
        val TAG = "OldFriendViewModel"
    }

    /**
     * Callback codes: -2 when the server answers code 1001 on either path, 1 when the last message
     * sends, -1 when the last message fails. An empty selectUids returns without ever invoking the
     * callback.
     */
    fun sendRandomHelloWords(selectUids: List<Long>, type: Int, callback: (Int) -> Unit) {
        if (selectUids.isEmpty()) {
            KLog.i(TAG, "random send with null user, ignored.")
            return
        }
        // If IUserService is not registered, the safe call skips the request and the callback is
        // never invoked.
        Axis.getService(IUserService::class.java)?.getAccostContent(selectUids.toLongArray(), type, object : IDataCallback<BatchStrikeUpV1Resp> {
            override fun onDataLoaded(result: BatchStrikeUpV1Resp) {
                result.run {
                    // A nonzero code sends nothing. For 1001 the caller gets -2 and the
                    // home_no_mic_warning toast appears. Any other code shows the server message
                    // as a toast and does not notify the caller.
                    if (code != 0) {
                        if (code == 1001) {
                            callback.invoke(-2)
                            ToastUtil.showToastRes(R.string.home_no_mic_warning)
                        } else {
                            ToastUtil.showToast(message)
                        }
                        KLog.i(TAG, "randomSendHelloWords code = ${code}, ${message}.")
                        // return@run leaves only the run block, so the send loop and the count
                        // update are skipped.
                        return@run
                    }

                    var needCountUpdate = false
                    // If IIMChatService is missing, every send is skipped, and the caller is never
                    // called back.
                    val chatService = Axis.getService(IIMChatService::class.java)
                    // 开始发送消息
                    configs.forEachIndexed { index, config ->
                        // only the last message reports the result back to the caller
                        val dataCallback = if (index == configs.size - 1) {
                            object : IDataCallback<Boolean> {
                                override fun onDataLoaded(result: Boolean) {
                                    callback.invoke(1)
                                    needCountUpdate = result
                                }

                                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                    KLog.i(TAG, "randomSendHelloWords errorCode = $errorCode, desc = $desc")
                                    ToastUtil.showToast(desc)
                                    callback.invoke(-1)
                                }
                            }
                        } else null

                        chatService?.run {
                            KLog.i(TAG, "hello content = $config.")
                            // Both branches pass the response's free flag. The audio branch also
                            // passes the config's duration, and text sends pass 1 as an extra
                            // argument.
                            if (config.isAudioMsg) {
                                sendAudioMsg(config.uid, config.content, config.duration, free, callback = dataCallback)
                            } else {
                                sendTextMsg(config.uid, config.content, free, 1, callback = dataCallback)
                            }
                        }
                    }
                    // countStrikeUpUsers runs only if needCountUpdate is true when this check is
                    // reached.
                    if (needCountUpdate) {
                        countStrikeUpUsers(selectUids)
                    }
                }
            }

            // Only error code 1001 is surfaced, as a toast plus -2. Every other request failure is
            // just logged, and the caller gets no callback.
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "randomSendHelloWords errorCode = $errorCode, desc = $desc.")
                if (errorCode == 1001) {
                    ToastUtil.showToast(desc)
                    callback.invoke(-2)
                }
            }
        })
    }

}
