/*
 * Face-mask state read by video-chat code: cover and progress LiveData, plus the mask-time and
 * drop-down gift flags.
 */
package com.duowan.voice.videochat.facemask

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.IDataSource

interface IFaceMaskDS : IDataSource {

    fun getShowFaceMaskCoverData(): MutableLiveData<Boolean>

    fun getFaceMaskProgressViewVisibilityLiveData(): MutableLiveData<Boolean>

    fun isInFaceMaskTime(): Boolean

    fun getFaceMaskDropDownGiftFlag(): Boolean
}
