/*
 * Shows a gift-bar page holding only visible gifts of type 15, fed by the activity-scoped
 * GiftBarViewModel. initData must run first: it binds the view model, and each loadGiftResult
 * emission is filtered and passed to updateData. A GIFT_LOAD report follows each emission, sending
 * "1000" when the first item adapter has items and "1001" otherwise. A chosen gift is written back
 * to giftChooseResult on the same view model, and it is dropped while mViewModel is still null.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.GiftItemAdapter
import com.dorvarex.velsanor.revenue.giftbar.adapter.BaseItemAdapter
import com.dorvarex.velsanor.revenue.giftbar.bean.GiftChooseInfo
import com.dorvarex.velsanor.revenue.giftbar.widget.BaseGiftFragment
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

@Deprecated("惊喜礼物在5.1.0版本弃用，代码保留")
class GiftSurpriseFragment : BaseGiftFragment() {

    override fun onGiftChoose(info: GiftChooseInfo) {
        mViewModel?.giftChooseResult?.value = info
    }

    companion object {
        private const val TAG = "GiftSupriseFragment"
    }


    private var mViewModel: GiftBarViewModel? = null

    override fun initData() {
        // Scoped to the activity, so this page shares one view model instance with the other
        // gift-bar screens in that activity.
        mViewModel = ViewModelProviders.of(requireActivity()).get(GiftBarViewModel::class.java)

        mViewModel?.loadGiftResult?.observe(this) { result ->
            updateData(result?.giftList?.filter {
                it.visible && it.type == 15
            }?.toMutableList())

            Axis.getService(IReportCode::class.java)?.report(
                ReportCodeURI.GIFT_LOAD,

                if (itemAdapters.size > 0 && itemAdapters[0].itemCount > 0) "1000" else "1001"

            )
        }


    }

    override fun getEmptyBean(): EmptyBean {
        return EmptyBean(R.drawable.ic_empty, R.string.empty_prince_gift, ContextCompat.getColor(RuntimeInfo.getContext(), R.color.CommonTextTitle), 14f)
    }


    override fun getItemAdapter(giftInfos: List<GiftInfo>, currentPage: Int): BaseItemAdapter<GiftInfo> {
        return GiftItemAdapter(requireContext(), giftInfos, currentPage, 0)
    }


    /**
     * A gift is kept only if it is usable, visible and has at least one pricing entry, and its
     * first entry's userTypeLimit is not -1. For example, a gift whose first pricing has
     * userTypeLimit -1 is dropped even if later entries differ. An empty source gives an empty
     * list.
     */
    override fun filterGift(sourse: List<GiftInfo>): List<GiftInfo> {
        val filterList = mutableListOf<GiftInfo>()
        for (gift in sourse) {
            // Logged for every gift before any check, so gifts that are filtered out still appear
            // in the log.
            gift.expand?.toString()?.let {
                KLog.d(TAG, it)
            }

            if (!gift.usable || !gift.visible || gift.pricingList.size <= 0) {
                continue
            }
            val pricing = gift.pricingList?.firstOrNull()
            if (pricing?.userTypeLimit == -1) {
                continue
            }
            filterList.add(gift)
        }
        return filterList
    }

    override fun getPosition(): Int {
        return 1
    }


}
