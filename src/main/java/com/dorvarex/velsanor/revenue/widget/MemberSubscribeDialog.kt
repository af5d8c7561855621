/*
 * Shows a bottom-anchored dialog where the user picks a membership product from a list, browses a
 * banner of images, and chooses a pay channel that starts the subscription through
 * MemberSubcribeViewModel. The caller sets the charge source, entry label, tier and optional
 * banner key with setArgs, and a result listener with setCallback, before the view is created,
 * because initView reads them once from onViewCreated. The current selection lives in mCurrentPos
 * and mCurrentProductInfo. Adapter taps and the product-list observer write it, and the
 * pay-channel handler reads it when it starts the payment. Outcomes are logged as events and
 * forwarded to the caller's callback.
 */
package com.dorvarex.velsanor.revenue.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.banner.CBViewHolderCreator
import com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.adapter.MemberSubscribeAdapter
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.dorvarex.velsanor.revenue.api.gift.IRevenueConfigService
import com.dorvarex.velsanor.revenue.viewmodel.MemberSubcribeViewModel
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import tv.athena.core.axis.Axis
import tv.athena.live.utils.DimensUtils
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.util.common.SizeUtils

class MemberSubscribeDialog: BaseDialog(){

    /**
     * Set only by setArgs; while it is null, choosing a pay channel does nothing.
     */
    private var mChargeSource: IMiddlePayService.ChargeSource? = null
    private var mFrom = ""
    private var mShowIndex = ""
    private var mViewModel: MemberSubcribeViewModel ?= null
    private var mCurrentProductInfo: ProductInfo?= null
    /**
     * Zero-based position of the chosen product; result events report it one-based, so position 1
     * is sent as "2".
     */
    private var mCurrentPos: Int = 0
    /**
     * A value of 1 switches the adapter flag, adds an extra event on payment and loads the senior
     * image list instead of the regular one.
     */
    private var mVipType: Int = 0
    /**
     * Receives the forwarded payment outcome; if it is null, choosing a channel neither pays nor
     * dismisses.
     */
    private var mCallback: IPayCallback<String> ?= null

    /**
     * Must run before the view is created, since initView reads these fields only once; an empty
     * showIndex leaves the banner on its first page.
     */
    fun setArgs(chargeSource: IMiddlePayService.ChargeSource, from: String, vipType: Int, showIndex: String = "") {
        mChargeSource = chargeSource
        mFrom = from
        mVipType = vipType
        mShowIndex = showIndex
    }

    fun setCallback(callback: IPayCallback<String>) {
        mCallback = callback
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_TITLE, 2131755243)
    }

    /**
     * The window background is made transparent so only the inflated layout is drawn. The view is
     * inflated without a parent, so its root layout params are dropped, and onStart sizes the
     * window instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog.let {
            it!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setCanceledOnTouchOutside(true)
            if (it.window != null) {
                val params = it.window!!.attributes
                params.windowAnimations = 2131755251
            }
        }
        return inflater.inflate(2131427437, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog window; otherwise the window is stretched to full
        // width, wrapped to content height and pinned to the bottom.
        val window = dialog?.window ?: return
        window.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)

        }
    }

    private fun initView() {
        Axis.getService(IHiido::class.java)?.sendEvent("30500", "0001", mFrom)

        // Scoped to this fragment, so the product list request and its result belong to this
        // dialog instance.
        mViewModel = ViewModelProviders.of(this).get(MemberSubcribeViewModel::class.java)

        mViewModel?.vipType = mVipType

        val adapter = MemberSubscribeAdapter(mVipType == 1)
        // A tap only records the selection; payment waits until a pay channel is chosen.
        adapter.mOnClickListener = object : MemberSubscribeAdapter.OnClickListener{
            override fun clickItem(pos: Int, item: ProductInfo) {
                mCurrentPos = pos
                mCurrentProductInfo = item
            }
        }
        view!!.findViewById<RecyclerView>(R.id.subscribe_list).adapter= adapter

        mViewModel?.getProductList()
        // The observer is attached after the request is sent; LiveData hands its latest value to a
        // new observer, so an early result is still delivered.
        mViewModel?.mProductListResult?.observe(this, Observer {
            if (it != null) {
                // With two or more products the second one (index 1) is preselected. With a single
                // product nothing is selected until the user taps it, so a pay channel press does
                // nothing.
                if (it.productInfoList?.isNotEmpty() == true && it.productInfoList.size > 1) {
                    adapter.selectPos = 1
                    mCurrentProductInfo = it.productInfoList[1]
                    mCurrentPos = 1
                }
                // Four or more products scroll horizontally at 115dp each; three or fewer fill a
                // three-column grid at full cell width.
                if ((it.productInfoList?.size ?: 0) > 3) {
                    view!!.findViewById<RecyclerView>(R.id.subscribe_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter.width = DimensUtils.dp2px(115f)
                } else {
                    view!!.findViewById<RecyclerView>(R.id.subscribe_list).layoutManager = GridLayoutManager(context, 3)
                    adapter.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                adapter.setNewData(it.productInfoList)
            }
        })

        view!!.findViewById<SubscribePayView>(R.id.subscribe_pay_container).setPayChannelCallback(object : SubscribePayView.IPayChannelCallback {
            override fun onPayChannel(payType: PayType) {
                mChargeSource?.let { chargeSource ->
                    if (mCallback != null && mCurrentProductInfo != null) {
                        // One-based position for the result events, built once so the success and
                        // failure events report the same value.
                        val index = "${mCurrentPos.plus(1)}"
                        // Channel code for the result events; channels other than these two send
                        // an empty string.
                        val pay = when(payType) {
                            PayType.WECHAT_PAY -> "2"
                            PayType.ALI_PAY -> "1"
                            else -> ""
                        }
                        if (mVipType == 1) {
                            Axis.getService(IHiido::class.java)?.sendEvent("50003", "0003",mCurrentPos.toString())
                        }
                        // The wrapper logs each outcome with "1" for success or "2" for failure,
                        // then forwards success, failure and pay-start to mCallback.
                        mViewModel?.subscribeMember(activity!!, payType, mCurrentProductInfo!!, mChargeSource!!, object : IPayCallback<String> {
                            override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                                Axis.getService(IHiido::class.java)?.sendEvent("30500", "0002", mFrom, index, pay,"1")
                                mCallback?.onSuccess(result, payCallBackBean)
                            }

                            override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                                Axis.getService(IHiido::class.java)?.sendEvent("30500", "0002", mFrom, index, pay,"2")
                                mCallback?.onFail(code, failReason, payCallBackBean)
                            }

                            override fun onPayStart() {
                                mCallback?.onPayStart()
                            }

                            override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {

                            }
                        })

                        // The dialog closes as soon as the request is issued; the outcome still
                        // reaches mCallback through the wrapper above.
                        dismiss()
                    }
                }
            }

        })

        view!!.findViewById<ImageView>(R.id.iv_close)!!.noDoubleClickNetJudge{
            dismiss()
        }

        var showIndexPos = 0
        // A non-null image list is passed to updateBanner inside apply before it is assigned. A
        // missing list becomes an empty one, so the banner gets no pages and stays on position 0.
        val bannerList = if (mVipType == 1) {
            ((Axis.getService(IRevenueConfigService::class.java))?.getSeniorVipImageList() as ArrayList<String>?)?.apply {
                updateBanner(this)
            }?: arrayListOf()
        } else {
            ((Axis.getService(IRevenueConfigService::class.java))?.getVipImageList() as ArrayList<String>?)?.apply {
                updateBanner(this)
            }?: arrayListOf()
        }


        // The pager height is forced to MATCH_PARENT so the pages fill the banner.
        val viewPager = view!!.findViewById<ConvenientBanner<String>>(R.id.banner).viewPager
        var layoutParams = viewPager.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view!!.findViewById<ConvenientBanner<String>>(R.id.banner).viewPager.layoutParams = layoutParams

        // Finds the first image string that contains mShowIndex. For example, in [a, b, c], if
        // only b contains it, the pager opens on page 1. With no match or an empty key it stays on
        // page 0.
        if (bannerList.isNotEmpty() && mShowIndex != "") {
            for (index in 0 until bannerList.size) {
                if (bannerList[index].contains(mShowIndex)) {
                    showIndexPos = index
                    break
                }
            }
        }
        view!!.findViewById<ConvenientBanner<String>>(R.id.banner).viewPager.currentItem = showIndexPos
    }

    private fun updateBanner(bannerList: List<String>) {
        val bannerIndex = intArrayOf(2131165513, 2131165512)
        // Builds the pages with two indicator drawables spaced 3dp apart and starts auto-turning
        // every 5000 ms.
        view!!.findViewById<ConvenientBanner<String>>(R.id.banner).setPages(object : CBViewHolderCreator<MemberSubscribeBanner> {
            override fun createHolder(): MemberSubscribeBanner {
                return MemberSubscribeBanner()
            }
        }, bannerList)
            .setPageIndicator(bannerIndex, SizeUtils.dp2px(3f))
            .startTurning(5000)
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        // A single image stops auto-turning, disables looping and hides the dots; two or more
        // images lift the dots 13dp from the bottom. An empty list keeps the defaults.
        if (bannerList.size == 1) {
            view!!.findViewById<ConvenientBanner<String>>(R.id.banner).stopTurning()
            view!!.findViewById<ConvenientBanner<String>>(R.id.banner).setCanLoop(false)
            view!!.findViewById<ConvenientBanner<String>>(R.id.banner).setPointViewVisible(false)
        } else if (bannerList.size > 1) {
            view!!.findViewById<ConvenientBanner<String>>(R.id.banner).setPageIndicatorMarginBottom(SizeUtils.dp2px(13f))
        }
    }

    companion object {
        private const val TAG = "MemberSubscribeDialog"
        /**
         * Re-exposes the value from IPayDiffService under this dialog's companion.
         */
        val sIndexRecentVisitor = IPayDiffService.sIndexRecentVisitor
    }

    override fun getTagName(): String {
        return TAG
    }
}
