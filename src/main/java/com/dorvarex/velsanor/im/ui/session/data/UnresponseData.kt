/*
 * Represents a paging list item that carries one showEntrance flag, reporting item type 3 and
 * deciding content equality by comparing toString output.
 */
package com.dorvarex.velsanor.im.ui.session.data

import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData

@DontProguardClass
data class UnresponseData(var showEntrance: Boolean) : DifferData {

    /**
     * Same number as UnresponseHolder's view type.
     */
    override fun getItemType(): Int {
        return 3
    }

    override fun areContentsTheSame(data: DifferData): Boolean {
        if (data is UnresponseData) {
            return toString() == data.toString()
        }
        return super.areContentsTheSame(data)
    }

    // Also serves as the content key compared in areContentsTheSame.
    override fun toString(): String {
        return "IMRecommendUserData(showEntrance=${showEntrance})"
    }

}
