/*
 * Process-wide holder for two AppShareData lists, each refilled by its setter and handed back as
 * the same list object.
 */
package com.dorvarex.velsanor.share.cache

import com.dorvarex.velsanor.share.bean.AppShareData

object ShareDataCache {
    private var secondaryData: MutableList<AppShareData>? = mutableListOf()
    private var tertiaryData: MutableList<AppShareData>? = mutableListOf()

    /**
     * Clears and refills secondaryData in place, so a list obtained earlier from getPrimaryData
     * shows the new contents.
     */
    fun setPrimaryData(data: List<AppShareData>) {
        secondaryData?.clear()
        secondaryData?.addAll(data)
    }

    fun getPrimaryData(): List<AppShareData>? {
        return secondaryData
    }

    fun setSecondaryData(data: List<AppShareData>) {
        tertiaryData?.clear()
        tertiaryData?.addAll(data)
    }

    fun getSecondaryData(): List<AppShareData>? {
        return tertiaryData
    }
}
