/*
 * Turns any share-message send error into false for the optional callback.
 */
package com.dorvarex.velsanor.im.impl

import com.syroren.im.Error

class SendShareMsgErrorLambda(private val callback: ((Boolean) -> Unit)?) : (Error) -> Unit {

    override fun invoke(error: Error) {
        callback?.invoke(false)
    }
}
