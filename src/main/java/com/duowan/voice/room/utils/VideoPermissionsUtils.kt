/*
 * Requests a set of runtime permissions through RxPermissions, reports the combined result to an
 * IDataCallback, and sends analytics events through IHiido. On a grant it reports the first camera
 * open once, tells the callback true and sends the granted event. On a refusal it may still send
 * the granted event. When no rationale can be shown, it builds a CommonDialog whose text depends
 * on which of the camera, audio and phone-state permissions is blocked. The dialog's buttons
 * report code 1231 or 1232 to the callback.
 */
package com.duowan.voice.room.utils

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.util.pref.PrefManager

object VideoPermissionsUtils {
    /**
     * Requests permissions through RxPermissions and reports the outcome to callback. When
     * permission.shouldShowRequestPermissionRationale is false after a refusal, a dialog offers to open settings.
     */
    fun requestPermission(
        activity: FragmentActivity,
        permissions: Array<String>,
        callback: IDataCallback<Boolean>?,
        needFinish: Boolean? = false
    ) {
        // Returns without calling callback when the activity is destroyed or finishing.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        if (BasicConfig.isInitialized()) {
            return
        }
        // isVideoPermission lets the camera step of the dialog text be skipped for requests that
        // lack CAMERA.
        val isVideoPermission =
            permissions.contains(
                Manifest.permission.CAMERA
            )
        KLog.i("VideoPermissionsUtils", "requestPermission $isVideoPermission")
        val rxPermissions = RxPermissions(activity)
        // requestEachCombined merges all the permissions into one Permission. accept therefore
        // sees granted only when every permission was granted, and sees a rationale flag if any of
        // them still offers one.
        rxPermissions.requestEachCombined(*permissions)?.subscribe(object : Consumer<Permission> {
            override fun accept(permission: Permission) {
                if (permission.granted) {
                    trackCameraOpenOnce()
                    callback?.onDataLoaded(true)
                    sendGrantedEvent()
                } else {
                    // The granted event is also sent on this branch whenever rxPermissions.isGranted holds
                    // for RECORD_AUDIO.
                    val showVideoPermissionDialog = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)
                    if (showVideoPermissionDialog) {
                        sendGrantedEvent()
                    }
                    // A false combined rationale flag means no refused permission still offers a
                    // rationale, so the dialog points to the settings screen instead.
                    if (!permission.shouldShowRequestPermissionRationale) {
                        val dialog =
                            CommonDialog.Builder().setContent(activity.getString(2131690491))
                                .setCancelText(activity.getString(2131689617))
                                .setConfirmText(activity.getString(2131690497)).setOnConfirmListener(object :
                                    CommonDialog.Builder.OnConfirmListener {
                                    // Confirm reports 1231 before opening the settings screen with
                                    // request code 123.
                                    override fun onConfirm() {
                                        callback?.onDataNotAvailable(1231, "go to settings")
                                        com.ysbing.ypermission.MobileSettingUtil.gotoPermissionSettings(activity, 123)
                                    }
                                }).setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                                    // Cancel reports 1232. It finishes the activity only when
                                    // needFinish is exactly true; null or false leave the activity
                                    // open.
                                    override fun onCancel() {
                                        callback?.onDataNotAvailable(
                                            1232,
                                            "cancel setting dialog"
                                        )
                                        if (needFinish == true)
                                            activity.finish()
                                    }
                                }).build()
                        // The text is chosen in the order CAMERA, RECORD_AUDIO, READ_PHONE_STATE.
                        // The first one failing both rxPermissions.isGranted and the rationale check sets
                        // the text; if all pass, the builder's text stays.
                        if (
                            rxPermissions.isGranted(Manifest.permission.CAMERA)
                            ||
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                activity, Manifest.permission.CAMERA
                            )
                            ||
                            !isVideoPermission
                        ) {
                            // When isVideoPermission is false, the camera step always passes and
                            // the chain starts at RECORD_AUDIO. For example, CAMERA granted and
                            // RECORD_AUDIO denied with no rationale sets the RECORD_AUDIO text.
                            if (
                                rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)
                                ||
                                ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity, Manifest.permission.RECORD_AUDIO
                                )
                            ) {
                                if (
                                    rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)
                                    ||
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity, Manifest.permission.READ_PHONE_STATE
                                    )
                                ) {
                                    //do nothing
                                } else
                                    dialog.setContent(activity.getString(2131690492))
                            } else
                                dialog.setContent(activity.getString(2131690491))
                        } else
                            dialog.setContent(activity.getString(2131690490))
                        // The dialog is shown on this path whatever text was chosen. When a
                        // rationale can still be shown, this refusal makes no call to the
                        // callback.
                        dialog.show(activity)
                    }
                }
            }
        })
    }

    /**
     * 埋点
     * 所有视频权限授权给事件回调
     */
    private fun sendGrantedEvent() {
        // If Axis returns no IHiido service, the event is dropped without error.
        val iHdi = Axis.getService(IHiido::class.java)
        iHdi?.sendEvent("20504", "0001")
    }

    /**
     * Sends the camera-open event only while the stored flag is unset, and the flag is written
     * true afterwards. With no PrefManager instance the flag cannot be read, so the event is sent
     * every time and the write is skipped.
     */
    private fun trackCameraOpenOnce() {
        val pref = PrefManager.instance()
        if (pref == null || !pref.getBoolean("PREF_CAMERA_OPEN_REPORT", false)) {
            KLog.i("trackCameraEvent", "trackCameraEvent")
            val iHdi = Axis.getService(IHiido::class.java)
            iHdi?.sendEvent("20503", "0001")
            PrefManager.instance()?.putBoolean("PREF_CAMERA_OPEN_REPORT", true)
        }
    }
}
