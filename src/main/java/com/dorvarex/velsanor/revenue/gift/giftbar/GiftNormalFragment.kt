/*
 * Shows the full gift list as one page of the gift bar and shares the activity-scoped
 * GiftBarViewModel with the other pages. It observes loadGiftResult, filters the gifts, passes
 * them to updateData, then reports whether the first adapter has items. Chosen gifts are pushed
 * back into giftChooseResult so other observers see the choice.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.GiftItemAdapter
import com.dorvarex.velsanor.revenue.giftbar.adapter.BaseItemAdapter
import com.dorvarex.velsanor.revenue.giftbar.bean.GiftChooseInfo
import com.dorvarex.velsanor.revenue.giftbar.widget.BaseGiftFragment
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class GiftNormalFragment: BaseGiftFragment() {
    private var mViewModel: GiftBarViewModel? =null

    override fun initData() {
        // Scoped to the activity, so this page gets the same instance and LiveData as the other
        // fragments.
        mViewModel = ViewModelProviders.of(requireActivity()).get(GiftBarViewModel::class.java)
        mViewModel?.let {
            it.loadGiftResult.observe(this, Observer {
                updateData(it?.run {
                    // A null result or null giftList becomes null for updateData rather than an
                    // empty list.
                    if (this == null||this.giftList==null) return@run null
                    this.giftList.filter { info ->
                        KLog.i(TAG, "gift info id = ${info.propsId}, name = ${info.name}")
                        // Keeps only visible gifts whose type is not 15.
                        info.visible && info.type != 15
                    }.toList()
                })
                // Sends "1000" when the first adapter has at least one item and "1001" otherwise,
                // including when there is no adapter.
                Axis.getService(IReportCode::class.java)?.reportCount(
                    ReportCodeURI.GIFT_LOAD,
                    if (itemAdapters.size > 0 && itemAdapters[0].itemCount > 0) {
                        "1000"
                    } else {
                        "1001"
                    }
                )
            })
        }
    }

    override fun onGiftChoose(info: GiftChooseInfo) {
        mViewModel?.let { it.giftChooseResult.value = info }
    }

    override fun getItemAdapter(
        giftInfos: List<GiftInfo>,
        currentPage: Int
    ): BaseItemAdapter<GiftInfo> {
        return GiftItemAdapter(requireContext(), giftInfos, currentPage, 0)
    }

    override fun filterGift(sourse: List<GiftInfo>): List<GiftInfo> =
        sourse.filter {
            it.expand?.let { expand -> KLog.w(TAG, expand.toString()) }
            // A gift passes only if it is usable, visible and priced, and its first pricing
            // entry's userTypeLimit is not -1; a gift whose first pricing has userTypeLimit -1 is
            // dropped even if later entries differ.
            it.usable && it.visible && it.pricingList.size > 0 && !(it.pricingList?.let { pricing -> pricing.firstOrNull()?.userTypeLimit==-1 }?:false)
        }

    override fun getEmptyBean(): EmptyBean? {
        return null
    }

    override fun getPosition() = 0

    companion object {
        private const val TAG ="GiftNormalFragment"
    }
}
