/*
 * Registers with the SVGAManager once installView finds its container. For each popped big-gift
 * item, it sets canShowNext to false, then either shows the confession layout using senderuid and
 * realRecveruid, or plays the svga named in the gift's desc.
 */
package com.dorvarex.velsanor.revenue.svgagift.widget

import android.content.Context
import com.dorvarex.velsanor.revenue.api.gift.SVGAType
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.bean.BigGiftInfo
import com.dorvarex.velsanor.revenue.svgagift.bean.SVGABean

/**
 * Plays the SVGA of a big gift broadcast; confession gifts show both users' names and avatars.
 */
open class SVGAGiftView(mManager: SVGAManager?) : BaseSVGAGiftView(mManager), SVGAManager.Callback {
    override val TAG = "SVGAGiftView"

    fun installView(context: Context, viewId: Int) {
        // If the container is missing, nothing is registered and mSVGAView stays unchanged.
        mSVGAView = addSVGAImageView(context, viewId)?.second ?: return
        mManager?.registerCallback(this)
    }

    override fun getDataType(): SVGAType = SVGAType.BIG_GIFT

    override fun onDestroy() {
        unInstallView()
    }

    override fun onPopQueue(bean: SVGABean) {
        val broInfo = (bean.data as? BigGiftInfo)?.giftBroInfo
        val giftInfo = broInfo?.giftInfo
        mManager?.canShowNext = false
        // The confession check uses the gift info's own type only.
        if (giftInfo != null && isConfessionGiftType(giftInfo.type)) {
            showConfessionGift(giftInfo, broInfo.senderuid, broInfo.realRecveruid)
        } else {
            // A missing bean type, broadcast info, gift info or desc gives "". optString also
            // returns "" when desc has no "svga" key.
            playSvga(giftInfo?.desc?.optString("svga") ?: "")
        }
    }
}
