// Stand-in for the YY image picker (com.yy.imagepicker, not served): the callbacks a pick reports through.
package com.yy.imagepicker.image.custom

import android.app.Activity
import com.yy.imagepicker.image.bean.ImageItem

object CallBackRepository {
    interface IImagePickerCallback {
        fun callback(imageList: ArrayList<ImageItem>?)
    }

    interface ISelectAmountLimitCallback {
        fun onLimitToast()
    }

    interface ISelectSizeLimitCallback {
        fun onLimitToastUpper(imageItem: ImageItem)
        fun onLimitToastLower(imageItem: ImageItem)
    }

    interface IVideoSelectSizeLimitCallback {
        fun onLimitToastUpper(imageItem: ImageItem)
    }

    interface IAgreePermissionListener {
        fun hasAgreePermission(agree: Boolean)
    }

    interface ICameraInterceptListner {
        fun onClickCamera(activity: Activity, callback: IAgreePermissionListener)
    }
}
