/*
 * Wraps a callback so that a grant result is forwarded and then saved under the same preference
 * key that PermissionRequestRunnable writes. Errors are passed on unchanged.
 */
package com.duowan.voice.room.utils

import tv.athena.live.api.IDataCallback
import tv.athena.util.pref.PrefManager

class PermissionResultCallback(private val callback: IDataCallback<Boolean>?) :
    IDataCallback<Boolean> {
    override fun onDataLoaded(granted: Boolean) {
        callback?.onDataLoaded(granted)
        PrefManager.instance()?.putBoolean(
            "<Android M has All video permission",
            granted
        )
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        callback?.onDataNotAvailable(errorCode, desc)
    }
}
