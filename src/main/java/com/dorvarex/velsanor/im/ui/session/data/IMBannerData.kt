/*
 * Wraps a list of protobuf banners as a list item for the differ-based paging adapter, reporting
 * item type 2 and judging content equality by comparing toString output.
 */
package com.dorvarex.velsanor.im.ui.session.data

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData

@DontProguardClass
data class IMBannerData(var bannerList: List<VelsanorLiveplay.Banner>) : DifferData {

    /**
     * Same number as the view type of IMBannerHolder, which casts items to this class.
     */
    override fun getItemType(): Int {
        return 2
    }

    override fun areContentsTheSame(data: DifferData): Boolean {
        if (data is IMBannerData) {
            return toString() == data.toString()
        }
        return super.areContentsTheSame(data)
    }

    // Also serves as the content key compared in areContentsTheSame.
    override fun toString(): String {
        return "IMRecommendUserData(showEntrance=${bannerList})"
    }

}
