/*
 * Asks the user for camera, microphone and phone-state permissions through RxPermissions,
 * reporting the outcome to an optional IDataCallback<Boolean>. requestVideoPermission and
 * requestPermissionsWithDialog read two PrefManager flags and the SDK level to choose between
 * requesting at once and first showing a PermissionDialog, whose confirm action starts the
 * request. requestAllPermissions and requestAudioAndPhonePermissions run the system request. When
 * a denial can no longer be re-prompted, they show a CommonDialog that offers the settings page or
 * a cancel. Grants are stored in PrefManager and reported as events through the IHiido service.
 */
package com.dorvarex.velsanor.video

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.video.preview.PermissionDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.util.pref.PrefManager

object VideoPermissionUtils {
    /**
     * A fragment that is not added only logs, and the callback stays uncalled. A fragment without
     * an activity yields false. Otherwise the dialog flow runs, and the fragment is kept so that
     * later steps can check isAdded again.
     */
    fun requestVideoPermission(fragment: Fragment, callback: IDataCallback<Boolean>?, b: Boolean? = false) {
        KLog.i("VideoPermissionsUtils", "requestVideoPermission")
        if (!fragment.isAdded) {
            KLog.i("VideoPermissionsUtils", "requestVideoPermission")
        } else {
            if (fragment.activity == null){
                callback?.onDataLoaded(false)
                return
            }
            requestPermissionsWithDialog(fragment.requireActivity(), callback, b, fragment)
        }
    }

    /**
     * request permission with dialog
     */
    internal fun requestPermissionsWithDialog(activity: FragmentActivity?, callback: IDataCallback<Boolean>?, b: Boolean? = false, fragment: Fragment? = null) {
        // A null activity ends with onDataLoaded(false). Each path below checks fragment.isAdded
        // again just before requesting, because the request can start long after this call, when
        // the dialog is confirmed.
        KLog.i("VideoPermissionsUtils", "requestVideoPermission")
        // Runs on every call, before the null check on activity.
        com.ysbing.ypermission.checker.Blacklist.mobiles.add(arrayOf("OPPO", "VIVO", "XIAOMI"))
        if (activity == null) {
            callback?.onDataLoaded(false)
            return
        }
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
        )
        val prefManager = PrefManager.getInstance()
        // This is the gate for the direct path. On SDK M or newer the first condition is already
        // true, so the choice rests on the inner flag alone. On older SDKs it also needs the
        // stored all-permission flag. A missing PrefManager passes both gates.
        if (prefManager == null || prefManager.getBoolean("<Android M has All video permission", false) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val prefManager2 = PrefManager.getInstance()
            // Only a grant that follows the dialog sets this flag, and neither path clears it. The
            // dialog therefore keeps appearing until one confirmed request succeeds, and after
            // that it is skipped.
            if (prefManager2 == null || prefManager2.getBoolean(">Android M had permission", false)) {
                if (fragment != null && !fragment.isAdded){
                    return;
                }
                // The direct path forwards the result and mirrors it into the all-permission flag,
                // but leaves the had-permission flag untouched.
                requestAllPermissions(activity, permissions, object : IDataCallback<Boolean> {
                    override fun onDataLoaded(result: Boolean) {
                        callback?.onDataLoaded(result)
                        PrefManager.getInstance()?.putBoolean("<Android M has All video permission", result)
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        callback?.onDataNotAvailable(errorCode, desc)
                    }

                }, b)
                // Keeps the dialog below from being shown as well.
                return
            }
        }

        // The dialog path. A null b is passed to setAutoRequest as false.
        val dialog = PermissionDialog()
        dialog.setAutoRequest(b ?: false)
        dialog.setOnConfirm(Runnable {
            if (fragment != null && !fragment.isAdded){
                return@Runnable;
            }
            requestAllPermissions(activity, permissions, object : IDataCallback<Boolean> {
                override fun onDataLoaded(result: Boolean) {
                    callback?.onDataLoaded(result)
                    PrefManager.getInstance()?.putBoolean("<Android M has All video permission", result)
                    // Only a grant here opens the direct path for later calls.
                    if (result) {
                        PrefManager.getInstance()?.putBoolean(">Android M had permission", true)
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    callback?.onDataNotAvailable(errorCode, desc)
                }

            }, b)
        })
        // Dismissing reports -1, the same as DismissCallbackRunnable does.
        dialog.setOnDismiss(Runnable {
            callback?.onDataNotAvailable(-1, "dismiss dialog")
        })
        if (!dialog.isShowing) {
            dialog.show(activity)
        }
    }

    /**
     * Sent after a full grant, and after a denial in which the microphone is still granted. It
     * does nothing when the IHiido service is unavailable.
     */
    fun reportPermissionEvent() {
        Axis.getService(IHiido::class.java)?.sendEvent("20504", "0001")
    }


    internal fun requestAllPermissions(activity: FragmentActivity, permissions: Array<String>, callback: IDataCallback<Boolean>?, b: Boolean? = false) {
        // Any of these conditions ends the call quietly, with no callback.
        if (activity.isDestroyed || activity.isFinishing || BasicConfig.isInitialized()) {
            return
        }

        val rxPermission = RxPermissions(activity)
        // requestEachCombined emits one combined result. It is granted only when all three
        // permissions are granted, and its shouldShowRequestPermissionRationale is true when any
        // denied permission can still be re-prompted.
        rxPermission.requestEachCombined(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )?.subscribe(Consumer { t ->
            if (t.granted) {
                // Fires only while the camera-report flag is unset.
                trackCameraEvent()
                callback?.onDataLoaded(true)
                reportPermissionEvent()
            } else {
                // 在用户已经拒绝授权的情况下，如果shouldShowRequestPermissionRationale返回false则
                // 可以推断出用户选择了“不在提示”选项，在这种情况下需要引导用户至设置页手动授权
                if (rxPermission.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    reportPermissionEvent()
                }
                // False means no denied permission can be re-prompted, so a settings dialog takes
                // the place of a new request. For example, audio denied with "don't ask again"
                // while the others are granted. When a rationale is still allowed, nothing more
                // happens and the callback is not called.
                if (!t.shouldShowRequestPermissionRationale) {
                    val dialog = CommonDialog.Builder()
                        .setContent(activity.getString(2131690490))
                        .setCancelText(activity.getString(R.string.cancel))
                        .setConfirmText(activity.getString(R.string.live_setting))
                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                            override fun onConfirm() {
                                // The callback receives 1231 before the settings page opens.
                                callback?.onDataNotAvailable(1231, "go to settings")
                                com.ysbing.ypermission.MobileSettingUtil.gotoPermissionSettings(activity, 123)
                            }
                        })
                        .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                            override fun onCancel() {
                                callback?.onDataNotAvailable(1232, "cancel setting dialog")
                                // With b true, cancelling also finishes the host activity.
                                if (b == true) {
                                    activity.finish()
                                }
                            }
                        }).build()
                    // Picks the message for the first permission, in the order camera, audio,
                    // phone state, that is denied and can no longer be re-prompted. If none
                    // matches, the initial content stays. For example, camera granted and audio
                    // blocked gives phone_audio_not_allow.
                    if (!rxPermission.isGranted(Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        dialog.setContent(activity.getString(2131690490))
                    } else if (!rxPermission.isGranted(Manifest.permission.RECORD_AUDIO) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                        dialog.setContent(activity.getString(R.string.phone_audio_not_allow))
                    } else if (!rxPermission.isGranted(Manifest.permission.READ_PHONE_STATE) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                        dialog.setContent(activity.getString(R.string.phone_read_not_allow))
                    }
                    dialog.show(activity)
                }
            }
        })
    }

    /**
     * Follows the same flow as requestAllPermissions for the microphone and phone state only,
     * without the camera event. Each result is also stored under the two audio flags.
     */
    internal fun requestAudioAndPhonePermissions(activity: FragmentActivity, callback: IDataCallback<Boolean>?, b: Boolean?) {
        if (activity.isDestroyed || activity.isFinishing || BasicConfig.isInitialized()) {
            return
        }

        val rxPermission = RxPermissions(activity)
        rxPermission.requestEachCombined(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
        )?.subscribe(Consumer { t ->
            PrefManager.getInstance()?.putBoolean("<Android M has All audio permission", t.granted)
            PrefManager.getInstance()?.putBoolean(">Android M had audio permission", t.granted)
            // Both audio flags were just written with this result, so a later denial clears them
            // again, unlike the video had-permission flag.
            if (t.granted) {
                callback?.onDataLoaded(true)
                reportPermissionEvent()
            } else {
                // 在用户已经拒绝授权的情况下，如果shouldShowRequestPermissionRationale返回false则
                // 可以推断出用户选择了“不在提示”选项，在这种情况下需要引导用户至设置页手动授权
                if (rxPermission.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    reportPermissionEvent()
                }
                // A denial that can still be re-prompted ends without any callback.
                if (!t.shouldShowRequestPermissionRationale) {
                    val dialog = CommonDialog.Builder()
                        .setContent(activity.getString(2131690490))
                        .setCancelText(activity.getString(R.string.cancel))
                        .setConfirmText(activity.getString(R.string.live_setting))
                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                            override fun onConfirm() {
                                callback?.onDataNotAvailable(1231, "go to settings")
                                com.ysbing.ypermission.MobileSettingUtil.gotoPermissionSettings(activity, 123)
                            }
                        })
                        .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                            override fun onCancel() {
                                callback?.onDataNotAvailable(1232, "cancel setting dialog")
                                if (b == true) {
                                    activity.finish()
                                }
                            }
                        }).build()
                    // Audio is checked before phone state. The initial content remains when
                    // neither of them is blocked.
                    if (!rxPermission.isGranted(Manifest.permission.RECORD_AUDIO) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                        dialog.setContent(activity.getString(R.string.phone_audio_not_allow))
                    } else if (!rxPermission.isGranted(Manifest.permission.READ_PHONE_STATE) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                        dialog.setContent(activity.getString(R.string.phone_read_not_allow))
                    }
                    dialog.show(activity)
                }
            }
        })
    }


    /**
     * The event is sent once, and the flag set afterwards makes later full grants skip it. Without
     * a PrefManager the read gives null, so the event is sent on every call and nothing is stored.
     */
    private fun trackCameraEvent() {
        val openReport = PrefManager.getInstance()?.getBoolean("PREF_CAMERA_OPEN_REPORT", false)
        if (openReport != true) {
            KLog.i("trackCameraEvent", "trackCameraEvent")
            Axis.getService(IHiido::class.java)?.sendEvent("20503", "0001")
            PrefManager.getInstance()?.putBoolean("PREF_CAMERA_OPEN_REPORT", true)
        }
    }
}
