/*
 * A Glide callback that saves a loaded bitmap to the gallery. The save runs on the IO executor and
 * its result is reported on the main thread, a failed load shows a failure toast, and a cleared
 * load does nothing.
 */
package com.dorvarex.velsanor.personal.settings

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ImageUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import tv.athena.util.taskexecutor.TaskExecutor

class ShakeSettingFragmentImageCallback : GlideUtils.IImageCallBack<Bitmap> {

    private fun saveBitmap(bitmap: Bitmap?) {
        // A successful load that still yields a null bitmap ends here with no toast at all.
        if (bitmap == null) return
        TaskExecutor<String>({
            ImageUtils.saveBitmapToGallery(bitmap)
        }).dispatchOn(TaskExecutor.IO)
            .callbackOn(TaskExecutor.MAIN)
            .onResult {
                // Only a non-empty result string from saveBitmapToGallery shows the success toast;
                // null or empty shows nothing.
                if (!it.isNullOrEmpty()) {
                    ToastUtil.showToast("下载成功")
                }
            }
            .execute()
    }

    override fun onLoadSucceeded(result: Bitmap?) {
        saveBitmap(result)
    }

    override fun onLoadFailed() {
        ToastUtil.showToast("下载失败")
    }

    override fun onLoadCleared(drawable: Drawable?) {
    }
}
