/*
 * Reports a successful picture-message send to the optional callback as loaded data true; the
 * message is unused.
 */
package com.dorvarex.velsanor.im.impl

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.im.data.entity.Msg

class SetPicMsgSuccessLambda(private val callback: IDataCallback<Boolean>?) : (Msg) -> Unit {

    override fun invoke(msg: Msg) {
        callback?.onDataLoaded(true)
    }
}
