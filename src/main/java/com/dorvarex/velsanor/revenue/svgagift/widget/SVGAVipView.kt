package com.dorvarex.velsanor.revenue.svgagift.widget

import android.content.Context
import com.dorvarex.velsanor.revenue.api.gift.SVGAType
import com.dorvarex.velsanor.revenue.api.gift.VipEntranceInfo
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.bean.SVGABean

/**
 * Plays VIP entrance effects; on install it queues the current user's own entrance.
 */
open class SVGAVipView(mManager: SVGAManager?) : BaseSVGAGiftView(mManager), SVGAManager.Callback {
    override val TAG = "SVGAVipView"

    fun installView(context: Context, viewId: Int) {
        mSVGAView = addSVGAImageView(context, viewId)?.second ?: return
        mManager?.registerCallback(this)
        showMyVipEntranceInfo()
    }

    /** Queues the current user's entrance effect; nothing by default. */
    open fun showMyVipEntranceInfo() {
    }

    override fun getDataType(): SVGAType = SVGAType.VIP_ENTRANCE

    override fun onDestroy() {
        unInstallView()
    }

    override fun onPopQueue(bean: SVGABean) {
        val info = bean.data as? VipEntranceInfo
        mManager?.canShowNext = false
        playSvga(info?.entranceEffectsUrl ?: "")
    }
}
