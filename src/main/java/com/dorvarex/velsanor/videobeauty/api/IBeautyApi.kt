/*
 * Exposes the beauty panel, the current filter as observable MutableLiveData, and a nullable
 * default filter path.
 */
package com.dorvarex.velsanor.videobeauty.api

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.videobeauty.common.BeautyFile

interface IBeautyApi {

    fun showBeautyFragment(context: Context)

    fun getCurrentUsedFilter(): MutableLiveData<BeautyFile>

    fun getDefaultFilterPath(): String?
}
