/*
 * Rebinds the fragment's filter adapter whenever FilterDataManager publishes a new filter list. It
 * passes the manager's current filter along with the list and does nothing while the adapter is
 * unset.
 */
package com.dorvarex.velsanor.videobeauty.ui

import androidx.lifecycle.Observer
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper
import com.dorvarex.velsanor.videobeauty.repository.FilterDataManager
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog

internal class FilterListObserver<T>(private val fragment: BeautyDialogFragment) : Observer<java.util.ArrayList<BeautyFileWrapper>> {

    override fun onChanged(t: java.util.ArrayList<BeautyFileWrapper>) {
        updateList(t)
    }

    fun updateList(list: java.util.ArrayList<BeautyFileWrapper>?) {
        VideoBeautyLog.logDebug("StickerDialogFragment", "===bindData===")
        fragment.adapter?.bindData(list, FilterDataManager.getInstance().currentFilter)
    }
}
