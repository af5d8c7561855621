/*
 * Forwards a failed video-message send to the optional callback with the error's code and
 * description.
 */
package com.dorvarex.velsanor.im.impl

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.syroren.im.Error

class SetVideoMsgErrorLambda(private val callback: IDataCallback<Boolean>?) : (Error) -> Unit {

    override fun invoke(error: Error) {
        callback?.onDataNotAvailable(error.code, error.desc)
    }
}
