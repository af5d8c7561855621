/*
 * Sets up the image picker, then asks for camera or storage permission depending on useCamera.
 * When permission is granted, UPhoto either takes a photo or picks one from the album, with square
 * cropping in both cases. In each branch the permission callback is registered before the
 * permission dialog is shown. Both branches build the same crop options, and only the photo source
 * differs. Cancel does nothing, and never-ask-again logs a message and shows a dialog. The
 * activity must be a non-null FragmentActivity, or the casts and the !! operator throw.
 */
package com.dorvarex.velsanor.jsmodule

import android.Manifest
import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.yy.imagepicker.image.custom.ImagePickerUtil
import com.yy.simpleui.photo.UCrop
import com.yy.simpleui.photo.UPhoto
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

internal class TakeOrPickPhotoRunnable(private val activity: Activity?, private val useCamera: Boolean) : Runnable {
    override fun run() {
        // The picker is set up and its own camera entry is hidden before either branch runs, so
        // the picker's UI never offers the camera.
        ImagePickerUtil.initDefaultPicker(true, 1, false).apply {
            setShowCamera(false)
        }

        if (useCamera) {
            PermissionDialogUtil.registerPermissionCallback2(activity as FragmentActivity, object : PermissionDialogUtil.Callback {
                override fun onSuccess() {
                    // The crop allows zoom up to 5x, fixes a 1:1 aspect ratio and turns off
                    // retake. Its cancel and use-it labels are 16 in size, with the colours taken
                    // from the app's resources.
                    fun getCropOptions(): UCrop.Options {
                        val options = UCrop.Options()
                        options.setMaxScaleMultiplier( 5f)
                        options.withAspectRatio( 1f, 1f)
                        options.setRetakeEnable(false)
                        options.setLeftText(RuntimeInfo.context.getString(R.string.cancel))
                        options.setLeftTextColor(ContextCompat.getColor(RuntimeInfo.context, R.color.gs_fc_666))
                        options.setLeftTextSize(16)
                        options.setRightText(RuntimeInfo.context.getString(R.string.use_it))
                        options.setRightTextColor(ContextCompat.getColor(RuntimeInfo.context, R.color.gs_fc_main))
                        options.setRightTextSize(16)
                        options.setBottomBackGround(ContextCompat.getColor(RuntimeInfo.context, R.color.gs_bg_353))
                        return options
                    }
                    // Opens the camera with cropping enabled.
                    UPhoto.of()
                            .withCropEnable(true)
                            .withCropOptions(getCropOptions())
                            .takePhoto(activity!!)
                }

                // Cancelling is ignored, so the caller gets no photo and no signal.
                override fun onCancel() {

                }

                // This runs when the user has blocked the camera request permanently, so only a
                // tip dialog can point them onward.
                override fun onNeverAskAgain() {
                    KLog.i("UiModule", "checkPhotoPermission permission denied. onNeverAskAgain")
                    PermissionDialogUtil.showPermissionTipDialog(activity)

                }

            })
            // Only CAMERA is requested in this branch. The callback registered just above receives
            // the outcome.
            PermissionDialogUtil.showPermissionDialog(activity as FragmentActivity, arrayOf(Manifest.permission.CAMERA), 2131689615, R.string.use_camera_for_profiles)
        } else {
            // The album branch asks for WRITE_EXTERNAL_STORAGE instead of the camera.
            PermissionDialogUtil.registerPermissionCallback2(activity as FragmentActivity, object : PermissionDialogUtil.Callback {
                override fun onSuccess() {
                    fun getCropOptions(): UCrop.Options {
                        val options = UCrop.Options()
                        options.setMaxScaleMultiplier( 5f)
                        options.withAspectRatio( 1f, 1f)
                        options.setRetakeEnable(false)
                        options.setLeftText(RuntimeInfo.context.getString(R.string.cancel))
                        options.setLeftTextColor(ContextCompat.getColor(RuntimeInfo.context, R.color.gs_fc_666))
                        options.setLeftTextSize(16)
                        options.setRightText(RuntimeInfo.context.getString(R.string.use_it))
                        options.setRightTextColor(ContextCompat.getColor(RuntimeInfo.context, R.color.gs_fc_main))
                        options.setRightTextSize(16)
                        options.setBottomBackGround(ContextCompat.getColor(RuntimeInfo.context, R.color.gs_bg_353))
                        return options
                    }
                    // The crop settings match the camera branch, and only the source changes to
                    // the album.
                    UPhoto.of()
                            .withCropEnable(true)
                            .withCropOptions(getCropOptions())
                            .pickFromAblum(activity!!)
                }

                override fun onCancel() {

                }

                override fun onNeverAskAgain() {
                    KLog.i("UiModule", "camera permission denied.")
                    // This branch shows the rationale dialog, while the camera branch shows the
                    // tip dialog.
                    PermissionDialogUtil.showPermissionRationaleDialog(activity)

                }

            })
            PermissionDialogUtil.showPermissionDialog(activity as FragmentActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 2131691589, R.string.use_storage_for_profiles)
        }
    }

}
