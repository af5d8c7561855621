// Stand-in for the YY image picker (com.yy.imagepicker, not served): a pick opens the system's picker (or camera)
// through a headless fragment of the activity, turns what comes back into ImageItems under the
// settings of the current ImagePicker (amount, size, gif, video type/size/length) and hands them to
// the callback (null when cancelled). The camera asks the camera intercept listener first.
package com.yy.imagepicker.image.custom

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.yy.imagepicker.image.ImagePicker
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.log.ILog
import java.io.File

object ImagePickerUtil {
    private const val TAG = "ImagePickerUtil"
    private const val REQUEST_PICK = 0x1a01
    private const val REQUEST_CAMERA = 0x1a02

    private var picker = ImagePicker(false, 1, false)
    private var chooseTitle: String? = null

    /** The picker's labels: cancel, choose, gallery title, done, preview, take photo, chosen. */
    @JvmStatic
    fun initImagePickerConstanceString(
        cancel: String, choose: String, galleryLeftTitle: String, done: String,
        preview: String, takePhoto: String, chosen: String
    ) {
        // This stub keeps only choose, which becomes the system chooser's title in pickPhoto; the
        // other six labels are accepted and ignored.
        chooseTitle = choose
    }

    /** Starts the settings of the next pick afresh. */
    @JvmStatic
    fun initDefaultPicker(isMulti: Boolean, maxNum: Int, openMedia: Boolean): ImagePicker {
        picker = ImagePicker(isMulti, maxNum, openMedia)
        return picker
    }

    @JvmStatic
    fun getImagePicker(): ImagePicker = picker

    /**
     * selected is ignored in this stub, so nothing is preselected, and deliver counts maxNum from
     * zero rather than from what was already chosen.
     */
    @JvmStatic
    fun pickPhoto(activity: Activity, selected: ArrayList<ImageItem>, callback: CallBackRepository.IImagePickerCallback) {
        val current = picker
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
        if (current.filterVideo) {
            intent.type = "image/*"
        } else {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, current.isMulti)
        val request = chooseTitle?.let { Intent.createChooser(intent, it) } ?: intent
        ResultFragment.start(activity, request, REQUEST_PICK) { resultCode, data ->
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.callback(null)
                return@start
            }
            val uris = ArrayList<Uri>()
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
            } else {
                data.data?.let { uris.add(it) }
            }
            deliver(activity, current, uris, callback)
        }
    }

    /**
     * selected is ignored here as well, so a photo taken is counted against maxNum as if nothing
     * had been chosen before.
     */
    @JvmStatic
    fun takePhoto(activity: Activity, selected: ArrayList<ImageItem>, callback: CallBackRepository.IImagePickerCallback) {
        val current = picker
        val launch = {
            val dir = File(activity.externalCacheDir ?: activity.cacheDir, "imagepicker").apply { mkdirs() }
            val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            ResultFragment.start(activity, intent, REQUEST_CAMERA) { resultCode, _ ->
                if (resultCode != Activity.RESULT_OK || !file.exists()) {
                    callback.callback(null)
                } else {
                    deliver(activity, current, listOf(Uri.fromFile(file)), callback)
                }
            }
        }
        val intercept = current.cameraInterceptListener
        if (intercept == null) {
            launch()
        } else {
            intercept.onClickCamera(activity, object : CallBackRepository.IAgreePermissionListener {
                override fun hasAgreePermission(agree: Boolean) {
                    if (agree) launch() else callback.callback(null)
                }
            })
        }
    }

    private fun deliver(context: Context, current: ImagePicker, uris: List<Uri>, callback: CallBackRepository.IImagePickerCallback) {
        val items = ArrayList<ImageItem>()
        for (uri in uris) {
            val item = toImageItem(context, uri) ?: continue
            val isVideo = item.mimeType.startsWith("video")
            val sizeKb = File(item.path).length() / 1024
            if (current.filterGif && item.mimeType == "image/gif") continue
            if (isVideo && current.filterVideo) continue
            if (isVideo && current.maxVideoSizeKb > 0 && sizeKb > current.maxVideoSizeKb) {
                current.videoSizeLimitCallback?.onLimitToastUpper(item)
                continue
            }
            if (isVideo && (current.videoDurationMax > 0 && item.duration > current.videoDurationMax * 1000L ||
                        current.videoDurationMin > 0 && item.duration < current.videoDurationMin * 1000L)) {
                ILog.i(TAG, "video length out of range: ${current.videoSelectFailTip}")
                continue
            }
            if (!isVideo && current.maxSizeKb > 0 && sizeKb > current.maxSizeKb) {
                current.sizeLimitCallback?.onLimitToastUpper(item)
                continue
            }
            if (!isVideo && sizeKb < current.minSizeKb) {
                current.sizeLimitCallback?.onLimitToastLower(item)
                continue
            }
            if (items.size >= current.maxNum) {
                current.amountLimitCallback?.onLimitToast()
                break
            }
            items.add(item)
        }
        ILog.i(TAG, "picked $items")
        callback.callback(items)
    }

    private fun toImageItem(context: Context, uri: Uri): ImageItem? {
        val path = localPath(context, uri) ?: return null
        val item = ImageItem()
        item.path = path
        item.name = File(path).name
        item.mimeType = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase())
            ?: ""
        if (item.mimeType.startsWith("video")) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                item.width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                item.height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                item.duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                ILog.e(TAG, "read video $path: $e")
            } finally {
                retriever.release()
            }
        } else {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            item.width = options.outWidth.coerceAtLeast(0)
            item.height = options.outHeight.coerceAtLeast(0)
        }
        return item
    }

    /** A file uri's path, or a copy of a content uri's data in the cache dir. */
    private fun localPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            var name = "picked_" + System.currentTimeMillis()
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0)?.let { n -> name = n }
            }
            val target = File(File(context.cacheDir, "imagepicker").apply { mkdirs() }, name)
            context.contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
                ?: return null
            target.absolutePath
        } catch (e: Exception) {
            ILog.e(TAG, "read $uri: $e")
            null
        }
    }

    /** Starts one request for result on the activity and hands the result to onResult. */
    @Suppress("DEPRECATION")
    class ResultFragment : android.app.Fragment() {
        private var request: Intent? = null
        private var requestCode = 0
        private var onResult: ((Int, Intent?) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = request
            if (savedInstanceState == null && intent != null) {
                try {
                    startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    ILog.e(TAG, "start $intent: $e")
                    finish(Activity.RESULT_CANCELED, null)
                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == this.requestCode) finish(resultCode, data)
        }

        private fun finish(resultCode: Int, data: Intent?) {
            val listener = onResult
            onResult = null
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            listener?.invoke(resultCode, data)
        }

        companion object {
            fun start(activity: Activity, request: Intent, requestCode: Int, onResult: (Int, Intent?) -> Unit) {
                val fragment = ResultFragment()
                fragment.request = request
                fragment.requestCode = requestCode
                fragment.onResult = onResult
                activity.fragmentManager.beginTransaction().add(fragment, "imagepicker_result").commitAllowingStateLoss()
            }
        }
    }
}
