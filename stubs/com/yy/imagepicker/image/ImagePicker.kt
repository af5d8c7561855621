// Stand-in for the YY image picker (com.yy.imagepicker, not served): the settings of the next pick, set fluently;
// ImagePickerUtil applies them to what the system picker or camera returns.
package com.yy.imagepicker.image

import com.yy.imagepicker.image.custom.CallBackRepository

class ImagePicker internal constructor(
    internal val isMulti: Boolean,
    internal val maxNum: Int,
    internal val openMedia: Boolean
) {
    internal var showCamera = true
    internal var filterGif = false
    internal var filterVideo = true
    internal var shortVideo = false
    internal var completeText: String? = null
    internal var videoSelectFailTip: String? = null
    internal var videoTopTipText: String? = null
    /** Seconds; 0: no bound. */
    internal var videoDurationMax = 0
    internal var videoDurationMin = 0
    /** KB; 0: no bound. */
    internal var minSizeKb = 0
    internal var maxSizeKb = 0
    internal var maxVideoSizeKb = 0L
    internal var amountLimitCallback: CallBackRepository.ISelectAmountLimitCallback? = null
    internal var sizeLimitCallback: CallBackRepository.ISelectSizeLimitCallback? = null
    internal var videoSizeLimitCallback: CallBackRepository.IVideoSelectSizeLimitCallback? = null
    internal var cameraInterceptListener: CallBackRepository.ICameraInterceptListner? = null

    fun setShowCamera(show: Boolean) = apply { showCamera = show }

    fun setFilterGif(filter: Boolean) = apply { filterGif = filter }

    fun setFilterVideo(filter: Boolean) = apply { filterVideo = filter }

    fun setShortVideo(shortVideo: Boolean) = apply { this.shortVideo = shortVideo }

    fun setCompleteText(text: String?) = apply { completeText = text }

    fun setVideoSelectFailTip(tip: String?) = apply { videoSelectFailTip = tip }

    fun setVideoTopTipText(text: String?) = apply { videoTopTipText = text }

    fun setVideoDurationMax(seconds: Int) = apply { videoDurationMax = seconds }

    fun setVideoDurationMin(seconds: Int) = apply { videoDurationMin = seconds }

    fun setSelectAmountLimitIntercept(callback: CallBackRepository.ISelectAmountLimitCallback?) =
        apply { amountLimitCallback = callback }

    fun setSelectSizeLimitIntercept(minKb: Int, maxKb: Int, callback: CallBackRepository.ISelectSizeLimitCallback?) = apply {
        minSizeKb = minKb
        maxSizeKb = maxKb
        sizeLimitCallback = callback
    }

    fun setVideoSelectSizeLimitIntercept(maxKb: Long, callback: CallBackRepository.IVideoSelectSizeLimitCallback?) = apply {
        maxVideoSizeKb = maxKb
        videoSizeLimitCallback = callback
    }

    fun setCameraInterceptListner(listener: CallBackRepository.ICameraInterceptListner?) =
        apply { cameraInterceptListener = listener }
}
