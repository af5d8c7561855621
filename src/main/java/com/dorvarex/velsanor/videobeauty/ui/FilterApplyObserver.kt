/*
 * Forwards each download-state update from FilterDataManager to the fragment's adapter, which
 * refreshes that filter item. Nothing happens while the adapter is unset.
 */
package com.dorvarex.velsanor.videobeauty.ui

import androidx.lifecycle.Observer
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper

internal class FilterApplyObserver<T>(private val fragment: BeautyDialogFragment) : Observer<BeautyFileWrapper> {


    override fun onChanged(t: BeautyFileWrapper) {
        applyWrapper(t)
    }

    fun applyWrapper(wrapper: BeautyFileWrapper?) {
        fragment.adapter?.refreshItem(wrapper)
    }
}
