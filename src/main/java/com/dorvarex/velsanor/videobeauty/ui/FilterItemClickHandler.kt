/*
 * Handles taps on filter items by file state. A DONE filter becomes the one in use. A FAIL or NONE
 * filter is downloaded when storage permission is granted; otherwise only permission is requested.
 */
package com.dorvarex.velsanor.videobeauty.ui

import android.view.View
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper
import com.dorvarex.velsanor.videobeauty.repository.FilterDataManager
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog

internal class FilterItemClickHandler(private val fragment: BeautyDialogFragment) : FilterViewAdapter.FilterItemClickListener {

    override fun onItemClick(v: View?, position: Int, wrapper: BeautyFileWrapper) {
        VideoBeautyLog.logDebug("BeautyDialogFragment", "onClick-> $position")
        if (wrapper.fileState == BeautyFileWrapper.FileState.DONE) {
            FilterDataManager.getInstance().updateFilterUse(wrapper)
        } else if (wrapper.fileState == BeautyFileWrapper.FileState.FAIL
                || wrapper.fileState == BeautyFileWrapper.FileState.NONE) {
            if (fragment.hasStoragePermission()) {
                FilterDataManager.getInstance().downloadFilter(wrapper)
            } else {
                fragment.requestStoragePermission()
            }
        }
    }
}
