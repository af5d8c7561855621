/*
 * Runnable that starts the audio and phone-state permission request through VideoPermissionUtils,
 * unless its fragment has been removed.
 */
package com.dorvarex.velsanor.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.athena.live.api.IDataCallback

internal class RequestPermissionsRunnable(
    private val fragment: Fragment?,
    private val activity: FragmentActivity,
    private val callback: IDataCallback<Boolean>?,
    private val b: Boolean?,
) : Runnable {
    override fun run() {
        // A fragment that is no longer added skips the request, so the callback is never invoked;
        // a null fragment always proceeds.
        if (fragment != null && !fragment.isAdded) {
            return
        }
        VideoPermissionUtils.requestAudioAndPhonePermissions(
            activity,
            callback, b
        )
    }
}
