/*
 * Result callback with separate success, failure-with-code, and share-started notifications.
 */
package com.dorvarex.velsanor.share.api

interface OnResultCallBack<T> {
    fun onSuccess(result: T)

    fun onFail(code: Int, msg: String?)

    fun onShare()
}
