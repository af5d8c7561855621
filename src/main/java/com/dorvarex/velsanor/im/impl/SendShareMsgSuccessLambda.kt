/*
 * Turns a successful share-message send into true for the optional callback, ignoring the message.
 */
package com.dorvarex.velsanor.im.impl

import com.dorvarex.velsanor.im.data.entity.Msg

class SendShareMsgSuccessLambda(private val callback: ((Boolean) -> Unit)?) : (Msg) -> Unit {

    override fun invoke(msg: Msg) {
        callback?.invoke(true)
    }
}
