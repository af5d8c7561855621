/*
 * Shows the user's package gifts as one page of the gift bar, at tab position 1. Gift lists come
 * from the activity-scoped GiftBarViewModel's loadPackageResult. Each emission rebuilds the pages
 * and reports a load return code and a gift count. A chosen gift is written back into the same
 * shared ViewModel.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.hiido.api.ReportCountName
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.GiftItemAdapter
import com.dorvarex.velsanor.revenue.giftbar.adapter.BaseItemAdapter
import com.dorvarex.velsanor.revenue.giftbar.bean.GiftChooseInfo
import com.dorvarex.velsanor.revenue.giftbar.widget.BaseGiftFragment
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadPackageGiftResult
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/**
 * 礼物包
 */
class GiftBaggageFragment : BaseGiftFragment() {

    override fun getPosition() = 1

    private var mViewModel: GiftBarViewModel? = null

    override fun initData() {
        // Scoped to the activity, so the same GiftBarViewModel instance is shared with the
        // activity's other fragments.
        mViewModel =
            ViewModelProviders.of(requireActivity())?.get(GiftBarViewModel::class.java)
        mViewModel?.loadPackageResult?.observe(this, Observer<LoadPackageGiftResult?> {
            // A null result or null list counts as zero gifts.
            val size = it?.packageGiftList?.size ?: 0
            updateData(it?.packageGiftList)
            // Runs after updateData because the return code checks itemAdapters. For example, 0
            // gifts gives "1000" and a count of 0. 5 gifts with a non-empty first adapter gives
            // "1000" and a count of 5. 5 gifts with no items shown gives "1001" and a count of 0.
            reportMatrixReturnCode(size)
        })
    }

    private fun reportMatrixReturnCode(originCount: Int) {
        // 1000 有数据或者初始无数据返回成功，1001 代表有初始有数据但是过滤不显示
        val returnCode = if (itemAdapters.size > 0 && itemAdapters[0].itemCount > 0 || originCount == 0) {
            "1000"
        } else {
            "1001"
        }
        Axis.getService(IReportCode::class.java)?.reportMatrixReturnCode(ReportCodeURI.BAGGAGE_GIFT_LOAD, returnCode)
        // The count is sent only with the "1000" code. Otherwise it is 0.
        Axis.getService(IReportCode::class.java)?.reportMatrixCount(
            ReportCodeURI.REPORT_COUNT.uri,
            ReportCountName.PACKAGE_GIFT.countName, if (returnCode == "1000") originCount.toLong() else 0
        )
    }

    override fun onGiftChoose(info: GiftChooseInfo) {
        // Passes the selection to observers of the shared ViewModel.
        mViewModel?.giftChooseResult?.value = info
    }

    override fun getEmptyBean(): EmptyBean {
        val img = R.drawable.gift_baggage_emtpy
        val text = R.string.gift_baggage_empty_text
        val textColor = ContextCompat.getColor(RuntimeInfo.getContext(), R.color.color_gray_9b9b)
        val textSize = 14f
        return EmptyBean(img, text, textColor, textSize)
    }

    override fun getItemAdapter(giftInfos: List<GiftInfo>, currentPage: Int): BaseItemAdapter<GiftInfo> {
        return GiftItemAdapter(requireContext(), giftInfos, currentPage, 1)
    }

    /**
     * Returns the list unchanged, so no package gift is filtered out here.
     */
    override fun filterGift(sourse: List<GiftInfo>): List<GiftInfo> {
        return sourse
    }
}
