/*
 * Defers a permission request until the Runnable is run, and skips it if the given fragment is no
 * longer added. The outcome from VideoPermissionsUtils is forwarded to callback, and the granted
 * flag is stored in preferences.
 */
package com.duowan.voice.room.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.athena.live.api.IDataCallback
import tv.athena.util.pref.PrefManager

class PermissionRequestRunnable(
    private val fragment: Fragment?,
    private val permissions: Array<String>,
    private val activity: FragmentActivity,
    private val callback: IDataCallback<Boolean>?,
    private val needFinish: Boolean?
) : Runnable {
    override fun run() {
        // A null fragment skips this check, so the request still goes ahead.
        if (fragment != null && !fragment.isAdded) return
        VideoPermissionsUtils.requestPermission(
            activity,
            permissions,
            object : IDataCallback<Boolean> {

                override fun onDataLoaded(granted: Boolean) {
                    callback?.onDataLoaded(granted)
                    // The result is forwarded before it is saved, so the callback runs even when
                    // no PrefManager instance exists.
                    PrefManager.instance()?.putBoolean(
                        "<Android M has All video permission",
                        granted
                    )
                    // This key is only ever written true, so a later refusal leaves it set.
                    if (granted) PrefManager.instance()
                        ?.putBoolean(">Android M had permission", true)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    callback?.onDataNotAvailable(errorCode, desc)
                }
            },
            needFinish
        )
    }
}
