package com.yy.simpleui.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Starts taking a photo (request code 90) or picking one from the album (91) for the activity;
 * getOutput reads the photo's uri from the result. The crop settings travel with the request in
 * the intent.
 */
class UPhoto private constructor() {

    private var cropEnable = false
    private var cropOptions: UCrop.Options? = null

    fun withCropEnable(enable: Boolean): UPhoto {
        cropEnable = enable
        return this
    }

    fun withCropOptions(options: UCrop.Options): UPhoto {
        cropOptions = options
        return this
    }

    private fun Intent.putCrop(): Intent {
        putExtra(EXTRA_CROP_ENABLE, cropEnable)
        cropOptions?.let {
            putExtra(EXTRA_CROP_ASPECT_X, it.aspectRatioX)
            putExtra(EXTRA_CROP_ASPECT_Y, it.aspectRatioY)
            putExtra(EXTRA_CROP_MAX_SCALE, it.maxScaleMultiplier)
        }
        return this
    }

    fun takePhoto(activity: Activity) {
        val dir = File(activity.externalCacheDir ?: activity.cacheDir, "uphoto").apply { mkdirs() }
        val photo = File(dir, "photo_" + System.currentTimeMillis() + ".jpg")
        lastOutput = Uri.fromFile(photo)
        // The camera gets a content uri of the app's FileProvider; a file uri throws from Android 7.
        val output = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photo)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output).putCrop()
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    fun pickFromAblum(activity: Activity) {
        lastOutput = null
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*").putCrop()
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO)
    }

    companion object {
        const val REQUEST_TAKE_PHOTO = 90
        const val REQUEST_PICK_PHOTO = 91
        private const val EXTRA_CROP_ENABLE = "com.yy.simpleui.photo.CropEnable"
        private const val EXTRA_CROP_ASPECT_X = "com.yy.simpleui.photo.AspectRatioX"
        private const val EXTRA_CROP_ASPECT_Y = "com.yy.simpleui.photo.AspectRatioY"
        private const val EXTRA_CROP_MAX_SCALE = "com.yy.simpleui.photo.MaxScaleMultiplier"

        /** Where the last takePhoto asked the camera to write. */
        private var lastOutput: Uri? = null

        @JvmStatic
        fun of(): UPhoto = UPhoto()

        /** The picked photo's uri, or the file the camera wrote. */
        @JvmStatic
        fun getOutput(data: Intent?): Uri? = data?.data ?: lastOutput
    }
}
