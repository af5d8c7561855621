/*
 * Implements the beauty API by passing each call straight through. It shows the beauty dialog on
 * the given context, hands out the filter data manager's shared selected-filter live data, and
 * returns the configured local default file path.
 */
package com.dorvarex.velsanor.videobeauty

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.videobeauty.api.IBeautyApi
import com.dorvarex.velsanor.videobeauty.common.BeautyFile
import com.dorvarex.velsanor.videobeauty.repository.FilterDataManager
import com.dorvarex.velsanor.videobeauty.ui.BeautyDialogFragment
import com.dorvarex.velsanor.videobeauty.utils.BeautyConfigManager

class BeautyApiImpl : IBeautyApi {

    override fun showBeautyFragment(context: Context) {
        BeautyDialogFragment.newInstance().show(context)
    }

    override fun getCurrentUsedFilter(): MutableLiveData<BeautyFile> {
        return FilterDataManager.getInstance().selectedFilter
    }

    override fun getDefaultFilterPath(): String? {
        return  BeautyConfigManager.getDefaultFilePathLocal()
    }
}
