/*
 * A permission callback. Once permission is granted it opens the picker's camera, and on an IO
 * coroutine turns each returned image into a thumbnail plus its file name. It then passes the list
 * to UiModule2ResultCallback on the main thread, which delivers it to JS. A null or empty result
 * sends nothing, and so does cancel. webApi must be non-null when onSuccess or onNeverAskAgain
 * fires.
 */
package com.dorvarex.velsanor.jsmodule

import android.graphics.BitmapFactory
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import com.dorvarex.velsanor.webview.util.ThumbnailUtil
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.custom.CallBackRepository
import com.yy.imagepicker.image.custom.ImagePickerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

internal class UiModule2Callback(private val module: UiModule, private val webApi: IJsSupportWebApi?, private val callback: IJsApiModule.IJSCallback?) : PermissionDialogUtil.Callback {
    override fun onSuccess() {
        ImagePickerUtil.takePhoto(webApi!!.activity, arrayListOf(), object : CallBackRepository.IImagePickerCallback {
            override fun callback(imageList: java.util.ArrayList<ImageItem>?) {
                // A null or empty image list stops here, so JS receives no callback at all.
                if (imageList?.isNotEmpty() == true) {
                    GlobalScope.launch(Dispatchers.IO) {
                        val wrappers = imageList.map {
                            // The decoding runs on the IO dispatcher, so reading the files stays
                            // off the main thread.
                            val bitmap = BitmapFactory.decodeFile(it.path)
                            val result = ResultData(0)
                            val wrapper = ResultMediaData()
                            wrapper.thumbnail = ThumbnailUtil.create(bitmap)
                            wrapper.localFileName = it.name
                            wrapper
                        }

                        // Switches back to Main before calling into the JS callback.
                        withContext(Dispatchers.Main) {
                            UiModule2ResultCallback(module, callback, wrappers).invoke()
                        }
                    }
                }
            }
        })
    }

    override fun onCancel() {

    }

    override fun onNeverAskAgain() {
        KLog.i("UiModule", "checkPhotoPermission permission denied. onNeverAskAgain")
        PermissionDialogUtil.showPermissionTipDialog(webApi!!.activity)
    }

}
