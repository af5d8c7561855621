/*
 * Registers with the SVGAManager once installView finds its container. For each popped queue item,
 * it sets canShowNext to false, then either shows the confession layout for sender and receiver or
 * plays the item's SVGA url.
 */
package com.dorvarex.velsanor.revenue.svgagift.widget

import android.content.Context
import com.dorvarex.velsanor.revenue.api.gift.IMGiftSvgaInfo
import com.dorvarex.velsanor.revenue.api.gift.SVGAType
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.bean.SVGABean

/**
 * Plays the SVGA of a gift sent in a private chat; confession gifts show both users.
 */
open class IMGiftView(mManager: SVGAManager?) : BaseSVGAGiftView(mManager), SVGAManager.Callback {
    override val TAG = "IMGiftView"

    fun installView(context: Context, viewId: Int) {
        // If the container is missing, nothing is registered and mSVGAView stays unchanged.
        mSVGAView = addSVGAImageView(context, viewId)?.second ?: return
        mManager?.registerCallback(this)
    }

    override fun getDataType(): SVGAType = SVGAType.IM_GIFT

    override fun onDestroy() {
        unInstallView()
    }

    override fun onPopQueue(bean: SVGABean) {
        val info = bean.data as? IMGiftSvgaInfo
        val giftInfo = info?.giftInfo
        mManager?.canShowNext = false
        // The item's own giftType takes precedence over the gift info's type. A missing uid
        // becomes 0.
        if (giftInfo != null && isConfessionGiftType(info.giftType ?: giftInfo.type)) {
            showConfessionGift(giftInfo, info.senderUid ?: 0L, info.receiverUid ?: 0L)
        } else {
            // The url is the item's non-empty svgaUrl, otherwise the desc's "svga" field,
            // otherwise "". For example, svgaUrl "" with desc svga "a.svga" plays "a.svga".
            val url = info?.svgaUrl?.takeIf { it.isNotEmpty() } ?: giftInfo?.desc?.optString("svga") ?: ""
            playSvga(url)
        }
    }
}
